package com.belrelor.client;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import com.sylaza.action.ActionSet;
import com.sylaza.common.Tool;
import java.util.Vector;

public class GameView extends MyView{
	private boolean isWhiteStart,isWhiteAdd;//白屏开始，渐亮
	boolean isWhiteOver;
	private int whiteAlpha;
	public boolean isGamePause;
	Bitmap heroHeadBmp,noHeadBmp,suoHeadBmp,myHpBmp,enemyHpBmp;
	private long startTime1,curTime1;
	Paint hpPaint,crystalPaint,zdwP;
	Bitmap crystalBmp;
	Bitmap[] backBmp;
	Vector<Monster> enemyMonsters;
	Vector<Monster> babyMonsters;
	
	static int curStage = 0;
	static int curCrystal;
	Role role;
	Castle myCastle,enemyCastle;
	Vector<Snow> snows;
	AlphaRect whiteRect;
	static int bishaNum;
	byte bAttackButtonIndex,bSubdueButtonIndex;
	AlphaCircle circle[];
	float angle;
	static boolean isCard = false;
	boolean isUpCastle=false,isUpCastleOK=false,isRoleHpBlink;
	int iCountHP = 0;
	int iCardX,iCardY,cardTime;
	boolean isGameLose,isGameWin,isShiWuShan,isUpPetNum,isUpPetNumSuccess,isBiShaBuy,
			isShop,isBiShaBuyOk,isRoleDieKuang,isBossAppear;
	int shiwuTemp;
	public static boolean isCatchPause = false;
	static int[] iShake;
	static int ii=0;
	int freezeAlpha;
	boolean isSnow,isCatchEnough,isCatchNo,isCatchSuccess1;
	int catchNoTemp,catchSuccessX,catchSuccessY,catchSuccessVx,catchSuccessVy;
	String txt;
	byte bCatchType;
	Bitmap vsBmp,castleHPBmp,btn_direct,catchTimeBmp,cardBackBmp[],
			shiwuBmp,musicBmp[],soundBmp[],stopBmp;
	Bitmap headBmp[];
	Bitmap[] btn_attack,btn_skill,btn_catch;
	ActionSet fingerAS,snowKuangAS,shopAS,xialaKuangAS;
	int[] costCrystal,callCDTime;
	long[] curCallTime,startCallTime,disCallTime;
	int xialaActIndex,xialaFrameIndex;
	Boolean isCallUse[],isSkillUse[];
	static StageValue[] stageValues;
	AlphaRect alphaRect[];
	
	private void drawPause(){
		// The pause panel shows only when no other dialog flag is set and the tutorial is not at
		// step 58.
		if(isGamePause && !isGameLose && !isGameWin && !isUpCastle && !isRoleDieKuang && !isUpCastleOK &&
				!isUpPetNum && !isUpPetNumSuccess && !isBiShaBuy && !isBiShaBuyOk && !isShop && Control.teach_step!=58){
			xialaKuangAS.drawFrame(this,xialaActIndex, xialaFrameIndex, screenW/2, screenH/2, (byte)0, null);
			// Frames 0..5 play, and frame 5 is held. Action 1 closes the panel, and reaching frame
			// 5 unpauses. Action 0 opens it and draws the music and sound toggles on the held
			// frame.
			xialaFrameIndex ++;
			if (xialaFrameIndex>=5) {
				xialaFrameIndex = 5;
			}
			if (xialaActIndex==1 && xialaFrameIndex==5) {
				isGamePause = false;
				xialaFrameIndex = 0;
			}else if(xialaActIndex==0 && xialaFrameIndex==5){
				if(Control.isPlayMusic){
					Util.drawImage(this, musicBmp[0], 310, 280,3);
				}else {
					Util.drawImage(this, musicBmp[1], 310, 280,3);
				}
				if(Control.isPlaySound){
					Util.drawImage(this, soundBmp[0], 495, 280,3);
				}else{
					Util.drawImage(this, soundBmp[1], 495, 280,3);
				}
			}
			
		}
	}
	
