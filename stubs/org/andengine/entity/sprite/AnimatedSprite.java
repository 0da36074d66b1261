/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite one tile in size that shows the tile of its current index. */
public class AnimatedSprite extends Sprite {

	private int mCurrentTileIndex;

	public AnimatedSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region, vbom);
	}

	public ITiledTextureRegion getTiledTextureRegion() {
		return (ITiledTextureRegion) getTextureRegion();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int index) {
		mCurrentTileIndex = index;
	}
}
