/* Stand-in for Google Mobile Ads, written for this project: no network and no ads are shown. */
package com.google.android.gms.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth, mHeight;

	public AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}
}
