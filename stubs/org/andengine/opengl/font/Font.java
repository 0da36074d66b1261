/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** A typeface at a size, which measures the strings of the texts that use it. */
public class Font {

	private final ITexture mTexture;
	private final Paint mPaint = new Paint();

	Font(ITexture texture, Typeface typeface, float size, boolean antiAlias, int color) {
		mTexture = texture;
		mPaint.setTypeface(typeface);
		mPaint.setTextSize(size);
		mPaint.setAntiAlias(antiAlias);
		mPaint.setColor(color);
	}

	public void load() {
		mTexture.load();
	}

	/** Glyphs are only drawn by the real engine, so there is nothing to prepare here. */
	public void prepareLetters(char... letters) {
	}

	public float measureText(String text) {
		return mPaint.measureText(text);
	}

	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
