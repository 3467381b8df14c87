package com.zallera.crossword;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches AppActivity as the launcher does and prints what came up.
 * Run with: mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    @Test
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch)
                .create().start().resume().visible().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("activity: " + activity.getComponentName().flattenToShortString()
                + " (" + activity.getTitle() + ")");
        System.out.println("version: " + activity.getAppVersion());
        System.out.println("banner height: " + activity.getBannerSizeX() + " px");
        System.out.println("rect banner height: " + activity.getRectBannerSizeX() + " px");
        System.out.println("rewarded ad ready: " + activity.isAdmobReword());
    }
}
