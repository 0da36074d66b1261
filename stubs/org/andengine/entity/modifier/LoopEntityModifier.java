/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifier again and again, never finishing. */
public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier modifier) {
		mModifier = modifier;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		float left = secondsElapsed;
		do {
			left -= mModifier.onUpdate(left, item);
			if (mModifier.isFinished()) {
				mModifier.reset();
			}
		} while (left > 0);
		return secondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		mModifier.reset();
	}
}
