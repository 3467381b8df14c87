/*
 * Robolectric tests that call NativeSupport's static entry points against an AppActivity started
 * by AppActivityTest.startFromLauncher. They inspect the started intents, copied files,
 * alert-dialog choosers, alarms, notifications and device readings that result. The nested shadow
 * swaps four static callbacks for counters, zeroed before each launch. launch() empties the
 * started-intent queue, so started() sees only what the test itself triggered. Posted callbacks
 * are counted only after idle().
 */
package com.zallera.crossword;

import static com.zallera.crossword.AppActivityTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NativeSupportTest.ShadowNativeSupport.class)
public class NativeSupportTest {
    /** Watches the native side's callbacks. */
    @Implements(NativeSupport.class)
    public static class ShadowNativeSupport {
        /**
         * Counts for the shadowed callbacks. They are static like the methods they replace, so
         * they are reset in launch().
         */
        static int shareResult;
        static int snsResult;
        static int snsResultTxt;
        static int enterForegroundBack;

        @Implementation
        protected static void onShareResult() {
            shareResult++;
        }

        @Implementation
        protected static void onSnsResult() {
            snsResult++;
        }

        @Implementation
        protected static void onSnsResultTxt() {
            snsResultTxt++;
        }

        @Implementation
        protected static void onEnterForegroundBack() {
            enterForegroundBack++;
        }
    }

    private AppActivity activity;

    @Before
    public void launch() {
        ShadowNativeSupport.shareResult = 0;
        ShadowNativeSupport.snsResult = 0;
        ShadowNativeSupport.snsResultTxt = 0;
        ShadowNativeSupport.enterForegroundBack = 0;
        activity = AppActivityTest.startFromLauncher();
        // Drops intents started during launch so that started() begins with the test's own
        // intents.
        shadowOf(activity).clearNextStartedActivities();
    }

