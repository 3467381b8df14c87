// Stand-in for the store review prompt, under the name the project calls: it opens the app's
// store page.
package g4;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class a_2 {
    private a_2() {
    }

    public static void a(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
