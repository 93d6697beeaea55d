/*
 * Save-slot screen with three slots, whose details come from the control.dataAccess arrays at
 * indexes 0 to 2. Touching an empty slot starts a new game at once; touching a filled one lowers
 * it to reveal a button that leaves for the next screen and a delete button behind a confirmation
 * dialog. The static bRecordIndex holds the slot last touched, and Control's read, delete and save
 * calls act on it. cycle() slides each slot toward the raised or lowered position set in
 * isKuangDown, and onDraw paints the slots, their details and a prompt.
 */
package com.belrelor.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sylaza.common.Tool;

public class RecordView extends MyView {

	/** 存档个数 */
	public static final byte RECORD_COUNTS = 3;
	/** 存档用背景图 */
	Bitmap backBmp;
	/** 存檔键 */
	Bitmap buttonBmp;
	/** 存檔框 */
	Bitmap kuangBmp;
	/** 返回键 */
	Bitmap backBtn;
	/** 存档标题字样 */
	Bitmap titleBmp;
	/** 存档框X轴 */
	int[] kuangX;
	/** 存档框Y轴 */
	int[] kuangY;
	/** 框是否按下 */
	Boolean[] isKuangDown;
	/** 存档信息文字画笔 */
	Paint p;
	/** 存档框弹起Y轴 */
	int kuangUpY = 151;
	/** 存档框按下Y轴 */
	int kuangDownY = 262;
	/** 当前存档Index */
	public static byte bRecordIndex;

	public RecordView(Context context, Control control) {
		super(context, control, Control.TYPE_RECORD);
		init();

	}

	/** 初始化 */
	private void init() {
		// A new Boolean[] holds nulls, which would throw when unboxed in cycle() and onDraw(), so
		// each entry is set to false.
		isKuangDown = new Boolean[RECORD_COUNTS];
		for (int i = 0; i < isKuangDown.length; i++) {
			isKuangDown[i] = false;
		}
		backBmp = Util.loadImage("/game/uiback.png");
		buttonBmp = Util.loadImage("/game/cunanjian.png");
		kuangBmp = Util.loadImage("/game/cundangkuang.png");
		backBtn = Util.loadImage("/game/beibaofanhui.png");
		titleBmp = Util.loadImage("/game/cundang.png");

		kuangY = new int[RECORD_COUNTS];
		// All three slots start raised at kuangUpY.
		kuangY[2] = kuangY[1] = kuangY[0] = kuangUpY;

		kuangX = new int[RECORD_COUNTS];
		kuangX[0] = 120;
		kuangX[1] = 310;
		kuangX[2] = 505;

		p = new Paint();
		p.setTextSize(30);
		p.setColor(0xff000000);

		// Entering this screen resets GameView.curStage to 0 and sets LoadView.isLoadOver, the
		// flag a LoadingCycle polls.
		GameView.curStage = 0;
		LoadView.isLoadOver = true;
	}

	/** 释放 */
	public void release() {
		// Only backBmp is checked, so the five bitmaps are released together and a second call
		// does nothing.
		if (backBmp != null) {
			backBmp.recycle();
			buttonBmp.recycle();
			kuangBmp.recycle();
			backBtn.recycle();
			titleBmp.recycle();
			titleBmp = null;
			backBtn = null;
			backBmp = null;
			buttonBmp = null;
			kuangBmp = null;
		}
	}

