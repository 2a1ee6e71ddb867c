package t2

class k_2
