/*
 * Floating damage number: cycle turns the world x into a screen x from the map scroll, and draw
 * paints HP from a shared Monster bitmap, rises 5 pixels per call and hides itself after rising
 * 60.
 */
package com.belrelor.client;

import android.graphics.Bitmap;

public class LoseHP
{
	int HP;
	int posX, posY;
	int edgeX, edgeY;
	boolean isVisible;
	int loseHPY = 0;
	boolean isEnemy;
	int drawX;
	
	boolean isBeat;
	int iBeatIndex;
	
	Bitmap loseHPBmp;
	
	public LoseHP(int HP, int posX, int posY, int edgeRectX, int edgeRectY, boolean isEnemy) {
		this.HP = HP;
		isVisible = true;
		loseHPY = posY + edgeRectY;
		
		isBeat = true;
		iBeatIndex = 0;
		
		this.posX = posX;
		this.edgeX = edgeRectX;
		this.edgeY = edgeRectY;
		this.posY = posY;
		
		this.isEnemy = isEnemy;
		init();
	}
	
	private void init(){
	}
	
	public void cycle()
	{
		drawX = posX + GameView.instance.mapX;
	}
	
	public void draw(){
		if(isVisible && drawX + edgeX / 2 > 50){
			if(isEnemy){
				Util.drawNumPic(GameView.instance,Monster.loseHPBmp[0], HP, drawX + edgeX/2, loseHPY, true, (byte) 10);
			}else{
				Util.drawNumPic(GameView.instance,Monster.loseHPBmp[1], HP, drawX + edgeX/2, loseHPY, true, (byte) 10);
			}
			loseHPY -= 5;
			// Example: posY 100 and edgeY 40 start loseHPY at 140; after 12 draws it reaches 80,
			// is hidden and reset to 140.
			if(loseHPY <= posY + edgeY - 60){
				isVisible = false;
				loseHPY = posY + edgeY;
			}
		}
	}
}
