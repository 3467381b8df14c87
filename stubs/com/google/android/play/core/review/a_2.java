// Stand-in for Play's in-app review factory, under the name the project calls: it gives the
// review manager.
package com.google.android.play.core.review;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    public static y1.a_2 a(Context context) {
        return new y1.a_2();
    }
}
