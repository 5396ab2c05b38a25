/*
 * Unity player activity that adds a bottom-aligned overlay layout for ads at startup. It exposes
 * static methods for ads, a confirm dialog, store links and sharing. Each method that touches the
 * UI posts its work to UnityPlayer.currentActivity's UI thread.
 */
package com.dalsanor.tombofthemask;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

public class MainActivity extends com.unity3d.player.UnityPlayerActivity {
	/**
	 * Static and set in onCreate, so setAdVisible works only after the activity has been created.
	 */
	private static AdmobHelper admobHelper;

	/**
	 * Returns false unconditionally; no ad is shown here.
	 */
	public static boolean showVungleAd() {
		return false;
	}

	private RelativeLayout relativeLayout;
	private String interstitialId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private String bannerId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Spans the full width at the bottom, added over the Unity content view, so the banner
		// sits on top of the game.
		relativeLayout = new RelativeLayout(UnityPlayer.currentActivity);
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		UnityPlayer.currentActivity.addContentView(relativeLayout, relativeParams);

		admobHelper = new AdmobHelper(UnityPlayer.currentActivity, relativeLayout, bannerId, interstitialId);
	}
	/**
	 * Throws NullPointerException if called before onCreate has set admobHelper.
	 */
	public static void setAdVisible(boolean isBanner,final boolean isVisible) {
		admobHelper.setAdVisible(isBanner, isVisible);

	}


	/**
	 * Each button sends its method name to the Unity object objectName with an empty argument.
	 * Dismissing the dialog without a button sends nothing.
	 */
	public static void showDialog(final String objectName, final String positiveMethod, final String negativeMethod) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(UnityPlayer.currentActivity).setMessage("Are you sure?")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								UnityPlayer.UnitySendMessage(objectName, positiveMethod, "");
							}
						}).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								UnityPlayer.UnitySendMessage(objectName, negativeMethod, "");
							}
						}).show();
			}
		});
	}

	public static void rate() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Failures, such as no app handling the link, are swallowed, so the call silently
				// does nothing.
				try {
					Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.dalsanor.tombofthemask");
					UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (Exception e) {
				}
			}
		});
	}

	public static void moregame() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					// Opens the developer's store listing; errors are swallowed as in rate.
					UnityPlayer.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Dalsanor")));
				} catch (Exception e) {
				}
			}
		});
	}

	public static void share() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Color Switch"); // 分享的主題@Message Topic
					shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dalsanor.tombofthemask");// 分享的內容@content
					// The chooser makes the user pick a target app each time.
					shareIntent = Intent.createChooser(shareIntent, "Color Switch");
					UnityPlayer.currentActivity.startActivity(shareIntent);

				} catch (Exception e) {

				}
			}
		});
	}

	/**
	 * Returns true unconditionally; no connectivity check is made.
	 */
	public static boolean isOnline() {
		return true;
	}
}
