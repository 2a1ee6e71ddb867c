package u9

import java.util.concurrent.Executor

class l_2(executor: Executor) : Executor by executor
