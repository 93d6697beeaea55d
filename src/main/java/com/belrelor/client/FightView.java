/*
 * Pre-fight screen for the current stage: it shows the stage number, the crystal count, the
 * player's fighting pets against the stage's enemy heads, and buttons to change pets, level them
 * up and start the fight. The constructor loads every bitmap, and `release()` recycles them;
 * `onDraw` paints through the inherited canvas and the Util helpers. Touches act only on release
 * and are routed by the overlay flags `isUpPet`, `isCryFew` and `isNoCatchPet`, checked in that
 * order; the main buttons are hit-tested only when none is set. Levelling up spends
 * `GameView.curCrystal` and copies the new level into the matching entry of
 * `Control.catchedMonsters`.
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

import com.sylaza.action.ActionSet;
import com.sylaza.common.Tool;

public class FightView extends MyView {
	Bitmap backBmp1;
	Bitmap titleBmp;
	Bitmap fightNumber;// 副本数字
	Bitmap jingtiBmp;
	Bitmap jingtiNumber;
	/**
	 * Screen-sized translucent layer, built with alpha argument 150, drawn under the upgrade
	 * popup.
	 */
	AlphaRect fightRect;
	Bitmap whiteKuangBmp;
	Bitmap vsBmp;

	Bitmap upBackBmp;
	Bitmap upBmp;

	Bitmap bbBmp;
	Bitmap changeBmp;
	Bitmap startBmp;

	Bitmap popBmp;// 选择弹框
	/**
	 * Indexed by monster type: head0 to head25. Entries 24 and 25 are also drawn at fixed spots on
	 * stages 9, 19 and 29.
	 */
	Bitmap[] headBmp;

	Bitmap crystalBmp;// 晶体
	Bitmap promptKuangBmp;// 提示框
	Bitmap okBmp;// 确定按钮
	Paint lvPaint;
	/**
	 * Built from the "erjikuang" action file and five image names; `drawCryFew` draws frame 2 of
	 * it as the low-crystal dialog.
	 */
	ActionSet okAS;
	Bitmap noHeadBmp;
	Bitmap suoHeadBmp;

	public FightView(Context context, Control control) {
		super(context, control, Control.TYPE_FIGHT);
		init();
	}

	private void init() {
		lvPaint = new Paint();
		lvPaint.setColor(0xff000000);
		lvPaint.setTextSize(20);
		crystalBmp = Util.loadImage("/game/jingti.png");
		backBmp1 = Util.loadImage("/game/uiback.png");
		promptKuangBmp = Util.loadImage("/game/propmt.png");

		okBmp = Util.loadImage("/game/queding.png");

		titleBmp = Util.loadImage("/game/dijiguan.png");
		fightNumber = Util.loadImage("/game/fightshuzi.png");
		jingtiBmp = Util.loadImage("/game/jingtikuang.png");
		jingtiNumber = Util.loadImage("/game/jingtishuzi.png");

		whiteKuangBmp = Util.loadImage("/game/beizhankuang.png");
		vsBmp = Util.loadImage("/game/fightVS.png");

		upBackBmp = Util.loadImage("/game/chongzi.png");
		// The loaded bitmap is replaced by a copy scaled 1.3 times on both axes; the same is done
		// for `upBmp`.
		upBackBmp = Util.resizeImage(this, upBackBmp, 1.3f, 1.3f);

		upBmp = Util.loadImage("/game/shengjichongwu.png");
		upBmp = Util.resizeImage(this, upBmp, 1.3f, 1.3f);

		bbBmp = Util.loadImage("/game/quedinga.png");
		changeBmp = Util.loadImage("/game/genghuanchongwu.png");
		startBmp = Util.loadImage("/game/jinruzhandou.png");
		popBmp = Util.loadImage("/game/propmt.png");
		fightRect = new AlphaRect(screenW, screenH, 150);
		textPaint.setColor(0xff000000);
		headBmp = new Bitmap[26];
		for (int i = 0; i < headBmp.length; i++) {
			headBmp[i] = Util.loadImage("/game/head" + i + ".png");
		}
		noHeadBmp = Util.loadImage("/game/kongge.png");
		suoHeadBmp = Util.loadImage("/game/zhaohuan.png");
		String imgStr[] = { "2jikuangbankuang(144-185-#ac7117)", "queding",
				"chongzi", "lijikaiqi", "lijibuchong" };
		String actionFile = "erjikuang";
		okAS = Tool.getActionSet(actionFile, imgStr, false, true);
		// `init` ends by calling `GameView.startGame` and raising `LoadView.isLoadOver`, so the
		// flag goes up only after every bitmap and the action set above are loaded.
		GameView.startGame();
		LoadView.isLoadOver = true;
	}

	public void release() {
		// `backBmp1` doubles as the loaded marker: every field is nulled below, so a second call
		// does nothing.
		if (backBmp1 != null) {
			backBmp1.recycle();

			crystalBmp.recycle();
			titleBmp.recycle();
			fightNumber.recycle();
			jingtiBmp.recycle();
			jingtiNumber.recycle();
			whiteKuangBmp.recycle();
			vsBmp.recycle();
			upBackBmp.recycle();
			upBmp.recycle();
			bbBmp.recycle();
			changeBmp.recycle();
			startBmp.recycle();
			popBmp.recycle();
			for (int i = 0; i < headBmp.length; i++) {
				headBmp[i].recycle();
				headBmp[i] = null;
			}
			noHeadBmp.recycle();
			okBmp.recycle();
			okBmp = null;
			promptKuangBmp.recycle();
			promptKuangBmp = null;
			crystalBmp = null;
			backBmp1 = null;
			titleBmp = null;
			fightNumber = null;
			jingtiBmp = null;
			jingtiNumber = null;
			whiteKuangBmp = null;
			vsBmp = null;
			upBackBmp = null;
			upBmp = null;
			bbBmp = null;
			changeBmp = null;
			startBmp = null;
			popBmp = null;
			headBmp = null;
			noHeadBmp = null;
			suoHeadBmp.recycle();
			suoHeadBmp = null;
		}
	}

	/**
	 * Paint order sets the layering: background and header, the two panels with VS, the buttons,
	 * the enemy grid, the player grid, then the overlays last so they cover everything else.
	 */
	public void onDraw(Canvas g) {
		canvas.drawRect(0, 0, screenW, screenH, freezePaint);
		Util.drawImage(this, backBmp1, 0, 0, 20);
		Util.drawImage(this, backBmp1, screenW, 0, 24, 2);
		Util.drawImage(this, titleBmp, 290, 22, 20);
		// `curStage` is zero-based, so 1 is added for display.
		Util.drawNumPic(this, fightNumber, GameView.curStage + 1, 360, 25, true,
				(byte) 10);
		Util.drawImage(this, jingtiBmp, screenW / 2, 95, 17);
		lvPaint.setTextSize(25);
		Util.drawNumPic(this, jingtiNumber, GameView.curCrystal, 370, 105, true,
				(byte) 10);
		Util.drawImage(this, whiteKuangBmp, 72, 160, 20);
		Util.drawImage(this, whiteKuangBmp, 477, 160, 20);
		Util.drawImage(this, vsBmp, 355, 230, 20);
		// The grey filter halves R, G and B and keeps alpha, so a pixel (200,100,50) becomes
		// (100,50,25). It dims buttons whose touch action would do nothing.
		ColorMatrix cm = new ColorMatrix();
		cm.reset();
		cm.setScale(0.5f, 0.5f, 0.5f, 1.0f);
		Paint greyPaint = new Paint();
		greyPaint.setColorFilter(new ColorMatrixColorFilter(cm));
		// Matches the touch handler, which opens the upgrade popup only when `fightMonsters` is
		// non-empty.
		if (Control.fightMonsters.size() > 0) {
			Util.drawImage(this, upBackBmp, screenW / 2, 375, 24);
			Util.drawImage(this, upBackBmp, screenW / 2, 375, 20, 2);
			Util.drawImage(this, upBmp, screenW / 2, 400, 17);
		} else {
			Util.drawImage(this, upBackBmp, screenW / 2, 375, 24, greyPaint);
			Util.drawImage(this, upBackBmp, screenW / 2, 375, 20, 2, greyPaint);
			Util.drawImage(this, upBmp, screenW / 2, 400, 17, greyPaint);
		}
		// The change-pet button opens the bag only when at least one pet has been caught, so it is
		// greyed otherwise.
		if (Control.catchedMonsters.size() > 0) {
			Util.drawImage(this, bbBmp, 185, 405, 3);
			Util.drawImage(this, changeBmp, 185, 405, 3);
		} else {
			Util.drawImage(this, bbBmp, 185, 405, 3, greyPaint);
			Util.drawImage(this, changeBmp, 185, 405, 3, greyPaint);
		}
		Util.drawImage(this, bbBmp, 600, 405, 3);
		Util.drawImage(this, startBmp, 600, 405, 3);
		int startX = 500, startY = 190;
		int x = 0;
		int y = 0;
		// Enemy heads are laid out three per row, 75 px apart across and 90 down from (500,190),
		// with the level text 87 px below each head. For example, i=4 gives column 1, row 1, drawn
		// at (575,280).
		for (int i = 0; i < GameView.stageValues[GameView.curStage].typeNumber; i++) {
			x = i % 3;
			y = i / 3;
			Util.drawImage(this,
					headBmp[GameView.stageValues[GameView.curStage].monsterType[i]],
					x * 75 + startX, y * 90 + startY, 20);
			lvPaint.setTextSize(20);
			canvas.drawText(
					("LV:" + GameView.stageValues[GameView.curStage].monsterLV[i]),
					x * 75 + startX, y * 90 + startY + 62 + 25, lvPaint);
			// This check sits inside the loop, so these extra heads are redrawn at the same spots
			// once per enemy entry.
			if (GameView.curStage == 9) {
				Util.drawImage(this, headBmp[24], 500, 280, 20);
			} else if (GameView.curStage == 19) {
				Util.drawImage(this, headBmp[25], 500, 280, 20);
			} else if (GameView.curStage == 29) {
				Util.drawImage(this, headBmp[24], 500, 280, 20);
				Util.drawImage(this, headBmp[25], 575, 280, 20);
			}
		}
		startX = 90;
		startY = 190;
		// The player's fighting pets use the same three-column grid, starting at (90,190).
		for (int i = 0; i < Control.fightMonsters.size(); i++) {
			x = i % 3;
			y = i / 3;
			Util.drawImage(this, headBmp[Control.fightMonsters.elementAt(i).type], x
					* 75 + startX, y * 90 + startY, 20);
			canvas.drawText(("LV:" + Control.fightMonsters.elementAt(i).LV), x * 75
					+ startX, y * 90 + startY + 62 + 25, lvPaint);
		}
		drawUpPet();
		drawNoPet();
		drawNoCatchPet();
		drawCryFew();
	}

	// 晶体数量不足
	boolean isCryFew = false;

	private void drawCryFew() {
		if (isCryFew) {
			okAS.drawFrame(this, 2, 0, screenW / 2, screenH / 2,(byte)0,null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(0xff000000);
			canvas.drawText("您的能量不足，是否", 280, 220, p);
			canvas.drawText("补充10000晶体？", 280, 250, p);
		}
	}

	// 无战斗宠物
	boolean isNoFightPet = false;
	int noPetTemp = 0;

	/**
	 * The counter advances once per draw and the text shows only on even counts, so it blinks.
	 * Counts 1 to 9 show it on 2, 4, 6 and 8, and then the flag clears by itself.
	 */
	private void drawNoPet() {
		if (isNoFightPet) {
			noPetTemp++;
			if (noPetTemp % 2 == 0) {
				canvas.drawText("请选择出战宠物", screenW * 6 / 16, screenH / 2, textPaint);
			}

			if (noPetTemp > 8) {
				noPetTemp = 0;
				isNoFightPet = false;
			}
		}
	}

	// 未获得宠物
	boolean isNoCatchPet = false;

	/**
	 * While this flag is set, only the OK button reacts to touches, and it leaves for stage
	 * selection.
	 */
	private void drawNoCatchPet() {
		if (isNoCatchPet) {
			Util.drawImage(this, promptKuangBmp, screenW / 2, screenH / 2 + 30, 3);

			Paint p = new Paint();
			p.setColor(0xff000000);
			p.setTextSize(25);
			canvas.drawText("您还未获得宠物，请返回", screenW * 5 / 16, screenH / 2, p);
			canvas.drawText("前边关卡捕捉后再来挑战", screenW * 5 / 16, screenH / 2 + 35, p);

			// Anchored at (screenW/2, 300); the touch handler tests a 116×50 rectangle starting at
			// screenW/2-58, so the two must move together.
			Util.drawImage(this, okBmp, screenW / 2, 300, 17);
		}
	}

	boolean isUpPet = false;

	/**
	 * The grid constants here (start 230,140; spacing 132×102; 62 px heads) are repeated in the
	 * touch handler's hit test and must stay in step with it.
	 */
	private void drawUpPet() {
		if (isUpPet) {
			fightRect.drawAlphaRect(this, 0, 0);
			Util.drawImage(this, popBmp, screenW / 2, screenH / 2 - 20, 3);
			int startX = 230, startY = 140;
			int intervalX = 132, intervalY = 102;
			int s = Control.fightMonsters.size();
			int x = 0;
			int y = 0;
			for (int i = 0; i < s; i++) {
				x = i % 3;
				y = i / 3;
				Util.drawImage(this, headBmp[Control.fightMonsters.elementAt(i).type], x
						* intervalX + startX, y * intervalY + startY, 20);
				canvas.drawText(("LV:" + Control.fightMonsters.elementAt(i).LV), x
						* intervalX + startX, y * intervalY + startY + 62 + 15,
						lvPaint);
				Util.drawImage(this, crystalBmp, x * intervalX + startX - 20, y
						* intervalY + startY + 80, 20);
				// The cost table is picked by type group and indexed by the current LV, so each
				// table needs an entry for every level a pet can have below 99, the cap checked
				// before upgrading.
				int upCryCount = 0;
				switch (Control.fightMonsters.elementAt(i).type) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 12:
				case 13:
				case 14:
				case 18:
				case 19:
				case 20:
					upCryCount = Value.MONSTER_UP_CRY[Control.fightMonsters.elementAt(i).LV];
					break;
				case 6:
				case 7:
				case 8:
				case 15:
				case 16:
				case 17:
				case 21:
				case 22:
				case 23:
					upCryCount = Value.MONSTER_UP_CRY1[Control.fightMonsters.elementAt(i).LV];
					break;
				default:
					upCryCount = Value.MONSTER_UP_CRY2[Control.fightMonsters.elementAt(i).LV];
					break;
				}
				canvas.drawText("" + upCryCount, x * intervalX + startX + 5, y
						* intervalY + startY + 95, lvPaint);
			}
			// Empty slots fill from index s up to `num_fightPet`. With s=2 and `num_fightPet`=4,
			// they go to slots 2 and 3, at grid cells (2,0) and (0,1).
			for (int i = 0; i < Control.num_fightPet - s; i++) {
				x = (i + s) % 3;
				y = (i + s) / 3;
				Util.drawImage(this, noHeadBmp, x * intervalX + startX, y * intervalY
						+ startY, 20);
			}
			// One lock icon for each slot beyond `num_fightPet` up to 5, all on the second row (y
			// 242 = 140+102). The first goes in column 1 and the rest in column 0, so with
			// `num_fightPet`=3 they cover cells (1,1) and (0,1).
			for (int i = 0; i < 5 - Control.num_fightPet; i++) {
				if (i == 0) {
					x = 1;
				} else {
					x = 0;
				}
				Util.drawImage(this, suoHeadBmp, x * intervalX + startX, 242, 20);
			}
			Paint p = new Paint();
			p.setTextSize(30);
			p.setColor(0xffffffff);
			canvas.drawText("请选择要升级的宠物", 260, 90, p);
		}
	}

	boolean isCardGuan = false;
	/**
	 * Zero-based stage indices whose start button needs at least one fighting pet; they show as
	 * stages 3, 8, 13, 18, 23 and 28.
	 */
	int[] cardNum = { 2, 7, 12, 17, 22, 27 };

	public void cycle() {

	}

	public void myOnDown(MyMotionEvent e) {
	}

	public void myOnShowPress(MyMotionEvent e) {

	}

	public void myOnSingleTapUp(MyMotionEvent e) {

	}

	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2, float velocityX,
			float velocityY) {

	}

	public void myOnKeyUp(int keyCode, KeyEvent event) {

	}

	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2,
			float distanceX, float distanceY) {

	}

	public void myOnLongPress(MyMotionEvent e) {

	}

	/**
	 * Back leaves for stage selection and then saves the record names and the pet record for
	 * `RecordView.bRecordIndex`.
	 */
	public void myOnKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			changeView(Control.MSG_SELECTSTAGE);
			control.saveRecordNames();
			control.saveBabyRecord(RecordView.bRecordIndex );
		}
	}

	public void myOnTouch(View v, MyMotionEvent event) {
		// Only ACTION_UP does anything, using the inherited `pointX` and `pointY` rather than the
		// event's coordinates.
		switch (event.getEvent().getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			if (isUpPet) {
				// Close area of the upgrade popup; the loop below still runs for the same touch.
				if (Tool.isRectContainPoint(pointX, pointY, 570, 125, 65, 50)) {
					isUpPet = false;
				}
				for (int i = 0; i < Control.fightMonsters.size(); i++) {
					int startX = 230, startY = 140;
					int intervalX = 132, intervalY = 102;
					int x = i % 3;
					int y = i / 3;
					// Same cell geometry as `drawUpPet`, tested over the 62×62 head.
					if (Tool.isRectContainPoint(pointX, pointY, x * intervalX
							+ startX, y * intervalY + startY, 62f, 62f)) {
						System.out.println("qqq");
						// 当前等级是否为99级，没有则可以升级
						if (Control.fightMonsters.elementAt(i).LV < 99) {
							int upCryCount = 0;
							switch (Control.fightMonsters.elementAt(i).type) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 12:
							case 13:
							case 14:
							case 18:
							case 19:
							case 20:
								upCryCount = Value.MONSTER_UP_CRY[Control.fightMonsters
										.elementAt(i).LV];
								break;
							case 6:
							case 7:
							case 8:
							case 15:
							case 16:
							case 17:
							case 21:
							case 22:
							case 23:
								upCryCount = Value.MONSTER_UP_CRY1[Control.fightMonsters
										.elementAt(i).LV];
								break;
							default:
								upCryCount = Value.MONSTER_UP_CRY2[Control.fightMonsters
										.elementAt(i).LV];
								break;
							}
							// 晶体充足才能升级
							if (GameView.curCrystal >= upCryCount) {
								// Crystals are deducted before LV is raised, and `initValue` is
								// called only after the new level is set.
								GameView.curCrystal -= upCryCount;
								Control.fightMonsters.elementAt(i).LV++;
								Control.fightMonsters.elementAt(i).initValue();
								// 升级后，已捕捉列表中对应的宠物也需要升级
								int fightIndex = -1;
								for (int k = 0; k < Control.catchedMonsters.size(); k++) {
									// 出战中的宠物
									if (Control.catchedMonsters.elementAt(k).isBabyFight) {
										fightIndex += 1;
										if (fightIndex == i) {
											Control.catchedMonsters.elementAt(k).LV = Control.fightMonsters
													.elementAt(i).LV;
										}
									}
								}
							} else {
								// A shortfall swaps the upgrade popup for the low-crystal dialog.
								isCryFew = true;
								isUpPet = false;
							}
						} else {
							GameApp.app.showTextToast("您的宠物已满级！");
						}

					}
				}
			} else if (isCryFew) {
				// Top-right close area of the low-crystal dialog; the wide button below it calls
				// `smsOK` with 3 and then closes the dialog too.
				if (Tool.isRectContainPoint(pointX, pointY, 555, 155, 55, 55)) {
					isCryFew = false;
				} else if (Tool.isRectContainPoint(pointX, pointY, 305, 270,
						190, 55)) {
					GameApp.app.smsOK((byte) 3);
					isCryFew = false;
				}
			} else if (isNoCatchPet) {
				if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - 58,
						300, 116, 50)) {
					changeView(Control.MSG_SELECTSTAGE);
				}
			} else {
				// 宠物
				if (Tool.isRectContainPoint(pointX, pointY, 141, 391, 88, 28)) {
					if (Control.catchedMonsters.size() > 0) {
						changeView(Control.MSG_BEIBAO);
					}
				}
				// 关卡
				else if (Tool.isRectContainPoint(pointX, pointY, 555, 390, 90,
						30)) {
					// Reset on every press and then set if the current stage is in `cardNum`, so
					// no earlier result carries over.
					isCardGuan = false;
					for (int i = 0; i < cardNum.length; i++) {
						if (GameView.curStage == cardNum[i]) {
							isCardGuan = true;
						}
					}
					if (isCardGuan) {// 卡关，需要有出战宠物才能进入
						if (Control.fightMonsters.size() > 0) {
							// Music is released before switching to the game view, on both start
							// paths.
							control.music.release();
							changeView(Control.MSG_GAME);
						} else {
							if (Control.catchedMonsters.size() > 0) {
								// Having caught pets but none assigned gives the blinking hint;
								// having none at all gives the modal prompt, which only leads back
								// to stage selection.
								isNoFightPet = true;
							} else {
								isNoCatchPet = true;
							}
						}
					} else {
						control.music.release();
						changeView(Control.MSG_GAME);
					}

				}
				// 升级
				else if (Tool.isRectContainPoint(pointX, pointY, 295, 380, 210,
						75) && (Control.fightMonsters.size() > 0)) {
					// Guarded by the same non-empty check as the button's greyed drawing.
					isUpPet = true;
				}

			}
		}
	}

	@Override
	public void mymyTouchDown() {

	}

}
