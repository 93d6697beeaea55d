/*
 * Ranged monster that fights from a distance by firing projectiles at chosen animation frames.
 * Each tick, sortCycle picks a target and sets isAttack or isAttackSky, which then selects the
 * attack, sky-attack, run or hurt action. cycleAction advances the frame and launches a shell, and
 * draw renders the current state. The sky shot reads arrowVx, arrowVy and arrowVz, which the
 * targeting methods store when they pick an airborne target.
 */
package com.belrelor.client;

import com.sylaza.common.Tool;

public class RemoteMonster extends Monster{
	/**
	 * Horizontal reach, compared against a target's posX; drawn once per monster by
	 * Tool.getNextRnd(270, 330).
	 */
	int attackRange;
	/**
	 * An enemy may only attack while its own posX is at or below this value (700 in card mode,
	 * 1500 otherwise).
	 */
	int attackDistance;
	static final byte  ACT_SKY = 5;
	boolean isAttackSky;
	/**
	 * Offset from shooter to airborne target; arrowVz holds its length, so the sky shot's velocity
	 * keeps a magnitude of about 30.
	 */
	double arrowVx;
	double arrowVy;
	double arrowVz;
	public RemoteMonster(byte TYPE, int LV,boolean isEnemy){
		super(TYPE,LV,isEnemy);
		initRemote();
	}	
	/**
	 * This constructor does not call initRemote, so range, distance and birth position keep their
	 * default values of zero.
	 */
	public RemoteMonster(byte TYPE, int LV,int EXP,boolean isEnemy,boolean isBabyFight,boolean isOnlineUp){
		this.type=TYPE;
		this.LV=LV;
		this.EXP=EXP;
		this.isBabyFight=isBabyFight;
		this.isOnlineUp=isOnlineUp;
	}
	private void initRemote(){
		attackRange=Tool.getNextRnd(270, 330);
		if(GameView.isCard){
			attackDistance=700;
		}else {attackDistance=1500;}
		// Enemies spawn at the right side; allies only get a fixed birthX during tutorial step 69.
		if(isEnemy){
			if(GameView.isCard){
				birthX=GameView.instance.screenW;
			}else{
				birthX=Tool.getNextRnd(GameView.instance.gameView_W-100, GameView.instance.gameView_W);
			}
		}else{
			if(Control.teach_step==69){
				birthX=GameView.instance.screenW/5+250;
			}
		}
		birthY=Tool.getNextRnd(GameView.instance.screenH*7/12,330);
		posX=birthX;
		posY=birthY;
		isAttackSky=false;
	}
	@Override
	public void cycleAction(){
		iCurFrameIndex++;
		// Frame 9 of action 1 fires a straight shot with x speed 30 and y speed 0.
		if(iCurActionID==1&&iCurFrameIndex==9){
			switch (type) {
			case TYPE_SKELETON1:
			case TYPE_SKELETON2:
			case TYPE_SKELETON3:
				GameView.instance.addShell(Shell.TYPE_ARROW1, drawX, posY, isEnemy,ATK,30,0);
				break;
			case TYPE_MASTER1:
			case TYPE_MASTER2:
			case TYPE_MASTER3:
				GameView.instance.addShell(Shell.TYPE_ORBS1, drawX, posY, isEnemy,ATK,30,0);
				break;
			default:
				break;
			}
		}else if(iCurActionID==ACT_SKY&&iCurFrameIndex==18){
			switch (type) {
			case TYPE_SKELETON1:
			case TYPE_SKELETON2:
			case TYPE_SKELETON3:
				GameView.instance.addShell(Shell.TYPE_ARROW2, drawX, posY, isEnemy,ATK,(int)(30*arrowVx/arrowVz),(int)(30*arrowVy/arrowVz));
				break;
			case TYPE_MASTER1:
			case TYPE_MASTER2:
			case TYPE_MASTER3:
				GameView.instance.addShell(Shell.TYPE_ORBS2, drawX, posY, isEnemy,ATK,(int)(30*arrowVx/arrowVz),(int)(30*arrowVy/arrowVz));
				break;
			default:
				break;
			}
		}
		// After the last frame the animation wraps to 0, and a one-shot action hides the monster.
		if(iCurFrameIndex>=curAction.frameNum){
			iCurFrameIndex=0;
			isFirstFrameIndex = true;
			if(isActionOverDisappear){
				setVisible(false);
			}
		}
		getCurData();
	}
	@Override
	public void sortCycle(){
		if(isEnemy){
			cycleHitRoleOrBaby();
			// Freeze takes priority over knockback, which takes priority over normal movement.
			if(isFreezed){
				setAct(ACT_HURT);
				getFreezedData();
				iFreezedIndex++;
				// iFreezedID counts full freeze cycles; it holds at 2 until isFreezeBreak is set,
				// then passes 3 and unfreezes.
				if(iFreezedIndex>=freezedAction.frameNum){
					iFreezedIndex=0;
					iFreezedID++;
					if(iFreezedID>3){
						isFreezeBreak = false;
						setFreezed(false);
					}else if(iFreezedID>=2&&(!isFreezeBreak)){
						iFreezedID =2;
					}
				}
			}else if(isShoot){
				setAct(ACT_HURT);
				posX+=10;
				if(isUp){
					posY-=20;
					if(posY<=birthY-100){
						isUp=false;
					}
				}else{
					posY+=10;
					if(posY>=birthY){
						setShoot(false);
						setAct(ACT_RUN);
					}
				}
			}else{
				if(isAttack){
					setAct(ACT_ATTACT);
				}else if(isAttackSky){
					setAct(ACT_SKY);
				}else{
					if(!isDead){
						setAct(ACT_RUN);
						posX-=5;
						if(posX<=0){
							posX=0;
						}
					}
				}
			}
		}else{
			cycleHitEnemy();
			if(isAttack){
				setAct(ACT_ATTACT);
			}else if(isAttackSky){
				setAct(ACT_SKY);
			}else{
				if(!isDead){
					//教学步骤69到71期间不前进
					if(Control.teach_step==69
							||Control.teach_step==70
							||Control.teach_step==71){
						return;
					}
					setAct(ACT_RUN);
					posX+=5;
					// During step 72 allies advance 20 per tick instead of 5.
					if(Control.teach_step==72){
						posX+=15;
					}
					// Allies stop short of the right edge: 150 before screenW in card mode, 50
					// before gameView_W otherwise.
					if(GameView.isCard){
						if(posX>=GameView.instance.screenW-150){
							posX=GameView.instance.screenW-150;
						}
					}else{
						if(posX>=GameView.instance.gameView_W-50){
							posX=GameView.instance.gameView_W-50;
						}
					}
				}
			}
		}
	}
	private void cycleHitRoleOrBaby(){
		//先判断能否攻击角色，否则检查宝宝
		if(posX<=(GameView.instance.role.posX+attackRange)&&posX<=attackDistance) {
			setAttack(true);
		}
		else{
			if(GameView.instance.babyMonsters.size()>0){
				cycleHitBaby();
			}else{
				setAttack(false);
				setAttackAir(false);
			}
		}
	}
	private void cycleHitEnemy(){
		if(GameView.instance.enemyMonsters.size()>0){
			// Targets the first enemy in list order within attackRange and returns; each enemy out
			// of range clears both flags before the next one is checked.
			for(int i=0;i<GameView.instance.enemyMonsters.size();i++){
				Monster enemyMonster = GameView.instance.enemyMonsters.elementAt(i);
				if(posX>=enemyMonster.posX-attackRange){
					if(enemyMonster.isAir){
						setAttackAir(true);
						arrowVx=enemyMonster.posX-posX;
						arrowVy=enemyMonster.posY-posY;
						arrowVz=Math.sqrt(arrowVx*arrowVx+arrowVy*arrowVy);
						setAttack(false);
					}else{
						setAttack(true);
						setAttackAir(false);
					}
					return;
				}else{
					setAttack(false);
					setAttackAir(false);
				}
			}
		}else{
			// With no enemies left, the enemy castle becomes the target.
			if(posX>=GameView.instance.enemyCastle.posX-attackRange){
				setAttack(true);
			}else{
				setAttack(false);
				setAttackAir(false);
			}
		}
	}
	private void cycleHitBaby(){
		for(int i=0;i<GameView.instance.babyMonsters.size();i++){
			Monster baby=GameView.instance.babyMonsters.elementAt(i);
			if(posX<=(baby.posX+attackRange)&&posX<=attackDistance) {
				if(baby.isAir){
					setAttackAir(true);
					// Unlike cycleHitEnemy, the offset is taken as this monster minus the baby,
					// with 50 added to x.
					arrowVx=posX-baby.posX+50;
					arrowVy=posY-baby.posY;
					arrowVz=Math.sqrt(arrowVx*arrowVx+arrowVy*arrowVy);
					setAttack(false);
					
				}else{
					setAttack(true);
					setAttackAir(false);
				}
				return;
			}else{
				setAttack(false);
				setAttackAir(false);
			}
		}
	}
	private boolean isHitBaby(Monster baby){
		if(baby.curFrame==null)return false;
		if(this.curFrame.atkRect!=null&&baby.curFrame.bodyRect!=null){
			float x1,y1,w1,h1,x2,y2,w2,h2;
			for(int i=0;i<this.curFrame.atkRect.length;i++){
				// When facing right, the rect is mirrored about the foot width, e.g. x 10, width
				// 20 and iFootWidth 60 give 30.
				x1=(isFaceToTheRight?(-this.curFrame.atkRect[i].getX()-this.curFrame.atkRect[i].getWidth()+iFootWidth):this.curFrame.atkRect[i].getX());
				y1=this.curFrame.atkRect[i].getY();
				w1=this.curFrame.atkRect[i].getWidth();
				h1=this.curFrame.atkRect[i].getHeight();
				for(int j=0;j<baby.curFrame.bodyRect.length;j++){
					x2=(baby.isFaceToTheRight?(-baby.curFrame.bodyRect[j].getX()-baby.curFrame.bodyRect[j].getWidth()+baby.iFootWidth):baby.curFrame.bodyRect[j].getX());
					y2=baby.curFrame.bodyRect[j].getY();
					w2=baby.curFrame.bodyRect[j].getWidth();
					h2=baby.curFrame.bodyRect[j].getHeight();
					if(Tool.isRectIntersected(posX+x1, posY+y1, w1, h1, baby.posX+x2, baby.posY+y2, w2, h2))
						return true;
				}
			}
		}
		return false;
	}
	@Override
	public void draw(){
		if(isVisible){
			// While catching, the monster sways between a quarter and three quarters of screen
			// width at 5 per frame, advancing its own animation.
			if(GameView.instance.isCatching){
				if(isCatchLeft){
					monsterAS[type].drawFrameCycle(GameView.instance,0,iCurFrameIndex,catchX, catchY);
					cycleAction();
					catchX-=5;
					if(catchX<=GameView.instance.screenW/4){
						isCatchLeft=false;
					}
				}else{
					monsterAS[type].drawFrameCycle(GameView.instance,0,iCurFrameIndex,catchX, catchY,(byte)1);
					cycleAction();
					catchX+=5;
					if(catchX>=GameView.instance.screenW*3/4){
						isCatchLeft=true;
					}
				}
				return;
			}else if(isDead){	
				// The death animation shows frames 0 to 23, then the monster is hidden.
				deadAS.drawFrame(GameView.instance, 0, iDeadIndex, drawX, posY,(byte)0, null);
				iDeadIndex++;
				if(iDeadIndex>23){
					setVisible(false);
				}
				isDrawLight=false;
				return;
			}else if(drawX!=0){
				if(isEnemy){
					monsterAS[type].drawFrameCycle(GameView.instance,iCurActionID,iCurFrameIndex,drawX, posY);
					if(isFreezed){
						Util.drawImage(GameView.instance, freezedBmp, drawX, posY,33, freezedPaint);
					}
					isDrawLight=false;
				}else{
					isDrawLight=true;
					monsterAS[type].drawFrameCycle(GameView.instance,iCurActionID,iCurFrameIndex,drawX, posY,(byte)1);
				}
				drawLoseHP();
			}
		}
	}
	@Override
	public void setAttack(boolean isAttack) {
		this.isAttack = isAttack;
	}
	public void setAttackAir(boolean isAttack){
		this.isAttackSky = isAttack;
	}
}
