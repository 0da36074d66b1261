/*
 * Checks the back key on the title, rules, play and result screens. Each test reaches its scene
 * through taps and timed frames, or through saved preferences for the result, and then shares
 * pressBack's assertions: the activity finishes and onGame is saved as false.
 */
package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;

/** The back key on each scene saves with no game in progress and finishes the activity. */
public class BackKeyTest extends GameTestBase {

	private void pressBack() {
		// onGame is set to true first, so the final check proves the back key cleared it rather
		// than reading a value that was never set.
		prefs().edit().putBoolean("onGame", true).commit();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(0.1);
		assertTrue(activity.isFinishing());
		assertFalse(prefs().getBoolean("onGame", true));
	}

	@Test
	public void backOnTheTitle() {
		start();
		pressBack();
	}

	@Test
	public void backOnTheRules() {
		start();
		frames(0.7);
		tap(160, 350);
		frames(1.2);
		assertTrue(scene() instanceof HowtoScene);
		pressBack();
	}

	@Test
	public void backDuringPlay() {
		start();
		frames(0.7);
		tap(120, 270);
		frames(1.2);
		assertTrue(scene() instanceof MainScene);
		pressBack();
	}

	@Test
	public void backOnTheResult() {
		// With onGame set and lastscene 1, start opens straight on the ResultScene.
		prefs().edit().putBoolean("onGame", true).putInt("lastscene", 1).commit();
		start();
		assertTrue(scene() instanceof ResultScene);
		pressBack();
	}
}
