/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * A node of the scene tree: position, scale, rotation, colour, alpha, visibility and z-index, with
 * its update handlers, modifiers (removed when finished) and children. Each update walks these by
 * index, so a callback may attach, detach or sort while a frame runs.
 */
public class Entity implements IEntity {

	private static final Comparator<Entity> Z_INDEX_COMPARATOR = new Comparator<Entity>() {
		@Override
		public int compare(Entity a, Entity b) {
			return Integer.compare(a.mZIndex, b.mZIndex);
		}
	};

	protected float mX, mY;
	private float mScaleX = 1, mScaleY = 1, mRotation;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;
	private boolean mVisible = true, mDisposed;
	private int mZIndex;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float x) {
		mX = x;
	}

	public void setY(float y) {
		mY = y;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public void setPosition(IEntity other) {
		setPosition(other.getX(), other.getY());
	}

	public float getScaleX() {
		return mScaleX;
	}

	public void setScale(float scale) {
		mScaleX = scale;
		mScaleY = scale;
	}

	public void setRotation(float rotation) {
		mRotation = rotation;
	}

	public void setColor(float red, float green, float blue) {
		mRed = red;
		mGreen = green;
		mBlue = blue;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float alpha) {
		mAlpha = alpha;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public void setZIndex(int zIndex) {
		mZIndex = zIndex;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int index) {
		return mChildren.get(index);
	}

	public void attachChild(IEntity child) {
		final Entity entity = (Entity) child;
		if (entity.mParent != null) {
			throw new IllegalStateException("The entity already has a parent.");
		}
		entity.mParent = this;
		mChildren.add(entity);
	}

	public boolean detachChild(IEntity child) {
		if (mChildren.remove(child)) {
			((Entity) child).mParent = null;
			return true;
		}
		return false;
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public void detachChildren() {
		for (Entity child : mChildren) {
			child.mParent = null;
		}
		mChildren.clear();
	}

	/** Stable: children with the same z-index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, Z_INDEX_COMPARATOR);
	}

	public void registerUpdateHandler(TimerHandler handler) {
		mUpdateHandlers.add(handler);
	}

	public void unregisterUpdateHandler(TimerHandler handler) {
		mUpdateHandlers.remove(handler);
	}

	public void registerEntityModifier(IEntityModifier modifier) {
		mEntityModifiers.add(modifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public int getEntityModifierCount() {
		return mEntityModifiers.size();
	}

	/**
	 * Only visibility, rotation, scale, colour and alpha return to their defaults here.
	 * AndEngine's reset also resets the entity's modifiers and each of its children.
	 */
	public void reset() {
		mVisible = true;
		mRotation = 0;
		mScaleX = 1;
		mScaleY = 1;
		setColor(1, 1, 1);
		mAlpha = 1;
	}

	/**
	 * A second call only sets the flag again, whereas AndEngine throws AlreadyDisposedException.
	 */
	public void dispose() {
		mDisposed = true;
	}

	public boolean isDisposed() {
		return mDisposed;
	}

	public void onUpdate(float secondsElapsed) {
		onManagedUpdate(secondsElapsed);
	}

	protected void onManagedUpdate(float secondsElapsed) {
		for (int i = 0; i < mEntityModifiers.size(); i++) {
			final IEntityModifier modifier = mEntityModifiers.get(i);
			modifier.onUpdate(secondsElapsed, this);
			if (modifier.isFinished() && mEntityModifiers.remove(modifier)) {
				i--;
			}
		}
		// From the last, so that a handler may unregister itself during its update.
		for (int i = mUpdateHandlers.size() - 1; i >= 0; i--) {
			mUpdateHandlers.get(i).onUpdate(secondsElapsed);
		}
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(secondsElapsed);
		}
	}
}
