/*
 * Draws a translucent black pie over a round area with a fixed centre, radius and alpha.
 */
package com.belrelor.client;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** 技能冷却的半透明扇形: 从正上方顺时针画 angle 度, 360 为整圆 */
public class AlphaCircle {
	RectF oval;
	Paint paint = new Paint();

	public AlphaCircle(int centerX, int centerY, int radius, int alpha) {
		oval = new RectF(centerX - radius, centerY - radius, centerX + radius,
				centerY + radius);
		paint.setColor(Color.BLACK);
		paint.setAlpha(alpha);
		paint.setAntiAlias(true);
	}

	void drawAlphaCircle(Canvas canvas, int angle) {
		// The start angle -90 is straight up, and true closes the slice to the centre; for
		// example, an angle of 90 shades the top-right quarter.
		canvas.drawArc(oval, -90, angle, true, paint);
	}
}
