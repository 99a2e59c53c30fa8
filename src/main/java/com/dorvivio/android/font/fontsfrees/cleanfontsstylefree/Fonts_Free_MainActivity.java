/*
 * Opening list screen: lists the font files in assets/fonts, shows each name without ".ttf" in its
 * own font, and opens Fonts_Free_FontFlipActivity with the chosen file name and index. onCreate
 * fills the public static fonts_free_filenames, which the preview screen reads to step between
 * fonts, so both screens depend on the same directory order. It also loads a banner and an
 * interstitial ad, the latter shown after the settings button opens display settings. Back goes to
 * the home screen instead of finishing.
 */
package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

@SuppressLint("Recycle")
public class Fonts_Free_MainActivity extends Activity implements
		OnItemClickListener {
	Button fonts_free_back;
	ImageButton fonts_free_settbtn;
	private boolean fonts_free_isfinalize;

	/**
	 * Shared with Fonts_Free_FontFlipActivity and overwritten each time this screen's onCreate
	 * runs.
	 */
	public static String[] fonts_free_filenames;
	String[] fonts_free_displaynames;
	TextView fonts_free_title;
	LayoutInflater fonts_free_inflater;

	Button fonts_free_share;
	View.OnTouchListener fonts_free_touchlistener;

	InterstitialAd entryInterstitialAd;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {

		// Starts the home screen instead of calling super, so this activity is not finished and
		// stays in its task.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);

	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fonts_free_activity_main);

		entryInterstitialAd = new InterstitialAd(Fonts_Free_MainActivity.this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		entryInterstitialAd.loadAd(new AdRequest.Builder().build());

		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest);

		fonts_free_back = (Button) findViewById(R.id.back);
		fonts_free_settbtn = (ImageButton) findViewById(R.id.sett_btn);

		fonts_free_title = (TextView) findViewById(R.id.creation_title);

		Typeface titleTypeface = Typeface.createFromAsset(getAssets(),
				"Scribble.ttf");

		fonts_free_title.setTypeface(titleTypeface);

		fonts_free_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		fonts_free_settbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent dialogIntent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
				dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(dialogIntent);
				if(entryInterstitialAd.isLoaded()){
					entryInterstitialAd.show();
				}
			}
		});

		AssetManager assetManager = getAssets();

		try {
			// Both arrays come from the same directory listing, so index i names the same font in
			// each; the adapter and onItemClick rely on that pairing.
			fonts_free_filenames = assetManager.list("fonts");

			fonts_free_displaynames = assetManager.list("fonts");

		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// fonts_free_filenames keeps the file names, fonts_free_displaynames the display names
		for (int i = 0; i < fonts_free_filenames.length; i++) {

			// replaceAll takes a regular expression, so for example "Bold.ttf" becomes "Bold" in
			// the display array while fonts_free_filenames keeps "Bold.ttf".
			fonts_free_displaynames[i] = fonts_free_displaynames[i].replaceAll(".ttf", "");

		}

		fonts_free_inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		ListView list = (ListView) findViewById(R.id.list);

		Fonts_Free_ListDataBinder ca = new Fonts_Free_ListDataBinder(
				Fonts_Free_MainActivity.this, fonts_free_filenames, fonts_free_displaynames);

		list.setAdapter(ca);

		list.setOnItemClickListener(Fonts_Free_MainActivity.this);

		ColorDrawable sage = new ColorDrawable(getResources().getColor(
				R.color.sage));

		list.setDivider(sage);

		// setDividerHeight takes pixels, so the gap between rows is 20 pixels whatever the screen
		// density.
		list.setDividerHeight(20);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (fonts_free_isfinalize) {
			menu.getItem(1).setVisible(false);
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions match array indexes because the adapter binds filenames[position]; the
		// same position is sent so next and previous start from this font.
		String item = fonts_free_filenames[position]; // getting selected item text

		Intent it = new Intent(Fonts_Free_MainActivity.this, Fonts_Free_FontFlipActivity.class);

		it.putExtra("item", item);
		it.putExtra("position", position);
		startActivity(it);

	}

	protected void onResume() {
		super.onResume();
		
	}

}
