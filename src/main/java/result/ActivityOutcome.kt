package result

import android.content.Intent

/**
 * Pairs an activity result code with its optional returned Intent.
 */
class ActivityOutcome(@JvmField val resultCode: Int, @JvmField val data: Intent?)
