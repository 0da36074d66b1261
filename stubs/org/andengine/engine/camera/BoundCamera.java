/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.engine.camera;

/** A camera whose centre may be kept inside bounds; the game never moves it. */
public class BoundCamera extends Camera {

	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;
	private boolean mBoundsEnabled;

	public BoundCamera(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	/**
	 * Stored only; nothing clamps the centre.
	 */
	public void setBounds(float xMin, float yMin, float xMax, float yMax) {
		mBoundsXMin = xMin;
		mBoundsYMin = yMin;
		mBoundsXMax = xMax;
		mBoundsYMax = yMax;
	}

	public void setBoundsEnabled(boolean enabled) {
		mBoundsEnabled = enabled;
	}
}
