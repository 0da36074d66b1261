/*
 * Shows the end-of-game result. init builds the cause message and picture, the score and
 * high-score texts, five buttons and a hidden ranking notice, then updates the high score and
 * saves player data. A one-second timer moves phase from its initial null to DRAWING, where
 * onManagedUpdate reveals the items frame by frame and then enters MAIN. Touches act by phase: in
 * MAIN buttons are pressed on down and chosen on up, and RANKCHECK shows the ranking notice until
 * its close button is released. MOVE ignores input while the screen fades to black before the
 * scene switches.
 */
package isy.hina.yakiniku.mld;

import android.view.KeyEvent;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class ResultScene extends KeyListenScene implements IOnSceneTouchListener {

	private final String fn = "result";

	/** 結果スコアシーン
	 *
	 *
	 *
	 */

	private enum BTS {
		RETRY,TWEET,RANKING,HINA,TITLE
	}
	/**
	 * One button per BTS constant, indexed by ordinal.
	 */
	private BTTextSprite[] bts = new BTTextSprite[BTS.values().length];
	private Sprite sp_cause;
	private Text text_cause,text_score,text_highscore;
	private int count;
	private PHASE phase;
	private enum PHASE {
		WAIT,DRAWING,MAIN,MOVE,RANKCHECK
	}
	/**
	 * Fires once after one second and starts the DRAWING phase; it is registered near the end of
	 * init.
	 */
	public TimerHandler waitTimer;

	//ランキング
	private Sprite window_rank;
	private BTsprite bt_rankbatsu;
	private Text text_rank;

	public ResultScene(final MultiSceneActivity baseActivity) {
		super(baseActivity);

		waitTimer = new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				phase = PHASE.DRAWING;
			}
		});

		init();
	}
	@Override
	public void init() {

		ma.ADmob_call();
		ma.intAd_call();
		setBackground(new SpriteBackground(getsp("result", "backresult")));

		mycam = ma.camera;
		mycam.setBounds(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT);
		mycam.setBoundsEnabled(true);
		mycam.setHUD(null);
		myhud = new HUD();
		mycam.setHUD(myhud);

		text_cause = getTEXT_C(gd.font_24, 30);
		text_cause.setText(getCauseText(pd.causeGameover));
		// 400 - width / 2 - 100 centres the text on x = 300, like the score lines below.
		text_cause.setPosition(400 - text_cause.getWidth() / 2 - 100, 20);

		text_score = getTEXT_C(gd.font_24, 30);
		text_score.setText("雛ちゃんの焼いた肉を" + pd.nowscore + "枚奪取！！");
		text_score.setPosition(300 - text_score.getWidth() / 2, 100);

		//ハイスコア
		if(pd.nowscore>pd.highscore)pd.highscore = pd.nowscore;
		text_highscore = getTEXT_C(gd.font_24, 30);
		text_highscore.setText("最高記録：" + pd.highscore + "枚");
		text_highscore.setPosition(300 - text_highscore.getWidth() / 2, 130);

		// Picks the picture for causeGameover 0 to 3, while getCauseText uses the fourth message
		// for any value above 2.
		if (pd.causeGameover == 0) {
			sp_cause = getsp(fn, "cause0");
		} else if (pd.causeGameover == 1) {
			sp_cause = getsp(fn, "cause1");
		} else if (pd.causeGameover == 2) {
			sp_cause = getsp(fn, "cause2");
		} else if (pd.causeGameover == 3) {
			sp_cause = getsp(fn, "cause3");
		}
		sp_cause.setPosition(760 - sp_cause.getWidth(), 0);

		count = 0;

		//ボタン配置
		for (int i = 0; i < bts.length; i++) {
			bts[i] = this.getbttextsp("common", "bt_default", 1, gd.font_24, 0);
			bts[i].setPosition(50 + (i % 3 * 250), 200 + (i / 3 * 80));
		}
		bts[BTS.RETRY.ordinal()].setText("もっかい");
		bts[BTS.TWEET.ordinal()].setText("つぶやく");
		bts[BTS.RANKING.ordinal()].setText("全国\nランキング");
		bts[BTS.HINA.ordinal()].setText("他の雛ちゃん\nシリーズ");
		bts[BTS.TITLE.ordinal()].setText("タイトルに\nもどる");

		//ランキングウィンドウ
		window_rank = getsp(fn, "window_status");
		window_rank.setPosition(400 - window_rank.getWidth() / 2, 100);
		window_rank.setColor(1.0f, 0.0f, 0.0f);
		text_rank = getTEXT_C(gd.font_22, 200);
		text_rank.setText("全国ランキングでハイスコアを競えます。\n\nランキング参加にはユーザー登録が必要です。\n登録や利用に料金は発生しません。\n一度登録すると今後継続して利用できます。\n過去の雛ちゃんシリーズで既に\nユーザー登録をしている方は、そのアカウントを\nそのままご利用になれます。\n\nタッチで進みます");
		window_rank.attachChild(text_rank);
		text_rank.setPosition(window_rank.getWidth() / 2 - text_rank.getWidth() / 2, 20);
		bt_rankbatsu = getbtsp("common", "bt_batsu");
		// Places the close button at the window's top right, reaching 5 pixels past its right
		// edge, with its bottom 10 pixels below the window's top.
		bt_rankbatsu.setPosition(window_rank.getX() + window_rank.getWidth() + 5 - bt_rankbatsu.getWidth(), window_rank.getY() + 10 - bt_rankbatsu.getHeight());

		setOnSceneTouchListener(this);
		registerUpdateHandler(waitTimer);
		// Loads the glyphs of all four cause messages into the font up front.
		for(int i=0;i<4;i++) {
			gd.font_24.prepareLetters(getCauseText(i).toCharArray());	
		}


		// lastscene 1 is stored together with the rest of the player data.
		pd.lastscene = 1;
		SPUtil.getInstance(ma).save_all(pd);
	}

	@Override
	public void end() {
		stopMusic();
	}

	@Override
	public void prepareSoundAndMusic() {
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The back key stops music and finishes the game; the event is always reported as
		// unhandled.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_BACK:
				stopMusic();

				getBaseActivity().GameFinish();
				break;
			}
		}
		return false;
	}

	public String getCauseText(int causeno) {
		// Maps 0, 1 and 2 to their own messages; every other value, 3 included, gets the last one.
		return causeno == 0 ? "胃袋ゲージが空っぽになった…" : causeno == 1 ? "雛ちゃんが肉にありついてしまった！" : causeno == 2 ? "にとりちゃんの焼いた肉を食べてしまった！" : "萃香ちゃんの焼いた肉を食べてしまった！";
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// Steps are counted in frames, not seconds: frame 10 shows the cause, 60 the score, 90 the
		// high score and 120 the buttons, which also switches to MAIN.
		if (phase == PHASE.DRAWING) {
			count++;
			if (count == 10) {
				gd.playse(SOUNDSENUM.CANCEL);
				attachChild(text_cause);
				attachChild(sp_cause);
			} else if (count == 60) {
				gd.playse(SOUNDSENUM.CANCEL);
				attachChild(text_score);
			} else if (count == 90) {
				gd.playse(SOUNDSENUM.CANCEL);
				attachChild(text_highscore);
			} else if (count == 120) {
				//ボタン配置
				gd.playse(SOUNDSENUM.PRESS);
				phase = PHASE.MAIN;
				for (int i = 0; i < bts.length; i++) {
					attachChild(bts[i]);
				}
			}
		}
	}
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pte) {
		float px = pte.getX();
		float py = pte.getY();
		// Stores the touch point in the inherited pos field before any button check below runs.
		pos = new POS(px, py);

		if (pte.getAction() == TouchEvent.ACTION_DOWN) {
			//タッチ
			if(phase == PHASE.MAIN) {
				for (BTTextSprite btt : bts) {
					btt.checkTouch();
				}
			}else if(phase == PHASE.RANKCHECK) {
				// In RANKCHECK, a touch anywhere except the close button plays a sound and opens
				// ma.scc.
				if(!bt_rankbatsu.checkTouch()) {
					gd.playse(SOUNDSENUM.PRESS);
					ma.scc.show();
				}
			}
		} else if (pte.getAction() == TouchEvent.ACTION_UP || pte.getAction() == TouchEvent.ACTION_CANCEL) {
			//= UP
			if(phase == PHASE.MAIN) {
				// Buttons are checked in order on release, and only the first match acts.
				if(bts[BTS.RETRY.ordinal()].checkRelease()) {
					// MOVE stops further touches from being handled during the fade.
					phase = PHASE.MOVE;
					ma.ADmob_stop();
					gd.playse(SOUNDSENUM.PRESS);
					final Rectangle blackScene = new Rectangle(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT, ma.getVertexBufferObjectManager());
					// The black cover fades in over one second and waits 0.1 seconds; then this
					// scene ends, textures are reset and the scene list is replaced by a new
					// MainScene.
					blackScene.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.0f, 0, 1),
							new DelayModifier(0.1f, new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									end();
									ma.getResourceUtil().resetAllTexture();
									KeyListenScene ksc = new MainScene(ma);
									ma.getSceneArray().clear();
									ma.appendScene(ksc);
									ma.getEngine().setScene(ksc);

								}
							})));
					blackScene.setColor(0.0f, 0.0f, 0.0f);
					// Alpha starts at 0 so the cover does not appear fully black before the fade
					// runs.
					blackScene.setAlpha(0);
					attachChild(blackScene);
				}else if(bts[BTS.TWEET.ordinal()].checkRelease()) {
					gd.playse(SOUNDSENUM.PRESS);
					String twtext ="";
					// The message depends on whether any meat was taken and on the cause, with
					// causes 3 and above sharing the last phrase.
					if(pd.nowscore>0)twtext += "雛ちゃんの焼いた肉を" + pd.nowscore + "枚奪取しましたが、";
					else twtext += "雛ちゃんの焼いた肉を一枚も取れなかったうえ、";
					if(pd.causeGameover == 0)twtext +="空腹で倒れました。\n";
					else if(pd.causeGameover == 1)twtext +="雛ちゃんが肉にありついてしまいました。\n";
					else if(pd.causeGameover == 2)twtext +="にとりちゃんが焼いた肉を食べて怒られました。\n";
					else twtext += "萃香ちゃんが焼いた肉を食べて怒られました。\n";



					twtext += "-雛ちゃんの焼肉パーティ https://yakiniku.example/ #雛ちゃんの焼肉パーティ";
					sendTweet(twtext);
				}else if(bts[BTS.RANKING.ordinal()].checkRelease()) {
					gd.playse(SOUNDSENUM.PRESS);
					// The notice is shown only the first time; isRankInfo is saved at once with
					// save_base, so later presses go straight to ma.scc.
					if(!pd.isRankInfo) {
						attachChild(window_rank);
						attachChild(bt_rankbatsu);
						phase = PHASE.RANKCHECK;
						pd.isRankInfo = true;
						SPUtil.getInstance(ma).save_base(pd);
					}else {
						ma.scc.show();
					}

				}else if(bts[BTS.HINA.ordinal()].checkRelease()) {
					gd.playse(SOUNDSENUM.PRESS);
					callURL("https://series.example/HinaGame/HinaChanSeriesPage.html");
				}else if(bts[BTS.TITLE.ordinal()].checkRelease()) {
					// Same fade and scene swap as retry, but the new scene is TitleScene.
					phase = PHASE.MOVE;
					ma.ADmob_stop();
					gd.playse(SOUNDSENUM.PRESS);
					final Rectangle blackScene = new Rectangle(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT, ma.getVertexBufferObjectManager());
					blackScene.registerEntityModifier(new SequenceEntityModifier(new AlphaModifier(1.0f, 0, 1),
							new DelayModifier(0.1f, new IEntityModifier.IEntityModifierListener() {
								@Override
								public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}

								@Override
								public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
									end();
									ma.getResourceUtil().resetAllTexture();
									KeyListenScene ksc = new TitleScene(ma);
									ma.getSceneArray().clear();
									ma.appendScene(ksc);
									ma.getEngine().setScene(ksc);

								}
							})));
					blackScene.setColor(0.0f, 0.0f, 0.0f);
					blackScene.setAlpha(0);
					attachChild(blackScene);
				}
			}else if(phase == PHASE.RANKCHECK) {
				if(bt_rankbatsu.checkRelease()) {
					gd.playse(SOUNDSENUM.CANCEL);
					// Closing the notice returns to MAIN and detaches both the window and its
					// close button.
					phase = PHASE.MAIN;
					detachChild(window_rank);
					detachChild(bt_rankbatsu);
				}
			}
			// lastbt is cleared on every release or cancel, whatever the phase.
			lastbt = null;
		}
		return false;
	}

}
