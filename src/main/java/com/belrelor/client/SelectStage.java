/*
 * Shows the stage-select screen for the current save record: three pages of ten stage boxes that
 * slide sideways, plus buttons for the bag and for going back. The shared state is the static page
 * index per record (curPage) and the static pixel offset of the boxes (curKuangX). onDraw places
 * every box from curKuangX. cycle eases curKuangX toward the selected page. Touch input changes
 * the page or the stage only when the finger lifts, while scroll events drag curKuangX live.
 * release frees the bitmaps that init loads.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sylaza.common.Tool;

/**
 * 游戏--选择关卡UI
 */
public class SelectStage extends MyView {
	Bitmap[] stageTitleBmp;	//关卡背景图标
	Bitmap stageArrow;	//翻页按钮图片
	Bitmap backBmp2;	//上方，下方_返回
	Bitmap titleBmp;	//背景上方的字
	Bitmap stageNumberBmp;	//关卡上的数字
	Bitmap[] pagePointBmp;	//总页数显示
	Bitmap[] stageKuang;	//关卡框
	Bitmap bagBmp;	//背包按钮
	Bitmap[] bbBmp;//神兽的图标
	Bitmap suoBmp;//锁
	Bitmap backBtn;//返回按钮
	boolean isMove;//是 否移动关卡
	boolean isDown;//是否点下事件
	float prePointX;
	Paint stagePaint;
	/**
	 * Indexed by RecordView.bRecordIndex, so each of the three save records keeps its own page (0
	 * to 2). Being static, the page survives the view being rebuilt.
	 */
	static int[] curPage = new int[3];//0-2三个页面
	/**
	 * Horizontal offset in pixels added to every stage box. At rest it equals -page*screenW: 0
	 * shows page 0 and -screenW shows page 1.
	 */
	static int curKuangX;//当前关卡X坐标
	int startX = screenW/8;//开始   X坐标
	int startY = screenH/3;//开始   Y坐标
	int intervalY = screenH/20;
	int intervalX = intervalY/2;
	int pagePointX1 = 380;
	int pagePointX2 = 380+25;
	int pagePointX3 = 380+50;
	int pagePointY = 430;
	int arrowX1 = 75;//左箭头
	int arrowX2 = 675;//右箭头
	int arrowY = 255;
	int kuangX = 168;//第一个关卡框的X坐标
	int kuangY = 193;//第一个关卡框的Y坐标
	int kuangIntervalX = 95;//关卡框X坐标的间距
	int kuangIntervalY = 115;//关卡框Y坐标的间距
	float touchDownX;//点下的X坐标
	float touchMoveX;//移动的X坐标
	int disX;//移动的x距离
	public SelectStage(Context context, Control control) {
		super(context, control, Control.TYPE_SELECTSTAGE);
		init();
	}

	private void init() {
		stagePaint=new Paint();
		stagePaint.setColor(0xff000000);
		stageTitleBmp = new Bitmap[3];
		stageTitleBmp[0] = Util.loadImage("/game/jijingsenlin.png");//寂静森林
		stageTitleBmp[1] = Util.loadImage("/game/jidixueyuan.png");
		stageTitleBmp[2] = Util.loadImage("/game/rongyandongku.png");
		bbBmp = new Bitmap[3];//神兽
		for (int i = 0; i < bbBmp.length; i++) {
			bbBmp[i] = Util.loadImage("/game/bb" + i + ".png");//神兽
		}
		suoBmp = Util.loadImage("/game/suo.png");//锁
		backBtn = Util.loadImage("/game/beibaofanhui.png");//返回按钮
		
		stageArrow = Util.loadImage("/game/jiantou.png");//关卡左右翻页的箭头
		backBmp2 = Util.loadImage("/game/uiback.png");// 上方，下方_返回
		titleBmp = Util.loadImage("/game/xuanzeguanqia.png");// 选择关卡
		stageNumberBmp = Util.loadImage("/game/guanqiashuzi.png");//关卡上面的数字
		pagePointBmp = new Bitmap[2];//第多少页的总个数，小点，大点
		pagePointBmp[0] = Util.loadImage("/game/fanyerxiaodian.png");
		pagePointBmp[1] = Util.loadImage("/game/fanyerdadian.png");
		stageKuang = new Bitmap[3]; //关卡框
		stageKuang[0] = Util.loadImage("/game/putongkuang.png");
		stageKuang[1] = Util.loadImage("/game/kapaikuang.png");
		stageKuang[2] = Util.loadImage("/game/bosskuang.png");
		bagBmp = Util.loadImage("/game/beibaotubiao.png");
		// The loaded flag is raised only after every bitmap above and the game start are done, so
		// the loader never switches to a half-built screen.
		GameView.startGame();
		// 加载改界面时所需的资源已经加载完毕，通知切换界面
		LoadView.isLoadOver = true;
	}

