/*
 * Shades a rectangle with translucent colour on a view's canvas, using a stored default size and
 * alpha.
 */
package com.belrelor.client;

import android.graphics.Color;
import android.graphics.Paint;

/** 半透明遮罩矩形, 默认黑色 */
public class AlphaRect {
	int width, height, alpha;
	Paint paint = new Paint();

	public AlphaRect(int width, int height, int alpha) {
		this.width = width;
		this.height = height;
		this.alpha = alpha;
	}

	void drawAlphaRect(MyView v, int x, int y) {
		drawAlphaRect(v, x, y, Color.BLACK, alpha);
	}

	void drawAlphaRect(MyView v, int x, int y, int color, int alpha) {
		// Both colour and alpha are set on the shared paint each call, so no earlier call's values
		// carry over.
		paint.setColor(color);
		paint.setAlpha(alpha);
		v.canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/** 指定大小的遮罩, 如召唤冷却时随剩余时间缩短的遮罩 */
	void drawAlphaRect(MyView v, int x, int y, int w, int h, boolean flag) {
		// Width and height come from the arguments, the colour is black and the alpha is the
		// stored one.
		paint.setColor(Color.BLACK);
		paint.setAlpha(alpha);
		v.canvas.drawRect(x, y, x + w, y + h, paint);
	}
}
