package b8;

import android.net.Uri;

public final class StorageUrls {
    public static final Uri k = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
