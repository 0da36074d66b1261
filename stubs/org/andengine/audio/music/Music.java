/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.audio.music;

/** A piece of music from the assets that keeps its playing state and volume, with no audio output. */
public class Music {

	private boolean mPlaying, mLooping, mReleased;
	private float mVolume = 1;

	public void play() {
		assertNotReleased();
		mPlaying = true;
	}

	public void pause() {
		assertNotReleased();
		mPlaying = false;
	}

	public void resume() {
		assertNotReleased();
		mPlaying = true;
	}

	public void stop() {
		assertNotReleased();
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(boolean looping) {
		mLooping = looping;
	}

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(float volume) {
		mVolume = volume;
	}

	public void release() {
		mPlaying = false;
		mReleased = true;
	}

	public boolean isReleased() {
		return mReleased;
	}

	private void assertNotReleased() {
		if (mReleased) {
			// AndEngine throws MusicReleasedException here instead.
			throw new IllegalStateException("The music was already released.");
		}
	}
}
