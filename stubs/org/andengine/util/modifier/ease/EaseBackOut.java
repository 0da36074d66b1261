/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {

	private static final float OVERSHOOT = 1.70158f;
	private static final EaseBackOut INSTANCE = new EaseBackOut();

	public static EaseBackOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float secondsElapsed, float duration) {
		final float p = secondsElapsed / duration - 1;
		return p * p * ((OVERSHOOT + 1) * p + OVERSHOOT) + 1;
	}
}
