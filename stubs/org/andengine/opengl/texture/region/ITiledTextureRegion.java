/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.opengl.texture.region;

/** A region cut into tiles; its width and height are one tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
	ITextureRegion getTextureRegion(int tileIndex);
}
