/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Runs its modifiers together; it finishes when all have. */
public class ParallelEntityModifier implements IEntityModifier {

	private final IEntityModifier[] mModifiers;

	public ParallelEntityModifier(IEntityModifier... modifiers) {
		mModifiers = modifiers;
	}

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		float used = 0;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(secondsElapsed, item));
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
