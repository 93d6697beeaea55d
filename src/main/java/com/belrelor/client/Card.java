/*
 * Handles a tappable card that slides in from the right edge of the screen to its slot in the card
 * bar. When tapped, it either casts one of two skills on the role or asks the game view to refresh
 * a monster of its type and level. cycle moves the card and refreshes the hit box (x, y, w, h)
 * that isCollision tests, so touches match only after cycle has run at least once. draw picks a
 * skill image for the two skill types and a head bitmap indexed by type for any other.
 */
package com.belrelor.client;

import android.graphics.Bitmap;
import android.view.MotionEvent;

//卡片
public class Card {
	GameView view;
	int leftX;		//大头像显示X坐标的偏移量
	int curX;		//当前X坐标
	int x,y,w,h;
	
	byte type;		//卡片的类型
	byte LV;		//等级
	boolean isVisible = true; //是否画卡片,如果点到卡片后，就不画了

	
	public static final int CARD_WIDTH = 62;
	public static final int MAX_CARD = 11;
	
	Bitmap skillBmp[];//技能图片
	
	public static final byte TYPE_BING = 26;
	public static final byte TYPE_JITUI = 27;//击退
	
	public Card(GameView view, byte type, int leftX){
		this.view = view;
		this.type = type;
		this.leftX = leftX;
		init();
	}

	public Card(GameView view, byte type, byte LV, int leftX){
		this.view = view;
		this.type = type;
		this.LV = LV;
		this.leftX = leftX;
		init();
	}

	private void init(){
		curX = view.screenW;
		isVisible = true;
		loadRes();
	}
	
	private void loadRes(){
		if (skillBmp == null){
			skillBmp = new Bitmap[2];
			skillBmp[0] = Util.loadImage("/game/headskill0.png");
			skillBmp[1] = Util.loadImage("/game/headskill1.png");
		}
	}
	
	/**
	 * 每帧运行一次
	 */
	public void cycle(){
		// Moves 5 pixels left per frame and clamps at the slot view.iCardX + leftX; e.g. with
		// screenW 480, iCardX 0 and leftX 124 the card settles on the 72nd frame.
		curX -= 5;
		if (curX <= view.iCardX + leftX) 
			curX = view.iCardX + leftX;
		
		x = curX;
		y = view.iCardY;
		h = 62;
		w = 62;
	}
	
	/**
	 * 每帧运行一次
	 */
	public void draw(){
		if (isVisible){
			// Types 26 and 27 use the skill images; any other type indexes view.headBmp, so it
			// must lie within that array.
			if (type == TYPE_BING)
				Util.drawImage(view, skillBmp[0], curX, view.iCardY, 6 );	
			else if (type == TYPE_JITUI)
				Util.drawImage(view, skillBmp[1], curX, view.iCardY, 6);
			else 
				Util.drawImage(view, view.headBmp[type], curX, view.iCardY, 6);
			
		}
	}
	
	/**
	 * 判断 是否点到该卡片，如果是的话，则使用技能或执行refreshMonster操作
	 * @param e
	 */
	public void touch(MyMotionEvent e){
		
		// No card reacts once the role's HP is zero or below.
		if (view.role.curHP <= 0) return ;
		
		if (isCollision(e) && !view.isCardRoleDie)
			switch (e.getEvent().getAction()) {
		        case MotionEvent.ACTION_DOWN:
		        	if (type == TYPE_BING){
		        		// A skill is refused while either skill flag is set or the card role has
		        		// died; the break then leaves the card visible.
		        		if (!view.isSkillUse[2] && !view.isSkillUse[1] && !view.isCardRoleDie){
			    			view.angle = 360;
			    			view.isSkillUse[2] = true;
			        		view.role.setSkill(Role.SKILL_FREEZE,(byte)0);
			        		Control.sound.playSound(Sound.FREEZE);
		        		} else {
		        			break;
		        		}
		        	}else if (type == TYPE_JITUI){	        		
		        		if (!view.isSkillUse[2] && !view.isSkillUse[1] && !view.isCardRoleDie){
			    			view.angle = 360;
			    			view.isSkillUse[1] = true;
			        		view.role.setSkill(Role.SKILL_SHOOT,(byte)0);
			        		Control.sound.playSound(Sound.SHOOT1);	        			
		        		} else {
		        			break;
		        		}
		        	} else {
		        		if (view.isCardRoleDie)
		        			break;
		        		view.refreshMonster(type, LV, false);
		        	}
		    		
		    		// Reached only when a skill was cast or a monster refreshed, so a refused tap
		    		// keeps the card on screen.
		    		isVisible = false; //如果点到卡片后，就不画了
		    		break;
		    	}	
	}
	
	public boolean isCollision(MyMotionEvent e){
		
		float x0 = e.getX()/ GameView.scale_W;
		float y0 = e.getY()/ GameView.scale_H;
		
		// The box spans w pixels right of x and h/2 above and below y, so y acts as the card's
		// vertical center; the test reads view.pointX and view.pointY.
		if (view.pointX >= x && view.pointX <= x+w 
				&& view.pointY >= (y-h/2) && view.pointY<= y+h/2)
			return true;
		return false;
	}
}
