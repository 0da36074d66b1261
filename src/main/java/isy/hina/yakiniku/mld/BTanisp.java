/*
 * Animated-sprite form of the touch buttons. A touch restarts a 0.2-second scale from 0.8 to full
 * size, checkTouch marks the button as the scene's lastbt, and checkRelease succeeds only over the
 * button that lastbt names.
 */
package isy.hina.yakiniku.mld;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class BTanisp extends AnimatedSprite{
	
	private KeyListenScene scene;

	public BTanisp(float pX, float pY,ITiledTextureRegion pTiledTextureRegion, KeyListenScene psc) {
		super(pX, pY, pTiledTextureRegion, psc.getBaseActivity().getVertexBufferObjectManager());
		scene = psc;
	}
	public void touch() {
		clearEntityModifiers();
		this.registerEntityModifier(new ScaleModifier(0.2f, 0.8f, 1f));
	}
	public void scReset() {
		this.clearEntityModifiers();
		this.reset();
	}

	/**
	 * Ignores alpha and leaves lastbt unchanged, so a press found this way never satisfies
	 * checkRelease by itself.
	 */
	public boolean checkOneTouch() {
		if (Col.hitcheck(scene, this) && isVisible()) {
			touch();
			return true;
		}
		return false;
		
	}

	public boolean checkTouch() {
		if (Col.hitcheck(scene, this) && isVisible() && getAlpha() == 1.0f) {
			touch();
			scene.lastbt = this;
			return true;
		}
		return false;
		
	}

	
	public boolean checkRelease() {
		if (Col.hitcheck(scene, this)&&scene.lastbt==this)
			return true;
		return false;
		
	}

}
