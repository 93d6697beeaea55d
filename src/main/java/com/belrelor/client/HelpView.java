/*
 * Shows the help screen: init loads four bitmaps and builds the help text once, onDraw draws them
 * every frame, and cycle advances the text. A touch in the bottom-right 96 by 70 corner, where the
 * return image is drawn, switches to the main menu and then recycles the bitmaps.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sylaza.common.Graphics;
import com.sylaza.common.StyledText;
import com.sylaza.common.Tool;

/**
 *这个类用来主游戏界面的帮助
 */
public class HelpView extends MyView {
	
	private Graphics g;
	private Bitmap bitmap;
	StyledText helpST;
	Bitmap backBmp,titleBmp,returnBmp,whiteBmp;

	public HelpView(Context context, Control control)
	{
		super(context, control, Control.TYPE_HELP);
		init();
		// This paint setup covers the view's own paint; the help text uses the font handed to
		// StyledText.
		paint.setColor(Color.BLACK);
		paint.setTextSize(20);
	}
	
	private void init()
	{
		// Everything loads only while backBmp is null, so the null check on backBmp stands for all
		// four bitmaps and the text.
		if(backBmp==null)
		{
			backBmp=Util.loadImage("/game/uiback.png");
			titleBmp=Util.loadImage("/game/youxibangzhu.png");
			returnBmp=Util.loadImage("/game/goback.png");
			whiteBmp=Util.loadImage("/game/bangzhuxinxikuang.png");
			   helpST=new StyledText("故事背景：\n" +
				   		"讲述一位年轻的降魔师为了拯救自己被魔王劫走的爱人，" +
				   		"只身前往魔窟挑战魔王的感人故事。\n" +
				   		"操作说明：\n" +
				   		"移动：点击屏幕下方的左右箭头可以供人物左右移动。\n" +
				   		"攻击：点击屏幕下方的手枪按钮即可攻击。\n" +
				   		"捕捉：点击精灵球按钮即可选择需要捕捉的敌人，抛出精灵球击中敌人然后左右倾斜手机将精灵球控制在魔法阵内即可。\n" +
				   		"召唤：可以点击左下边的怪物图标，即可将怪物召唤出来为自己战斗。\n" +
				   		"背包：在背包中可以为宠物提供快速升级、在线升级的功能，也能改变怪物战斗和休息的状态。",
				   		520,240,2,0,font);

		}
	}
	
	 /**
	  * The four bitmaps are loaded together, so a non-null backBmp means all four can be recycled;
	  * they are set to null afterwards so they are not used again.
	  */
	 public void release(){	
		 if(backBmp!=null){
			 backBmp.recycle();
			 titleBmp.recycle();
			 returnBmp.recycle();
			 whiteBmp.recycle();
			    backBmp=  null;
			    titleBmp=null;
			    returnBmp=null;
			    whiteBmp=null;
		 }
	 }
	 

	
    public void onDraw(Canvas g) 
    {
	    // 画背景
		Util.drawImage(this, backBmp, 0.0F, 0.0F, 20);
		Util.drawImage(this, backBmp, screenW, 0, 24, 2);
	    Util.drawImage(this, titleBmp, screenW / 2, 20.0F, 17);// 图片
		Util.drawImage(this, returnBmp, screenW ,screenH, 40);// 图片	 
		// The text is drawn 3 px right and 6 px below the corner of the info box at (133, 164), so
		// it sits inside the box.
		Util.drawImage(this, whiteBmp, 133.0F, 164.0F, 20);
		helpST.draw(graphics, 136, 170);
    }
	 /**
	  * Each tick advances only the styled text's own state; the bitmaps do not change.
	  */
	 public void cycle() 
	    {
		 helpST.cycle();
	    	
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
		public void myOnLongPress(MyMotionEvent arg0) {
				
		}

		@Override
		public void myOnScroll(MyMotionEvent arg0, MyMotionEvent arg1,
				float arg3,float arg4) {
				
		}
		
		
		@Override
		public void myOnTouch(View v, MyMotionEvent event)
		{
			
			switch (event.getEvent().getAction())
			{
			case MotionEvent.ACTION_DOWN:
			{
				// This box matches the return image drawn at the bottom-right corner. changeView
				// comes first, and the bitmaps are recycled only after the menu has been
				// requested.
				if(Tool.isRectContainPoint(pointX, pointY, screenW-96, screenH-70, 96, 70))
				{
					changeView(Control.MSG_MAINMENU);
					release();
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
