/*
 * Persists PlayerData fields to a private SharedPreferences file through one lazily created shared
 * instance. The first getInstance call opens the preferences and keeps a single editor in static
 * fields. Each save_ method puts its group of keys and commits synchronously. Each load_ method
 * copies the stored values back into the PlayerData, falling back to fixed defaults.
 */
package isy.hina.yakiniku.mld;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil{

	private static SPUtil instance = null;
	private static SharedPreferences settings;
	private static SharedPreferences.Editor editor;
	int dummy = 0;

	/**
	 * Synchronized so that two first calls cannot create two instances; the context passed on any
	 * later call is ignored.
	 */
	public static synchronized SPUtil getInstance(Context context) {
    if (instance == null) {
      instance = new SPUtil(context); 
    }
    return instance;
  }

	private SPUtil(Context context) {
		settings = context.getSharedPreferences("shared_preference_1.0",Context.MODE_PRIVATE);
		editor = settings.edit();
	}

	public void load(){
	}

	public void save(){
		editor.putInt("hs", dummy);
		editor.commit();
	}


	/**
	 * Removes every key in this preferences file, so later loads return their defaults, for
	 * example 3 for both volumes.
	 */
	public void reset(){
		editor.clear().commit();
	}


	/** small save **/

	public void save_all(PlayerData pd){
		// Each group commits on its own, so this performs three separate synchronous writes.
		save_base(pd);
		save_game(pd);
		save_intadc(pd);
	}
	public void load_all(PlayerData pd){
		load_base(pd);
		load_game(pd);
		load_intadc(pd);
	}


	public void save_base(PlayerData pd){
		editor.putInt("vol_bgm", pd.vol_bgm);
		editor.putInt("vol_se", pd.vol_se);
		editor.putBoolean("onGame", pd.onGame);
		editor.putInt("lastscene", pd.lastscene);
		editor.putBoolean("isRankInfo", pd.isRankInfo);
		editor.commit();
	}
	public void load_base(PlayerData pd){
		// Defaults apply when a key is absent: 3 for both volumes, false for the flags, and 0 for
		// lastscene.
		pd.vol_bgm = settings.getInt("vol_bgm", 3);
		pd.vol_se = settings.getInt("vol_se", 3);
		pd.onGame = settings.getBoolean("onGame", false);
		pd.lastscene = settings.getInt("lastscene",0);
		pd.isRankInfo = settings.getBoolean("isRankInfo", false);
	}

	public void save_game(PlayerData pd){
		editor.putInt("nowscore", pd.nowscore);
		editor.putInt("highscore", pd.highscore);
		editor.putInt("causeGameover", pd.causeGameover);
		editor.commit();
	}
	public void load_game(PlayerData pd){
		// Scores and causeGameover default to 0 before anything has been saved.
		pd.nowscore = settings.getInt("nowscore",0);
		pd.highscore = settings.getInt("highscore",0);
		pd.causeGameover = settings.getInt("causeGameover",0);
	}

	public void save_intadc(PlayerData pd){
		editor.putInt("intadc", pd.intadc);
		editor.commit();
	}
	public void load_intadc(PlayerData pd){
		pd.intadc = settings.getInt("intadc",0);
	}

}
