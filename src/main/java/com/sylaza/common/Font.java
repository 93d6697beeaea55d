/*
 * Measures text with a given Paint: height from its font metrics rounded up, widths truncated to
 * whole pixels.
 */
package com.sylaza.common;

import android.graphics.Paint;

/** 字体: 由画笔给出字符串的宽度和字高 */
public class Font {
	Paint paint;
	/** 一个汉字的高度 */
	int fontChineseH;

	public Font(Paint p) {
		paint = p;
		// Measured once here, so later text-size changes to the paint leave it stale.
		fontChineseH = getFontHeight();
	}

	public int getFontHeight() {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.ascent);
	}

	public int stringWidth(String s) {
		return (int) paint.measureText(s);
	}

	public int substringWidth(String s, int offset, int len) {
		return (int) paint.measureText(s, offset, offset + len);
	}
}
