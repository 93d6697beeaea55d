/*
 * Wraps an Android Canvas and Paint behind J2ME-style drawing calls, where anchor flags pick which
 * edge or centre of a string or bitmap lands on the given point and transform codes mirror or turn
 * an image region. Instance methods draw on the canvas, paint and font held by the object, while
 * the static methods take a MyView and use its canvas and paint fields instead. Most transformed
 * draws bracket their work in canvas.save and canvas.restore so rotation and scaling do not leak
 * into later calls. setClip saves without restoring, so the caller must call restore to drop that
 * clip.
 */
package com.sylaza.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.belrelor.client.MyView;

public class Graphics implements Transfer {
	/**
	 * Canvas, paint and font used by the instance methods, all set in the constructor; the font
	 * supplies the widths and height used to place text.
	 */
	Canvas canvas;
	Paint paint;
	Font font;
	/** 水平居中显示 */
	public final static int HCENTER = 1;

	/** 垂直居中显示 */
	public final static int VCENTER = 2;

	/** 中心显示 */
	public final static int CENTER = HCENTER | VCENTER;

	/** 左对齐 */
	public final static int LEFT = 4;

	/** 右对齐 */
	public final static int RIGHT = 8;

	/** 上对齐 */
	public final static int TOP = 16;

	/** 底端对齐 */
	public final static int BOTTOM = 32;

	/** 左上角对齐 */
	public final static int LEFT_TOP = LEFT | TOP;

	/** 右上角对齐 */
	public final static int RIGHT_TOP = RIGHT | TOP;

	/** 左下角对齐 */
	public final static int LEFT_BOTTOM = LEFT | BOTTOM;

	/** 右下角对齐 */
	public final static int RIGHT_BOTTOM = RIGHT | BOTTOM;

	/** 顶端中间对齐 */
	public final static int TOP_CENTER = HCENTER | TOP;

	/** 底端中间对齐 */
	public final static int BOTTOM_CENTER = HCENTER | BOTTOM;

	/** 左边中间对齐 */
	public final static int LEFT_CENTER = LEFT | VCENTER;

	/** 右边中间对齐 */
	public final static int RIGHT_CENTER = RIGHT | VCENTER;

	/** 基线对齐 */
	public final static int BASELINE = 64;

	private static Graphics graphics;
	/**
	 * Values recorded by setClip for the getters below; clipping done through getSectorClip or
	 * directly on the canvas does not update them.
	 */
	private float clipX, clipY, clipWidth, clipHeight;
	/** 字体类型 - 无边框 */
	public final static byte FONT_TYPE_NULL = 0;

	/** 字体类型 - 描框 */
	public final static byte FONT_TYPE_EDGE = 1;

	/** 字体类型 - 阴影 */
	public final static byte FONT_TYPE_SHADOW = 2;

	public Graphics(Canvas canvas, Paint paint, Font font) {
		this.canvas = canvas;
		this.paint = paint;
		this.font = font;
	}

	/**
	 * Saving before clipping lets a later restore() remove the clip; each call pushes another save
	 * level, so nested calls need matching restores. For example x 10, y 20, width 100, height 50
	 * clips to the rectangle from (10,20) to (110,70).
	 */
	public void setClip(float x, float y, float width, float height) {
		clipX = x;
		clipY = y;
		clipWidth = width;
		clipHeight = height;
		canvas.save();
		canvas.clipRect(x, y, x + width, y + height);
	}

