/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.audio.sound;

/** A sound effect from the assets; it keeps its volume and plays with no audio output. */
public class Sound {

	private float mVolume = 1;

	public void play() {
	}

	public void setVolume(float volume) {
		mVolume = volume;
	}
}
