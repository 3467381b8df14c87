// Stand-in for androidx.core's permission request, under the name the project calls.
package n;

import android.app.Activity;

public final class c_2 {
    private c_2() {
    }

    /** Asks for the permissions through the activity. */
    public static void n(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
