/*
 * Runs the player character through a stage. On each tick, cycle() advances the animation frame
 * and applies the active skill's movement or effect, and it also scrolls the map offset held by
 * GameView. draw() then renders the role, the support plane and the plane's bullets from that same
 * frame state. setSkill() switches skills by saving the previous skill, resetting the frame and
 * choosing the action through setAct(); cycle() later reads curSkillID and preSkillID to choose
 * its branch. Damage arrives through loseHP(), while the role's own hits are dealt in
 * cycleAction() on the frames listed in iAttack. Static fields such as isShake, isRoleDie and
 * isRoleInvincible are shared with other classes.
 */
package com.belrelor.client;

import android.graphics.Bitmap;

import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.common.Tool;

import java.util.Vector;

public class Role {

	/**
	 * isRoleDie is set by cycle() once HP reaches zero outside card mode, and draw() hides the
	 * role while it is set.
	 */
	static boolean isShake,isRoleDie;
	/**
	 * Both are set to the same current time in milliseconds when the freeze skill starts.
	 */
	static long freezeTime, freezeStartTime;
	int ATK, DEF;// 等级攻击值，防御值, 主要决定对怪物的伤害
	/**
	 * Indices into roleAS and planeAS; getCurData() and getCurPlaneData() read through them, so
	 * each frame index must stay below its action's frameNum.
	 */
	public int iCurFrameIndex, iCurActionID, iCurPlaneFrameIndex,
			iCurPlaneActionID;
	public FrameData curFrame, curPlaneFrame;
	public ActionData curAction, curPlaneAction;
	public boolean isFaceToTheRight, isCurAttack, isCurBeAttack,
			isActionOverDisappear;
	boolean isPreAttackOver;
	public int iFootWidth, iFootHeight, iPlaneFootWidth, iPlaneFootHeight;

	byte curSkillID, preSkillID; // 当前技能，上一个技能
	byte dir; // 方向
	byte planeID;
	/**
	 * posX is the world position used for distances to monsters and the castle, drawX is the
	 * on-screen position, and view.mapX scrolls the background between them.
	 */
	int posX, posY, drawX, drawY, planeX, planeY, birthX, birthY; // 坐标轴
																	// 主角出生点x\y坐标，在init中初始化
	int iRoleDieX;
	int curHP, fullHP;
	int iPlaneFire;

	int roleReliveCount, roleReliveTime = 10;
	int reliveTime = 10;

	/**
	 * One step is used both for the role's move and for the map scroll, so both shift by the same
	 * amount per tick.
	 */
	final int roleShift = 15; // 每步移动的长度
	/**
	 * The plane fires its laser volley every third tick up to this count, and stays on action 4
	 * until iPlaneFire passes this value plus 60.
	 */
	final int iPlaneFireOver = 50;
	/**
	 * Damage passed with the shell fired on plane tick 60.
	 */
	public static final int ATOMBOMB = 30000;
	/**
	 * Action ids index roleAS.actionDatas.
	 */
	static final byte ACT_STAND = 0, ACT_RUN = 1, ACT_HURT = 2,
			ACT_ATTACT = 3, ACT_FREEZE = 4, ACT_CALL_SUBDUE = 5,
			ACT_SHOOT_THUMP = 6, ACT_DEAD = 7, ACT_PRE_ATTACT = 8;

	static final byte SKILL_DEFAULT = -1, SKILL_ATTACT = 0, SKILL_SHOOT = 1,
			SKILL_FREEZE = 2, SKILL_THUMP = 3, SKILL_CALL = 4,
			SKILL_SUBDUE = 5, SKILL_RUN = 6, SKILL_THUMP_PREPARE = 7,
			SKILL_HURT = 8, SKILL_DEAD = 9, SKILL_PRE = 10;

	// 枪孔特效
	ActionSet gunHoleAS, roleAS, planeAS, roleFreezeLightAS;
	Bitmap roleLight, planeBulletBmp;

	// 决定攻击音效什么时候播放
	int[] iAttack = new int[] { 3, 7, 11, 15, 19, 25 };

