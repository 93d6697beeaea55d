/*
 * Shows the settings screen, with music and sound switches and a back button. A closed-switch
 * image is drawn over each switch that is off. A tap when the finger lifts flips the matching
 * static flag in Control, and a music change also stops or restarts the menu track. The flags are
 * static, so they outlast this view.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ty.baby.R;
import com.sylaza.common.Tool;

/**
 * 游戏--设置界面
 */
public class SetView extends MyView {

	Bitmap backBmp;// 整个界面的背景图
	Bitmap backBmp1;	//背景框
	Bitmap titleBmp;	//背景上方的字
	Bitmap returnBmp;//返回
	Bitmap whiteBmp;	//设置图片
	Bitmap closeBmp;	//开关关闭
	Bitmap soundBmp;	//音效
	Bitmap musicBmp;	//音乐
	
	public SetView(Context context, Control control) {
		super(context, control, Control.TYPE_SET);
		init();
	}

	private void init() {
		
		backBmp = Util.loadImage("/game/menuback.png");	//背景图
		backBmp1 = Util.loadImage("/game/beijingkuang.png");
		titleBmp = Util.loadImage("/game/shezhi.png");	//背景上方的字
		returnBmp = Util.loadImage("/game/goback.png");
		whiteBmp = Util.loadImage("/game/shezhikongbai.png");	//设置图片
		musicBmp = Util.loadImage("/game/yinyue.png");	//音乐
		soundBmp = Util.loadImage("/game/yinxiao.png");	//音效
		closeBmp = Util.loadImage("/game/guanbi.png");	//开关关闭
	}

	@Override
	public void onDraw(Canvas graphics) {
		Util.drawImage(this,backBmp, screenW/2, screenH/2, 3);// 背景图
		Util.drawImage(this,backBmp1, screenW/2, 0f, 24);// 背景框_第一条
		Util.drawImage(this,backBmp1, screenW/2, 0, 20, 2);// 背景框_倒数第一
		Util.drawImage(this,titleBmp, screenW/2, 70f, 17);// 背景上方的字
		Util.drawImage(this,returnBmp, screenW, screenH, 40);// 返回
		Util.drawImage(this,whiteBmp, 214f, 217f, 20);// 设置图片
		Util.drawImage(this,musicBmp, 269f, 265f, 20);// 音乐
		Util.drawImage(this,soundBmp, 464f, 270f, 20);// 音效
		// Each closed-switch image sits at the same spot that myOnTouch tests for that switch, so
		// the image is also the tap target.
		if(!Control.isPlayMusic)
			Util.drawImage(this,closeBmp, 237f, 256f, 20);// 开关关闭
		if(!Control.isPlaySound)
			Util.drawImage(this,closeBmp, 448f, 256f, 20);// 开关关闭
		
	}

	@Override
	public void cycle() {

	}

	@Override
	public void myOnTouch(View v, MyMotionEvent event) {

		switch (event.getEvent().getAction()) {
		case MotionEvent.ACTION_UP:
			// The back target is a rectangle the size of the return bitmap, ending at the
			// bottom-right corner of the screen where that bitmap is drawn. The tests run in
			// else-if order, so one tap handles at most one control.
			if (Tool.isRectContainPoint(pointX, pointY, screenW-returnBmp.getWidth(), screenH-returnBmp.getHeight(), returnBmp.getWidth(), returnBmp.getHeight())) {
				changeView(Control.MSG_MAINMENU);//转到上一个界面
			}else if(Tool.isRectContainPoint(pointX, pointY, 237, 256, closeBmp.getWidth(), closeBmp.getHeight())){//开关音乐
				// The flag flips before the player is touched. Turning music off releases the
				// player, and turning it on starts the menu track again with play.
				Control.isPlayMusic=!Control.isPlayMusic;
				if(!Control.isPlayMusic)
					control.music.release();
				else{
					control.music.play(R.raw.menu);
				}
			}else if(Tool.isRectContainPoint(pointX, pointY, 448, 256, closeBmp.getWidth(), closeBmp.getHeight())){
				// Only the flag changes here. No sound is started or stopped at this point.
				Control.isPlaySound=!Control.isPlaySound;
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void myOnDown(MyMotionEvent arg0) {
		
	}

	@Override
	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2, float velocityX,
			float velocityY) {
		
	}

	@Override
	public void myOnLongPress(MyMotionEvent arg0) {
		
	}

	@Override
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2, float distanceX,
			float distanceY) {
		
	}

	@Override
	public void myOnShowPress(MyMotionEvent arg0) {
		
	}

	@Override
	public void myOnSingleTapUp(MyMotionEvent arg0) {
		
	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {

	}

	@Override
	public void mymyTouchDown() {
		
	}

	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {
		
	}
}
