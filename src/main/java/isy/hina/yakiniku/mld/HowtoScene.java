/*
 * A help screen: a grid of topic buttons, each opening a dark overlay with an explanation and, for
 * three topics, a picture; a back button fades out to the title scene. The constructor registers a
 * 0.6 s timer and builds every entity in init(), but the buttons are attached only when the timer
 * switches the phase to MAIN, so presses before that reach no branch. Touches are split by phase:
 * in MAIN a press arms the buttons with checkTouch and a release picks the one that fired with
 * checkRelease, while in DETAIL any press closes the overlay. selnum carries the chosen topic from
 * the release that opens the overlay to the press that closes it.
 */
package isy.hina.yakiniku.mld;

import android.view.KeyEvent;

import org.andengine.audio.music.MusicFactory;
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

/*
 * ルール確認シーン
 * 
 * */

public class HowtoScene extends KeyListenScene implements IOnSceneTouchListener{

	
	private final String fn="howto";
	
	/**
	 * Each constant's ordinal is both its index in bts and the argument to getHowto, so a new
	 * topic needs a text branch there and adds a cell to the button grid.
	 */
	private enum BTS{
		RULE,COOK,GET,HEAT,GAGE,NITOSUI,FAIL,POINT
	}
	/**
	 * The field starts as null, not WAIT, until the timer sets MAIN; MOVE is set once the back
	 * button fires, and in both cases presses match neither branch of the touch handler.
	 */
	private enum PHASE{
		WAIT,MAIN,DETAIL,MOVE
	}
	private PHASE phase;
	
	private Sprite sp_tray, sp_niku, sp_gage;
	private BTTextSprite bt_back, bts[]=new BTTextSprite[BTS.values().length]; 
	private Text text_info, text_back;
	private Rectangle rect_black;
	private int selnum;
	
	/**
	 * Built without auto-reset, so it runs its callback once, 0.6 s after init() registers it.
	 */
	public TimerHandler waitTimer;
	
