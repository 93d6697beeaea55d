/*
 * Shell models one projectile or skill effect. Its type picks the launch offsets in init, an entry
 * in the shared shellAS animation table, the movement and hit rules in cycle, and the drawing in
 * draw. loadRes must fill shellAS before any shell runs, because getCurData indexes it by type.
 * cycle always calls cycleAction first, and that call refreshes curFrame, whose attack rectangles
 * the hit tests then read. Shells also act through shared state: Role.isShake, Role.freezeTime,
 * view.freezePaint, monster freeze flags and the static isFreezeVisible.
 */
package com.belrelor.client;

import android.graphics.Bitmap;

import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.common.Tool;

import java.util.Vector;

public class Shell{
	GameView view;
	/**
	 * The type is one of the TYPE_ codes below. It is both the index into shellAS and the selector
	 * for every switch in this class.
	 */
	byte type;
	/* 箭类型 */
	static final byte TYPE_ARROW1 = 5;
	static final byte TYPE_ARROW2 = 6;

	/* 冰冻效果 */
	static final byte TYPE_FREEZE1 = 0;
	static final byte TYPE_FREEZE2 = 1;

	/* 技能攻击效果 */
	static final byte TYPE_LASER1 = 2;
	static final byte TYPE_LASER2 = 3;
	static final byte TYPE_LASER3 = 4;
	 static final byte TYPE_LASER4 = 7;

	/* 子弹类型 */
	static final byte TYPE_ORBS1 = 8;
	static final byte TYPE_ORBS2 = 9;
	
	public static final long FREEZE_TIME = 10000;// 冰冻减速时间
	
	int posX, posY;// actual position of shell
	int ATK;
	/**
	 * Holds one animation set per type code and is shared by all shells. ARROW2 reuses ARROW1's
	 * entry, and ORBS2 reuses ORBS1's.
	 */
	static ActionSet[] shellAS;
	boolean isVisible;
	boolean isEnemy;/* 是否是敌人施放的炮弹 */
	/* 冰冻需要的图片资源 */
	static Bitmap iceBmp;
	/**
	 * iceX and iceY are where the FREEZE1 effect starts, taken from the role. iceV is how many
	 * pixels each ice edge moves per cycle.
	 */
	int iceX, iceY, iceV;
	/**
	 * These are the right and left edges of the spreading FREEZE1 ice. They move apart by iceV
	 * each cycle until they are clamped to the screen bounds.
	 */
	int iceX1, iceX2;

	/**
	 * This alpha is applied to view.freezePaint while FREEZE2 fades. It drops from 255 in steps of
	 * 10 after 40 ticks.
	 */
	int freeze2Alpha;
	int isFreeze2Add;
	int freeze2Ticks;

	/* 冰冻被打破后置为 true */
	static boolean isFreezeVisible = false;

	/**
	 * The table size is 10, so type codes 0 to 9 fit as indices.
	 */
	private static final byte SHELL_COUNTS = 10;

	/* Action and Frame */
	public ActionData shellCurAction;
	/**
	 * The frame index stays in the range 0 to frameNum-1. cycleAction wraps it back to 0 as soon
	 * as it reaches frameNum.
	 */
	public int iCurFrameIndex;
	public int iCurActionID;
	public FrameData curFrame;
	public int iFootWidth;// pixels
	public int iFootHeight;
	public boolean isCurAttack;
	public boolean isCurBeAttack;
	public boolean isFaceToTheRight;
	/**
	 * When this is true, the shell hides itself after its action plays through once. init sets it
	 * only for LASER2, LASER3 and LASER4.
	 */
	public boolean isActionOverDisappear;

	/* 子弹攻击需要的代码 */
	double arrowVx;// arrow's velocity horizonal
	/**
	 * Only the second constructor sets these velocities. ARROW2 and ORBS2 add them to the position
	 * each cycle for player shells and subtract them for enemy shells.
	 */
	double arrowVy;// arrow's velocity vertical
	double arrowVz;// arrow's velocity
	
	

	/**
	 * This constructor makes a player shell launched from the role's drawn position. isEnemy is
	 * still false when init runs, so init applies the player-side offsets.
	 */
	public Shell(GameView view, byte type, int ATK) {
		this.view = view;
		this.type = type;

		posX = view.role.drawX;
		posY = view.role.drawY;

		init();
		isEnemy = false;
		this.ATK = ATK;

	}// of Constructor

