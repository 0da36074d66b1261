package isy.hina.yakiniku.mld;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.junit.Test;

public class TitleSceneTest extends GameTestBase {

	@Test
	public void titleShowsItsButtonsAfterTheWait() {
		start();
		Scene title = scene();
		assertTrue(title instanceof TitleScene);
		assertFalse(attached(title, field(title, "bt_play")));

		frames(0.6);

		assertNotNull(title.getBackground());
		assertTrue(attached(title, field(title, "bt_play")));
		assertTrue(attached(title, field(title, "bt_howto")));
		assertTrue(attached(title, field(title, "bt_isy")));
		assertTrue(attached(title, field(title, "sp_rogo")));
	}
}
