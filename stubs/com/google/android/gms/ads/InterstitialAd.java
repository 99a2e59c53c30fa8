// Stand-in for the ad service's full-screen ad (Google Mobile Ads): no ad network is reached, so
// a load never completes, isLoaded() stays false and the activities go on without an ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
