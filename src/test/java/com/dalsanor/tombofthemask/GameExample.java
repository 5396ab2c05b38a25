/*
 * Drives MainActivity's static game-facing calls under Robolectric against stub ads and a logging
 * UnityPlayer, printing what each produced instead of asserting it. The main looper is idled
 * wherever a stub reports through it.
 */
package com.dalsanor.tombofthemask;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// Plays the Unity scripts' part: starts MainActivity as Android does, makes the game's calls, prints what each produced.
@RunWith(RobolectricTestRunner.class)
public class GameExample {
	@Test
	public void play() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The overlay is the content view's first child, and the banner is expected as the
		// overlay's first child.
		ViewGroup overlay = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		MainActivity.setAdVisible(true, true);
		// The stub AdView reports onAdLoaded through a main-looper post, so idling delivers the
		// load before the banner is read.
		shadowOf(Looper.getMainLooper()).idle();
		View banner = overlay.getChildAt(0);
		// The stub AdView measures 320x50 dp times screen density, so at density 1 this prints
		// 320x50.
		System.out.println("banner: " + banner.getClass().getSimpleName() + " " + banner.getWidth() + "x" + banner.getHeight()
				+ " at y=" + banner.getTop() + " of the overlay's " + overlay.getHeight() + ", shown: " + banner.isShown());
		MainActivity.setAdVisible(true, false);
		System.out.println("banner hidden, shown: " + banner.isShown());
		MainActivity.setAdVisible(false, true);
		shadowOf(Looper.getMainLooper()).idle();
		// The placeholder is the decor view of the newest dialog, the full-screen one the stub's
		// show() puts up.
		View placeholder = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		System.out.println("interstitial: placeholder " + placeholder.getWidth() + "x" + placeholder.getHeight() + ", shown: " + placeholder.isShown());
		MainActivity.rate();
		print("rate()", shadowOf(activity).getNextStartedActivity());
		MainActivity.moregame();
		print("moregame()", shadowOf(activity).getNextStartedActivity());
		MainActivity.share();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		print("share()", chooser);
		// The chooser carries the actual SEND intent under EXTRA_INTENT.
		print("  around", chooser.getParcelableExtra(Intent.EXTRA_INTENT));
		MainActivity.showDialog("Game", "OnYes", "OnNo");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The stub UnityPlayer logs under tag "Unity" as object.method(message), so the first
		// entry is the OK answer.
		System.out.println("showDialog(\"Game\", \"OnYes\", \"OnNo\"), OK sends: " + ShadowLog.getLogsForTag("Unity").get(0).msg);
	}

	/**
	 * Prints the data URI when there is one, otherwise the MIME type.
	 */
	private static void print(String call, Intent intent) {
		System.out.println(call + ": " + intent.getAction() + " " + (intent.getData() != null ? intent.getData() : intent.getType()) + " " + intent.getExtras());
	}
}
