package isy.hina.yakiniku.mld;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: runs MainActivity for -Dstart.seconds of game time (2 by default),
 * printing the game's log as it goes, then the scene that shows and what is attached to it.
 */
public class StartGame extends GameTestBase {

	@Test
	public void run() {
		// The game's log goes to standard output.
		ShadowLog.stream = System.out;
		start();
		// For example, -Dstart.seconds=5 runs 5000 ms; a value that is not a number throws
		// NumberFormatException.
		double seconds = Double.parseDouble(System.getProperty("start.seconds", "2"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
		System.out.println("Scene: " + scene().getClass().getSimpleName());
		print(scene(), "  ");
	}

	private static void print(Entity entity, String indent) {
		for (int i = 0; i < entity.getChildCount(); i++) {
			// Every child is assumed to be an Entity.
			Entity child = (Entity) entity.getChildByIndex(i);
			String line = indent + child.getClass().getSimpleName() + " at " + child.getX() + "," + child.getY();
			if (child instanceof RectangularShape) {
				line += " size " + ((RectangularShape) child).getWidth() + "x" + ((RectangularShape) child).getHeight();
			}
			if (child instanceof Text) {
				line += " \"" + ((Text) child).getText().toString().replace("\n", "\\n") + "\"";
			}
			System.out.println(line + (child.isVisible() ? "" : " (hidden)"));
			// Depth-first: each child's own children follow it, indented two spaces more.
			print(child, indent + "  ");
		}
	}
}
