/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends EntityModifier {

	public DelayModifier(float duration) {
		this(duration, null);
	}

	public DelayModifier(float duration, IEntityModifierListener listener) {
		super(duration, listener, null);
	}

	@Override
	protected void onApply(IEntity item, float percentage) {
	}
}
