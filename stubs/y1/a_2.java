// Stand-in for Play's in-app review manager, under the name the project calls. There is no Play
// Store here: a request always gives a review flow, and launching it logs and succeeds.
package y1;

import android.app.Activity;
import android.util.Log;

import b2.d_2;

import com.google.android.play.core.review.ReviewInfo;

public final class a_2 {
    /** Requests a review flow. */
    public d_2 b() {
        Log.i("ReviewManager", "review flow requested");
        return new d_2(true, new ReviewInfo());
    }

    /** Launches the review flow that b() gave. */
    public d_2 a(Activity activity, ReviewInfo reviewInfo) {
        Log.i("ReviewManager", "review flow launched");
        return new d_2(true, null);
    }
}
