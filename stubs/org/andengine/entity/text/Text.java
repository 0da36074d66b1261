/* Stand-in for AndEngine (GLES2), written for this project: no drawing, only what the game calls. */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A string whose size its font measures: the widest line by the lines' height. */
public class Text extends RectangularShape {

	private final Font mFont;
	private CharSequence mText;

	/**
	 * maxCharacters is ignored here; AndEngine's Text throws when later text exceeds it.
	 */
	public Text(float x, float y, Font font, CharSequence text, int maxCharacters, TextOptions options,
			VertexBufferObjectManager vbom) {
		super(x, y, 0, 0);
		mFont = font;
		setText(text);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence text) {
		mText = text.toString();
		final String[] lines = mText.toString().split("\n", -1);
		float width = 0;
		for (String line : lines) {
			width = Math.max(width, mFont.measureText(line));
		}
		mWidth = width;
		mHeight = lines.length * mFont.getLineHeight();
	}
}
