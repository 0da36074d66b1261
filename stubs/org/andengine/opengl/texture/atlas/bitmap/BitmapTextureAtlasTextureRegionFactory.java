/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Places an asset image in an atlas and gives its region, taking the image's size from the asset. */
public class BitmapTextureAtlasTextureRegionFactory {

	/**
	 * The path is used as given; AndEngine prefixes the factory's asset base path.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
			int x, int y) {
		final BitmapFactory.Options bounds = readBounds(context, assetPath);
		atlas.addTextureAtlasSource(assetPath, x, y, bounds.outWidth, bounds.outHeight);
		return new TextureRegion(atlas, x, y, bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context,
			String assetPath, int x, int y, int tileColumns, int tileRows) {
		final BitmapFactory.Options bounds = readBounds(context, assetPath);
		atlas.addTextureAtlasSource(assetPath, x, y, bounds.outWidth, bounds.outHeight);
		return new TiledTextureRegion(atlas, x, y, bounds.outWidth, bounds.outHeight, tileColumns, tileRows);
	}

	private static BitmapFactory.Options readBounds(Context context, String assetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading bitmap " + assetPath, e);
		}
		return options;
	}
}
