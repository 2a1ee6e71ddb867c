/*
 * Binds ServiceProxyBase to a remote binder with the signin.ISignInService descriptor.
 */
package signin

import android.os.IBinder

class SignInServiceProxy(remote: IBinder) : ServiceProxyBase(remote, "signin.ISignInService")
