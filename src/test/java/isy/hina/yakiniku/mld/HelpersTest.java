/*
 * Exercises helpers that scenes share, with each test starting the activity for its context and
 * assets. The tests cover saving and loading a PNG in local storage, counting CSV lines, loading
 * and releasing a TemporarySpriteClass sprite, loading and playing a MySoundPool, fading and
 * stopping music through a TmpScene, and the back key on a TmpScene made the only scene.
 */
package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;

import java.io.FileNotFoundException;

import org.andengine.audio.music.Music;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The helpers that scenes use: local storage, CSV lines, temporary sprites, sound pools and the template scene. */
public class HelpersTest extends GameTestBase {

	@Test
	public void savedPngLoadsBackAtTheSameSize() throws Exception {
		start();
		// As on a device where the app targets Android 7.0 or later, which refuses world-readable files.
		activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		assertTrue(LocalDataManage.savePngLocalStorage("shot.png", image, activity));

		Bitmap loaded = LocalDataManage.loadBitmapLocalStorage("shot.png", activity);
		assertEquals(30, loaded.getWidth());
		assertEquals(20, loaded.getHeight());
		// The source bitmap must still be usable after saving, so the save must not recycle it.
		assertFalse(image.isRecycled());
	}

	@Test(expected = FileNotFoundException.class)
	public void loadingANameNeverSavedThrows() throws Exception {
		start();
		LocalDataManage.loadBitmapLocalStorage("never.png", activity);
	}

	@Test
	public void missingCsvHasNoLines() {
		start();
		// A CSV name with no asset behind it gives zero lines, not an exception.
		assertEquals(0, ReadCSVclass.readCSVsLines(activity, "missing"));
	}

	@Test
	public void temporarySpriteLoadsAtItsImageSizeAndEachReleaseUnloadsIt() {
		start();
		TemporarySpriteClass temporary = new TemporarySpriteClass(activity);
		temporary.setSprite(512, "title/rogo.png");
		assertTrue(temporary.isLoaded());
		// The 512 passed in does not set the sprite's size; the asserted 400x150 is the logo
		// image's own size.
		assertEquals(400, temporary.mysp.getWidth(), 0);
		assertEquals(150, temporary.mysp.getHeight(), 0);

		KeyListenScene title = (KeyListenScene) scene();
		title.attachChild(temporary.mysp);
		temporary.release(title);
		assertFalse(temporary.isLoaded());
		// Detachment is checked only after a frame has run, so release is expected to remove the
		// sprite on a later update and then clear mysp.
		frames(0.1);
		assertNull(temporary.mysp);
		assertEquals(0, title.getChildCount());

		temporary.setSprite(512, "title/rogo.png");
		Sprite sprite = temporary.mysp;
		title.myhud.attachChild(sprite);
		// This second form of release takes the parent entity and the sprite itself; here the
		// parent is the HUD, and the sprite must end up both detached and disposed.
		temporary.release(title.myhud, sprite);
		assertFalse(temporary.isLoaded());
		assertFalse(sprite.hasParent());
		assertTrue(sprite.isDisposed());
	}

	@Test
	public void soundPoolLoadsPlaysAndReleasesItsSounds() {
		start();
		MySoundPool pool = new MySoundPool(2, activity.pd);
		pool.load(activity, new String[] {"don.ogg", "get.ogg"});
		assertNotNull(pool.afd[0]);
		assertNotNull(pool.afd[1]);
		// Beyond the afd entries for both names, the test passes only if play and release complete
		// without throwing.
		pool.play(1);
		pool.release();
	}

	@Test
	public void musicFadeEndsAtSilenceAndWhenTheMusicIsStopped() {
		start();
		TmpScene template = new TmpScene(activity);
		activity.getEngine().setScene(template);
		Music music = KeyListenScene.bgm;
		template.playBGM(true);
		// At a rate of 6, half a second is enough for the music to stop. The volume is then read
		// and must stay the same over the next half second, so the fade has to end once the music
		// is silent.
		template.fadeoutMusic(6);
		frames(0.5);
		assertFalse(music.isPlaying());
		float silent = music.getVolume();
		frames(0.5);
		assertEquals(silent, music.getVolume(), 0);

		// Restores full volume, starts a slower fade and stops the music mid-fade; the music must
		// end released, not just paused.
		music.setVolume(1);
		template.fadeoutMusic(1);
		frames(0.1);
		template.stopMusic();
		frames(0.1);
		assertTrue(music.isReleased());
	}

	@Test
	public void templateSceneRunsAndAnswersTheBackKey() {
		start();
		TmpScene template = new TmpScene(activity);
		// Clearing the scene array and appending the template makes it the only scene the activity
		// knows, so the back key acts on it rather than on the title.
		activity.getSceneArray().clear();
		activity.appendScene(template);
		activity.getEngine().setScene(template);
		frames(0.7);

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(0.1);
		assertTrue(activity.isFinishing());
	}
}