    /**
     * Pops the oldest unconsumed started intent, or null when none is left; the assertNull checks
     * rely on this.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes a seven-byte file into the app's files directory. The share test compares these bytes
     * with the copy.
     */
    private File image(String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        Files.write(file.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file;
    }

    /**
     * Where openShare is expected to copy its image: screenshot.jpg in the public Pictures
     * directory, whatever the source is called.
     */
    private static File picturesCopy() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "screenshot.jpg");
    }

    /**
     * Registers a match so a SEND intent of type image/png resolves to that package; without it no
     * handler is found.
     */
    private void installFacebook() {
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/png"), facebook);
    }

    /**
     * Expects a chooser wrapping a SENDTO mail intent with a fixed recipient and subject and the
     * given body.
     */
    private void assertMail(String body) {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@sample-games.example", mail.getDataString());
        assertEquals("クロスワードサポートへ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(body, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void mailOpensAChooserForSupport() {
        // sendEmail fills in a default body, while sendAlertEmail uses its argument as the body.
        NativeSupport.sendEmail();
        assertMail("本文を入力してください");
        NativeSupport.sendAlertEmail("ヒントが出ません");
        assertMail("ヒントが出ません");
    }

    private void assertViewed(String url) {
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    @Test
    public void webPagesOpenInTheBrowser() {
        // A given URL is opened unchanged, query string included. openZallera and openBrowser are
        // expected to open the same page.
        NativeSupport.openBrowserUrl("https://example.com/puzzle?id=3");
        assertViewed("https://example.com/puzzle?id=3");
        NativeSupport.openZallera();
        assertViewed("http://cross.sample-games.example/pr/");
        NativeSupport.openKanbanTwitter();
        assertViewed("https://twitter.com/example_account");
        NativeSupport.openBrowser();
        assertViewed("http://cross.sample-games.example/pr/");
    }

    @Test
    public void shareAttachesThePicturesCopyOrTheOriginalPath() throws Exception {
        // Marks external storage as mounted so openShare can write its copy into Pictures.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File source = image("clear.png");
        NativeSupport.openShare(source.getPath(), "解けた！");
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("解けた！", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file://" + picturesCopy().getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(picturesCopy().toPath()));
        // The share callback is posted, so it is counted only after idling.
        idle();
        assertEquals(1, ShadowNativeSupport.shareResult);

        // When the source does not exist, the Uri falls back to the path that was passed.
        String missing = new File(activity.getFilesDir(), "missing.png").getPath();
        NativeSupport.openShare(missing, "解けた！");
        assertEquals(Uri.parse("file://" + missing), started().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareChoosersSendByTheChosenItem() throws Exception {
        File source = image("clear.png");
        NativeSupport.openShare_json(source.getPath(), "解けた！", "Facebookへ", "LINEへ");
        ShadowAlertDialog chooser = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, chooser.getItems().length);
        chooser.clickOnItem(3);
        assertNull(started());
        chooser.clickOnItem(1);
        assertNull(started());
        chooser.clickOnItem(0);
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("解けた！", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("file://" + source.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
        chooser.clickOnItem(2);
        assertEquals("line://msg/text/LINEへ", started().getDataString());
        idle();
        // Two share callbacks must have been counted by the time the looper is idled.
        assertEquals(2, ShadowNativeSupport.snsResult);

        // openShare_onlytxt sends a fixed text/plain message, while the _json form sends its text
        // argument instead.
        NativeSupport.openShare_onlytxt();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent text = started();
        assertEquals("text/plain", text.getType());
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("みんな！オラに力を分けてくれ！"));
        NativeSupport.openShare_onlytxt_json(source.getPath(), "解けた！", "Facebookへ", "LINEへ");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("解けた！", started().getStringExtra(Intent.EXTRA_TEXT));
        // Both text-only shares count as snsResultTxt only, so snsResult stays at 2.
        idle();
        assertEquals(2, ShadowNativeSupport.snsResultTxt);
        assertEquals(2, ShadowNativeSupport.snsResult);
    }

    @Test
    public void facebookSharesOnlyThroughTheFacebookApp() {
        // With no handler registered, neither call starts an activity.
        NativeSupport.openFacebook_json("/sdcard/clear.png", "解けた！");
        NativeSupport.openFacebook();
        assertNull(started());

        // Once a handler is registered, both calls target its package explicitly through the
        // intent's component.
        installFacebook();
        NativeSupport.openFacebook_json("/sdcard/clear.png", "解けた！");
        assertEquals("com.facebook.katana", started().getComponent().getPackageName());
        NativeSupport.openFacebook();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.facebook.katana", share.getComponent().getPackageName());
    }

    @Test
    public void twitterSharesAContentUriAndTheText() {
        NativeSupport.openTwitter_json("/sdcard/clear.png", "解けた！ #クロスワード");
        Intent send = started();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("解けた！ #クロスワード", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.zallera.crossword.provider", stream.getAuthority());

        NativeSupport.openTwitter();
        assertEquals(Uri.parse("file://" + activity.getFilesDir().getPath() + "/share.png"),
                started().getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * The qualifiers give a 320 dp wide screen at mdpi, whose density of 1 makes getDisplayX
     * return 320 pixels.
     */
    @Test
    @Config(qualifiers = "w320dp-h560dp-mdpi")
    public void deviceStateIsRead() {
        // With Robolectric's default active network the status is -1; with no active network it is
        // 0.
        assertEquals(-1, NativeSupport.getNetworkStatus());
        shadowOf(activity.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(0, NativeSupport.getNetworkStatus());

        assertEquals(320, NativeSupport.getDisplayX());

        // Values go into the default shared preferences. getSPBoolean reports true as 1 and a
        // missing key as 0, and getSPString falls back to an empty string.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean("sound", true).putString("name", "太郎").commit();
        assertEquals(1, NativeSupport.getSPBoolean("sound"));
        assertEquals("太郎", NativeSupport.getSPString("name"));
        assertEquals(0, NativeSupport.getSPBoolean("missing"));
        assertEquals("", NativeSupport.getSPString("missing"));
    }

    @Test
    public void enteringTheForegroundTellsTheGame() {
        // The foreground callback is posted, so only idling makes it count.
        NativeSupport.onEnterForeground();
        idle();
        assertEquals(1, ShadowNativeSupport.enterForegroundBack);
    }

    @Test
    public void localNotificationIsScheduledPostedAndCancelled() throws Exception {
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        long before = ShadowSystem.currentTimeMillis();
        // 60 seconds becomes an RTC_WAKEUP alarm 60000 ms ahead. The bounds allow for clock time
        // passing between reading before and making the call.
        NativeSupport.setLocalNotification(60);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue(alarm.triggerAtTime >= before + 60000 && alarm.triggerAtTime <= ShadowSystem.currentTimeMillis() + 60000);

        // Firing the alarm sends its broadcast. After idle, notification 1000 must exist, titled
        // with app_name, with notification_message as text and a tap intent that targets
        // AppActivity.
        alarm.operation.send();
        idle();
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1000);
        assertEquals(activity.getString(R.string.notification_message), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());

        // Cancelling must leave no alarm scheduled.
        NativeSupport.cancelLocalNotification();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void reviewOpensTheStorePage() {
        // Here the review check returns -1, and openReview opens the store's details page for this
        // package.
        assertEquals(-1, NativeSupport.checkAndroidReviewAPI());
        NativeSupport.openReview();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.zallera.crossword", view.getDataString());
    }
}
