/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/** Opens sounds from the assets under the set base path; a missing file throws. */
public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath)
			throws IOException {
		context.getAssets().openFd(sAssetBasePath + assetPath).close();
		// Unlike AndEngine, not added to soundManager.
		return new Sound();
	}
}
