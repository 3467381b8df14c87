/*
 * Hosts the cocos2d-x game and bridges it to Android: the game calls public methods here to place,
 * show or hide an adaptive banner and a medium-rectangle banner, show an interstitial or rewarded
 * ad, log analytics events and screens, vibrate, ask for storage permission and open the in-app
 * review flow. onCreate builds both banner views, adds them hidden over the GL view, and starts
 * loading one interstitial and one rewarded ad. Each full-screen ad's dismiss callback loads the
 * next one, so one ad of each kind is kept in flight. Static fields hold the ads and the activity
 * so static methods can reach them. Results go back to native code: interclose and rewordclose are
 * queued on the GL thread, while adsizeget and callback are called directly.
 */
package com.zallera.crossword;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * Most methods that touch views wrap their work in runOnUiThread, so the view changes run on the
 * UI thread whatever thread calls them. Many are also wrapped in a try whose catch drops the
 * exception, so a missing view or ad fails without a sign to the caller.
 */
public class AppActivity extends Cocos2dxActivity{
    //admob
    public static AdView adView;
    /**
     * Medium-rectangle banner pinned bottom-centre with a bottom margin of navbar_height; its
     * first measured pixel height is stored in rectBannerSizeH.
     */
    public static AdView adRectView;
    /**
     * Interstitial ready to show; interAdLoadCallback sets it, and it is set to null on dismissal
     * until the reload finishes, so a viewInter call in that gap throws inside its try and shows
     * nothing.
     */
    private static InterstitialAd inter;

    //アドモブフルスクバナー
    InterstitialAdLoadCallback interAdLoadCallback;
    /**
     * Attached to each interstitial as it loads: showing the ad notifies the game through
     * interclose, and dismissing it starts the next load.
     */
    FullScreenContentCallback fullScreenContentCallback_inter;

    //アドモブ動画
    private static RewardedAd mRewardedVideoAd;
    /**
     * True from a rewarded ad's onAdLoaded until that ad is dismissed; isAdmobReword reports it to
     * the game as 1 or 0.
     */
    private static boolean boAdmobRewardIsLoaded;
    /**
     * Shared by the first rewarded load in onCreate and each reload after a dismissal, so every
     * loaded ad gets the same full-screen callback.
     */
    RewardedAdLoadCallback rewadedLoadCallback;
    FullScreenContentCallback fullScreenContentCallback_reward;

    /**
     * Set on the first onWindowFocusChanged so the rect banner's preload there happens only once
     * per activity instance.
     */
    private boolean boRectView;

    private final int wrapContent = FrameLayout.LayoutParams.WRAP_CONTENT;

    final static String TAG = "AppActivity";
    private Application mapp;
    /**
     * Set in onCreate after the isTaskRoot check; hasPermission, askForPermission, rtnActivity and
     * openReviewAPI read it, so they need that onCreate to have run.
     */
    static private Activity m_activity;
    /**
     * The GL view made in onCreateView, kept for later use.
     */
    public Cocos2dxGLSurfaceView mGLView;
    /**
     * Stays null if FirebaseAnalytics.getInstance threw in onCreate; the analytics methods then
     * throw inside their try and only log.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    //画面の高さが600dp以上か
    boolean bo_dp600_over = false;


    //ネイティブ広告に切り替えるか
    //falseにしておくことで、natiove広告の記述を排除する
    boolean bo_native_chk = false;

    /**
     * Implemented by the game; queued on the GL thread when an interstitial is shown.
     */
    public static native void interclose();
    public static native void unityconversion();
    /**
     * Implemented by the game; queued on the GL thread when the user earns a reward, not when the
     * rewarded ad closes.
     */
    public static native void rewordclose();
    /**
     * Implemented by the game; called once, from the UI thread, when the rect banner is first laid
     * out with a positive height.
     */
    public static native void adsizeget();

    //admob
    private boolean boAdmobOn = true;


