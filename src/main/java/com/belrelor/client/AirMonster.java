package com.belrelor.client;

import com.sylaza.common.Tool;

/**
 * Flying monster: the bats (12-14), the eagles (15-17) and, where the game builds it as one, the
 * dragon (25). It flies above the ground line, so fighters never reach it and remote monsters
 * shoot at it with their sky attack. Its own strike lands once per attack loop on what is in
 * reach below it: the role, a monster or a castle.
 */
public class AirMonster extends Monster
{
	/** Strike reach in px; the dragon reaches as far as the fighter dragon. */
	int reach;

	public AirMonster(byte type, int LV, boolean isEnemy)
	{
		super(type, LV, isEnemy);
		initAir();
	}

	/**
	 * Sets only these fields, like the other monsters' save-reload constructors.
	 */
	public AirMonster(byte type, int LV, int EXP, boolean isEnemy,
			boolean isBabyFight, boolean isOnlineUp)
	{
		this.type = type;
		this.LV = LV;
		this.EXP = EXP;
		this.isBabyFight = isBabyFight;
		this.isOnlineUp = isOnlineUp;
	}

	private void initAir()
	{
		isAir = true;
		isFighter = false;
		reach = type == TYPE_BOSS2 ? 200 : 120;
		GameView view = GameView.instance;
		if (isEnemy)
		{
			if (GameView.isCard || !Control.isTeach)
			{
				birthX = Tool.getNextRnd(view.screenW - 100, view.screenW) - view.mapX;
			}
		}
		else if (Control.teach_step == 69)
		{
			birthX = view.screenW / 5 + 150;
		}
		// In the air: between a third and a half of the screen height.
		birthY = Tool.getNextRnd(view.screenH / 3, view.screenH / 2);
		posX = birthX;
		posY = birthY;
	}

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
		getCurData();
	}

	public void sortCycle()
	{
		GameView view = GameView.instance;
		// In the tutorial, flying monsters take part only in the bat fight (steps 19 to 23) and
		// the final rush (72); on every other step they hover.
		if (!Control.isTeach && (Control.teach_step < 19 || Control.teach_step > 23)
				&& Control.teach_step != 72)
		{
			setAttack(false);
		}
		else if (isEnemy && isFreezed)
		{
			setAct(ACT_HURT);
			getFreezedData();
			if (++iFreezedIndex >= freezedAction.frameNum)
			{
				iFreezedIndex = 0;
				if (++iFreezedID > 3)
				{
					isFreezeBreak = false;
					setFreezed(false);
				}
				else if (iFreezedID >= 2 && !isFreezeBreak)
				{
					iFreezedID = 2;
				}
			}
		}
		else if (isEnemy && isShoot)
		{
			// Knocked back and tossed up by skill 1, then it sinks back to its flying height.
			setAct(ACT_HURT);
			posX = Math.min(posX + 10, view.gameView_W - 100);
			posY += isUp ? -20 : 10;
			if (posY <= birthY - 100)
			{
				isUp = false;
			}
			else if (!isUp && posY >= birthY)
			{
				posY = birthY;
				setShoot(false);
				setAct(ACT_RUN);
			}
		}
		else if (isEnemy)
		{
			if (posX <= view.role.posX + reach)
			{
				strike(view.role, null, null);
			}
			else if (!strikeMonster(view.babyMonsters)
					&& !strikeCastle(view.myCastle, posX <= view.myCastle.posX + 70))
			{
				walk(-5, 0);
			}
		}
		else if (!strikeMonster(view.enemyMonsters)
				&& (GameView.isCard || !strikeCastle(view.enemyCastle,
						posX >= view.enemyCastle.posX - 70)))
		{
			if (Control.teach_step == 72)
			{
				// The final rush: once the eagle has flown off the screen, the story moves on.
				walk(20, view.gameView_W - 150);
				if (drawX > view.screenW)
				{
					Control.teach_step = 73;
					Control.teach_temp = 0;
				}
			}
			else
			{
				walk(5, GameView.isCard ? view.screenW - 150 : view.gameView_W - 150);
			}
		}
	}

	/** Moves by dx; an own monster stops at limit, an enemy at the left edge. */
	private void walk(int dx, int limit)
	{
		setAttack(false);
		if (!isDead)
		{
			setAct(ACT_RUN);
			posX = dx < 0 ? Math.max(posX + dx, limit) : Math.min(posX + dx, limit);
		}
	}

	/** Strikes the first monster of the other side within reach. */
	private boolean strikeMonster(java.util.Vector<Monster> targets)
	{
		for (int i = 0; i < targets.size(); i++)
		{
			Monster m = targets.elementAt(i);
			if (!m.isDead && Math.abs(posX - m.posX) <= reach)
			{
				strike(null, m, null);
				return true;
			}
		}
		return false;
	}

	private boolean strikeCastle(Castle castle, boolean inReach)
	{
		if (inReach && !castle.isOver)
		{
			strike(null, null, castle);
			return true;
		}
		return false;
	}

	/** Plays the attack; the blow lands once per loop of the attack action. */
	private void strike(Role role, Monster monster, Castle castle)
	{
		setAttack(true);
		setAct(ACT_ATTACT);
		if (!isFirstFrameIndex)
		{
			return;
		}
		isFirstFrameIndex = false;
		if (role != null)
		{
			role.loseHP(ATK, role.DEF);
		}
		else if (monster != null)
		{
			Monster.loseHP(monster, ATK, monster.DEF);
		}
		else if (castle.curHP > 0)
		{
			Castle.loseHP(castle, ATK);
		}
	}

	public void draw()
	{
		GameView view = GameView.instance;
		if (!isVisible)
		{
			return;
		}
		if (view.isCatching)
		{
			// Being caught: it swings 5 px a frame between a quarter and three quarters of the
			// screen, facing the way it moves.
			view.isFingerShow = Math.abs(catchX - view.screenW / 2) <= 20;
			monsterAS[type].drawFrameCycle(view, 0, iCurFrameIndex, catchX,
					catchY, isCatchLeft ? (byte) 0 : (byte) 1);
			cycleAction();
			catchX += isCatchLeft ? -5 : 5;
			if (catchX <= view.screenW / 4)
			{
				isCatchLeft = false;
			}
			else if (catchX >= view.screenW * 3 / 4)
			{
				isCatchLeft = true;
			}
		}
		else if (isDead)
		{
			deadAS.drawFrame(view, 0, iDeadIndex, drawX, posY, (byte) 0, null);
			iDeadIndex++;
			if (iDeadIndex > 23)
			{
				setVisible(false);
			}
			else if (iDeadIndex == 20 && isEnemy)
			{
				view.teachDead++;
				view.teachDeadType = type;
				// The bat of the first tutorial battle: its fall sends the role on to the
				// enemy base.
				if (!Control.isTeach && Control.teach_step == 19)
				{
					view.role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
					Control.teach_step++;
					view.characterNumber = 0;
				}
			}
			isDrawLight = false;
		}
		else if (drawX != 0)
		{
			isDrawLight = !isEnemy;
			monsterAS[type].drawFrameCycle(view, iCurActionID, iCurFrameIndex,
					drawX, posY, isEnemy ? (byte) 0 : (byte) 1);
			if (isEnemy && isFreezed)
			{
				freezedAS.drawFrameCycle(view, iFreezedID, iFreezedIndex, drawX,
						posY);
			}
			drawLoseHP();
		}
	}
}