	public void release(){
		// stageArrow is nulled at the end, so a second call skips all the recycling instead of
		// recycling bitmaps that are already gone.
		if(stageArrow != null) {
		stageTitleBmp[0].recycle();
		stageTitleBmp[1].recycle();
		stageTitleBmp[2].recycle();
		for (int i = 0; i < bbBmp.length; i++) {//神兽
			bbBmp[i].recycle();
			bbBmp[i] = null;
		}
		stageArrow.recycle();// 关卡左右翻页的箭头
		backBmp2.recycle();// 上方，下方_返回
		titleBmp.recycle();// 选择关卡
		stageNumberBmp.recycle();//关卡上面的数字
		pagePointBmp[0].recycle();
		pagePointBmp[1].recycle();
		stageKuang[0].recycle(); //关卡框
		stageKuang[1].recycle();
		stageKuang[2].recycle();
		bagBmp.recycle();
		suoBmp.recycle();
		suoBmp = null;
		
		backBtn.recycle();//返回按钮
		backBtn  = null;
		stageTitleBmp = null;
		stageArrow = null;
		backBmp2 = null;
		titleBmp = null;
		stageNumberBmp = null;
		pagePointBmp = null;
		stageKuang = null;
		bagBmp = null;
		}
	}
	@Override
	public void onDraw(Canvas graphics) {
		canvas.drawRect(0, 0, screenW, screenH, freezePaint);
		Util.drawImage(this,backBmp2, 0f, 0f, 20);// 上方_返回
		Util.drawImage(this,backBmp2, screenW, 0, 24, 2);// 下方_返回
		Util.drawImage(this,titleBmp, screenW/2, 20f, 17);// 选择关卡
		Util.drawImage(this,stageTitleBmp[curPage[RecordView.bRecordIndex]], screenW/2, 93f, 17);// 寂静森林
		Util.drawImage(this,bbBmp[curPage[RecordView.bRecordIndex]], 35f, 135f, 20);//神兽
		// The left arrow is hidden on the first page and the right arrow on the last page.
		if(curPage[RecordView.bRecordIndex] != 0)
			Util.drawImage(this,stageArrow, arrowX1, arrowY, 20,2);// 左翻页按钮
		if(curPage[RecordView.bRecordIndex] != 2)
			Util.drawImage(this,stageArrow, arrowX2, arrowY, 20);// 右翻页按钮
		// Each of the three dots draws the large image only when its page is the current one.
		Util.drawImage(this,(curPage[RecordView.bRecordIndex]==0 ? pagePointBmp[1]:pagePointBmp[0]), pagePointX1, pagePointY, 3);// 第一页
		Util.drawImage(this,(curPage[RecordView.bRecordIndex]==1 ? pagePointBmp[1]:pagePointBmp[0]), pagePointX2, pagePointY, 3);// 第2页
		Util.drawImage(this,(curPage[RecordView.bRecordIndex]==2 ? pagePointBmp[1]:pagePointBmp[0]), pagePointX3, pagePointY, 3);// 第3页
		Util.drawImage(this,(backBtn), 668f, 386f, 20);// 返回按钮
		ColorMatrix cm=new ColorMatrix();
		cm.reset();
        cm.setScale(0.5f, 0.5f, 0.5f, 1.0f);
        Paint p=new Paint();
        p.setColorFilter(new ColorMatrixColorFilter(cm));

		// Draws all 30 boxes across three screen-wide pages, and canvas clipping leaves only the
		// shifted page on view. Example: j=1, i=7 gives column 2 and row 1, so x =
		// curKuangX+168+190+screenW and y = 193+115 = 308.
		for (int j = 0; j < 3; j++) {
			for (int i = 0; i < 10; i++) {
				int x = i%5;
				int y = i/5;
				x = curKuangX+ kuangX + kuangIntervalX*x + screenW*j;
				int s = j * 10 + i;
				// Stages with a global index up to canPlayMaxLeave are playable. Every later stage
				// shows only a plain frame with a lock.
				if(s <=Control.canPlayMaxLeave){
					Util.drawImage(this,stageKuang[0], x, kuangY + kuangIntervalY*y, 20);// 普通关卡框
					// A castleHP of -1 marks a card stage. Only a stage without that mark and in
					// the tenth slot of its page gets the boss frame.
					if(GameView.stageValues[j * 10 + i].castleHP == -1) {//翻盘
						Util.drawImage(this,stageKuang[1], x, kuangY + kuangIntervalY*y, 20);// 卡牌关卡框
					}else if(i==9){
						Util.drawImage(this,stageKuang[2], x, kuangY + kuangIntervalY*y, 20);// boss关卡框
					}
					Util.drawNumPic(this,stageNumberBmp, j * 10 + i + 1, x+15, kuangY + kuangIntervalY*y+18, true, (byte) 10);// 关卡上的数字
				}else{
					Util.drawImage(this,stageKuang[0], x, kuangY + kuangIntervalY*y, 20);// 普通关卡框
					Util.drawImage(this,suoBmp, x+40f, kuangY + kuangIntervalY*y+40f, 3);// 锁
				}
			}
		}
		Util.drawImage(this,bagBmp, 16f, 330f, 20);// 背包图标
	}

