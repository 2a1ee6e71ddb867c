/*
 * Holds the production storage base URI, parsed once when the class loads.
 */
package b8;

import android.net.Uri;

public final class StorageUrls {
    public static final Uri PROD_BASE_URI = Uri.parse("https://firebasestorage.googleapis.com/v0");
}
