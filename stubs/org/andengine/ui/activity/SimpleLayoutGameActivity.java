/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Creates the engine from onCreateEngineOptions, sets the layout and joins its RenderSurfaceView to
 * the engine, then creates the game: resources, scene, onGameCreated. Resume starts the engine's
 * frames, pause stops them.
 */
public abstract class SimpleLayoutGameActivity extends Activity {

	protected Engine mEngine;
	private boolean mGameCreated;

	public abstract EngineOptions onCreateEngineOptions();
	protected abstract void onCreateResources();
	protected abstract Scene onCreateScene();
	protected abstract int getLayoutID();
	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(mEngine);
		// This stub makes the resources and scene at once inside onCreate, unlike AndEngine, which
		// creates the game only after its render surface has been created.
		onCreateResources();
		mEngine.setScene(onCreateScene());
		mGameCreated = true;
		onGameCreated();
	}

	public void onGameCreated() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeGame();
	}

	public synchronized void onResumeGame() {
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onPauseGame();
	}

	public synchronized void onPauseGame() {
		mEngine.stop();
	}

	public boolean isGameLoaded() {
		return mGameCreated;
	}

	public Engine getEngine() {
		return mEngine;
	}

	public void runOnUpdateThread(Runnable runnable) {
		mEngine.runOnUpdateThread(runnable);
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public SoundManager getSoundManager() {
		return mEngine.getSoundManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}
}
