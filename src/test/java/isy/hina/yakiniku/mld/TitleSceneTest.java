/*
 * Drives the title screen. Each test waits for the buttons to appear and then taps one to go to
 * play, to the rules, or to the logo's page; one test checks that a release away from a pressed
 * button does nothing.
 */
package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class TitleSceneTest extends GameTestBase {

	@Test
	public void titleShowsItsButtonsAfterTheWait() {
		start();
		Scene title = scene();
		assertTrue(title instanceof TitleScene);
		// Right after start the buttons are not attached yet; they appear within 0.6 seconds.
		assertFalse(attached(title, field(title, "bt_play")));

		frames(0.6);

		assertNotNull(title.getBackground());
		assertTrue(attached(title, field(title, "bt_play")));
		assertTrue(attached(title, field(title, "bt_howto")));
		assertTrue(attached(title, field(title, "bt_isy")));
		assertTrue(attached(title, field(title, "sp_rogo")));
	}

	@Test
	public void startFadesToPlayAndSavesTheGameInProgress() {
		start();
		frames(0.7);
		// The play button is at 120,270, rules at 160,350 and the logo at 730,420.
		tap(120, 270);
		frames(1.2);

		assertTrue(scene() instanceof MainScene);
		// After the fade, the scene array holds only the new scene, and onGame is saved as true.
		assertEquals(1, activity.getSceneArray().size());
		assertSame(scene(), activity.getSceneArray().get(0));
		assertTrue(prefs().getBoolean("onGame", false));
	}

	@Test
	public void rulesFadesToTheRulesScreen() {
		start();
		frames(0.7);
		tap(160, 350);
		frames(1.2);

		assertTrue(scene() instanceof HowtoScene);
		assertEquals(1, activity.getSceneArray().size());
	}

	@Test
	public void logoOpensTheAuthorsPageAndRestartsItsPulse() {
		start();
		frames(0.7);
		tap(730, 420);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertNotNull(intent.getData());
		Sprite logo = field(scene(), "bt_isy");
		// The logo's pulse is restarted, so exactly one entity modifier is on it after the tap.
		assertEquals(1, logo.getEntityModifierCount());
	}

	@Test
	public void releaseAwayFromThePressedButtonDoesNothing() {
		start();
		frames(0.7);
		touch(MotionEvent.ACTION_DOWN, 120, 270);
		// The press lands on the play button but the release is at 500,100, away from it, so there
		// is no scene change and no started activity.
		touch(MotionEvent.ACTION_UP, 500, 100);
		frames(1.2);

		assertTrue(scene() instanceof TitleScene);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
