/*
 * Writes an optional Parcelable as a flag followed by content: 1 then the object's fields, or 0
 * alone for null, so a reader can tell the two cases apart.
 */
package signin

import android.os.Parcel
import android.os.Parcelable

object ParcelWriter {
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
