package b7

interface i0_2
