package com.belrelor.client;

import android.graphics.Bitmap;
import android.graphics.Paint;
import com.sylaza.action.ActionSet;
import java.util.Vector;

public class GameView extends MyView {
	private void drawLight()
	{
		if(isCatching)
		{
			return;
		}
		for(int i=0;i<babyMonsters.size();i++)
		{
			Monster m=babyMonsters.elementAt(i);
			m.drawLight();
		}
	}
	Vector<Monster> babyMonsters;
	/**
	 * 购买战斗角色技能，成功界面
	 * */
	boolean isBiShaBuyOk = false;
	private void drawBuyBiShaSuccess() {
		if(isBiShaBuyOk)
		{
			okAS.drawFrame(this, 0, 0, screenW / 2, screenH / 2, (byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(0xff000000);
			canvas.drawText("恭喜补充成功!", 330, 230, p);
		}
	}
	ActionSet okAS;
	boolean isBiShaBuy = false;
	private void drawBuyBiSha() {
		if(isBiShaBuy)
		{
			okAS.drawFrame(this, 2, 0, screenW / 2, screenH / 2, (byte) 0, null);
			
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(0xff000000);
			canvas.drawText("购买强力必杀技，全屏秒杀", 255, 210, p);
			canvas.drawText("小怪，是您通关必备利器。", 255, 240, p);
		}
	}
	/**
	 * 是否开启新的装备栏，成功界面
	 * */
	boolean isUpPetNumSuccess = false;
	private void drawUpPetNumSuccess() {
		if(isUpPetNumSuccess)
		{
			okAS.drawFrame(this, 0, 0, screenW / 2, screenH / 2, (byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(0xff000000);
			canvas.drawText("恭喜开启成功!", 330, 230, p);
		}
	}
	/**
	 * 是否开启新的装备栏
	 * */
	boolean isUpPetNum = false;
	private void drawUpPetNum() {
		if(isUpPetNum)
		{
			okAS.drawFrame(this, 1, 0, screenW / 2, screenH / 2, (byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(0xff000000);
			canvas.drawText("您当前装备的宠物已满，", 265, 210, p);
			canvas.drawText("是否开启新的装备栏？", 265, 240, p);
		}
	}
	Bitmap suoHeadBmp;
	Bitmap noHeadBmp;
	boolean isUpCastle = false;
	Bitmap experienceBmp[];// 经验条
	Bitmap headBmp[];
	boolean isGet = false;
	/**
	 * Runs every frame while the win panel is up: plays panel action 10, then hands out and
	 * animates the experience earned by each fighting pet.
	 */
	private void drawGameWin() {
		if(isGameWin)
		{
			xialaKuangAS.drawFrame(this, 10, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			// The panel opens over five frames and then holds on frame 5, which is the point where
			// rewards appear.
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
				// isGet makes the award table get built only once per win, not once per frame.
				if(!isGet)
				{
					isGet = true;
					getEXP=new int[Control.fightMonsters.size()];
					e=new int[Control.fightMonsters.size()];
					for(int i=0;i<Control.fightMonsters.size();i++)
					{
						// A pet more than 3 levels away from the stage's first monster level gets
						// only 1 EXP; otherwise the award comes from STAGE_GET_EXP by the pet's
						// own level.
						if(Math.abs(Control.fightMonsters.elementAt(i).LV-stageValues[curStage].monsterLV[0])>3)
						{
							getEXP[i]=1;
							}
						else
						{
							getEXP[i]=Value.STAGE_GET_EXP[Control.fightMonsters.elementAt(i).LV];
						}
					}
				}
			}
			
			if (xialaFrameIndex == 5) {
				int xx = 520;
				int yy = 345;
				Paint p = new Paint();
				p.setTextSize(25);
				p.setColor(0xff000000);
				canvas.drawText("" + (int) stageValues[curStage].reward, xx, yy, p);
				
				p.setTextSize(20);
				int startX=210;
				int startY=210;
				int intervalX=125;
				int intervalY=70;
				int s=0;
				for (int i = 0; i < Control.num_fightPet; i++) {
					s=Control.fightMonsters.size();
					for (int j = 0; j < s; j++) {
						// Pets are laid out in a three-column grid; for example, j=4 gives column
						// 1 and row 1, drawn at (335, 280).
						int x=j%3;
						int y=j/3;
						Util.drawImage(this, headBmp[Control.fightMonsters.elementAt(j).type], x*intervalX+startX, y*intervalY+startY, 20);
						canvas.drawText("LV:"+Control.fightMonsters.elementAt(j).LV, x*intervalX+277, y*intervalY+225, p);	
						Util.drawImage(this, experienceBmp[0], x*intervalX+277, y*intervalY+241+10, 20);
						// The award is fed in steps of getEXP/40 (integer division). For example,
						// an award of 200 adds 5 per frame and is fully paid after 40 frames.
						if(e[j]<getEXP[j])
						{
							e[j]+=getEXP[j]/40;
							Control.fightMonsters.elementAt(j).EXP+=getEXP[j]/40;
							// tt counts the fighting monsters among the caught ones
							int tt=-1;
							for(int k=0;k<Control.catchedMonsters.size();k++)
							{
								if(Control.catchedMonsters.elementAt(k).isBabyFight)
								{
									tt++;
									if(tt==j)
									{
										Control.catchedMonsters.elementAt(k).EXP+=getEXP[j]/40;
									}
								}
							}
							// On level-up, the current level's threshold is taken off before LV
							// rises, so any leftover EXP carries into the new level.
							if(Control.fightMonsters.elementAt(j).EXP>=Value.MONSTER_EXP_LV[Control.fightMonsters.elementAt(j).LV])
							{
								Control.fightMonsters.elementAt(j).EXP-=Value.MONSTER_EXP_LV[Control.fightMonsters.elementAt(j).LV];
								Control.fightMonsters.elementAt(j).LV++;
								Control.fightMonsters.elementAt(j).initValue();
								for(int k=0;k<Control.catchedMonsters.size();k++)
								{
									if(Control.catchedMonsters.elementAt(k).isBabyFight)
									{
										tt++;
										if(tt==j)
										{
											Control.catchedMonsters.elementAt(k).EXP-=Value.MONSTER_EXP_LV[Control.fightMonsters.elementAt(j).LV];
											Control.catchedMonsters.elementAt(k).LV++;
											Control.catchedMonsters.elementAt(k).initValue();
										}
									}
								}
							}
						}
						// Bar width is the bitmap width times EXP divided by the current level's
						// threshold. The multiplication happens first, so the integer result is
						// not truncated to zero.
						Util.drawRegion(this, experienceBmp[1],0,0,experienceBmp[1].getWidth()*Control.fightMonsters.elementAt(j).EXP/Value.MONSTER_EXP_LV[Control.fightMonsters.elementAt(j).LV],experienceBmp[1].getHeight(),0,x*intervalX+277, y*intervalY+241+10, 20);
					}
					// Empty but unlocked slots continue in the same grid, right after the s filled
					// ones.
					for (int k = 0; k < Control.num_fightPet - s; k++) {
						int x=(k + s)%3;
						int y=(k + s)/3;
						Util.drawImage(this, noHeadBmp, x*intervalX+startX, y*intervalY+startY, 20);	
						Util.drawImage(this, experienceBmp[0], x*intervalX+277, y*intervalY+241+10, 20);
					}
				}
				// Of the five slots, those beyond num_fightPet are shown with the locked head.
				for(int i = 0;i<5-Control.num_fightPet;i++)
				{
					int x=0;
					if(i==0)
					{
						x=1;
					}
					Util.drawImage(this, suoHeadBmp, x*intervalX+startX, 280, 20);	
					Util.drawImage(this, experienceBmp[0], x*intervalX+277, 321, 20);
				}
			}
		}
	}
	
	private void drawDead() {
		if(isRoleDieKuang&&!isGameLose)
		{
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
			}
			
			// Action 17 is the revive panel. Once it has fully opened, the role comes back with
			// full HP at the left edge of the map.
			if (xialaFrameIndex == 5&&xialaActIndex==17) {
				
				isRoleDieKuang = false;
				isRoleDieKuang = false;
				role.curHP=role.fullHP;
				hpPaint.setColor(0xffff0000);
				Role.isRoleDie = false;
				role.drawX = role.posX = 20;
				mapX = 0;
				// Each revive doubles the wait for the next death, for example from 10 to 20
				// seconds.
				role.reliveTime = role.reliveTime * 2;
				role.roleReliveTime = role.reliveTime;
			}
			else if(xialaFrameIndex==5&&xialaActIndex==16)
			{
				Paint pp = new Paint();
				pp.setTextSize(25);
				pp.setColor(0xff000000);
				canvas.drawText("距主角复活还有"+role.roleReliveTime+"秒", 300, 215, pp);
				// The displayed countdown drops by one second every 15 calls. When it reaches 0,
				// the panel switches to action 17 and replays from frame 0.
				role.roleReliveCount++;
				if(role.roleReliveCount%15==0){
					role.roleReliveTime--;
					if(role.roleReliveTime<=0){
						xialaActIndex=17;
						xialaFrameIndex=0;
					}
				}
				int sx = 260;
				int sy = 350;
				Paint p = new Paint();
				p.setTextSize(23);
				p.setColor(0xff000000);
				canvas.drawText("立即复活，赠送10秒全体", sx, sy, p);
				sx = 260;
				sy = 390;
				p.setTextSize(23);
				p.setColor(0xff000000);
				canvas.drawText("无敌时间和5000能量晶体!", sx, sy, p);
			}
		}
	}
	private void drawCardDead() {
		if (isCardRoleDie) {
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
                int sx = 270;
                int sy = 260;
                Paint p = new Paint();
                p.setTextSize(23);
                p.setColor(0xff000000);
                canvas.drawText("立即复活，赠送10秒全体", sx, sy, p);
                sx = 270;
                sy = 290;
                p.setTextSize(23);
                p.setColor(0xff000000);
                canvas.drawText("无敌时间和5000能量晶体!", sx, sy, p);
			}
		}
	}
	boolean isUpCastleOK = false;
	private void drawUpCastleSuccess(){
		if(isUpCastleOK)
		{
			okAS.drawFrame(this, 0, 0, screenW / 2, screenH / 2, (byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(0xff000000);
			canvas.drawText("恭喜升级成功!", 330, 230, p);
		}
	}
	int xialaActIndex;
	private void drawUpCastle() {
		if (isUpCastle) {
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
				if(xialaActIndex==8){
				int sx = 250;
				int sy = 250;
				Paint p = new Paint();
				p.setTextSize(25);
				p.setColor(0xffffffff);
				// Drawing the text in white at offsets of -1 and +1 and then in black at the true
				// position gives it a light outline.
				canvas.drawText("升级水晶球，可以使水晶球", sx - 1, sy - 1, p);
				canvas.drawText("更加坚固，不易被敌人摧毁。", sx - 1, sy + 39, p);
				p.setColor(0xffffffff);
				canvas.drawText("升级水晶球，可以使水晶球", sx + 1, sy + 1, p);
				canvas.drawText("更加坚固，不易被敌人摧毁。", sx + 1, sy + 41, p);
				p.setColor(0xff000000);
				canvas.drawText("升级水晶球，可以使水晶球", sx, sy, p);
				canvas.drawText("更加坚固，不易被敌人摧毁。", sx, sy + 40, p);
				}
			}
			
			// Action 9 closes the upgrade panel. Resetting the frame index lets the next panel
			// open from its first frame.
			if (xialaFrameIndex == 5&&xialaActIndex==9) {
				isUpCastle = false;
				xialaFrameIndex = 0;
			}
		}
	}
	boolean isGameLose = false;
	private void drawGameLose() {
		if (isGameLose) {
			xialaKuangAS.drawFrame(this, 12, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
			}
			if (xialaFrameIndex == 5) {
				int sx = 240;
				int sy = 230;
				Paint p = new Paint();
				p.setTextSize(25);
				p.setColor(0xff000000);
				canvas.drawText("很遗憾，您的水晶球已经被摧毁。", sx, sy, p);
				sx = 315;
				sy = 350;
				p.setTextSize(23);
				p.setColor(0xff000000);
				canvas.drawText("立即修复，水晶球", sx, sy, p);
				sx = 230;
				sy = 390;
				p.setTextSize(23);
				p.setColor(0xff000000);
				canvas.drawText("恢复战斗力，并获得5000能量晶体", sx, sy, p);
			}
		}
	}
	private void drawLoseHP() {
		for (int i = 0; i < loseHP.size(); i++) {
			LoseHP l = loseHP.elementAt(i);
			l.draw();
		}
	}
	private void drawVerify() {
		xialaKuangAS.drawFrame(this, 6, xialaFrameIndex,screenW / 2, screenH / 2, (byte) 0, null);
		xialaFrameIndex++;
	}
	int xialaFrameIndex;
	ActionSet xialaKuangAS;
	Vector<LoseHP> loseHP;

	
	private void drawShop() {
		if (isShop) {
			xialaKuangAS.drawFrame(this, 20, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
			}
		}
	}
	boolean isShop = false;
	Role role;

	public int mapX;
	boolean isCatching;

	Paint hpPaint;
	boolean isRoleDieKuang = false;
	static int curStage = 0;

	boolean isGameWin = false;
	boolean isCardRoleDie = false;
	
	static StageValue[] stageValues;
	/**
	 * Both arrays are indexed in the same way as Control.fightMonsters: getEXP holds the award,
	 * and e holds how much of it has been paid so far.
	 */
	int[] getEXP,e;

}
