/*
 * Splash screen that keeps the screen on, starts loading an interstitial ad, and after
 * SPLASH_TIME_OUT opens Fonts_Free_MainActivity, shows the ad if it is ready and finishes itself.
 * onStop and onDestroy clear the keep-screen-on flag, and onDestroy drops any pending callbacks
 * from the handler.
 */
package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Fonts_Free_SplashScreenActivity extends Activity {
	/**
	 * Delay in milliseconds given to postDelayed, so the list opens 2000 ms, two seconds, after
	 * onCreate.
	 */
	private static int SPLASH_TIME_OUT = 2000;
	InterstitialAd entryInterstitialAd;
	/**
	 * Created with the activity on the main thread, so the delayed Runnable runs on the main
	 * thread.
	 */
	Handler fonts_free_handler = new Handler();

	@SuppressLint("Wakelock")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts_free_layout);


		entryInterstitialAd = new InterstitialAd(Fonts_Free_SplashScreenActivity.this);
		entryInterstitialAd.setAdUnitId(this.getString(R.string.interstitial));
		entryInterstitialAd.loadAd(new AdRequest.Builder().build());

		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		fonts_free_handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(Fonts_Free_SplashScreenActivity.this,
						Fonts_Free_MainActivity.class);
				startActivity(i);

				// The ad has had only the splash delay to load; if it is not ready the list opens
				// without it.
				if(entryInterstitialAd.isLoaded()){
					entryInterstitialAd.show();
				}



				// Finishing keeps the splash from staying under the list in the task.
				Fonts_Free_SplashScreenActivity.this.finish();
			}
		}, SPLASH_TIME_OUT);
	}

	protected void onStop(){
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

	protected void onDestroy(){
		System.gc();
		// Cancels the delayed Runnable, so a splash left with back opens no list later.
		fonts_free_handler.removeCallbacksAndMessages(null);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();

	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// onDestroy cancels the delayed Runnable, so after back the list does not open.
		Fonts_Free_SplashScreenActivity.this.finish();
	}
}
