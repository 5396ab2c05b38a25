// Stand-in for Google Mobile Ads' InterstitialAd: every load fills, reported later on the main looper;
// show() puts up, once per load, a solid full-screen placeholder, closed by a tap or Back, that reports onAdClosed.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InterstitialAd {
	private final Context context;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) { this.context = context; }
	public void setAdUnitId(String adUnitId) {}
	public void setAdListener(AdListener adListener) { this.adListener = adListener; }
	public void loadAd(AdRequest request) { new Handler(Looper.getMainLooper()).post(() -> { loaded = true; adListener.onAdLoaded(); }); }

	public void show() {
		if (!loaded) return;
		loaded = false;
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View placeholder = new View(context);
		placeholder.setBackgroundColor(Color.rgb(33, 150, 243));
		placeholder.setOnClickListener(v -> dialog.dismiss());
		dialog.setContentView(placeholder);
		dialog.setOnDismissListener(d -> adListener.onAdClosed());
		dialog.show();
	}
}
