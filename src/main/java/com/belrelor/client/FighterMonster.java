/*
 * Runs one combat monster each frame: the first constructor picks its spawn point, sortCycle
 * chooses its action and moves it, the cycleHit helpers decide what it attacks and apply damage,
 * and draw renders it. Enemies walk left and attack the role, baby monsters or the own castle,
 * while allies walk right and attack enemy monsters or the enemy castle. Damage to a monster lands
 * at most once per animation loop, because isFirstFrameIndex is cleared on a hit and set again
 * only when cycleAction wraps the frame index. Position, targets and tutorial state are shared
 * through GameView.instance and Control's static fields.
 */
package com.belrelor.client;

import com.sylaza.common.Tool;

public class FighterMonster extends Monster
{

	/**
	 * The superclass sets type, level and side first, so initFighter can branch on isEnemy and
	 * type.
	 */
	public FighterMonster(byte type, int LV, boolean isEnemy)
	{
		super(type, LV, isEnemy);
		initFighter();
	}

	/**
	 * This constructor assigns only these fields and never calls initFighter, so isEnemy and the
	 * spawn position keep whatever Monster's no-argument constructor leaves in them.
	 */
	public FighterMonster(byte type, int LV, int EXP, boolean isEnemy,
			boolean isBabyFight, boolean isOnline)
	{
		this.type = type;
		this.LV = LV;
		this.EXP = EXP;
		this.isBabyFight = isBabyFight;
		this.isOnlineUp = isOnline;
	}

	private void initFighter()
	{
		if (isEnemy)
		{

			// In the tutorial without card mode, an enemy spawns at a random x in the last 100 px
			// of gameView_W.
			if (!GameView.isCard && Control.isTeach)
			{
				birthX = Tool.getNextRnd(GameView.instance.gameView_W - 100,
						GameView.instance.gameView_W);
			}
			else
			{
				if (type == TYPE_BOSS1)
				{
					birthX = GameView.instance.gameView_W - 100;
				}
				else
				{
					// Picks a point in the last 100 px of the screen and subtracts mapX; with
					// screenW 800 and mapX 200 the result lies between 500 and 600.
					birthX = Tool.getNextRnd(GameView.instance.screenW - 100,
							GameView.instance.screenW)
							- GameView.instance.mapX;
				}
			}
		}
		else
		{
			// Only at tutorial step 69 does an ally get a fixed birthX, for example 800 / 5 + 50 =
			// 210; otherwise birthX keeps its earlier value.
			if (Control.teach_step == 69)
			{
				birthX = GameView.instance.screenW / 5 + 50;
			}
		}
		// Both bosses stand at 7/12 of the screen height, but an enemy BOSS1 is fixed at y 330 and
		// an enemy BOSS2 starts 50 px past gameView_W, outside the view.
		if (type == TYPE_BOSS1)
		{
			birthY = GameView.instance.screenH * 7 / 12;
			if (isEnemy)
			{
				birthY = 330;
			}
		}
		else if (type == TYPE_BOSS2)
		{
			birthY = GameView.instance.screenH * 7 / 12;
			if (isEnemy)
			{
				birthX = GameView.instance.gameView_W + 50;
			}
		}
		else
		{
			// Other monsters get a random y between 8/12 of the screen height and 330; with
			// screenH 480 that is between 320 and 330.
			birthY = Tool.getNextRnd(GameView.instance.screenH * 8 / 12, 330);
		}
		// birthY is kept apart from posY because the shot arc in sortCycle uses it as the ground
		// line to land on.
		posX = birthX;
		posY = birthY;
	}

	/**
	 * Advances the current action one frame; on wrap it rearms isFirstFrameIndex so the next loop
	 * can deal damage again, and hides the monster if the action is one that ends by disappearing.
	 */
	public void cycleAction()
	{
		iCurFrameIndex++;

		if (iCurFrameIndex >= curAction.frameNum)
		{
			iCurFrameIndex = 0;
			isFirstFrameIndex = true;
			if (isActionOverDisappear)
			{
				setVisible(false);
			}
		}
		// Reloads curFrame for the new index, which the hit tests read for their rectangles.
		getCurData();
	}

