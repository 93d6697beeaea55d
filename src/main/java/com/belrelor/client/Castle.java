/*
 * Models a base for either side that plays a looping animation from its action set, follows the
 * map scroll and drives the end of a battle. loseHP damages a base by ATK plus a random spread of
 * up to a tenth of ATK, switches it to its bomb action at zero HP and starts that side's hit
 * flash. cycleAction then turns the bomb into the dead action once it has played through its last
 * frame. cycle checks isOver each frame and, depending on Control.isTeach, the teaching step and
 * the stage, advances a teaching step, shows a boss, sets a win or sets a loss.
 */
package com.belrelor.client;

import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.common.Tool;

public class Castle {
	/**
	 * Values of curAct, passed to drawFrameCycle as the action to draw; 0 to 2 belong to the
	 * player's base and 3 to 5 to the enemy's.
	 */
	static final byte CASTLE_LIVE_MY = 0;
	static final byte CASTLE_BOMB_MY = 1;
	static final byte CASTLE_DEAD_MY = 2;
	static final byte CASTLE_LIVE_ENEMY = 3;
	static final byte CASTLE_BOMB_ENEMY = 4;
	static final byte CASTLE_DEAD_ENEMY = 5;

	public ActionData curAction, freezedAction;	//当前的动作，被冻住的动作
	public FrameData curFrame, freezedFrame;	//当前的帧，被冻住的帧
	public int iCurActionID,		// 当前动作ID
			iFreezedIndex,		//卡在第几帧
			iCurFrameIndex;		//当前的帧数
	public int iFreezedID;				//当前的ID
	
	int posX, posY, drawX;
	public int iFootHeight, iFootWidth;
	GameView view;
	ActionSet castleAS;	
	int curHP, fullHP;
	byte curAct;
	public boolean isFirstFrameIndex = true;//判断是否是行动的第一帧
    public boolean  isFaceToTheRight,			//判断是否面朝右
    				isCurAttack,				//当前帧是否为攻击帧
    				isCurBeAttack,				//当前帧是否被攻击
    				isActionOverDisappear;      //行动一次后 是否消失
    boolean isOver;
	boolean isEnemy;
	static boolean isMyBeat, isEnemyBeat;
	static int iEnemyBeatIndex, iMyBeatIndex;
	/**
	 * Horizontal inset of each base: the enemy base sits dis pixels left of gameView_W, the
	 * player's dis pixels right of 0.
	 */
	static final int dis = 80;
	
	public Castle(GameView view, int HP, boolean isEnemy) {
		this.view = view;
		curHP = HP;
		fullHP = HP;
		this.isEnemy = isEnemy;
		init();
	}
	private void init(){
		loadRes();
		getCurData();
		isOver = false;
		
		if (isEnemy){
			// drawX adds mapX so the base scrolls with the map while posX ignores it; e.g.
			// gameView_W 960 and mapX -200 give drawX 680 and posX 880.
			drawX = view.gameView_W + view.mapX  - dis;
			posX = view.gameView_W  - dis;
			// Both bases stand at the same height, 20 pixels above seven twelfths of the screen
			// height.
			posY = view.screenH*7/12 - 20;
			curAct = CASTLE_LIVE_ENEMY;
		} else {
			drawX = view.mapX + dis;
			posX = dis;
			posY = view.screenH*7/12 - 20;
			curAct = CASTLE_LIVE_MY;
		}

	}	
	
	private void loadRes(){
		String castleBitmap [] = new String[] {
	            "shuijing"
		};
		String castleAction = "shuijing";
		castleAS = Tool.getActionSet(castleAction, castleBitmap, false, true);
	}
	
	/**
	 * 每帧运行一次
	 */
	public void cycle(){
		cycleAction();
		
		//随地图位置更新坐标
		if (isEnemy) {
			// Recomputed every frame because mapX changes as the map scrolls.
			drawX = view.gameView_W + view.mapX - dis;
			posX = view.gameView_W - dis;
		} else {
			drawX = view.mapX + dis;
			posX = dis;
		}

		// isOver is set by loseHP; while the static GameView.isCard is true no outcome is handled.
		if (!GameView.isCard && isOver){
			if (isEnemy){		//如果是敌方城堡
				if (!Control.isTeach){
					// 敌方城堡死了，则进入下一教学步骤
					if (Control.teach_step == 23 && curAct == CASTLE_DEAD_ENEMY){
						Control.teach_temp++;
						if (Control.teach_temp > 20){
							Control.teach_temp = 0;
							Control.teach_step++;
							Control.teach_stage = 1;
							this.view.changeView(0);
						} 
					} else if (Control.teach_step == 52)
						Control.teach_step = 53;
					
				} else {
					// 敌方城堡死了，进入游戏结束
					if (!this.view.isGameWin){
						this.view.xialaFrameIndex = 5;
						// On stages 9, 19 and 29 a boss appears instead of a win, and only if none
						// of the three skill flags is set; otherwise the check repeats on the next
						// frame.
						if (GameView.curStage == 9 || GameView.curStage == 19 || GameView.curStage == 29){
							if (!this.view.isSkillUse[2] && !this.view.isSkillUse[1] && !this.view.isSkillUse[0])
								this.view.isBossAppear = true;
						} else
							this.view.isGameWin = true;
						
					}
					
				}
				
				
				
			}else {
				// A fallen player base means a loss, set on every frame while isOver stays true.
				this.view.isGameLose = true;
				this.view.xialaFrameIndex = 0;
			}
		}
	}
	