	/**
	 * Set on each hit accepted by loseHP(); draw() then shows Monster.beatAS frames 0 to 3 over
	 * the role and clears it.
	 */
	boolean isBeat;
	int iBeatIndex;
	GameView view;

	public Role(GameView view) {
		this.view = view;
		init();
	}

	/**
	 * Reset by init(): true outside teaching and false inside. While true, each hit costs 1 HP and
	 * HP is held at 10 or more.
	 */
	static boolean isRoleInvincible = true;
	private void init() {
		loadRes();
		roleReliveTime = 10;
		curSkillID = SKILL_DEFAULT;
		// For example, a 480-pixel-high screen gives birthY = 280.
		birthY = (view.screenH * 7) / 12;
		birthX = view.screenW*2/5;
		
		// Outside teaching the role starts at x 0, and SKILL_RUN then raises drawX by roleShift
		// until it reaches birthX.
		if (Control.isTeach)
			if (GameView.isCard)
				posX = view.screenW/5;
			else
				posX = birthX;
		else
			posX= 0;
		posY = birthY;
		drawX = posX;
		drawY = birthY;

		planeBullets = new Vector<PlaneBullet>();

		// initValue() indexes the Value tables with GameView.curStage, so the stage must be chosen
		// before the Role is built.
		initValue();

		isBeat = false;
		iBeatIndex = 0;
		isStartPreAttack = false;
		isPreAttackOver = true;
		
		if(!Control.isTeach)
			isRoleInvincible = true;
		else
			isRoleInvincible = false;
	}

	/**
	 * 每关开始前主角的属性
	 */
	private void initValue() {

		isRoleDie = false;
		curHP = Value.ROLE_HP[GameView.curStage]; // 当前血量...以当前等级为基础。。。
		fullHP = Value.ROLE_HP[GameView.curStage];
		ATK = Value.ROLE_ATK[GameView.curStage];
		DEF = Value.ROLE_DEF[GameView.curStage];
		// Teaching stage 2 replaces the stats with row 7 of the tables.
		if (Control.teach_stage == 2) {
			curHP = Value.ROLE_HP[7];
			fullHP = Value.ROLE_HP[7];
			ATK = Value.ROLE_ATK[7];
			DEF = Value.ROLE_DEF[7];
		}
	}

	/**
	 * cycle() and draw() use these action sets and bitmaps without null checks.
	 */
	private void loadRes() {
		roleLight = Util.loadImage("/game/zhujueguangxiao.png");

		String[] imgStr = { "zhujue" };
		String actionFile = "zhujuexiaozhi";
		roleAS = Tool.getActionSet(actionFile, imgStr, false, true);

		imgStr = new String[] { "jixie", "paokou"};
		planeAS = Tool.getActionSet("jixie", imgStr, false, true);

		imgStr = new String[] { "binghuan01"};
		roleFreezeLightAS = Tool.getActionSet("binghuan01", imgStr, false, true);

		planeBulletBmp = Util.loadImage("/game/zidan.png");
	}

