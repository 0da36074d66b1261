/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Makes fonts from a typeface in the assets; a missing file throws. */
public class FontFactory {

	public static Font createFromAsset(FontManager fontManager, ITexture texture, AssetManager assets,
			String assetPath, float size, boolean antiAlias, int color) {
		return new Font(texture, Typeface.createFromAsset(assets, assetPath), size, antiAlias, color);
	}

	/**
	 * Stroke width and color are ignored; AndEngine returns a StrokeFont here.
	 */
	public static Font createStrokeFromAsset(FontManager fontManager, ITexture texture, AssetManager assets,
			String assetPath, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor) {
		return createFromAsset(fontManager, texture, assets, assetPath, size, antiAlias, color);
	}
}
