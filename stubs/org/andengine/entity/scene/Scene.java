/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

/** The root of what shows: its background, its children and the listener that takes its touches. */
public class Scene extends Entity {

	private SpriteBackground mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDownEnabled;

	public SpriteBackground getBackground() {
		return mBackground;
	}

	public void setBackground(SpriteBackground background) {
		mBackground = background;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		mOnSceneTouchListener = listener;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
		mTouchAreaBindingOnActionDownEnabled = enabled;
	}

	public boolean onSceneTouchEvent(TouchEvent touchEvent) {
		// Only the listener is asked; AndEngine tries touch areas first.
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, touchEvent);
	}
}
