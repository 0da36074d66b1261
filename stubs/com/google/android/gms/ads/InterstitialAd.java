/* Stand-in for Google Mobile Ads, written for this project: no network and no ads are shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Counts as loaded once loadAd was called; show uses that load up. */
public class InterstitialAd {

	private String mAdUnitId;
	private boolean mLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		// Loaded at once here, unlike the real ad, which loads asynchronously.
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		Log.d("InterstitialAd", "show");
		mLoaded = false;
	}
}
