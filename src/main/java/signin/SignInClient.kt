/*
 * Returns its service proxy, or throws IllegalStateException "Not connected" when it was built
 * with null.
 */
package signin

import com.google.android.gms.common.internal.ServiceClient

class SignInClient(private val service: SignInServiceProxy?) : ServiceClient() {
    override fun getService(): Any? = service ?: throw IllegalStateException("Not connected")
}