	public void cycle() {
		
		// While dead, the map keeps sliding by roleShift toward whichever side the view flags,
		// clamped to the range -screenW to 0.
		if(isRoleDie){
			if(view.isRoleDieRight){
				view.mapX -= roleShift;
				if (view.mapX <= -view.screenW) {
					view.mapX = -view.screenW;
				}
			}
			if(view.isRoleDieLeft){
				view.mapX += roleShift;
				if (view.mapX >= 0) {
					view.mapX = 0;
				}
			}
		}
		
		
		// Card mode never sets isRoleDie here. posX is zeroed, and the death position is kept in
		// iRoleDieX on the first dead tick.
		if (curHP <= 0 && !GameView.isCard) {
			if (!isRoleDie)
				iRoleDieX = posX;
			isRoleDie = true;
			posX = 0;
		} else {
			// Frames advance before the skill logic runs, so the skill cases see the new frame
			// state.
			cycleAction();

			switch (curSkillID) {
			case SKILL_DEFAULT: {
				// After a thump, the plane leaves 40 pixels per tick and is parked at -40 once it
				// passes 0, which frees skill slot 0. For example, planeX 100 goes to 60, then 20,
				// then -20, and is set to -40.
				if (preSkillID == SKILL_THUMP) {

					isShake = false;
					planeX -= 40;
					if (planeX <= 0) {
						planeX = -40;
						view.isSkillUse[0] = false;
						view.angle = 360f;
					}
				}
			}
				break;
			case SKILL_ATTACT:
				// The attack ends only when the view no longer reports an attack and the
				// pre-attack frames are done.
				if (!view.isRoleAttack && isPreAttackOver) {
					setSkill(SKILL_DEFAULT, (byte) 0);
					
				}
				break;
			
			case SKILL_FREEZE:
				break;
			case SKILL_SHOOT:
				break;
			case SKILL_RUN:

				// dir 0 runs right; any other value runs left.
				if (dir == 0) {
					int j = 0;
					if (view.enemyMonsters.size() > 0) {
						// 寻找最近的怪
						int temp = 1000;
						// Only monsters ahead count (distance > 0), and 1000 means none was found.
						// With posX 100 and monsters at 300 and 500, j = 0 and the run stops at
						// 220.
						int[] distance = new int[view.enemyMonsters.size()];
						for (int i = 0; i < view.enemyMonsters.size(); i++) {
							Monster monster = view.enemyMonsters
									.elementAt(i);

							distance[i] = monster.posX - posX;
							if (temp > distance[i] && distance[i] > 0) {
								temp = distance[i];
								j = i;
							}
						}
						
						// The run halts 80 pixels short of the nearest monster ahead, if any.
						if (temp < 1000 && posX >= view.enemyMonsters
								.elementAt(j).posX - 80) {
							posX = view.enemyMonsters
									.elementAt(j).posX - 80;
							break;
						}
						// The world position is clamped to a quarter screen before the end of
						// gameView_W.
						posX += roleShift;
						if (posX >= view.gameView_W - view.screenW / 4)
							posX = view.gameView_W - view.screenW / 4;
						
						// The role first moves on screen up to birthX, then the map scrolls, and
						// once the map reaches -screenW the role moves on screen again up to three
						// quarters of the width.
						if (drawX < birthX)
							drawX += roleShift;
						else {
							view.mapX -= roleShift;
							if (view.mapX <= -view.screenW) {
								view.mapX = -view.screenW;
								drawX += roleShift;
								if (drawX >= view.screenW - view.screenW / 4)
									drawX = view.screenW - view.screenW / 4;
							}
						}
						break;
					}
					// With no monsters, the same advance applies, and the teaching checks below
					// may stop the run.
					posX += roleShift;
					if (posX >= view.gameView_W - view.screenW / 4)
						posX = view.gameView_W - view.screenW / 4;
					
					if (drawX < birthX) {
						drawX += roleShift;
						break;
					}
					
					// Each matching teach_step is incremented, so each trigger fires once. Steps
					// 24 and 46 also spawn monsters through refreshMonster().
					if (!Control.isTeach) {
						if (Control.teach_step == 0) {
							Control.teach_step++;
							view.characterNumber = 0;
							setSkill(SKILL_DEFAULT, (byte) 0);
						}
						else if (Control.teach_step == 24) {
							Control.teach_step++;
							view.characterNumber = 0;
							setSkill(SKILL_DEFAULT, (byte) 0);
							view.refreshMonster((byte) 6, (byte) 0, true);
							view.refreshMonster((byte) 6, (byte) 0, true);
							view.refreshMonster((byte) 6, (byte) 0, true);
							view.refreshMonster((byte) 6, (byte) 0, true);
						} else if (Control.teach_step == 46) {
							Control.teach_step++;
							view.characterNumber = 0;
							setSkill(SKILL_DEFAULT, (byte) 0);
							view.refreshMonster((byte) 8, (byte) 10, true);
							view.refreshMonster((byte) 11, (byte) 10, true);
							view.refreshMonster((byte) 11, (byte) 10, true);
						}
						else if (Control.teach_step == 60) {
							Control.teach_step++;
							view.characterNumber = 0;
							setSkill(SKILL_DEFAULT, (byte) 0);
						}
					}
					
					view.mapX -= roleShift;
					if (view.mapX <= -view.screenW) {
						view.mapX = -view.screenW;
						drawX += roleShift;
						// Past teach_step 54 outside teaching, drawX may go 50 pixels beyond the
						// right edge instead of stopping at three quarters of the screen.
						if (Control.isTeach || Control.teach_step < 54) {

							if (drawX >= view.screenW - view.screenW / 4)
								drawX = view.screenW - view.screenW / 4;
						}else{

							if (drawX >= view.screenW + 50)
								drawX = view.screenW + 50;
						}
					}
				} else {
					// Mirror of the right run: posX stops at a quarter screen, and the map scrolls
					// back until mapX reaches 0.
					posX -= roleShift;
					if (posX <= view.screenW / 4)
						posX = view.screenW / 4;
					if (drawX > birthX)
						drawX -= roleShift;
					else {
						view.mapX += roleShift;
						if (view.mapX >= 0) {
							view.mapX = 0;

							drawX -= roleShift;
							if (drawX <= view.screenW / 4)
								drawX = view.screenW / 4;
						}
					}
				}

				break;
			case SKILL_THUMP_PREPARE: {
				// Plane action 5 is the last one: the plane retreats 40 pixels per tick and the
				// skill ends at -80. Before that, it flies in until it is 100 pixels left of the
				// role, then animates.
				if (iCurPlaneActionID == 5) {
					planeX -= 40;
					if (planeX <= -80) 
						setSkill(SKILL_DEFAULT, (byte) 0);
					
				} else {
					planeX += 40;
					if (planeX >= drawX - 100) {
						planeX = drawX - 100;
						cyclePlaneAction();
					}
				}

				//保持飞机发射的子弹处理
				for (int i = 0; i < planeBullets.size(); i++) {
					// Removing at i and then decrementing i keeps the following bullet from being
					// skipped. Visible bullets move 40 right and 40 up per tick and hide at the
					// top edge.
					PlaneBullet planeBulletClass = planeBullets.elementAt(i);
					if (!planeBulletClass.isVisible) {
						planeBullets.removeElementAt(i);
						i--;
					} else {
						planeBulletClass.posX += 40;
						planeBulletClass.posY -= 40; 
						if (planeBulletClass.posY <= 0) {
							planeBulletClass.isVisible = false;
						}
					}
				}
			}
				break;
			default:
				break;
			}

		}
	}

