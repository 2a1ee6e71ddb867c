/*
 * Parcelable that writes only its nullable client id as a string, and whose describeContents
 * returns 0.
 */
package signinoptions

import android.os.Parcel
import android.os.Parcelable

class SignInRequest(@JvmField val clientId: String?) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(clientId)

    override fun describeContents() = 0
}
