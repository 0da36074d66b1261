/*
 * Checks the result screen. result saves a finished game in preferences, starts the activity
 * straight into the result and waits for it to finish showing. The tests then read its private
 * fields, tap its buttons, and follow started intents and the log lines for the interstitial and
 * the ranking.
 */
package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ResultSceneTest extends GameTestBase {

	/** Starts into the result of a game that ended with the given score and cause. */
	private Scene result(int score, int cause, boolean rankInfoSeen) {
		prefs().edit().putBoolean("onGame", true).putInt("lastscene", 1).putInt("nowscore", score)
				.putInt("highscore", 3).putInt("causeGameover", cause).putBoolean("isRankInfo", rankInfoSeen).commit();
		start();
		// 125 / 60.0 is about 2.08 seconds, so the wait is 3083 ms once frames truncates it.
		frames(1.0 + 125 / 60.0);
		return scene();
	}

	/**
	 * Counts the tag's log lines that start with the message, so extra text after it still
	 * matches.
	 */
	private static int showsOf(String tag, String message) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(message)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void resultShowsCauseScoreHighScoreAndButtons() {
		Scene result = result(5, 2, false);

		assertTrue(result instanceof ResultScene);
		Text cause = field(result, "text_cause");
		assertTrue(attached(result, cause));
		assertEquals("にとりちゃんの焼いた肉を食べてしまった！", cause.getText());
		assertTrue(attached(result, field(result, "sp_cause")));
		assertTrue(((Text) field(result, "text_score")).getText().toString().contains("5枚"));
		// A score of 5 beats the saved 3, so the best score both shown and saved is 5.
		assertEquals("最高記録：5枚", ((Text) field(result, "text_highscore")).getText());
		assertEquals(5, prefs().getInt("highscore", 0));
		for (Object button : (Object[]) field(result, "bts")) {
			assertTrue(attached(result, (BTTextSprite) button));
		}
		// Entering the result shows the ad layout and raises intadc from 0 to 1.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ad).getVisibility());
		assertEquals(1, prefs().getInt("intadc", 0));
	}

	@Test
	public void fifthEntryShowsTheInterstitialAndResetsTheCount() {
		// intadc starts at 4, so this entry is the fifth: one interstitial show is logged and the
		// count goes back to 0.
		prefs().edit().putInt("intadc", 4).commit();
		result(0, 0, false);

		assertEquals(1, showsOf("InterstitialAd", "show"));
		assertEquals(0, prefs().getInt("intadc", -1));
	}

	@Test
	public void retryStartsANewGame() {
		result(2, 0, false);
		// The top row is tapped at 150, 400 and 650 across y 230 for retry, tweet and ranking; the
		// lower row at y 310 holds the series button at 150 and the title button at 400.
		tap(150, 230);
		frames(1.2);

		assertTrue(scene() instanceof MainScene);
	}

	@Test
	public void tweetSendsTheScoreAndTheCause() {
		result(7, 3, false);
		tap(400, 230);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, intent.getAction());
		String text = intent.getStringExtra(Intent.EXTRA_TEXT);
		// Score 7 appears in the shared text as 7枚, along with cause 3's phrase.
		assertTrue(text.contains("7枚"));
		assertTrue(text.contains("萃香ちゃんが焼いた肉"));
	}

	@Test
	public void firstRankingShowsTheInfoWindowThenTheRanking() {
		Scene result = result(1, 1, false);
		// With isRankInfo false, the first tap opens an info window and saves the flag. A tap
		// inside the window then shows the ranking, and a tap at 615,90 removes both the window
		// and its close button.
		tap(650, 230);

		assertTrue(attached(result, field(result, "window_rank")));
		assertTrue(prefs().getBoolean("isRankInfo", false));
		int shown = showsOf("ScoreCenter", "show");
		tap(400, 300);
		assertEquals(shown + 1, showsOf("ScoreCenter", "show"));

		tap(615, 90);
		assertFalse(attached(result, field(result, "window_rank")));
		assertFalse(attached(result, field(result, "bt_rankbatsu")));
	}

	@Test
	public void laterRankingShowsTheRankingAtOnce() {
		Scene result = result(1, 1, true);
		// With isRankInfo already true, the ranking shows at once and no window appears.
		int shown = showsOf("ScoreCenter", "show");
		tap(650, 230);

		assertFalse(attached(result, field(result, "window_rank")));
		assertEquals(shown + 1, showsOf("ScoreCenter", "show"));
	}

	@Test
	public void seriesButtonOpensItsPage() {
		result(1, 0, false);
		tap(150, 310);

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
	}

	@Test
	public void titleButtonFadesToTheTitle() {
		result(1, 0, false);
		tap(400, 310);
		frames(1.2);

		assertTrue(scene() instanceof TitleScene);
		// Leaving for the title hides the ad layout again.
		assertEquals(View.GONE, activity.findViewById(R.id.layout_ad).getVisibility());
	}
}
