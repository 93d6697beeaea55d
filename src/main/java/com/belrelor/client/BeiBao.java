/*
 * Shows the player's captured monsters from Control.catchedMonsters as a grid of head icons, five
 * per row. The selected monster is drawn animated with its name, level, EXP bar and three stat
 * bars. Buttons on the screen toggle fight or rest, release the monster, upgrade it with crystals
 * or open an online-upgrade prompt. init loads every resource once and the view's animation loop
 * is driven by cycle. onDraw paints the base screen first and the modal prompts last, and
 * myOnTouch lets the first raised prompt flag take the tap before the main buttons and the head
 * grid are tested. type and curID hold the selection shared by all of these, with -1 meaning none,
 * and leaving the view rebuilds Control.fightMonsters from each monster's isBabyFight flag.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.common.Tool;

/**
 * canvas, screenW, screenH, pointX, pointY, control and changeView are used here without being
 * declared, so they come through MyView.
 */
public class BeiBao extends MyView {
	/**
	 * These bitmaps are loaded by init and recycled and nulled by release.
	 */
	Bitmap titleBmp, kuangBmp, valueBmp, backBtn, blueTBmp, redTBmp,
	 showbackBmp, blackbackBmp, upgradeBmp, jingtiBmp,
	 restBmp, onlineBmp, onlineBmp1, kuang, lvBmp;
	/**
	 * Holds 26 head icons indexed by monster type. While it is null, init still has to load
	 * everything.
	 */
	Bitmap[] headBmp;
	Bitmap chuzhanBmp, fangshengBmp, promptKuangBmp, okBmp, kaiqiBmp;
	Bitmap numBmp, backBmp;
	/**
	 * okAS frames 0, 1 and 2 are the success, slot-full and crystal-short prompt boxes. selectedAS
	 * marks fighting monsters in the grid. monsterAS is indexed by type and filled only for the
	 * types present when init ran.
	 */
	ActionSet okAS, selectedAS, monsterAS[];
	Rect r;
	/**
	 * Top-left corner of the head grid. drawHead and the touch hit test both build cell positions
	 * from it, so it must stay in step with both.
	 */
	int rectStartX = 285;
	int rectStartY = 163;
	int rectW = screenW * 9 / 40;
	int rectH = screenH * 5 / 8;
	/**
	 * isBabyWait is true when the selected monster is resting, so the button offers to send it
	 * out. The other flags each raise a modal prompt that takes over drawing and touch until it is
	 * cleared.
	 */
	boolean isBabyWait = false, isBabyThrow = false, isBabyUp = false,
			isBabyOnline = false, isCryFew, isUpPetNum, isUpPetNumSuccess;
	private int interval1 = screenW * 3 / 80;
	/**
	 * Horizontal cell spacing of the head grid. It matches the literal 70 used for rows in
	 * drawHead and myOnTouch.
	 */
	private int interval2 = 70;
	/**
	 * -1 means nothing is selected. Code that reads curID is guarded by type >= 0, or by a prompt
	 * flag that is only raised when type >= 0. curID is a byte, so the grid index is cast when it
	 * is stored.
	 */
	byte type = -1, curID = -1;
	Paint textPaint, textPaint1, rectPaint;
	/**
	 * typeR, typeR1 and typeR2 are the pixel lengths of the life, attack and speed bars, set per
	 * type in drawMonster. babyFightCount is the number of monsters marked as fighting and is
	 * compared against Control.num_fightPet.
	 */
	int posX, posY, typeR, typeR1, typeR2, babyFightCount = 0,
	// 升级所需晶体数量
	upCryCount;
	String typeText = "";
	public boolean isFirstFrameIndex = true;
	public ActionData curAction;
	public FrameData curFrame;
	/**
	 * iCurActionID picks the action and iCurFrameIndex the frame within it. cycleAction advances
	 * the frame and getCurData resolves both into curAction and curFrame.
	 */
	public int iCurActionID, iCurFrameIndex;
	public int iFootWidth, iFootHeight;
	public boolean isCurAttack, isCurBeAttack, isFaceToTheRight,
			isActionOverDisappear;

	/**
	 * MyView receives the view type Control.TYPE_BEIBAO, then init loads the resources and sets
	 * the default selection.
	 */
	public BeiBao(Context c, Control control) {
		super(c, control, Control.TYPE_BEIBAO);
		init();
	}