    public AppActivity(){
    }
    /**
     * Pixel height of the system navigation bar read in onCreate; used as the rect banner's bottom
     * margin.
     */
    private int navbar_height = 0;
    /**
     * Adaptive banner height in dp from its AdSize, set in onCreate.
     */
    private int adView_height = 0;
    /**
     * Adaptive banner height in pixels from its AdSize; this is what getBannerSizeX returns, not
     * the measured view height.
     */
    private int adView_heightPixels = 0;
    /**
     * Becomes true once, at the first layout pass where the rect banner's height is above zero; it
     * also stops the layout listener from reporting again.
     */
    private boolean boGetRectSize = false;
    /**
     * Measured rect banner height in pixels; 0 until the first positive layout.
     */
    private int rectBannerSizeH = 0;

    /**
     * Maps an event name from the game onto an analytics call on the UI thread. first_clear logs
     * LEVEL_UP with fixed level, character and score strings; error sets the current screen to
     * ERROR. show_rect_banner and any unknown name both log SELECT_CONTENT, the unknown case
     * carrying the name itself as ITEM_NAME. Any exception, including a null name, is caught and
     * logged.
     */
    public void FirebaseAnalFuck(String eventName){
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // compareTo equal to 0 means an exact, case-sensitive match on the whole name.
                    if(eventName.compareTo("tutorial_begin") == 0){
                        // チュートリアル開始
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, params);
                    }else if(eventName.compareTo("tutorial_end") == 0){
                        // チュートリアル終了
                        Bundle params = new Bundle();
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, params);
                    }else if(eventName.compareTo("first_clear") == 0){
                        // プレイヤー統計情報を出力
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.LEVEL, "1");
                        params.putString(FirebaseAnalytics.Param.CHARACTER, "user");
                        params.putString(FirebaseAnalytics.Param.SCORE, "1");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, params);
                    }else if(eventName.compareTo("error") == 0){
                        mFirebaseAnalytics.setCurrentScreen(activity, "ERROR", null /* class override */);
                    }else if(eventName.compareTo("show_rect_banner") == 0){
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, "ShowBanner");
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Rect");
                        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "banner");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    }else if(eventName.compareTo("ad_free") == 0){
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ACHIEVEMENT_ID,"ad_free");
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.UNLOCK_ACHIEVEMENT, params);
                    }else{
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, "test");
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, eventName);
                        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    }
                }catch(Exception e){
                    Log.e("firebase",e.getLocalizedMessage());
                }

            }
        });
    }

    /**
     * Sets the analytics current screen to the given name on the UI thread, with no class
     * override; exceptions are only logged.
     */
    public void sendFirebaseScreen(String screenName){
        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
                }catch(Exception e){
                    Log.e("firebase",e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Called from onCreate, onResume and onWindowFocusChanged, each call wrapped in a try.
     */
    public void showNavigationBar(){
    }
    public int getNavigationBar(){
        return 1;
    }

    /**
     * Answers from boAdmobOn alone, as 1 or 0 for the native side; whether an interstitial is
     * actually loaded is left to viewInter's try.
     */
    public int isReadyInter(){
        int nRet = 0;
        if(boAdmobOn){
            nRet = 1;
        }
        return nRet;
    }

    /**
     * Moves the rect banner to bottom-centre with fresh params, so unlike the layout in onCreate
     * it has no navbar_height bottom margin. It runs on the calling thread, and any exception is
     * dropped.
     */
    public void setRectdown(){
        try{
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wrapContent,wrapContent);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            if((bo_native_chk)){
            }else{
                if(boAdmobOn) {
                    adRectView.setLayoutParams(params);
                }
            }
        }catch(Exception e){

        }
    }

    public int isReadyApplovin(){
        Activity activity = (Activity)Cocos2dxActivity.getContext();
        int nRet = 0;
        return nRet;
    }

    /**
     * Returns the activity stored in onCreate as a plain Object, or null if onCreate has not
     * reached that point.
     */
    public static Object rtnActivity()
    {
        return m_activity;
    }

    /**
     * The result depends only on boAdmobRewardIsLoaded, since both branches of the boAdmobOn test
     * check it the same way; the game can call this before openAdmobReword.
     */
    public int isAdmobReword(){
        int nRet = 0;
        try{
            if(boAdmobOn){
                if(boAdmobRewardIsLoaded)
                {
                    nRet = 1;
                }
            }else{
                if(boAdmobRewardIsLoaded)
                {
                    nRet = 1;
                }
            }
        }catch(Exception e){
            Log.e("AdmobReward", "Error: "+e.getLocalizedMessage());
        }

        return nRet;
    }

    /**
     * Lets the game poll whether the rect banner's height is known, as an alternative to waiting
     * for adsizeget; returns 1 once boGetRectSize is set.
     */
    public int getRectSizeAlready(){

        int x = 0;
        if(boGetRectSize){
            x = 1;
        }else{
            x = 0;
        }
        return x;
    }

    /**
     * Despite the X in its name it returns a height in pixels: rectBannerSizeH when ads are on (0
     * until measured), 300 when they are off, and 0 when bo_native_chk is true.
     */
    public int getRectBannerSizeX(){
        //result pixel サイズ
        int x = 0;
        if(bo_native_chk){

        }else{
            if(boAdmobOn){
                Log.e("ASDFASJFDKAJDF", "cocos2d-x RECT getheight");
                x= rectBannerSizeH;

            }else{
                x = 300;
            }
        }
        return x;
    }

    /**
     * Returns adView_heightPixels, computed from the adaptive AdSize in onCreate, when ads are on,
     * 100 when they are off, and 0 when bo_native_chk is true. The log line reads the measured
     * view height, which can differ or be 0 before layout.
     */
    public int getBannerSizeX(){
        //result pixel サイズ
        int x = 0;
        if(bo_native_chk){

        }else{
            if(boAdmobOn){
                Log.e("unko","bannser size = "+adView.getHeight());
                x = adView_heightPixels;
            }else{
                x = 100;
            }
        }
        return x;
    }

    /**
     * Vibrates for t milliseconds. From API 26 a one-shot effect uses amp, which createOneShot
     * accepts only from 1 to 255 or as DEFAULT_AMPLITUDE; a value outside that throws and is
     * dropped by the catch. Below 26, amp is ignored. A null vibrator also ends in the catch.
     */
    public void startViberation(long t,int amp)
    {
        try{
            // APIレベル26以上で分岐

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // APIレベル26の端末でのバイブレーション処理
                VibrationEffect vibrationEffect = VibrationEffect.createOneShot(t, amp);
                // VibrationEffectオブジェクトを引数に指定
                vibrator.vibrate(vibrationEffect);
            } else {
                // 指定時間だけ振動・バイブするためにミリ秒数を指定
                vibrator.vibrate(t);
            }
        }catch(Exception e)
        {

        }

    }


    /**
     * Shows the loaded interstitial on the UI thread. If none is loaded, the null inter throws
     * inside the try and nothing is shown or reported to the game.
     */
    public void viewInter(){

        final Activity activity = (Activity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if( boAdmobOn ) {
                        inter.show(activity);
                    }
                }catch(Exception e){
                }
            }
        });

    }

    public void openApplovin(){
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Posts an empty runnable; showRectBanner is what makes the rect banner visible.
     */
    public void openRectBanner(){
        //広告バナーを出す
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Hides and pauses the rect banner at once, then does the same again 1000 ms later. It clears
     * boRectBannerView in every case, so the next showRectBanner reloads.
     */
    public void closeRectBanner(){
        //広告バナーを切る
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if( !bo_native_chk ){
                    //admob側処理
                    if( boAdmobOn ) {
                        adRectView.setVisibility(View.INVISIBLE);
                        adRectView.pause();
                    }
                    // Created inside a runnable running on the UI thread, so it binds to that
                    // thread's looper and the delayed hide runs there too.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                Log.e("RECT","closeeeee");
                                if( boAdmobOn ) {
                                    adRectView.setVisibility(View.INVISIBLE);
                                    adRectView.pause();
                                }
                            }catch(Exception e){
                            }
                        }
                    }, 1000);
                }

                // Cleared even when ads are off or bo_native_chk is true, keeping it in step with
                // showRectBanner, which always sets it.
                boRectBannerView = false;
            }
        });

    }

    /**
     * True after showRectBanner, false after closeRectBanner; while true, further showRectBanner
     * calls neither resume nor reload the banner.
     */
    private boolean boRectBannerView = false;


    /**
     * On the first call after a close, makes the rect banner visible, resumes it and requests a
     * fresh ad. The flag is set after the try, so it turns true even when ads are off or the calls
     * threw.
     */
    public void showRectBanner(){
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    if( !bo_native_chk ) {
                        Log.e("RECT","resumeeee");
                        if(boAdmobOn)
                        {
                            if(!boRectBannerView)
                            {
                                adRectView.setVisibility(View.VISIBLE);
                                adRectView.resume();
                                AdRequest adRequest = new AdRequest.Builder().build();
                                adRectView.loadAd(adRequest);
                            }
                        }
                    }else{

                    }
                }catch(Exception e){
                }

                boRectBannerView = true;
                }
        });
    }


    public int openUnityAds(){
        int nOpen = 0;
        return nOpen;
    }
    /**
     * Places the adaptive banner: btn 1 puts it at top-centre, and any other value at
     * bottom-centre. Fresh params are used each time, so it carries no margins, not even the
     * navigation bar margin.
     */
    public void replaceBanner(int btn){
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if( bo_native_chk ) {

                }else{
                    //admobバナー
                    if(btn == 1){
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wrapContent,wrapContent);
                        params.gravity = Gravity.TOP | Gravity.CENTER;
                        if(boAdmobOn){
                            adView.setLayoutParams(params);

                        }
                    }else{
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wrapContent,wrapContent);
                        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
                        if(boAdmobOn){
                            adView.setLayoutParams(params);
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides and pauses the adaptive banner without destroying it, so showBanner can bring it back.
     */
    public void closeBanner(){
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    if( !bo_native_chk ){
                        //admob側処理
                        if(boAdmobOn)
                        {
                            adView.setVisibility(View.INVISIBLE);
                            adView.pause();
                        }
                    }else{
                    }
                }catch(Exception e){
                }
            }
        });
    }
    /**
     * Unlike showRectBanner it has no guard flag: every call makes the banner visible, resumes it
     * and requests a new ad, even if one is already shown.
     */
    public void showBanner() {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    if( !bo_native_chk ){
                        //admob側処理
                        if(boAdmobOn)
                        {
                            adView.setVisibility(View.VISIBLE);
                            adView.resume();
                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView.loadAd(adRequest);
                        }
                    }else{
                    }

                }catch(Exception e){
                }
                }
        });

    }

    /**
     * Reads versionName from the package manager for this package; returns null if the lookup or
     * the log line throws.
     */
    public String getAppVersion() {

        String version = null;
        try
        {
            String pkgName = Cocos2dxActivity.getContext().getPackageName();

            version = Cocos2dxActivity.getContext().getPackageManager().getPackageInfo(pkgName, 0).versionName;
            Log.e("TEST", version );
            // ↑ここのversionNameを取得したい

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * Handles only the storage request made in askForPermission. An empty result array, as when
     * the request is cancelled, counts as denied. The answer reaches the game through callback on
     * the UI thread.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean isGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            callback(isGranted);
        }
    }

    /**
     * The EGL config asks for 5, 6 and 5 bits of red, green and blue, no alpha, a 16-bit depth
     * buffer and an 8-bit stencil buffer.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        mGLView = glSurfaceView;
        return glSurfaceView;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    //------------------------------
    // onFocusChanged
    //------------------------------
    @Override
    public void onWindowFocusChanged(boolean o_focus)
    {
        // Runs on both gaining and losing focus; only the first call, with boRectView still false,
        // preloads the rect banner.
        super.onWindowFocusChanged(o_focus);

        try {
            showNavigationBar();
        }catch(Exception e){

        }

        // レクト
        if(!boRectView)
        {
            // The flag is set before any ad work, so even if the calls below throw, the preload is
            // not tried again.
            boRectView = true;

            FrameLayout.LayoutParams paramsectangle = new FrameLayout.LayoutParams(wrapContent,wrapContent);
            paramsectangle.gravity = Gravity.BOTTOM | Gravity.CENTER;
            if((bo_native_chk)){

            }else{
                if(boAdmobOn){
                    Log.e("ASDFASJFDKAJDF","RECT BANNERRRRR!");
                    paramsectangle.bottomMargin = navbar_height;
                    adRectView.setVisibility(View.INVISIBLE);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // Loads an ad into the still-hidden rect banner and pauses it, so
                    // showRectBanner starts from a banner that has already requested an ad.
                    adRectView.loadAd(adRequest);
                    adRectView.pause();
                }
            }
        }
    }

    //------------------------------
    // onCreate
    //------------------------------

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        //※仮処理
        this.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);

        // When this activity is not the root of its task, onCreate stops here: no ads, analytics,
        // vibrator or m_activity are set up for this instance, while the static fields keep
        // whatever they held before.
        if (!isTaskRoot())
        {
            return;
        }

        // From API 28, window content is kept out of the display cutout area.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
        {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(params);
        }
        //const_navigation
        int iresID = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        // Reads the platform's navigation_bar_height dimension in pixels, later used as the rect
        // banner's bottom margin.
        navbar_height = getResources().getDimensionPixelSize(iresID);
        Log.e("TEST", "NAV BAR HEIGHT = "+navbar_height);

        try{
            showNavigationBar();
        }catch (Exception e){
            Log.e("ERROR_SHOWNAVI", e.getLocalizedMessage());
        }

        try{
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }catch (Exception e){
            Log.e("ERROR_VIBE", e.getLocalizedMessage());
        }


        // Set only after the isTaskRoot check, so the static helpers that read it need a root
        // instance to have been created.
        m_activity = this;

        try{
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Ends an analytics session after 600000 ms, that is 10 minutes, of inactivity.
            mFirebaseAnalytics.setSessionTimeoutDuration(600000);
        }catch(Exception e){
            Log.e("ERROR_FIREBASEANALYTICS", e.getLocalizedMessage());
        }

        // The completion listener does nothing, and the ad loads below start without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float screenHeightPixels = metrics.heightPixels;
        float screenDensity = metrics.density;
        // Converts height to dp by dividing pixels by density; for example, 1920 px at density 3.0
        // gives 640 dp, which sets bo_dp600_over.
        float screenHeightDp = screenHeightPixels/screenDensity;
        float screenWidthPixels = metrics.widthPixels;
        Log.d("DEBUG", "Width->" + (screenWidthPixels/screenDensity) + ",Height=>" + screenHeightDp);

        if(screenHeightDp >= 600)
        {
            bo_dp600_over = true;
        }
        if(bo_dp600_over)
        {
            Random random = new Random();
            int id = random.nextInt(5);
        }

        if(!bo_native_chk) {

            if(boAdmobOn){
                adView = new AdView(this);
                // Blocks focus from moving into the ad's child views.
                adView.setDescendantFocusability(AdView.FOCUS_BLOCK_DESCENDANTS);

                // 実デバイスの幅を取得する
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                float widthPixels = displayMetrics.widthPixels;
                float density = displayMetrics.density;

                Log.d("ADMOB SIZE", "widthPixels = " + widthPixels + ", density = " + density);

                // get adWidth
                int adWidth = (int) (widthPixels / density);
                // Get adaptive ad size and set it on the ad view.
                AdSize adSize = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(this, adWidth);
                adView.setAdSize(adSize);
                Log.d("ADMOB SIZE", "Height: " + adSize.getHeight() + " , pixelheight = " + adSize.getHeightInPixels(this) + " , adWitdh = " + adWidth);
                adView_height = adSize.getHeight();
                // Both heights come from the chosen AdSize before layout, so they are known as
                // soon as onCreate returns.
                adView_heightPixels = adSize.getHeightInPixels(this);

                // Only logs the measured banner height; it stays registered and runs on every
                // layout pass.
                adView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (adView.getHeight() > 0) {
                                    Log.d("ADMOB", "adView OnGlobalKyaoutKistener in height = " + adView.getHeight());
                                }
                            }
                        });
                adView.setBackgroundColor(Color.BLACK);
                adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
                adRectView = new AdView(this);
                adRectView.setDescendantFocusability(AdView.FOCUS_BLOCK_DESCENDANTS);
                // MEDIUM_RECTANGLE is the fixed 300 by 250 dp size, unlike the adaptive size used
                // for the top banner.
                adRectView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adRectView.setBackgroundColor(Color.TRANSPARENT);
                adRectView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");


                Log.d("TEST", "adView create "+adView.getAdUnitId());
                // At the first layout with a positive height, stores that pixel height, sets
                // boGetRectSize and calls adsizeget; the flag keeps later layout passes from
                // repeating this.
                adRectView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (adRectView.getHeight() > 0 && !boGetRectSize) {
                                    boGetRectSize = true;
                                    Log.d("MainActivity : ", "cocos2d-x ボタン高さ = " + adRectView.getHeight());
                                    rectBannerSizeH = adRectView.getHeight();
                                    adsizeget();
                                }
                            }
                        });
            }
        }


        FrameLayout.LayoutParams paramsmain = new FrameLayout.LayoutParams(wrapContent,wrapContent);
        paramsmain.gravity=Gravity.TOP | Gravity.CENTER;

        if((bo_native_chk)){

        }else{
            if(boAdmobOn) {
                // The banner is added over the GL view at top-centre and its first ad is
                // requested, but it is hidden right away until the game calls showBanner.
                addContentView(adView, paramsmain);

                //広告取得
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setVisibility(View.INVISIBLE);

            }
        }

        //レトきゃんぐる ボタン
        FrameLayout.LayoutParams paramsectangle = new FrameLayout.LayoutParams(wrapContent,wrapContent);
        paramsectangle.gravity = Gravity.BOTTOM | Gravity.CENTER;
        if((bo_native_chk)){

        }else{
            if(boAdmobOn){
                paramsectangle.bottomMargin = navbar_height;
                // The rect banner sits bottom-centre, raised by the navigation bar height, and
                // stays hidden until showRectBanner.
                addContentView(adRectView, paramsectangle);
                Log.e("ASDFASJFDKAJDF","cocos2d-x RECT BANNERRRRR!");
                adRectView.setVisibility(View.INVISIBLE);
            }
        }


        if(boAdmobOn){
            Context appcontext = Cocos2dxActivity.getContext();
            // Both callbacks are built before the first load, because interAdLoadCallback attaches
            // this one to every interstitial it receives.
            fullScreenContentCallback_inter = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    inter = null;
                    // Loads the next interstitial as soon as the current one closes, reusing the
                    // same load callback.
                    InterstitialAd.load(appcontext, "ca-app-pub-0000000000000000/3333333333",
                            new AdRequest.Builder().build(), interAdLoadCallback);
                }
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    AppActivity.this.getGLSurfaceView().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the GL thread through queueEvent, so the game hears about
                            // the interstitial when it is shown rather than when it is closed.
                            AppActivity.interclose();
                        }
                    });
                }
            };
            // A failed load only calls super: inter keeps its previous value and no retry is
            // scheduled.
            interAdLoadCallback =
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The inter reference will be null until
                        // an ad is loaded.
                        inter = interstitialAd;
                        inter.setFullScreenContentCallback(fullScreenContentCallback_inter);
                    }
					@Override
					public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
						super.onAdFailedToLoad(loadAdError);
					}
                };

            InterstitialAd.load(this, "ca-app-pub-0000000000000000/3333333333",
                    new AdRequest.Builder().build(), interAdLoadCallback);
        }

        if(boAdmobOn){
            Context appcontext = Cocos2dxActivity.getContext();
            // On dismissal, clears the ad and its ready flag, then loads a replacement right away,
            // so isAdmobReword returns 0 until that load succeeds.
            fullScreenContentCallback_reward = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mRewardedVideoAd = null;
                    boAdmobRewardIsLoaded = false;
                    Log.d("REWARD","saido reward load start");
                    RewardedAd.load(appcontext, "ca-app-pub-0000000000000000/4444444444",
                            new AdRequest.Builder().build(), rewadedLoadCallback);
                }
                @Override
                public void onAdShowedFullScreenContent() {
                }
            };

            // A failed load is only logged; boAdmobRewardIsLoaded stays false and no retry is
            // scheduled.
            rewadedLoadCallback =
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull RewardedAd mrewardAd) {
                            super.onAdLoaded(mrewardAd);
                            mRewardedVideoAd = mrewardAd;
                            mRewardedVideoAd.setFullScreenContentCallback(fullScreenContentCallback_reward);
                            boAdmobRewardIsLoaded = true;
                            Log.d("REWARD","onAdLoaded");
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.d("REWARD",loadAdError.getMessage());
                        }
                    };
            RewardedAd.load(this, "ca-app-pub-0000000000000000/4444444444",
                    new AdRequest.Builder().build(), rewadedLoadCallback);
        }

        // Stored last; onCreate returns earlier for a non-root activity, so then it is not set.
        mapp = getApplication();
    }

    /**
     * Shows the loaded rewarded ad on the UI thread; check isAdmobReword first. With no ad loaded,
     * the null mRewardedVideoAd throws inside the try and nothing reaches the game.
     */
    public void openAdmobReword(){
        //admob

        final Activity activity = (Activity)Cocos2dxActivity.getContext();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if( boAdmobOn ) {
                        Log.d("REWARD","reward show");
                        mRewardedVideoAd.show(activity, new OnUserEarnedRewardListener() {
                            @Override
                            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                // Earning a reward tells the game through rewordclose().
                                AppActivity.this.getGLSurfaceView().queueEvent(new Runnable() {
                                    @Override
                                    public void run() {
                                        AppActivity.rewordclose();
                                    }
                                });
                            }
                        });
                    }else{
                        Log.e("test", "nandaro kore ");
                    }
                }catch(Exception e){

                }
            }
        });
    }


    public void openAdMovie()
    {
        ((Activity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public int readyAdMovie(){
        int isready = 0;
        return isready;
    }
    /**
     * Requests review info and, if that succeeds, launches the review flow on m_activity. Each
     * outcome is only logged, and the game is never told the result.
     */
    public void openReviewAPI(){
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ReviewManager manager = ReviewManagerFactory.create(m_activity);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(request2 -> {
                    if (request2.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = request2.getResult();

                        Task<Void> flow = manager.launchReviewFlow(m_activity, reviewInfo);
                        flow.addOnCompleteListener(flow2 -> {
                            Log.e("TEST","レビューダイアログを表示したはずなんですが" );
                            if (flow2.isSuccessful()) {
                                Log.e("TEST","成功っていってるけど？");
                            } else {
                                Log.e("TEST","失敗っていってるけど？");
                            }
                        });
                    } else {
                        // There was some problem, continue regardless of the result.
                        Log.e("TEST","レビューダイアログがでませんよ" );
                    }
                });

            }
        });
    }

    /**
     * Implemented by the game; receives the storage-permission result from askForPermission or
     * onRequestPermissionsResult.
     */
    public static native void callback(boolean isGranted);

    //------------------------------
    // onStart
    //------------------------------
    @Override
    protected void onStart()
    {
        super.onStart();
    }


    //------------------------------
    // onResume
    //------------------------------
    @Override
    protected void onResume()
    {
        super.onResume();
        try {
            // Called again on every resume, in a try like the other calls.
            showNavigationBar();
        }catch(Exception e){

        }
    }


    //------------------------------
    // onPause
    //------------------------------
    @Override
    protected void onPause()
    {
        super.onPause();
    }


    //------------------------------
    // onStop
    //------------------------------
    @Override
    protected void onStop()
    {
        super.onStop();
    }


    //------------------------------
    // onDestroy
    //------------------------------
    @Override
    protected void onDestroy() {
        // adView and adRectView are static and may still be null when setup was skipped.
        if (adView != null) {
            // destroy releases each banner's ad resources before the activity itself is torn down.
            adView.destroy();
        }
        if (adRectView != null) {
            adRectView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Set in onCreate from the system vibrator service; it stays null for a non-root activity,
     * which startViberation absorbs in its catch.
     */
    Vibrator vibrator;

    //------------------------------
    // バーミッション
    //------------------------------
    private static final int PERMISSION_REQUEST_CODE = 9001;

    static public boolean hasPermission() {
        // Below API 23 the permission is granted at install, so this returns true; otherwise it
        // checks the runtime grant against m_activity.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(m_activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * If permission is already held, reports true at once on the caller's thread. Otherwise it
     * asks the system, and the answer arrives later through onRequestPermissionsResult.
     */
    static public void askForPermission() {
        if (false == hasPermission()) {
            ActivityCompat.requestPermissions(m_activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        } else {
            callback(true);
        }
    }

    private void loadRewardedVideoAd() {

        if( !boAdmobOn ) {

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                }
            }, 1000);

            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }

    public static void  nanka() {
        ((Cocos2dxActivity) getContext()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }
}
