/* Stand-in for the ScoreCenter ranking service, written for this project: no server, it keeps the
 * best score posted to each board and logs what it posts and shows. */
package jp.maru.scorecenter;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class ScoreCenter {

	private static final String TAG = "ScoreCenter";
	private static ScoreCenter sInstance;
	private final HashMap<String, Long> mBestScores = new HashMap<String, Long>();

	public static synchronized ScoreCenter getInstance() {
		if (sInstance == null) {
			sInstance = new ScoreCenter();
		}
		return sInstance;
	}

	public void initialize(Context context) {
		Log.d(TAG, "initialize");
	}

	public void postScore(String board, String score) {
		final long value = Long.parseLong(score);
		final Long best = mBestScores.get(board);
		if (best == null || value > best) {
			mBestScores.put(board, value);
		}
		Log.d(TAG, "postScore " + board + " " + score);
	}

	public void show() {
		Log.d(TAG, "show " + mBestScores);
	}
}
