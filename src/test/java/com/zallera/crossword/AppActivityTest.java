/*
 * Robolectric tests that launch AppActivity as the launcher does and check its ad views, ad
 * callbacks, analytics and review logging, vibration, storage-permission answers and app info. The
 * nested shadow replaces four static AppActivity methods with recorders kept in static fields.
 * Before each test those recorders are zeroed and a fresh activity is launched, so counts start
 * clean. Results that arrive through tasks posted to the main looper are asserted only after
 * idle() has run them.
 */
package com.zallera.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.ShadowAppActivity.class)
public class AppActivityTest {
    /** Watches the native side's callbacks. */
    @Implements(AppActivity.class)
    public static class ShadowAppActivity extends ShadowActivity {
        /**
         * Call counts for the shadowed callbacks. They are static like the methods they replace,
         * so they outlive each test and are zeroed in launch().
         */
        static int interclose;
        static int rewordclose;
        static int adsizeget;
        /**
         * Each isGranted value passed to callback, in call order, so order and values can both be
         * checked.
         */
        static final List<Boolean> callbacks = new ArrayList<>();

        /**
         * With this shadow configured, AppActivity.interclose's own body does not run; the call is
         * only counted.
         */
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

        @Implementation
        protected static void callback(boolean isGranted) {
            callbacks.add(isGranted);
        }
    }

    private AppActivity activity;

    @Before
    public void launch() {
        // Zeroed before startFromLauncher, not after it, so calls made while launching count
        // toward each test's totals.
        ShadowAppActivity.interclose = 0;
        ShadowAppActivity.rewordclose = 0;
        ShadowAppActivity.adsizeget = 0;
        ShadowAppActivity.callbacks.clear();
        activity = startFromLauncher();
    }

