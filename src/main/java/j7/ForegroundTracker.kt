/*
 * Activity lifecycle callback that marks the app as foreground when an activity starts.
 * compareAndSet(false, true) succeeds only on the first start after the flag was cleared. So
 * starting several activities in a row calls onAppForeground once, and BackgroundDetector clearing
 * the flag arms it again. The other callbacks do nothing.
 */
package j7

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundTracker(private val monitor: Any?, private val inForeground: AtomicBoolean) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        if (inForeground.compareAndSet(false, true)) {
            (monitor as remote.cache.SqliteRemoteDocumentCache).onAppForeground()
        }
    }

    override fun onActivityCreated(activity: Activity, state: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
