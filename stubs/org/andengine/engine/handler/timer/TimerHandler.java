/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.engine.handler.timer;

/** Calls back once the seconds have passed; with auto-reset, again after every such span. */
public class TimerHandler {

	private final float mTimerSeconds;
	private final boolean mAutoReset;
	private final ITimerCallback mCallback;
	private float mSecondsElapsed;
	private boolean mTimerCallbackTriggered;

	public TimerHandler(float timerSeconds, ITimerCallback callback) {
		this(timerSeconds, false, callback);
	}

	public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
		mTimerSeconds = timerSeconds;
		mAutoReset = autoReset;
		mCallback = callback;
	}

	public void onUpdate(float secondsElapsed) {
		if (mAutoReset) {
			mSecondsElapsed += secondsElapsed;
			while (mSecondsElapsed >= mTimerSeconds) {
				mSecondsElapsed -= mTimerSeconds;
				mCallback.onTimePassed(this);
			}
		} else if (!mTimerCallbackTriggered) {
			mSecondsElapsed += secondsElapsed;
			if (mSecondsElapsed >= mTimerSeconds) {
				mTimerCallbackTriggered = true;
				mCallback.onTimePassed(this);
			}
		}
	}
}