	public void cycleAction() {
		getCurData();
		iCurFrameIndex++;

		// The freeze skill's first three frames skip this block; hits are dealt only for the
		// attack and pre-attack skills.
		if (curSkillID != SKILL_FREEZE || iCurFrameIndex >= 3) {

			// The pre-attack also deals hits.
			if (curSkillID == SKILL_ATTACT || curSkillID == SKILL_PRE){
				// Frames 1 to 4 leave isPreAttackOver false, which keeps cycle() from ending
				// SKILL_ATTACT early.
				if (iCurFrameIndex >= 5)
					isPreAttackOver = true;
				else
					isPreAttackOver = false;	
				for (int i = 0; i < iAttack.length; i++) {
					if (iCurFrameIndex == iAttack[i])
							Control.sound.playSound(Sound.ATTACK);
				}
				
				// When every monster is dead, or there are none, the hits go to the enemy castle
				// instead.
				boolean isAllDead = false;
				int m = 0;
				for (int i = 0; i < view.enemyMonsters.size(); i++) {
					Monster monster = view.enemyMonsters.elementAt(i);
					if (monster.isDead)
						m++;
				}
				if (m == view.enemyMonsters.size())
					isAllDead = true;
				if (view.enemyMonsters.size() > 0 && !isAllDead) {
					// 寻找最近的怪
					int temp = 1000;
					int j = 0;
					// Dead monsters keep distance 0 and are never picked. If no living monster is
					// ahead, j stays 0 and the check below rejects it unless monster 0 is ahead.
					int[] distance = new int[view.enemyMonsters.size()];
					
					for (int i = 0; i < view.enemyMonsters.size(); i++) {
						Monster monster = view.enemyMonsters.elementAt(i);
						if (!monster.isDead) {
							distance[i] = monster.posX - posX;
							if (temp > distance[i] && distance[i] > 0) {
								temp = distance[i];
								j = i;
							}
						}
					}
					// Damage lands only on the frames listed in iAttack, using this role's ATK
					// against the monster's DEF.
					if (distance[j] > 0) {
						Monster monster = view.enemyMonsters.elementAt(j);
						for (int i = 0; i < iAttack.length; i++) // 主角攻击
							if (iCurFrameIndex == iAttack[i])
								Monster.loseHP(monster, ATK, monster.DEF); // 受到的伤害只和攻击方的ATK和被攻击方的def有关
					}
				}else{
					// The castle is hit when it is within screenW - 200 pixels, for example 600 on
					// an 800-wide screen, and still has HP.
					for (int i = 0; i < iAttack.length; i++) {
						if (iCurFrameIndex == iAttack[i]) {
							if (view.enemyCastle.posX - posX <= view.screenW - 200 && view.enemyCastle.curHP > 0) 
								Castle.loseHP(view.enemyCastle, ATK);
						}
					}
			}
						
			}
		}
				
		// Other actions loop from frame 0, but death stays pinned at index 29. In card mode during
		// teaching, this also raises the card death menu.
		if (iCurFrameIndex >= curAction.frameNum) {
			if (iCurActionID == ACT_DEAD){
				iCurFrameIndex = 29;
				
				if(Control.isTeach && GameView.isCard){
					
					view.isCardRoleDie = true;
					view.xialaActIndex = GameView.MENU_CARD_DEAD;
					System.out.println("oooooooooooo");
				}
			}
			else{
				iCurFrameIndex = 0;
			}
		}
	}

