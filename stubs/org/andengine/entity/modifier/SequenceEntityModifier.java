/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers one after another; seconds left over by one go to the next. */
public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(IEntityModifier... modifiers) {
		mModifiers = modifiers;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		float left = secondsElapsed;
		while (mCurrent < mModifiers.length) {
			left -= mModifiers[mCurrent].onUpdate(left, item);
			if (!mModifiers[mCurrent].isFinished()) {
				break;
			}
			mCurrent++;
			if (left <= 0) {
				break;
			}
		}
		return secondsElapsed - left;
	}

	@Override
	public boolean isFinished() {
		return mCurrent >= mModifiers.length;
	}

	@Override
	public void reset() {
		mCurrent = 0;
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
