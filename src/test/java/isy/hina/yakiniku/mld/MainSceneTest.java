/*
 * Plays the game scene under test control. ready enters MainScene from the title and waits for the
 * ready sign; meat puts settled meat of a chosen owner and cook stage on a grill slot; drag sends
 * a down, move and up. Tests then start play with a tap, advance frames, or call NikuClass and
 * MainScene methods directly. They check cooking stages, which character may take which meat,
 * changes to stomach and score, the causes that end a game, and how points raise the level.
 */
package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainSceneTest extends GameTestBase {

	/**
	 * play and nikus are set only by ready, so every test must call it first.
	 */
	private MainScene play;
	private NikuClass[] nikus;

	/** Starts a game from the title and waits for the ready sign; play has not begun. */
	private MainScene ready() {
		start();
		frames(0.7);
		tap(120, 270);
		frames(1.2);
		play = (MainScene) scene();
		nikus = field(play, "nikus");
		// After 1.05 seconds the ready sign is showing, and the next tap starts play.
		frames(1.05);
		return play;
	}

	/** Puts settled meat of the owner at the tile on the slot. */
	private NikuClass meat(int slot, CHARACTER owner, int tile) {
		NikuClass nc = nikus[slot];
		nc.setNiku(owner);
		// onPosition true marks the meat as settled on its slot; a test clears it again to check
		// that unsettled meat is never taken.
		nc.onPosition = true;
		nc.sp_niku.setCurrentTileIndex(tile);
		return nc;
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/**
	 * Counts the scene's direct children drawn with the tr_batsu region, matching the region
	 * object by identity.
	 */
	private int batsuMarks() {
		Object batsu = field(play, "tr_batsu");
		int count = 0;
		for (int i = 0; i < play.getChildCount(); i++) {
			if (play.getChildByIndex(i) instanceof Sprite
					&& ((Sprite) play.getChildByIndex(i)).getTextureRegion() == batsu) {
				count++;
			}
		}
		return count;
	}

	/** A random source whose every draw is 0: the characters act at once, on the first free slot. */
	private static class Eager extends Random {
		@Override
		public int nextInt(int bound) {
			return 0;
		}
	}

	@Test
	public void wholeGameFromStartToTheResult() {
		ready();
		assertTrue(attached(play, (Sprite) field(play, "sp_ready")));
		tap(400, 240);
		frames(0.1);
		assertTrue(attached(play, (Sprite) field(play, "sp_start")));
		frames(1);
		assertFalse(attached(play, (Sprite) field(play, "sp_start")));

		// A drag from 50,360 to 120,120 must leave the player's meat on slot 0 within 0.4 seconds.
		drag(50, 360, 120, 120);
		frames(0.4);
		assertTrue(nikus[0].isParent(CHARACTER.PLAYER));
		assertTrue(nikus[0].canNikuTake());

		// Waits up to 60 seconds of game time, one second at a time, for the game to end on its
		// own.
		for (int i = 0; i < 60 && !(scene() instanceof ResultScene); i++) {
			frames(1);
		}
		assertTrue(scene() instanceof ResultScene);
		// The score post is checked through the ScoreCenter log line, built from the score saved
		// in preferences.
		String posted = "postScore isy.hina.yakiniku.mld_scoreboard1 " + prefs().getInt("nowscore", -1);
		boolean found = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ScoreCenter")) {
			found |= item.msg.equals(posted);
		}
		assertTrue(found);
	}

	@Test
	public void stomachDrainsEachFrameAndTheBarFollows() {
		ready();
		tap(400, 240);
		frames(1);

		float stomach = play.gsc.stomach;
		assertTrue(stomach < 100 && stomach > 90);
		Rectangle bar = field(play, "rect_stomach");
		// The bar width is 260 scaled by the stomach out of 100; a stomach of 95, for example,
		// gives 247.
		assertEquals(260 * stomach / 100, bar.getWidth(), 0.01);
		frames(0.1);
		assertTrue(play.gsc.stomach < stomach);
	}

	@Test
	public void releasingOverAFullSlotOrOffTheGrillShowsAnXMark() {
		ready();
		tap(400, 240);
		// Slot 0 is given CHARACTER.HINA's meat before the drag, so the drop lands on a full slot:
		// one mark, and the owner does not change.
		meat(0, CHARACTER.HINA, 0);

		drag(50, 360, 120, 120);
		assertEquals(1, batsuMarks());
		assertTrue(nikus[0].isParent(CHARACTER.HINA));

		// Dropping at 380,440 counts as off the grill and adds a second mark.
		drag(50, 360, 380, 440);
		assertEquals(2, batsuMarks());
	}

	@Test
	public void meatCooksThroughSixStagesSmokesAndBurnsAway() {
		ready();
		NikuClass nc = meat(0, CHARACTER.PLAYER, 0);
		play.ra = new Eager();
		int children = play.getChildCount();
		// Forty updates with zero elapsed time must add exactly one child to the scene.
		for (int i = 0; i < 40; i++) {
			nc.Update(0);
		}
		assertEquals(children + 1, play.getChildCount());
		// Each entry is the yakeCount at which that tile index is expected; the count is set half
		// a unit below it before an update with 0.5.
		float[] thresholds = {0, 60, 120, 180, 240, 340};
		for (int tile = 0; tile < thresholds.length; tile++) {
			nc.yakeCount = thresholds[tile] - 0.5f;
			nc.Update(0.5f);
			assertEquals(tile, nc.sp_niku.getCurrentTileIndex());
		}
		// At 399 the meat survives one more update and is gone after the next.
		nc.yakeCount = 399;
		nc.Update(0.5f);
		assertFalse(nc.isEmpty());
		nc.Update(0.5f);
		assertTrue(nc.isEmpty());
	}

	@Test
	public void eachCharacterTakesOnlyTheCookedMeatItsRulesAllow() {
		ready();
		meat(0, CHARACTER.PLAYER, 4);
		meat(1, CHARACTER.HINA, 5);
		meat(2, CHARACTER.NITORI, 4);
		meat(3, CHARACTER.SUIKA, 5);
		meat(4, CHARACTER.HINA, 3);
		// Slot 5 holds cooked meat that is not settled, and no taker may pick it.
		meat(5, CHARACTER.SUIKA, 4).onPosition = false;

		// With these slots, HINA takes only its own tile-5 meat on slot 1, not its tile-3 meat on
		// slot 4. NITORI takes the tile-4 meat of PLAYER and NITORI, and SUIKA takes those plus
		// its own tile-5 meat.
		assertEquals(Set.of(1), takes(CHARACTER.HINA));
		assertEquals(Set.of(0, 2), takes(CHARACTER.NITORI));
		assertEquals(Set.of(0, 2, 3), takes(CHARACTER.SUIKA));

		// Disposing slot 1 removes HINA's only choice, so isCooked turns false for HINA while
		// NITORI still has meat to take.
		nikus[1].dispose = true;
		nikus[1].Update(0);
		assertFalse(play.isCooked(CHARACTER.HINA));
		assertTrue(play.isCooked(CHARACTER.NITORI));
	}

	private Set<Integer> takes(CHARACTER taker) {
		assertTrue(play.isCooked(taker));
		Set<Integer> slots = new HashSet<Integer>();
		// The results of fifty calls are gathered into a set, so every allowed slot must come up
		// and no other slot may.
		for (int i = 0; i < 50; i++) {
			slots.add(play.getCookedNiku(taker));
		}
		return slots;
	}

	@Test
	public void takingMeatFeedsHurtsOrScoresByOwnerAndTile() {
		ready();
		// Stomach change for each tile when the player eats: raw meat lowers it, with tile 0
		// taking 50 down to 30, while tile 4 raises it to 65.
		float[] ownChange = {-20, -15, -10, 5, 15, 8};
		for (int tile = 0; tile < 6; tile++) {
			play.gsc.stomach = 50;
			play.foodMove(meat(tile, CHARACTER.PLAYER, tile), CHARACTER.PLAYER);
			frames(0.6);
			assertEquals(50 + ownChange[tile], play.gsc.stomach, 0.001);
		}
		assertEquals(0, play.gsc.point);

		// Eating HINA's meat changes the stomach exactly as the player's own meat does, and scores
		// one point only at tiles 4 and 5.
		int[] hinaPoints = {0, 0, 0, 0, 1, 1};
		for (int tile = 0; tile < 6; tile++) {
			play.gsc.stomach = 50;
			play.gsc.point = 0;
			// Slots 6 to 11 are used, so this loop never reuses a slot from the first loop.
			play.foodMove(meat(6 + tile, CHARACTER.HINA, tile), CHARACTER.PLAYER);
			frames(0.8);
			assertEquals(50 + ownChange[tile], play.gsc.stomach, 0.001);
			assertEquals(hinaPoints[tile], play.gsc.point);
		}
	}

	@Test
	public void takingNitorisOrSuikasMeatEndsTheGameAndTheFirstCauseIsKept() {
		ready();
		play.foodMove(meat(0, CHARACTER.NITORI, 4), CHARACTER.PLAYER);
		// Taking NITORI's meat sets cause 2 and marks NITORI's entry in stopped.
		assertEquals(2, activity.pd.causeGameover);
		assertTrue(((boolean[]) field(play, "stopped"))[CHARACTER.NITORI.ordinal()]);

		play.foodMove(meat(1, CHARACTER.SUIKA, 4), CHARACTER.PLAYER);
		// A second losing take followed by setPreGameover must not overwrite the first cause,
		// though SUIKA is still marked as stopped.
		play.setPreGameover(0);
		assertEquals(2, activity.pd.causeGameover);
		assertTrue(((boolean[]) field(play, "stopped"))[CHARACTER.SUIKA.ordinal()]);
	}

	@Test
	public void suikasMeatEndsTheGameWithItsOwnCause() {
		ready();
		play.foodMove(meat(0, CHARACTER.SUIKA, 4), CHARACTER.PLAYER);
		assertEquals(3, activity.pd.causeGameover);
	}

	@Test
	public void charactersPlaceMeatAndALateArrivalGetsAnXMark() {
		ready();
		play.ra = new Eager();
		tap(400, 240);
		int marks = 0;
		// Steps one frame of 16 ms at a time, up to 240 frames (under four seconds), and stops at
		// the first mark.
		for (int i = 0; i < 240 && marks == 0; i++) {
			frames(1 / 60.0);
			marks = batsuMarks();
		}
		assertTrue(nikus[0].isParent(CHARACTER.HINA));
		assertTrue(marks > 0);
	}

	@Test
	public void hinaEatingHerCookedMeatEndsTheGame() {
		ready();
		play.ra = new Eager();
		// With slot 3 holding HINA's meat well cooked and every draw 0, the meat is eaten within
		// four seconds and the game ends with cause 1.
		meat(3, CHARACTER.HINA, 4).yakeCount = 250;
		tap(400, 240);
		frames(4);

		assertTrue(nikus[3].isEmpty());
		assertEquals(1, activity.pd.causeGameover);
	}

	@Test
	public void emptyStomachEndsTheGameAndATapAfter60FramesOpensTheResult() {
		ready();
		tap(400, 240);
		// A near-zero stomach empties within 0.1 seconds, and cause 0 records the empty stomach as
		// the reason.
		play.gsc.stomach = 0.01f;
		frames(0.1);
		assertEquals(0, activity.pd.causeGameover);
		frames(1.1);
		assertTrue(attached(play, (Sprite) field(play, "sp_gameover")));

		// A tap 0.6 seconds after game over is ignored; once about a second (60 frames) has
		// passed, the next tap opens the result.
		tap(400, 240);
		frames(0.6);
		assertSame(play, scene());
		frames(0.5);
		tap(400, 240);
		frames(0.6);
		assertTrue(scene() instanceof ResultScene);
	}

	@Test
	public void pointsRaiseTheLevelAndSpeedUpGaugeHeatAndTongs() {
		ready();
		// Each point total and the level it gives: 4 reaches level 1, 10 level 2, 20 level 3 and
		// 35 level 4, while one point less stays below.
		int[] points = {0, 3, 4, 9, 10, 19, 20, 34, 35};
		int[] levels = {0, 0, 1, 1, 2, 2, 3, 3, 4};
		float lastStomach = 0, lastHeat = 0, lastTong = 10;
		for (int i = 0; i < points.length; i++) {
			play.gsc.point = points[i];
			assertEquals(levels[i], play.getLv());
			assertTrue(play.getToLevelStomach() >= lastStomach);
			assertTrue(play.getToLevelHeat() >= lastHeat);
			assertTrue(play.getToLevelTongSpeed() <= lastTong);
			lastStomach = play.getToLevelStomach();
			lastHeat = play.getToLevelHeat();
			lastTong = play.getToLevelTongSpeed();
		}
		// At level 4 the rates are 0.125 for stomach, 1.3 for heat and 0.7 for tong speed; no step
		// lowers stomach or heat or raises tong speed.
		assertEquals(0.125f, lastStomach, 0);
		assertEquals(1.3f, lastHeat, 0);
		assertEquals(0.7f, lastTong, 0);
	}
}
