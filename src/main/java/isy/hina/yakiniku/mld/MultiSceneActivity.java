/*
 * Base activity for this scene system. It owns the list of KeyListenScene objects, the resource
 * loader, the camera and its size, and the shared game, player and score objects.
 * onCreateResources creates the list, which AndEngine runs before onCreateScene, so subclasses can
 * add scenes from there.
 */
package isy.hina.yakiniku.mld;

import java.util.ArrayList;

import jp.maru.scorecenter.ScoreCenter;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * マルチシーン対応のActivityです
 */

public abstract class MultiSceneActivity extends SimpleLayoutGameActivity {
	
	
	private ArrayList<KeyListenScene> mSceneArray;
	private ResourceUtil mResourceUtil;
	public int CAMERA_WIDTH ;
	public int CAMERA_HEIGHT ;
	public BoundCamera camera;
	public GameData gd;
	public PlayerData pd;
	public ScoreCenter scc;

	/**
	 * リソース管理クラスとシーンのスタックを初期化する
	 */
	@Override
	protected void onCreateResources() {
		mResourceUtil = ResourceUtil.getInstance(this);
		mSceneArray = new ArrayList<KeyListenScene>();
	}
	
	public ResourceUtil getResourceUtil(){
		return mResourceUtil;
	}
	
	public ArrayList<KeyListenScene> getSceneArray(){
		return mSceneArray;
	}
	
	abstract public void appendScene(KeyListenScene ks);		//スタックへ積む
	abstract public void backToInitial();						//スタックをクリアする
	abstract public void refreshRunningScene(KeyListenScene ks);	//スタック途中で改めてシーンを委託
	abstract public void Ad_call();
	abstract public void Ad_stop();
	abstract public void intAd_call();
	abstract public void Wall_call();
	abstract public void ADmob_call();
	abstract public void ADmob_stop();
	
	/**
	 * Clears the in-game flag and saves player data before finishing, so the next start opens the
	 * title scene. finish runs on the UI thread.
	 */
	public void GameFinish(){
		pd.onGame=false;
		SPUtil.getInstance(this).save_all(pd);
		runOnUiThread(new Runnable() {public void run() {finish();}});
		System.gc();
	}

}