	/**
	 * While on action 2, the plane drops a bullet every seven frames, alternating a fifth of the
	 * frame width left and right of planeX, 20 pixels above planeY.
	 */
	public void cyclePlaneAction() {
		getCurPlaneData();
		iCurPlaneFrameIndex++;

		if (iCurPlaneActionID == 2) {
			if (iCurPlaneFrameIndex == 2 || iCurPlaneFrameIndex == 9
					|| iCurPlaneFrameIndex == 16 || iCurPlaneFrameIndex == 23
					|| iCurPlaneFrameIndex == 30 || iCurPlaneFrameIndex == 37) {
				planeBullets.add(new PlaneBullet(planeX
						- curPlaneFrame.edgeRect.width / 5, planeY - 20));
				Control.sound.playSound(Sound.BIG1);
			} else if (iCurPlaneFrameIndex == 5 || iCurPlaneFrameIndex == 12
					|| iCurPlaneFrameIndex == 19 || iCurPlaneFrameIndex == 26
					|| iCurPlaneFrameIndex == 33 || iCurPlaneFrameIndex == 40) {
				planeBullets.add(new PlaneBullet(planeX
						+ curPlaneFrame.edgeRect.width / 5, planeY - 20)); 
				Control.sound.playSound(Sound.BIG1);
			}
		} else if (iCurPlaneActionID == 4) {
			// iPlaneFire counts the ticks spent on action 4. Every third tick up to 50 fires laser
			// 2 (ticks 3, 6, … 48), tick 60 fires the ATOMBOMB laser, and tick 90 fires laser 4.
			iPlaneFire++;
			if (iPlaneFire % 3 == 0 && iPlaneFire <= iPlaneFireOver) {
				view.addShell(Shell.TYPE_LASER2,
						ATK);
				Control.sound.playSound(Sound.BIG2);
			} else if (iPlaneFire == 60) {
				isShake = false;
				view.addShell(Shell.TYPE_LASER3,
						ATOMBOMB);
				Control.sound.playSound(Sound.BIG3);
			} else if (iPlaneFire == 90) {
				view
						.addShell(Shell.TYPE_LASER4,
								ATK);
			}

		}

		// When an action ends, the next one starts. Action 4 repeats while iPlaneFire is 110 or
		// less, and action 5 then repeats until cycle() retreats the plane.
		if (iCurPlaneFrameIndex >= curPlaneAction.frameNum) {
			iCurPlaneFrameIndex = 0;
			iCurPlaneActionID++;
			if (iCurPlaneActionID >= 4 && iPlaneFire <= iPlaneFireOver + 60)
				iCurPlaneActionID = 4;
			else if (iCurPlaneActionID >= 5)
				iCurPlaneActionID = 5;
		}
		

	}

