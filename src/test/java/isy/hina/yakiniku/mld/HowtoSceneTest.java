/*
 * Drives the rules screen. rules reaches it from the title through the rules button and waits out
 * the fades; each test then taps topic buttons or the back button and checks what the scene shows.
 */
package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class HowtoSceneTest extends GameTestBase {

	private HowtoScene rules() {
		start();
		frames(0.7);
		tap(160, 350);
		frames(1.2);
		frames(0.7);
		return (HowtoScene) scene();
	}

	@Test
	public void eachTopicOpensItsTextAndATapClosesIt() {
		HowtoScene rules = rules();
		// For each topic, names the private sprite field expected to show with its text; null
		// marks topics that show text only.
		String[] pictures = {null, "sp_tray", null, "sp_niku", "sp_gage", null, null, null};
		for (int i = 0; i < 8; i++) {
			// The taps follow a grid of two columns 350 apart and four rows 80 apart. Topic 5, for
			// example, is column 1, row 2, so it is tapped at 575,330.
			tap(75 + i % 2 * 350 + 150, 140 + i / 2 * 80 + 30);
			Text info = field(rules, "text_info");
			assertTrue(attached(rules, info));
			assertEquals(rules.getHowto(i), info.getText());
			if (pictures[i] != null) {
				assertTrue(attached(rules, (Sprite) field(rules, pictures[i])));
			}

			// A tap near the bottom edge closes the open topic and its picture.
			tap(400, 460);
			assertFalse(attached(rules, info));
			if (pictures[i] != null) {
				assertFalse(attached(rules, (Sprite) field(rules, pictures[i])));
			}
		}
	}

	@Test
	public void backButtonFadesToTheTitle() {
		rules();
		tap(120, 50);
		frames(0.7);

		Scene title = scene();
		assertTrue(title instanceof TitleScene);
	}
}
