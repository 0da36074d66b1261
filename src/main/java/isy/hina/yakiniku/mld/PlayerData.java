/*
 * Holds the player's progress and settings. reset clears game state and scores, highscore
 * included, but leaves the volume levels as they are.
 */
package isy.hina.yakiniku.mld;

public class PlayerData {

	public int intadc;
	public boolean onGame;
	public int lastscene;

	//事前共有データ
	public int nowscore;
	public int highscore;
	public int causeGameover;
	public boolean isRankInfo;//ランキング案内済みかどうか
	public int vol_bgm = 3,vol_se = 3;

	public PlayerData(GameData gd){
		reset(gd);
	}

	public void reset(GameData gd) {
		intadc = 0;
		onGame = false;
		lastscene = 0;

		//ゲーム共有データ
		nowscore = 0;
		highscore = 0;
		causeGameover = 0;
		isRankInfo = false;

	}

	/**
	 * Maps level 0 to silence, 1 to 0.4, 2 to 0.8 and any other value to full volume.
	 */
	public float getVolume(int l) {
		return l == 0 ? 0 : l == 1 ? 0.4f : l == 2 ? 0.8f : 1.0f;
	}


}
