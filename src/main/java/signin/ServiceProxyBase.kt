/*
 * Sends a parcel to a remote binder and rethrows any exception carried in the reply. Both parcels
 * are recycled afterwards, even on failure, so callers must not reuse data.
 */
package signin

import android.os.IBinder
import android.os.Parcel

open class ServiceProxyBase(private val remote: IBinder, val descriptor: String) {
    fun transact(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
