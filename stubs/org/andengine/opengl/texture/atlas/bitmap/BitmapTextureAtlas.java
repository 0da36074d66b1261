/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

/** A texture of a fixed size that holds the images placed in it. */
public class BitmapTextureAtlas implements ITexture {

	private final int mWidth, mHeight;
	private final ArrayList<String> mSources = new ArrayList<String>();
	private boolean mLoadedToHardware;

	public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions options) {
		mWidth = width;
		mHeight = height;
	}

	void addTextureAtlasSource(String assetPath, int x, int y, int width, int height) {
		if (x < 0 || y < 0 || x + width > mWidth || y + height > mHeight) {
			throw new IllegalArgumentException(assetPath + " exceeds the bounds of the texture");
		}
		mSources.add(assetPath);
	}

	public void clearTextureAtlasSources() {
		mSources.clear();
	}

	/**
	 * Marks loaded at once; AndEngine only queues the upload for the GL thread.
	 */
	@Override
	public void load() {
		mLoadedToHardware = true;
	}

	@Override
	public void unload() {
		mLoadedToHardware = false;
	}

	@Override
	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}
}