	/**
	 * This constructor makes a shell at a given point with a velocity. Example: an enemy ARROW2 at
	 * (300, 200) starts at posX 250, and init then moves it to (215, 160).
	 */
	public Shell(GameView view, byte type, int x, int y, boolean isEnemy,
			int ATK, int vx, int vy) {
		this.view = view;
		this.type = type;

		posX = x - 50;
		posY = y;
		// init() picks the launch offset by side.
		this.isEnemy = isEnemy;

		init();

		this.ATK = ATK;
		arrowVx = vx;
		arrowVy = vy;
	}// of Constructor

	/**
	 * Sets the animation action, the frame and the starting position for each type. Several cases
	 * overwrite the position the constructor set.
	 */
	private void init() {
		loadRes1();
		setVisible(true);
		isFaceToTheRight = false;
		switch (type) {

		// The ice edges start 170 px on each side of the role. Every current enemy monster is
		// flagged isFreezeLoseHP at launch.
		case TYPE_FREEZE1://  冰冻全部怪物
			iceX = view.role.drawX;
			iceY = view.role.posY;

			iceX1 = iceX + 170;
			iceX2 = iceX - 170;
			iceV = 20;
			for (int i = 0; i < view.enemyMonsters.size(); i++) {
				Monster monster = view.enemyMonsters.elementAt(i);
				monster.isFreezeLoseHP = true;
			}
			break;
		case TYPE_FREEZE2:
			// FREEZE2 starts on action 0. cycleAction moves it to action 1 after one play and
			// keeps it there.
			iCurActionID = 0;//冰锥
			posX += 200;
			posY -= 15;

			freeze2Ticks = 0;
			freeze2Alpha = 255;
			break;
		case TYPE_LASER1:
			iCurActionID = 0;
			iCurFrameIndex = 0;
			Role.isShake = true;

			posX += 50;
			posY -= 45;
			break;
		case TYPE_LASER2://  火焰
			iCurActionID = 0;
			posX = Tool.getNextRnd(view.role.drawX, view.screenW);
			posY = view.role.posY;
			isActionOverDisappear = true;
			Role.isShake = true;
			break;
		case TYPE_LASER3://  原子弹炮
			iCurActionID = 0;
			// The effect is centred between the role and the right edge of the screen. For
			// example, drawX 100 and screenW 800 give posX 450.
			posX = (view.role.drawX + view.screenW) / 2;
			posY = view.role.posY;
			isActionOverDisappear = true;
			break;
		case TYPE_LASER4:
			iCurActionID = 0;
			posX = (view.role.drawX + view.screenW) / 2;
			posY = view.role.posY;
			isActionOverDisappear = true;
			break;

		case TYPE_ARROW1:
			iCurActionID = 0;
			iCurFrameIndex = 0;
			if (isEnemy) {
				posY -= 25;
			} else {
				posX += 50;
				posY -= 25;
			} // if-else
			break;
		case TYPE_ARROW2:

			// ARROW2 plays action 1 of the animation set it shares with ARROW1.
			iCurActionID = 1;
			iCurFrameIndex = 0;
			/* 起飞点 */
			if (isEnemy) {
				posX -= 35;
				posY -= 40;
			} else {
				posX += 35;
				posY -= 40;
			}
			break;
		case TYPE_ORBS1:
			iCurActionID = 0;
			iCurFrameIndex = 0;
			if (isEnemy) {
				posY -= 25;
			} else {
				posX += 50;
				posY -= 25;
			} // if-else
			break;
		case TYPE_ORBS2:
			iCurActionID = 0;
			iCurFrameIndex = 0;
			if (isEnemy) {
				posX -= 35;
				posY -= 40;
			} else {
				posX += 35;
				posY -= 40;
			} // if-else
			break;
		}// of switch
	}// of init()

	private void loadRes1() {
	}// of loadRes1

