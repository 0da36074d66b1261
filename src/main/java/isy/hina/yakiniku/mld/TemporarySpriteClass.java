/*
 * Loads one image asset into its own square texture atlas and wraps it in a sprite for the
 * activity. setSprite must run before either release method. Both release methods unload the
 * atlas, and isLoaded reports whether the atlas is still held.
 */
package isy.hina.yakiniku.mld;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class TemporarySpriteClass {

	/**
	 * 一時的に使用するスプライトです。
	 */

	public Sprite mysp;
	private MultiSceneActivity ma;
	private BitmapTextureAtlas bta;
	private TextureRegion tr;



	public TemporarySpriteClass(MultiSceneActivity pma){
		ma = pma;
	}

	/**
	 * size is both the width and the height of the atlas, and the image is placed at 0,0, so it
	 * must fit within size by size pixels.
	 */
	public void setSprite(int size,String filename){
		bta =
				new BitmapTextureAtlas(ma.getTextureManager(), 
						size, size, TextureOptions.BILINEAR);

		tr =
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						bta, ma, filename, 0, 0);

		bta.load();

		mysp = new Sprite(0, 0,tr,ma.getVertexBufferObjectManager());
	}

	/**
	 * Sprite teardown is posted to the update thread, while the atlas is unloaded right away on
	 * the calling thread.
	 */
	public void release(KeyListenScene sc){
		sc.ma.runOnUpdateThread(new Runnable(){
			@Override
			public void run() {
				mysp.clearEntityModifiers();
				mysp.detachChildren();
				mysp.detachSelf();
				mysp.dispose();
				mysp = null;
			}
		});
		bta.unload();
		bta.clearTextureAtlasSources();
		bta = null;
		tr = null;
	}

	/**
	 * This overload detaches and disposes the sprite passed in rather than mysp, and mysp stays
	 * set.
	 */
	public void release(HUD hud,Sprite sprite){
		hud.detachChild(sprite);
		sprite.dispose();
		bta.unload();
		bta.clearTextureAtlasSources();
		bta = null;
		tr = null;
	}
	
	/**
	 * True from setSprite until either release method runs.
	 */
	public boolean isLoaded(){
		return (bta!=null);
	}

}
