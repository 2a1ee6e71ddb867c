package hc

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

object a0_2 {
    @JvmField val b: CoroutineContext.Key<Job> = Job
}
