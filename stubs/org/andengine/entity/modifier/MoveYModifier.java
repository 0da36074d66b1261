/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveYModifier extends EntityModifier {

	private final float mFromY, mToY;

	public MoveYModifier(float duration, float fromY, float toY, IEaseFunction easeFunction) {
		super(duration, null, easeFunction);
		mFromY = fromY;
		mToY = toY;
	}

	@Override
	protected void onApply(IEntity item, float percentage) {
		((Entity) item).setY(mFromY + (mToY - mFromY) * percentage);
	}
}