	public void sortCycle()
	{
		// During the tutorial (isTeach false), on any listed step, the monster only stops
		// attacking and neither moves nor fights.
		if (!Control.isTeach
				&& (Control.teach_step <= 15 || Control.teach_step == 17
						|| Control.teach_step == 18 || Control.teach_step == 26
						|| Control.teach_step == 25 || Control.teach_step == 27
						|| Control.teach_step == 29 || Control.teach_step == 30
						|| Control.teach_step == 32 || Control.teach_step == 33
						|| Control.teach_step == 35 || Control.teach_step == 36
						|| Control.teach_step == 37 || Control.teach_step == 38
						|| Control.teach_step == 39 || Control.teach_step == 40
						|| Control.teach_step == 42 || Control.teach_step == 43
						|| Control.teach_step == 47 || Control.teach_step == 48
						|| Control.teach_step == 50 || Control.teach_step == 51
						|| Control.teach_step == 69 || Control.teach_step == 70 || Control.teach_step == 71))
		{
			setAttack(false);
		}
		else
		{
			// The hit check runs before the action is chosen, so setAttack here decides whether
			// the attack branch below is taken; freeze outranks being shot, which outranks
			// attacking and walking.
			if (isEnemy)
			{
				cycleHitRoleOrBaby();
				if (isFreezed)
				{
					setAct(ACT_HURT);
					getFreezedData();
					// Freeze overlay ids run 0, 1, 2, and id 2 repeats until isFreezeBreak is set;
					// then id 3 plays and moving past 3 ends the freeze and clears the break flag.
					iFreezedIndex++;
					if (iFreezedIndex >= freezedAction.frameNum)
					{
						iFreezedIndex = 0;
						iFreezedID++;
						if (iFreezedID > 3)
						{
							isFreezeBreak = false;
							setFreezed(false);
						}
						else if (iFreezedID >= 2)
						{
							if (!isFreezeBreak)
							{
								iFreezedID = 2;
							}
						}
					}
				}
				else if (isShoot)
				{
					// A shot enemy is pushed 10 px right per frame, capped at gameView_W - 100,
					// rises 20 px per frame until 100 px above birthY, then falls 10 px per frame;
					// from birthY that is 5 frames up and 10 down, 150 px pushed in all.
					setAct(ACT_HURT);
					posX += 10;
					if (posX >= GameView.instance.gameView_W - 100)
					{
						posX = GameView.instance.gameView_W - 100;
					}
					if (isUp)
					{
						posY -= 20;
						if (posY <= birthY - 100)
						{
							isUp = false;
						}
					}
					else
					{
						posY += 10;
						if (posY >= birthY)
						{
							setShoot(false);
							setAct(ACT_RUN);
						}
					}
				}
				else if (isAttack)
				{
					setAct(ACT_ATTACT);
				}
				else if (!isDead)
				{
					// A free enemy walks left 5 px per frame and never goes past x 0.
					setAct(ACT_RUN);
					posX -= 5;
					if (posX <= 0)
					{
						posX = 0;
					}
				}
			}
			else
			{
				// Allies have no freeze or shot handling; at tutorial step 15 they neither walk
				// nor leave their current action.
				cycleHitEnemy();
				if (isAttack)
				{
					setAct(ACT_ATTACT);
				}
				else if (!isDead && Control.teach_step != 15)
				{
					setAct(ACT_RUN);
					posX += 5;
					// At step 72 an ally walks 20 px per frame instead of 5.
					if (Control.teach_step == 72)
					{
						posX += 15;
					}
					// Card mode stops allies 150 px before the screen edge; otherwise they stop
					// 150 px before gameView_W, except at step 53 where they are not clamped.
					if (GameView.isCard)
					{
						if (posX >= GameView.instance.screenW - 150)
						{
							posX = GameView.instance.screenW - 150;
						}
					}
					else
					{
						if (Control.teach_step != 53)
						{
							if (posX >= GameView.instance.gameView_W - 150)
							{
								posX = GameView.instance.gameView_W - 150;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * The boss branches are empty, so every type uses the same rules: the role first, then baby
	 * monsters, then the own castle.
	 */
	private void cycleHitRoleOrBaby()
	{
		if (type == TYPE_BOSS1)
		{
		}
		else if (type == TYPE_BOSS2)
		{
		}
		// Attacks the role once it is at most 100 px to the right of it; role damage is applied on
		// every frame the rectangles overlap, not once per loop.
		if (posX <= GameView.instance.role.posX + 100)
		{
			// 打主角
			setAttack(true);
			if (isHitRole(GameView.instance.role))
			{
				GameView.instance.role.loseHP(this.ATK,
						GameView.instance.role.DEF);
			}
		}
		else if (GameView.instance.babyMonsters.size() > 0)
		{
			// 打精灵
			cycleHitBaby();
		}
		else
		// 打城堡
		{
			// With no role in reach and no baby monsters, the enemy attacks the own castle within
			// 70 px while it is not over and still has HP, and otherwise stops attacking.
			if (posX <= GameView.instance.myCastle.posX + 70
					&& !GameView.instance.myCastle.isOver)
			{
				setAttack(true);
				if (isHitCastle(GameView.instance.myCastle) && GameView.instance.myCastle.curHP > 0)
				{
					Castle.loseHP(GameView.instance.myCastle, this.ATK);
				}
			}
			else
			{
				setAttack(false);
			}
		}

	}

	/**
	 * Reach is 150 px, 200 for BOSS2, measured against each enemy monster's x.
	 */
	private void cycleHitEnemy()
	{
		int reach = 150;
		if (type == TYPE_BOSS1)
		{
			reach = 150;
		}
		else if (type == TYPE_BOSS2)
		{
			reach = 200;
		}
		// Only the first monster found in reach sets the attack and breaks the loop; each monster
		// out of reach or in the air makes the castle check set isAttack instead, and the loop
		// goes on, so with nobody in reach the last check decides.
		if (GameView.instance.enemyMonsters.size() > 0)
		{
			int i;
			for (i = 0; i < GameView.instance.enemyMonsters.size(); i++)
			{
				Monster monster = GameView.instance.enemyMonsters
						.elementAt(i);
				// The test is one-sided: at posX 300 with reach 150, a monster at 420 qualifies
				// (300 >= 270), and so does any monster behind the ally.
				if (posX >= monster.posX - reach && !monster.isAir)
				{
					setAttack(true);
					if (isHitBaby(monster) && isFirstFrameIndex)
					{
						Monster.loseHP(monster, this.ATK, monster.DEF);
						isFirstFrameIndex = false;
					}
					break;
				}
				else
				{
					if (posX >= GameView.instance.enemyCastle.posX - 70
							&& !GameView.instance.enemyCastle.isOver)
					{
						// In card mode the enemy castle is never attacked.
						if (!GameView.isCard)
						{
							setAttack(true);
							if (isHitCastle(GameView.instance.enemyCastle) && GameView.instance.enemyCastle.curHP > 0)
							{
								Castle.loseHP(GameView.instance.enemyCastle,
										this.ATK);
							}
						}
						else
						{
							setAttack(false);
						}
					}
					else
					{
						setAttack(false);
					}
				}
			}
		}
		else
		{
			// With no enemies left, card mode stands idle; otherwise only the enemy castle can be
			// hit.
			if (GameView.isCard)
			{
				setAttack(false);
			}
			else
			{
				if (posX >= GameView.instance.enemyCastle.posX - 70
						&& !GameView.instance.enemyCastle.isOver)
				{
					setAttack(true);
					if (isHitCastle(GameView.instance.enemyCastle) && GameView.instance.enemyCastle.curHP > 0)
					{
						Castle.loseHP(GameView.instance.enemyCastle, this.ATK);
					}
				}
				else
				{
					setAttack(false);
				}
			}
		}
	}

	/**
	 * Baby monsters are checked in list order; the first on the ground whose x plus 70 is at or
	 * beyond this enemy's x is attacked, and each miss before it clears the attack flag.
	 */
	private void cycleHitBaby()
	{
		for (int i = 0; i < GameView.instance.babyMonsters.size(); i++)
		{
			Monster monster = GameView.instance.babyMonsters
					.elementAt(i);
			if (posX <= monster.posX + 70 && !monster.isAir)
			{
				setAttack(true);
				if (isHitBaby(monster) && isFirstFrameIndex)
				{
					Monster.loseHP(monster, this.ATK, monster.DEF);
					isFirstFrameIndex = false;
				}
				break;
			}
			else
			{
				setAttack(false);
			}
		}
	}

	/**
	 * 判断当前攻击框是否与目标怪物的身体框相交
	 * 
	 * @param target
	 * @return
	 */
	private boolean isHitBaby(Monster target)
	{
		// Without a current frame or rectangles on either side there is nothing to test, so no
		// hit.
		if (target.curFrame == null)
		{
			return false;
		}

		if (curFrame.atkRect == null || target.curFrame.bodyRect == null)
		{
			return false;
		}
		for (int i = 0; i < curFrame.atkRect.length; i++)
		{
			float x1 = 0;
			// A right-facing sprite mirrors the rectangle around the foot width: x = -x - w +
			// iFootWidth, so x 10, width 30, foot 40 gives 0.
			if (!isFaceToTheRight)
			{
				x1 = curFrame.atkRect[i].getX();
			}
			else
			{
				x1 = -curFrame.atkRect[i].getX()
						- curFrame.atkRect[i].getWidth() + iFootWidth;
			}
			for (int j = 0; j < target.curFrame.bodyRect.length; j++)
			{
				float x2 = 0;

				if (!target.isFaceToTheRight)
				{
					x2 = target.curFrame.bodyRect[j].getX();
				}
				else
				{
					x2 = -target.curFrame.bodyRect[j].getX()
							- target.curFrame.bodyRect[j].getWidth()
							+ target.iFootWidth;
				}

				// Each pair of attack and body rectangles is offset by both positions, and the
				// first overlapping pair ends the search with a hit.
				if (Tool.isRectIntersected(posX + x1,
						(float) (posY + curFrame.atkRect[i].getY()),
						curFrame.atkRect[i].getWidth(),
						curFrame.atkRect[i].getHeight(), target.posX
								+ x2, target.posY
								+ target.curFrame.bodyRect[j].getY(),
						target.curFrame.bodyRect[j].getWidth(),
						target.curFrame.bodyRect[j].getHeight()))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Same rectangle test as isHitBaby, but the target is the role's current frame.
	 */
	private boolean isHitRole(Role target)
	{
		if (target.curFrame == null)
		{
			return false;
		}

		if (curFrame.atkRect == null || target.curFrame.bodyRect == null)
		{
			return false;
		}
		for (int i = 0; i < curFrame.atkRect.length; i++)
		{
			float x1 = 0;
			if (!isFaceToTheRight)
			{
				x1 = curFrame.atkRect[i].getX();
			}
			else
			{
				x1 = -curFrame.atkRect[i].getX()
						- curFrame.atkRect[i].getWidth() + iFootWidth;
			}
			for (int j = 0; j < target.curFrame.bodyRect.length; j++)
			{
				float x2 = 0;

				if (!target.isFaceToTheRight)
				{
					x2 = target.curFrame.bodyRect[j].getX();
				}
				else
				{
					x2 = -target.curFrame.bodyRect[j].getX()
							- target.curFrame.bodyRect[j].getWidth()
							+ target.iFootWidth;
				}

				if (Tool.isRectIntersected(posX + x1,
						(float) (posY + curFrame.atkRect[i].getY()),
						curFrame.atkRect[i].getWidth(),
						curFrame.atkRect[i].getHeight(), target.posX
								+ x2, target.posY
								+ target.curFrame.bodyRect[j].getY(),
						target.curFrame.bodyRect[j].getWidth(),
						target.curFrame.bodyRect[j].getHeight()))
				{
					return true;
				}
			}
		}
		return false;
	}

	public void draw()
	{
		if (!isVisible)
		{
			return;
		}
		// While catching, the monster sweeps 5 px per frame between a quarter and three quarters
		// of the screen width; with screenW 800 that is 200 to 600, and the finger shows while
		// catchX is within 380 to 420.
		if (GameView.instance.isCatching)
		{
			if (catchX >= GameView.instance.screenW / 2 - 20
					&& catchX <= GameView.instance.screenW / 2 + 20)
			{
				GameView.instance.isFingerShow = true;
			}
			else
			{
				GameView.instance.isFingerShow = false;
			}
			if (isCatchLeft)
			{
				monsterAS[type].drawFrameCycle(GameView.instance, 0,
						iCurFrameIndex, catchX, catchY);
				cycleAction();
				catchX -= 5;
				if (catchX <= GameView.instance.screenW / 4)
				{
					isCatchLeft = false;
				}
			}
			else
			{
				// The trailing 1 draws the sprite mirrored while it moves right.
				monsterAS[type].drawFrameCycle(GameView.instance, 0,
						iCurFrameIndex, catchX, catchY, (byte) 1);
				cycleAction();
				catchX += 5;
				if (catchX >= GameView.instance.screenW * 3 / 4)
				{
					isCatchLeft = true;
				}
			}
		}
		else
		{
			if (isDead)
			{
				// The death animation draws indices 0 to 23, then hides the monster once the index
				// reaches 24.
				deadAS.drawFrame(GameView.instance, 0, iDeadIndex, drawX, posY,
						(byte) 0, null);
				iDeadIndex++;
				if (iDeadIndex > 23)
				{
					setVisible(false);
				}
				else
				{
					// Index 20 is reached only once per death, so the effects below run a single
					// time.
					if (iDeadIndex == 20) // 执行操作
					{
						if (isEnemy)
						{
							GameView.instance.teachDead++;
							GameView.instance.teachDeadType = type;
							System.out.println("aaaaaaaaaaaaaa");
							// In stages 9 and 19 either boss's death wins; in stage 29 BOSS1's
							// death adds BOSS2, and only BOSS2's death wins.
							if (GameView.curStage == 9||GameView.curStage == 19)
							{
								if (type == TYPE_BOSS1||type == TYPE_BOSS2)
								{
									GameView.instance.isGameWin = true;
								}
							}
							else if(GameView.curStage == 29){
								System.out.println("bbbbbbbbbbbbbbbb");
								if (type == TYPE_BOSS1)
								{
									System.out.println("cccccccccccccc");
									GameView.instance.addFighterMonster(TYPE_BOSS2, 0,true);
								}
								else if (type == TYPE_BOSS2)
								{
									GameView.instance.isGameWin = true;
								}
							}
							
						}

						// Tutorial steps advance by kill count: step 12 after the first kill, step
						// 16 at four kills, step 28 after sixteen kills while isSkillUse[1] is
						// false; each resets the skill and characterNumber and calls
						// refreshMonster.
						if (Control.teach_step == 12
								&& GameView.instance.teachDead == 1)
						{
							GameView.instance.role
									.setSkill(Role.SKILL_DEFAULT, (byte) 0);
							Control.teach_step++;
							Role.isShake = true;
							GameView.instance.refreshMonster((byte) 5,
									(byte) 0, true);
							GameView.instance.refreshMonster((byte) 5,
									(byte) 0, true);
							GameView.instance.refreshMonster((byte) 5,
									(byte) 0, true);
							GameView.instance.characterNumber = 0;
						}
						else if (Control.teach_step == 16
								&& GameView.instance.teachDead == 4)
						{
							GameView.instance.role
									.setSkill(Role.SKILL_DEFAULT, (byte) 0);
							Control.teach_step++;
							GameView.instance.characterNumber = 0;
							GameView.instance.refreshMonster((byte) 12,
									(byte) 0, true);
						}
						else if (Control.teach_step == 28
								&& GameView.instance.teachDead >= 16
								&& GameView.instance.isSkillUse[1] == false)
						{
							GameView.instance.role
									.setSkill(Role.SKILL_DEFAULT, (byte) 0);
							Control.teach_step++;
							Control.teach_temp = 0;
							GameView.instance.characterNumber = 0;
							GameView.instance.refreshMonster((byte) 6,
									(byte) 0, true);
							GameView.instance.refreshMonster((byte) 6,
									(byte) 0, true);
							GameView.instance.refreshMonster((byte) 6,
									(byte) 0, true);
							GameView.instance.refreshMonster((byte) 9,
									(byte) 0, true);
							GameView.instance.refreshMonster((byte) 9,
									(byte) 0, true);
						}
					}
				}
				isDrawLight = false;
			}
			else
			{
				// A drawX of 0 skips drawing and the HP loss display; enemies draw unmirrored with
				// the freeze overlay on top, allies mirrored with isDrawLight set.
				if (drawX != 0)
				{
					if (isEnemy)
					{
						monsterAS[type].drawFrameCycle(GameView.instance,
								iCurActionID, iCurFrameIndex, drawX, posY);
						if (isFreezed)
						{
							freezedAS.drawFrameCycle(GameView.instance,
									iFreezedID, iFreezedIndex, drawX, posY);
						}
						isDrawLight = false;
					}
					else
					{
						isDrawLight = true;
						monsterAS[type].drawFrameCycle(GameView.instance,
								iCurActionID, iCurFrameIndex, drawX, posY,
								(byte) 1);
					}
					drawLoseHP();
				}
			}
		}
	}
}