	/**
	 * Builds the shared animation table. Only the orb entries are loaded when Control.isTeach is
	 * false and teach_stage is 0, so other types need a call made outside that state.
	 */
	public static void loadRes() {
		shellAS = new ActionSet[SHELL_COUNTS];
		String file[];
		String f;

		file = new String[1];
		file[0] = "zidan";
		f = "zidan";
		shellAS[TYPE_ORBS1] = Tool.getActionSet(f, file, false, true);

		shellAS[TYPE_ORBS2] = shellAS[TYPE_ORBS1];
		if (!Control.isTeach){
			if(Control.teach_stage == 0){
				return;
			}
		}// 检查



		file = new String[1];
		file[0] = "bingdong";
		f = "bingdong";
		shellAS[TYPE_FREEZE1] = Tool.getActionSet(f, file, false, true);

		file = new String[2];
		file[0] = "jitui02";
		file[1] = "jitui01";
		f = "jitui02";
		shellAS[TYPE_LASER1] = Tool.getActionSet(f, file, false, true);

		file = new String[1];
		file[0] = "huoyan";
		f = "huoyan";
		shellAS[TYPE_LASER2] = Tool.getActionSet(f, file, false, true);

		file = new String[2];
		file[0] = "daodan02";
		file[1] = "yuanzidan";
		f = "yuanzidanpao";
		shellAS[TYPE_LASER3] = Tool.getActionSet(f, file, false, true);

		file = new String[1];
		file[0] = "moguyun";
		f = "moguyun";
		shellAS[TYPE_LASER4] = Tool.getActionSet(f, file, false, true);


		file = new String[1];
		file[0] = "kulougongshou01";
		f = "gongjian01";
		shellAS[TYPE_ARROW1] = Tool.getActionSet(f, file, false, true);

		shellAS[TYPE_ARROW2] = shellAS[TYPE_ARROW1];

		 // The ice bitmap is loaded only the first time, and later calls keep the existing one.
		 if (iceBmp == null) {
		 iceBmp = Util.loadImage("/game/bingshuang01.png");
		 }

	}

	/**
	 * Caches the current action, the frame, the attack flags and the footprint of the set. It must
	 * run before the index is advanced so that the lookups use an in-range frame.
	 */
	private void getCurData() {
		shellCurAction = shellAS[type].actionDatas[iCurActionID];
		curFrame = shellAS[type].frameDatas[shellCurAction.frameID[iCurFrameIndex]];
		isCurAttack = shellCurAction.isAttack[iCurFrameIndex];
		isCurBeAttack = shellCurAction.isBeAttack[iCurFrameIndex];

		iFootWidth = shellAS[type].footWidth;
		iFootHeight = shellAS[type].footHeight;
	}

	/**
	 * Advances the animation by one frame and fires effects timed to frame numbers. It also
	 * handles what each type does when its action ends.
	 */
	public void cycleAction() {
		getCurData();
		iCurFrameIndex++;
		if (type == TYPE_LASER1) {
			// The test comes after the increment, so vibration and sound start on the cycle that
			// follows frame 9.
			if (iCurFrameIndex == 10) {
				GameApp.Vibrate(GameApp.app, 500);
				Control.sound.playSound(Sound.SHOOT2);
			}
		}// of if
		else if (type == TYPE_LASER3) {
			// Frame 24 damages every enemy monster with Role.ATOMBOMB. On the next cycle the
			// screen shakes, flashes white and vibrates.
			if (iCurFrameIndex == 24) {
				Control.sound.playSound(Sound.BIG4);
				for (int i = 0; i < view.enemyMonsters.size(); i++) {
					Monster monster = view.enemyMonsters
							.elementAt(i);
					Monster.loseHP(monster, Role.ATOMBOMB,
							monster.DEF);
				}// of for
			}// of if
			else if (iCurFrameIndex == 25) {
				Role.isShake = true;
				view.initWhite();
				GameApp.Vibrate(GameApp.app, 1000);
			}// of else if
		}// of else-if

		// On wrap, a shell flagged with isActionOverDisappear hides regardless of its type. The
		// type-specific handling below then runs as well.
		if (iCurFrameIndex >= shellCurAction.frameNum) {
			iCurFrameIndex = 0;
			if (isActionOverDisappear) {
				setVisible(false);
			}//if
			if (type == TYPE_FREEZE2) {
				iCurActionID++;
				if (iCurActionID > 1) {
					iCurActionID = 1;
				}// of if
			}// of if
			else if (type == TYPE_LASER1) {
				// LASER1 lasts one play of its action. It then stops the screen shake and puts the
				// role back on the default skill.
				setVisible(false);
				Role.isShake = false;
				view.role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
			}// of else if
			else if (type == TYPE_LASER2) {
			}// of else-if
		}// of if
	}// of cycleAction()

