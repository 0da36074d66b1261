/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

public class AlphaModifier extends EntityModifier {

	private final float mFrom, mTo;

	public AlphaModifier(float duration, float from, float to) {
		this(duration, from, to, null);
	}

	public AlphaModifier(float duration, float from, float to, IEntityModifierListener listener) {
		super(duration, listener, null);
		mFrom = from;
		mTo = to;
	}

	@Override
	protected void onApply(IEntity item, float percentage) {
		((Entity) item).setAlpha(mFrom + (mTo - mFrom) * percentage);
	}
}