	private void drawUpSceneUI(){
		int i;
		// Adding one tile covers the remainder. With screenW 800 and a width of 300, three tiles
		// span 900.
		for (i = 0; i < screenW/backBmp[1].getWidth()+1; i++) {
			Util.drawImage(this, backBmp[1],backBmp[1].getWidth()*i ,screenH+iShake[GameView.ii],36);
		}
		if(Control.isTeach){
			shopAS.drawFrameCycle(this, 0, Tool.countTimes, 750.0f, 70.0f);
		}
		Util.drawImage(this, stopBmp, 650, 50,20);
		Util.drawImage(this, heroHeadBmp, 10, 20,20);
		// This is the right edge of the hero HP bar, which runs from x 125 to 192. Half HP gives
		// 125+33.5, drawn to 158.
		int iRoleHP = (int)(125+67*((float)role.curHP/role.fullHP));
		// fullHP/3 is integer division, so fullHP 100 starts blinking at 33 HP.
		if(role.curHP<=role.fullHP/3){
			isRoleHpBlink = true;
		}else{
			isRoleHpBlink = false;
		}
		if(isRoleHpBlink){
			// iCountHP cycles 0..9, giving five white frames, then five red.
			iCountHP ++;
			if(iCountHP>=10){
				iCountHP = 0;
			}
			if (iCountHP>=5) {
				hpPaint.setColor(Color.WHITE);
			}else{
				hpPaint.setColor(Color.RED);
			}
			
		}
		canvas.drawRect(125, 51, iRoleHP, 61, hpPaint);
 		drawCrystal();
		if(isCard){
			Util.drawImage(this, cardBackBmp[2], 0, iCardY,6);
			for (i = 0; i < screenW/cardBackBmp[1].getWidth()+1; i++) {
				Util.drawImage(this, cardBackBmp[1], iCardX + cardBackBmp[1].getWidth()*i,iCardY,6);
			}
			Util.drawNumPic(this, catchTimeBmp, 180-cardTime, screenW/2-50, 70, true, (byte)10);
		}else{

			Util.drawImage(this, castleHPBmp, 0, 0,20);
			Util.drawImage(this, castleHPBmp, screenW, 0,24);
			Util.drawImage(this, vsBmp, screenW/2, 0,17);
			// One myHpBmp is drawn per pixel column, growing left from the VS icon. A width of 200
			// at half HP draws 100 copies.
			for (i = 0; i < castleHPBmp.getWidth()*((float)myCastle.curHP/myCastle.fullHP); i++) {
				Util.drawImage(this, myHpBmp, screenW/2-vsBmp.getWidth()/2-i, 3,24);
			}
			for (i = 0; i < castleHPBmp.getWidth()*((float)enemyCastle.curHP/enemyCastle.fullHP); i++) {
				Util.drawImage(this, enemyHpBmp, screenW/2+vsBmp.getWidth()/2+i, 3,20);
			}
			// Stages 9, 19 and 29 show a boss bar when any enemy has type 24 or 25. The bar reads
			// the first element of enemyMonsters and draws over the enemy castle bar.
			if((curStage==9 || curStage==19 || curStage==29) && isBossAppear ){
				boolean isDraw = false;
				for (int p = 0; p < enemyMonsters.size(); p++) {
					if(enemyMonsters.elementAt(p).type==24 || enemyMonsters.elementAt(p).type==25){
						isDraw = true;
					}
				}
				if(isDraw){
					for (i = 0; i < castleHPBmp.getWidth()*((float)enemyMonsters.firstElement().curHP/enemyMonsters.firstElement().fullHP); i++) {
						Util.drawImage(this, enemyHpBmp, screenW/2+vsBmp.getWidth()/2+i, 3,20);
					}
				}		
			}
			
			// Each control appears once the tutorial step reaches its threshold: 8, 12, 14, 26,
			// 30, 33 and 43.
			if (Control.teach_step>=8) {
				Util.drawImage(this, btn_direct, btn_direct.getWidth()*7/4, screenH,36);
				Util.drawImage(this, btn_direct, 0, screenH,36,2);
			}
			
			if (Control.teach_step>=12) {
				Util.drawImage(this, btn_attack[bAttackButtonIndex], screenW, screenH,40);
			}
			
			if (Control.teach_step>=14) {			
				
			// Slot j sits at x j*62. Each group of three types shares a cooldown (seconds) and a
			// crystal cost. Types outside 0..25 keep the previous values for that slot.
			for (i = 0; i < Control.num_fightPet; i++) {
				int s = Control.fightMonsters.size();
				int sss = 0;
				for (int j = 0; j < s; j++,sss++) {
					int ss = sss*62;
					Util.drawImage(this, headBmp[Control.fightMonsters.elementAt(j).type], ss, screenH-62*2,6);
					switch (Control.fightMonsters.elementAt(j).type) {
					case 0:
					case 1:
					case 2:
						callCDTime[j] = 2;
						costCrystal[j] = 3;
						break;
					case 3:
					case 4:
					case 5:
						callCDTime[j] = 4;
						costCrystal[j] = 10;
						break;
					case 6:
					case 7:
					case 8:
						callCDTime[j] = 6;
						costCrystal[j] = 25;
						break;
					case 9:
					case 10:
					case 11:
						callCDTime[j] = 10;
						costCrystal[j] = 70;
						break;
					case 12:
					case 13:
					case 14:
						callCDTime[j] = 5;
						costCrystal[j] = 10;
						break;
					case 15:
					case 16:
					case 17:
						callCDTime[j] = 8;
						costCrystal[j] = 30;
						break;
					case 18:
					case 19:
					case 20:
						callCDTime[j] = 5;
						costCrystal[j] = 10;
						break;
					case 21:
					case 22:
					case 23:
						callCDTime[j] = 8;
						costCrystal[j] = 30;
						break;
					case 24:
						callCDTime[j] = 10;
						costCrystal[j] = 70;
						break;
					case 25:
						callCDTime[j] = 15;
						costCrystal[j] = 100;
						break;

					default:
						break;
					}
					Util.drawImage(this, crystalBmp, ss, screenH-62*2+35,20);
					canvas.drawText(""+costCrystal[j], ss+25, screenH-62*2+15+35, crystalPaint);
				
					
					// The cooldown overlay shrinks with the remaining share of the cooldown. For
					// example, a 4 s cooldown with 1000 ms elapsed gives tT 3000 and t 0.75, so
					// the rect is 46 px high (62*0.75 cast down). The flag clears once elapsed
					// reaches the cooldown, but that frame still draws the rect, with t at or
					// below zero.
					if (isCallUse[j]) {
						curCallTime[j] = System.currentTimeMillis();
						disCallTime[j] = curCallTime[j] - startCallTime[j];
						if (disCallTime[j]>=callCDTime[j]*1000 ) {
							isCallUse[j] = false;
						}
						// 剩余冷却时间所占比例
						int tT = (int) (callCDTime[j] *1000-disCallTime[j]);
						float t = (float)tT / (float)(callCDTime[j] *1000);
						alphaRect[j].drawAlphaRect(this, j*62, (screenH-155)+62-(int)(62*t), 62, (int)(62*t), false);
					}
		
				}
				// Empty heads fill the slots after the fight monsters, up to 5. Lock icons then
				// cover slots from num_fightPet to 5.
				for (int k = 0; k < 5-s; k++,sss++) {
					int ss = sss*62;
					Util.drawImage(this, noHeadBmp, ss, screenH-62*2,6);
				}
			}
			for (i = 0; i < 5-Control.num_fightPet; i++) {
				Util.drawImage(this, suoHeadBmp, (Control.num_fightPet+i)*62, screenH-62*2,6);
			}
			}
			
			int cx,cy;
			cy = 380;
			crystalPaint.setTextSize(20);
			if (Control.teach_step>=26) {
				Util.drawImage(this, btn_skill[1], screenW/2-btn_skill[0].getWidth()+btn_skill[0].getWidth(), screenH-btn_skill[0].getHeight()/2-btn_skill[0].getHeight()-20,36);
				if (isSkillUse[1]) {
					// All three skills share angle, so while more than one skill is active, each
					// frame subtracts every active rate from it.
					circle[1].drawAlphaCircle(canvas, (int)angle);
					if(!isGamePause){
						// A step of 13.5 clears this skill after 27 unpaused frames (360/13.5 is
						// about 26.7). A step of 3 takes 120 frames, and a step of 2 takes 180.
						angle -= 13.5;
						if (angle<=0) {
							angle = 360;
							isSkillUse[1] = false;
						}
					}
				}
				Util.drawImage(this, crystalBmp, 405, cy,20);
				// The cost uses integer division, so a reward of 100 shows 33.
				canvas.drawText(stageValues[curStage].reward/3+"", 405+20, cy+15, crystalPaint);	
			}
			if (Control.teach_step>=30) {
				Util.drawImage(this, btn_skill[2], screenW/2-btn_skill[0].getWidth()*9/4+btn_skill[0].getWidth(), screenH-btn_skill[0].getHeight()/2-btn_skill[0].getHeight()-20,36);
				if (isSkillUse[2]) {
					circle[2].drawAlphaCircle(canvas, (int)angle);
					if(!isGamePause){
						angle -= 3;
						if (angle<=0) {
							angle = 360;
							isSkillUse[2] = false;
						}
					}
				}
				
				Util.drawImage(this, crystalBmp, 335, cy,20);
				canvas.drawText((int)stageValues[curStage].reward+"", 335+20, cy+15, crystalPaint);
			}
			crystalPaint.setTextSize(20);
			if (Control.teach_step>=33) {
				Util.drawImage(this, btn_skill[0], screenW/2-btn_skill[0].getWidth()*9/4+btn_skill[0].getWidth(), screenH-btn_skill[0].getHeight()/2+10,36);
				if (isSkillUse[0]) {
					circle[0].drawAlphaCircle(canvas, (int)angle);
					if(!isGamePause){
						angle -= 2;
						if (angle<=0) {
							angle = 360;
							isSkillUse[0] = false;
						}
					}
				}
				canvas.drawText("X", 390, 450, crystalPaint);
				crystalPaint.setTextSize(35);
				canvas.drawText(""+bishaNum, 410, 450, crystalPaint);
				crystalPaint.setTextSize(20);
				/******必杀按钮处画手指*****/
				if (enemyMonsters.size()>=7) {
					fingerAS.drawFrameCycle(this, 0, Tool.countTimes, 390.0f, 485.0f);
				}
			}
			if (Control.teach_step>=43) {
				Util.drawImage(this, btn_catch[bSubdueButtonIndex], screenW-btn_attack[0].getWidth()-btn_catch[0].getWidth()-btn_skill[0].getWidth()/4, screenH,
						36);
			}
			if(Control.isTeach && !isCard){
				cy = (int) (45);
				cx = 235;
				Util.drawImage(this, shiwuBmp, cx, cy,20);
				shiwuTemp ++;
				// At 30 the counter alternates two frames of large red text with two frames of
				// small black text. Four white copies offset by one pixel form an outline behind
				// the centred text.
				if (babyMonsters.size() ==  30) {
					if (shiwuTemp%4>=2) {
						zdwP.setTextSize(30);
						zdwP.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, zdwP);
						zdwP.setColor(Color.RED);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, zdwP);
					}else{
						zdwP.setTextSize(25);
						zdwP.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, zdwP);
						zdwP.setColor(Color.BLACK);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, zdwP);
					}
				}else{
					// isShiWuShan enlarges the text for exactly one frame and is cleared after
					// drawing.
					if (isShiWuShan) {
						zdwP.setTextSize(30);
						zdwP.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, zdwP);
						zdwP.setColor(Color.BLACK);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, zdwP);
						isShiWuShan = false;
					}else{
						zdwP.setTextSize(25);
						zdwP.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, zdwP);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, zdwP);
						zdwP.setColor(Color.BLACK);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, zdwP);
					}
				}
				
			}		
		}
	}
	
	private void drawCrystal(){
		canvas.drawText(""+curCrystal, 125, 92, crystalPaint);//水晶数
		// 未暂停时每10秒增加一次水晶
		if (!isGamePause && !isCatchPause) {
			curTime1 = System.currentTimeMillis();
			if(curTime1-startTime1 >= 10000){
				if (!Control.isTeach) {
					curCrystal += 35;
				}else {
					curCrystal += stageValues[curStage].crystalNumber;
				}
				startTime1 = curTime1;
			}
		}else {
			startTime1 = System.currentTimeMillis();
		}
	}
	
	public void initWhite(){
		isWhiteStart =true;
		isWhiteOver =false;
		isWhiteAdd = true;
		whiteAlpha =0;
	}
	private void drawWhiteScreen(){
		if(isWhiteStart){
			whiteRect.drawAlphaRect(this, 0, 0, Color.WHITE, whiteAlpha);
			if(isWhiteAdd){
				// Fading in takes 7 frames: 0, 40 … 240, then 280, clamped to 255. Fading out at
				// 20 per frame ends after 13 frames, and isWhiteOver signals the end.
				whiteAlpha += 40;
				if(whiteAlpha >=255){
					whiteAlpha =255;
					isWhiteAdd = false;
				}
			}else{
				whiteAlpha -=20;
				if(whiteAlpha <=0){
					isWhiteStart = false;
					isWhiteOver = true;
				}
			}
		}
		
	}
	private void drawSnow(){
		if(isSnow){
			for (int i = 0; i < snows.size(); i++) {
				Snow snow = snows.elementAt(i);
				snow.draw();
			}
			freezePaint.setAlpha(freezeAlpha);
			// The frost overlay fades in while Shell.isFreezeVisible is false and fades out when
			// it is true. Snow stops only once alpha returns to 0.
			if(!Shell.isFreezeVisible){
				freezeAlpha +=10;
				if(freezeAlpha>=255){
					freezeAlpha =255;
				}
			}else{
				freezeAlpha -=10;
				if(freezeAlpha<=0){
					freezeAlpha =0;
					isSnow = false;
				}
			}
			snowKuangAS.drawFrame(this, 0, 0, screenW/2, screenH/2, (byte)0, freezePaint);
		}
	}
	
	private void drawCatchEnoughPrompt(){
		if(isCatchEnough){
			// Both prompts advance the shared catchNoTemp. Each one shows for nine frames,
			// clearing when the counter passes 8.
			catchNoTemp ++;
			canvas.drawText("您的背包已满，无法进行捕捉", screenW*4/16-25, screenH/2, textPaint);
			if(catchNoTemp>8){
				catchNoTemp = 0;
				isCatchEnough = false;
			}
		}
	}
	
	private void drawCatchNoPrompt(){
		if(isCatchNo){
			catchNoTemp ++;
			// One message is drawn black and shifted. textPaint keeps whichever colour was set
			// last.
			if(txt.equals("功能暂未开启！")){
				textPaint.setColor(Color.BLACK);
				canvas.drawText(txt, screenW*5/16 + 25, screenH/2-30, textPaint);
			}else{
				textPaint.setColor(Color.WHITE);
				canvas.drawText(txt, screenW*4/16, screenH/2, textPaint);
			}
			if(catchNoTemp>8){
				catchNoTemp = 0;
				isCatchNo = false;
			}
		}
	}
	
	private void drawCatchSuccess1(){
		if(isCatchSuccess1){
			Util.drawImage(this, headBmp[bCatchType], catchSuccessX, catchSuccessY,33);
			// The icon moves left and wraps to x 170 at 100 or below. It moves down by Vy and ends
			// only once y reaches 360.
			catchSuccessX -= catchSuccessVx;
			if(catchSuccessX<=100){
				catchSuccessX = 170;
			}
			catchSuccessY += catchSuccessVy;
			if(catchSuccessY>=360){
				catchSuccessY = 360;
				isCatchSuccess1 = false;
			}
		}
	}
}
