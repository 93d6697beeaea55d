/*
 * Runs the main menu: init loads bitmaps and an action set and may start menu music, onDraw paints
 * the background and any settings popup, and myOnTouch maps press positions to actions. isSet,
 * isClose and xialaFrameIndex form a small state machine shared by drawSet and myOnTouch: a
 * settings press opens the popup, its close area starts the closing animation, and drawSet clears
 * the flags when that animation ends.
 */
package com.belrelor.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ty.baby.R;
import com.sylaza.action.ActionSet;
import com.sylaza.common.Tool;

public class MainMenuView extends MyView
{
	Bitmap backBmp;
	ActionSet xialaKuangAS;
	Bitmap[] soundBmp;
	Bitmap[] musicBmp;
	/**
	 * Set at the end of each onDraw; myOnTouch ignores presses until then, so nothing responds
	 * before the menu has been painted once.
	 */
	boolean isLoadOver;
	boolean isSet;
	boolean isClose;
	/**
	 * Frame index into the popup animation, counted from 0 up to 5 by drawSet and reset to 0 by a
	 * close press.
	 */
	int xialaFrameIndex;

	public MainMenuView(Context context, Control control)
	{
		super(context, control, Control.TYPE_MAINMENU);
		init();
	}

	private void init()
	{
		isLoadOver = false;
		isSet = false;
		isClose = false;
		xialaFrameIndex = 0;
		musicBmp = new Bitmap[2];
		musicBmp[0] = Util.loadImage("/game/yinyue.png");
		musicBmp[1] = Util.loadImage("/game/yinyue01.png");
		soundBmp = new Bitmap[2];
		soundBmp[0] = Util.loadImage("/game/yinxiao.png");
		soundBmp[1] = Util.loadImage("/game/yinxiao01.png");
		backBmp = Util.loadImage("/game/menuback.png");
		
		//加载下拉框弹出弹下效果
		String[] imgStr = new String[]{"beijingkuang","zanting","jixuyouxi","chongxinkaishi",
				"xuanzeguanqia","kongbaibeijing","queding","buhuochenggong","buhuoshibai",
				"chongzi","jixubuzhuo","sanjiao","kaiqiguanqiabiao","kaiqiguanqia","lijishengji",
				"shengjishuijingqiu","1nengliangkuang","shengli","xiufushuijingqiu","lijixiufu",
				"shezhi","zhenwang","lijifuhuo","fanhuiinjian","zhengbanyanzheng","xinkaiqiguanqia","gushiqingjie",
				"lijibuchong","10000","25000","shop"};
		String actionFile = "xialakuang";
		xialaKuangAS = Tool.getActionSet(actionFile, imgStr, false, true);			

		if (Control.isPlayMusic)
		{
			control.music.play(R.raw.menu);
		}
	}

	public void release()
	{
		// All five bitmaps are freed only while backBmp is still set, and the arrays are nulled
		// with it, so a repeated call does nothing.
		if (backBmp != null)
		{
			musicBmp[0].recycle();
			musicBmp[1].recycle();
			soundBmp[0].recycle();
			soundBmp[1].recycle();
			backBmp.recycle();
			musicBmp = null;
			soundBmp = null;
			backBmp = null;
		}
	}

	@Override
	public void onDraw(Canvas g)
	{
		Util.drawImage(this, backBmp, screenW / 2, screenH / 2, 3);
		drawSet();
		isLoadOver = true;
	}
	
	private void drawSet(){
		// Opening uses action 14 and closing action 15. Each draw advances the index by one and
		// clamps it at 5, so the open popup rests on frame 5, and the music and sound icons appear
		// from the fifth draw on.
		if(isSet){
			if(isClose){
				xialaKuangAS.drawFrame(this, 15, xialaFrameIndex, screenW / 2,screenH / 2, (byte)0, null);
				xialaFrameIndex++;
				if(xialaFrameIndex >= 5){
					xialaFrameIndex = 5;
				}
				// Closing draws frames 0 to 4; after the fifth draw the index is 5 and the popup
				// state is cleared, ready for the next open.
				if(xialaFrameIndex == 5){
					isSet = false;
					isClose = false;
					xialaFrameIndex = 0;
				}
			}else{
				xialaKuangAS.drawFrame(this, 14, xialaFrameIndex, screenW / 2,screenH / 2, (byte)0, null);
				xialaFrameIndex++;
				if(xialaFrameIndex >= 5){
					xialaFrameIndex = 5;
				}
				if(xialaFrameIndex == 5){
					// Each icon uses index 0 when its flag is on and index 1 when it is off.
					if (Control.isPlayMusic)
					{
						Util.drawImage(this, musicBmp[0], 310, 308, 3);
					}
					else
					{
						Util.drawImage(this, musicBmp[1], 310, 308, 3);
					}
					if (Control.isPlaySound)
					{
						Util.drawImage(this, soundBmp[0], 495, 308, 3);
					}
					else
					{
						Util.drawImage(this, soundBmp[1], 495, 308, 3);
					}
				}
			}
			
		}
	}

	@Override
	public void cycle()
	{

	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {
	}

	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {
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

	@Override
	public void myOnTouch(View v, MyMotionEvent event)
	{
		switch (event.getEvent().getAction())
		{
		case MotionEvent.ACTION_DOWN:
			if (isLoadOver)
			{
				if(isSet){
					// The first matching rectangle wins, so the checks are ordered: close area,
					// then music toggle, then sound toggle.
					if(Tool.isRectContainPoint(pointX, pointY, 570, 360, 100, 105)){
						xialaFrameIndex = 0;
						isClose = true;
					}else if (Tool.isRectContainPoint(pointX, pointY, 260, 258, 100, 100))
					{
						// The flag is flipped before play is called, because Music.play does
						// nothing while isPlayMusic is false; turning music off releases the
						// player rather than pausing it.
						Control.isPlayMusic = !Control.isPlayMusic;
						if (!Control.isPlayMusic)
						{
							control.music.release();
						}
						else
						{
							control.music.play(R.raw.menu);
						}
					}
					else if (Tool.isRectContainPoint(pointX, pointY, 445, 258, 100, 100))
					{
						Control.isPlaySound = !Control.isPlaySound;
					}
				}else{
					if (Tool.isRectContainPoint(pointX, pointY, 650, 423, 77, 52))
					{
						changeView(Control.MSG_HELP);
					}else if(Tool.isRectContainPoint(pointX, pointY, 600, 366, 84, 55)){
						isSet = true;
					}else if(Tool.isRectContainPoint(pointX, pointY, 730, 422, 72, 60)){
						//退出
						new AlertDialog.Builder(GameApp.app)
					    .setTitle("提示")
					    .setMessage("确定退出吗？")
					    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface arg0, int arg1) {
					        	control.exit();
					        }
					    })
					    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
					        @Override
					        public void onClick(DialogInterface arg0, int arg1) {
					        }
					    }).show();
					}else if(Tool.isRectContainPoint(pointX, pointY, 564, 267, 160, 68)){
						changeView(Control.MSG_RECORD);
					}else if(Tool.isRectContainPoint(pointX, pointY, 564, 435, 62, 46)){
						//签到
						changeView(Control.MSG_ABOUT);
					}
				}
			}
			break;
		}
	}

	@Override
	public void mymyTouchDown()
	{
	}
}
