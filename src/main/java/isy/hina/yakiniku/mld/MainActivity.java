/*
 * Sets up the landscape 800x480 engine, the ad banner, the interstitial ad and the score service,
 * then loads player data and chooses the first scene. Activity lifecycle events save player data
 * and stop or resume the music of the scene at the end of the scene list. Back-key presses go to a
 * scene only after the first scene exists.
 */
package isy.hina.yakiniku.mld;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import jp.maru.mrd.IconLoader;
import jp.maru.scorecenter.ScoreCenter;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;

public class MainActivity extends MultiSceneActivity {

	AdRequest adRequest;
	AdView adv;
	private InterstitialAd interstitial;
	LinearLayout lad;
	IconLoader<Integer> myIconLoader;
	Intent intent;
	private boolean BackOK=false;
	

	@Override
	public EngineOptions onCreateEngineOptions() {

		// Fixed virtual resolution; RatioResolutionPolicy keeps this 5:3 ratio on any screen, with
		// borders where needed.
		CAMERA_WIDTH = 800;
		CAMERA_HEIGHT = 480;
		this.camera= new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		final EngineOptions eOptions =new EngineOptions(
				true,
				ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				camera);

		eOptions.getRenderOptions().setDithering(true);
		eOptions.getAudioOptions().setNeedsMusic(true);
		eOptions.getAudioOptions().setNeedsSound(true);
		
		return eOptions;
	}

	@Override
	protected Scene onCreateScene(){
		
		if(myIconLoader==null){
			// Views must be created on the UI thread. The hide call below is queued after this
			// setup, so the banner starts hidden once it exists.
			runOnUiThread(
					new Runnable() {
						@Override
						public void run() {
							adv = new AdView(MainActivity.this);
							adv.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
							adv.setAdSize(AdSize.BANNER);
							lad=findViewById(R.id.layout_ad);
							lad.addView(adv);
							adRequest = new AdRequest.Builder().build();
							adv.loadAd(adRequest);
							adv.setVisibility(View.GONE);
							lad.setVisibility(View.GONE);
							
							//中間広告用
							interstitial = new InterstitialAd(MainActivity.this);
							interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
							interstitial.loadAd(adRequest);
						}
					}
					);
			ADmob_stop();
		}
		
		/***************************/
		//ScoreCenter初期化
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ECLAIR_MR1){
			scc = ScoreCenter.getInstance();
			runOnUiThread(
					new Runnable() {
						@Override
						public void run() {scc.initialize(getApplicationContext());
						}});
			}
		
		/***************************/
		
		SoundFactory.setAssetBasePath("sfx/");
		MusicFactory.setAssetBasePath("mfx/");
		gd = new GameData(this);
		pd = new PlayerData(gd);
		// Restores saved player fields, including onGame and lastscene, which decide the first
		// scene below.
		SPUtil.getInstance(MainActivity.this).load_all(pd);
		KeyListenScene ks;
		// ResultScene is used only when a game was in progress and lastscene is 1; every other
		// case starts at the title.
		if(!pd.onGame){
			ks=new TitleScene(this);
		}else{
			if(pd.lastscene==1){
				ks = new ResultScene(this);
			}else{
			ks=new TitleScene(this);
			}
		}
		appendScene(ks);
		
		// Enabled only now, so back presses before the first scene exists are not forwarded.
		BackOK=true;
		return ks;
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Saving comes first, before texture and music cleanup; failures are only logged, so
			// the pause still completes.
			SPUtil.getInstance(MainActivity.this).save_all(pd);
			getResourceUtil().resetAllTexturePause();
			if(getSceneArray()!=null&&getSceneArray().get(getSceneArray().size()-1)!=null){
				Log.d("ae","bgmstop");
				getSceneArray().get(getSceneArray().size()-1).stopMusic();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("checkLog","onDestroy");
		
		// Cleared and saved here, so the next launch never restores a running game after a full
		// shutdown.
		pd.onGame=false;
		SPUtil.getInstance(MainActivity.this).save_all(pd);
		
		try {
			getResourceUtil().resetAllTexturePause();
			if(getSceneArray()!=null&&getSceneArray().get(getSceneArray().size()-1)!=null){
				Log.d("ae","bgmshut");
				getSceneArray().get(getSceneArray().size()-1).stopMusic();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		if(this.isGameLoaded()){
			System.exit(0);
		}
	}

	@Override
	public void onGameCreated() {
		super.onGameCreated();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		System.gc();
		try {
			if(getSceneArray()!=null&&getSceneArray().get(getSceneArray().size()-1)!=null){
				getSceneArray().get(getSceneArray().size()-1).restartMusic();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	synchronized public void onResumeGame() {
		// Skips the engine resume when the engine does not exist yet.
		if(mEngine != null) {
			super.onResumeGame();
		}
	}

	/**
	 * ハードキーのイベントを検知。現在は戻るキーのみ利用し、外部へ委託
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		// Only the back key's down event is handled, and it is always consumed. Up events and
		// other keys return false and go to the default handling.
		if (ev.getAction() == KeyEvent.ACTION_DOWN && ev.getKeyCode() == KeyEvent.KEYCODE_BACK && BackOK){
			// Sent to the first scene in the list, index 0, not the most recent one; the scene's
			// return value is ignored.
			getSceneArray().get(0).dispatchKeyEvent(ev);
			return true;
		}
		return false;
	}

	/*LayoutID依存関数-----------------------------------------*/
	@Override
	protected int getLayoutID() {
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.renderview;
	}
	
	/*共通関数-----------------------------------------*/	
	
	public void appendScene(KeyListenScene ks) {
		getSceneArray().add(ks);
	}

	public void backToInitial() {
		getSceneArray().clear();
	}

	public void refreshRunningScene(KeyListenScene ks) {
	}

	/*広告関連-----------------------------------------*/
	
	public void Ad_call() {
		runOnUiThread(
				new Runnable(){
					public  void run() {
						if(myIconLoader!=null)myIconLoader.startLoading(); 
					}
				}
				);
	}

	public void Ad_stop() {
		runOnUiThread(
				new Runnable(){
					public  void run() {
						if(myIconLoader!=null)myIconLoader.stopLoading();
					}
				}
				);
	}
	
	public void intAd_call() {
		runOnUiThread(
				new Runnable(){
					public  void run() {
	
						// The counter rises on every call and is saved each time. The ad shows
						// only when one is loaded and the count has reached 5; the count then
						// resets to 0.
						pd.intadc++;
						// A ready ad is kept; a new one is loaded only when none is ready.
						if (!interstitial.isLoaded())interstitial.loadAd(adRequest);
	
						if (interstitial.isLoaded()&&pd.intadc>=5) {
							interstitial.show();
							pd.intadc=0;
						}else{
							Log.d("ar",pd.intadc+" isl:"+interstitial.isLoaded());
						}
						SPUtil.getInstance(MainActivity.this).save_intadc(pd);
					}
				}
				);
	}

	public void Wall_call() {
		
		startActivity(intent);
		
	}
	public void ADmob_call() {
		runOnUiThread(
				new Runnable(){
					public  void run() {
						adv.setVisibility(View.VISIBLE);
						lad.setVisibility(View.VISIBLE);
					}
				}
				);
	}

	public void ADmob_stop() {
		runOnUiThread(
				new Runnable(){
					public  void run() {
						adv.setVisibility(View.GONE);
						lad.setVisibility(View.GONE);
					}
				}
				);
	}

}
