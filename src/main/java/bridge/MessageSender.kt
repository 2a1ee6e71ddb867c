package bridge

interface MessageSender : ea.f_2
