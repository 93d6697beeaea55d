/*
 * Draws a single falling snowflake. Each instance loads three bitmaps, picks one at random and
 * spins it while it drifts down and to the right. draw both renders the flake and advances it, so
 * the motion runs only while draw is called, and the flake hides itself at the ground strip.
 */
package com.belrelor.client;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.sylaza.common.Tool;

public class Snow {

	Bitmap[] snowBmp;
	int snowType;
	int posX, posY;
	int curDegree;
	boolean isVisible;
	int snowV = 17;
	int w, h;
	GameView view;

	Matrix matrix;

	public Snow(GameView view, int x, int y) {
		this.view = view;
		posX = x;
		posY = y;
		setVisible(true);
		init();
		matrix = new Matrix();
	}// of Constructor

	private void init() {
		snowBmp = new Bitmap[3];
		snowBmp[0] = Util.loadImage("/game/xuehua01.png");
		snowBmp[1] = Util.loadImage("/game/xuehua02.png");
		snowBmp[2] = Util.loadImage("/game/xuehua03.png");

		snowType = Tool.getNextRnd(3);

		w = snowBmp[snowType].getWidth() / 2;
		h = snowBmp[snowType].getHeight() / 2;
	}// of init()

	public void draw() {
		if (isVisible) {
			// Rotates about the bitmap's centre, then translates so that the centre sits at (posX,
			// posY).
			matrix.setRotate(curDegree, w, h);
			matrix.postTranslate(posX - w, posY - h);
			view.canvas.drawBitmap(snowBmp[snowType], matrix, null);

			// The angle is kept in the range 0 to 359 by stepping back 10 degrees per frame.
			curDegree -= 10;
			if (curDegree < 0) {
				curDegree += 360;
			}// of if
			posX += snowV;
			if (posX >= view.screenW) {
				posX = 0;
			}// of if
			posY += snowV;
			// The flake vanishes at the top of the ground strip, whose height is taken from
			// backBmp[1].
			if (posY >= view.screenH - view.backBmp[1].getHeight()) {
				setVisible(false);
			}// of if
		}// of if
	}// of draw()

	public boolean isVisible() {
		return isVisible;
	}// of isVisible()

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}// of setVisible()

}// of Snow
