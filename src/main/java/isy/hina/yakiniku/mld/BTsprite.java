/*
 * Plain sprite button with the same press bounce as the other buttons, and the same press-release
 * pairing through the scene's lastbt.
 */
package isy.hina.yakiniku.mld;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BTsprite extends Sprite{
	
	private KeyListenScene scene;

	public BTsprite(float pX, float pY,
			ITextureRegion pTextureRegion, KeyListenScene psc) {
		super(pX, pY, pTextureRegion, psc.getBaseActivity().getVertexBufferObjectManager());
		scene = psc;
	}
	public void touch() {
		clearEntityModifiers();
		// Clearing first means a second touch mid-animation restarts the bounce from 0.8 instead
		// of stacking modifiers.
		this.registerEntityModifier(new ScaleModifier(0.2f, 0.8f, 1f));
	}
	public void scReset() {
		this.clearEntityModifiers();
		this.reset();		
	}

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
	/**
	 * For a button attached to ent, ent's position is added to the button's own, so the test uses
	 * the button's place within its parent.
	 */
	public boolean checkTouch(IEntity ent) {
		if (Col.hitcheck_parent(scene, this,ent) && isVisible() && getAlpha() == 1.0f) {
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
	public boolean checkRelease(IEntity ent) {
		if (Col.hitcheck_parent(scene, this,ent)&&scene.lastbt==this)
			return true;
		return false;
		
	}
}
