/*
 * Previews one font file from assets/fonts on a sample alphabet, on the text box and on the title,
 * and lets the user step through the fonts by index in
 * Fonts_Free_MainActivity.fonts_free_filenames. onCreate reads the chosen file name and index from
 * the starting intent, builds a Typeface from "fonts/" plus that name and applies it. The next and
 * previous handlers change fonts_free_pos and repeat that step for the sample and title only. A
 * full wake lock made in onCreate is taken there and in onResume, and released in onPause and
 * onDestroy. An interstitial ad loaded on creation is shown, when ready, after the invite or share
 * button starts its screen.
 */
package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

@SuppressLint("HandlerLeak")
public class Fonts_Free_FontFlipActivity extends Activity implements
		OnClickListener {

	ImageButton btn_more, btn_invit, btn_next, btn_prev, btn_set;

	String fonts_free_fstyle;

	TextView fonts_free_font;

	EditText fonts_free_ev;

	boolean isToggel = true;

	LinearLayout fonts_free_r1;
	RelativeLayout fonts_free_rel;
	PowerManager.WakeLock fonts_free_wl;
	LayoutInflater fonts_free_inflater;
	TextView fonts_free_txtprec;
	TextView fonts_free_title, fonts_free_fonttitle;
	private Typeface typeFace;
	float fonts_free_backlight;
	ProgressDialog fonts_free_dialog;
	Thread fonts_free_th;

	Button fonts_free_share;

	/**
	 * Loaded only once, in onCreate; each click that wants an ad checks isLoaded, so an ad that
	 * has not finished loading is skipped and is not requested again.
	 */
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onPause() {
		super.onPause();
		// Releasing here lets the screen sleep while another screen covers this one; onResume
		// takes the lock back.
		fonts_free_wl.release();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@SuppressWarnings("deprecation")
	@SuppressLint("Wakelock")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts_free_test);

		entryInterstitialAd = new InterstitialAd(Fonts_Free_FontFlipActivity.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		// loadAd returns before the ad is ready, which is why every show below is guarded by
		// isLoaded.
		entryInterstitialAd.loadAd(new AdRequest.Builder().build());


		Intent i = getIntent();
		// The intent must carry "item" as a file name under assets/fonts and "position" as its
		// index in Fonts_Free_MainActivity.fonts_free_filenames; a null "item" throws below when the
		// typeface is built.
		fonts_free_fstyle = i.getStringExtra("item");
		fonts_free_pos = i.getIntExtra("position", 0);
		// When the process was recreated on this screen alone, the main screen has not filled the
		// list that next and previous step through, so it is filled here the same way.
		if (Fonts_Free_MainActivity.fonts_free_filenames == null) {
			try {
				// The same listing as in Fonts_Free_MainActivity.onCreate, so the index passed in
				// the intent points at the same file.
				Fonts_Free_MainActivity.fonts_free_filenames = getAssets().list("fonts");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		// Keeps the screen on while a font is being previewed
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A full wake lock keeps the screen bright while previewing; it is released in onPause
		// and taken again in onResume. Not reference counted, so a second acquire or release does
		// nothing.
		fonts_free_wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "screen");
		fonts_free_wl.setReferenceCounted(false);
		fonts_free_wl.acquire();

		fonts_free_inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		fonts_free_ev = (EditText) findViewById(R.id.et);

		fonts_free_rel = (RelativeLayout) findViewById(R.id.rel);

		btn_more = (ImageButton) findViewById(R.id.btn_more);
		btn_invit = (ImageButton) findViewById(R.id.invit);
		btn_next = (ImageButton) findViewById(R.id.btn_next);
		btn_prev = (ImageButton) findViewById(R.id.btn_pre);

		fonts_free_title = (TextView) findViewById(R.id.creation_title);

		fonts_free_fonttitle = (TextView) findViewById(R.id.font_title);

		// Scribble.ttf sits at the assets root rather than under fonts, so it is never one of the
		// fonts listed for preview.
		Typeface titleTypeface = Typeface.createFromAsset(getAssets(),
				"Scribble.ttf");

		fonts_free_title.setTypeface(titleTypeface);

		btn_more.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The address comes from the R.string.more resource and opens in whatever app
				// handles ACTION_VIEW for it.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getResources().getString(R.string.more)));
				startActivity(browserIntent);

			}
		});

		btn_invit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The shared text ends with a store link built from getPackageName(), so it points
				// at the listing for whichever package is running.
				sharingIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Try this awesome application "
										+ getResources().getString(
												R.string.app_name)
										+ " .click the link to download now http://play.google.com/store/apps/details?id="
										+ getPackageName());
				startActivity(Intent.createChooser(sharingIntent,
						"Share using"));

				if(entryInterstitialAd.isLoaded()){
					entryInterstitialAd.show();
				}
			}
		});

		btn_next.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				// Stops at the last index, so a click on the last font does nothing. This reads
				// the static array filled by the main screen, or by onCreate when that screen has
				// not run in this process.
				if (fonts_free_pos < Fonts_Free_MainActivity.fonts_free_filenames.length-1)
			      {		
			    	  
				// Example with 10 files: at index 8 a click moves to 9 and loads filenames[9]; at
				// index 9 the test 9 < 9 fails and nothing changes.
				fonts_free_pos = fonts_free_pos + 1;
				
			    fonts_free_fstyle = Fonts_Free_MainActivity.fonts_free_filenames[fonts_free_pos];
			    	
				// Only the sample and title get the new typeface; the edit box keeps the one set
				// in onCreate.
				typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + fonts_free_fstyle);
				fonts_free_font.setTypeface(typeFace);
				// replaceAll treats ".ttf" as a regular expression and removes every match, so
				// "Bold.ttf" is shown as "Bold".
				String st = fonts_free_fstyle.replaceAll(".ttf", "");
				fonts_free_fonttitle.setText(st);		
				fonts_free_fonttitle.setTypeface(typeFace); 	    		
			      }
			}
		});

		btn_prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// From index 3 a click moves to 2; at index 0 the index stays 0, yet the code
				// below still reloads and reapplies the font at 0.
				if (fonts_free_pos > 0) 
				      {
	    	  
				    	  if (fonts_free_pos == 0)
				    	      {
				    	    	  fonts_free_pos = 0;
				    	      }
				    	      else
				    	      {
				    	    	  fonts_free_pos = fonts_free_pos - 1;
				    	      }
				      }
				
				    // Runs whether or not the index moved, so the typeface is rebuilt on every
				    // click.
				    fonts_free_fstyle = Fonts_Free_MainActivity.fonts_free_filenames[fonts_free_pos];
			    	  
				  	typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + fonts_free_fstyle);
					fonts_free_font.setTypeface(typeFace);
					String st = fonts_free_fstyle.replaceAll(".ttf", "");
					fonts_free_fonttitle.setText(st);		
					fonts_free_fonttitle.setTypeface(typeFace); 
				      	   
			}
		});

		fonts_free_r1 = (LinearLayout) findViewById(R.id.background);
		// Assigned after the next and previous listeners are registered; that works because those
		// listeners only run on clicks, after onCreate has returned.
		fonts_free_font = (TextView) findViewById(R.id.tv);
		fonts_free_scrol = (ScrollView) findViewById(R.id.scrollView1);
		btn_set = (ImageButton) findViewById(R.id.btn_set);

		fonts_free_font
				.setText("a b c d e f g h i j k l m n o p q r s t u v w x y z \n  \n1 2 3 4 5 6 7 8 9 0");

		// A name that is not a file under assets/fonts makes createFromAsset fail, so the intent's
		// "item" must match a listed file.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts/"
				+ fonts_free_fstyle);

		
		// The edit box gets a typeface only here, so typed text stays in the first font shown,
		// while stepping changes the sample.
		fonts_free_ev.setTypeface(typeFace);
		fonts_free_font.setTypeface(typeFace);
		
		
		String st = fonts_free_fstyle.replaceAll(".ttf", "");
		fonts_free_fonttitle.setText(st);		
		fonts_free_fonttitle.setTypeface(typeFace);
		
		fonts_free_share = (Button) findViewById(R.id.share);
		
		fonts_free_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Starts Fonts_Free_MainActivity, whose onCreate lists the assets again and
				// refills the static array this screen steps through.
				Intent i = new Intent(Fonts_Free_FontFlipActivity.this, Fonts_Free_MainActivity.class);
				startActivity(i);
				if(entryInterstitialAd.isLoaded()){
					entryInterstitialAd.show();
				}
				
				
			}
		});	
		
		
		fonts_free_touchlistener = new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (v.getId()) {
				case R.id.share:
					if (event.getAction() == MotionEvent.ACTION_DOWN) {

					} else if (event.getAction() == MotionEvent.ACTION_UP) {

					}
					break;
				}
				return false;
			}
		};

		fonts_free_ev.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (!s.equals(null)) {
					// Each change replaces the sample's text with the box's text; emptying the box
					// leaves the sample empty rather than restoring the alphabet.
					fonts_free_font.setText(fonts_free_ev.getText());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// onclickSettings is a field initializer, so it is already set when onCreate runs and is
		// never null here.
		btn_set.setOnClickListener(onclickSettings);
	}

	@Override
	protected void onDestroy() {
		// Releases the wake lock if it is still held.
		fonts_free_wl.release();

		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Because the lock is not reference counted, this acquire right after the one in onCreate
		// still leaves a single hold, which one release ends.
		fonts_free_wl.acquire();
	}

	@Override
	public void onClick(View v) {

	}

	OnClickListener onclickSettings = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent dialogIntent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
			dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(dialogIntent);

		}
	};

	View.OnClickListener fonts_free_listener;

	View.OnTouchListener fonts_free_touchlistener;

	private ScrollView fonts_free_scrol;

	/**
	 * Index into Fonts_Free_MainActivity.fonts_free_filenames of the font on screen.
	 */
	int fonts_free_pos;

}
