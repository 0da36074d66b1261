/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float secondsElapsed, float duration);
}
