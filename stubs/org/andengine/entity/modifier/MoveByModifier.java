/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;

/** Moves by (x, y) from wherever the entity is, adding each update's share. */
public class MoveByModifier extends EntityModifier {

	private final float mX, mY;
	private float mLastPercentage;

	public MoveByModifier(float duration, float x, float y) {
		super(duration, null, null);
		mX = x;
		mY = y;
	}

	@Override
	protected void onStart(IEntity item) {
		mLastPercentage = 0;
	}

	@Override
	protected void onApply(IEntity item, float percentage) {
		final float step = percentage - mLastPercentage;
		mLastPercentage = percentage;
		((Entity) item).setPosition(item.getX() + mX * step, item.getY() + mY * step);
	}
}
