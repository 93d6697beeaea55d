package com.belrelor.client;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import com.sylaza.common.Tool;
import java.util.Vector;

public class GameView extends MyView
{
	static boolean isCard = false;
	public static boolean isCatchPause = false;
	static int[] iShake;
	AlphaRect[] alphaRect;
	long attackTime;
	byte bAttackButtonIndex;
	Bitmap[] backBmp;
	int[] callCDTime;
	Bitmap[][] catchBackBmps;
	AlphaRect catchRect;
	int catchStartX;
	Vector<Monster> catchingMonsters;
	int[] costCrystal;
	Bitmap crystalBmp;
	long[] curCallTime;
	long[] disCallTime;
	Castle enemyCastle;
	Vector<Monster> enemyMonsters;
	Bitmap[] headBmp;
	Boolean[] isCallUse;
	boolean isCardRoleDie;
	boolean isCatch;
	Boolean[] isSkillUse;
	Castle myCastle;
	Bitmap returnBmp;
	Role role;
	long[] startCallTime;
	int teachDead;
	byte teachDeadType;
	Paint teachPaint;
	int wuDiCount;
	int wuDiTime;
	int teachColor;
	boolean isRunAway;

	int catchStartY;
	Vector<Monster> babyMonsters;
	int iBossTeach;
	int mapCurX;
	boolean isBossTeach;
	
	boolean isGetX;
	Paint crystalPaint;
	static int ii=0; 
	static int bishaNum;
	static int curCrystal = 0;	
	
