/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/** Moves from (fromX, fromY) to (toX, toY). */
public class MoveModifier extends EntityModifier {

	private final float mFromX, mToX, mFromY, mToY;

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) {
		this(duration, fromX, toX, fromY, toY, null);
	}

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY,
			IEntityModifierListener listener) {
		super(duration, listener, null);
		mFromX = fromX;
		mToX = toX;
		mFromY = fromY;
		mToY = toY;
	}

	@Override
	protected void onApply(IEntity item, float percentage) {
		((Entity) item).setPosition(mFromX + (mToX - mFromX) * percentage, mFromY + (mToY - mFromY) * percentage);
	}
}
