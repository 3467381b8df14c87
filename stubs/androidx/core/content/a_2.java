// Stand-in for androidx.core's permission check, under the name the project calls.
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public final class a_2 {
    private a_2() {
    }

    /** Checks a permission for this process through the Context. */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