	private void drawCatch(){
		if(isCatch){
			Util.drawImage(this, catchBackBmps[0][0], catchStartX, catchStartY, 20);
			for(int i=0 ; i<4 ; i++){
				Util.drawImage(this, catchBackBmps[1][0], catchStartX, catchStartY+catchBackBmps[1][0].getHeight()*(i+1), 20);
			}
			Util.drawImage(this, catchBackBmps[2][0], catchStartX, catchStartY+catchBackBmps[1][0].getHeight()*5, 20);
			
			// Each catchable monster takes three middle tiles, framed by one edge column on each
			// side; with 2 monsters the right edge sits at column 7 and the return button at
			// column 8.
			for(int i=0 ; i<3*catchingMonsters.size() ; i++){
				Util.drawImage(this, catchBackBmps[0][1], catchStartX+catchBackBmps[0][0].getWidth()*(i+1), catchStartY, 20);
			}
			for(int i=0 ; i<4 ; i++){
				for(int j=0 ; j<3*catchingMonsters.size() ; j++){
					Util.drawImage(this, catchBackBmps[1][1], catchStartX+catchBackBmps[0][0].getWidth()*(j+1), catchStartY+catchBackBmps[1][0].getHeight()*(i+1), 20);
				}
			}
			Util.drawImage(this, catchBackBmps[0][2], catchStartX+catchBackBmps[0][0].getWidth()*(3*catchingMonsters.size()+1), catchStartY, 20);
			for(int i=0 ; i<4 ; i++){
				Util.drawImage(this, catchBackBmps[1][2], catchStartX+catchBackBmps[0][0].getWidth()*(3*catchingMonsters.size()+1), catchStartY+catchBackBmps[1][0].getHeight()*(i+1), 20);
			}
			
			for(int i=0 ; i<3*catchingMonsters.size() ; i++){
				Util.drawImage(this, catchBackBmps[2][1], catchStartX+catchBackBmps[0][0].getWidth()*(i+1), catchStartY+catchBackBmps[1][0].getHeight()*5, 20);
			}
			Util.drawImage(this, catchBackBmps[2][2], catchStartX+catchBackBmps[0][0].getWidth()*(3*catchingMonsters.size()+1), catchStartY+catchBackBmps[1][0].getHeight()*5, 20);
			
			Util.drawImage(this, returnBmp, catchStartX+catchBackBmps[0][0].getWidth()*(3*catchingMonsters.size()+2), catchStartY, 3);
			
			// crystal cost shown for each catchable monster type
			int[] ii = new int[catchingMonsters.size()];
			for(int i=0 ; i<catchingMonsters.size() ; i++){
				Util.drawImage(this, headBmp[catchingMonsters.elementAt(i).type], catchStartX+catchBackBmps[0][0].getWidth()+catchBackBmps[0][0].getWidth()*3*i
						, screenH/2-catchBackBmps[0][0].getHeight()*3/2, 6);
				Util.drawImage(this, crystalBmp, catchStartX+catchBackBmps[0][0].getWidth()+catchBackBmps[0][0].getWidth()*3*i
						, screenH/2-catchBackBmps[0][0].getHeight()*3/2+62-20, 20);		
				switch(catchingMonsters.elementAt(i).type){
				case 0:
				case 1:
				case 2: ii[i] = 5; break;
				case 3:
				case 4:
				case 5: ii[i] = 20; break;
				case 6:
				case 7:
				case 8: ii[i] = 50; break;
				case 9:
				case 10:
				case 11: ii[i] = 150; break;
				case 12:
				case 13:
				case 14: ii[i] = 30; break;
				case 15:
				case 16:
				case 17: ii[i] = 100; break;
				case 18:
				case 19:
				case 20: ii[i] = 30; break;
				case 21:
				case 22:
				case 23: ii[i] = 100; break;
				case 24: ii[i] = 150; break;
				case 25: ii[i] = 200; break;
				}
				canvas.drawText(ii[i]+"", catchStartX+catchBackBmps[0][0].getWidth()+catchBackBmps[0][0].getWidth()*3*i+25
				, screenH/2-catchBackBmps[0][0].getHeight()*3/2+62, crystalPaint);		
			}
			Paint p = new Paint();
			p.setTextSize(30);
			p.setColor(Color.WHITE);
			canvas.drawText("请选择要捕捉的宠物", 270, 90, p);
		}
	}
	static int curStage = 0;
	private void drawBackSceneUI(){
		if(Role.isShake)
		{
			// While shaking, ii steps through iShake one entry per frame and wraps; otherwise it
			// rests at entry 0.
			ii++;
			if(ii>=iShake.length)
				ii = 0;
		}else{
			ii = 0;
		}
		Util.drawImage(this, backBmp[3], screenW/2 ,iShake[ii] , 17);
		if(curStage<=9){
			Util.drawImage(this, backBmp[2], screenW/2+mapX ,iShake[ii] , 17);
			Util.drawImage(this, backBmp[2], screenW    +mapX ,iShake[ii] , 20);
		}
		// Enough tiles to cover two screen widths plus one spare, since mapX can scroll as far as
		// -screenW; screenW 800 with 256 px tiles gives 1600/256+1 = 7 tiles.
		for(int i=0;i<screenW*2/backBmp[0].getWidth()+1;i++)
		{			
			if(curStage<=9){
				Util.drawImage(this, backBmp[0], backBmp[0].getWidth()*i   +mapX,screenH - backBmp[1].getHeight()+35+iShake[ii], 36);
			}else{
				Util.drawImage(this, backBmp[0], backBmp[0].getWidth()*i   +mapX, 0,
						20);
			}
		}
	}
	
	public boolean isGamePause;
	@Override
	public void cycle() 
	{
		// Shake is cleared so a paused game does not keep shaking; nothing else advances while
		// paused.
		if(isCatchPause||isGamePause){
			Role.isShake = false;
			return;
		}
		// The pause takes effect from the next cycle; the rest of this cycle still runs.
		if(isGameWin||isGameLose||isCardRoleDie){
			isGamePause = true;
		}
		long t = System.currentTimeMillis();
		// The attack state lasts 250 ms from attackTime, which keeps being renewed while
		// bAttackButtonIndex is 0.
		if(t-attackTime>250){
			isRoleAttack =false;
		}
		if(bAttackButtonIndex==0){
			attackTime=System.currentTimeMillis();
		}
		
		cycleTeach();
		cycleBossTeach();
		
		if(role!=null)
			role.cycle();
		
		if(isWuDi){
			wuDiCount++;
			// wuDiTime goes up once every 15 cycles, so invincibility ends after 10 of those, 150
			// cycles.
			if((wuDiCount%15)==0){
				wuDiTime++;
			}
			if(wuDiTime>=10){
				wuDiTime = 0;
				isWuDi = false;
			}
		}
		
		cycleMonster();
		// Castles are not updated in card mode.
		if(!isCard){
			enemyCastle.cycle();
			myCastle.cycle();
		}
		cycleCard();
		cycleSnow();
		cycleShell();
		// Monster and card refreshing runs only when Control.isTeach is true, while cycleTeach
		// runs its script only when it is false.
		if(Control.isTeach){
			cycleRefreshMonster();
			cycleRefreshCard();
		}
	}

	
	public int mapX;
	
