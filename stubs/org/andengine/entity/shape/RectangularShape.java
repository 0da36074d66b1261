/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;

public class RectangularShape extends Entity {

	protected float mWidth, mHeight;

	public RectangularShape(float x, float y, float width, float height) {
		super(x, y);
		mWidth = width;
		mHeight = height;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float width) {
		mWidth = width;
	}

	public void setHeight(float height) {
		mHeight = height;
	}
}
