package com.belrelor.client;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.common.Tool;
import java.util.Vector;

public class GameView extends MyView{
	
	Bitmap noBmp;
	Bitmap yesBmp;
	
	public float sensorX;
	
	// 捕捉
	public static GameView instance;
	Bitmap catchTimeBmp;
	Bitmap catchTimeKuangBmp;
	Bitmap catchTimeTiaoBmp;
	Bitmap ballTeachBmp;
	Bitmap[][] ballBmp;
	int ballID;
	Matrix ballMrx;
	int ballW;
	int ballH;
	int ballPV;
	int ballA;
	int ballCV;
	int ballDegree;
	Bitmap[][] runBackBmps;
	
	AlphaRect catchRect;
	ActionSet catchAS;
	ActionSet catchSignAS; // 捕捉光圈动作
	ActionSet fingerAS; // 手指圆圈
	ActionSet xialaKuangAS; // 下拉框动作
	public ActionData catchMonsterAction;
	public FrameData catchMonsterFrame;	
	
	Bitmap[] btn_skill;
	Bitmap[] btn_attack;
	Bitmap[] btn_catch;
	byte bSubdueButtonIndex;
	
	int iFingerCount;
	
	byte bCatchID;
	Monster catchingMonster;
	Vector<Monster> catchingMonsters;
	
	int iCatchCount;
	int CATCH_TIME1;
	int xialaActIndex;
	int xialaFrameIndex;
	int catchAct; // 0为投球 1为命中 2为未命中 3、4为平衡阶段
	int catchFrame;
	int catchX;
	int catchY;
	public static boolean isCatchPause = false;
	int catchX1;
	int catchY1;
	boolean isBallThrow;
	boolean isBallRun;
	boolean isCatchSuccess;
	boolean isCatchFail;
	boolean isCatching;
	Role role;
	
	ActionSet magicCircleAS;
	int magicCircleFrame;
	
	/**
	 * 捕捉成功界面
	 */
	private void drawCatchSuccess(){
		if (!isCatchSuccess) return;
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW/2, screenH/2, (byte)0, null);
			// The drop-down frame counts up and then holds at 5, and the result text is drawn once
			// it holds.
			xialaFrameIndex++;
			if(xialaFrameIndex>=5){
				xialaFrameIndex = 5;
			}
			
