/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Opens music from the assets under the set base path; a missing file throws. */
public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath)
			throws IOException {
		// Opens the asset only; no MediaPlayer.
		context.getAssets().openFd(sAssetBasePath + assetPath).close();
		final Music music = new Music();
		musicManager.add(music);
		return music;
	}
}
