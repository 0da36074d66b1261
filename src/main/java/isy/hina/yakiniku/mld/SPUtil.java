package isy.hina.yakiniku.mld;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one shared preferences file and editor for the whole process; every save method writes
 * through the same editor and commits immediately.
 */
public class SPUtil{

	private static SPUtil instance = null;
	private static SharedPreferences settings;
	private static SharedPreferences.Editor editor;
	int dummy = 0;

	/**
	 * Synchronized so two callers cannot both create an instance; the context from the first call
	 * is the one used to open the preferences.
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

	/**
	 * Writes only the key "hs" with the value of dummy, which nothing here changes from 0.
	 */
	public void save(){
		String tmp = "hs";
		editor.putInt(tmp, dummy);
		editor.commit();
	}


	/**
	 * Clears every key in the file, so the next loads fall back to their defaults, such as volume
	 * 3.
	 */
	public void reset(){
		editor.clear().commit();
	}


	/** small save **/

	public void save_all(PlayerData pd){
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
		String tmp;
		tmp = "vol_bgm";
		editor.putInt(tmp, pd.vol_bgm);
		tmp = "vol_se";
		editor.putInt(tmp, pd.vol_se);
		tmp = "onGame";
		editor.putBoolean(tmp, pd.onGame);
		tmp = "lastscene";
		editor.putInt(tmp, pd.lastscene);
		tmp = "isRankInfo";
		editor.putBoolean(tmp, pd.isRankInfo);
		editor.commit();
	}
	/**
	 * Keys must match save_base exactly; a missing key gives volume 3, scene 0 and false flags.
	 */
	public void load_base(PlayerData pd){
		String tmp;
		tmp = "vol_bgm";
		pd.vol_bgm = settings.getInt(tmp, 3);
		tmp = "vol_se";
		pd.vol_se = settings.getInt(tmp, 3);
		tmp = "onGame";
		pd.onGame = settings.getBoolean(tmp, false);
		tmp = "lastscene";
		pd.lastscene = settings.getInt(tmp,0);
		tmp = "isRankInfo";
		pd.isRankInfo = settings.getBoolean(tmp, false);
	}

	public void save_game(PlayerData pd){
		String tmp;
		tmp = "nowscore";
		editor.putInt(tmp, pd.nowscore);
		tmp = "highscore";
		editor.putInt(tmp, pd.highscore);
		tmp = "causeGameover";
		editor.putInt(tmp, pd.causeGameover);
		editor.commit();
	}
	public void load_game(PlayerData pd){
		String tmp;
		tmp = "nowscore";
		pd.nowscore = settings.getInt(tmp,0);
		tmp = "highscore";
		pd.highscore = settings.getInt(tmp,0);
		tmp = "causeGameover";
		pd.causeGameover = settings.getInt(tmp,0);
	}

	public void save_intadc(PlayerData pd){
		String tmp;
		tmp = "intadc";
		editor.putInt(tmp, pd.intadc);
		editor.commit();
	}
	public void load_intadc(PlayerData pd){
		String tmp;
		tmp = "intadc";
		pd.intadc = settings.getInt(tmp,0);
	}

}
