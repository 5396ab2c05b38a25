// Stand-in for Google Mobile Ads' AdView: a solid block of its AdSize; every load fills, reported later on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) { super(context); setBackgroundColor(Color.rgb(255, 193, 7)); }
	public void setAdUnitId(String adUnitId) {}
	public void setAdSize(AdSize adSize) { this.adSize = adSize; }
	public void setAdListener(AdListener adListener) { this.adListener = adListener; }
	public void loadAd(AdRequest request) { new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded()); }

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthSpec), resolveSize((int) (adSize.height * density), heightSpec));
	}
}