	public HowtoScene(MultiSceneActivity baseActivity) {
		super(baseActivity);
		waitTimer=new TimerHandler(0.6f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				phase=PHASE.MAIN;
				// The background is replaced only now, together with attaching the buttons and the
				// hint text.
				setBackground(new SpriteBackground(getsp("result", "backresult") ));
				for(int i=0;i<bts.length;++i){
					attachChild(bts[i]);
				}
				attachChild(bt_back);
				attachChild(text_back);
			}
		});
		init();
	}

	@Override
	public void init() {
		mycam=ma.camera;
		mycam.setBounds(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT);  
		mycam.setBoundsEnabled(true);
		mycam.setHUD(null);
		myhud=new HUD();
		mycam.setHUD(myhud);
		
		for(int i=0;i<bts.length;++i){
			bts[i]=getbttextsp("common", "bt_long", 1, gd.font_24,0);
			// Two columns 350 apart and rows 80 apart, e.g. i=5 gives x=75+1*350=425 and
			// y=140+2*80=300; the eight topics fill four rows.
			bts[i].setPosition(75+i%2*350,140+i/2*80);
		}
		
		bts[BTS.RULE.ordinal()].setText("ゲームルール");
		bts[BTS.COOK.ordinal()].setText("肉を焼く");
		bts[BTS.GET.ordinal()].setText("肉を回収する");
		bts[BTS.HEAT.ordinal()].setText("肉の焼き加減");
		bts[BTS.GAGE.ordinal()].setText("空腹ゲージ");
		bts[BTS.NITOSUI.ordinal()].setText("にとりと萃香");
		bts[BTS.FAIL.ordinal()].setText("失敗条件");
		bts[BTS.POINT.ordinal()].setText("ゲームのポイント");
		
		bt_back=getbttextsp("common", "bt_default", 1, gd.font_24, 0);
		bt_back.setText("タイトルに戻る");
		bt_back.setPosition(20, 20);
		
		text_back=getTEXT_C(gd.font_24, 30);
		text_back.setText("開いた説明はタッチで閉じます");
		text_back.setPosition(300, 20);
		
		text_info=getTEXT_C(gd.font_22, 500);
		
		// The overlay is 90% opaque black over the whole camera; it is attached before text_info,
		// so the text is drawn on top of it.
		rect_black=new Rectangle(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT, ma.getVertexBufferObjectManager());
		rect_black.setColor(0, 0, 0);
		rect_black.setAlpha(0.9f);
		
		setOnSceneTouchListener(this);
		
		registerUpdateHandler(waitTimer);
		
		sp_tray=getsp(fn, "ht_tray");
		// The pictures and text_info all share a horizontal centre of x=400.
		sp_tray.setPosition(400-sp_tray.getWidth()/2, 240);
		sp_gage=getsp(fn, "ht_gage");
		sp_gage.setPosition(400-sp_gage.getWidth()/2, 240);
		sp_niku=getsp(fn, "ht_niku");
		sp_niku.setPosition(400-sp_niku.getWidth()/2, 200);
		
		// All glyphs of every help text are prepared at once, so later setText calls on text_info
		// find their letters already in the font.
		for(int i=0;i<BTS.values().length;++i){
			gd.font_22.prepareLetters(getHowto(i).toCharArray());
		}
		
		// Records this scene in the saved player data before anything is shown.
		pd.lastscene=2;
		SPUtil.getInstance(ma).save_base(pd);
	}

	@Override
	public void end() {
		stopMusic();
	}

	@Override
	public void prepareSoundAndMusic() {
		try {
			bgm = MusicFactory.createMusicFromAsset(getBaseActivity().getMusicManager(), getBaseActivity(), "ready.ogg");
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(final KeyEvent pKeyEvent) { 
		if(pKeyEvent.getAction()==KeyEvent.ACTION_DOWN){
			switch(pKeyEvent.getKeyCode()){
			// Back stops the music and ends the whole game instead of returning to the title; the
			// event still returns false.
			case KeyEvent.KEYCODE_BACK:
				stopMusic();
				getBaseActivity().GameFinish();
				break;
			}
		}
		return false;
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pte) {
		final float ex=pte.getX(),ey=pte.getY();
		// The touch point is stored in the inherited pos before any button check runs.
		pos=new POS(ex,ey);
		 
		if(pte.getAction()==TouchEvent.ACTION_DOWN){
			if(phase==PHASE.MAIN){
				bt_back.checkTouch();
				for(BTTextSprite bt:bts){
					bt.checkTouch();
				}
			}else if(phase==PHASE.DETAIL){
				gd.playse(SOUNDSENUM.CANCEL);
				phase=PHASE.MAIN;
				detachChild(rect_black);
				detachChild(text_info);
				// COOK, GAGE and HEAT each attach one picture, and the same mapping in the release
				// handler must stay in step or a sprite is left attached or detached twice.
				if(selnum==BTS.COOK.ordinal()){
					detachChild(sp_tray);
				}else if(selnum==BTS.GAGE.ordinal()){
					detachChild(sp_gage);
				}else if(selnum==BTS.HEAT.ordinal()){
					detachChild(sp_niku);
				}
			}
		}else if(pte.getAction()==TouchEvent.ACTION_UP||pte.getAction()==TouchEvent.ACTION_CANCEL){
			if(bt_back.checkRelease()){
				// Switching to MOVE keeps later presses from reaching the MAIN branch during the
				// fade.
				phase=PHASE.MOVE;
				gd.playse(SOUNDSENUM.CANCEL);
				Rectangle rect=new Rectangle(0, 0, ma.CAMERA_WIDTH, ma.CAMERA_HEIGHT, ma.getVertexBufferObjectManager());
				rect.setAlpha(0);
				rect.setColor(0, 0, 0);
				// Fades to black over 0.4 s (alpha 0 to 1), waits 0.1 s, then changes scene, 0.5 s
				// in all.
				rect.registerEntityModifier(new SequenceEntityModifier(
						new AlphaModifier(0.4f, 0f, 1f),
						new DelayModifier(0.1f, new IEntityModifier.IEntityModifierListener() {	
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								// Music and textures are released before the TitleScene is built,
								// and the scene list is cleared so the title becomes its only
								// entry.
								end();
								ma.getResourceUtil().resetAllTexture();
								KeyListenScene scene=new TitleScene(ma);
								ma.getSceneArray().clear();
								ma.appendScene(scene);
								ma.getEngine().setScene(scene);
							}
						})
				));
				attachChild(rect);
			}
			// This loop runs on every release, even one that also fired the back button.
			for(int i=0;i<bts.length;++i){
				if(bts[i].checkRelease()){
					gd.playse(SOUNDSENUM.PRESS);
					selnum=i;
					phase=PHASE.DETAIL;
					attachChild(rect_black);
					attachChild(text_info);
					text_info.setText(getHowto(i));
					// The position uses the width after setText, so the text must be set first to
					// be centred on x=400.
					text_info.setPosition(400-text_info.getWidth()/2, 40);
					if(selnum==BTS.COOK.ordinal()){
						attachChild(sp_tray);
					}else if(selnum==BTS.GAGE.ordinal()){
						attachChild(sp_gage);
					}else if(selnum==BTS.HEAT.ordinal()){
						attachChild(sp_niku);
					}
				}
			}
			
			// The last pressed button is cleared after every release, whether or not a button
			// fired.
			lastbt=null;
		}else{
			return false;
		}
		return false;
	}
	
	/**
	 * Returns an empty string for any n outside the BTS ordinals.
	 */
	public String getHowto(int n){
		String s="";
		if(n==BTS.RULE.ordinal()){
			s="雛ちゃん、にとりちゃん、萃香ちゃんの3人と\nあなたで焼肉パーティを行います。\n\n"
					+ "雛ちゃんが育てた肉を積極的に奪い取り、\n一枚たりとも食べさせないよう奮闘しましょう。\n\n"
					+ "自分で肉を焼いてお腹を満たしたり、\n失敗になってしまう行為等に気をつけながら\n限界まで雛ちゃんの焼いた肉を奪取します。\n\n"
					+ "一枚奪取するのだって大変です。\nまずは四、五枚を目指しましょう。";
		}else if(n==BTS.COOK.ordinal()){
			s="画面左下のトレイをタッチしたまま指を動かすと\nトングで掴んだ肉が付いてきます。\nプレートの空きスペースで指を離すと、その位置に肉を設置します。\n"
					+ "すでに肉が焼いてある所や場外には置けません。\n\n"
					+ "また、雛ちゃんたちも空きスペースがあるときには\n勝手気ままに肉を焼き始めます。";
		}else if(n==BTS.GET.ordinal()){
			s="肉がいい焼き加減になったら、\nタッチすることで肉を回収できます。\n\n"
					+ "自分の焼いた肉と雛ちゃんが焼いた肉は\n適宜回収しても構いませんが、\nにとりと萃香の焼いた肉を回収してはいけません。\n誰が焼いた肉なのか覚えておきましょう。";
		}else if(n==BTS.HEAT.ordinal()){
			s="生焼けの状態で回収してはいけません。\nちょうどいい頃合いを見計らって回収しましょう。\n\n"
					+ "焼き過ぎても食べることはできますが、\n焼き過ぎたまま放置しておくと炭化して消滅します。";
		}else if(n==BTS.GAGE.ordinal()){
			s="画面下部にはプレイヤーの空腹ゲージが表示されます。\n食べても食べてもお腹が減っていくので、\nガンガン肉を食べてゲージを高く保ちましょう。\n生焼けの肉を食べてしまうとゲージが減少します。\n\n"
					+ "よく焼けた肉はたくさんゲージが回復します。\n焼き過ぎた肉でも、少しは回復します。";
		}else if(n==BTS.NITOSUI.ordinal()){
			s="にとりは、自分で焼いた肉と\nプレイヤーの焼いた肉を狙って回収します。\n\n"
					+ "萃香は、自分で焼いた肉とにとりの焼いた肉と\nプレイヤーの焼いた肉を狙って回収します。\n\n"
					+ "二人にせっかく焼いた肉を奪われないよう\n自分の肉の位置をしっかりと覚えておき\n注意を払いましょう。";
		}else if(n==BTS.FAIL.ordinal()){
			s="以下の条件が成立した時点でゲーム終了となり\n奪取した雛ちゃんの肉の数が得点になります。\n\n"
					+ "・空腹ゲージが0になる。\n・雛ちゃんが肉を食べてしまう。\n・にとり、または萃香の焼いた肉を食べてしまう。";
		}else if(n==BTS.POINT.ordinal()){
			s="雛ちゃんの肉は生焼けでも回収できますが\n奪取した扱いになりません。しっかり焼けてから回収しましょう。\n\n"
					+ "自分の焼いた肉の位置をしっかり覚え、焼け具合もチェックしましょう。\n"
					+ "にとりや萃香に奪われてもポイントが減ったりすることはありませんが\n空腹ゲージを維持するのが難しくなります。\n\n"
					+ "三人が肉を置いた位置をしっかり覚えておきましょう。\n"
					+ "にとり、萃香の焼いた肉をうっかり取ってしまえばゲームオーバー、\n"
					+ "雛ちゃんの焼いた肉を見逃して（雛ちゃんがそれを食べて）\n"
					+ "しまえばゲームオーバーです。\n"
					+ "ひたすら自分の肉を焼いていると\n見逃すこともあるので気をつけましょう。\n\n"
					+ "奪取した肉の枚数が増えていくにつれ、\n空腹になる速度、肉の焼ける速度、\n雛ちゃんたちがトングを動かす速度などが上がっていきます。";
		}
		return s;
	}
	
	
	
}