	/** 在给定画布上裁剪出扇形区域, endAngle 为终止角度 */
	public void getSectorClip(Canvas canvas, float center_X, float center_Y,
			float r, float startAngle, float endAngle) {
		// The wedge runs from the centre to the start and end points on the circle, plus an arc.
		// Start 30 and endAngle 120 give a 90 degree arc. This clips the
		// passed canvas without saving it, so the caller must save and restore.
		Path path = new Path();
		path.moveTo(center_X, center_Y);
		// Degrees are converted to radians for Math.cos and Math.sin; with the canvas y axis
		// pointing down, growing angles move clockwise on screen.
		path
				.lineTo(
						(float) (center_X + r
								* Math.cos(startAngle * Math.PI / 180)),
						(float) (center_Y + r
								* Math.sin(startAngle * Math.PI / 180)));
		path
				.lineTo(
						(float) (center_X + r
								* Math.cos(endAngle * Math.PI
										/ 180)),
						(float) (center_Y + r
								* Math.sin(endAngle * Math.PI
										/ 180)));
		path.close();
		RectF rectF = new RectF(center_X - r, center_Y - r, center_X + r,
				center_Y + r);
		// addArc takes degrees directly and sweeps endAngle minus startAngle, starting at the same
		// point the first line reached.
		path.addArc(rectF, startAngle, endAngle - startAngle);
		// clipPath intersects with any clip already on the passed canvas, which need not be this
		// object's canvas.
		canvas.clipPath(path);
	}

	public void save() {
		canvas.save();
	}

	public void restore() {
		canvas.restore();
	}

	public void rotate(float degrees, float px, float py) {
		canvas.rotate(degrees, px, py);
	}

	public void scale(float scaleX, float scaleY) {
		canvas.scale(scaleX, scaleY);
	}

	public void translate(float x, float y) {
		canvas.translate(x, y);
	}

	public int getColor() {
		return paint.getColor();
	}

	/**
	 * Packs an opaque ARGB colour, so red 255, green 128, blue 0 gives 0xFFFF8000; each component
	 * must stay within 0 to 255, because addition lets a larger value spill into the neighbouring
	 * channel.
	 */
	public void setColor(int red, int green, int blue) {
		paint.setColor(0xFF000000 + (red << 16) + (green << 8) + blue);
	}

	/**
	 * Adds opaque alpha to a 24-bit RGB value, so 0x336699 becomes 0xFF336699; -1 needs its own
	 * branch because adding it would give 0xFEFFFFFF rather than opaque white.
	 */
	public static void setColor(MyView view, int color) {
		if (color == 0) {
			view.paint.setColor(0xFF000000);
		} else if (color == -1) {
			view.paint.setColor(0xFFFFFFFF);
		} else {
			view.paint.setColor(0xFF000000 + color);
		}
	}

	/**
	 * Changes only the alpha of the current paint colour; any later setColor call sets alpha back
	 * to 0xFF.
	 */
	public void setAlpha(int alphaPoint) {
		paint.setAlpha(alphaPoint);
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}

	/**
	 * The clip getters return 0 until setClip has run.
	 */
	public float getClipX() {
		return clipX;
	}

	public float getClipY() {
		return clipY;
	}

	public float getClipWidth() {
		return clipWidth;
	}

	public float getClipHeight() {
		return clipHeight;
	}

