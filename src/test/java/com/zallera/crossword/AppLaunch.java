package com.zallera.crossword;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches AppActivity as the launcher does and prints what came up.
 * Run with: mvn -q test -Dtest=AppLaunch
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {
    /**
     * Nothing is asserted. This passes whenever startup does not throw, and only prints what the
     * activity reports.
     */
    @Test
    public void launch() {
        AppActivity activity = AppActivityTest.startFromLauncher();

        System.out.println("activity: " + activity.getComponentName().flattenToShortString()
                + " (" + activity.getTitle() + ")");
        System.out.println("version: " + activity.getAppVersion());
        System.out.println("banner height: " + activity.getBannerSizeX() + " px");
        System.out.println("rect banner height: " + activity.getRectBannerSizeX() + " px");
        System.out.println("rewarded ad ready: " + activity.isAdmobReword());
    }
}