	/**
	 * Runs one game tick: it advances the animation and then moves the shell and checks hits
	 * according to type.
	 */
	public void cycle() {
		cycleAction();
		switch (type) {
		case TYPE_FREEZE1://  冰冻的移动

			// Refreshed on every cycle the freeze lives, so the freeze timer starts counting from
			// the last cycle.
			Role.freezeTime = System.currentTimeMillis();
			// Once view.angle drops below 70, the freeze breaks for all monsters and the role's
			// skill is reset. The ice edges below still move on this cycle.
			if (view.angle < 70) {
				// 恢复怪物移动
				for (int i = 0; i < view.enemyMonsters.size(); i++) {
					Monster monster = view.enemyMonsters.elementAt(i);
					monster.isFreezeBreak = true;
				}// of for

				isFreezeVisible = true;

				view.role.setSkill(Role.SKILL_DEFAULT, (byte)0);

				setVisible(false);
			}// of if
			// Each edge freezes monsters it has passed. Example: from drawX 100, iceX1 goes 270 to
			// 290 on the first cycle, freezing monsters with posX at or below 290, until it
			// reaches screenW.
			iceX1 += iceV;
			if (iceX1 >= view.screenW) {
				iceX1 = view.screenW;
			} else {
				for (int i = 0; i < view.enemyMonsters.size(); i++) {
					Monster monster = view.enemyMonsters
							.elementAt(i);
					if (iceX1 >= monster.posX) {
						monster.setFreezed(true);
					}// of if
				}// of for
			}// of else
			iceX2 -= iceV;
			if (iceX2 <= 0) {
				iceX2 = 0;
			} else {
				for (int i = 0; i < view.enemyMonsters.size(); i++) {
					Monster monster = view.enemyMonsters
							.elementAt(i);
					if (iceX2 <= monster.posX) {
						monster.setFreezed(true);
					}// of if
				}// of for
			}// of else
			break;case TYPE_FREEZE2://  冰锥逐渐淡出
			freeze2Ticks++;
			// After 40 ticks the alpha falls by 10 per cycle: 245, 235 and so on down to 5. It
			// then drops to -5, which hides the shell on tick 65.
			if (freeze2Ticks >= 40) {
				freeze2Alpha -= 10;
				if (freeze2Alpha <= 0) {
					setVisible(false);
					// Resetting to 255 before setAlpha leaves the shared freezePaint opaque for
					// the next FREEZE2.
					freeze2Alpha = 255;
				}//of if
				view.freezePaint.setAlpha(freeze2Alpha);
			}// of if
			break;
		case TYPE_LASER1:
		case TYPE_LASER2:
		case TYPE_LASER3:
		case TYPE_LASER4:
			// Lasers test hits every cycle they live, so a target overlapping for several cycles
			// is damaged each time.
			// With no monsters, cycleHitMonsters has already tested the castle.
			cycleHitMonsters(view.enemyMonsters);
			if (view.enemyMonsters.size() > 0)
				cycleHitCastle(view.enemyCastle);

			break;
		case TYPE_ARROW1:
		case TYPE_ORBS1: //水平飞行
			// The hit test runs before the 30 px move. Enemy shots fly left toward the role and
			// babies, and player shots fly right toward monsters.
			if (isEnemy) {
				cycleHitRoleOrBaby();
				posX -= 30;
				if (posX <= 0) {
					setVisible(false);
				}// of if
			}// of if
			else {
				cycleHitMonsters(view.enemyMonsters);
				posX += 30;
				if (posX >= view.gameView_W) {
					setVisible(false);
				}// of if
			}// of else
			break;
		case TYPE_ARROW2://  按速度方向飞行
		case TYPE_ORBS2:
			// Enemy shots test only babies and leave the screen at either the left or the top.
			// Player shots test monsters.
			if (isEnemy) {
				cycleHitBaby();
				posX = (int) (posX - arrowVx);
				posY = (int) (posY - arrowVy);
				if (posX <= 0 || posY <= 0) {
					setVisible(false);
				}// of if
			}// of if
			else {
				cycleHitMonsters(view.enemyMonsters);
				posX = (int) (posX + arrowVx);
				posY = (int) (posY + arrowVy);
				// Player shots hide only at the top edge. There is no horizontal bound.
				if (posY <= 0) {
					setVisible(false);
				}// of if
			}// of else
			break;
		}// of switch
	}// of cycle()

