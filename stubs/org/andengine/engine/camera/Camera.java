/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

/** The visible area in scene coordinates, with the HUD that each frame updates. */
public class Camera {

	private final float mXMin, mYMin, mWidth, mHeight;
	private HUD mHUD;

	public Camera(float x, float y, float width, float height) {
		mXMin = x;
		mYMin = y;
		mWidth = width;
		mHeight = height;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMin() {
		return mYMin;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getCenterX() {
		return mXMin + mWidth / 2;
	}

	public float getCenterY() {
		return mYMin + mHeight / 2;
	}

	public void setHUD(HUD hud) {
		mHUD = hud;
	}

	public void onUpdate(float secondsElapsed) {
		if (mHUD != null) {
			mHUD.onUpdate(secondsElapsed);
		}
	}
}
