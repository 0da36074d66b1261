/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity;

public interface IEntity {
	float getX();
	float getY();
	void setScale(float scale);
	void detachChildren();
	boolean detachSelf();
	void clearEntityModifiers();
}