	/**
	 * Hidden shells draw nothing.
	 */
	public void draw() {
		if (isVisible) {
			switch (type) {
			// Each side draws a strip as wide as the distance its edge has moved, taken from the
			// right end of iceBmp. For example, iceX1 - iceX = 190 draws the bitmap's rightmost
			// 190 px.
			case TYPE_FREEZE1://  冰雪冻住
				// 锚点 10 = 右上
				Util.drawRegion(
						view,
						iceBmp,
						iceBmp.getWidth() - (iceX1 - iceX),
						0,
						iceX1 - iceX,
						iceBmp.getHeight(), 0, iceX1, iceY,
						10);

				// 锚点 6 = 左上
				Util.drawRegion(view, iceBmp, iceBmp.getWidth()
						- (iceX - iceX2), 0, iceX - iceX2, iceBmp.getHeight(),
						2, iceX2, iceY, 6);
				break;
			case TYPE_FREEZE2://  冰锥
				shellAS[type].drawFrame(view, iCurActionID, iCurFrameIndex,
						posX, posY, (byte) 0, view.freezePaint);
				break;
			case TYPE_LASER1:
			case TYPE_LASER3:
			case TYPE_LASER4:
				shellAS[type].drawFrame(view, iCurActionID, iCurFrameIndex,
						posX, posY, (byte)0,null);
				break;
			case TYPE_LASER2:
				shellAS[type].drawFrameCycle(view,0,iCurFrameIndex,posX,posY);
				break;
			case TYPE_ARROW2:
			case TYPE_ORBS2:
				if (isEnemy) {
					// Flying shots take their frame from the global Tool.countTimes, not from
					// iCurFrameIndex. Player shots pass an extra (byte)1.
					shellAS[type].drawFrameCycle(view, iCurActionID, Tool.countTimes, posX, posY);
				}//of if
				else{
					shellAS[type].drawFrameCycle(view, iCurActionID, Tool.countTimes, posX, posY, (byte)1);
				}

				break;case TYPE_ARROW1:
			case TYPE_ORBS1:
				if (isEnemy) {
					shellAS[type].drawFrameCycle(view, iCurActionID, Tool.countTimes,
							posX, posY);
				}// of if
				else{
					shellAS[type].drawFrameCycle(view, iCurActionID, Tool.countTimes,
							posX, posY, (byte)1);
				}
				break;
			}// of switch
		}// of if
	}// of draw()

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	/**
	 * Every overlapping baby in this cycle loses HP. The loop keeps going after the shell hides,
	 * so one shot can hit several babies.
	 */
	private void cycleHitBaby() {
		for (int i = 0; i < view.babyMonsters.size(); i++) {
			Monster monster = view.babyMonsters.elementAt(i);
			if (isHitMonster(monster)) {
				setVisible(false);
				Monster.loseHP(monster, ATK, monster.DEF);
			}// of if

		}// of for
	}// of cycleHitBaby

	/**
	 * When monsters exist, each overlapping monster takes damage. Non-LASER1 shells hide but keep
	 * looping. Only with an empty list is the enemy castle tested instead.
	 */
	public void cycleHitMonsters(Vector<Monster> monsters) {
		if (monsters.size() > 0) {
			for (int i = 0; i < monsters.size(); i++) {
				Monster monster = monsters.elementAt(i);
				if (isHitMonster(monster)) {
					// LASER1 passes through its targets and marks each one shot, so it can damage
					// the same monster again on later cycles.
					if (type == TYPE_LASER1) {
						Monster.loseHP(monster, ATK,
								monster.DEF);
						monster.setShoot(true);
					}// of if
					else {
						Monster.loseHP(monster, ATK,
								monster.DEF);
						setVisible(false);
					}// of else
				}// of if
			}// of for
			return;
		}// of if
		// A castle whose curHP is already 0 or less is ignored. LASER1 survives castle hits.
		if (isHitCastle(view.enemyCastle)) {
			if (view.enemyCastle.curHP > 0) {
				if (type != TYPE_LASER1) {
					setVisible(false);
				}// of if
				Castle.loseHP(view.enemyCastle, ATK);
			}// of if
		}// of if
	}// of cycleHitMonsters()

