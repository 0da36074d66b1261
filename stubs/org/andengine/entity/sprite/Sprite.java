/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A shape the size of its texture region. */
public class Sprite extends RectangularShape {

	private final ITextureRegion mTextureRegion;

	public Sprite(float x, float y, ITextureRegion textureRegion, VertexBufferObjectManager vbom) {
		super(x, y, textureRegion.getWidth(), textureRegion.getHeight());
		mTextureRegion = textureRegion;
	}

	public ITextureRegion getTextureRegion() {
		return mTextureRegion;
	}
}