    /** Starts AppActivity from the launcher intent, as the launcher does. */
    static AppActivity startFromLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Drives the lifecycle through create, start, resume, visible and window focus, so the
        // views are attached to a window before any test reads them.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent)
                .create().start().resume().visible().windowFocusChanged(true).get();
        // Runs work queued on the main looper during start-up, such as the stub ad classes' posted
        // load callbacks, so ads report ready when a test begins.
        idle();
        return activity;
    }

    /**
     * Runs every task currently due on the main looper. Call it after any action whose effect is
     * posted rather than immediate.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsTheGameViewAndHoldsBothBannersHidden() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The GL view must be the content root's first child, and mGLView must be the same object
        // that getGLSurfaceView returns.
        assertSame(activity.getGLSurfaceView(), content.getChildAt(0));
        assertSame(activity.mGLView, activity.getGLSurfaceView());
        // Both banners are static views placed directly in the content frame, and both start
        // INVISIBLE until shown.
        assertSame(content, AppActivity.adView.getParent());
        assertSame(content, AppActivity.adRectView.getParent());
        assertEquals(View.INVISIBLE, AppActivity.adView.getVisibility());
        assertEquals(View.INVISIBLE, AppActivity.adRectView.getVisibility());
    }

    /**
     * The cast assumes FrameLayout.LayoutParams and throws ClassCastException for any other params
     * type.
     */
    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    /**
     * Messages ShadowLog captured for one tag, in logging order.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerShowsHidesMovesAndReportsItsHeight() {
        View banner = AppActivity.adView;
        activity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        activity.closeBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // The static NativeSupport entry points must act on the same banner view as the activity's
        // own methods.
        NativeSupport.visibleBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        NativeSupport.hiddenBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());

        // Argument 1 pins the banner to the top centre and 0 to the bottom centre.
        activity.replaceBanner(1);
        assertEquals(Gravity.TOP | Gravity.CENTER, gravity(banner));
        activity.replaceBanner(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, gravity(banner));

        // The height is positive only once the view has been measured. getBannerSizeX must report
        // exactly that pixel height.
        assertTrue(banner.getHeight() > 0);
        assertEquals(banner.getHeight(), activity.getBannerSizeX());
    }

    @Test
    public void rectBannerReportsItsSizeOnceAndShowsOnlyUntilClosed() {
        View rect = AppActivity.adRectView;
        // Right after launch the rectangle banner already reports its size (1), and
        // getRectBannerSizeX equals its measured height.
        assertEquals(1, activity.getRectSizeAlready());
        assertTrue(rect.getHeight() > 0);
        assertEquals(rect.getHeight(), activity.getRectBannerSizeX());
        // A further layout pass must not fire adsizeget again, so its count stays at 1.
        rect.requestLayout();
        idle();
        assertEquals(1, ShadowAppActivity.adsizeget);

        // The expected bottom margin is the platform's navigation_bar_height dimension, looked up
        // by name; it must be positive for the equality check to mean anything.
        int navigationBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        assertTrue(navigationBar > 0);
        assertEquals(navigationBar, ((FrameLayout.LayoutParams) rect.getLayoutParams()).bottomMargin);

        // Builds the exact line the stub AdView logs on loadAd, so only loads of this banner's ad
        // unit are counted.
        String load = "loadAd " + ((com.google.android.gms.ads.AdView) rect).getAdUnitId();
        long loads = logs("Ads").stream().filter(load::equals).count();
        // The banner starts hidden, and two shows in a row must add exactly one loadAd line, not
        // two.
        activity.showRectBanner();
        activity.showRectBanner();
        assertEquals(View.VISIBLE, rect.getVisibility());
        assertEquals(loads + 1, logs("Ads").stream().filter(load::equals).count());

        activity.closeRectBanner();
        assertEquals(View.INVISIBLE, rect.getVisibility());
        // Runs whatever the main looper has due within the next second; showing afterwards must
        // still make the banner visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.showRectBanner();
        assertEquals(View.VISIBLE, rect.getVisibility());

        // setRectdown moves the rectangle to the bottom centre and drops the navigation-bar margin
        // to 0.
        activity.setRectdown();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, gravity(rect));
        assertEquals(0, ((FrameLayout.LayoutParams) rect.getLayoutParams()).bottomMargin);
    }

    @Test
    public void interstitialTellsTheGameAndLoadsTheNextAd() {
        // Ready straight after launch, because start-up idled the looper and the stub's load
        // callback ran.
        assertEquals(1, activity.isReadyInter());
        activity.viewInter();
        // The stub interstitial is shown and dismissed inside show(), so idle only has to run what
        // the activity posts.
        idle();
        assertEquals(1, ShadowAppActivity.interclose);
        // A second view counts only if a new ad was loaded after the first dismissal, so reaching
        // 2 checks the reload.
        activity.viewInter();
        idle();
        assertEquals(2, ShadowAppActivity.interclose);
    }

    @Test
    public void rewardedAdTellsTheGameOfTheRewardAndReloads() {
        assertEquals(1, activity.isAdmobReword());
        // The first call makes the ad report not ready (0); no close callback is asserted yet.
        activity.openAdmobReword();
        assertEquals(0, activity.isAdmobReword());
        // After the second call and idle, exactly one rewordclose is counted, no interstitial
        // callback leaks in, and an ad is ready again.
        activity.openAdmobReword();
        idle();
        assertEquals(1, ShadowAppActivity.rewordclose);
        assertEquals(0, ShadowAppActivity.interclose);
        assertEquals(1, activity.isAdmobReword());
    }

    @Test
    public void analyticsLogsKnownAndOtherEventsAndScreens() {
        // first_clear must become a level_up event with level, character and score set. Any other
        // name, such as hint_used, becomes select_content with item_id test and the name as
        // item_name.
        activity.FirebaseAnalFuck("first_clear");
        activity.FirebaseAnalFuck("hint_used");
        activity.sendFirebaseScreen("Title");
        List<String> logs = logs("FirebaseAnalytics");
        assertTrue(logs.stream().anyMatch(msg -> msg.startsWith("event level_up")
                && msg.contains("level=1") && msg.contains("character=user") && msg.contains("score=1")));
        assertTrue(logs.stream().anyMatch(msg -> msg.startsWith("event select_content")
                && msg.contains("item_id=test") && msg.contains("item_name=hint_used")));
        // A screen is logged as the word screen followed by its name.
        assertTrue(logs.contains("screen Title"));
    }

    @Test
    public void vibrationRunsAndABadAmplitudeIsSwallowed() {
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // An amplitude of 0 must neither vibrate nor throw out of startViberation, while 100
        // vibrates for the given 200 ms.
        activity.startViberation(200, 0);
        assertFalse(shadowOf(vibrator).isVibrating());
        activity.startViberation(200, 100);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void reviewRequestsThenLaunchesTheFlow() {
        // Exactly two ReviewManager entries are expected, requested then launched, plus a fixed
        // message under the TEST tag.
        activity.openReviewAPI();
        assertEquals(List.of("review flow requested", "review flow launched"), logs("ReviewManager"));
        assertTrue(logs("TEST").contains("成功っていってるけど？"));
    }

    @Test
    public void storagePermissionAnswersTheGame() {
        // While not granted, a request for WRITE_EXTERNAL_STORAGE alone is made, and the game
        // hears nothing until a result arrives.
        AppActivity.askForPermission();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
        assertTrue(ShadowAppActivity.callbacks.isEmpty());
        String[] permissions = request.requestedPermissions;
        // The same request code is answered three times. Granted gives true, denied gives false,
        // and an empty result array, as for a cancelled request, also gives false.
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(request.requestCode, permissions, new int[0]);
        assertEquals(List.of(true, false, false), ShadowAppActivity.callbacks);

        // Once granted, askForPermission must answer true without a new result arriving.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertTrue(AppActivity.hasPermission());
        AppActivity.askForPermission();
        assertEquals(List.of(true, false, false, true), ShadowAppActivity.callbacks);
    }

    @Test
    public void versionAndActivityComeFromTheApp() {
        // Expects version name 1.0, and rtnActivity must hand back the very instance that was
        // launched.
        assertEquals("1.0", activity.getAppVersion());
        assertSame(activity, AppActivity.rtnActivity());
    }
}
