/*
 * Shows a plain white full-screen fill: the constructor records STATE_NONE as the current state
 * and loads a background bitmap, and onDraw only fills the screen with white, while cycle and the
 * key and touch callbacks do nothing.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

public class LogoView extends MyView
{
	public final byte STATE_NONE = 0;

	Bitmap backBmp;

	public LogoView(Context context, Control control)
	{
		super(context, control, Control.TYPE_LOGO);
		setState(STATE_NONE);
		init();
	}

	private void init()
	{
		backBmp = Util.loadImage("/game/menuback.png");
	}

	@Override
	public void setState(byte state)
	{
		oldState = curState;
		curState = state;
		switch (curState)
		{
			case STATE_NONE:
				break;
		}
	}

	@Override
	public void cycle()
	{

	}

	@Override
	public void onDraw(Canvas g)
	{
		// White is set before the fill, so the whole screenW by screenH area is painted in that
		// colour.
		setColor(0xffffffff);
		Util.fillRect(this, 0, 0, screenW, screenH);
	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {
	}

	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {
	}

	@Override
	public void myOnTouch(View v, MyMotionEvent event) {
	}

	@Override
	public void mymyTouchDown() {
	}

	@Override
	public void myOnDown(MyMotionEvent e) {
	}

	@Override
	public void myOnShowPress(MyMotionEvent e) {
	}

	@Override
	public void myOnSingleTapUp(MyMotionEvent e) {
	}

	@Override
	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2, float velocityX,
			float velocityY) {
	}

	@Override
	public void myOnLongPress(MyMotionEvent e) {
	}

	@Override
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2,
			float distanceX, float distanceY) {
	}
}