	/**
	 * 	动作循环
	 */
	public void cycleAction(){
		iCurFrameIndex++;
		// At the end of an action the index wraps to 0; a finished bomb action becomes the dead
		// action, so the explosion plays once.
		if (iCurFrameIndex >= curAction.frameNum) {
			iCurFrameIndex = 0;
			isFirstFrameIndex = true;
			if (isOver && (curAct == CASTLE_BOMB_ENEMY || curAct == CASTLE_BOMB_MY)){
				if (isEnemy)
					curAct = CASTLE_DEAD_ENEMY;
				else
					curAct = CASTLE_DEAD_MY;
			}
		}
		getCurData();
	}
	
	/**
	 * 	取得图片信息
	 */
	public void getCurData(){
		// iCurFrameIndex must stay below curAction.frameNum, which cycleAction ensures before
		// calling this.
		curAction = castleAS.actionDatas[iCurActionID];
		curFrame = castleAS.frameDatas[curAction.frameID[iCurFrameIndex]];
		isCurAttack = curAction.isAttack[iCurFrameIndex];
		isCurBeAttack = curAction.isBeAttack[iCurFrameIndex];
		
		iFootWidth = castleAS.footWidth;
		iFootHeight = castleAS.footHeight;
	}
	
	/**
	 * 	画城堡
	 */
	public void draw(){
		if (!GameView.isCard){
			if (isEnemy){
				castleAS.drawFrameCycle(view,curAct,iCurFrameIndex,drawX, posY);						
				// isEnemyBeat and iEnemyBeatIndex are static, so every enemy base shares one hit flash.
				// It draws frames 0 to 3 and then clears itself.
				if (isEnemyBeat){
					// The flash sits half of curFrame.edgeRect.y below posY less 20, shifted 20
					// pixels left here and 20 pixels right for the player's base.
					Monster.beatAS.drawFrame(this.view, 0, iEnemyBeatIndex, drawX - 20, posY + curFrame.edgeRect.y/2 - 20, (byte)0, null);
					iEnemyBeatIndex++;
					if (iEnemyBeatIndex > 3) isEnemyBeat = false;
				}
			}
			else {		
				castleAS.drawFrameCycle(view,curAct,iCurFrameIndex,drawX, posY);
				
				if (Control.isTeach){
					// The teaching marker runs on the shared Tool.countTimes counter, not on this
					// base's frame index.
					this.view.upCastleAS.drawFrameCycle(view,0,Tool.countTimes,drawX, posY - 40);
				}
				if (isMyBeat){
					Monster.beatAS.drawFrame(this.view, 0, iMyBeatIndex, drawX + 20, posY + curFrame.edgeRect.y/2 - 20, (byte)0, null);
					iMyBeatIndex++;
					if (iMyBeatIndex > 3) isMyBeat = false;
				}
			}
		}
	}
	
	public static void loseHP(Castle castle, int ATK){
		int iHurt = ATK; 
		// Damage varies by up to a tenth of ATK either way; e.g. ATK 50 gives wave 5 and damage 50
		// plus getNextRnd(-5, 5), while ATK below 10 gives wave 0 and exact damage.
		int wave = iHurt/10;
		int iHP = iHurt + Tool.getNextRnd(-wave, wave);
		// 特定教学步骤中，基地每次只减1点血
		if (Control.teach_step == 49)
			castle.curHP--;
		else{
			// During teaching steps 28 to 41 no HP is taken, yet the death check and hit flash
			// below still run.
			if (Control.teach_step < 28 || Control.teach_step > 41)
				castle.curHP -= iHP;
			
			if (castle.curHP <= 0) {
				castle.isOver = true;
				// Resetting the frame index makes the bomb action start from its first frame.
				castle.iCurFrameIndex = 0;
				if (castle.isEnemy)
					castle.curAct = CASTLE_BOMB_ENEMY;
				else
					castle.curAct = CASTLE_BOMB_MY;
			}
			
			if (castle.isEnemy){
				Castle.isEnemyBeat = true;
				iEnemyBeatIndex = 0;
			}else {
				Castle.isMyBeat = true;
				iMyBeatIndex = 0;				
			}
		}

	}

}
