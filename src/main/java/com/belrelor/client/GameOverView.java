/*
 * Shows the game-over screen as a black fill with one drop-down frame animation, action 12. A tap
 * on the button area switches to action 13 and restarts its frame count, and onDraw leaves for
 * stage selection once that count reaches 5. All other input handlers do nothing.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sylaza.action.ActionSet;
import com.sylaza.common.Tool;

public class GameOverView extends MyView
{
	/**
	 * The frame index grows by one on every draw and is never wrapped here; the action index is 12
	 * while waiting and 13 after the tap.
	 */
	int xialaFrameIndex,xialaActIndex;
	ActionSet xialaKuangAS;
	
	/**
	 * 构造函数。
	 * 
	 * @param context 游戏上下文。
	 */
	public GameOverView(Context context, Control instance)
	{
		super(context, instance, Control.TYPE_GAMEOVER);
		init();
	}
	private void init()
	{
		String actionFile = "xialakuang";
		String[] imgStr={"beijingkuang","zanting","jixuyouxi","chongxinkaishi","xuanzeguanqia","kongbaibeijing",
				"queding","buhuochenggong","buhuoshibai","chongzi","jixubuzhuo","sanjiao","kaiqiguanqiabiao",
				"kaiqiguanqia","lijishengji","shengjishuijingqiu","1nengliangkuang","shengli","xiufushuijingqiu","lijixiufu"};
		// One action set serves the whole screen, loaded once from the listed image names.
		xialaKuangAS= Tool.getActionSet(actionFile, imgStr, false,true);
		xialaFrameIndex=0;
		xialaActIndex=12;
	}
	
	@Override
	public void onDraw(Canvas g) 
	{
			// The full screen is filled black every draw before the frame is drawn centred, so
			// nothing from the previous view shows through.
			setColor(0xff000000);
			canvas.drawRect(0, 0, screenW, screenH, mPaint);

			// 绘制下拉框动画
			xialaKuangAS.drawFrame(this, xialaActIndex,
					xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);	
			xialaFrameIndex++;
			// After the tap, frames 0 to 4 of action 13 are drawn, and the draw that raises the
			// index to 5 changes the view.
			if (xialaFrameIndex>=5&&xialaActIndex==13) {
				changeView(Control.MSG_SELECTSTAGE);
			}

	}

	@Override
	public void cycle() 
	{
	}
	@Override
	public void myOnDown(MyMotionEvent arg0) {
		
	}
	@Override
	public void myOnShowPress(MyMotionEvent arg0) {
		
	}
	@Override
	public void myOnSingleTapUp(MyMotionEvent arg0) {
		
	}
	@Override
	public void myOnFling(MyMotionEvent arg0, MyMotionEvent arg1, float arg2,
			float arg3) {
		
	}
	@Override
	public void myOnScroll(MyMotionEvent arg0, MyMotionEvent arg1,
			float arg3,float arg4) {
		
	}
	@Override
	public void myOnLongPress(MyMotionEvent arg0) {
		
	}

	
	@Override
	public void myOnTouch(View v, MyMotionEvent event)
	{
		
		switch (event.getEvent().getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			// Only the 80 by 45 area from (360, 425) reacts; the press counts on ACTION_DOWN,
			// without waiting for release.
			if(Tool.isRectContainPoint(pointX, pointY, 360, 425, 80, 45)){
				xialaActIndex=13;
				xialaFrameIndex=0;
			}
			
		}
			break;
		case MotionEvent.ACTION_MOVE:
		{

		}
			break;
		case MotionEvent.ACTION_UP:
		{

		}
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		default:
			break;
		}// end of switch(event.getEvent().getAction()) {
	}
	@Override
	public void myOnKeyDown(int arg0, KeyEvent arg1) {
		
	}
	@Override
	public void myOnKeyUp(int arg0, KeyEvent arg1) {
		
	}
	@Override
	public void mymyTouchDown() {
		
	}


}
