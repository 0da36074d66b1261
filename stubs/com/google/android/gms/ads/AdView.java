/* Stand-in for Google Mobile Ads, written for this project: no network and no ads are shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view that stays empty. */
public class AdView extends View {

	private String mAdUnitId;
	private AdSize mAdSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	/**
	 * Does nothing here; the real AdView requests and shows an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
