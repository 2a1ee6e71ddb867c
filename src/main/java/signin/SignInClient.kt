package signin

import com.google.android.gms.common.internal.a_2

class SignInClient(private val service: SignInServiceProxy?) : a_2() {
    override fun h(): Any? = service ?: throw IllegalStateException("Not connected")
}
