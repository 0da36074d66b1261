/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.audio.music;

import java.util.ArrayList;

/** Keeps the music made through it, so that releaseAll can release it. */
public class MusicManager {

	private final ArrayList<Music> mMusic = new ArrayList<Music>();

	void add(Music music) {
		mMusic.add(music);
	}

	public void releaseAll() {
		for (Music music : mMusic) {
			music.release();
		}
		mMusic.clear();
	}
}