	private void cycleBossTeach() {
		if(isBossTeach){
			if(iBossTeach==1){
				// mapCurX is taken once, on the first pan cycle, so isGetX must be true when the
				// boss pan starts.
				if(isGetX){
					mapCurX=mapX;
					isGetX =false;
				}
				System.out.println("mapCurX--->"+mapCurX);
				// Role and map move together by 15 px per cycle; panning from 0 to -800 takes 54
				// cycles.
				role.drawX-=15;
				mapX-=15;
				if(mapX<=-screenW){
					mapX=-screenW;
					iBossTeach++;
				}
			}else if(iBossTeach==2){
				role.drawX+=15;
				mapX+=15;
				if(mapX>=mapCurX){
					mapX=mapCurX;
					iBossTeach++;
				}
			}else if(iBossTeach==3){
				isBossTeach =false;
			}
			System.out.println("iBossTeach--->"+iBossTeach);
		}
	}
	
	
	private void cycleTeach() {
		// Each branch below handles one value of Control.teach_step; step 76 sets isTeach to true,
		// which ends this script.
		if(Control.isTeach){
			return;
		}else{
			if(Control.teach_step==5){
				role.drawX-=15;
				mapX-=15;
				if(mapX<=-screenW){
					mapX=-screenW;
				Control.teach_step++;
				}
			}else if(Control.teach_step==7){
				role.drawX+=15;
				mapX+=15;
				if(mapX>=0){
					mapX=0;
				Control.teach_step++;
				}
			}else if(Control.teach_step==8){
				if(role.posX>=screenW/2){
					Control.teach_step = 9;
					refreshMonster((byte)0, (byte)0, true);
					role.setSkill((byte)-1, (byte)0);
				}
			}else if(Control.teach_step==14){
				Role.isShake=false;
				// All per-monster arrays are rebuilt with the list so their lengths always match
				// Control.fightMonsters.size().
				if(Control.fightMonsters.isEmpty()){
					Control.fightMonsters.add(new FighterMonster((byte)9,0,true));
					isCallUse = new Boolean[Control.fightMonsters.size()];
			    	for(int i=0 ; i<Control.fightMonsters.size() ; i++){
			    		isCallUse[i] = false;
			    	}
			    	alphaRect = new AlphaRect[Control.fightMonsters.size()];
			    	for(int i=0 ; i<Control.fightMonsters.size() ; i++){
			    		alphaRect[i] = new AlphaRect(62, 62, 150);
			    	}
			    	startCallTime = new long[Control.fightMonsters.size()];
			    	curCallTime = new long[Control.fightMonsters.size()];
			    	callCDTime = new int[Control.fightMonsters.size()];
			    	disCallTime = new long[Control.fightMonsters.size()];
			    	costCrystal = new int[Control.fightMonsters.size()];
				}
			}
			else if(Control.teach_step==18){
				// teach_temp guards this branch so the two monsters are added only once while the
				// step stays at 18.
				if(Control.teach_temp==0){
					Control.teach_temp++;
					Control.fightMonsters.add(new AirMonster((byte)15,0, false));
					Control.fightMonsters.add(new RemoteMonster((byte)21,0, false));
					isCallUse = new Boolean[Control.fightMonsters.size()];
			    	for(int i=0 ; i<Control.fightMonsters.size() ; i++){
			    		isCallUse[i] = false;
			    	}
			    	alphaRect = new AlphaRect[Control.fightMonsters.size()];
			    	for(int i=0 ; i<Control.fightMonsters.size() ; i++){
			    		alphaRect[i] = new AlphaRect(62, 62, 150);
			    	}
			    	startCallTime = new long[Control.fightMonsters.size()];
			    	curCallTime = new long[Control.fightMonsters.size()];
			    	disCallTime = new long[Control.fightMonsters.size()];
			    	callCDTime = new int[Control.fightMonsters.size()];
			    	costCrystal = new int[Control.fightMonsters.size()];
				}
			}
			else if(Control.teach_step==20){
				if(mapX<=-screenW){
					mapX=-screenW;
					role.setSkill((byte)-1, (byte)0);
					Control.teach_step++;
				}else{
					role.setSkill((byte)6, (byte)0);
				}
			}else if(Control.teach_step==28){
				 if(enemyMonsters.size()<4 &&!isSkillUse[2]&&!isSkillUse[0]){
					 refreshMonster((byte)6, (byte)0, true);
				}
			}else if(Control.teach_step==31){
					
					 // Keeps fewer than 5 enemies on the field until 31 kills are counted and no
					 // skill is in use.
					 if(enemyMonsters.size()<5 &&!isSkillUse[2]&&!isSkillUse[0]){
						 refreshMonster((byte)teachDeadType, (byte)0, true);
					}
					 if((teachDead >=31)&&!isSkillUse[2]&&!isSkillUse[1]){
						 role.setSkill((byte)-1, (byte)0);
						 Control.teach_step++;
						 characterNumber=0;
						 refreshMonster((byte)6, (byte)0, true);
							refreshMonster((byte)6, (byte)0, true);
							refreshMonster((byte)6, (byte)0, true);
							refreshMonster((byte)6, (byte)0, true);
							refreshMonster((byte)9, (byte)0, true);
							refreshMonster((byte)9, (byte)0, true);
							refreshMonster((byte)9, (byte)0, true);
					}
			}else if(Control.teach_step==34){
				if(teachDead>=40&&!isSkillUse[0]){
					Control.teach_step++;
					Role.isShake=true;
					refreshMonster((byte)24, (byte)0, true);
				}
			}else if(Control.teach_step==35){
				role.drawX-=15;
				mapX-=15;
				if(mapX<=-screenW){
					mapX=-screenW;
					characterNumber=0;
					Control.teach_step++;
					Role.isShake=false;
				}
			}
			
			else if(Control.teach_step==38){
				role.drawX+=15;
				mapX+=15;
				if(role.drawX>=role.birthX-150){
					role.drawX=role.birthX-150;
					Control.teach_step++;
					characterNumber=0;
				}
			}			
			else if(Control.teach_step==41){
				// Requires at least one enemy; elementAt(0) throws on an empty vector.
				if(enemyMonsters.elementAt(0).curHP<100000&&!isSkillUse[0]&&!isSkillUse[1]&&!isSkillUse[2]){
					Control.teach_step++;
					characterNumber=0;
				}
			}
			else if(Control.teach_step==45){
				Control.teach_step++;
				Control.teach_stage++;
				changeView(0);
			}else if(Control.teach_step==51){
				for(int i=0;i<enemyMonsters.size();i++){
					((Monster)enemyMonsters.elementAt(i)).curHP=0;
					((Monster)enemyMonsters.elementAt(i)).isDead=true;
				}
			}else if(Control.teach_step==49){
				
				if(enemyMonsters.size()<3 &&!isSkillUse[2]&&!isSkillUse[0]){
					refreshMonster((byte)teachDeadType, (byte)10, true);
				}
				if((teachDead >=15)&&!isSkillUse[2]&&!isSkillUse[1]&&!isSkillUse[0]){
					 role.setSkill((byte)-1, (byte)0);
					Control.teach_step++;
					characterNumber=0;
				}
			}else if(Control.teach_step==53){
				Control.teach_step++;
				
			}else if(Control.teach_step==54){
				 if(role.drawX>=screenW+50){
					 Control.teach_step=55;
					 for(int i=0;i<babyMonsters.size();i++){
						 babyMonsters.elementAt(i).setVisible(false);
					 }
				 }else{
					 role.setSkill((byte)6, (byte)0);
				 }
			}else if(Control.teach_step==55){
				Control.teach_temp++;
				// initWhite is called every 5 cycles, four times in all before the step ends at
				// 20.
				if(Control.teach_temp%5==0){
					initWhite();
				}
				if(Control.teach_temp>=20){
					Control.teach_step++;
					Control.teach_temp=0;
					characterNumber=0;
					refreshMonster((byte)25, (byte)0, false);
				}
			}else if(Control.teach_step==58){
				// The game stays paused on this step until Control.isVerify becomes true.
				if(!Control.isVerify){
					isGamePause =true;
				}else{
					Control.teach_step++;
					isGamePause =false;
				}
			}else if(Control.teach_step==59){
				// Crystals, bisha count and caught monsters are cleared before the record names
				// are saved.
				curCrystal=0;
				bishaNum=0;
				Control.catchedMonsters.removeAllElements();
				
				control.dataAccess.recordNames[RecordView.bRecordIndex] = RecordView.bRecordIndex+"";
				Control.teach_step++;
				Control.teach_stage++;
				control.saveRecordNames();
				changeView(0);
			}else if(Control.teach_step==99){
				Control.teach_temp++;
				Role.isShake =true;
				if(Control.teach_temp%5==0){
					initWhite();
				}
				if(Control.teach_temp>=20){
					Control.teach_step=63;
					Control.teach_temp=0;
					characterNumber=0;
				}
			}else if(Control.teach_step==63){
				Role.isShake =false;
				refreshMonster((byte)25, (byte)0, true);
				Control.teach_step++;
				characterNumber=0;
			}else if(Control.teach_step==64){
				Role.isShake =false;
				
			}else if(Control.teach_step==65){
				characterNumber=0;
			}else if(Control.teach_step==68){
				Role.isShake =true;
				Control.teach_temp++;
				if(Control.teach_temp%5==0){
					initWhite();
				}
				if(Control.teach_temp>=20){
					Control.teach_temp=0;
					Role.isShake=false;
					if(!enemyMonsters.isEmpty()){
						enemyMonsters.removeAllElements();
					}
					role.setSkill((byte)9, (byte)0);
					Control.teach_step++;
				}
			}
			else if(Control.teach_step==69){
				Control.teach_temp++;
				// Spawns one monster every 10 cycles from cycle 15 to 45, then moves on at 55.
				if(Control.teach_temp==15){
					refreshMonster((byte)24, (byte)0, false);
					
				}else if(Control.teach_temp==25){
					refreshMonster((byte)9, (byte)0, false);
				}else if(Control.teach_temp==35){
					refreshMonster((byte)21, (byte)0, false);
				}else if(Control.teach_temp==45){
					refreshMonster((byte)15, (byte)0, false);
				}else if(Control.teach_temp==55){
					Control.teach_step++;
					Control.teach_temp=0;
					characterNumber=0;
				}
			}
			else if(Control.teach_step==72){
				// nothing to do at this step
			}
			else if(Control.teach_step==73){
				catchRect = new AlphaRect(screenW, screenH, 250);
				Control.teach_temp++;
				// Moves on after 30 cycles on this step.
				if(Control.teach_temp==30)
				{
					Control.teach_step++;
					Control.teach_temp=0;
					characterNumber=0;
					teachPaint.setColor(teachColor);
					teachPaint.setTextSize(23);
				}
			}
			else if(Control.teach_step==74){
				role.setSkill((byte)-1, (byte)0);
			}
			else if(Control.teach_step==76){
				curCrystal=0;
				Control.catchedMonsters.removeAllElements();
				Control.teach_stage++;
				Control.teach_step=100;
				Control.isTeach = true;
				
				control.saveRecordNames();
				changeView(8);
			}
		}	
	}

	private boolean isRunAway(){
		int iRnd = Tool.getNextRnd(100);
		// True only when the random result is above 95.
		return iRnd>95;
	}
	
	boolean isRoleAttack;
	int characterNumber;
	
	boolean isWuDi;
	
	boolean isSnow;
	Vector<Snow> snows;
	int snowCount;
	
	private void cycleSnow() {
		if(isSnow){
			snowCount++;
			if(snowCount==3){
				// One flake per 140 px band, a new row every third cycle; an 800 px screen gets 5
				// flakes per row.
				for(int i=0;i<screenW/140;i++){
					snows.add(new Snow(this, Tool.getNextRnd(0,140)+i*140, 0));
				}
				snowCount=0;
			}
			for(int i=0;i<snows.size();i++){
				Snow snow = snows.elementAt(i);
				if(!snow.isVisible){
					// Step back after removing, so the element that moved into slot i is checked
					// too.
					snows.removeElementAt(i);
					i--;
				}
			}
		}
	}
	

	boolean isGameLose;
	boolean isGameWin;
}
