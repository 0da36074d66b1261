/* Stand-in for Google Mobile Ads, written for this project: no network and no ads are shown. */
package com.google.android.gms.ads;

public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
