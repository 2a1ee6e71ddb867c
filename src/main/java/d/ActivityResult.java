package d;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public class ActivityResult implements Parcelable {
    public final int a;
    public final Intent b;

    public ActivityResult(int a, Intent b) {
        this.a = a;
        this.b = b;
    }

    public String toString() {
        return "ActivityResult{resultCode=" + a + ", data=" + b + "}";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel p, int flags) {
        p.writeInt(a);
        p.writeParcelable(b, flags);
    }
}
