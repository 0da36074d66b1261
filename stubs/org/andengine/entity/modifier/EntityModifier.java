/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * A modifier over a span of seconds: on its first update it starts (onStart, then the listener's
 * onModifierStarted), each update applies the eased share of the span that has passed, and at the
 * end of the span it finishes (the listener's onModifierFinished).
 */
public abstract class EntityModifier implements IEntityModifier {

	private final float mDuration;
	private final IEntityModifierListener mListener;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted, mFinished;

	protected EntityModifier(float duration, IEntityModifierListener listener, IEaseFunction easeFunction) {
		mDuration = duration;
		mListener = listener;
		mEaseFunction = easeFunction;
	}

	protected void onStart(IEntity item) {
	}

	protected abstract void onApply(IEntity item, float percentage);

	@Override
	public float onUpdate(float secondsElapsed, IEntity item) {
		if (mFinished) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			onStart(item);
			if (mListener != null) {
				mListener.onModifierStarted(this, item);
			}
		}
		final float used = Math.min(secondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed = used < secondsElapsed ? mDuration : mSecondsElapsed + used;
		final boolean done = mSecondsElapsed >= mDuration;
		onApply(item, done ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration
				: mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		if (done) {
			mFinished = true;
			if (mListener != null) {
				mListener.onModifierFinished(this, item);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