	/**
	 * Applies damage without hiding the shell. Lasers call this after the monster pass.
	 */
	public void cycleHitCastle(Castle castle) {
		if (isHitCastle(castle)) {
			if (view.enemyCastle.curHP > 0) {
				Castle.loseHP(castle, ATK);
			}// view.enemyCastle.curHP > 0
		}// of if
	}// castle

	/**
	 * Picks the nearest baby to the left of the shell that is within 1000 px. It tests that baby
	 * when the baby is closer than the role, and tests the role otherwise.
	 */
	private void cycleHitRoleOrBaby() {
		int temp = 1000, dis;
		int j = 0;
		int[] distance = new int[view.babyMonsters.size()];

		for (int i = 0; i < view.babyMonsters.size(); i++) {
			Monster monster = view.babyMonsters.elementAt(i);
			distance[i] = posX - monster.drawX; // 保存我与该娃娃之间的
															// 距离，若该距离 包含了
															// 人与炮弹之间的距离， 判定
															// 其为有效 娃娃

			if (temp > distance[i]) {
				// Only babies behind the shell's x, where the distance is positive, count. Babies
				// the shot has already passed are skipped.
				if (distance[i] > 0) {
					temp = distance[i];
					j = i;
				}// of if
			}// of if
		}// of for

		dis = posX - view.role.drawX;
		// Example: shell at 500, baby at 400 (distance 100) and role at 200 (distance 300) means
		// the baby is tested. With no qualifying baby, temp stays 1000 and the role is tested.
		if (temp < dis && temp < 1000) {
			// j = 存储的是 和我距离最近的 娃娃索引， 当 炮弹射出之后的距离《 我与该
			// 娃娃之间的距离
			// 将进入判断环节，判断是否打中，封装在 isHitMonster()
			// 若是打中，将 炮弹和该娃娃隐藏
			Monster monster = view.babyMonsters.elementAt(j);
			if (isHitMonster(monster)) {
				setVisible(false);
				Monster.loseHP(monster, ATK, monster.DEF);
			}// of if

		}// of if
		else {
			if (isHitRole(view.role)) {
				setVisible(false);
				view.role.loseHP(ATK, view.role.DEF);
			}// of if
		}// of else
	}// of cycleHitRoleOrBaby

	/**
	 * Tests every attack rectangle against every body rectangle of the role and returns on the
	 * first overlap. It returns false when either frame or either rectangle list is missing.
	 */
	private boolean isHitRole(Role target) {
		boolean isHit = false;

		if (target.curFrame == null) {
			return false;
		}// of if

		if ((curFrame.atkRect == null) || (target.curFrame.bodyRect == null)) {
			return false;
		}// of if

		for (int i = 0; i < curFrame.atkRect.length; i++)
		{
			float relativeX = curFrame.atkRect[i].getX();
			float relativeY = curFrame.atkRect[i].getY();
			if (!isFaceToTheRight) {
			} else {
				// 朝右时水平翻转攻击框
				relativeX = -curFrame.atkRect[i].getX() - curFrame.atkRect[i].getWidth()
						+ iFootWidth;
			}// of if-else

			for (int j = 0; j < target.curFrame.bodyRect.length; j++)
			{
				float relativeBodyX = target.curFrame.bodyRect[j].getX();
				float relativeBodyY = target.curFrame.bodyRect[j].getY();
				if (!target.isFaceToTheRight) {
					
				} else {
					relativeBodyX = -target.curFrame.bodyRect[j].getX()
							- target.curFrame.bodyRect[j].getWidth() + target.iFootWidth;
				}// of if-else

				isHit = Tool.isRectIntersected(posX + relativeX, posY
						+ relativeY, curFrame.atkRect[i].getWidth(), curFrame.atkRect[i].getHeight(),
						target.drawX + relativeBodyX,
						target.posY + relativeBodyY,
						target.curFrame.bodyRect[j].getWidth(), target.curFrame.bodyRect[j].getHeight());
				if (isHit) {
					return isHit;
				}// of if
			}// of inner for
		}// of outer for

		return isHit;
	}// of isHitRole()

