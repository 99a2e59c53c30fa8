/*
 * Robolectric tests for the font list activity, built and resumed afresh for each test through
 * field initializers. They check that the adapter shows one row per file in the "fonts" asset
 * folder, named and drawn in that file's typeface, and the divider's colour and height. They also
 * check the extras a row tap sends to the preview, the settings button, and that both back paths
 * go to the home screen while the list stays alive.
 */
package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Fonts_Free_MainActivityTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own resumed activity and
	 * list view.
	 */
	private final Fonts_Free_MainActivity list = Robolectric
			.buildActivity(Fonts_Free_MainActivity.class).setup().get();
	private final ListView rows = list.findViewById(R.id.list);

	private Intent click(int id) {
		list.findViewById(id).performClick();
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void listsEveryFontByNameInItsOwnTypeface() throws Exception {
		String[] fonts = list.getAssets().list("fonts");
		// One row per asset, in the same order as the asset listing.
		assertEquals(fonts.length, rows.getAdapter().getCount());
		for (int i = 0; i < fonts.length; i++) {
			// Passing null for the recycled view makes the adapter build a fresh row, which must
			// be a TextView.
			TextView row = (TextView) rows.getAdapter().getView(i, null, rows);
			assertEquals(fonts[i].substring(0, fonts[i].length() - ".ttf".length()), row.getText());
			assertEquals(Typeface.createFromAsset(list.getAssets(), "fonts/" + fonts[i]),
					row.getTypeface());
		}
		assertEquals(list.getResources().getColor(R.color.sage),
				((ColorDrawable) rows.getDivider()).getColor());
		// The divider is 20 pixels high.
		assertEquals(20, rows.getDividerHeight());
	}

	@Test
	public void tappingRowOpensPreviewOfThatFont() throws Exception {
		// Tapping position 2 needs at least three bundled fonts.
		rows.performItemClick(null, 2, 0);
		Intent preview = shadowOf(list).getNextStartedActivity();
		assertEquals(Fonts_Free_FontFlipActivity.class.getName(),
				preview.getComponent().getClassName());
		// "item" carries the full file name with its extension, and "position" defaults to -1 so a
		// missing extra fails.
		assertEquals(list.getAssets().list("fonts")[2], preview.getStringExtra("item"));
		assertEquals(2, preview.getIntExtra("position", -1));
	}

	@Test
	public void settingsButtonOpensDisplaySettingsInNewTask() {
		Intent settings = click(R.id.sett_btn);
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, settings.getAction());
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void backButtonAndSystemBackGoHomeWithoutFinishing() {
		Intent fromButton = click(R.id.back);
		// A down then up pair of back key events, as the system sends for a back press.
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Intent fromBack = shadowOf(list).getNextStartedActivity();
		for (Intent home : new Intent[] { fromButton, fromBack }) {
			assertEquals(Intent.ACTION_MAIN, home.getAction());
			assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		}
		// Going home only starts the launcher; the list activity itself is not finished.
		assertFalse(list.isFinishing());
	}
}
