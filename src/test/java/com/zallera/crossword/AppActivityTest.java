package com.zallera.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.ShadowAppActivity.class)
public class AppActivityTest {
    /** Watches the native side's callbacks. */
    @Implements(AppActivity.class)
    public static class ShadowAppActivity extends ShadowActivity {
        static int interclose;
        static int rewordclose;
        static int adsizeget;

        @Implementation
        protected static void interclose() {
            interclose++;
        }

        @Implementation
        protected static void rewordclose() {
            rewordclose++;
        }

        @Implementation
        protected static void adsizeget() {
            adsizeget++;
        }
    }

    private AppActivity activity;

    @Before
    public void launch() {
        ShadowAppActivity.interclose = 0;
        ShadowAppActivity.rewordclose = 0;
        ShadowAppActivity.adsizeget = 0;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        activity = Robolectric.buildActivity(AppActivity.class, intent)
                .create().start().resume().visible().windowFocusChanged(true).get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsTheGameViewAndHoldsBothBannersHidden() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getGLSurfaceView(), content.getChildAt(0));
        assertSame(activity.mGLView, activity.getGLSurfaceView());
        assertSame(content, AppActivity.adView.getParent());
        assertSame(content, AppActivity.adRectView.getParent());
        assertEquals(View.INVISIBLE, AppActivity.adView.getVisibility());
        assertEquals(View.INVISIBLE, AppActivity.adRectView.getVisibility());
    }
}