	/** 绘制 */
	public void onDraw(Canvas g) {
		// freezePaint is a default Paint, so this fills the 800x480 area with opaque black first.
		canvas.drawRect(0, 0, screenW, screenH, freezePaint);
		// 背景
		Util.drawImage(this, backBmp, 0, 0, 20);
		Util.drawImage(this, backBmp, screenW, 0, 24, 2);
		// 标题
		Util.drawImage(this, titleBmp, screenW / 2, 20, 17);
		// 存档槽
		Util.drawImage(this, buttonBmp, 133, 127, 20);
		Util.drawImage(this, buttonBmp, 324, 127, 20);
		Util.drawImage(this, buttonBmp, 516, 127, 20);
		// Slot frames follow the animated kuangY while their buttons above stay fixed.
		Util.drawImage(this, kuangBmp, kuangX[0], kuangY[0], 20);
		Util.drawImage(this, kuangBmp, kuangX[1], kuangY[1], 20);
		Util.drawImage(this, kuangBmp, kuangX[2], kuangY[2], 20);

		Util.drawImage(this, backBtn, 668, 386, 20);

		p.setTextSize(30);
		for (int i = 0; i < RECORD_COUNTS; i++) {
			// An empty name marks a free slot. Stages are stored zero-based, so recordStages 0 is
			// shown as stage 1.
			if (control.dataAccess.recordNames[i].equals(""))
			{
				p.setTextSize(30);
				canvas.drawText("无存档", kuangX[i] + 50, kuangY[i] + 100, p);
			} else
			{
				p.setTextSize(25);
				canvas.drawText("关卡数：" + (control.dataAccess.recordStages[i] + 1),
						kuangX[i] + 20, kuangY[i] + 50, p);
				canvas.drawText("能量晶体数：", kuangX[i] + 20, kuangY[i] + 90, p);
				canvas.drawText("" + control.dataAccess.recordCrystals[i],
						kuangX[i] + 20, kuangY[i] + 120, p);
				canvas.drawText("宠物数：" + control.dataAccess.recordPets[i],
						kuangX[i] + 20, kuangY[i] + 160, p);
			}
		}

		// 提示选择存档
		p.setTextSize(40);
		// The prompt shows only while no slot is lowered.
		if (!isKuangDown[0] && !isKuangDown[1] && !isKuangDown[2]) {
			canvas.drawText("请选择存档！", screenW / 2 - 100, 400, p);
		}
	}

	/**
	 * Moves each slot 10 pixels per frame toward its target. Trace: a selected slot goes 151, 161,
	 * ..., 261, and as 261 is still below 262 it takes one more step to 271; raised again it
	 * returns in twelve steps to exactly 151.
	 */
	public void cycle() {
		for (int i = 0; i < RECORD_COUNTS; i++) {
			if (isKuangDown[i]) {
				if (kuangY[i] < kuangDownY) {
					kuangY[i] += 10;
				}
			} else {
				if (kuangY[i] > kuangUpY) {
					kuangY[i] -= 10;
				}
			}
		}
	}

	int tt = 0;

