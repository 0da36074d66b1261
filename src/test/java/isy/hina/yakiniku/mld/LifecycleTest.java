/*
 * Checks which scene a fresh start shows from saved preferences, and what pausing and resuming the
 * activity does to saved data, textures, music and the title's logo.
 */
package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

/** Starting again with saved data, and pausing and resuming the game. */
public class LifecycleTest extends GameTestBase {

	@Test
	public void aGameThatEndedOnTheResultStartsThereWithItsScoreAndCause() {
		// With onGame set, lastscene 1 reopens the result; nowscore is loaded back, and cause 1
		// selects the asserted cause text.
		prefs().edit().putBoolean("onGame", true).putInt("lastscene", 1).putInt("nowscore", 9)
				.putInt("causeGameover", 1).commit();
		start();
		Scene result = scene();

		assertTrue(result instanceof ResultScene);
		assertEquals(9, activity.pd.nowscore);
		assertEquals("雛ちゃんが肉にありついてしまった！", ((Text) field(result, "text_cause")).getText());
	}

	@Test
	public void aGameLeftElsewhereStartsAtTheTitle() {
		// lastscene 2 falls back to the title even though a game was marked in progress.
		prefs().edit().putBoolean("onGame", true).putInt("lastscene", 2).commit();
		start();

		assertTrue(scene() instanceof TitleScene);
	}

	@Test
	public void pauseSavesStopsTexturesMusicAndFramesAndResumeGoesOn() throws Exception {
		start();
		Scene title = scene();
		Sprite logo = field(title, "sp_rogo");
		activity.pd.highscore = 12;
		// A real Music object is put in bgm so that pause has something to release; after the
		// pause, bgm must be null.
		Music music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "ready.ogg");
		KeyListenScene.bgm = music;

		controller.pause();
		assertEquals(12, prefs().getInt("highscore", 0));
		assertFalse(logo.getTextureRegion().getTexture().isLoadedToHardware());
		assertTrue(music.isReleased());
		assertNull(KeyListenScene.bgm);
		// The logo leaves the title only once frames run after the pause, and it is back within
		// 0.7 seconds of resume.
		frames(1);
		assertFalse(attached(title, logo));

		Music next = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "ready.ogg");
		// The replacement music is paused before resume, so it can only be playing afterwards if
		// resume started it.
		next.pause();
		KeyListenScene.bgm = next;
		controller.resume();
		assertTrue(next.isPlaying());
		frames(0.7);
		assertTrue(attached(title, logo));
	}
}