	/**
	 * Uses the same pairwise rectangle test as isHitRole, with the monster's drawX and posY as its
	 * origin. curFrame is set only by getCurData, so this relies on cycleAction having run.
	 */
	public boolean isHitMonster(Monster target) {
		boolean isHit = false;

		if (target.curFrame == null) {
			return false;
		}// of if

		if ((curFrame.atkRect == null) || (target.curFrame.bodyRect == null)) {
			return false;
		}// of if

		for (int i = 0; i < curFrame.atkRect.length; i++)
		{
			float relativeX = curFrame.atkRect[i].getX();
			float relativeY = curFrame.atkRect[i].getY();
			if (!isFaceToTheRight) {
			} else {
				// Mirrors the box inside the footprint. For example, footWidth 100, x 10 and width
				// 20 give relativeX 70.
				relativeX = -curFrame.atkRect[i].getX() - curFrame.atkRect[i].getWidth()
						+ iFootWidth;
			}// of if-else

			for (int j = 0; j < target.curFrame.bodyRect.length; j++)
			{
				float relativeBodyX = target.curFrame.bodyRect[j].getX();
				float relativeBodyY = target.curFrame.bodyRect[j].getY();
				if (!target.isFaceToTheRight) {
				} else {
					relativeBodyX = -target.curFrame.bodyRect[j].getX() - target.curFrame.bodyRect[j].getWidth()
							+ target.iFootWidth;
				}// of if-else

				isHit = Tool.isRectIntersected(posX + relativeX,
						posY + relativeY, curFrame.atkRect[i].getWidth(),
						curFrame.atkRect[i].getHeight(), target.drawX + relativeBodyX,
						target.posY + relativeBodyY, target.curFrame.bodyRect[j].getWidth(),
						target.curFrame.bodyRect[j].getHeight());
				if (isHit) {
					return isHit;
				}// of if
			}// of inner
		}// for outer

		return isHit;
	}// of isHitMonster()

	/**
	 * Uses the same pairwise rectangle test against the castle's body rectangles, returning on the
	 * first overlap.
	 */
	public boolean isHitCastle(Castle target) {
		boolean isHit = false;

		if (target.curFrame == null) {
			return false;
		}// of if

		if ((curFrame.atkRect == null) || (target.curFrame.bodyRect == null)) {
			return false;
		}// of if

		for (int i = 0; i < curFrame.atkRect.length; i++) {
			float relativeX = curFrame.atkRect[i].getX();
			float relativeY = curFrame.atkRect[i].getY();
			if (!isFaceToTheRight) {
			} else {
				relativeX = -curFrame.atkRect[i].getX() - curFrame.atkRect[i].getWidth()
						+ iFootWidth;
			}// of else

			for (int j = 0; j < target.curFrame.bodyRect.length; j++) {
				float relativeBodyX = target.curFrame.bodyRect[j].getX();
				float relativeBodyY = target.curFrame.bodyRect[j].getY();
				if (!target.isFaceToTheRight) {
				} else {
					relativeBodyX = -target.curFrame.bodyRect[j].getX() - target.curFrame.bodyRect[j].getWidth()
							+ target.iFootWidth;
				}// of if-else

				isHit = Tool.isRectIntersected(posX + relativeX,
						posY + relativeY, curFrame.atkRect[i].getWidth(),
						curFrame.atkRect[i].getHeight(), target.drawX + relativeBodyX,
						target.posY + relativeBodyY, target.curFrame.bodyRect[j].getWidth(),
						target.curFrame.bodyRect[j].getHeight());
				if (isHit) {
					return isHit;
				}// of if
			}// of inner for
		}// of outer for

		return isHit;
	}// of isHitCastle()

}// of Shell