			if (xialaFrameIndex==5) {
				int sx = 280;
				int sy = 250;
				Paint p = new Paint();
				p.setTextSize(30);
				p.setColor(Color.RED);
				
				canvas.drawText("恭喜你成功捕获到", sx, sy, p);
				p.setColor(Color.BLACK);
				String typeText = "";
				// Throws if bCatchID is outside catchingMonsters. Types outside 0..25 print an
				// empty name.
				switch (catchingMonsters.elementAt(bCatchID).type) {
				case 0:
					typeText = "波利";
					break;
				case 1:
					typeText = "蒙面波利";
					break;
				case 2:
					typeText = "波利剑客";
					break;
				case 3:
					typeText = "树精";
					break;
				case 4:
					typeText = "树精王";
					break;
				case 5:
					typeText = "树精长老";
					break;
				case 6:
					typeText = "小野猫";
					break;
				case 7:
					typeText = "野猫";
					break;
				case 8:
					typeText = "野猫海盗";
					break;
				case 9:
					typeText = "巨人";
					break;
				case 10:
					typeText = "狂巨人";
					break;
				case 11:
					typeText = "巨人武士";
					break;
				case 12:
					typeText = "幼蝙蝠";
					break;
				case 13:
					typeText = "血蝙蝠";
					break;
				case 14:
					typeText = "嗜血猎魔";
					break;
				case 15:
					typeText = "野雕";
					break;
				case 16:
					typeText = "猎雕";
					break;
				case 17:
					typeText = "雕王";
					break;
				case 18:
					typeText = "白骨弓手";
					break;
				case 19:
					typeText = "流浪弓手";
					break;
				case 20:
					typeText = "黄泉弓手";
					break;
				case 21:
					typeText = "黑教徒";
					break;
				case 22:
					typeText = "暗黑法师";
					break;
				case 23:
					typeText = "烈焰王";
					break;
				case 24:
					typeText = "异世魔王";
					break;
				case 25:
					typeText = "喷火龙";
					break;
				}
				canvas.drawText(typeText, sx, sy+40, p);
			}
		}
	
	/**
	 * 捕捉失败界面
	 */
	private void drawCatchFail(){
		if (!isCatchFail) return;
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW/2, screenH/2, (byte)0, null);
			xialaFrameIndex++;
			if(xialaFrameIndex>=5){
				xialaFrameIndex = 5;
				int sx = 235;
				int sy = 250;
				Paint p = new Paint();
				p.setTextSize(23);
				p.setColor(Color.BLACK);
				
				canvas.drawText("很遗憾捕获失败，不过不必担心，", sx, sy, p);
				canvas.drawText("再强悍的怪物也逃脱不了您的手，", sx, sy+40, p);
				canvas.drawText("心是否继续捕捉？", sx, sy+80, p);
			}
			
			// State resets only when xialaActIndex is 5 and the frame has reached 5.
			if (xialaActIndex==5&&xialaFrameIndex==5) {
				isCatchFail = false;
				xialaFrameIndex = 0;
				isCatchPause = false;
				catchFrame = 0;
				catchAct = 0;
				iCatchCount1 = 0;
				iCatchTime = 0;
				iCatchCount = 0;
				isBallThrow = false;
				isBallRun = false;
				role.setSkill((byte)-1, (byte)0);
			}
	}
	
	boolean isRunAway;
	int runStartX;
	int runStartY;
	/**
	 * 逃跑提示框
	 */
	private void drawRun(){
		if (!isRunAway) return;
			Util.drawImage(this, runBackBmps[0][0], runStartX, runStartY, 20);
			for (int i = 0; i < 18; i++) {
				Util.drawImage(this, runBackBmps[0][1], runStartX+runBackBmps[0][1].getWidth()*(i+1), runStartY, 20);
			}
			Util.drawImage(this, runBackBmps[0][2], runStartX+runBackBmps[0][1].getWidth()*19, runStartY, 20);
			for (int i = 0; i < 5; i++) {
				Util.drawImage(this, runBackBmps[1][0], runStartX, runStartY+runBackBmps[0][1].getHeight()*(i+1), 20);
			}
			Util.drawImage(this, runBackBmps[2][0], runStartX, runStartY+runBackBmps[0][1].getHeight()*6, 20);
			
			for (int i = 0; i < 5; i++) {
				for (int j = 0; j < 18; j++) {
					Util.drawImage(this, runBackBmps[1][1], runStartX+runBackBmps[0][1].getWidth()*(j+1), runStartY+runBackBmps[0][1].getHeight()*(i+1), 20);
				}
			}
			for (int i = 0; i < 18; i++) {
				Util.drawImage(this, runBackBmps[2][1], runStartX+runBackBmps[0][1].getWidth()*(i+1), runStartY+runBackBmps[0][1].getHeight()*6, 20);
			}
			for (int i = 0; i < 5; i++) {
				Util.drawImage(this, runBackBmps[1][2], runStartX+runBackBmps[0][1].getWidth()*19, runStartY+runBackBmps[0][1].getHeight()*(i+1), 20);
			}
			Util.drawImage(this, runBackBmps[2][2], runStartX+runBackBmps[0][1].getWidth()*19, runStartY+runBackBmps[0][1].getHeight()*6, 20);
			Util.drawImage(this, noBmp, runStartX+runBackBmps[0][1].getWidth()*19,
					runStartY+runBackBmps[0][1].getHeight()*6, 40);
			Util.drawImage(this, yesBmp, runStartX+runBackBmps[0][1].getWidth()*19-noBmp.getWidth()-runBackBmps[2][2].getWidth(),
					runStartY+runBackBmps[0][1].getHeight()*6, 40);
			
			// Each line is drawn first with textPaint1 shifted 2 px up and left, then with
			// textPaint on top, giving an offset copy beneath.
			canvas.drawText("很遗憾捕获失败，不过不必担心，再强悍的", runStartX+runBackBmps[0][1].getWidth()-2,
					runStartY+runBackBmps[0][1].getHeight()*2-15-2, textPaint1);
			canvas.drawText("怪物也逃脱不了您的手心，是否继续捕捉？", runStartX+runBackBmps[0][1].getWidth()-2,
					runStartY+runBackBmps[0][1].getHeight()*3+15-2, textPaint1);
			
			canvas.drawText("很遗憾捕获失败，不过不必担心，再强悍的", runStartX+runBackBmps[0][1].getWidth(),
					runStartY+runBackBmps[0][1].getHeight()*2-15, textPaint);
			canvas.drawText("怪物也逃脱不了您的手心，是否继续捕捉？", runStartX+runBackBmps[0][1].getWidth(),
					runStartY+runBackBmps[0][1].getHeight()*3+15, textPaint);
		}
	
	int iCatchCount1;
	int iCatchTime;
	
	int CATCH_TIME;
	/**
	 * 捕捉过程：投球、命中判定及倾斜手机控制精灵球
	 */
	private void drawCatching(){
		if(!isCatching) return;
			int magicSizeAct = 0;
			int magicSize = 360;
			int shiftRange = 0;
			int shiftV = 0;
			
			// The circle size and drift are only set in teach mode. Otherwise, and for any type
			// outside 0..25, the circle keeps size 360 and does not move.
			if(Control.isTeach){
				switch (catchingMonster.type) {
				case 0:case 1:case 2:
					magicSizeAct = 0;
					magicSize = 360;
					shiftRange = 0;
					shiftV = 0;
					break;
				case 3:case 4:case 5:
					magicSizeAct = 1;
					magicSize = 288;
					shiftRange = 0;
					shiftV = 0;
					break;
				case 6:case 7:case 8:
					magicSizeAct = 1;
					magicSize = 288;
					shiftRange = 100;
					shiftV = 3;
					break;
				case 9:case 10:case 11:
					magicSizeAct = 2;
					magicSize = 180;
					shiftRange = 250;
					shiftV = 6;
					break;
				case 12:case 13:case 14:
					magicSizeAct = 1;
					magicSize = 288;
					shiftRange = 100;
					shiftV = 3;
					break;
				case 15:case 16:case 17:
					magicSizeAct = 2;
					magicSize = 180;
					shiftRange = 250;
					shiftV = 6;
					break;
				case 18:case 19:case 20:
					magicSizeAct = 1;
					magicSize = 288;
					shiftRange = 100;
					shiftV = 3;
					break;
				case 21:case 22:case 23:
					magicSizeAct = 2;
					magicSize = 180;
					shiftRange = 250;
					shiftV = 6;
					break;
				case 24:
					magicSizeAct = 3;
					magicSize = 144;
					shiftRange = 250;
					shiftV = 6;
					break;
				case 25:
					magicSizeAct = 4;
					magicSize = 108;
					shiftRange = 250;
					shiftV = 6;
				}
			}				

			catchRect.drawAlphaRect(this, 0, 0);
			if(!isBallRun){
				Util.drawImage(this, btn_catch[bSubdueButtonIndex], screenW-btn_attack[0].getWidth()-btn_catch[0].getWidth()- btn_skill[0].getWidth()/4, screenH, 36);
				catchingMonster.draw();
				catchSignAS.drawFrameCycle(this, 0, iFingerCount, screenW/2, screenH/2);
				iFingerCount++;
				Util.drawString(this, "只有怪物处在准星内的时候才能将他捉住", screenW/2-50, screenH/4+30, 3);
				if(isFingerShow) fingerAS.drawFrameCycle(this, 0, iFingerCount, 570.0F, 485.0F);
			}else{
				if(catchAct==3||catchAct==4){
					iCatchCount++;
					if(Control.isTeach){
						CATCH_TIME1 = CATCH_TIME;
					}else{
						CATCH_TIME1 = 9000;
					}
					// Failure comes after CATCH_TIME1/2 frames in the balance phase. Outside teach
					// mode that is 9000/2 = 4500 frames.
					if (iCatchCount >= CATCH_TIME1/2) {
						iCatchCount = 0;
						iCatchTime = 0;
						isCatching = false;
						isCatchFail = true;
						xialaActIndex = 4;
						xialaFrameIndex = 0;
					}else{
						// One time unit passes every 15 frames, and the teach countdown shows 10
						// minus that count.
						if(iCatchCount%15==0) iCatchTime++;
					}
					Util.drawImage(this, catchTimeKuangBmp, screenW/2, 20.0F, 17);
					// The bar width is the bitmap width scaled by iCatchCount1/CATCH_TIME with
					// integer math, so CATCH_TIME must be nonzero. For example, a 300 px bar with
					// 450 of 900 draws 150 px.
					Util.drawRegion(this, catchTimeTiaoBmp, 0, 0, catchTimeTiaoBmp.getWidth()*iCatchCount1/CATCH_TIME,catchTimeTiaoBmp.getHeight(), 0, 300, 69, 20);
					if(Control.isTeach){
						Util.drawNumPic(this, catchTimeBmp, 10-iCatchTime, screenW-150, 70, true, (byte)10);
					}
					
					// The ball counts as inside only while within magicSize/2 of the circle
					// centre. Each frame inside adds 10, or 4 in teach mode, and success comes
					// once the total reaches CATCH_TIME.
					if (catchX>=catchX1-magicSize/2 && catchX<=catchX1+magicSize/2) {
						if(!Control.isTeach) iCatchCount1+= 10;
						else iCatchCount1+=4;
						if (iCatchCount1 >= CATCH_TIME) {
							isCatchSuccess = true;
							isCatching = false;
							catchFrame = 0;
							catchAct = 0;
							iCatchCount1 = 0;
							iCatchTime = 0;
							iCatchCount = 0;
							xialaActIndex = 2;
							xialaFrameIndex = 0;
						}
					}
					
					ballTeachCount++;
					// ballTeachCount runs 0..10, and the hint image switches drawing form around
					// the middle of that cycle.
					if(ballTeachCount>10) ballTeachCount = 0;
					if(ballTeachCount>5){
						Util.drawImage(this, ballTeachBmp, screenW/2, screenH, 33);
					}else{
						Util.drawImage(this, ballTeachBmp, screenW/2, screenH, 33, 2);
					}
					magicCircleAS.drawFrameCycle(this, magicSizeAct, magicCircleFrame, catchX1, catchY1);
					// The circle swings between screenW/2-shiftRange and screenW/2+shiftRange at
					// shiftV px per frame. With shiftV 0 it stays still.
					if(isRollLeft){
						catchX1 -= shiftV;
						if(catchX1<=screenW/2-shiftRange){
							isRollLeft = false;
						}
					}else{
						catchX1 += shiftV;
						if(catchX1>=screenW/2+shiftRange){
							isRollLeft = true;
						}
					}
					magicCircleFrame++;
					if(magicCircleFrame>=11){
						magicCircleFrame=0;
					}
					// Tilt drives the ball: acceleration is sensorX*2 truncated to int, and it
					// adds to the velocity every frame. For example, sensorX 1.7 gives 3, so a
					// velocity of 20 becomes 23 and the ball moves 23 px.
					ballA = (int) (sensorX*2);
					ballPV = ballCV;
					ballCV = ballPV + ballA;
					catchX += ballCV;
					// Hitting either screen edge pins the ball there and zeroes its motion, so it
					// does not bounce back.
					if(catchX>=screenW){
						catchX = screenW;
						ballCV = 0;
						ballPV = 0;
						ballA = 0;
					}else if(catchX<=0){
						catchX = 0;
						ballCV = 0;
						ballPV = 0;
						ballA = 0;
					}
					ballMrx.setRotate(ballDegree, ballW, ballH);
					ballMrx.postTranslate(catchX-ballW, catchY-ballH);
					canvas.drawBitmap(ballBmp[0][ballID], ballMrx, null);
					ballDegree = ballDegree + ballCV;
					// Wraps the rotation back so the angle stays within about -360..360 as it
					// keeps growing.
					if(ballDegree<-360){
						ballDegree += 360;
					}else if(ballDegree>360){
						ballDegree -= 360;
					}
					ballID++;
					// Cycles through four ball frames, so ballBmp[0] needs at least four bitmaps.
					if(ballID>=4) ballID = 0;
					Util.drawString(this, "左右倾斜手机使精灵球停在魔法阵内", screenW/2-50, screenH/4+30, 3);
					Util.drawString(this, "在规定时间内能量槽长满则捕捉成功", screenW/2-50, screenH/4+60, 3);
				}
			}
			if(isBallThrow){
				// Phase 3 draws no catch action of its own, but its frames still advance.
				if(catchAct!=3) catchAS.drawFrame(this, catchAct, catchFrame, catchX, catchY, (byte)0, null);
				catchFrame++;
				// catchFrame must be wrapped to 0 here, before getCatchMonsterCurData, or
				// frameID[catchFrame] would index past the action's frames.
				if(catchFrame>=catchMonsterAction.frameNum){
					if(catchAct==0){
						if(isHitCatchMonster(catchingMonster)){
							catchAct = 1;
							isBallRun = true;
						}else{
							catchAct = 2;
						}
					}else if(catchAct==1){
						catchAct = 3;
						magicCircleFrame = 0;
						// The ball starts 60 px right of the circle centre, which is set to
						// screenW/2, with a random starting velocity of -20 or +20.
						catchX = catchX1 = screenW/2+60;
						catchX1 -= 60;
						catchY = catchY1 = instance.screenH*7/12;
						int r = Tool.getNextRnd(2);
						if(r==0){
							ballCV = -20;
						}else{
							ballCV = 20;
						}
						ballID = 0;
						ballMrx = new Matrix();
						ballW = 35;
						ballH = 35;
						ballDegree = 0;
						iCatchTime = 0;
						iCatchCount = 0;
					}else if(catchAct==2){
						isCatching = false;
						isCatchPause = false;
						isBallThrow = false;
						
						// A miss normally ends the catch, but at teach step 44 catching stays on
						// and paused.
						if(Control.teach_step==44){
							isCatching = true;
							isCatchPause = true;
						}
					}else if(catchAct==3){
						
					}
					catchFrame = 0;
				}
				getCatchMonsterCurData();
			}
		}
	
	/**
	 * 得到捕捉动作数据
	 */
	public void getCatchMonsterCurData(){
		// Needs catchAct and catchFrame to be valid indices into the current catch action.
		catchMonsterAction = catchAS.actionDatas[catchAct];
		catchMonsterFrame = catchAS.frameDatas[catchMonsterAction.frameID[catchFrame]];
	}


	/**
	 * Tests each attack rect of the current catch frame against each body rect of the target.
	 * Returns false when the target has no frame or either rect list is null.
	 */
	private boolean isHitCatchMonster(Monster target){
        if(target.curFrame == null)
        {
        	return false;
        }
        if(catchMonsterFrame.atkRect == null){
        	System.out.println("catchMonsterFrame--->"+catchFrame);
        }	
        if(catchMonsterFrame.atkRect == null || target.curFrame.bodyRect == null)
        {
        	return false;
        }
        for(int i = 0; i < catchMonsterFrame.atkRect.length; i++)
        {
            float rect1X = catchMonsterFrame.atkRect[i].getX();
            for(int j = 0; j < target.curFrame.bodyRect.length; j++)
            {
                float rect2X = 0;
                // When the target faces right, its body rect is mirrored about iFootWidth. For
                // example, x 10, width 30 and foot width 50 give -10-30+50 = 10.
                if(!target.isFaceToTheRight)
                	rect2X = target.curFrame.bodyRect[j].getX();
                else
                	rect2X = -target.curFrame.bodyRect[j].getX() - target.curFrame.bodyRect[j].getWidth() + target.iFootWidth;

                System.out.println("Ax1--->"+(catchX+rect1X));
                System.out.println("Ax2--->"+(catchX+rect1X+catchMonsterFrame.atkRect[i].getWidth()));
                System.out.println("Bx1--->"+(target.catchX+rect2X));
                System.out.println("Bx2--->"+(target.catchX+rect2X+target.curFrame.bodyRect[j].getWidth()));

                // Uses the target's catchX/catchY as its origin, not its usual position.
                if(Tool.isRectIntersected(catchX+rect1X, catchY+catchMonsterFrame.atkRect[i].getY(), catchMonsterFrame.atkRect[i].getWidth(), catchMonsterFrame.atkRect[i].getHeight(), target.catchX+rect2X, target.catchY+target.curFrame.bodyRect[j].getY(), target.curFrame.bodyRect[j].getWidth(), target.curFrame.bodyRect[j].getHeight())) return true;
            }

        }

        return false;
    }
	
	boolean isRollLeft;
	boolean isFingerShow;
	
	int ballTeachCount;
}
