/*
 * Parcelable pair of a result code and an optional Intent. writeToParcel writes the code first and
 * then the Intent, so any reader must take them back in that order.
 */
package d;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public String toString() {
        return "ActivityResult{resultCode=" + resultCode + ", data=" + data + "}";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(resultCode);
        p.writeParcelable(data, flags);
    }
}
