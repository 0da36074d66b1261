/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {

	private final float mFrom, mTo;

	public ScaleModifier(float duration, float from, float to) {
		this(duration, from, to, null, null);
	}

	public ScaleModifier(float duration, float from, float to, IEaseFunction easeFunction) {
		this(duration, from, to, null, easeFunction);
	}

	public ScaleModifier(float duration, float from, float to, IEntityModifierListener listener,
			IEaseFunction easeFunction) {
		super(duration, listener, easeFunction);
		mFrom = from;
		mTo = to;
	}

	@Override
	protected void onApply(IEntity item, float percentage) {
		item.setScale(mFrom + (mTo - mFrom) * percentage);
	}
}