	public void myOnTouch(View v, MyMotionEvent event) {
		switch (event.getEvent().getAction()) {
		case MotionEvent.ACTION_DOWN: {

			// 返回按键
			if (Tool.isRectContainPoint(pointX, pointY, 668, 386, 90, 90)) {
				changeView(Control.MSG_MAINMENU);
			}

			// On every press, before any hit test, the slot in bRecordIndex is read, and its
			// recordIsTeach flag picks stage select or loading as the next screen.
			control.readRecord(bRecordIndex);
			control.readBabyRecord(bRecordIndex);

			byte nextView = (control.dataAccess.recordIsTeach[bRecordIndex]) ? Control.MSG_SELECTSTAGE
					: Control.MSG_LODING;

			{
				// Only the lowered slot's buttons are tested; bRecordIndex already equals that
				// slot, as lowering a slot sets it.
				if (isKuangDown[0]) {
					if (Tool.isRectContainPoint(pointX, pointY, 135, 165, 100,
							55)) {
						changeView(nextView);
					} else if (Tool.isRectContainPoint(pointX, pointY, 180,
							217, 125, 60)) {
						// 提示删除存档
						new AlertDialog.Builder(GameApp.app)
								.setTitle("提示")
								.setMessage("确定删除记录吗？")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
												// Runs on confirm and reads bRecordIndex at that
												// time; the slot is raised, its name cleared so
												// onDraw shows it empty, and the names and baby
												// record are saved.
												control.delRecord(bRecordIndex);
												isKuangDown[0] = false;
												control.dataAccess.recordNames[0] = "";
												control.renewRecord();
												control.saveRecordNames();
												control.saveBabyRecord(bRecordIndex);
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {

											}
										}).show();

					}
				} else if (isKuangDown[1]) {
					// Slot 1 uses the same enter and delete layout as slot 0, moved right.
					if (Tool.isRectContainPoint(pointX, pointY, 325, 165, 100,
							55)) {
						changeView(nextView);
					} else if (Tool.isRectContainPoint(pointX, pointY, 380,
							217, 125, 60)) {
						// 提示删除存档
						new AlertDialog.Builder(GameApp.app)
								.setTitle("提示")
								.setMessage("确定删除记录吗？")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
												control.delRecord(bRecordIndex);
												isKuangDown[1] = false;
												control.dataAccess.recordNames[1] = "";
												control.renewRecord();
												control.saveRecordNames();
												control.saveBabyRecord(bRecordIndex);
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {

											}
										}).show();
					}
				} else if (isKuangDown[2]) {
					if (Tool.isRectContainPoint(pointX, pointY, 515, 165, 100,
							55)) {
						changeView(nextView);

					} else if (Tool.isRectContainPoint(pointX, pointY, 580,
							217, 125, 60)) {
						// 提示删除存档
						new AlertDialog.Builder(GameApp.app)
								.setTitle("提示")
								.setMessage("确定删除记录吗？")
								.setPositiveButton("确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
												control.delRecord(bRecordIndex);
												isKuangDown[2] = false;
												control.dataAccess.recordNames[2] = "";
												control.renewRecord();
												control.saveRecordNames();
												control.saveBabyRecord(bRecordIndex);
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {

											}
										}).show();
					}
				}
				// Slot areas are tested after the buttons; each branch ends with break, so at most
				// one slot is chosen per press.
				if (Tool.isRectContainPoint(pointX, pointY, 120, 151, 177, 217)) {
					// 选中0号存档
					bRecordIndex = 0;
					// Empty slot: its record is read and the game goes straight to loading as a
					// new start. Filled slot: only this slot is marked lowered, and cycle() slides
					// it down.
					if (control.dataAccess.recordNames[bRecordIndex]
							.equals("")) {
						control.readRecord(bRecordIndex);
						control.readBabyRecord(bRecordIndex);
						changeView(Control.MSG_LODING);
						break;
					} else {
						isKuangDown[0] = true;
						isKuangDown[1] = false;
						isKuangDown[2] = false;
						break;
					}

				} else if (Tool.isRectContainPoint(pointX, pointY, 311, 151,
						177, 217)) {
					// 选中1号存档
					bRecordIndex = 1;
					if (control.dataAccess.recordNames[bRecordIndex]
							.equals("")) {
						control.readRecord(bRecordIndex);
						control.readBabyRecord(bRecordIndex);
						changeView(Control.MSG_LODING);
						break;
					} else {
						isKuangDown[0] = false;
						isKuangDown[1] = true;
						isKuangDown[2] = false;
						break;
					}

				} else if (Tool.isRectContainPoint(pointX, pointY, 503, 151,
						177, 217)) {
					// 选中2号存档
					bRecordIndex = 2;
					if (control.dataAccess.recordNames[bRecordIndex]
							.equals("")) {
						control.readRecord(bRecordIndex);
						control.readBabyRecord(bRecordIndex);
						changeView(Control.MSG_LODING);
						break;
					} else {
						isKuangDown[0] = false;
						isKuangDown[1] = false;
						isKuangDown[2] = true;
						break;
					}
				}

			}
		}
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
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
	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2,
			float velocityX, float velocityY) {
	}

	@Override
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2, float distanceX,
			float distanceY) {
	}

	@Override
	public void myOnLongPress(MyMotionEvent e) {

	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the main menu, as the on-screen back button does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			changeView(Control.MSG_MAINMENU);
		}

	}

	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {
	}

	@Override
	public void mymyTouchDown() {
	}

}
