/*
 * Title screen scene. init builds the buttons and logo, and a 0.6 second timer later sets the
 * background and attaches them. phase gates touch handling: it is unset until the timer fires,
 * MAIN while the buttons respond, and MOVE once a fade has begun, so no second press is handled.
 * Releasing start or rules fades the screen to black, then ends this scene, resets textures, and
 * replaces the scene list with the new scene. The logo button opens a web page and keeps the title
 * active.
 */
package isy.hina.yakiniku.mld;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class TitleScene extends KeyListenScene implements IOnSceneTouchListener{

	private enum PHASE{
		WAIT,MAIN,MOVE
	};

	private PHASE phase;
	private final String fn = "title";
	private BTTextSprite bt_play,bt_howto;
	private BTsprite bt_isy;
	private Sprite sp_rogo;



	public TitleScene(MultiSceneActivity baseActivity){
		super(baseActivity);
		init();
	}


	/**
	 * 必須メソッドそのいち
	 */

	@Override
	public void init(){
		ma.ADmob_stop();	//広告を消す

		mycam = ma.camera;
		mycam.setBounds(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT);
		mycam.setBoundsEnabled(true);

		// Replaces any HUD left by the previous scene with a new, empty one.
		mycam.setHUD(null);
		myhud = new HUD();
		mycam.setHUD(myhud);

		//アタッチするsprite
		bt_isy = getbtsp(fn,"isyrogo");
		bt_isy.setPosition(680,380);
		// Pulses from scale 1.0 to 1.1 over 1.5 s and back over 1.5 s, looping on a 3 second
		// cycle.
		bt_isy.registerEntityModifier(
				new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(1.5f,1.0f,1.1f),
								new ScaleModifier(1.5f,1.1f,1.0f)
								)));

		// The buttons are created here but attached only when waitTimer fires, so they are neither
		// shown nor touchable before then.
		bt_play = getbttextsp("common", "bt_default", 1, gd.font_24, 0);
		bt_play.setPosition(20, 240);
		bt_play.setText("スタート");

		bt_howto = getbttextsp("common","bt_default",1, gd.font_24,0);
		bt_howto.setPosition(60,320);
		bt_howto.setText("ゲームルール");
		
		
		sp_rogo = getsp(fn,"rogo");
		sp_rogo.setPosition(10,10);


		this.setOnSceneTouchListener(this);

		//タイマー
		this.registerUpdateHandler(waitTimer);

		//値
		pd.lastscene = 0;

		//その他の設定値保存(screen指定)
		SPUtil.getInstance(ma).save_base(pd);
		
	}


	//必須メソッドそのに
	@Override
	public void end(){
		stopMusic();
	}

	//必須メソッドそのさん
	@Override
	public void prepareSoundAndMusic() {
	}

	/**
	 * On key down, Back stops the music and finishes the game; the method returns false for every
	 * key.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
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


	// 待機後にタイトル画面の要素を表示する
	public TimerHandler waitTimer = new TimerHandler(0.6f, new ITimerCallback() {
		public void onTimePassed(final TimerHandler pTimerHandler) {
			// Set before the elements are attached, which enables the button handling in
			// onSceneTouchEvent.
			phase = PHASE.MAIN;
			setBackground(new SpriteBackground(getsp(fn, "titlesp")));
			attachChild(bt_play);
			attachChild(bt_howto);
			attachChild(bt_isy);
			attachChild(sp_rogo);
		}
	});


	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);


	}

	/**
	 * Stores this touch's coordinates in the inherited pos field before any button check runs.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pS, TouchEvent pE) {
		final float x = pE.getX();
		final float y = pE.getY();
		pos = new POS(x,y);

		if(pE.getAction() == MotionEvent.ACTION_DOWN){

			// Key down only marks the buttons as touched; the actions run on release.
			if(phase == PHASE.MAIN){
				bt_play.checkTouch();
				bt_howto.checkTouch();
				bt_isy.checkTouch();
			}




		}else if(pE.getAction() == MotionEvent.ACTION_UP
				|| pE.getAction() == MotionEvent.ACTION_CANCEL){


			if(phase == PHASE.MAIN){
				// The else-if chain acts on at most one button per release.
				if(bt_play.checkRelease()){//トランジション付きシーン切り替え作例
					// Switching to MOVE first means touches during the fade are ignored.
					phase = PHASE.MOVE;
					gd.playse(SOUNDSENUM.PRESS);

					Rectangle rect = new Rectangle(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT, ma.getVertexBufferObjectManager());
					// A full-screen black rectangle starts transparent, fades to opaque over 1.0
					// s, then waits 0.1 s, so the scene switch happens about 1.1 s after release.
					rect.setAlpha(0);
					rect.setColor(0, 0, 0);
					rect.registerEntityModifier(
							new SequenceEntityModifier(
									new AlphaModifier(1.0f, 0.0f, 1.0f),
									new DelayModifier(0.1f,new IEntityModifier.IEntityModifierListener(){
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
										}
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
											// onGame is saved as true before MainScene is built.
											pd.onGame = true;
											SPUtil.getInstance(ma).save_base(pd);
											end();
											// Order matters: music stops, textures are reset, and
											// the scene list is emptied before the new scene is
											// appended and shown.
											ma.getResourceUtil().resetAllTexture();
											KeyListenScene sc = new MainScene(ma);
											ma.getSceneArray().clear();	//先にクリアします（setSceneの前に）
											ma.appendScene(sc);
											ma.getEngine().setScene(sc);
										}		
									}
											)));
					// Attached after all other children so that it draws on top of them.
					this.attachChild(rect);

				}else if(bt_howto.checkRelease()){		//ルール読ませるページ

					phase = PHASE.MOVE;
					gd.playse(SOUNDSENUM.PRESS);

					Rectangle rect = new Rectangle(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT, ma.getVertexBufferObjectManager());
					rect.setAlpha(0);
					rect.setColor(0, 0, 0);
					rect.registerEntityModifier(
							new SequenceEntityModifier(
									new AlphaModifier(1.0f, 0.0f, 1.0f),
									new DelayModifier(0.1f,new IEntityModifier.IEntityModifierListener(){
										@Override
										public void onModifierStarted(
												IModifier<IEntity> pModifier,
												IEntity pItem) {
										}
										@Override
										public void onModifierFinished(
												IModifier<IEntity> pModifier,
												IEntity pItem) {

											// Unlike the start path, this leaves onGame and the
											// saved preferences unchanged.
											end();
											ma.getResourceUtil().resetAllTexture();
											KeyListenScene sc = new HowtoScene(ma);
											ma.getSceneArray().clear();	//先にクリアします
											ma.appendScene(sc);
											ma.getEngine().setScene(sc);
										}		
									}
											)));
					this.attachChild(rect);

					
				}else if(bt_isy.checkRelease()){
					// phase stays MAIN here, so the title remains interactive.
					gd.playse(SOUNDSENUM.PRESS);
					callURL("http://author-blog.example/");
					
					// Clearing and re-registering restarts the pulse from scale 1.0.
					bt_isy.clearEntityModifiers();
					bt_isy.registerEntityModifier(
							new LoopEntityModifier(
									new SequenceEntityModifier(
											new ScaleModifier(1.5f,1.0f,1.1f),
											new ScaleModifier(1.5f,1.1f,1.0f)
											)));
				}
			}




			// Runs on every release or cancel, whatever the phase.
			lastbt = null;			//こっちは放してもやっておく
		}

		return false;
	}


}
