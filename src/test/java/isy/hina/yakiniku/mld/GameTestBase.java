/*
 * Shared harness for the scene tests. Each test calls start to build and resume MainActivity under
 * Robolectric, then uses frames to advance the main looper so game time passes, and uses touch or
 * tap to send events to the render view. clearProcessState runs before every test and empties
 * static state so nothing carries over from one test to the next. field and attached let tests
 * read a scene's private members and check what the scene shows.
 */
package isy.hina.yakiniku.mld;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts MainActivity on an 800x480 display, runs its frames and touches its render view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestBase {

	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void clearProcessState() throws Exception {
		// Sets the static SPUtil.instance field to null by reflection, so each test reads the
		// preferences again instead of reusing an instance from an earlier test.
		Field instance = SPUtil.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// bgm is static and so is shared across tests; clearing it keeps one test's music out of
		// the next.
		KeyListenScene.bgm = null;
	}

	/** The preferences that SPUtil keeps the player data in. */
	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("shared_preference_1.0", Context.MODE_PRIVATE);
	}

	protected MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Runs the tasks already posted to the main looper, so the first scene is in place when
		// start returns.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	protected void frames(double seconds) {
		// Game time here is looper time: 0.7 seconds becomes a 700 ms idleFor, which runs every
		// task due in that span. Fractions of a millisecond are truncated, so 1/60.0 seconds gives
		// 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.renderview);
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and meta state is 0; each call builds one
		// single-pointer event.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses and releases at one point, as a tap does. */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected static boolean attached(Scene scene, IEntity entity) {
		// Checks only the scene's direct children, by identity, so an entity nested deeper or
		// attached to the HUD counts as not attached.
		for (int i = 0; i < scene.getChildCount(); i++) {
			if (scene.getChildByIndex(i) == entity) {
				return true;
			}
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// Looks only at fields declared on the owner's own class, not inherited ones, and a
			// missing name fails the test with AssertionError. The unchecked cast takes whatever
			// type the caller assigns to, so a wrong type shows up as ClassCastException at the
			// call site.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
