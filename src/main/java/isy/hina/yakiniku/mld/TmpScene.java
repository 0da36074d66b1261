/*
 * Template scene with the title scene's camera setup but no content. init resets the camera
 * bounds, installs a fresh HUD, registers the scene for touches and starts a 0.6 second timer
 * whose callback does nothing. prepareSoundAndMusic loads "ready.ogg" into bgm and prints the
 * stack trace if loading throws. Touch handling only records the position and clears lastbt on
 * release or cancel. Back stops the music and finishes the game.
 */
package isy.hina.yakiniku.mld;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class TmpScene extends KeyListenScene implements IOnSceneTouchListener {

	private enum PHASE{
		WAIT,MAIN,MOVE
	};



	private PHASE phase;
	private final String fn = "menu";


	public TmpScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		init();
	}

	/**
	 * 必須メソッドそのいち
	 */

	@Override
	public void init(){
		mycam = ma.camera;
		mycam.setBounds(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT);
		mycam.setBoundsEnabled(true);
		
		// Clearing the camera HUD before setting the new one drops any elements left from the
		// previous scene.
		mycam.setHUD(null);
		myhud = new HUD();
		mycam.setHUD(myhud);
		
		
		
		this.setOnSceneTouchListener(this); //タッチ


		//タイマー
		this.registerUpdateHandler(waitTimer);


	}

	
	//必須メソッドそのに
	@Override
	public void end(){
		stopMusic();
	}
	



	@Override
	public void prepareSoundAndMusic() {
		// If creation throws, bgm keeps whatever value it had before.
		try {
			bgm = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(), getBaseActivity(), "ready.ogg");
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {

		// Only key down is handled, so the matching key up does nothing.
		if(e.getAction() == KeyEvent.ACTION_DOWN){
			switch(e.getKeyCode()){

			case KeyEvent.KEYCODE_BACK:
				stopMusic();
				getBaseActivity().GameFinish();		//MultiSceneActivity内で宣言済み。
				break;
			case KeyEvent.KEYCODE_MENU:
				break;
			default:break;
			}
		}


		return false;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

	}


	@Override
	public boolean onSceneTouchEvent(Scene pS, TouchEvent pE) {
		final float x = pE.getX();
		final float y = pE.getY();
		// The position is recorded for every touch action, including moves.
		pos = new POS(x,y);

		if(pE.getAction() == MotionEvent.ACTION_DOWN){

			
			

		}else if(pE.getAction() == MotionEvent.ACTION_UP
				|| pE.getAction() == MotionEvent.ACTION_CANCEL){

			
			// Cleared on both release and cancel.
			lastbt = null;
		}

		return false;
	}


	/**
	 * Fires once after 0.6 s; the empty callback leaves phase unset.
	 */
	public TimerHandler waitTimer = new TimerHandler(0.6f, new ITimerCallback() {
		public void onTimePassed(final TimerHandler pTimerHandler) {

			
		}
	});

	//▲テンプレ

}
