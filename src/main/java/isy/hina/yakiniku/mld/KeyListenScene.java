/*
 * Provides the common base for every game scene: the constructor pulls the shared game data,
 * player data and camera from the owning activity, then calls the subclass hook
 * prepareSoundAndMusic. Subclasses implement init, end and dispatchKeyEvent, and build their
 * content with the sprite, text and layout helpers here. The static bgm is shared by all scenes,
 * so playing, pausing, fading or stopping it from any scene affects the same track. Entities put
 * in delsp or HudDelsp are later detached all at once by batchDelsp or batchHudDelsp.
 */
package isy.hina.yakiniku.mld;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;

public abstract class KeyListenScene extends Scene{
	private MultiSceneActivity baseActivity;
	public GameData gd;
	public PlayerData pd;
	/**
	 * Static, so one BGM instance is shared by all scenes; stopMusic sets it back to null.
	 */
	public static Music bgm;
	public MySoundPool msp;
	public boolean canTouch;
	public BoundCamera mycam;
	public ArrayList<IEntity> delsp;
	public ArrayList<IEntity> HudDelsp;
	public HUD myhud;
	public NumberFormat nfNum;
	public Random ra;
	public Sprite lastbt;
	public POS pos;
	public MultiSceneActivity ma;
	public MyTextureRegion[] mtr;
	
	/**
	 * AndEngineActivityに渡される事で利用可能となるシーンの抽象クラス。
	 * @param baseActivity
	 */
	public KeyListenScene(MultiSceneActivity baseActivity){
		// AndEngine keeps later move and up events of a touch on the area that received the
		// action-down, even if the finger leaves it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.baseActivity = baseActivity;
		gd=baseActivity.gd;
		pd=baseActivity.pd;
		// Holds the same activity as baseActivity; the helpers below use both interchangeably.
		ma=getBaseActivity();
		// Runs before lastbt, canTouch, mycam, the lists, nfNum and ra are set, so an override
		// must not use those fields, and any value it gives lastbt or canTouch is overwritten just
		// after.
		this.prepareSoundAndMusic();
		lastbt=null;
		this.canTouch=true;
		mycam=ma.camera;
		
		delsp = new ArrayList<IEntity>();
		HudDelsp = new ArrayList<IEntity>();
		nfNum=NumberFormat.getNumberInstance();
		ra=new Random();
	}
	
	/**
	 * シーンをResourceメソッドでロード。(コンストラクタで呼ばれる)
	 */
	public abstract void prepareSoundAndMusic();
	
	/**
	 * シーンの振る舞い・コンテンツの記述
	 */
	public abstract void init();
	
	/**
	 * シーンを抜ける時の記述
	 */
	public abstract void end();
	
	/**
	 * ハードキーが押された時の処理記述。ActivityのdispatchKeyEventから飛んでくる
	 * @param ev キーイベント
	 * @return
	 */
	public abstract boolean dispatchKeyEvent(KeyEvent ev);
	
	/**
	 * シーンにResourceを登録したActivityを返す。外部クラスでのResource利用の際に使用
	 * @return
	 */
	public MultiSceneActivity getBaseActivity() {
		return baseActivity;
	}
	
	/* 音声再生に関する関数 -----------------------------*/
	/**
	 * BGMを一時停止する
	 */
	public void pauseMusic(){
		if(bgm!=null)bgm.pause();
	}
	
	/**
	 * BGMを再始動する
	 */
	public void restartMusic(){
		if(bgm!=null)bgm.resume();
	}
	
	/**
	 * 再生中のBGMを停止し、すべての音声を解放する
	 */
	public void stopMusic(){
		// Does nothing for the music when no BGM is set. Otherwise it releases every track held by
		// the engine's music manager, not only bgm. The sound pool is released either way when
		// present.
		if(bgm!=null){
			bgm.stop();
			ma.getMusicManager().releaseAll();
			bgm=null;
		}
		if(msp!=null)msp.release();
	}
	
	/* ***********************************************/
	
	/* 背景に関する関数----------------------------------*/
	/**
	 * Scene上のdelspに登録されたエンティティを一斉にScene外へ取り外す(リソースは残す)
	 */
	public void batchDelsp(){
		// Each entity loses its children and running modifiers before leaving the scene. The
		// textures stay loaded, so the same sprites can be attached again. The list is emptied, so
		// a second call does nothing.
		for(IEntity sp:delsp) {
			sp.detachChildren();
			sp.clearEntityModifiers();
			detachChild(sp);
		}
		delsp.clear();
	}
	
	/**
	 * HUDに登録されたエンティティを一斉に取り外す
	 */
	public void batchHudDelsp(){
		// If HudDelsp holds any entity, myhud must already be set by the subclass before this
		// runs.
		for(IEntity sp:HudDelsp) {
			myhud.detachChild(sp);
		}
		HudDelsp.clear();
	}

