/*
 * Shows one banner ad and one interstitial ad over an activity, with the banner placed in a given
 * RelativeLayout. Each action is posted through runOnUiThread, so the ad views are only touched on
 * the UI thread. The constructor starts loading an interstitial at once. The banner is built
 * later, on the first request to show it. The flags bannerVisible, isLoaded and interLoaded are
 * shared between setAdVisible and the ad listener callbacks.
 */
package com.dalsanor.tombofthemask;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobHelper {
	private Activity activity;
	private AdView bannerView;

	private String bannerId;
	/**
	 * Holds the latest visibility asked for the banner; onAdLoaded reads it to decide whether to
	 * attach the view.
	 */
	private boolean bannerVisible;
	/**
	 * Becomes true once the banner is added to the layout; after that, visibility is toggled
	 * instead of loading again.
	 */
	private boolean isLoaded;
	private String interstitialId;
	private InterstitialAd interstitialView;
	/**
	 * Cleared by each createInterstitial and set by onAdLoaded; setAdVisible shows the
	 * interstitial only while it is true.
	 */
	private boolean interLoaded;
	private RelativeLayout relativeLayout;


	public AdmobHelper(Activity activity, RelativeLayout relativeLayout, String bannerId, String interstitialId) {
		this.activity = activity;
		this.bannerId = bannerId;
		this.interstitialId = interstitialId;
		this.relativeLayout = relativeLayout;

		createInterstitial();
	}

	private void createBanner() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The AdView is built only once; later calls reuse it and just request another ad.
				if (bannerView == null) {
					bannerView = new AdView(activity);
					bannerView.setAdUnitId(bannerId);
					bannerView.setAdSize(AdSize.BANNER);
					final RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
					bannerView.setAdListener(new AdListener() {
						@Override
						public void onAdFailedToLoad(int errorCode) {
							super.onAdFailedToLoad(errorCode);
						}

						@Override
						public void onAdLoaded() {
							// The banner is attached only once, on its first load while it should be shown
							if (!isLoaded && bannerVisible) {
								relativeLayout.addView(bannerView, adParams);
								isLoaded = true;
							}
							super.onAdLoaded();
						}
					});
				}

				// Runs on every call, so each show request made before the first load sends a
				// fresh ad request.
				bannerView.loadAd(new AdRequest.Builder().build());
			}
		});

	}

	private void createInterstitial() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A new InterstitialAd replaces the old one each time, and the flag is cleared so
				// nothing is shown until the new ad loads.
				interLoaded = false;
				interstitialView = new InterstitialAd(activity);
				interstitialView.setAdUnitId(interstitialId);
				interstitialView.loadAd(new AdRequest.Builder().build());
				interstitialView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						interLoaded = true;
						super.onAdLoaded();
					}

					@Override
					public void onAdClosed() {
						// Loads a new interstitial once the shown one is dismissed, so the next
						// show request finds a fresh ad.
						createInterstitial();
						super.onAdClosed();
					}

					@Override
					public void onAdLeftApplication() {
						createInterstitial();
						super.onAdLeftApplication();
					}
				});
			}
		});

	}

	/**
	 * For the banner, an attached view is shown or set GONE, and an unattached one is loaded when
	 * asked to be visible. For the interstitial, a show request displays it if loaded, else only
	 * starts a load and shows nothing now. A hide request drops the reference.
	 */
	public void setAdVisible(final boolean isBanner, final boolean isVisible) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (isBanner) {
					if (isLoaded) {
						bannerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
					} else if (isVisible) {
						createBanner();
					}
					// The load callback fires after this assignment, so hiding before the first
					// load keeps the banner from being attached.
					bannerVisible = isVisible;
				} else {
					if (isVisible) {
						if (interLoaded && interstitialView != null) {
							interstitialView.show();
						} else {
							createInterstitial();
						}
					}
					else {
						// With the reference null, the check above fails, so the next show request
						// reloads instead of showing.
						interstitialView = null;
					}
				}
			}
		});

	}

}
