package isy.hina.yakiniku.mld;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * 画像リソース管理クラスです。
 * Loads each asset image (a path like "title/rogo.png") into an atlas of its own size once and
 * keeps its texture region until resetAllTexture, handing out new sprites and buttons on it.
 */
public class ResourceUtil {

	/**
	 * One instance per process; getInstance swaps it whenever a different activity asks.
	 */
	private static ResourceUtil self;
	private final MultiSceneActivity ma;
	/**
	 * Keyed by path alone. The first request for a path decides whether it is plain or tiled, and
	 * its grid. Later columns and rows for that path are ignored.
	 */
	private final HashMap<String, ITextureRegion> regionPool = new HashMap<String, ITextureRegion>();
	private final ArrayList<BitmapTextureAtlas> atlasPool = new ArrayList<BitmapTextureAtlas>();

	private ResourceUtil(MultiSceneActivity pma) {
		ma = pma;
	}

	/**
	 * One instance per activity; a new activity gets a fresh one.
	 */
	public static synchronized ResourceUtil getInstance(MultiSceneActivity pma) {
		// Compared by identity, so a recreated activity starts with empty pools instead of the
		// previous activity's regions.
		if (self == null || self.ma != pma) {
			self = new ResourceUtil(pma);
		}
		return self;
	}

	/**
	 * columns 0 gives a plain region, otherwise one cut into columns x rows tiles.
	 */
	private ITextureRegion getRegion(String path, int columns, int rows) {
		ITextureRegion region = regionPool.get(path);
		if (region == null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Reads only the image's width and height, with no pixels, so the atlas fits the image
			// exactly. For example, a 400x150 image gets a 400x150 atlas.
			options.inJustDecodeBounds = true;
			try (InputStream in = ma.getAssets().open(path)) {
				BitmapFactory.decodeStream(in, null, options);
			} catch (IOException e) {
				// A missing or unreadable asset fails at once, with the IOException as the cause.
				throw new IllegalArgumentException("No image " + path, e);
			}
			BitmapTextureAtlas atlas = new BitmapTextureAtlas(ma.getTextureManager(),
					options.outWidth, options.outHeight, TextureOptions.BILINEAR);
			if (columns == 0) {
				region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, ma, path, 0, 0);
			} else {
				region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, ma, path, 0, 0, columns, rows);
			}
			regionPool.put(path, region);
			atlasPool.add(atlas);
		}
		// A texture unloaded by resetAllTexturePause is loaded again when it is used.
		region.getTexture().load();
		return region;
	}

	public Sprite getSprite(String path) {
		return new Sprite(0, 0, getRegion(path, 0, 0), ma.getVertexBufferObjectManager());
	}

	public AnimatedSprite getAnimatedSprite(String path, int columns, int rows) {
		// The cast holds only when this path was first loaded with columns other than 0.
		return new AnimatedSprite(0, 0, (ITiledTextureRegion) getRegion(path, columns, rows),
				ma.getVertexBufferObjectManager());
	}

	public BTsprite getBTsp(String path, KeyListenScene scene) {
		return new BTsprite(0, 0, getRegion(path, 0, 0), scene);
	}

	public BTanisp getBTanisp(String path, int columns, int rows, KeyListenScene scene) {
		return new BTanisp(0, 0, (ITiledTextureRegion) getRegion(path, columns, rows), scene);
	}

	/**
	 * maxChar and maxLine go to BTTextSprite's pattern (1: centred) and offset.
	 */
	public BTTextSprite getBTTextsp(String path, KeyListenScene scene, int maxChar, Font font, int maxLine) {
		return new BTTextSprite(0, 0, getRegion(path, 0, 0), scene, maxChar, font, maxLine);
	}

	/**
	 * Unloads every texture and forgets every region, before a new scene loads its own.
	 */
	public void resetAllTexture() {
		for (BitmapTextureAtlas atlas : atlasPool) {
			atlas.unload();
			// Unloading alone would keep the sources; clearing them leaves nothing behind for the
			// dropped atlas.
			atlas.clearTextureAtlasSources();
		}
		atlasPool.clear();
		regionPool.clear();
	}

	/**
	 * Unloads every texture while the game is paused; the regions stay for the running scene.
	 */
	public void resetAllTexturePause() {
		// Both pools are kept, so getRegion finds each region again and loads its texture.
		for (BitmapTextureAtlas atlas : atlasPool) {
			atlas.unload();
		}
	}
}
