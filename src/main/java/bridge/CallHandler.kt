package bridge

fun interface CallHandler : ea.n_2
