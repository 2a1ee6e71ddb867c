/*
 * Memory callback that clears the foreground flag when the trim level is TRIM_MEMORY_UI_HIDDEN,
 * which Android sends when the app's UI is hidden. Its other callbacks do nothing, and
 * ForegroundTracker sets a shared flag back.
 */
package j7

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import java.util.concurrent.atomic.AtomicBoolean

class BackgroundDetector(private val inForeground: AtomicBoolean) : ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) inForeground.set(false)
    }

    override fun onConfigurationChanged(config: Configuration) {}
    override fun onLowMemory() {}
}
