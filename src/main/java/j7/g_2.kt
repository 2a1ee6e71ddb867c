package j7

enum class g_2 { REACHABLE, UNREACHABLE }
