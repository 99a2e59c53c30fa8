/*
 * Robolectric tests for the splash screen, started from the package's launcher intent so the
 * manifest decides which activity runs. The main looper's clock is advanced by hand with idleFor
 * to test the delayed hand-off. One test checks the screen-on flag, that nothing starts at 1900
 * ms, and that the list starts and the splash finishes at 2000 ms. The other checks that pressing
 * back and destroying the splash keeps the list from ever opening.
 */
package com.dorvivio.android.font.fontsfrees.cleanfontsstylefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as a launcher does: the manifest's launcher activity, then the font list after
 * its 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class Fonts_Free_SplashScreenActivityTest {

	private static ActivityController<? extends Activity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is loaded by name from the launcher component, so the test never names the
		// splash class itself.
		Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(splash, launcher).setup();
	}

	@Test
	public void splashKeepsScreenOnThenOpensFontListAfterTwoSeconds() throws Exception {
		Activity splash = launch().get();
		assertTrue((splash.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		// At 1900 ms nothing has started yet; 100 ms more brings the total to 2000 ms, when the
		// list must open.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Fonts_Free_MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The intent the splash started is used to build the list, which must then show one row
		// per bundled font.
		Activity list = Robolectric.buildActivity(Fonts_Free_MainActivity.class, next).setup().get();
		ListView rows = list.findViewById(R.id.list);
		assertEquals(list.getAssets().list("fonts").length, rows.getAdapter().getCount());
	}

	@Test
	public void backFinishesSplashAndTheListNeverOpens() throws Exception {
		ActivityController<? extends Activity> controller = launch();
		Activity splash = controller.get();
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing());

		// After teardown the full 2000 ms passes, and no start may follow, so the delayed launch
		// must not outlive the splash.
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