	/* 座標に関する関数----------------------------------*/
	
	/**
	 * Spriteを画面中央へ配置する
	 * @param sp
	 * @return
	 */
	public Sprite placeToCenter(Sprite sp){
		// Uses the engine camera size. With the 800x480 camera and a 100x50 sprite, the sprite is
		// placed at (350, 215).
		sp.setPosition(baseActivity.getEngine().getCamera().getWidth() / 2 - sp.getWidth()/2,
				baseActivity.getEngine().getCamera().getHeight() / 2 - sp.getHeight()/2);
		return sp;
	}
	
	/**
	 * Spriteを現在のX軸中央＋y軸へ配置する
	 * @param sp
	 * @return
	 */
	public Sprite placeToCenterX(Sprite sp,float y){
		sp.setPosition(baseActivity.getEngine().getCamera().getWidth() / 2 - sp.getWidth()/2,y);
		return sp;
	}
	
	/**
	 * Spriteを現在のY軸中央＋x軸へ配置する
	 * @param sp
	 * @return
	 */
	public Sprite placeToCenterY(Sprite sp,float x){
		sp.setPosition(x,baseActivity.getEngine().getCamera().getHeight() / 2 - sp.getHeight()/2);
		return sp;
	}
	
	/**
	 * Spriteの中心をx,yへ配置する
	 * @param sp
	 * @return
	 */
	public Sprite placeSet_Center(Sprite sp,float x,float y){
		// Converts a wanted centre into the top-left corner. For a 100x50 sprite centred at (400,
		// 240), the position becomes (350, 215).
		sp.setPosition(x-(sp.getWidth()/2),y-(sp.getHeight()/2));
		return sp;
	}
	
	/* TEXTに関する関数----------------------------------*/
	
	/**
	 * 左寄せTEXTを作るメソッド
	 * @param fo
	 * @param num
	 * @return
	 */
	public Text getTEXT_L(Font fo,int num){
		// Starts with empty text. num is the maximum character count the Text can ever hold, so
		// later setText calls must stay within it.
		return new Text(0,0,fo,"", num,
				new TextOptions(AutoWrap.NONE,0,HorizontalAlign.LEFT), getBaseActivity().getVertexBufferObjectManager());
	}
	
	/**
	 * 中央寄せTEXTを作るメソッド
	 * @param fo
	 * @param num
	 * @return
	 */
	public Text getTEXT_C(Font fo,int num){
		return new Text(0,0,fo,"", num,
				new TextOptions(AutoWrap.NONE,0,HorizontalAlign.CENTER), getBaseActivity().getVertexBufferObjectManager());
	}
	
	
	/* Entityの座標に関する関数----------------------------------*/
	
	/**
	 * 対象のエンティティを基準エンティティ(org)のX軸中心へ移動させる
	 * @param org 基準
	 * @param tgt 対象
	 */
	public void adjustCenter_X(RectangularShape org,RectangularShape tgt){
		// Aligns the centres and leaves Y unchanged. For org at x=100 with width 200 and tgt width
		// 50, tgt.x becomes 100+100-25 = 175.
		tgt.setX((org.getX()+org.getWidth()/2)-(tgt.getWidth()/2));
	}
	
	/**
	 * 対象のエンティティを基準エンティティ(org)のY軸中心へ移動させる
	 * @param org 基準
	 * @param tgt 対象
	 */
	public void adjustCenter_Y(RectangularShape org,RectangularShape tgt){
		tgt.setY((org.getY()+org.getHeight()/2)-(tgt.getHeight()/2));
	}
	
	/**
	 * 対象のエンティティを基準エンティティ(org)の中心へ移動させる
	 * @param org 基準
	 * @param tgt 対象
	 */
	public void adjustCenter(RectangularShape org,RectangularShape tgt){
		tgt.setX((org.getX()+org.getWidth()/2)-(tgt.getWidth()/2));
		tgt.setY((org.getY()+org.getHeight()/2)-(tgt.getHeight()/2));
	}

	/* 音声再生に関するメソッド----------------------------------*/

	/**
	 * BGMを再生する
	 * @param loop
	 */
	public void playBGM(boolean loop){
		if(bgm!=null){
			bgm.setLooping(loop);
			// The volume comes from the player's BGM setting at play time; changing the setting
			// later does not touch a track that is already playing.
			bgm.setVolume(pd.getVolume(pd.vol_bgm));
			bgm.play();
		}
	}

