/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** An image split into columns by rows of equal tiles, numbered row by row. */
public class TiledTextureRegion implements ITiledTextureRegion {

	private final ITexture mTexture;
	private final TextureRegion[] mTiles;

	public TiledTextureRegion(ITexture texture, float x, float y, float width, float height, int columns, int rows) {
		mTexture = texture;
		mTiles = new TextureRegion[columns * rows];
		final float tileWidth = width / columns;
		final float tileHeight = height / rows;
		for (int i = 0; i < mTiles.length; i++) {
			mTiles[i] = new TextureRegion(texture, x + i % columns * tileWidth, y + i / columns * tileHeight,
					tileWidth, tileHeight);
		}
	}

	@Override
	public ITexture getTexture() {
		return mTexture;
	}

	@Override
	public ITextureRegion getTextureRegion(int tileIndex) {
		return mTiles[tileIndex];
	}

	/**
	 * Always tile 0 here; AndEngine measures the current tile.
	 */
	@Override
	public float getWidth() {
		return mTiles[0].getWidth();
	}

	@Override
	public float getHeight() {
		return mTiles[0].getHeight();
	}
}
