// Stand-in for Google Mobile Ads' AdListener: the callbacks AdmobHelper overrides, doing nothing.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdClosed() {}
	public void onAdLeftApplication() {}
}
