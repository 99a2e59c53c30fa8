// Stand-in for the ad service's request (Google Mobile Ads), which no registry here serves:
// it carries nothing, as no ad network is reached.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
