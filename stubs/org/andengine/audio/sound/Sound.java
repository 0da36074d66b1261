/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.audio.sound;

/** A sound effect from the assets; it keeps its volume and counts its plays, with no audio output. */
public class Sound {

	private float mVolume = 1;
	private int mPlayCount;

	public void play() {
		mPlayCount++;
	}

	public int getPlayCount() {
		return mPlayCount;
	}

	public void setVolume(float volume) {
		mVolume = volume;
	}
}