	@Override
	public void cycle() {
		// Each frame moves a quarter of the remaining gap, at least 1 px, and clamps at the
		// target. Example with screenW 800, going to page 1: 0 → -200 → -350 → … → -800.
		float targetX=-curPage[RecordView.bRecordIndex]*screenW;
		if(curKuangX<targetX){
			float value=((targetX-curKuangX)/(float)4);
			if(value<1){
				value=1;
			}
			curKuangX=(int) (curKuangX+value);
			if(curKuangX>targetX){
				curKuangX=(int) targetX;
			}
		}else if(curKuangX>targetX){
			float value=((curKuangX-targetX)/(float)4);
			if(value<1){
				value=1;
			}
			curKuangX=(int) (curKuangX-value);
			if(curKuangX<targetX){
				curKuangX=(int) targetX;
			}
		}
	}

	@Override
	public void myOnTouch(View v, MyMotionEvent event) {
		switch (event.getEvent().getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Clears the scroll flag and the drag distance so a stale value from the last gesture
			// cannot trigger a swipe or block a tap.
			isDown=true;
			isMove=false;
			touchDownX=pointX;
			disX=0;
			if (Tool.isRectContainPoint(pointX, pointY, 16, 330, 135, 142)) {// 背包
				changeView(Control.MSG_BEIBAO);
			}else
			if (Tool.isRectContainPoint(pointX, pointY, 668, 386, 90, 90)) {// 返回按钮
				changeView(Control.MSG_RECORD);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			touchMoveX=pointX;
			// Only the net offset from the press point counts, so a drag that returns to its start
			// gives 0 and changes no page.
			disX=(int) (touchMoveX-touchDownX);
			System.out.println("distanceX--->"+disX);
			break;
		case MotionEvent.ACTION_UP:
			isDown=false;
			// Any scroll during the gesture sets isMove, which blocks stage selection. A drag that
			// ends over a box does not start that stage.
			if(!isMove)
			for (int j = 0; j < 3; j++) {
				for (int i = 0; i < 10; i++) {
					int x = i%5;
					int y = i/5;
					// Uses the same formula as onDraw, so the tap hits whatever box is on view at
					// the current offset.
					x = curKuangX+ kuangX + kuangIntervalX*x + screenW*j;
					int s = j * 10 + i;
					if(s <= Control.canPlayMaxLeave){
						if (Tool.isRectContainPoint(pointX, pointY, x, kuangY + kuangIntervalY*y, 78, 78)) {// 普通关卡框
							GameView.curStage = j * 10 + i;
							System.out.println("curStage--->"+ GameView.curStage);
							changeView(Control.MSG_FIGHT);// 转到游戏界面
						}
					}
				}
			}
			if(Tool.isRectContainPoint(pointX, pointY, arrowX1, arrowY, 40, 55)){// 左边箭头
				// After the arrow changes the page, the method returns or breaks, so the swipe
				// check below does not run and the page cannot move twice.
				curPage[RecordView.bRecordIndex] -= 1;
				if (curPage[RecordView.bRecordIndex] <= 0) {
					curPage[RecordView.bRecordIndex] = 0;
					return;
				}
				break;
			}else
			if(Tool.isRectContainPoint(pointX, pointY, arrowX2, arrowY, 40, 55)){//右边箭头
				curPage[RecordView.bRecordIndex] += 1;
				if (curPage[RecordView.bRecordIndex] >= 2) {
					curPage[RecordView.bRecordIndex] = 2;
					return;
				}
				break;
			}
			
			// A swipe changes the page only past 15 px. A right-to-left drag (negative disX) moves
			// forward, and the page stays within 0 to 2. cycle then slides the boxes back to rest
			// from wherever the drag left them.
			if(disX!=0)
			if(disX<0){//从右往左滑
				if(Math.abs(disX)>15)
					if(curPage[RecordView.bRecordIndex]!=2)
						curPage[RecordView.bRecordIndex]+=1;
			}else{//从左往右滑
				if(Math.abs(disX)>15)
					if(curPage[RecordView.bRecordIndex]!=0)
						curPage[RecordView.bRecordIndex]-=1;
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
		isMove=true;
		// Drags the boxes by the scroll delta right away. Only ACTION_UP decides the page.
		curKuangX=(int) (curKuangX-distanceX);
		
	}

	@Override
	public void myOnShowPress(MyMotionEvent arg0) {
		
	}

	@Override
	public void myOnSingleTapUp(MyMotionEvent arg0) {
		
	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {
		// The back key leads to the record screen, the same as the on-screen back button.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			changeView(Control.MSG_RECORD);
		}
	}

	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {
		
	}

	@Override
	public void mymyTouchDown() {
		
	}

}