	/**
	 * BGMのフェードアウトを行う
	 * @param fadetime 1秒あたりに下げる音量
	 */
	public void fadeoutMusic(float fadetime){
		// The handler below ticks 60 times a second, so each tick subtracts fadetime/60 and the
		// volume drops by fadetime per second. For example, fadetime 0.5 takes a volume of 1.0 to
		// zero in about 120 ticks, or 2 seconds.
		final float fadeStep = fadetime/60;
		ITimerCallback tc=new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// Reads the static bgm on every tick. Once stopMusic has set it to null, or the
				// volume has dropped below zero and the music is stopped, the handler removes itself.
				if (bgm == null){
					unregisterUpdateHandler(pTimerHandler);
					return;
				}
				bgm.setVolume(bgm.getVolume() - fadeStep);
				if (bgm.getVolume() < 0){
					bgm.stop();
					unregisterUpdateHandler(pTimerHandler);
				}
			}
		};

		// Repeating timer registered on this scene with a period of 1/60 second; it stays
		// registered until the callback removes it.
		registerUpdateHandler(new TimerHandler(1f/60f, true, tc));
	}
	
	
	/*デバッグログ関連メソッド----------------------------------------------------*/
	
	/**
	 * デバッグログ用
	 * @param str
	 */
	public void LOGd(String str){
		// Every overload logs at debug level under the tag "ae".
		Log.d("ae",str);
	}
	
	public void LOGd(int num){
		Log.d("ae", num+"");
	}
	
	public void LOGd(float num){
		Log.d("ae", num+"");
	}
	
	/*Webブラウザ起動メソッド-----------------------------------*/
	public void callURL(String url){
		// Opens the URL with whatever app handles ACTION_VIEW for it, usually the browser.
		Uri uri=Uri.parse(url);
		Intent in=new Intent(Intent.ACTION_VIEW,uri);
		getBaseActivity().startActivity(in);
	}
	
	/*ツイッター実行メソッド-----------------------------------*/
	public void sendTweet(String str){
		// A generic text share intent, so the user picks any app that accepts plain text, not one
		// fixed app.
		Intent sendIntent = new Intent(Intent.ACTION_SEND);  
        sendIntent.setType("text/plain");  
        sendIntent.putExtra(Intent.EXTRA_TEXT, str);   
        getBaseActivity().startActivity(sendIntent); 
	}

	/*GR_util関連メソッド-----------------------------------*/
	public Sprite getsp(String fn,String sn){
		// Builds the asset path from a folder and a name; for example getsp("title", "logo") loads
		// "title/logo.png". getspj does the same with ".jpg".
		return ma.getResourceUtil().getSprite(fn+"/"+sn+".png");
	}
	public Sprite getspj(String fn,String sn){
		return ma.getResourceUtil().getSprite(fn+"/"+sn+".jpg");
	}
	
	public Sprite getsp(TextureRegion tr){
		// Wraps an already loaded region in a new sprite at the origin, without going through
		// ResourceUtil.
		return new Sprite(0,0, tr, ma.getVertexBufferObjectManager());
	}
	
	public AnimatedSprite getanisp(String fn,String sn,int x,int y){
		return ma.getResourceUtil().getAnimatedSprite(fn+"/"+sn+".png",x,y);
	}
	public AnimatedSprite getanispj(String fn,String sn,int x,int y){
		return ma.getResourceUtil().getAnimatedSprite(fn+"/"+sn+".jpg",x,y);
	}
	
	public AnimatedSprite getanisp(TiledTextureRegion tr){
		return new AnimatedSprite(0,0, tr, ma.getVertexBufferObjectManager());
	}

	public BTsprite getbtsp(String fn,String sn){
		// The button sprite variants receive this scene, unlike the plain sprites.
		return ma.getResourceUtil().getBTsp(fn+"/"+sn+".png", this);
	}
	public BTsprite getbtsp(TextureRegion tr){
		return new BTsprite(0,0,tr,this);
	}
	public BTanisp getbtanisp(String fn,String sn,int x,int y){
		return ma.getResourceUtil().getBTanisp(fn+"/"+sn+".png", x, y,this);
	}
	public BTanisp getbtanisp(TiledTextureRegion tt){
		return new BTanisp(0,0,tt, this);
	}
	public BTTextSprite getbttextsp(String fn,String sn,int maxChar,Font font,int maxLine){
		return ma.getResourceUtil().getBTTextsp(fn+"/"+sn+".png", this, maxChar, font, maxLine);
	}
	
	/**
	 * Shortcut for images in the shared "common" folder, always with a ".png" extension.
	 */
	public Sprite getCommonsp(String sn){
		return ma.getResourceUtil().getSprite("common/"+sn+".png");
	}
	public AnimatedSprite getCommonanisp(String sn,int x,int y){
		return ma.getResourceUtil().getAnimatedSprite("common/"+sn+".png",x,y);
	}

	public BTsprite getCommonbtsp(String sn){
		return ma.getResourceUtil().getBTsp("common/"+sn+".png", this);
	}
	public BTanisp getCommonbtanisp(String sn,int x,int y){
		return ma.getResourceUtil().getBTanisp("common/"+sn+".png", x, y,this);
	}
}
