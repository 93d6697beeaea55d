package com.belrelor.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sylaza.common.Graphics;

/**
 * 绘图工具: 按 J2ME 的锚点 (Graphics.TOP|LEFT 等) 和翻转方式 (2 左右镜像, 3 旋转180, 5 旋转90,
 * 6 旋转270) 在界面当前的画布上画图。
 */
public class Util {

	/** 锚点定位后的左上角 x, w 为画出后的宽 */
	private static float anchorX(float x, int w, int anchor) {
		if ((anchor & Graphics.HCENTER) != 0) {
			return x - w / 2f;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			return x - w;
		}
		return x;
	}

	/** 锚点定位后的左上角 y, h 为画出后的高 */
	private static float anchorY(float y, int h, int anchor) {
		if ((anchor & Graphics.VCENTER) != 0) {
			return y - h / 2f;
		} else if ((anchor & Graphics.BOTTOM) != 0) {
			return y - h;
		}
		return y;
	}

	static void drawImage(MyView v, Bitmap b, float x, float y, int anchor) {
		drawImage(v, b, x, y, anchor, (Paint) null);
	}

	static void drawImage(MyView v, Bitmap b, float x, float y, int anchor,
			Paint p) {
		drawImage(v.canvas, p, b, x, y, anchor);
	}

	static void drawImage(MyView v, Bitmap b, float x, float y, int anchor,
			int transform) {
		drawRegion(v, b, 0, 0, b.getWidth(), b.getHeight(), transform,
				(int) x, (int) y, anchor);
	}

	static void drawImage(MyView v, Bitmap b, float x, float y, int anchor,
			int transform, Paint p) {
		// The region is drawn into a layer, so the paint's alpha and colour filter apply to
		// the turned image as a whole.
		v.canvas.saveLayer(null, p);
		drawImage(v, b, x, y, anchor, transform);
		v.canvas.restore();
	}

	static void drawImage(Canvas c, Paint p, Bitmap b, float x, float y,
			int anchor) {
		c.drawBitmap(b, anchorX(x, b.getWidth(), anchor),
				anchorY(y, b.getHeight(), anchor), p);
	}

	/**
	 * 画 bmp 中 (srcX, srcY, w, h) 的一块; 旋转90或270度时画出的宽高互换, 锚点按画出后的大小算。
	 */
	static void drawRegion(MyView v, Bitmap b, int srcX, int srcY, int w,
			int h, int transform, int destX, int destY, int anchor) {
		boolean turned = transform == 5 || transform == 6;
		int dw = turned ? h : w;
		int dh = turned ? w : h;
		Graphics.drawRegion(v, b, srcX, srcY, w, h, (byte) transform,
				anchorX(destX, dw, anchor), anchorY(destY, dh, anchor));
	}

	/**
	 * 用数字图画数字: 图片横向分成 cells 格, 依次是 0 到 9; (x, y) 为第一位数字的左上角。
	 */
	static void drawNumPic(MyView v, Bitmap digits, int number, int x, int y,
			boolean isLeft, byte cells) {
		int w = digits.getWidth() / cells;
		String s = String.valueOf(Math.abs(number));
		for (int i = 0; i < s.length(); i++) {
			Graphics.drawRegion(v, digits, (s.charAt(i) - '0') * w, 0, w,
					digits.getHeight(), (byte) 0, x + i * w, y);
		}
	}

	static void drawString(MyView v, String s, int x, int y, int anchor) {
		new Graphics(v.canvas, v.paint, v.font).drawString(s, x, y, anchor,
				v.paint);
	}

	/** 用 setColor 设定的颜色 (mPaint) 填充矩形 */
	static void fillRect(MyView v, int x, int y, int w, int h) {
		v.canvas.drawRect(x, y, x + w, y + h, v.mPaint);
	}

	/** 把图片切成 rows 行 cols 列, [行][列] */
	static Bitmap[][] getBitmaps(Bitmap src, int rows, int cols) {
		int w = src.getWidth() / cols;
		int h = src.getHeight() / rows;
		Bitmap[][] cells = new Bitmap[rows][cols];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < cols; c++) {
				cells[r][c] = Bitmap.createBitmap(src, c * w, r * h, w, h);
			}
		}
		return cells;
	}

	static Bitmap loadImage(String path) {
		Bitmap b = BitmapFactory.decodeStream(Util.class
				.getResourceAsStream(path));
		if (b == null) {
			System.out.println("image not found: " + path);
		}
		return b;
	}

	/** 按比例缩放, 原图回收 */
	static Bitmap resizeImage(MyView v, Bitmap src, float sx, float sy) {
		Bitmap b = Bitmap.createScaledBitmap(src,
				Math.round(src.getWidth() * sx), Math.round(src.getHeight() * sy),
				true);
		if (b != src) {
			src.recycle();
		}
		return b;
	}
}
