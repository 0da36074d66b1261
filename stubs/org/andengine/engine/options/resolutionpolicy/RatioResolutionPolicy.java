/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.engine.options.resolutionpolicy;

/** Keeps the camera's aspect ratio on any screen; the stand-in draws nothing, so it only holds it. */
public class RatioResolutionPolicy {

	private final float mRatio;

	public RatioResolutionPolicy(float width, float height) {
		mRatio = width / height;
	}
}
