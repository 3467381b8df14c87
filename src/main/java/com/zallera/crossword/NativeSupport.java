/*
 * Static entry points that reach Android services through the activity returned by
 * Cocos2dxActivity.getContext(): store links, email, browser and social sharing, display size,
 * banner visibility, default shared preferences and a local notification alarm. Most methods post
 * their work to the UI thread with runOnUiThread, because intents, dialogs and views must be
 * handled there. Several share paths then report back through the native methods declared here,
 * queued on the GL view with queueEvent. The share methods copy an image to one file,
 * screenshot.jpg in the public Pictures directory, so every call overwrites the copy from the
 * previous one. The notification alarm is keyed by request code 1000, which setLocalNotification
 * and cancelLocalNotification must both use to match.
 */
package com.zallera.crossword;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Each method casts the shared context to Activity or AppActivity, so a context of any other type
 * ends in a ClassCastException before any work is done.
 */
public class NativeSupport {
	private static MyApplication mapp = null;
	public static void openReview() {
		// The activity is captured by the runnable, and the call on it runs on the UI thread.
		AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
		
		activity.runOnUiThread( new Runnable() {
			public void run() {
	            g4.a_2.a(activity);
			}});
	}

	public static void openAppirater() {
		Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	/**
	 * Uses the same integer convention as getNetworkStatus, with -1 for yes and 0 for no. A device
	 * on API 21 or later gets -1; for example, API 19 gets 0.
	 */
	public static int checkAndroidReviewAPI() {
		final int nVersion = Build.VERSION.SDK_INT;

		if ((nVersion >= Build.VERSION_CODES.LOLLIPOP)) { // API21
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * Returns -1 when an active network exists and reports connected, and 0 otherwise. A null
	 * active network, as in airplane mode, also gives 0.
	 */
	public static int getNetworkStatus() {
		ConnectivityManager cm = (ConnectivityManager)Cocos2dxActivity.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null && info.isConnected()) {
			return -1;
		}
		return 0;
	}

	/**
	 * Builds a support mail with a fixed address, subject and body, and lets the user pick the
	 * mail app from a chooser.
	 */
	public static void sendEmail() {
		Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread( new Runnable() {
			public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SENDTO);
				intent.setType("text/plain");
				// Intent.setData clears the type set just above, so only the mailto scheme decides
				// which apps can take the intent.
				intent.setData(Uri.parse("mailto:support@sample-games.example"));
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "クロスワードサポートへ");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "本文を入力してください");
				// A null chooser title leaves the system's default title in place.
				activity.startActivity(Intent.createChooser(intent, null));
			}});
	}

	/**
	 * Same as sendEmail, except the body is the caller's alert text instead of the fixed prompt.
	 */
	public static void sendAlertEmail(String alert) {
		Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SENDTO);
				intent.setType("text/plain");
				intent.setData(Uri.parse("mailto:support@sample-games.example"));
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "クロスワードサポートへ");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, alert);
				activity.startActivity(Intent.createChooser(intent, null));
			}});
	}

	public static void openZallera() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread( new Runnable() {
			public void run() {
            	Uri uri = Uri.parse("http://cross.sample-games.example/pr/");
            	Intent i = new Intent(Intent.ACTION_VIEW, uri);
            	activity.startActivity(i);
			}});
	}

	public static void openKanbanTwitter() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread( new Runnable() {
			public void run() {
            	Uri uri = Uri.parse("https://twitter.com/example_account");
            	Intent i = new Intent(Intent.ACTION_VIEW, uri);
            	activity.startActivity(i);
			}});
	}

	private static Boolean boInter = Boolean.FALSE;
	
	public static void initInter() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	public static void initGameFeat() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	public static void openGameFeat() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();

		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	public static void viewInter() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				try {
					boInter = Boolean.TRUE;
				}catch ( Exception e) {}
			}});
	}

	/**
	 * Shares the image at strPath with strTxt. When external storage is mounted, it first copies
	 * the file to Pictures/screenshot.jpg and attaches that copy, and otherwise it attaches
	 * strPath itself.
	 */
	public static void openShare(String strPath, String strTxt) {
		Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_TEXT, strTxt);

				String strFile = strPath;
				// The copy is attempted only when the storage state is exactly MEDIA_MOUNTED. A
				// read-only or absent card leaves strFile at strPath.
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					//フォルダが無ければ作成する。
					if (!tmp_dir.exists()) {
						tmp_dir.mkdir();
					}

					// The fixed name means the copy replaces the image from any earlier share.
					File file = new File(tmp_dir, "screenshot.jpg");
					//バイナリファイル読み込み
					try (FileInputStream in = new FileInputStream(strPath);
						 FileOutputStream out = new FileOutputStream(file)) {
						byte[] buf = null;
						// The buffer is sized from available() and filled by a single read, so the
						// copy assumes the whole file is readable in one call. On IOException the
						// streams are closed and strFile keeps its previous value.
						buf = new  byte[in.available()];
						in.read(buf);
						out.write(buf);
						strFile = file.getPath();
					} catch (IOException e) {
					}
				}

				Uri attachedUri  = Uri.parse("file://" + strFile);
				intent.putExtra(Intent.EXTRA_STREAM, attachedUri);
				// startActivity returns as soon as the intent is dispatched, so the onShareResult
				// callback queued next reaches the native side without waiting for the user to
				// finish or cancel the share.
				activity.startActivity(intent);
				((AppActivity)activity).mGLView.queueEvent(new Runnable() {
					@Override
					public void run() {
						NativeSupport.onShareResult();
					}
				});
			}});
	}

	private static WindowManager mWm;
	/**
	 * Returns the width in pixels of the default display, as reported by Display.getSize. A
	 * 1080x1920 screen held in portrait gives 1080, and the same screen in landscape gives 1920.
	 */
	@SuppressLint("NewApi")
	public static int getDisplayX(){
		Display disp = ((Activity)Cocos2dxActivity.getContext()).getWindowManager().getDefaultDisplay();
		Point ptSize = new Point();
		disp.getSize(ptSize);

		return (ptSize.x);
	}

	public static void openAd1() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	public static void openAdAmoad() {
		final AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	public static void openBanner() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	public static void openTasuke() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	/**
	 * Hides the banner stored in the static AppActivity.adView field. It does nothing if that
	 * field is still null, for example before the banner is created.
	 */
	public static void hiddenBanner() {
		final AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				View adView = AppActivity.adView;
				if (adView != null) {
					// INVISIBLE keeps the banner's layout space reserved, so surrounding views do
					// not shift when visibleBanner shows it again.
					adView.setVisibility(View.INVISIBLE);
				}
		}});
	}

	public static void visibleBanner() {
		final AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
		activity.runOnUiThread(new Runnable() {
			public void run() {
				View adView = AppActivity.adView;
				if (adView != null) {
					adView.setVisibility(View.VISIBLE);
				}
		}});
	}

	/**
	 * Reads from the default shared preferences and returns 1 for true and 0 for false. A missing
	 * key counts as false and gives 0.
	 */
	public static int getSPBoolean(String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Cocos2dxActivity.getContext());
		return prefs.getBoolean(key, false)?1:0;
	}

	/**
	 * A missing key returns an empty string rather than null.
	 */
	public static String getSPString(String key) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Cocos2dxActivity.getContext());
		return prefs.getString(key,"");
	}

	public static void hitAnalyticsEvent(int nEvent) {
		final AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
			}});
	}

	public static void sendAnalyticsEvent(String strCategory, String strAction, int nValue) {
	}

	public static void sendAnalyticsScreen(String strScreen) {
	}

	/**
	 * Reaches the native onEnterForegroundBack callback in two hops: first onto the UI thread,
	 * then onto the GL view's queue, so the native code runs on the GL thread rather than the
	 * caller's.
	 */
	public static void onEnterForeground() {
		final AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
		activity.runOnUiThread(new Runnable() {
		    public void run() {
		        activity.mGLView.queueEvent(new Runnable() {
		            @Override
		            public void run() {
		                NativeSupport.onEnterForegroundBack();
		            }
		        });
		    }
		});
	}

	/**
	 * Implemented in the loaded native library. Calling it before that library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	public static native void onEnterForegroundBack();

	public static void openBrowser() {
		Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
	        	Uri uri = Uri.parse("http://cross.sample-games.example/pr/");
	        	Intent i = new Intent(Intent.ACTION_VIEW, uri);
	        	activity.startActivity(i);
			}});
	}

	/**
	 * Opens any URI string the caller passes, not only http links. If no installed activity
	 * handles the parsed URI, startActivity throws ActivityNotFoundException on the UI thread.
	 */
	public static void openBrowserUrl(String strUrl) {
		Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				Uri uri = Uri.parse(strUrl);
	        	Intent i = new Intent(Intent.ACTION_VIEW, uri);
	        	activity.startActivity(i);
			}});
	}

	/**
	 * Shares a fixed text and the app's share.png directly with one specific app, found by its
	 * package name, instead of showing a chooser.
	 */
	public static void openFacebook() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				ComponentName cn=null;
				PackageManager pm = activity.getPackageManager();
				final Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("image/png");
				// Lists the activities that accept ACTION_SEND with an image/png type.
				// MATCH_DEFAULT_ONLY keeps only those that can handle an implicit intent.
				final List<ResolveInfo> activityList = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
				for (final ResolveInfo app : activityList) {
					// The first activity from the fixed package wins, and the loop stops there.
					if ((app.activityInfo.packageName).equals("com.facebook.katana")) {
						final ActivityInfo activityInfo = app.activityInfo;
						cn = new ComponentName(activityInfo.packageName, activityInfo.name);
						break;
					}
				}
				// If that package is not installed, the method returns without sharing and without
				// any callback to the native side.
				if (cn == null) {
					return;
				}
				share.setComponent(cn).putExtra(android.content.Intent.EXTRA_TEXT, "おっさんきたでー #samplegames #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\nhttp://cross.sample-games.example/pr/ossan.php");
				// The fallback attachment is share.png in the app's private files directory. It is
				// used when storage is not mounted or the copy fails.
				String strFile = activity.getFilesDir().getPath() + "/share.png";
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					//フォルダが無ければ作成する。
					if (!tmp_dir.exists()) {
						tmp_dir.mkdir();
					}

					File file = new File(tmp_dir, "screenshot.jpg");
					//バイナリファイル読み込み
					try (FileInputStream in = new FileInputStream(activity.getFilesDir().getPath() + "/share.png");
						 FileOutputStream out = new FileOutputStream(file)) {
						byte[] buf = null;
						buf = new  byte[in.available()];
						in.read(buf);
						out.write(buf);
						strFile = file.getPath();
					} catch (IOException e) {
					}
				}
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + strFile));
				activity.startActivity(share);
			}});
	}

	/**
	 * Sends a fixed link text and a screenshot to the same fixed-package app as openFacebook, and
	 * returns silently when that app is missing. The source image is share_sc.png in the app's
	 * files directory, and strImgPath1 is only the fallback attachment path.
	 */
	public static void openFacebook_json(String strImgPath1, String strTxt) {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				ComponentName cn=null;
				PackageManager pm = activity.getPackageManager();
				final Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("image/png");
				final List<ResolveInfo> activityList = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
				for (final ResolveInfo app : activityList) {
					if ((app.activityInfo.packageName).equals("com.facebook.katana")) {
						final ActivityInfo activityInfo = app.activityInfo;
						cn = new ComponentName(activityInfo.packageName, activityInfo.name);
						break;
					}
				}
				if (cn == null) {
					return;
				}
				share.setComponent(cn).putExtra(android.content.Intent.EXTRA_TEXT, "http://www.sample-games.example/app/cross/");
				String strFile = strImgPath1;
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					//フォルダが無ければ作成する。
					if (!tmp_dir.exists()) {
						tmp_dir.mkdir();
					}

					File file = new File(tmp_dir, "screenshot.jpg");
					// The old screenshot.jpg is deleted before the new copy is written to that
					// name.
					if(file.exists()){
						file.delete();
					}
					//バイナリファイル読み込み
					try (FileInputStream in = new FileInputStream(activity.getFilesDir().getPath() + "/share_sc.png");
						 FileOutputStream out = new FileOutputStream(file)) {
						byte[] buf = null;
						buf = new  byte[in.available()];
						in.read(buf);
						out.write(buf);
						strFile = file.getPath();
					} catch (IOException e) {
					}
				}
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + strFile));
				activity.startActivity(share);
			}});
	}

	public static void openShare_json(String strImgPath1, String strTxt, String strTxtFacebook, String strTxtLine) {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				// The order here fixes the meaning of the which index that onClick receives.
				// Reordering these labels also requires reordering the switch cases.
				CharSequence[] items = {
						"Twitter",
						"Facebook",
						"LINE",
						"キャンセル"
				};
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setItems(items, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						// items の各項目と配列 which のインデックスを対応させる
						switch(which){
							// The cases share one switch block scope, so the variables declared
							// here stay in scope below. That is why later cases use other names
							// such as strFile2, share and _intent.
							case 0:
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_SEND);
								intent.setType("image/png");
								intent.putExtra(Intent.EXTRA_TEXT, strTxt);
								String strFile = strImgPath1;
								if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
									File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
									//フォルダが無ければ作成する。
									if (!tmp_dir.exists()) {
										tmp_dir.mkdir();
									}

									File file = new File(tmp_dir, "screenshot.jpg");
									//バイナリファイル読み込み
									try (FileInputStream in = new FileInputStream(strImgPath1);
										 FileOutputStream out = new FileOutputStream(file)) {
										byte[] buf = null;
										buf = new byte[in.available()];
										in.read(buf);
										out.write(buf);
										strFile = file.getPath();
									} catch (IOException e) {
									}
								}
								Uri attachedUri  = Uri.parse("file://" + strFile);
								intent.putExtra(Intent.EXTRA_STREAM, attachedUri);
								activity.startActivity(intent);
								((AppActivity)activity).mGLView.queueEvent(new Runnable() {
									@Override
									public void run() {
										NativeSupport.onSnsResult();
									}
								});
								break;
							// Looks up the same fixed package as openFacebook. If it is missing,
							// the break skips both the share and the onSnsResult callback.
							case 1:
								ComponentName cn=null;
								PackageManager pm = activity.getPackageManager();
								final Intent share = new Intent(android.content.Intent.ACTION_SEND);
								share.setType("image/png");
								final List<ResolveInfo> activityList = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
								for (final ResolveInfo app : activityList) {
									if ((app.activityInfo.packageName).equals("com.facebook.katana")) {
										final ActivityInfo activityInfo = app.activityInfo;
										cn = new ComponentName(activityInfo.packageName, activityInfo.name);
										break;
									}
								}
								if (cn == null) {
									break;
								}
								// Copies strImgPath1 to Pictures/screenshot.jpg again, separately
								// from case 0. This case falls back to strImgPath1 when storage is
								// not mounted or the copy fails.
								String strFile2 = strImgPath1;
								if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
									File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
									//フォルダが無ければ作成する。
									if (!tmp_dir.exists()) {
										tmp_dir.mkdir();
									}

									File file = new File(tmp_dir, "screenshot.jpg");
									//バイナリファイル読み込み
									try (FileInputStream in = new FileInputStream(strImgPath1);
										 FileOutputStream out = new FileOutputStream(file)) {
										byte[] buf = null;
										buf = new byte[in.available()];
										in.read(buf);
										out.write(buf);
										strFile2 = file.getPath();
									} catch (IOException e) {
									}
								}
								share.setComponent(cn).putExtra(android.content.Intent.EXTRA_TEXT, strTxtFacebook).putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + strFile2));
								activity.startActivity(share);
								((AppActivity)activity).mGLView.queueEvent(new Runnable() {
									@Override
									public void run() {
										NativeSupport.onSnsResult();
									}
								});
								break;
							// The text is appended to the URI string as is, and Uri.parse does not
							// encode it. Any exception from starting the activity, for example
							// when no app handles the scheme, is swallowed, so no onSnsResult is
							// queued in that case.
							case 2:
								try {
									String lineAdress = "line://msg/text/" + strTxtLine; // テキストのみの例
									Intent _intent = new Intent();
									_intent.setAction(Intent.ACTION_VIEW);
									_intent.setData(Uri.parse(lineAdress));
									activity.startActivity(_intent);
									((AppActivity)activity).mGLView.queueEvent(new Runnable() {
										@Override
										public void run() {
											NativeSupport.onSnsResult();
										}
									});
								} catch (Exception e){
								}
								break;
						}
					}
				});
				// ダイアログをつくる
				AlertDialog dialog = builder.create();
				// ダイアログを表示！
				dialog.show();


			}});
	}

	/**
	 * Native callback that the three options of openShare_json queue after starting a share.
	 */
	public static native void onSnsResult();

	/**
	 * Native callback that openShare_onlytxt_json and openShare_onlytxt queue after starting a
	 * share.
	 */
	public static native void onSnsResultTxt();

	/**
	 * Native callback that openShare queues once its share intent has been started.
	 */
	public static native void onShareResult();

	/**
	 * Works the same way as openShare_json, with the same dialog, the same three share paths and
	 * the same fallbacks. The only difference is that each path reports through onSnsResultTxt
	 * instead of onSnsResult.
	 */
	public static void openShare_onlytxt_json(String strImgPath1, String strTxt, String strTxtFacebook, String strTxtLine) {

		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				CharSequence[] items = {
						"Twitter",
						"Facebook",
						"LINE",
						"キャンセル"
				};
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setItems(items, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						// items の各項目と配列 which のインデックスを対応させる
						switch(which){
							case 0:
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_SEND);
								intent.setType("image/png");
								intent.putExtra(Intent.EXTRA_TEXT, strTxt);
								String strFile = strImgPath1;
								if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
									File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
									//フォルダが無ければ作成する。
									if (!tmp_dir.exists()) {
										tmp_dir.mkdir();
									}

									File file = new File(tmp_dir, "screenshot.jpg");
									//バイナリファイル読み込み
									try (FileInputStream in = new FileInputStream(strImgPath1);
										 FileOutputStream out = new FileOutputStream(file)) {
										byte[] buf = null;
										buf = new byte[in.available()];
										in.read(buf);
										out.write(buf);
										strFile = file.getPath();
									} catch (IOException e) {
									}
								}
								Uri attachedUri  = Uri.parse("file://" + strFile);
								intent.putExtra(Intent.EXTRA_STREAM, attachedUri);
								activity.startActivity(intent);
								((AppActivity)activity).mGLView.queueEvent(new Runnable() {
									@Override
									public void run() {
										NativeSupport.onSnsResultTxt();
									}
								});
								break;
							case 1:
								ComponentName cn=null;
								PackageManager pm = activity.getPackageManager();
								final Intent share = new Intent(android.content.Intent.ACTION_SEND);
								share.setType("image/png");
								final List<ResolveInfo> activityList = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
								for (final ResolveInfo app : activityList) {
									if ((app.activityInfo.packageName).equals("com.facebook.katana")) {
										final ActivityInfo activityInfo = app.activityInfo;
										cn = new ComponentName(activityInfo.packageName, activityInfo.name);
										break;
									}
								}
								if (cn == null) {
									break;
								}
								String strFile2 = strImgPath1;
								if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
									File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
									//フォルダが無ければ作成する。
									if (!tmp_dir.exists()) {
										tmp_dir.mkdir();
									}

									File file = new File(tmp_dir, "screenshot.jpg");
									//バイナリファイル読み込み
									try (FileInputStream in = new FileInputStream(strImgPath1);
										 FileOutputStream out = new FileOutputStream(file)) {
										byte[] buf = null;
										buf = new byte[in.available()];
										in.read(buf);
										out.write(buf);
										strFile2 = file.getPath();
									} catch (IOException e) {
									}
								}
								share.setComponent(cn).putExtra(android.content.Intent.EXTRA_TEXT, strTxtFacebook).putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + strFile2));
								activity.startActivity(share);
								((AppActivity)activity).mGLView.queueEvent(new Runnable() {
									@Override
									public void run() {
										NativeSupport.onSnsResultTxt();
									}
								});
								break;
							case 2:
								try {
									String lineAdress = "line://msg/text/" + strTxtLine; // テキストのみの例
									Intent _intent = new Intent();
									_intent.setAction(Intent.ACTION_VIEW);
									_intent.setData(Uri.parse(lineAdress));
									activity.startActivity(_intent);
									((AppActivity)activity).mGLView.queueEvent(new Runnable() {
										@Override
										public void run() {
											NativeSupport.onSnsResultTxt();
										}
									});
								} catch (Exception e){
								}
								break;
						}
					}
				});
				// ダイアログをつくる
				AlertDialog dialog = builder.create();
				// ダイアログを表示！
				dialog.show();
			}});
	}

	/**
	 * Text-only version of the share dialog. Every share option uses fixed message strings and no
	 * image, and every started share reports through onSnsResultTxt.
	 */
	public static void openShare_onlytxt(){

		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				CharSequence[] items = {
						"Twitter",
						"Facebook",
						"LINE",
						"キャンセル"
				};
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setItems(items, new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {

						// items の各項目と配列 which のインデックスを対応させる
						switch(which){
							case 0:
								Intent intent = new Intent();
								intent.setAction(Intent.ACTION_SEND);
								// Sent as text/plain with no EXTRA_STREAM, so no image file is
								// read or copied here.
								intent.setType("text/plain");
								intent.putExtra(Intent.EXTRA_TEXT, "みんな！オラに力を分けてくれ！\n#samplegames #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい！ ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\nhttp://cross.sample-games.example/pr/ossan.php");
								activity.startActivity(intent);
								((AppActivity)activity).mGLView.queueEvent(new Runnable() {
									@Override
									public void run() {
										NativeSupport.onSnsResultTxt();
									}
								});
								break;
							case 1:
								ComponentName cn=null;
								PackageManager pm = activity.getPackageManager();
								final Intent share = new Intent(android.content.Intent.ACTION_SEND);
								// The lookup uses text/plain, so it finds the fixed package's text
								// handler rather than its image handler. If the package is
								// missing, no callback is queued.
								share.setType("text/plain");
								final List<ResolveInfo> activityList = pm.queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);
								for (final ResolveInfo app : activityList) {
									if ((app.activityInfo.packageName).equals("com.facebook.katana")) {
										final ActivityInfo activityInfo = app.activityInfo;
										cn = new ComponentName(activityInfo.packageName, activityInfo.name);
										break;
									}
								}
								if (cn == null) {
									break;
								}
								share.setComponent(cn).putExtra(android.content.Intent.EXTRA_TEXT, "みんな！オラに力を分けてくれ！\n#samplegames #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい！ ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\nhttp://www.sample-games.example/app/ossan/");
								activity.startActivity(share);
								((AppActivity)activity).mGLView.queueEvent(new Runnable() {
									@Override
									public void run() {
										NativeSupport.onSnsResultTxt();
									}
								});
								break;
							case 2:
								try {
									Intent _intent = new Intent();
									_intent.setAction(Intent.ACTION_VIEW);
									_intent.setData(Uri.parse("line://msg/text/みんな！オラに力を分けてくれ！　http://cross.sample-games.example/pr/ossan.php"));
									activity.startActivity(_intent);
									((AppActivity)activity).mGLView.queueEvent(new Runnable() {
										@Override
										public void run() {
											NativeSupport.onSnsResultTxt();
										}
									});
								} catch (Exception e){
								}
								break;
						}
					}
				});
				// ダイアログをつくる
				AlertDialog dialog = builder.create();

				// ダイアログを表示！
				dialog.show();
			}});

	}

	/**
	 * Same steps as openFacebook, but without picking a component. The system resolves the send
	 * intent, and no native callback follows.
	 */
	public static void openTwitter() {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_TEXT, "おっさんきたでー #samplegames #おっさん酒場 \n\n\n＿人人人人人人人人＿\n＞ わりとどうでもいい ＜\n￣Y^Y^Y^Y^Y^Y^Y￣\nhttp://cross.sample-games.example/pr/ossan.php");
				String strFile = activity.getFilesDir().getPath() + "/share.png";
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					//フォルダが無ければ作成する。
					if (!tmp_dir.exists()) {
						tmp_dir.mkdir();
					}

					File file = new File(tmp_dir, "screenshot.jpg");
					//バイナリファイル読み込み
					try (FileInputStream in = new FileInputStream(activity.getFilesDir().getPath() + "/share.png");
						 FileOutputStream out = new FileOutputStream(file)) {
						byte[] buf = null;
						buf = new  byte[in.available()];
						in.read(buf);
						out.write(buf);
						strFile = file.getPath();
					} catch (IOException e) {
					}
				}
				Uri attachedUri  = Uri.parse("file://" + strFile);
				intent.putExtra(Intent.EXTRA_STREAM, attachedUri);
				activity.startActivity(intent);
			}});

	}

	public static void openTwitter_json(String strImgPath1, String strTxt) {
		final Activity activity = (Activity)Cocos2dxActivity.getContext();
		activity.runOnUiThread( new Runnable() {
			public void run() {
				Log.e("openTwitter_Json","START");
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("image/png");
				intent.putExtra(Intent.EXTRA_TEXT, strTxt);
				String strFile = strImgPath1;
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File tmp_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
					//フォルダが無ければ作成する。
					if (!tmp_dir.exists()) {
						tmp_dir.mkdir();
					}

					// The previous copy is deleted first, so a failed copy leaves no stale
					// screenshot.jpg behind at this name.
					File file = new File(tmp_dir, "screenshot.jpg");
					if(file.exists()){
						file.delete();
					}
					//バイナリファイル読み込み
					try (FileInputStream in = new FileInputStream(activity.getFilesDir().getPath() + "/share_sc.png");
						 FileOutputStream out = new FileOutputStream(file)) {
						byte[] buf = null;
						buf = new  byte[in.available()];
						in.read(buf);
						out.write(buf);
						strFile = file.getPath();
					} catch (IOException e) {
					}
				}
				// The attachment is built from strFile: the copy in Pictures, or strImgPath1 when the
				// copy failed or storage is not mounted.
				File file = new File(strFile);
				// The authority must match a FileProvider declared for this package, and the file
				// must lie under one of its configured paths. Otherwise getUriForFile throws
				// IllegalArgumentException, and the share never starts.
				Uri uriForFile= FileProvider.getUriForFile(activity,"com.zallera.crossword.provider",file);

				Log.e("FilePath",uriForFile.toString());
				intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
				activity.startActivity(intent);
			}});
	}

	/**
	 * Builds the broadcast that fires the notification: an explicit intent to
	 * LocalNotificationReceiver, carrying the id and message as extras.
	 */
	private static PendingIntent getPendingIntent(String strMessage, int id){
		Context aContext = Cocos2dxActivity.getContext();

		Intent intent = new Intent(aContext.getApplicationContext(), LocalNotificationReceiver.class);
		intent.putExtra("notification_id", id);
		intent.putExtra("message", strMessage);

		// PendingIntent matching ignores extras but includes the request code, so every call with
		// id 1000 refers to the same alarm. FLAG_UPDATE_CURRENT replaces the stored extras with
		// the new message.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(aContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		return pendingIntent;
	}

	/**
	 * Schedules one notification ntime seconds from now, replacing any pending one. The alarm uses
	 * wall-clock time and can wake the device.
	 */
	public static void setLocalNotification(int ntime){

		AppActivity aContext= (AppActivity) Cocos2dxActivity.getContext();
		aContext.runOnUiThread( new Runnable() {
			public void run() {
				//先ずは既存のNotificationをキャンセルする
				try {
					// This already runs on the UI thread, and runOnUiThread runs its action at
					// once when called from that thread. So the old alarm is cancelled before the
					// new one is set.
					cancelLocalNotification();
				} catch (Exception e){
				}
				Log.e("TAG", "Notifycation");
				AlarmManager am = (AlarmManager) aContext.getSystemService(Context.ALARM_SERVICE);
				// Multiplying by 1000L does the math in long. For example, ntime 3,000,000 gives
				// 3,000,000,000 ms, which would overflow an int. Request code 1000 must match the
				// one used in cancelLocalNotification.
				am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + ntime * 1000L, getPendingIntent(aContext.getString(R.string.notification_message), 1000));

			}
		});

	}

	/**
	 * Cancels the alarm from setLocalNotification by rebuilding its PendingIntent with the same
	 * receiver and request code.
	 */
	public static void cancelLocalNotification(){

		final AppActivity activity = (AppActivity) Cocos2dxActivity.getContext();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A null message still matches the scheduled intent, because extras do not take
				// part in PendingIntent matching.
				PendingIntent pendingIntent = getPendingIntent(null, 1000);
				AlarmManager am = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
				am.cancel(pendingIntent);
			}
		});

	}

	public static void debug_log_out() {
		Log.e("KOKO","KITERUYO!!");
	}


}