	/**
	 * Everything runs inside the headBmp null check, so a second call does nothing.
	 */
	private void init() {

		if (headBmp == null) {

			// Selects the first monster when the list is not empty. Otherwise type and curID stay
			// -1 and nothing monster-specific is drawn.
			if (Control.catchedMonsters.size() > 0) {// 默认选中背包里第一个宠物

				curID = 0;
				type = Control.catchedMonsters.elementAt(curID).type;
				// The fight/rest button state mirrors the stored isBabyFight flag.
				if (Control.catchedMonsters.elementAt(curID).isBabyFight) { // 上阵
					// 休息
					isBabyWait = false;
				} else {
					isBabyWait = true;
				}

			}

			// Stores how many monsters were fighting, then empties the list. The back button
			// re-adds each monster with isBabyFight set, so clearing here keeps entries from being
			// added twice.
			babyFightCount = Control.fightMonsters.size();
			Control.fightMonsters.removeAllElements();
			// Files head0.png to head25.png are loaded, so index i is the icon for type i.
			headBmp = new Bitmap[26];// 描边头像
			for (int i = 0; i < 26; i++) {

				headBmp[i] = Util.loadImage("/game/head"
						+ i + ".png");

			}

			backBmp = Util.loadImage("/game/uiback.png");
			titleBmp = Util.loadImage("/game/juesebeibao.png");
			kuangBmp = Util.loadImage("/game/touxiangbeij.png");
			valueBmp = Util.loadImage("/game/valuekuang.png");
			backBtn = Util.loadImage("/game/beibaofanhui.png");
			showbackBmp = Util.loadImage("/game/xianshikuang.png");
			blueTBmp = Util.loadImage("/game/jindu2.png");
			redTBmp = Util.loadImage("/game/jindu1.png");
			blackbackBmp = Util.loadImage("/game/blackkuang.png");
			upgradeBmp = Util.loadImage("/game/shengjibutton.png");
			jingtiBmp = Util.loadImage("/game/jingtikuang.png");
			chuzhanBmp = Util.loadImage("/game/chuzhan.png");
			fangshengBmp = Util.loadImage("/game/fangsheng.png");
			restBmp = Util.loadImage("/game/xiuxi.png");
			okBmp = Util.loadImage("/game/queding.png");
			kuang = Util.loadImage("/game/chongzi.png");
			kaiqiBmp = Util.loadImage("/game/lijikaiqi.png");
			numBmp = Util.loadImage("/game/jingtishuzi.png");
			onlineBmp = Util.loadImage("/game/zaixianshengji.png");
			onlineBmp1 = Util.loadImage("/game/zaixianhuise.png");
			rectPaint = new Paint();
			rectPaint.setColor(0xFFAD734A);
			textPaint = new Paint();
			textPaint.setTextSize(14);
			textPaint1 = new Paint();
			textPaint1.setTextSize(25);
			textPaint1.setColor(Color.BLACK);
			// Centre where the selected monster is drawn. For example, with screenW 800, rectW is
			// 180, posX is 80 + 90 = 170 and posY is 163 + 150 = 313.
			posX = screenW / 10 + rectW / 2;
			posY = rectStartY + 150;
			r = new Rect(rectStartX, rectStartY, rectStartX + rectW, rectStartY
					+ rectH);

			String imgStr[] = { "xuanzhong" };
			String actionFile = "xuanzhong";
			selectedAS = Tool.getActionSet(actionFile, imgStr, false, true);
			// 提示框图片
			promptKuangBmp = Util.loadImage("/game/propmt.png");
			// The order of these images fixes okAS frame indices 0 to 2, which the prompt draw
			// methods rely on.
			imgStr = new String[] { "2jikuangbankuang(144-185-#ac7117)",
					"queding", "chongzi", "lijikaiqi", "lijibuchong" };
			actionFile = "erjikuang";
			okAS = Tool.getActionSet(actionFile, imgStr, false, true);
			monsterAS = new ActionSet[26];
			// Loads one action set per type that occurs among the captured monsters. For types 0
			// to 23 the null check keeps a type that appears several times from being loaded
			// again.
			for (int i = 0; i < Control.catchedMonsters.size(); i++) {

				switch (Control.catchedMonsters.elementAt(i).type) {
				case 0:// 波利
					imgStr = new String[] { "boli" };
					actionFile = "boli";
					if (monsterAS[0] == null) {

						monsterAS[0] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 1:// 蒙面波利
					imgStr = new String[] { "boli02" };
					actionFile = "boli02";
					if (monsterAS[1] == null) {

						monsterAS[1] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 2:// 波利剑客
					imgStr = new String[] { "boli03" };
					actionFile = "boli03";
					if (monsterAS[2] == null) {

						monsterAS[2] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 3:// 树精
					imgStr = new String[] { "shujing01" };
					actionFile = "shujing01";
					if (monsterAS[3] == null) {

						monsterAS[3] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 4:// 树精王
					imgStr = new String[] { "shujing02" };
					actionFile = "shujing02";
					if (monsterAS[4] == null) {

						monsterAS[4] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 5:// 树精长老
					imgStr = new String[] { "shujing03" };
					actionFile = "shujing03";
					if (monsterAS[5] == null) {

						monsterAS[5] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 6:// 小野猫
					imgStr = new String[] { "yemao" };
					actionFile = "yemao";
					if (monsterAS[6] == null) {

						monsterAS[6] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 7:// 野猫
					imgStr = new String[] { "yemao02" };
					actionFile = "yemao02";
					if (monsterAS[7] == null) {

						monsterAS[7] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 8:// 野猫海盗
					imgStr = new String[] { "yemao03" };
					actionFile = "yemao03";
					if (monsterAS[8] == null) {

						monsterAS[8] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 9:// 巨人
					imgStr = new String[] { "juren01" };
					actionFile = "juren01";
					if (monsterAS[9] == null) {

						monsterAS[9] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 10:// 狂巨人
					imgStr = new String[] { "juren02" };
					actionFile = "juren";
					if (monsterAS[10] == null) {

						monsterAS[10] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 11:// 巨人武士
					imgStr = new String[] { "juren03" };
					actionFile = "juren03";
					if (monsterAS[11] == null) {

						monsterAS[11] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 12:// 幼蝙蝠
					imgStr = new String[] { "bianfu01" };
					actionFile = "bianfu01";
					if (monsterAS[12] == null) {

						monsterAS[12] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 13:// 血蝙蝠
					imgStr = new String[] { "bianfu02" };
					actionFile = "bianfu02";
					if (monsterAS[13] == null) {

						monsterAS[13] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 14:// 嗜血猎魔
					imgStr = new String[] { "bianfu03" };
					actionFile = "bianfu03";
					if (monsterAS[14] == null) {

						monsterAS[14] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 15:// 野雕
					imgStr = new String[] { "niao01" };
					actionFile = "niao01";
					if (monsterAS[15] == null) {

						monsterAS[15] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 16:// 猎雕
					imgStr = new String[] { "niao02" };
					actionFile = "niao02";
					if (monsterAS[16] == null) {

						monsterAS[16] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 17:// 雕王
					imgStr = new String[] { "niao03" };
					actionFile = "niao03";
					if (monsterAS[17] == null) {

						monsterAS[17] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 18:// 白骨弓手
					imgStr = new String[] { "kulougongshou01" };
					actionFile = "kulougongshou01";
					if (monsterAS[18] == null) {

						monsterAS[18] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 19:// 流浪弓手
					// Types 18 to 20 share the image kulougongshou01, but each reads its own
					// action file.
					imgStr = new String[] { "kulougongshou01" };
					actionFile = "kulougongshou02";
					if (monsterAS[19] == null) {

						monsterAS[19] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 20:// 黄泉弓手
					imgStr = new String[] { "kulougongshou01" };
					actionFile = "kulougongshou03";
					if (monsterAS[20] == null) {

						monsterAS[20] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 21:// 黑教徒
					imgStr = new String[] { "yuancheng01" };
					actionFile = "yuancheng01";
					if (monsterAS[21] == null) {

						monsterAS[21] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 22:// 暗黑法师
					imgStr = new String[] { "yuancheng02" };
					actionFile = "yuancheng02";
					if (monsterAS[22] == null) {

						monsterAS[22] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 23:// 烈焰王
					imgStr = new String[] { "yuancheng03" };
					actionFile = "yuancheng03";
					if (monsterAS[23] == null) {

						monsterAS[23] = Tool
								.getActionSet(actionFile, imgStr, false, true);
					}
					break;
				case 24:// 异世魔王
					imgStr = new String[] { "boss01" };
					actionFile = "BOSS01";
					// Unlike the cases above, types 24 and 25 are assigned without a null check.
					monsterAS[24] = Tool
							.getActionSet(actionFile, imgStr, false, true);
					break;
				case 25:// 喷火龙
					imgStr = new String[] { "boss02" };
					actionFile = "BOSS02";
					monsterAS[25] = Tool
							.getActionSet(actionFile, imgStr, false, true);
					break;

				}

			}
			// Set only inside the first-time load block, so it marks the moment all resources
			// above are ready.
			LoadView.isLoadOver = true;

		}

	}

	/**
	 * 释放资源
	 */
	public void release() {

		// backBmp stands in for the whole resource set. Nulling it makes a second call skip
		// everything, and nothing may be drawn after this runs because recycled bitmaps can't be
		// drawn.
		if (backBmp != null) {
			backBmp.recycle();
			backBmp = null;
			for (int i = 0; i < 26; i++) {

				headBmp[i].recycle();
				headBmp[i] = null;
			}
			titleBmp.recycle();
			titleBmp = null;
			kuangBmp.recycle();
			kuangBmp = null;
			valueBmp.recycle();
			valueBmp = null;
			backBtn.recycle();
			backBtn = null;
			showbackBmp.recycle();
			showbackBmp = null;
			blackbackBmp.recycle();
			blackbackBmp = null;
			upgradeBmp.recycle();
			upgradeBmp = null;
			jingtiBmp.recycle();
			jingtiBmp = null;
			onlineBmp.recycle();
			onlineBmp = null;
			onlineBmp1.recycle();
			onlineBmp1 = null;
			chuzhanBmp.recycle();
			chuzhanBmp = null;
			fangshengBmp.recycle();
			fangshengBmp = null;
			restBmp.recycle();
			restBmp = null;
			promptKuangBmp.recycle();
			promptKuangBmp = null;
			okBmp.recycle();
			okBmp = null;
			kuang.recycle();
			kuang = null;
			kaiqiBmp.recycle();
			kaiqiBmp = null;
			numBmp.recycle();
			numBmp = null;
			blueTBmp.recycle();
			blueTBmp = null;
			redTBmp.recycle();
			redTBmp = null;

		}
	}

	/**
	 * Layers are painted back to front. The screen, the monster and the heads come first, and each
	 * prompt draws only when its flag is set, so a prompt lands on top.
	 */
	public void onDraw(Canvas g) {

		drawSceneUI();
		drawMonster();
		drawHead();
		drawBabyThrow();
		drawBabyUP();
		drawBabyOnline();
		drawCryFew();
		drawUpPetNum();
		drawUpPetNumSuccess();
	}

	/**
	 * 绘制能量不足界面
	 * */
	private void drawCryFew() {
		if (isCryFew) {

			// Frame 2 of okAS is the crystal-short box. The text asks whether to top up 10000
			// crystals.
			okAS.drawFrame(this, 2, 0, screenW / 2, screenH / 2,
					(byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(Color.BLACK);
			canvas.drawText("您的能量不足，是否", 280, 220, p);
			canvas.drawText("补充10000晶体？", 280, 250, p);
		}
	}

	/**
	 * 绘制开启成功界面
	 * */
	private void drawUpPetNumSuccess() {
		if (isUpPetNumSuccess) {

			// Frame 0 of okAS is the success box for a newly opened fight slot.
			okAS.drawFrame(this, 0, 0, screenW / 2, screenH / 2,
					(byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(Color.BLACK);
			canvas.drawText("恭喜开启成功!", 330, 230, p);
		}
	}

	/**
	 * 绘制宠物装备栏已满界面
	 * */
	private void drawUpPetNum() {
		if (isUpPetNum) {

			// Frame 1 of okAS is the slot-full box. The text asks whether to open another fight
			// slot.
			okAS.drawFrame(this, 1, 0, screenW / 2, screenH / 2,
					(byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(Color.BLACK);
			canvas.drawText("您当前装备的宠物已满，", 280, 220, p);
			canvas.drawText("是否开启新的装备栏？", 280, 250, p);
		}
	}

	private void drawBabyOnline() {
		if (isBabyOnline) {

			// Prompt for turning on online upgrade. The text promises 600 extra experience per
			// hour while the game is running.
			Util.drawImage(this, promptKuangBmp, screenW / 2, screenH / 2, 3);
			Paint p = new Paint();
			p.setTextSize(24);
			p.setColor(Color.BLACK);
			int x = 220, y = 200;
			canvas.drawText("是否为此宠物开启在线升级功能？", x, y, p);
			p.setTextSize(20);
			p.setColor(Color.WHITE);
			canvas.drawText("开启在线升级该宠物将在您开启游戏的同时，", x, y + 30,
					p);
			canvas.drawText("享受到每小时600点的额外经验奖励，即使", x, y + 60,
					p);
			canvas.drawText("不用战斗也能够快速升级。", x, y + 90, p);
			p.setColor(Color.RED);
			// Draws the reward phrase again in red at its own position.
			canvas.drawText("每小时600点的额外经验奖励", 280, 260, p);
			y = 325;
			// Button for the online prompt. Its touch area in myOnTouch is 320,295 at 165 by 53.
			Util.drawImage(this, kuang, screenW / 2, y, 10);
			Util.drawImage(this, kuang, screenW / 2, y, 6, 2);
			Util.drawImage(this, kaiqiBmp, screenW / 2, y, 3);
		}
	}

	private void drawBabyUP() {

		if (isBabyUp) {

			Util.drawImage(this, promptKuangBmp, screenW / 2, screenH / 2 + 30,
					3);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(Color.WHITE);
			int x = 220, y = 230;
			// Picks one of three cost tables by type family, then indexes it by level. For
			// example, type 7 at LV 3 reads MONSTER_UP_CRY1[3]. The same grouping is repeated in
			// myOnTouch, so the cost shown matches the cost charged, and both switches must change
			// together.
			switch (Control.catchedMonsters.elementAt(curID).type) {
			case 0:// 波利
			case 1:// 蒙面波利
			case 2:// 波利剑客
			case 3:// 树精
			case 4:// 树精王
			case 5:// 树精长老
			case 12:// 幼蝙蝠
			case 13:// 血蝙蝠
			case 14:// 嗜血猎魔
			case 18:// 白骨弓手
			case 19:// 流浪弓手
			case 20:// 黄泉弓手

				upCryCount = Value.MONSTER_UP_CRY[Control.catchedMonsters
						.elementAt(curID).LV];
				break;
			case 6:// 小野猫
			case 7:// 野猫
			case 8:// 野猫海盗
			case 15:// 野雕
			case 16:// 猎雕
			case 17:// 雕王
			case 21:// 黑教徒
			case 22:// 暗黑法师
			case 23:// 烈焰王

				upCryCount = Value.MONSTER_UP_CRY1[Control.catchedMonsters
						.elementAt(curID).LV];
				break;
			default:
				upCryCount = Value.MONSTER_UP_CRY2[Control.catchedMonsters
						.elementAt(curID).LV];
				break;
			}

			canvas.drawText("升级该宠物需要花费" + upCryCount, x, y, p);
			canvas.drawText("能量晶体,升级后宠物更加强劲！", x, y + 40, p);
			// Confirm button. The tap area for it in myOnTouch is 338,297 at 136 by 58.
			Util.drawImage(this, okBmp, screenW / 2, 300.0F, 17);
		}
	}

	/**
	 * 提示框
	 * */
	private void drawBabyThrow() {
		if (isBabyThrow) {

			// 绘制界面背景框
			Util.drawImage(this, promptKuangBmp, screenW / 2, screenH / 2 + 30,
					3);
			// The prompt asks whether to discard the pet. With screenW 800 the text starts at x =
			// 250.
			canvas.drawText("你确定要丢弃该宠物吗？", screenW * 5 / 16, screenH / 2,
					textPaint1);
			Util.drawImage(this, okBmp, screenW / 2, 300.0F, 17);
		}

	}

	/**
	 * 头像
	 * */
	private void drawHead() {

		// Cell i sits in column i % 5 and row i / 5. For example, i = 7 gives column 2, row 1 and
		// a cell at (285 + 140, 163 + 70) = (425, 233).
		for (int i = 0; i < Control.catchedMonsters.size(); i++) {

			Monster monster = Control.catchedMonsters.elementAt(i);
			int x = i % 5;
			int y = i / 5;
			Util.drawImage(this, headBmp[monster.type], rectStartX + interval2
					* x, rectStartY + y * 70, 20);
			if (monster.isBabyFight) {

				// The animated marker is offset by 31, half of the 62-pixel cell used for hit
				// tests, so it centres on the head of a fighting monster.
				selectedAS.drawFrameCycle(this, 0, Tool.countTimes,
						rectStartX + interval2 * x + 31,
						(rectStartY + y * 70) + 31);
			}

			if (monster.isOnlineUp) {

				// The online badge is drawn 62 pixels down, at the bottom edge of the head cell.
				Util.drawImage(this, onlineBmp,
						rectStartX + interval2 * x,
						(rectStartY + y * 70) + 62, 36);
			}
		}

	}

	/**
	 * 这里是一些正文的控件和描绘内容
	 */

	private void drawSceneUI() {

		// The background is drawn twice, once from the left edge and once anchored at screenW.
		Util.drawImage(this, backBmp, 0.0F, 0.0F, 20);// 背景
		Util.drawImage(this, backBmp, screenW, 0, 24, 2);
		Util.drawImage(this, titleBmp, screenW / 2, screenH / 4 - 50, 33);// 页面头部
		Util.drawImage(this, kuangBmp, 280.0F, 158.0F, 20);// 头像背景
		// The blue bar is the empty EXP bar, and red columns are drawn over it only when a monster
		// is selected.
		Util.drawImage(this, blueTBmp, 168.0F, 167.0F, 20);// 经验槽
		float expRatio = 0;
		// 红色槽显示当前EXP.
		if (type >= 0) {

			// EXP is cast to float so the division is not integer division. For example, EXP 30 of
			// 120 gives expRatio = 0.25. With a 200-pixel blueTBmp, 50 one-pixel red columns are
			// drawn from x = 168, and the label reads "EXP:25%".
			expRatio = (float) Control.catchedMonsters.elementAt(curID).EXP
					/ Value.MONSTER_EXP_LV[Control.catchedMonsters.elementAt(
							curID).LV];
			for (int i = 0; i < blueTBmp.getWidth() * expRatio; i++) {

				Util.drawImage(this, redTBmp, i + 168, 167.0F, 20);

			}

		}
		Util.drawImage(this, showbackBmp, 98.0F, 156.0F, 20);// 相片背景

		if (type >= 0) {

			textPaint.setColor(0xFFFFF666);
			canvas.drawText("EXP:" + (int) (100 * expRatio) + "%", 170, 177, textPaint);
		}

		Util.drawImage(this, valueBmp, 57.0F, 370.0F, 20);// 能力栏
		Util.drawImage(this, blackbackBmp, 58.0F, 318.0F, 20);// 按钮背景
		Util.drawImage(this, blackbackBmp, 205.0F, 318.0F, 20);// 按钮背景

		Util.drawImage(this, upgradeBmp, 635.0F, 123.0F, 20);// 升级按钮
		// The grey online icon appears only once the selected monster has online upgrade, which
		// also blocks the online prompt in myOnTouch.
		if (type >= 0 && Control.catchedMonsters.elementAt(curID).isOnlineUp) {

			Util.drawImage(this, onlineBmp1, 647.0F, 163.0F, 20);
		}

		Util.drawImage(this, jingtiBmp, screenW / 2, 95.0F, 17);// 晶体背景
		// Shows the crystal balance GameView.curCrystal with the numBmp digit strip. Upgrades in
		// myOnTouch deduct from this balance.
		Util.drawNumPic(this, numBmp, GameView.curCrystal, 370, 105, true,
				(byte) 10);

		// The button shows the fight image while the monster rests and the rest image while it
		// fights. Both sit at 215,330, the same spot myOnTouch tests.
		if (isBabyWait) {

			Util.drawImage(this, chuzhanBmp, 215.0F, 330.0F, 20);
		} else {

			Util.drawImage(this, restBmp, 215.0F, 330.0F, 20);
		}

		Util.drawImage(this, fangshengBmp, 68.0F, 330.0F, 20);// 放生
		Util.drawImage(this, backBtn, 668.0F, 386.0F, 20);// 页面底部的返回键

	}

	/**
	 * 这是控件的内容，人形的图片和其属性值 ，要与DRAWSCENEUI()里的控件合并显示。
	 */

	private void drawMonster() {
		// Needs monsterAS[type] to have been loaded by init.
		if (type >= 0) {

			// 巨人系列和BOSS固定绘制第10个动作
			if (type == 24 || type == 25 || type == 9 || type == 10 || type == 11) {

				// Types 9 to 11, 24 and 25 always draw action 10. Every other type uses
				// iCurActionID.
				monsterAS[type].drawFrameCycle(this, 10, iCurFrameIndex, posX, posY);
			} else {

				monsterAS[type].drawFrameCycle(this, iCurActionID, iCurFrameIndex, posX, posY);
			}

			// 添加文字对象
			switch (type) {
			case 0:
				typeText = "波利";
				typeR = 53;
				typeR1 = 40;
				typeR2 = 20;
				break;
			case 1:
				typeText = "蒙面波利";
				typeR = 53;
				typeR1 = 40;
				typeR2 = 20;
				break;
			case 2:
				typeText = "波利剑客";
				typeR = 53;
				typeR1 = 40;
				typeR2 = 20;
				break;
			case 3:
				typeText = "树精";
				typeR = 60;
				typeR1 = 60;
				typeR2 = 25;
				break;
			case 4:
				typeText = "树精王";
				typeR = 60;
				typeR1 = 60;
				typeR2 = 25;
				break;
			case 5:
				typeText = "树精长老";
				typeR = 60;
				typeR1 = 60;
				typeR2 = 25;
				break;
			case 6:
				typeText = "小野猫";
				typeR = 66;
				typeR1 = 75;
				typeR2 = 30;
				break;
			case 7:
				typeText = "野猫";
				typeR = 66;
				typeR1 = 75;
				typeR2 = 30;
				break;
			case 8:
				typeText = "野猫海盗";
				typeR = 66;
				typeR1 = 75;
				typeR2 = 30;
				break;
			case 9:
				typeText = "巨人";
				typeR = 83;
				typeR1 = 80;
				typeR2 = 40;
				break;
			case 10:
				typeText = "狂巨人";
				typeR = 83;
				typeR1 = 80;
				typeR2 = 40;
				break;
			case 11:
				typeText = "巨人武士";
				typeR = 83;
				typeR1 = 80;
				typeR2 = 40;
				break;
			case 12:
				typeText = "幼蝙蝠";
				typeR = 50;
				typeR1 = 70;
				typeR2 = 25;
				break;
			case 13:
				typeText = "血蝙蝠";
				typeR = 50;
				typeR1 = 70;
				typeR2 = 25;
				break;
			case 14:
				typeText = "嗜血猎魔";
				typeR = 50;
				typeR1 = 70;
				typeR2 = 25;
				break;
			case 15:
				typeText = "野雕";
				typeR = 83;
				typeR1 = 80;
				typeR2 = 30;
				break;
			case 16:
				typeText = "猎雕";
				typeR = 83;
				typeR1 = 80;
				typeR2 = 30;
				break;
			case 17:
				typeText = "雕王";
				typeR = 83;
				typeR1 = 80;
				typeR2 = 30;
				break;
			case 18:
				typeText = "白骨弓手";
				typeR = 50;
				typeR1 = 80;
				typeR2 = 25;
				break;
			case 19:
				typeText = "流浪弓手";
				typeR = 50;
				typeR1 = 80;
				typeR2 = 25;
				break;
			case 20:
				typeText = "黄泉弓手";
				typeR = 50;
				typeR1 = 80;
				typeR2 = 25;
				break;
			case 21:
				typeText = "黑教徒";
				typeR = 83;
				typeR1 = 95;
				typeR2 = 30;
				break;
			case 22:
				typeText = "暗黑法师";
				typeR = 83;
				typeR1 = 95;
				typeR2 = 30;
				break;
			case 23:
				typeText = "烈焰王";
				typeR = 83;
				typeR1 = 95;
				typeR2 = 30;
				break;
			case 24:
				typeText = "异世魔王";
				typeR = 135;
				typeR1 = 135;
				typeR2 = 135;
				break;
			case 25:
				typeText = "喷火龙";
				typeR = 135;
				typeR1 = 135;
				typeR2 = 135;
				break;
			default:
				break;
			}

			// 绘制头像下方的文字，也是下方名字
			textPaint.setColor(0xFFFFF666);// 名字等级
			canvas.drawText(typeText, 105, 175, textPaint);
			canvas.drawText("LV:" + Control.catchedMonsters.elementAt(curID).LV, 105, 195, textPaint);
			// 属性值（穷举法）
			textPaint.setColor(Color.RED);// 生命值
			// Each bar starts at x = 100 and is 12 pixels tall. For example, type 0 draws life to
			// 153, attack to 140 and speed to 120.
			canvas.drawRect(100, 370, 100 + typeR, 382, textPaint);
			textPaint.setColor(Color.BLUE);// 攻击值
			canvas.drawRect(100, 388, 100 + typeR1, 400, textPaint);
			textPaint.setColor(Color.GREEN);// 速度值
			canvas.drawRect(100, 405, 100 + typeR2, 417, textPaint);

		}
	}

	/**
	 * 循环
	 */
	public void cycle() {

		// Nothing animates or updates while no monster is selected.
		if (type >= 0) {

			cycleAction();
			cycleMonster();
		}

	}

	/**
	 * Runs initValue then cycleUpgrade on every captured monster each tick, not just the selected
	 * one.
	 */
	private void cycleMonster() {

		for (int i = 0; i < Control.catchedMonsters.size(); i++) {

			Monster monster = Control.catchedMonsters.elementAt(i);
			monster.initValue();
			monster.cycleUpgrade();
		}
	}

	/**
	 * getCurData reads the current frame before the index moves. The index then wraps to 0 at
	 * frameNum, so with 4 frames it runs 0, 1, 2, 3, 0.
	 */
	public void cycleAction() {
		// 获取当前帧索引和当前动作
		this.getCurData();
		// 选择帧索引递增
		this.iCurFrameIndex++;
		// 如果选择帧索引越界
		if (this.iCurFrameIndex >= this.curAction.frameNum) {
			this.iCurFrameIndex = 0;

		}
	}

	/**
	 * Maps the frame index through curAction.frameID into frameDatas and reads that frame's attack
	 * flags. type must be 0 or more and its action set must be loaded.
	 */
	public void getCurData() {

		this.curAction = this.monsterAS[this.type].actionDatas[this.iCurActionID];
		this.curFrame = this.monsterAS[this.type].frameDatas[this.curAction.frameID[this.iCurFrameIndex]];
		this.isCurAttack = this.curAction.isAttack[this.iCurFrameIndex];
		this.isCurBeAttack = this.curAction.isBeAttack[this.iCurFrameIndex];
	}

	/**
	 * 触屏监听
	 */

	public void myOnTouch(View v, MyMotionEvent event) {

		// Only ACTION_DOWN is handled. The prompt flags are tested in a fixed order and the first
		// one set takes the whole tap. The main buttons and the head grid are tested only when no
		// prompt is up.
		switch (event.getEvent().getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (isBabyThrow) {

				// Close area shared by the discard, upgrade and online prompts.
				if (Tool.isRectContainPoint(pointX, pointY, 576.0F, 158.0F, 47.0F, 43.0F)) {
					isBabyThrow = false;
				} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - 58, 300.0F, 116.0F, 50.0F)) {

					// 丢弃出战中的宠物时释放其出战名额
					if (Control.catchedMonsters.elementAt(curID).isBabyFight) {
						babyFightCount--;
					}
					Control.catchedMonsters.removeElementAt(curID);
					type = -1;
					curID = -1;
					isBabyThrow = false;
				}
			} else if (isUpPetNum) {

				if (Tool.isRectContainPoint(pointX, pointY, 323.0F, 250.0F, 146.0F, 83.0F)) {
					// Calls smsOK with code 12 and leaves the prompt open. Only the close area
					// clears isUpPetNum.
					GameApp.app.smsOK((byte) 12);
				}else if (Tool.isRectContainPoint(pointX, pointY, 560.0F, 165.0F, 40.0F, 30.0F)) {
					isUpPetNum = false;
				}
			} else if (isUpPetNumSuccess) {

				// Only this area dismisses the success prompt.
				if (Tool.isRectContainPoint(pointX, pointY, 330.0F, 265.0F, 138.0F, 65.0F)) {
					isUpPetNumSuccess = false;
				}
			}else if (isCryFew) {

				if (Tool.isRectContainPoint(pointX, pointY, 555.0F, 155.0F, 55.0F, 55.0F)) {
					isCryFew = false;
				} else if (Tool.isRectContainPoint(pointX, pointY, 305.0F, 270.0F, 190.0F, 55.0F)) {

					// Calls smsOK with code 13. The prompt stays up until its close area is
					// tapped.
					GameApp.app.smsOK((byte) 13);
				}
			} else if (isBabyUp) {
				// 如果点击按钮
				if (Tool.isRectContainPoint(pointX, pointY, 576.0F, 158.0F, 47.0F, 43.0F)) {
					isBabyUp = false;
				} else if (Tool.isRectContainPoint(pointX, pointY, 338.0F, 297.0F, 136.0F, 58.0F)) {

					// Level 99 is the cap. At the cap no cost is computed and a toast says the pet
					// is at max level.
					if (Control.catchedMonsters.elementAt(curID).LV < 99) {
						switch (Control.catchedMonsters.elementAt(curID).type) {
						case 0:// 波利
						case 1:// 蒙面波利
						case 2:// 波利剑客
						case 3:// 树精
						case 4:// 树精王
						case 5:// 树精长老
						case 12:// 幼蝙蝠
						case 13:// 血蝙蝠
						case 14:// 嗜血猎魔
						case 18:// 白骨弓手
						case 19:// 流浪弓手
						case 20:// 黄泉弓手

							upCryCount = Value.MONSTER_UP_CRY[Control.catchedMonsters
									.elementAt(curID).LV];
							break;
						case 6:// 小野猫
						case 7:// 野猫
						case 8:// 野猫海盗
						case 15:// 野雕
						case 16:// 猎雕
						case 17:// 雕王
						case 21:// 黑教徒
						case 22:// 暗黑法师
						case 23:// 烈焰王

							upCryCount = Value.MONSTER_UP_CRY1[Control.catchedMonsters
									.elementAt(curID).LV];
							break;
						default:
							upCryCount = Value.MONSTER_UP_CRY2[Control.catchedMonsters
									.elementAt(curID).LV];
							break;
						}
						// For example, with 500 crystals and a cost of 300, the balance becomes
						// 200, LV goes up by one and initValue recomputes the stats. When crystals
						// run short, the upgrade prompt is swapped for the crystal-short prompt.
						if (GameView.curCrystal >= upCryCount) {

							GameView.curCrystal -= upCryCount;
							Control.catchedMonsters.elementAt(curID).LV++;
							Control.catchedMonsters.elementAt(curID)
									.initValue();
							System.out
									.println("LV--->" + Control.catchedMonsters.elementAt(curID).LV);
						} else {
							isCryFew = true;
							isBabyUp = false;
						}
					}else {
						
						GameApp.app.showTextToast("您的宠物已满级！");
					}

				}
			} else if (isBabyOnline) {

				if (Tool.isRectContainPoint(pointX, pointY, 576.0F, 158.0F, 47.0F, 43.0F)) {
					isBabyOnline = false;
				} else if (Tool.isRectContainPoint(pointX, pointY, 320.0F, 295.0F, 165.0F, 53.0F)) {
					// 弹出短信
					GameApp.app.smsOK((byte) 9);
				}

			} else {

				// Rebuilds Control.fightMonsters in catchedMonsters order from each isBabyFight
				// flag, then returns to control.oldViewID.
				if (Tool.isRectContainPoint(pointX, pointY, 668.0F, 386.0F, 90.0F, 90.0F)) {// 返回按钮检测

					for (int i = 0; i < Control.catchedMonsters.size(); i++) {
						if (Control.catchedMonsters.elementAt(i).isBabyFight) {
							Control.fightMonsters.add(Control.catchedMonsters.elementAt(i));

						}
					}
					changeView(control.oldViewID);
				} else if (Tool.isRectContainPoint(pointX, pointY, 693.0F, 220.0F, 106.0F, 57.0F)) { // 升级按钮
					if (type >= 0) {

						// The prompt opens only with a selection, since drawBabyUP reads curID.
						isBabyUp = true;
					}
				} else if (Tool.isRectContainPoint(pointX, pointY, 645.0F, 165.0F, 100.0F, 55.0F)) { // 在线按钮
					if (type >= 0) {

						if (!Control.catchedMonsters.elementAt(curID).isOnlineUp) {

							// The prompt opens only if online upgrade is not already on for this
							// monster.
							isBabyOnline = true;
						}
					}
				} else if (Tool.isRectContainPoint(pointX, pointY, 215.0F, 330.0F, 50.0F, 27.0F)) { // 出战和休息状态互斥
					if (type >= 0) {// 做出出战和休息的互换

						if (isBabyWait) {

							// When every slot is taken and fewer than 5 slots exist, the slot-full
							// prompt opens. For example, with 2 slots and 2 fighting, isUpPetNum
							// is set. With 5 slots all in use, neither branch changes anything.
							if (babyFightCount >= Control.num_fightPet && Control.num_fightPet < 5) {

								isUpPetNum = true;

							} else {

								if (babyFightCount < Control.num_fightPet) {
									Control.catchedMonsters.elementAt(curID).isBabyFight = true;
									isBabyWait = false;
									babyFightCount++;
								}
							}

						} else {
							// Sending a fighting monster to rest always succeeds and frees one
							// slot.
							Control.catchedMonsters.elementAt(curID).isBabyFight = false;
							isBabyWait = true;
							babyFightCount--;
						}

					}

				} else if (Tool.isRectContainPoint(pointX, pointY, 68.0F, 330.0F, fangshengBmp.getWidth(), fangshengBmp.getHeight())) {

					// The discard prompt needs a selection, because its confirm path removes the
					// element at curID.
					if (type >= 0) {

						isBabyThrow = true;
					}
				}

				// 遍历检测头像的位置，只要是点到任一个，就取得对应id，并更新人形部分
				for (int i = 0; i < Control.catchedMonsters.size(); i++) {

					// Uses the same grid math as drawHead, with a 62 by 62 hit box per cell. This
					// test runs after the button checks in the same tap.
					int x = i % 5;
					int y = i / 5;

					if (Tool.isRectContainPoint(pointX, pointY, rectStartX
							+ interval2 * x, rectStartY + y * 70, 62.0F, 62.0F)) {

						type = Control.catchedMonsters.elementAt(i).type;
						curID = (byte) i;
						// The frame restarts at 0 so the index fits within the newly selected
						// monster's action frames.
						iCurFrameIndex = 0;
						if (Control.catchedMonsters.elementAt(curID).isBabyFight) { // 上阵
							// 休息
							isBabyWait = false;
						} else {
							isBabyWait = true;
						}
					}

				}

			}

			break;
		// Release events are ignored. Every tap is handled on press.
		case MotionEvent.ACTION_UP:

			break;

		}

	}

	/**
	 * These gesture and key callbacks are left empty, so taps are handled only in myOnTouch.
	 */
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
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2,
			float distanceX, float distanceY) {

	}

	@Override
	public void myOnLongPress(MyMotionEvent e) {

	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {

	}

	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {

	}

	@Override
	public void mymyTouchDown() {

	}

}
