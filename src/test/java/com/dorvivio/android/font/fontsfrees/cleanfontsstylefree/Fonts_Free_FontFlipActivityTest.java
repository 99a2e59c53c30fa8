/*
 * Robolectric tests for the font preview activity, reached the way a user reaches it: the font
 * list is built, a row is tapped, and the preview starts from the intent that tap produced.
 * Expected names and typefaces come from the app's own "fonts" asset folder, so the checks follow
 * whatever fonts are bundled. assertShows compares the title and sample text against the asset at
 * an index, and click returns the intent a tapped view started. The tests cover the wake lock
 * across the lifecycle, typed text, stepping with next and previous at both ends, recreation
 * without the list's static names, and the intents of the toolbar buttons.
 */
package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class Fonts_Free_FontFlipActivityTest {

	/**
	 * Asset file names in the order AssetManager lists them; the tests assume list row i and
	 * preview position i both mean fonts[i].
	 */
	private final String[] fonts;

	public Fonts_Free_FontFlipActivityTest() throws Exception {
		// Listed in the constructor, so every test method in an instance reads one array.
		fonts = RuntimeEnvironment.getApplication().getAssets().list("fonts");
	}

	/** Opens the preview as a user does: the font list, then a tap on the row at position. */
	private static ActivityController<Fonts_Free_FontFlipActivity> preview(int position) {
		Activity list = Robolectric.buildActivity(Fonts_Free_MainActivity.class).setup().get();
		((ListView) list.findViewById(R.id.list)).performItemClick(null, position, 0);
		// The preview is built from the intent the list actually started, so its extras come from
		// the list's click handler rather than being written by hand.
		return Robolectric.buildActivity(Fonts_Free_FontFlipActivity.class,
				shadowOf(list).getNextStartedActivity()).setup();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Robolectric removes the intent from its queue when it is returned, and gives null if the
		// tap started nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertShows(Activity preview, int position) {
		Typeface font = Typeface.createFromAsset(preview.getAssets(), "fonts/" + fonts[position]);
		TextView title = preview.findViewById(R.id.font_title);
		// The expected title is the file name minus its four-character ".ttf" suffix, so "Abc.ttf"
		// must show as "Abc".
		assertEquals(fonts[position].substring(0, fonts[position].length() - ".ttf".length()),
				title.getText().toString());
		assertEquals(font, title.getTypeface());
		assertEquals(font, ((TextView) preview.findViewById(R.id.tv)).getTypeface());
	}

	@Test
	public void previewShowsChosenFontAndHoldsWakeLockOnlyWhileShown() {
		ActivityController<Fonts_Free_FontFlipActivity> controller = preview(1);
		Activity preview = controller.get();
		assertShows(preview, 1);
		// The default sample text shown before anything is typed: the alphabet, a blank line, then
		// the digits.
		assertEquals("a b c d e f g h i j k l m n o p q r s t u v w x y z \n  \n1 2 3 4 5 6 7 8 9 0",
				((TextView) preview.findViewById(R.id.tv)).getText().toString());
		// The credit title uses Scribble.ttf from the asset root, not a file from the fonts
		// folder.
		assertEquals(Typeface.createFromAsset(preview.getAssets(), "Scribble.ttf"),
				((TextView) preview.findViewById(R.id.creation_title)).getTypeface());
		// setup runs through onResume, so the wake lock must already be held here.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		// The latest lock is read again after each step, so the check holds even if resume
		// acquires a fresh lock.
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void typedTextIsShownInPreview() {
		Activity preview = preview(0).get();
		((EditText) preview.findViewById(R.id.et)).setText("Quick fox");
		// No button is pressed: editing the field alone updates the sample text.
		assertEquals("Quick fox", ((TextView) preview.findViewById(R.id.tv)).getText().toString());
	}

	@Test
	public void nextAndPreviousStepOneFont() {
		Activity preview = preview(0).get();
		// Starting at 0, next must show font 1 and previous must return to font 0.
		preview.findViewById(R.id.btn_next).performClick();
		assertShows(preview, 1);
		preview.findViewById(R.id.btn_pre).performClick();
		assertShows(preview, 0);
	}

	@Test
	public void nextWorksWhenThePreviewIsRecreatedWithoutTheList() {
		// A new process after the app was killed in the background: only the preview is recreated.
		Fonts_Free_MainActivity.fonts_free_filenames = null;
		// The static list is cleared and the intent carries the same extras the list sends, so
		// next must still find fonts[1] without the list having run.
		Intent saved = new Intent(RuntimeEnvironment.getApplication(),
				Fonts_Free_FontFlipActivity.class).putExtra("item", fonts[0]).putExtra("position", 0);
		Activity preview = Robolectric.buildActivity(Fonts_Free_FontFlipActivity.class, saved)
				.setup().get();
		preview.findViewById(R.id.btn_next).performClick();
		assertShows(preview, 1);
	}

	@Test
	public void nextStopsOnLastAndPreviousStaysOnFirst() {
		// At the last index next leaves the font unchanged, and at index 0 previous does the same.
		Activity last = preview(fonts.length - 1).get();
		last.findViewById(R.id.btn_next).performClick();
		assertShows(last, fonts.length - 1);

		Activity first = preview(0).get();
		first.findViewById(R.id.btn_pre).performClick();
		assertShows(first, 0);
	}

	@Test
	public void moreAppsOpensMoreLink() {
		Activity preview = preview(0).get();
		Intent browser = click(preview, R.id.btn_more);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The view intent opens the address held in the string resource named more.
		assertEquals(Uri.parse(preview.getString(R.string.more)), browser.getData());
	}

	@Test
	public void inviteSharesTextNamingAppAndEndingWithPackage() {
		Activity preview = preview(0).get();
		Intent chooser = click(preview, R.id.invit);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual send intent in its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains(preview.getString(R.string.app_name)));
		// The shared text must end with this app's package name.
		assertTrue(text.endsWith(preview.getPackageName()));
	}

	@Test
	public void shareButtonOpensFontList() {
		Intent list = click(preview(0).get(), R.id.share);
		assertEquals(Fonts_Free_MainActivity.class.getName(), list.getComponent().getClassName());
	}

	@Test
	public void settingsButtonOpensDisplaySettingsInNewTask() {
		Intent settings = click(preview(0).get(), R.id.btn_set);
		assertEquals(Settings.ACTION_DISPLAY_SETTINGS, settings.getAction());
		// A bitwise check is used because other flags may also be set on the intent.
		assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
