/*
 * Draws a loading screen and uses its own draw count to stage work. Each onDraw paints a black
 * background, the loading bitmap and the text, then advances iLoad by 2. On particular counts it
 * prepares a Looper or builds the GameView into control. Once the static isLoadOver flag is set,
 * the next draw switches to the game view through changeView.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

public class LoadView extends MyView
{
	Bitmap loadBmp;
	Paint loadPaint;
	static boolean isLoadOver;
	/**
	 * Draw counter stepped by 2 and held at 100, so each value reaches the switch below at most
	 * once: the first draw sees 0, the second 2 and the third 4.
	 */
	int iLoad;
	long t;

	public LoadView(Context context, Control control)
	{
		super(context, control, Control.TYPE_LODE);
		init();
	}

	private void init()
	{
		loadPaint = new Paint();
		loadPaint.setTextSize(30);
		loadPaint.setColor(0xffffffff);
		isLoadOver = false;
		iLoad = 0;
		loadRes();
	}

	int bProgress;

	private void loadRes()
	{
		bProgress = 0;
		loadBmp = Util.loadImage("/game/loading.png");
	}

	/**
	 * Recycles the bitmap and nulls the field, so a second call does nothing.
	 */
	public void release()
	{
		if (loadBmp != null)
		{
			loadBmp.recycle();
			loadBmp = null;
		}
	}

	@Override
	public void cycle()
	{
	}

	@Override
	public void onDraw(Canvas g)
	{
		setColor(0xff000000);
		canvas.drawRect(0, 0, screenW, screenH, mPaint); 
		
		Util.drawImage(this, loadBmp, screenW-50, screenH-50, 40);

		switch (iLoad)
		{
			case 2:
				Looper.prepare();
				break;
			case 4:
				control.gameView = new GameView(context, control);
				break;
		}

		if (isLoadOver)
		{
			changeView(Control.MSG_GAME);
		}

		iLoad += 2;
		if (iLoad >= 100)
		{
			iLoad = 100;
		}
		canvas.drawText("加载中...", screenW / 2 - 10, screenH / 2, loadPaint);
	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event)
	{
	}
	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event)
	{
	}
	@Override
	public void myOnTouch(View v, MyMotionEvent event)
	{
	}
	@Override
	public void mymyTouchDown()
	{
	}
	@Override
	public void myOnDown(MyMotionEvent e)
	{
	}
	@Override
	public void myOnShowPress(MyMotionEvent e)
	{
	}
	@Override
	public void myOnSingleTapUp(MyMotionEvent e)
	{
	}
	@Override
	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2, float velocityX,
			float velocityY)
	{
	}
	@Override
	public void myOnLongPress(MyMotionEvent e)
	{
	}
	@Override
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2, float distanceX,
			float distanceY)
	{
	}

}
