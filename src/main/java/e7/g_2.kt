package e7

object g_2 {
    @JvmField val a = p6.c()
}
