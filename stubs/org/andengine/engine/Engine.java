/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A started engine runs a frame on the main thread's Looper every 1/60 s: queued update-thread
 * runnables, then the scene and the camera's HUD with the elapsed seconds. Touches on the render
 * view are turned into camera coordinates and given to the scene.
 */
public class Engine implements Runnable, View.OnTouchListener {

	private static final long FRAME_MILLIS = 1000 / 60;

	private final Camera mCamera;
	/**
	 * Every frame runs on the main thread through this Handler. AndEngine instead updates on its
	 * own update thread and draws on the GL thread, so anything passed to runOnUpdateThread here
	 * shares the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	public Engine(EngineOptions options) {
		mCamera = options.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}

	public synchronized void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	}

	public synchronized void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - mLastTick) / 1000f;
		mLastTick = now;
		onUpdate(secondsElapsed);
		if (mRunning) {
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	}

	public void onUpdate(float secondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (Runnable runnable : runnables) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		mCamera.onUpdate(secondsElapsed);
	}

	public void runOnUpdateThread(Runnable runnable) {
		mUpdateThreadRunnables.add(runnable);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (mScene == null || view.getWidth() == 0 || view.getHeight() == 0) {
			return false;
		}
		final float x = mCamera.getXMin() + event.getX() * mCamera.getWidth() / view.getWidth();
		final float y = mCamera.getYMin() + event.getY() * mCamera.getHeight() / view.getHeight();
		mScene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
		return true;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	/**
	 * This always returns a manager, whatever the audio options say. AndEngine throws here unless
	 * sound was enabled in the EngineOptions.
	 */
	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
