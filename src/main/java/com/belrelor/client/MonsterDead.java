/*
 * Plays a 24-frame death animation for a monster and, when it ends, drives stage and tutorial
 * progress in the shared GameView. cycle must run before draw so that drawX follows the map
 * scroll. draw advances the frame and, on the call after frame 23, hides the effect and applies
 * the game rules once.
 */
package com.belrelor.client;

/**
 * 怪物死亡效果类
 *
 */
public class MonsterDead {
	
	int drawX;
	int posX,posY;
	boolean isVisible;
	byte type;
	boolean isEnemy;
	public MonsterDead(boolean isEnemy,byte type,int posX,int posY){
		this.isEnemy = isEnemy;
		isVisible = true;
		this.type = type;
		this.posX = posX;
		this.posY = posY;
	}
	int iDeadIndex;
	
	public void cycle()
	{
		drawX = posX + GameView.instance.mapX;
	}
	
	public void draw(){
		if(isVisible){
			Monster.deadAS.drawFrame(GameView.instance, 0, iDeadIndex, drawX, posY, (byte)0, null);
			
			iDeadIndex++;
			// Frames 0 to 23 are drawn; the 24th draw pushes the index to 24 and ends the effect,
			// so the block below runs once.
			if(iDeadIndex > 23){
				isVisible = false;
				if(isEnemy){
					GameView.instance.teachDead++;
					GameView.instance.teachDeadType = type;
					//boss死亡剧情控制
					if(GameView.curStage == 9 || GameView.curStage == 19){
						//当阶段结束时，boss死亡标志
						if(type == Monster.TYPE_BOSS1 || type == Monster.TYPE_BOSS2){
							GameView.instance.isGameWin = true;
						}
					}else if(GameView.curStage == 29){
						//当阶段结束时，boss死亡标志
						if(type == Monster.TYPE_BOSS1){
							GameView.instance.addFighterMonster(Monster.TYPE_BOSS2, 0, true);
						}else if(type == Monster.TYPE_BOSS2){
							GameView.instance.isGameWin = true;
						}
					}
				}
				// These tutorial checks run for any death, enemy or not, but teachDead counts only
				// enemies; each branch resets the skill, advances teach_step and calls
				// refreshMonster.
				if(Control.teach_step == 12 && GameView.instance.teachDead == 1){
					GameView.instance.role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
					Control.teach_step++;
					Role.isShake = true;
					GameView.instance.refreshMonster((byte) 5, (byte) 0, true);
					GameView.instance.refreshMonster((byte) 5, (byte) 0, true);
					GameView.instance.refreshMonster((byte) 5, (byte) 0, true);
					GameView.instance.characterNumber = 0;
				}else if(Control.teach_step == 16 && GameView.instance.teachDead == 4){
					GameView.instance.role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
					Control.teach_step++;
					GameView.instance.characterNumber = 0;
					GameView.instance.refreshMonster((byte) 12, (byte) 0, true);
				}else if(Control.teach_step == 28 && GameView.instance.teachDead >= 16 && !GameView.instance.isSkillUse[1]){
					GameView.instance.role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
					Control.teach_step++;
					Control.teach_temp = 0;
					GameView.instance.characterNumber = 0;
					GameView.instance.refreshMonster((byte) 6, (byte) 0, true);
					GameView.instance.refreshMonster((byte) 6, (byte) 0, true);
					GameView.instance.refreshMonster((byte) 6, (byte) 0, true);
					GameView.instance.refreshMonster((byte) 9, (byte) 0, true);
					GameView.instance.refreshMonster((byte) 9, (byte) 0, true);
				}
			}
		}
	}
}
