/*
 * Checks MainActivity's static calls from the game against stub ads and a logging UnityPlayer
 * under Robolectric. Each test starts from a freshly set-up activity. Ad results arrive only when
 * idle() drains the main looper, so where a test idles decides whether an ad counts as loaded.
 */
package com.dalsanor.tombofthemask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Expected both as the page rate() opens and as the text share() sends.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.dalsanor.tombofthemask";
	private MainActivity activity;
	private ViewGroup overlay;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		overlay = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Runs posted main-looper work, which is how the stub ads deliver onAdLoaded.
	 */
	private static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	private void assertOpens(String page) {
		// Takes the next started intent off the queue, so calls must be checked in the order they
		// were made.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(page, intent.getDataString());
	}

	@Test
	public void startAddsOverlayAndLoadsInterstitial() {
		assertSame(activity, UnityPlayer.currentActivity);
		assertEquals(0, overlay.getChildCount());
		// No idle() runs first, so the dialog showing means the load begun during set-up was
		// already delivered.
		MainActivity.setAdVisible(false, true);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bannerAttachesOnLoadAndHides() {
		// The first show and hide run before any load is delivered. After idle the test expects
		// one banner, visible, with later toggles changing only its visibility.
		MainActivity.setAdVisible(true, true);
		MainActivity.setAdVisible(true, false);
		idle();
		MainActivity.setAdVisible(true, true);
		idle();
		View banner = overlay.getChildAt(0);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		MainActivity.setAdVisible(true, false);
		assertEquals(View.GONE, banner.getVisibility());
		MainActivity.setAdVisible(true, true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(1, overlay.getChildCount());
	}

	@Test
	public void interstitialShowsOnlyWhenLoadedAndReloadsWhenClosed() {
		MainActivity.setAdVisible(false, false);
		MainActivity.setAdVisible(false, true);
		// After setAdVisible(false, false) the test expects no dialog until idle() has run.
		assertNull(ShadowDialog.getLatestDialog());
		idle();
		MainActivity.setAdVisible(false, true);
		Dialog first = ShadowDialog.getLatestDialog();
		// Dismissing fires the stub's onAdClosed. The following idle lets the expected new load
		// report, so the next show makes a different dialog.
		first.dismiss();
		idle();
		MainActivity.setAdVisible(false, true);
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rateAndMoregameOpenStorePages() {
		MainActivity.rate();
		assertOpens(STORE);
		MainActivity.moregame();
		assertOpens("https://play.google.com/store/apps/developer?id=Dalsanor");
	}

	@Test
	public void shareSendsLinkThroughChooser() {
		MainActivity.share();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void showDialogSendsTheAnswerToTheGame() {
		// Each button is pressed on its own dialog. The expected log shows an empty message and
		// lists the answers in click order.
		MainActivity.showDialog("Game", "OnYes", "OnNo");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		MainActivity.showDialog("Game", "OnYes", "OnNo");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("[Game.OnYes(), Game.OnNo()]", ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg).collect(Collectors.toList()).toString());
	}

	@Test
	public void unityPlayerActivityBecomesCurrent() {
		// Building a second activity must make it UnityPlayer.currentActivity, replacing the
		// MainActivity set up before.
		assertSame(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get(), UnityPlayer.currentActivity);
	}
}
