/*
 * A button sprite with a child text label. A touch plays a short bounce, and checkTouch records
 * the button as the scene's lastbt, so that checkRelease can later confirm a press and a release
 * on the same button. The pattern set at construction fixes the label's alignment: left (0),
 * centred (1) or right (2). The offset acts as an extra margin or a vertical shift, and setText
 * reapplies the layout after each change.
 */
package isy.hina.yakiniku.mld;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BTTextSprite extends Sprite{
	
	private KeyListenScene scene;
	public Text text;
	private int pattern;
	private int offset;

	public BTTextSprite(float pX, float pY,
			ITextureRegion pTextureRegion, KeyListenScene psc, int ppattern,Font font,int poffset) {
		super(pX, pY, pTextureRegion, psc.getBaseActivity().getVertexBufferObjectManager());
		scene = psc;
		pattern = ppattern;
		offset = poffset;
		// Pattern 0, 1 and 2 create the text here; any other pattern leaves text null, so attachChild
		// and every later text call would fail.
		if (pattern == 0 || pattern == 2)
			text = scene.getTEXT_L(font,20);
		else if (pattern == 1)
			text = scene.getTEXT_C(font,20);
		attachChild(text);
	}
	public void setText(String s) {
		text.setText(s);
		// The label's width depends on the string, so the position is recomputed after every
		// change.
		setTposition();
	}
	public String getText(){
		return (String)text.getText();
	}
	public void setTposition() {
		// All three cases centre the text vertically, and pattern 1 then adds offset to y. For
		// pattern 2, a 200-wide sprite with 60-wide text and offset 5 gives x = 200 - 10 - 5 - 60
		// = 125.
		if (pattern == 0)
			text.setPosition(offset+10, getHeight()/2 - text.getHeight()/2);
		else if (pattern == 1)
			text.setPosition(getWidth()/2 - text.getWidth()/2, getHeight()/2 - text.getHeight()/2 + offset);
		else if (pattern == 2)
			text.setPosition(getWidth()-10 -offset - text.getWidth(), getHeight()/2 - text.getHeight()/2);

	}

	public void touch() {
		clearEntityModifiers();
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
		// Only a fully opaque button takes the press, so a faded one ignores touches.
		if (Col.hitcheck(scene, this) && isVisible() && getAlpha() == 1.0f) {
			touch();
			scene.lastbt = this;
			return true;
		}
		return false;
		
	}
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
