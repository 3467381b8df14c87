// Stand-in for androidx.core's FileProvider, with the one call the project makes: a content://
// Uri for a file under the given authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    /** Gives the content:// Uri of the file under the authority. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Uses the raw absolute path and never throws; FileProvider maps configured roots and
        // rejects others.
        return new Uri.Builder().scheme("content").authority(authority).path(file.getAbsolutePath()).build();
    }
}