	/**
	 * Called before the increment in cycleAction(), so it reads the index left by the previous
	 * tick.
	 */
	private void getCurData() {
		curAction = roleAS.actionDatas[iCurActionID];
		curFrame = roleAS.frameDatas[curAction.frameID[iCurFrameIndex]];

		isCurAttack = curAction.isAttack[iCurFrameIndex];
		isCurBeAttack = curAction.isBeAttack[iCurFrameIndex];
		iFootWidth = roleAS.footWidth;
		iFootHeight = roleAS.footHeight;
	}

	private void getCurPlaneData() {
		curPlaneAction = planeAS.actionDatas[iCurPlaneActionID];
		curPlaneFrame = planeAS.frameDatas[curPlaneAction.frameID[iCurPlaneFrameIndex]];

		iPlaneFootWidth = planeAS.footWidth;
		iPlaneFootHeight = planeAS.footHeight;
	}

	public void draw() {
		
		
		
		// Nothing is drawn while the view is catching or the role is dead. During snow, a freeze
		// ring replaces the light under the role.
		if (!view.isCatching && !isRoleDie){
			if (view.isSnow) {

				roleFreezeLightAS.drawFrameCycle(view, 0, Tool.countTimes, drawX, posY);
			}
			else
				Util.drawImage(view, roleLight, drawX, posY, 3);
			
			// One-shot skills draw the exact iCurFrameIndex frame, while looping ones take their
			// frame from the global Tool.countTimes. The thump skills also draw the plane and its
			// bullets.
			switch (curSkillID) {
			case SKILL_ATTACT:
			case SKILL_FREEZE:
			case SKILL_DEAD:	
			case SKILL_SHOOT:
				roleAS.drawFrame(view, iCurActionID, iCurFrameIndex, drawX, posY,
						(byte) 0, view.paint);
				break;
			case SKILL_THUMP_PREPARE:
			case SKILL_THUMP:
				roleAS.drawFrame(view, iCurActionID, iCurFrameIndex, drawX, posY,
						(byte) 0, view.paint); 
				planeAS.drawFrame(view, iCurPlaneActionID, iCurPlaneFrameIndex, planeX,
						planeY, (byte) 0, null);
				for (int i = 0; i < planeBullets.size(); i++) {
					PlaneBullet planeBulletClass = planeBullets.elementAt(i);
					planeBulletClass.draw();
				}
				break; 
			case SKILL_DEFAULT:
			case SKILL_SUBDUE:
			case SKILL_RUN:
			case SKILL_PRE:
				roleAS.drawFrameCycle(view, iCurActionID, Tool.countTimes, drawX, posY,
						dir);
				break;
			default:
				roleAS.drawFrameCycle(view, ACT_STAND, Tool.countTimes, drawX, posY);
				break;
			}
			// curFrame must already be set by cycleAction(), since the effect is offset by half of
			// its edgeRect.y.
			if (isBeat) {
				Monster.beatAS.drawFrame(view, 0, iBeatIndex, drawX, posY
						+ curFrame.edgeRect.y / 2, (byte) 0, null);
				iBeatIndex++;
				if (iBeatIndex > 3) {
					isBeat = false;
					iBeatIndex = 0;
				}
			}
			
		}
	}

	public byte getSkill() {
		return curSkillID;
	}