	public void drawLine(float x1, float y1, float x2, float y2) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public void fillRect(float x, float y, float width, float height) {
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * The outline is four separate lines, so its thickness follows the paint stroke width rather
	 * than any fill style.
	 */
	public void drawRect(float x, float y, float width, float height) {
		canvas.drawLine(x, y, x + width, y, paint);
		canvas.drawLine(x + width, y, x + width, y + height, paint);
		canvas.drawLine(x, y + height, x + width, y + height, paint);
		canvas.drawLine(x, y, x, y + height, paint);
	}

	/**
	 * y becomes a text baseline: TOP adds the height, VCENTER adds half of it, BOTTOM uses y
	 * itself; HCENTER subtracts half the width and RIGHT the full width. With width 40 and
	 * fontChineseH 19, height is 16, so CENTER at (100,50) puts the baseline start at (80,58).
	 * Values with no case, such as BASELINE or HCENTER alone, draw nothing. Text uses the passed
	 * paint, not this object's.
	 */
	public void drawString(String str, int x, int y, int anchor, Paint paint) {
		int strW = font.stringWidth(str);
		int strH = font.fontChineseH - 3;
		// The shifts halve with integer truncation before the float conversion, so a width of 25
		// gives 12.
		float strHalfW = strW >> 1;
		float strHalfH = strH >> 1;

		switch (anchor) {
		case 0:
		case (TOP | LEFT):
			canvas.drawText(str, x, y + strH, paint);
			break;

		case (VCENTER | HCENTER):
			canvas.drawText(str, x - strHalfW, y + strHalfH, paint);
			break;

		case (VCENTER | LEFT):
			canvas.drawText(str, x, y + strHalfH, paint);
			break;

		case (VCENTER | RIGHT):
			canvas.drawText(str, x - strW, y + strHalfH, paint);
			break;

		case (TOP | HCENTER):
			canvas.drawText(str, x - strHalfW, y + strH, paint);
			break;

		case (TOP | RIGHT):
			canvas.drawText(str, x - strW, y + strH, paint);
			break;

		case (BOTTOM | HCENTER):
			canvas.drawText(str, x - strHalfW, y, paint);
			break;

		case (BOTTOM | LEFT):
			canvas.drawText(str, x, y, paint);
			break;

		case (BOTTOM | RIGHT):
			canvas.drawText(str, x - strW, y, paint);
			break;
		}
	}

	/**
	 * 绘制一个指定显示样式的字符串
	 */
	public void drawString(String s, int x, int y, int frontColor,
			int bgColor, byte type, Paint paint) {
		// Background copies are drawn first so the foreground covers them, and the passed paint is
		// left set to frontColor. Both colours go straight to setColor, so they must be full ARGB
		// values, unlike the 24-bit input of setColor(int).
		paint.setColor(bgColor);
		// EDGE draws four copies one pixel up, down, left and right to form an outline; SHADOW
		// draws one copy up and to the left; any other type draws only the foreground. Every copy
		// uses LEFT and TOP, so x and y are the top-left corner.
		if (type == Graphics.FONT_TYPE_EDGE) {
			drawString(s, x, y - 1, Graphics.LEFT | Graphics.TOP, paint);
			drawString(s, x, y + 1, Graphics.LEFT | Graphics.TOP, paint);
			drawString(s, x - 1, y, Graphics.LEFT | Graphics.TOP, paint);
			drawString(s, x + 1, y, Graphics.LEFT | Graphics.TOP, paint);
		} else if (type == Graphics.FONT_TYPE_SHADOW) {
			drawString(s, x - 1, y - 1, Graphics.LEFT | Graphics.TOP, paint);
		}
		paint.setColor(frontColor);
		drawString(s, x, y, Graphics.LEFT | Graphics.TOP, paint);
	}

	public void drawString(String s, int x, int y, int frontColor,
			int bgColor, Paint paint) {
		drawString(s, x, y, frontColor, bgColor, Graphics.FONT_TYPE_EDGE,
				paint);
	}

	/**
	 * 绘制文字,垂直抖动
	 * 
	 * @param s
	 *            要绘制的文字
	 * @param x
	 * @param y
	 * @param frontColor
	 *            文字颜色
	 * @param bgColor
	 *            背景颜色,
	 * @param jrange
	 *            抖动范围
	 * @param type
	 *            样式
	 */
	public void drawString(String s, int x, int y, int frontColor,
			int bgColor, int jrange, byte type, Paint paint) {
		// A zero range draws the string in one call; otherwise each character is drawn alone with
		// its own vertical offset.
		if (jrange == 0) {
			drawString(s, x, y, frontColor, bgColor, type, paint);
		} else {
			Font font = this.getFont();
			// Entries 1 and 3 keep Java's default 0, giving the offset pattern minus range, 0,
			// plus range, 0.
			int jitterY[] = new int[4];
			jitterY[0] = -jrange;
			jitterY[2] = jrange;
			// The offset index is shifted by the low two bits of Tool.countTimes, so the wave
			// moves as that counter changes between calls. With range 2 and countTimes 1,
			// characters 0 to 3 get offsets 0, 2, 0 and -2.
			for (int i = 0; i < s.length(); i++) {
				// Each character starts at x plus the measured width of the text before it, so the
				// spacing matches drawing the whole string.
				int w = font.substringWidth(s, 0, i);
				drawString(s.substring(i, i + 1), x + w, y
						+ jitterY
						[(i + (Tool.countTimes & 0x03)) & 0x03],
						frontColor,
						bgColor,
						type, paint);
			}
		}
	}

	public void drawString(String s, int x, int y, int frontColor,
			int bgColor, int jrange, Paint paint) {
		drawString(s, x, y, frontColor, bgColor, jrange,
				Graphics.FONT_TYPE_EDGE, paint);
	}

	/**
	 * Offsets use float halves, so odd sizes centre on half pixels, unlike the truncated text
	 * halves; an anchor with no case draws nothing, and no paint is applied.
	 */
	public void drawImage(Bitmap bitmap, float x, float y, int anchor) {
		int imgW = bitmap.getWidth();
		int imgH = bitmap.getHeight();
		float imgHalfW = imgW / 2f;
		float imgHalfH = imgH / 2f;
		switch (anchor) {
		case 0:
		case TOP | LEFT:
			canvas.drawBitmap(bitmap, x, y, null);
			break;

		case VCENTER | HCENTER:
			canvas.drawBitmap(bitmap, x - imgHalfW, y - imgHalfH, null);
			break;

		case VCENTER | LEFT:
			canvas.drawBitmap(bitmap, x, y - imgHalfH, null);
			break;

		case VCENTER | RIGHT:
			canvas.drawBitmap(bitmap, x - imgW, y - imgHalfH, null);
			break;

		case TOP | HCENTER:
			canvas.drawBitmap(bitmap, x - imgHalfW, y, null);
			break;

		case TOP | RIGHT:
			canvas.drawBitmap(bitmap, x - imgW, y, null);
			break;

		case BOTTOM | HCENTER:
			canvas.drawBitmap(bitmap, x - imgHalfW, y - imgH, null);
			break;

		case BOTTOM | LEFT:
			canvas.drawBitmap(bitmap, x, y - imgH, null);
			break;

		case BOTTOM | RIGHT:
			canvas.drawBitmap(bitmap, x - imgW, y - imgH, null);
			break;

		}

	}

	/**
	 * Moving the origin to the rectangle's centre makes the scale and rotation pivot there.
	 * Because scale is called before rotate, the rectangle is turned first and then stretched
	 * along screen axes. The colour change stays on this paint after the call.
	 */
	public void fillRect(float x, float y, float width, float height,
			short angle, float scaleX, float scaleY, int color) {
		canvas.save();
		canvas.translate(width / 2 + x, height / 2 + y);
		canvas.scale(scaleX, scaleY);
		canvas.rotate(angle);
		setColor(color);
		canvas.drawRect(-width / 2, -height / 2, width / 2, height / 2, paint);
		canvas.restore();
	}

	public void setColor(int color) {
		if (color == 0) {
			paint.setColor(0xFF000000);
		} else if (color == -1) {
			paint.setColor(0xFFFFFFFF);
		} else {
			paint.setColor(0xFF000000 + color);
		}
	}

	/**
	 * Here rotate comes before scale, so the region is stretched along its own axes and then
	 * turned about its centre. Width 40, height 20 and destination (100,50) move the origin to
	 * (120,60) and draw the region from (-20,-10).
	 */
	public void drawRegion(Bitmap bitmap, int x_src, int y_src, int width,
			int height, short angle, float scaleX, float scaleY, float x_dest,
			float y_dest) {
		save();
		canvas.translate(width / 2f + x_dest, height / 2f + y_dest);
		canvas.rotate(angle);
		canvas.scale(scaleX, scaleY);
		drawRegion(bitmap, -width / 2f, -height / 2f, x_src, y_src, width, height);
		restore();
	}

	public void drawRegion(Bitmap bitmap, float destX, float destY, int srcX,
			int srcY, int width, int height) {

		// Source and destination have the same size, so only the canvas matrix can scale the
		// region.
		Rect srcRect = new Rect(srcX, srcY, srcX + width, srcY + height);
		RectF destRect = new RectF(destX, destY, width + destX, height + destY);
		canvas.drawBitmap(bitmap, srcRect, destRect, null);
	}

	/**
	 * Draws part of a bitmap at destX, destY, with optional mirroring or rotation by transform
	 * code (the J2ME Sprite transforms). For nonzero codes it translates to the destination, flips
	 * or rotates, then shifts back where needed so the region covers its box there: width by
	 * height, or height by width for codes 4 to 7, which turn it a quarter. A nonzero value above 7
	 * matches no case and draws the region unflipped at the destination.
	 */
	public static void drawRegion(MyView view, Bitmap bitmap, int srcX,
			int srcY, int width, int height, byte transform, float destX,
			float destY) {
		// Only code 0 draws with view.paint; the other codes pass a null paint.
		if (transform == 0) {
			drawRegion(view, bitmap, destX, destY, srcX, srcY, width, height,
					view.paint);
		} else {
			view.canvas.save();
			view.canvas.translate(destX, destY);
			Rect srcRect = new Rect(srcX, srcY, srcX + width, srcY + height);
			RectF destRect = new RectF(0, 0, width, height);

			switch (transform) {
			case 1: // 上下镜像

				// Flipping y alone would put the region between -height and 0, and the shift in
				// the flipped frame brings it back to 0 to height.
				view.canvas.scale(1, -1);
				view.canvas.translate(0, -height);
				break;
			case 2: // 左右镜像
				view.canvas.scale(-1, 1);
				view.canvas.translate(-width, 0);
				break;
			case 3: // 旋转180度

				// A half turn alone would cover -width to 0 and -height to 0; the shift moves it
				// back into the box at the destination.
				view.canvas.rotate(180);
				view.canvas.translate(-width, -height);
				break;
			case 4:

				// Rotating 270 after mirroring x maps a region point (u,v) to (v,u), so this code
				// transposes the region with no shift needed.
				view.canvas.rotate(270);
				view.canvas.scale(-1, 1);
				destRect = new RectF(0, 0, width, height);
				break;
			case 5:

				// Together these map a region point (u,v) to (height minus v, u), so the region's
				// top-left corner lands at (height,0) and its top edge runs down the right side.
				view.canvas.rotate(90);
				view.canvas.translate(0, -height);
				destRect = new RectF(0, 0, width, height);
				break;
			case 6:

				view.canvas.rotate(270);
				view.canvas.translate(-width, 0);
				destRect = new RectF(0, 0, width, height);
				break;
			case 7:

				view.canvas.rotate(270);
				view.canvas.scale(1, -1);
				view.canvas.translate(-width, -height);
				destRect = new RectF(0, 0, width, height);
				break;
			}
			view.canvas.drawBitmap(bitmap, srcRect, destRect, null);
			view.canvas.restore();
		}
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width, int height, boolean processAlpha) {
		// Builds a new bitmap on every call; ARGB_8888 keeps the alpha in the data, while RGB_565
		// drops it.
		Bitmap b = Bitmap.createBitmap(width, height,
				processAlpha ? Bitmap.Config.ARGB_8888
						: Bitmap.Config.RGB_565);
		// Rows are read scanlength entries apart from offset, so rgbData needs at least offset
		// plus (height minus 1) times scanlength plus width entries.
		b.setPixels(rgbData, offset, scanlength, 0, 0, width, height);
		canvas.drawBitmap(b, x, y, null);
	}

	public void drawImage(Bitmap bitmap, Matrix matrix) {
		canvas.drawBitmap(bitmap, matrix, null);
	}

	/**
	 * Same centre-pivot rotation and scaling as the instance drawRegion, drawn on the view's
	 * canvas with the given paint.
	 */
	public static void drawRegion(MyView view, Bitmap bitmap, int x_src,
			int y_src, int width, int height, short angle, float scaleX,
			float scaleY, float x_dest, float y_dest, Paint paint) {
		view.canvas.save();
		view.canvas.translate(width / 2f + x_dest, height / 2f + y_dest);
		view.canvas.rotate(angle);
		view.canvas.scale(scaleX, scaleY);
		drawRegion(view, bitmap, -width / 2f, -height / 2f, x_src, y_src, width,
				height, paint);
		view.canvas.restore();
	}

	/**
	 * 
	 * @param x_src
	 *            图片剪切区域在bitmap上的x坐标
	 * @param y_src
	 *            图片剪切区域在bitmap上的Y坐标
	 * @param width
	 *            图片剪切区域在bitmap上的宽度
	 * @param height
	 *            图片剪切区域在bitmap上的高度
	 * @param angle
	 *            需要旋转的值
	 * @param scaleX
	 *            X轴缩放值, 实际按一半缩放
	 * @param scaleY
	 *            Y轴缩放值, 实际按一半缩放
	 * @param x_dest
	 *            图片在屏幕上的左上角X坐标
	 * @param y_dest
	 *            图片在屏幕上的左上角Y坐标
	 * @param sx
	 *            未使用
	 * @param sy
	 *            未使用
	 */
	public static void drawRegion(MyView view, Bitmap bitmap, int x_src,
			int y_src, int width, int height, short angle, float scaleX,
			float scaleY, float x_dest, float y_dest, Paint paint, float sx,
			float sy) {

		view.canvas.save();
		view.canvas.translate(width / 2f + x_dest, height / 2f + y_dest);
		view.canvas.rotate(angle);
		// Halving the scale means scaleX 2 draws the region at its natural width.
		view.canvas.scale(scaleX / 2, scaleY / 2);
		System.out.println("");
		drawRegion(view, bitmap, -width / 2f, -height / 2f, x_src, y_src, width,
				height, paint);
		view.canvas.restore();
	}

	public static void drawRegion(MyView view, Bitmap bitmap, float destX,
			float destY, int srcX, int srcY, int width, int height, Paint paint) {

		Rect srcRect = new Rect(srcX, srcY, srcX + width, srcY + height);
		RectF destRect = new RectF(destX, destY, width + destX, height + destY);
		view.canvas.drawBitmap(bitmap, srcRect, destRect, paint);
	}

	/**
	 * The destination box is stretched from its top-left corner without touching the canvas
	 * matrix, so width 32 with scaleX 1.5 fills 48 pixels.
	 */
	public static void drawRegion(MyView view, Bitmap bitmap, float destX,
			float destY, float scaleX, float scaleY, int srcX, int srcY,
			int width, int height) {

		Rect srcRect = new Rect(srcX, srcY, srcX + width, srcY + height);
		RectF destRect = new RectF(destX, destY, width * scaleX + destX, height
				* scaleY + destY);
		view.canvas.drawBitmap(bitmap, srcRect, destRect, view.paint);
	}

	/**
	 * The canvas is moved to (x,y) before scaling, and the anchor offsets are in unscaled bitmap
	 * units, so (x,y) stays the anchor point at any scale; for example CENTER with scale 2 keeps
	 * the image centred on (x,y).
	 */
	public void drawScaleImage(Bitmap bitmap, float scaleX, float scaleY,
			float x, float y, int anchor) {
		canvas.save();
		canvas.translate(x, y);
		canvas.scale(scaleX, scaleY);
		float imgW = bitmap.getWidth();
		float imgH = bitmap.getHeight();
		float imgHalfW = imgW / 2f;
		float imgHalfH = imgH / 2f;
		switch (anchor) {
		case 0:
		case TOP | LEFT:
			canvas.drawBitmap(bitmap, 0, 0, null);
			break;

		case VCENTER | HCENTER:
			canvas.drawBitmap(bitmap, -imgHalfW, -imgHalfH, null);
			break;

		case VCENTER | LEFT:
			canvas.drawBitmap(bitmap, 0, -imgHalfH, null);
			break;

		case VCENTER | RIGHT:
			canvas.drawBitmap(bitmap, -imgW, -imgHalfH, null);
			break;

		case TOP | HCENTER:
			canvas.drawBitmap(bitmap, -imgHalfW, 0, null);
			break;

		case TOP | RIGHT:
			canvas.drawBitmap(bitmap, -imgW, 0, null);
			break;

		case BOTTOM | HCENTER:
			canvas.drawBitmap(bitmap, -imgHalfW, -imgH, null);
			break;

		case BOTTOM | LEFT:
			canvas.drawBitmap(bitmap, 0, -imgH, null);
			break;

		case BOTTOM | RIGHT:
			canvas.drawBitmap(bitmap, -imgW, -imgH, null);
			break;

		}
		canvas.restore();
	}

	public void drawScaleImage(Bitmap bitmap, float scaleX, float scaleY,
			float x, float y) {
		float imgW = bitmap.getWidth();
		float imgH = bitmap.getHeight();
		float imgHalfW = imgW / 2f;
		float imgHalfH = imgH / 2f;
		canvas.save();
		// Scaling pivots on the bitmap's centre as placed with its top-left at (x,y); a 100 by 50
		// bitmap at (0,0) with scale 0.5 covers (25,12.5) to (75,37.5).
		canvas.translate(x + imgHalfW, y + imgHalfH);
		canvas.scale(scaleX, scaleY);

		canvas.drawBitmap(bitmap, -imgHalfW, -imgHalfH, null);
		canvas.restore();
	}

	/**
	 * Same screen-axis stretch after rotation as the instance fillRect, using and keeping the
	 * colour on view.paint.
	 */
	public static void fillRect(MyView view, float x, float y, float width,
			float height, short angle, float scaleX, float scaleY, int color) {
		view.canvas.save();
		view.canvas.translate(width / 2 + x, height / 2 + y);
		view.canvas.scale(scaleX, scaleY);
		view.canvas.rotate(angle);
		setColor(view, color);
		view.canvas.drawRect(-width / 2, -height / 2, width / 2, height / 2,
				view.paint);
		view.canvas.restore();
	}

	/**
	 * 
	 * @param x
	 *            屏幕X轴坐标
	 * @param y
	 *            屏幕Y轴坐标
	 * @param width
	 *            矩形宽度
	 * @param height
	 *            矩形高度
	 * @param angle
	 *            旋转角度
	 * @param scaleX
	 *            X轴缩放值, 实际按一半缩放
	 * @param scaleY
	 *            Y轴缩放值, 实际按一半缩放
	 * @param color
	 *            使用的颜色
	 * @param sx
	 *            仅用于输出
	 * @param sy
	 *            未使用
	 */
	public static void fillRect(MyView view, float x, float y, float width,
			float height, short angle, float scaleX, float scaleY, int color,
			float sx, float sy) {
		view.canvas.save();
		view.canvas.translate(width / 2 + x, height / 2 + y);
		// Halving the scale means scaleX 2 fills the rectangle at its given width.
		view.canvas.scale(scaleX / 2, scaleY / 2);
		System.out.println("scaleX--->" + scaleX * sx);
		view.canvas.rotate(angle);
		setColor(view, color);
		view.canvas.drawRect(-width / 2, -height / 2, width / 2, height / 2,
				view.paint);
		view.canvas.restore();
	}

}
