/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Runs the modifier on the item for up to the given seconds; returns the seconds it used. */
	float onUpdate(float secondsElapsed, T item);
	boolean isFinished();
	void reset();
}