	/**
	 * Changing skill always restarts the role's frame. Shoot fires laser 1 at once, freeze starts
	 * the snow effect, and thump preparation places the plane at x 0, 120 pixels above birthY,
	 * with its counters reset. SKILL_HURT only updates the ids.
	 */
	public void setSkill(byte skillID, byte direction) {
		iCurFrameIndex = 0;
		preSkillID = curSkillID;
		curSkillID = skillID;
		dir = direction;
		switch (skillID) {
		case SKILL_ATTACT: 
			setAct(ACT_ATTACT);
			break;

		case SKILL_SHOOT:
			setAct(ACT_SHOOT_THUMP);
			view.addShell(Shell.TYPE_LASER1, ATK);
			break;

		case SKILL_FREEZE:
			freezeTime = freezeStartTime = System.currentTimeMillis();
			Shell.isFreezeVisible = false;
			setAct(ACT_FREEZE);
			view.addShell(Shell.TYPE_FREEZE1, ATK);
			view.freezeAlpha = 0;
			view.isSnow = true;
			view.snowCount = 0;
			break;

		case SKILL_THUMP:
			setAct(ACT_CALL_SUBDUE);
			break;
			
		case SKILL_CALL:
			setAct(ACT_CALL_SUBDUE);
			break;

		case SKILL_SUBDUE:
			setAct(ACT_CALL_SUBDUE);
			break;

		case SKILL_RUN:
			setAct(ACT_RUN);
			break;

		case SKILL_THUMP_PREPARE:
			setAct(ACT_CALL_SUBDUE);
			planeX = 0;
			planeY = birthY - 120;

			iPlaneFire = 0;
			iCurPlaneFrameIndex = 0;
			iCurPlaneActionID = 0;
			break;

		case SKILL_DEAD:
			setAct(ACT_DEAD); 
			break;

		case SKILL_HURT: 
			break;
			
		case SKILL_PRE:
			setAct(ACT_PRE_ATTACT);
			break;
			
		case SKILL_DEFAULT:
			setAct(ACT_STAND); 
			isShake = false;
			break;
		}
	}

	public void setAct(byte actID) {
		iCurFrameIndex = 0;
		iCurActionID = actID;
	}

	boolean isStartPreAttack;

	public void loseHP(int attack, int defense) {
		// No damage is taken while any of skill slots 0 to 2 is in use, nor once dead: a hit on the
		// dead role would start its death over, and the card stage's revive panel never came.
		if(!view.isSkillUse[0] && !view.isSkillUse[1] && !view.isSkillUse[2] && curHP > 0){
		isBeat = true;
		if(isRoleInvincible){
			curHP -= 1;
			if (curHP <= 10) {
				curHP = 10;
			}
		}else{
			if(view.isWuDi){
				curHP += 0;
			}else{
				// Damage is attack minus defense plus a random shift within a tenth of it. For
				// example, attack 120 and defense 20 give 100, shifted between -10 and 10.
				int iHurt = attack - defense;
				int wave = iHurt / 10;
				int iHP = iHurt + Tool.getNextRnd(-wave, wave);
	
				curHP -= iHP;
				// In card mode, zero HP plays the death action. Otherwise the view's death panel
				// is raised, and cycle() sets isRoleDie on its next tick.
				if (curHP <= 0) {
					curHP = 0;
					isShake = false;
					if(GameView.isCard){

						view.role.setSkill(SKILL_DEAD, (byte) 0);
					}else{
						view.isRoleDieKuang = true;
						view.xialaActIndex = GameView.MENU_DEAD;

					}
				}
			}
		}
		}
	}

	/**
	 * A plane bullet holds its position and visibility; cycle() moves it, and draw() paints it
	 * only while visible.
	 */
	public class PlaneBullet {
		int posX, posY;
		boolean isVisible;

		public PlaneBullet(int x, int y) {
			posX = x;
			posY = y;
			isVisible = true;
		}

		public void draw() {
			if(isVisible)
				Util.drawImage(view, planeBulletBmp, posX, posY,
					33);
		}

	}

	/**
	 * Created in init(). Bullets are added only on plane action 2, and hidden ones are dropped
	 * during thump preparation.
	 */
	Vector<PlaneBullet> planeBullets;
}
