/*
 * Holds the shared state and per-tick logic for a combat unit that appears either as an enemy or
 * on the player's side, and leaves movement, behaviour and drawing to subclasses. The static
 * loadRes must run before any unit is built, because it fills the animation sets that are indexed
 * by type. The constructor then records type, level and side, and init resets state, computes
 * stats in initValue and resolves the current frame in getCurData. Each tick, cycle updates the
 * screen X position, lets the subclass hooks choose actions, advances damage popups and adds
 * experience while online. The static loseHP applies a hit, and isHitCastle tests this unit's
 * attack boxes against a Castle.
 */
package com.belrelor.client;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.common.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

/**
 * Subclasses supply sortCycle, cycleAction and draw. The static ActionSet and Bitmap fields are
 * shared by every instance and are set only by loadRes.
 */
public abstract class Monster {
	/**
	 * Indexed by the TYPE_ constants, so its length is MONSTER_COUNTS. loadRes allocates a fresh
	 * array on each call, so an entry stays null unless that call loaded it.
	 */
	static ActionSet[] monsterAS;
	static ActionSet freezedAS;
	static Bitmap freezedBmp;
	/**
	 * Action index into freezedAS, read by getFreezedData and reset to 0 by setFreezed(false).
	 */
	public int iFreezedID;
	/**
	 * Frame index within freezedAction. getFreezedData does not clamp it, so it must stay below
	 * that action's frame count.
	 */
	public int iFreezedIndex;
	boolean isFreezed;
	public FrameData freezedFrame;
	public ActionData freezedAction;
	int freezedAlpha;
	static ActionSet beatAS;
	static Bitmap loseHPBmp[];
	static ActionSet deadAS;
	/**
	 * Starts at 0 in init; the shown code does not advance it.
	 */
	int iDeadIndex;
	
	/**
	 * Static, so all units share one value.
	 */
	static boolean isRunLeft;
	boolean isCatchLeft = true;
	boolean isDead;
	boolean isDeadEnd;
	boolean isBabyFight = false;
	boolean isAttack;
	boolean isShoot;
	boolean isUp;
	/**
	 * Declared here and never read by the shown methods.
	 */
	int headCount = 0;
	
	/**
	 * Index into monsterAS[type].actionDatas, set through setAct with the ACT_ constants;
	 * getCurData clamps it into range.
	 */
	public int iCurActionID;
	/**
	 * Frame position within curAction.frameID; getCurData clamps it to that action's last frame.
	 */
	public int iCurFrameIndex;
	public ActionData curAction;
	public FrameData curFrame;
	/**
	 * Copied from the action set in getCurData; isHitCastle uses it as the mirror width when the
	 * unit faces right.
	 */
	public int iFootWidth;
	public int iFootHeight;
	/**
	 * Per-frame flags copied from curAction by getCurData, so they change whenever the frame index
	 * changes.
	 */
	public boolean isCurAttack;
	public boolean isCurBeAttack;
	public boolean isFaceToTheRight;
	/**
	 * Starts true; the shown code never changes it.
	 */
	public boolean isFirstFrameIndex = true;
	public boolean isActionOverDisappear;
	Paint freezedPaint;
	/**
	 * Starts false; the shown code never changes it.
	 */
	boolean isFreezeBreak=false;   
	/**
	 * When true, the next setFreezed call, in either direction, deals one hit to this unit using
	 * its own ATK and DEF, then clears the flag.
	 */
	boolean isFreezeLoseHP;	
	/**
	 * Set by startOnline; cycleUpgrade grants experience only while this is true and
	 * isOnlineEnough is false.
	 */
	boolean isOnlineUp;
	/**
	 * Becomes true after 180 counted minute changes, which stops further online experience.
	 */
	boolean isOnlineEnough;
	/**
	 * drawLight draws the aura only while this is true.
	 */
	boolean isDrawLight;
	/**
	 * drawLight uses light_status as the action index into this set.
	 */
	static ActionSet lightAS;
	Bitmap[] smallHeadBmp;
	/**
	 * Damage popups owned by this unit. loseHP appends to it and cycleLoseHP removes invisible
	 * entries.
	 */
	Vector<LoseHPClass> loseHPClasses;
	
	/**
	 * loseHP lowers curHP, and the unit is flagged dead once it reaches 0 or below.
	 */
	int curHP;
	int fullHP;
	int ATK;
	int DEF;
	int EXP;
	int LV;
	/**
	 * posX is in map coordinates; cycle adds the map offset to it to produce drawX.
	 */
	int posX;
	int posY;
	int drawX;
	/**
	 * Aura level read by initValue, which adds 5 percent per level to the stats of non-enemy
	 * units, and by drawLight.
	 */
	int light_status;
	boolean isEnemy;
	/**
	 * The constructor sets one of these three category flags from the type.
	 */
	boolean isFighter;
	boolean isRemote;
	boolean isAir;
	
	/**
	 * Only birthX is assigned by the shown code.
	 */
	int birthX;
	int birthY;
	byte type;
	
	/**
	 * init sets these to half the screen width and 300.
	 */
	int catchX;
	int catchY;
	boolean isVisible;

	//-----------------------绘制人物的具体动作常量---------------------------------------------------
	static final byte ACT_RUN = 0;
	/**
	 * The ACT_ values are used directly as action indices. ACT_STAND is 9, so an action set with
	 * fewer than ten actions gets clamped to its last action by getCurData.
	 */
	static final byte ACT_ATTACT = 1;
	static final byte ACT_CATCH = 2;   //特殊用来动物捕捉的动作
	static final byte ACT_HURT = 3;
	static final byte ACT_ESCAPE = 4;  //伤害解除时的过度动作
	static final byte ACT_STAND=9;
	
	/**
	 * TYPE_ values 0 to 25 index monsterAS, and each creature family takes three consecutive
	 * tiers.
	 */
	static final byte TYPE_BOLI1 = 0;
	static final byte TYPE_BOLI2 = 1;
	static final byte TYPE_BOLI3 = 2;
	
	static final byte TYPE_TREE1 = 3;
	static final byte TYPE_TREE2 = 4;
	static final byte TYPE_TREE3 = 5;
	
	static final byte TYPE_CAT1 = 6;
	static final byte TYPE_CAT2 = 7;
	static final byte TYPE_CAT3 = 8;
	
	static final byte TYPE_GIANT1 = 9;
	static final byte TYPE_GIANT2 = 10;
	static final byte TYPE_GIANT3 = 11;
	
	static final byte TYPE_BAT1 = 12;
	static final byte TYPE_BAT2 = 13;
	static final byte TYPE_BAT3 = 14;
	
	static final byte TYPE_EAGLE1 = 15;
	static final byte TYPE_EAGLE2 = 16;
	static final byte TYPE_EAGLE3 = 17;
	
	static final byte TYPE_SKELETON1 = 18;
	static final byte TYPE_SKELETON2 = 19;
	static final byte TYPE_SKELETON3 = 20;
	
	static final byte TYPE_MASTER1 = 21;
	static final byte TYPE_MASTER2 = 22;
	static final byte TYPE_MASTER3 = 23;
	
	/**
	 * Only the two boss types take stage-specific stats in initValue.
	 */
	static final byte TYPE_BOSS1 = 24;
	static final byte TYPE_BOSS2 = 25;
	/**
	 * Minute values, 0 to 59, parsed from the clock by startOnline and cycleUpgrade.
	 */
	private int lastMinute;
	private int thisMinute;
	/**
	 * Number of minute changes observed while online; it stops counting once it reaches 180.
	 */
	private int minuteCount;
	
	/**
	 * Must stay one greater than the largest TYPE_ value, because it sizes monsterAS.
	 */
	static final byte MONSTER_COUNTS = 26;
	
	/**
	 * Runs no init, so stats, curFrame and loseHPClasses stay at their defaults until something
	 * else sets them.
	 */
	public Monster() {
	}
								//类型    等级    动物还是怪物
	public Monster(byte type, int LV, boolean isEnemy) {		
		
		
		//初始化出生点
		if(!isEnemy){
			// The player's side always spawns at a fixed X of 80.
			birthX = 80;
		}else{
			// Enemies spawn at a random X from the last 100 pixels of the game view width, taken
			// from Tool.getNextRnd.
			birthX = Tool.getNextRnd(GameView.instance.gameView_W-100, GameView.instance.gameView_W);
		}
		
		//初始化当前类型
		this.type = type;
		// type, LV and isEnemy must be assigned before init, because initValue, getCurData and the
		// facing choice all read them.
		this.LV = LV;
		this.isEnemy = isEnemy;
		
		//加载该类型的动作帧
		init();
		
		//设定是近身，敌身，远程
		switch(type){
		// Every type from 0 to 25 falls into exactly one of these three groups, so exactly one of
		// isFighter, isAir and isRemote is true. Any other value leaves all three false.
		case TYPE_BOLI1:
		case TYPE_BOLI2:
		case TYPE_BOLI3:
		case TYPE_TREE1:
		case TYPE_TREE2:
		case TYPE_TREE3:
		case TYPE_CAT1:
		case TYPE_CAT2:
		case TYPE_CAT3:
		case TYPE_GIANT1:
		case TYPE_GIANT2:
		case TYPE_GIANT3:
		case TYPE_BOSS1:
		case TYPE_BOSS2:
			isFighter = true;
			isRemote = false;
			isAir = false;
			break;
		case TYPE_BAT1:
		case TYPE_BAT2:
		case TYPE_BAT3:
		case TYPE_EAGLE1:
		case TYPE_EAGLE2:
		case TYPE_EAGLE3:
			isAir = true;
			isRemote = false;
			isFighter = false;
			break;
		case TYPE_SKELETON1:
		case TYPE_SKELETON2:
		case TYPE_SKELETON3:
		case TYPE_MASTER1:
		case TYPE_MASTER2:
		case TYPE_MASTER3:
			isRemote = true;
			isAir = false;
			isFighter = false;
			break;
		}
		
	}
	
	//初始化，加载图片，动作帧等
	private void init(){
		// Runs the subclass hook first, before stats and frame data are set.
		loadRes1();		//加载静态对象
		
		
		EXP = 0;
		
		isDead = false;
		isDeadEnd = false;
		iDeadIndex = 0;
		
		isOnlineUp = false;
		isOnlineEnough = false;
		minuteCount = 0;
		
		// light_status is zeroed just before initValue, so the aura bonus is never applied during
		// construction, only on later calls to initValue.
		light_status = 0;
		initValue();
		// setFreezed(false) also resets the freeze indices. It would apply a pending hit only if
		// isFreezeLoseHP were already true.
		setVisible(true);
		setFreezed(false);
		setShoot(false);
		
		
		if(isEnemy){
			isFaceToTheRight = false;
		}else{
			isFaceToTheRight = true;
		}
		freezedPaint = new Paint();
		freezedAlpha = 0;
		
		// Needs monsterAS[type] to have been filled by loadRes, otherwise this lookup fails.
		getCurData();
		// Created after getCurData, because popups read curFrame when they are built.
		loseHPClasses = new Vector<Monster.LoseHPClass>();	 
		catchX = GameView.instance.screenW/2;
		catchY = 300;
		
	}

	/**
	 * Stats grow linearly with level. For example, at LV 3 a family's HP is its INIT value plus 2
	 * times its GROW value, and at LV 1 it is just INIT. All three tiers of a family use the same
	 * formulas. For the non-boss types only curHP, ATK and DEF are assigned, and fullHP keeps its
	 * previous value.
	 */
	public void initValue(){
		switch(type){
		case TYPE_BOLI1:
			curHP =Value.BOLI_HP_INIT + (LV-1)*Value.BOLI_HP_GROW;
			ATK = Value.BOLI_ATTACK_INIT + (LV-1)*Value.BOLI_ATTACK_GROW;
			DEF = Value.BOLI_DEFENSE_INIT + (LV-1)*Value.BOLI_DEFENSE_GROW;
			break;
		case TYPE_BOLI2:
			curHP =Value.BOLI_HP_INIT + (LV-1)*Value.BOLI_HP_GROW;
			ATK = Value.BOLI_ATTACK_INIT + (LV-1)*Value.BOLI_ATTACK_GROW;
			DEF = Value.BOLI_DEFENSE_INIT + (LV-1)*Value.BOLI_DEFENSE_GROW;
			break;
		case TYPE_BOLI3:
			curHP =Value.BOLI_HP_INIT + (LV-1)*Value.BOLI_HP_GROW;
			ATK = Value.BOLI_ATTACK_INIT + (LV-1)*Value.BOLI_ATTACK_GROW;
			DEF = Value.BOLI_DEFENSE_INIT + (LV-1)*Value.BOLI_DEFENSE_GROW;
			break;
		case TYPE_TREE1:
			curHP =Value.TREE_HP_INIT + (LV-1)*Value.TREE_HP_GROW;
			ATK = Value.TREE_ATTACK_INIT + (LV-1)*Value.TREE_ATTACK_GROW;
			DEF = Value.TREE_DEFENSE_INIT + (LV-1)*Value.TREE_DEFENSE_GROW;
			break;
		case TYPE_TREE2:
			curHP =Value.TREE_HP_INIT + (LV-1)*Value.TREE_HP_GROW;
			ATK = Value.TREE_ATTACK_INIT + (LV-1)*Value.TREE_ATTACK_GROW;
			DEF = Value.TREE_DEFENSE_INIT + (LV-1)*Value.TREE_DEFENSE_GROW;
			break;
		case TYPE_TREE3:
			curHP =Value.TREE_HP_INIT + (LV-1)*Value.TREE_HP_GROW;
			ATK = Value.TREE_ATTACK_INIT + (LV-1)*Value.TREE_ATTACK_GROW;
			DEF = Value.TREE_DEFENSE_INIT + (LV-1)*Value.TREE_DEFENSE_GROW;
			break;
		case TYPE_CAT1:
			curHP =Value.CAT_HP_INIT + (LV-1)*Value.CAT_HP_GROW;
			ATK = Value.CAT_ATTACK_INIT + (LV-1)*Value.CAT_ATTACK_GROW;
			DEF = Value.CAT_DEFENSE_INIT + (LV-1)*Value.CAT_DEFENSE_GROW;
			break;
		case TYPE_CAT2:
			curHP =Value.CAT_HP_INIT + (LV-1)*Value.CAT_HP_GROW;
			ATK = Value.CAT_ATTACK_INIT + (LV-1)*Value.CAT_ATTACK_GROW;
			DEF = Value.CAT_DEFENSE_INIT + (LV-1)*Value.CAT_DEFENSE_GROW;
			break;
		case TYPE_CAT3:
			curHP =Value.CAT_HP_INIT + (LV-1)*Value.CAT_HP_GROW;
			ATK = Value.CAT_ATTACK_INIT + (LV-1)*Value.CAT_ATTACK_GROW;
			DEF = Value.CAT_DEFENSE_INIT + (LV-1)*Value.CAT_DEFENSE_GROW;
			break;
		case TYPE_GIANT1:
			curHP =Value.GIANT_HP_INIT + (LV-1)*Value.GIANT_HP_GROW;
			ATK = Value.GIANT_ATTACK_INIT + (LV-1)*Value.GIANT_ATTACK_GROW;
			DEF = Value.GIANT_DEFENSE_INIT + (LV-1)*Value.GIANT_DEFENSE_GROW;
			break;
		case TYPE_GIANT2:
			curHP =Value.GIANT_HP_INIT + (LV-1)*Value.GIANT_HP_GROW;
			ATK = Value.GIANT_ATTACK_INIT + (LV-1)*Value.GIANT_ATTACK_GROW;
			DEF = Value.GIANT_DEFENSE_INIT + (LV-1)*Value.GIANT_DEFENSE_GROW;
			break;
		case TYPE_GIANT3:
			curHP =Value.GIANT_HP_INIT + (LV-1)*Value.GIANT_HP_GROW;
			ATK = Value.GIANT_ATTACK_INIT + (LV-1)*Value.GIANT_ATTACK_GROW;
			DEF = Value.GIANT_DEFENSE_INIT + (LV-1)*Value.GIANT_DEFENSE_GROW;
			break;
		case TYPE_BAT1:
			curHP =Value.BAT_HP_INIT + (LV-1)*Value.BAT_HP_GROW;
			ATK = Value.BAT_ATTACK_INIT + (LV-1)*Value.BAT_ATTACK_GROW;
			DEF = Value.BAT_DEFENSE_INIT + (LV-1)*Value.BAT_DEFENSE_GROW;
			break;
		case TYPE_BAT2:
			curHP =Value.BAT_HP_INIT + (LV-1)*Value.BAT_HP_GROW;
			ATK = Value.BAT_ATTACK_INIT + (LV-1)*Value.BAT_ATTACK_GROW;
			DEF = Value.BAT_DEFENSE_INIT + (LV-1)*Value.BAT_DEFENSE_GROW;
			break;
		case TYPE_BAT3:
			curHP =Value.BAT_HP_INIT + (LV-1)*Value.BAT_HP_GROW;
			ATK = Value.BAT_ATTACK_INIT + (LV-1)*Value.BAT_ATTACK_GROW;
			DEF = Value.BAT_DEFENSE_INIT + (LV-1)*Value.BAT_DEFENSE_GROW;
			break;
		case TYPE_EAGLE1:
			curHP =Value.EAGLE_HP_INIT + (LV-1)*Value.EAGLE_HP_GROW;
			ATK = Value.EAGLE_ATTACK_INIT + (LV-1)*Value.EAGLE_ATTACK_GROW;
			DEF = Value.EAGLE_DEFENSE_INIT + (LV-1)*Value.EAGLE_DEFENSE_GROW;
			break;
		case TYPE_EAGLE2:
			curHP =Value.EAGLE_HP_INIT + (LV-1)*Value.EAGLE_HP_GROW;
			ATK = Value.EAGLE_ATTACK_INIT + (LV-1)*Value.EAGLE_ATTACK_GROW;
			DEF = Value.EAGLE_DEFENSE_INIT + (LV-1)*Value.EAGLE_DEFENSE_GROW;
			break;
		case TYPE_EAGLE3:
			curHP =Value.EAGLE_HP_INIT + (LV-1)*Value.EAGLE_HP_GROW;
			ATK = Value.EAGLE_ATTACK_INIT + (LV-1)*Value.EAGLE_ATTACK_GROW;
			DEF = Value.EAGLE_DEFENSE_INIT + (LV-1)*Value.EAGLE_DEFENSE_GROW;
			break;
		case TYPE_SKELETON1:
			curHP =Value.SKELETON_HP_INIT + (LV-1)*Value.SKELETON_HP_GROW;
			ATK = Value.SKELETON_ATTACK_INIT + (LV-1)*Value.SKELETON_ATTACK_GROW;
			DEF = Value.SKELETON_DEFENSE_INIT + (LV-1)*Value.SKELETON_DEFENSE_GROW;
			break;
		case TYPE_SKELETON2:
			curHP =Value.SKELETON_HP_INIT + (LV-1)*Value.SKELETON_HP_GROW;
			ATK = Value.SKELETON_ATTACK_INIT + (LV-1)*Value.SKELETON_ATTACK_GROW;
			DEF = Value.SKELETON_DEFENSE_INIT + (LV-1)*Value.SKELETON_DEFENSE_GROW;
			break;
		case TYPE_SKELETON3:
			curHP =Value.SKELETON_HP_INIT + (LV-1)*Value.SKELETON_HP_GROW;
			ATK = Value.SKELETON_ATTACK_INIT + (LV-1)*Value.SKELETON_ATTACK_GROW;
			DEF = Value.SKELETON_DEFENSE_INIT + (LV-1)*Value.SKELETON_DEFENSE_GROW;
			break;
		case TYPE_MASTER1:
			curHP =Value.MASTER_HP_INIT + (LV-1)*Value.MASTER_HP_GROW;
			ATK = Value.MASTER_ATTACK_INIT + (LV-1)*Value.MASTER_ATTACK_GROW;
			DEF = Value.MASTER_DEFENSE_INIT + (LV-1)*Value.MASTER_DEFENSE_GROW;
			break;
		case TYPE_MASTER2:
			curHP =Value.MASTER_HP_INIT + (LV-1)*Value.MASTER_HP_GROW;
			ATK = Value.MASTER_ATTACK_INIT + (LV-1)*Value.MASTER_ATTACK_GROW;
			DEF = Value.MASTER_DEFENSE_INIT + (LV-1)*Value.MASTER_DEFENSE_GROW;
			break;
		case TYPE_MASTER3:
			curHP =Value.MASTER_HP_INIT + (LV-1)*Value.MASTER_HP_GROW;
			ATK = Value.MASTER_ATTACK_INIT + (LV-1)*Value.MASTER_ATTACK_GROW;
			DEF = Value.MASTER_DEFENSE_INIT + (LV-1)*Value.MASTER_DEFENSE_GROW;
			break;
		// Enemy bosses take fixed stats by stage index (9 or 29). On any other stage they take
		// fixed literals only when Control.isTeach is false; otherwise the fields keep their
		// previous values.
		case TYPE_BOSS1:
			if(isEnemy){
				if(GameView.curStage == 9){
					curHP =  Value.BOSS1_HP_10;
					fullHP = curHP;
					ATK = Value.BOSS1_ATK_10;
					DEF = Value.BOSS1_DEF_10;
				}else if(GameView.curStage == 29){
					curHP =  Value.BOSS1_HP_30; //60W
					fullHP = curHP;
					ATK = Value.BOSS1_ATK_30;
					DEF = Value.BOSS1_DEF_30;
				}else if(!Control.isTeach){
					curHP =  450*250;
					fullHP = curHP;
					ATK = 1500;
					DEF = 0;
				}
			}else{
				// A player-side BOSS1 levels like the other types, and its fullHP is captured
				// before the teach_stage 2 override changes curHP.
				curHP = Value.DEMON_HP_INIT+(LV-1)*Value.DEMON_HP_GROW;
				fullHP = curHP;
				ATK = Value.DEMON_ATTACK_INIT+(LV-1)*Value.DEMON_ATTACK_GROW;
				DEF = Value.DEMON_DEFENSE_INIT+(LV-1)*Value.DEMON_DEFENSE_GROW;
				if(Control.teach_stage==2){   //钛金boss
					curHP =  10000;
				}
			}
			break;
		case TYPE_BOSS2:
			// An enemy BOSS2 on stages other than 19 or 29 is given no stats here.
			if(isEnemy){
				if(GameView.curStage == 19){
					curHP =  Value.BOSS2_HP_20; //60W
					fullHP = curHP;
					ATK = Value.BOSS2_ATK_20;
					DEF = Value.BOSS2_DEF_20;
				}else if(GameView.curStage == 29){
					curHP = Value.BOSS2_HP_30;		//   100W
					fullHP = curHP;
					ATK = Value.BOSS2_ATK_30;
					DEF = Value.BOSS2_DEF_30;
				}
			}else{
				curHP = Value.DRAGON_HP_INIT+(LV-1)*Value.DRAGON_HP_GROW;
				fullHP = curHP;
				ATK = Value.DRAGON_ATTACK_INIT+(LV-1)*Value.DRAGON_ATTACK_GROW;
				DEF = Value.DRAGON_DEFENSE_INIT+(LV-1)*Value.DRAGON_DEFENSE_GROW;
			}
			
			break;
		}
		 
		
		// Integer percentage scaling. For example, light_status 2 gives a factor of 110, so 1000
		// HP becomes 1000*110/100 = 1100, and any fraction is truncated.
		if(light_status!=0&&!isEnemy){				//光环
			curHP = curHP *(100+ light_status*5)/100;
			ATK = ATK *(100+ light_status*5)/100;
			DEF = DEF *(100+ light_status*5)/100;
		}

	}
	/**
	 * Empty here. init calls it first, so a subclass that overrides it runs before stats and frame
	 * data are set.
	 */
	public void loadRes1(){
		
	}
	//加载静态资源，只需一次加载
	public static void loadRes(){
		// A new array on each call, so the null checks below only avoid loading the same type
		// twice within this one call.
		monsterAS = new ActionSet[MONSTER_COUNTS];
		loseHPBmp = new Bitmap[2];
		loseHPBmp[0] = Util.loadImage("/game/dajishuzi.png");
		loseHPBmp[1] = Util.loadImage("/game/dajishuzi2.png");
		freezedBmp = Util.loadImage("/game/bingdong03.png");
		freezedAS = Tool.getActionSet("bingdong", new String[]{"bingdong"},
				false, true);
		beatAS = Tool.getActionSet("aida", new String[]{"aida"}, 
				false, true);
		deadAS = Tool.getActionSet("siwang", new String[]{"siwang"}, 
				false, true);
		lightAS = Tool.getActionSet("guanghuan", new String[]{"xiaoguaiwu01"},
				false, true);
		// When Control.isTeach is false and teach_stage is 0 to 3, a fixed set of types is loaded
		// and the method returns early, skipping the stage and trial lists below. Any other
		// teach_stage falls through to them.
		if(!Control.isTeach){
			if(Control.teach_stage==0){
				if(monsterAS[TYPE_BOLI1] == null){
					monsterAS[TYPE_BOLI1] = Tool.getActionSet("boli", new String[]{"boli"},
							false, true);
				}
				if(monsterAS[TYPE_TREE3] == null){
					monsterAS[TYPE_TREE3] = Tool.getActionSet("shujing03", new String[]{"shujing03"},
							false, true);
				}
				if(monsterAS[TYPE_GIANT1] == null){
					monsterAS[TYPE_GIANT1] = Tool.getActionSet("juren01", new String[]{"juren01"},
							false, true);
				}
				if(monsterAS[TYPE_BAT1] == null){
					monsterAS[TYPE_BAT1] = Tool.getActionSet("bianfu01", new String[]{"bianfu01"},
							false, true);
				}
				if(monsterAS[TYPE_EAGLE1] == null){
					monsterAS[TYPE_EAGLE1] = Tool.getActionSet("niao01", new String[]{"niao01"},
							false, true);
				}
				
				
				if(monsterAS[TYPE_MASTER1] == null){
					monsterAS[TYPE_MASTER1] = Tool.getActionSet("yuancheng01", new String[]{"yuancheng01"},
							false, true);
				}
				return;
			}else if(Control.teach_stage==1){
				if(monsterAS[TYPE_CAT1] == null){
					monsterAS[TYPE_CAT1] = Tool.getActionSet("yemao", new String[]{"yemao"},
							false, true);
				}
				
				if(monsterAS[TYPE_GIANT1] == null){
					monsterAS[TYPE_GIANT1] = Tool.getActionSet("juren01", new String[]{"juren01"},
							false, true);
				}
				
				if(monsterAS[TYPE_MASTER1] == null){
					monsterAS[TYPE_MASTER1] = Tool.getActionSet("yuancheng01", new String[]{"yuancheng01"},
							false, true);
				}	
				//树精王
				monsterAS[TYPE_BOSS1] = Tool.getActionSet("BOSS01", new String[]{"boss01"},
						false, true);
				return;
			}else if(Control.teach_stage==2){
				if(monsterAS[TYPE_CAT3] == null){
					monsterAS[TYPE_CAT3] = Tool.getActionSet("yemao03", new String[]{"yemao03"},
							false, true);
				}
				
				if(monsterAS[TYPE_GIANT3] == null){
					monsterAS[TYPE_GIANT3] = Tool.getActionSet("juren03", new String[]{"juren03"},
							false, true);
				}
				//树精王
				monsterAS[TYPE_BOSS1] = Tool.getActionSet("BOSS01", new String[]{"boss01"},
						false, true);
				//钛金王
				monsterAS[TYPE_BOSS2] = Tool.getActionSet("BOSS02", new String[]{"boss02"},
						false, true);
				return;
			}else if(Control.teach_stage==3){
				//钛金王
				monsterAS[TYPE_BOSS2] = Tool.getActionSet("BOSS02", new String[]{"boss02"},
						false, true);
				//树精王
				monsterAS[TYPE_BOSS1] = Tool.getActionSet("BOSS01", new String[]{"boss01"},
						false, true);
				//引导关的将要出现的怪兽
				if(monsterAS[TYPE_GIANT1] == null){
					monsterAS[TYPE_GIANT1] = Tool.getActionSet("juren01", new String[]{"juren01"},
							false, true);
				}
				if(monsterAS[TYPE_EAGLE1] == null){
					monsterAS[TYPE_EAGLE1] = Tool.getActionSet("niao01", new String[]{"niao01"},
							false, true);
				}
				
				if(monsterAS[TYPE_MASTER1] == null){
					monsterAS[TYPE_MASTER1] = Tool.getActionSet("yuancheng01", new String[]{"yuancheng01"},
							false, true);
				}
				return;
			}
		}
		// Stage index 29 loads both boss sets.
		if(GameView.curStage == 9||GameView.curStage == 29){
			//树精王
			monsterAS[TYPE_BOSS1] = Tool.getActionSet("BOSS01", new String[]{"boss01"},
					false, true);
		}
		if(GameView.curStage == 19||GameView.curStage == 29){
			//钛金王
			monsterAS[TYPE_BOSS2] = Tool.getActionSet("BOSS02", new String[]{"boss02"},
					false, true);
		}
		//试炼场需要使用到的怪兽
		for(int i=0; i<Control.fightMonsters.size(); ++i){
			switch(Control.fightMonsters.elementAt(i).type){
			case TYPE_BOLI1:
				if(monsterAS[TYPE_BOLI1] == null){
					monsterAS[TYPE_BOLI1] = Tool.getActionSet("boli", new String[]{"boli"},
							false, true);
				}
				break;
			case TYPE_BOLI2:
				if(monsterAS[TYPE_BOLI2] == null){
					monsterAS[TYPE_BOLI2] = Tool.getActionSet("boli02", new String[]{"boli02"},
							false, true);
				}
				break;
			case TYPE_BOLI3:
				if(monsterAS[TYPE_BOLI3] == null){
					monsterAS[TYPE_BOLI3] = Tool.getActionSet("boli03", new String[]{"boli03"},
							false, true);
				}
				break;
			case TYPE_TREE1:
				if(monsterAS[TYPE_TREE1] == null){
					monsterAS[TYPE_TREE1] = Tool.getActionSet("shujing01", new String[]{"shujing01"},
							false, true);
				}
				break;
			case TYPE_TREE2:
				if(monsterAS[TYPE_TREE2] == null){
					monsterAS[TYPE_TREE2] = Tool.getActionSet("shujing02", new String[]{"shujing02"},
							false, true);
				}
				break;
			case TYPE_TREE3:
				if(monsterAS[TYPE_TREE3] == null){
					monsterAS[TYPE_TREE3] = Tool.getActionSet("shujing03", new String[]{"shujing03"},
							false, true);
				}
				break;
			case TYPE_CAT1:
				if(monsterAS[TYPE_CAT1] == null){
					monsterAS[TYPE_CAT1] = Tool.getActionSet("yemao", new String[]{"yemao"},
							false, true);
				}
				break;
			case TYPE_CAT2:
				if(monsterAS[TYPE_CAT2] == null){
					monsterAS[TYPE_CAT2] = Tool.getActionSet("yemao02", new String[]{"yemao02"},
							false, true);
				}
				break;
			case TYPE_CAT3:
				if(monsterAS[TYPE_CAT3] == null){
					monsterAS[TYPE_CAT3] = Tool.getActionSet("yemao03", new String[]{"yemao03"},
							false, true);
				}
				break;
			case TYPE_GIANT1:
				if(monsterAS[TYPE_GIANT1] == null){
					monsterAS[TYPE_GIANT1] = Tool.getActionSet("juren01", new String[]{"juren01"},
							false, true);
				}
				break;
			case TYPE_GIANT2:
				if(monsterAS[TYPE_GIANT2] == null){
					// This set name differs from its frame name, unlike most entries.
					monsterAS[TYPE_GIANT2] = Tool.getActionSet("juren", new String[]{"juren02"},
							false, true);
				}
				break;
			case TYPE_GIANT3:
				if(monsterAS[TYPE_GIANT3] == null){
					monsterAS[TYPE_GIANT3] = Tool.getActionSet("juren03", new String[]{"juren03"},
							false, true);
				}
				break;
			case TYPE_BAT1:
				if(monsterAS[TYPE_BAT1] == null){
					monsterAS[TYPE_BAT1] = Tool.getActionSet("bianfu01", new String[]{"bianfu01"},
							false, true);
				}
				break;
			case TYPE_BAT2:
				if(monsterAS[TYPE_BAT2] == null){
					monsterAS[TYPE_BAT2] = Tool.getActionSet("bianfu02", new String[]{"bianfu02"},
							false, true);
				}
				break;
			case TYPE_BAT3:
				if(monsterAS[TYPE_BAT3] == null){
					monsterAS[TYPE_BAT3] = Tool.getActionSet("bianfu03", new String[]{"bianfu03"},
							false, true);
				}
				break;
			case TYPE_EAGLE1:
				if(monsterAS[TYPE_EAGLE1] == null){
					monsterAS[TYPE_EAGLE1] = Tool.getActionSet("niao01", new String[]{"niao01"},
							false, true);
				}
				break;
			case TYPE_EAGLE2:
				if(monsterAS[TYPE_EAGLE2] == null){
					monsterAS[TYPE_EAGLE2] = Tool.getActionSet("niao02", new String[]{"niao02"},
							false, true);
				}
				break;
			case TYPE_EAGLE3:
				if(monsterAS[TYPE_EAGLE3] == null){
					monsterAS[TYPE_EAGLE3] = Tool.getActionSet("niao03", new String[]{"niao03"},
							false, true);
				}
				break;
			case TYPE_SKELETON1:
				if(monsterAS[TYPE_SKELETON1] == null){
					monsterAS[TYPE_SKELETON1] = Tool.getActionSet("kulougongshou01", new String[]{"kulougongshou01"},
							false, true);
				}
				break;
			case TYPE_SKELETON2:
				if(monsterAS[TYPE_SKELETON2] == null){
					// Skeleton tiers 2 and 3 pass the same frame name as tier 1 but use their own
					// set names.
					monsterAS[TYPE_SKELETON2] = Tool.getActionSet("kulougongshou02", new String[]{"kulougongshou01"},
							false, true);
				}
				break;
			case TYPE_SKELETON3:
				if(monsterAS[TYPE_SKELETON3] == null){
					monsterAS[TYPE_SKELETON3] = Tool.getActionSet("kulougongshou03", new String[]{"kulougongshou01"},
							false, true);
				}
				break;
			case TYPE_MASTER1:
				if(monsterAS[TYPE_MASTER1] == null){
					monsterAS[TYPE_MASTER1] = Tool.getActionSet("yuancheng01", new String[]{"yuancheng01"},
							false, true);
				}
				break;
			case TYPE_MASTER2:
				if(monsterAS[TYPE_MASTER2] == null){
					monsterAS[TYPE_MASTER2] = Tool.getActionSet("yuancheng02", new String[]{"yuancheng02"},
							false, true);
				}
				break;
			case TYPE_MASTER3:
				if(monsterAS[TYPE_MASTER3] == null){
					monsterAS[TYPE_MASTER3] = Tool.getActionSet("yuancheng03", new String[]{"yuancheng03"},
							false, true);
				}
				break;
			case TYPE_BOSS1:
				//树精王
				monsterAS[TYPE_BOSS1] = Tool.getActionSet("BOSS01", new String[]{"boss01"},
						false, true);
				break;
			case TYPE_BOSS2:
				//钛金王
				monsterAS[TYPE_BOSS2] = Tool.getActionSet("BOSS02", new String[]{"boss02"},
						false, true);
				break;
			}
		}
		//本关卡出现的小兵种类的怪兽
		for(int i=0; i<GameView.stageValues[GameView.curStage].typeNumber; ++i){
			switch(GameView.stageValues[GameView.curStage].monsterType[i]){
			case TYPE_BOLI1:
				if(monsterAS[TYPE_BOLI1] == null){
					monsterAS[TYPE_BOLI1] = Tool.getActionSet("boli", new String[]{"boli"},
							false, true);
				}
				break;
			case TYPE_BOLI2:
				if(monsterAS[TYPE_BOLI2] == null){
					monsterAS[TYPE_BOLI2] = Tool.getActionSet("boli02", new String[]{"boli02"},
							false, true);
				}
				break;
			case TYPE_BOLI3:
				if(monsterAS[TYPE_BOLI3] == null){
					monsterAS[TYPE_BOLI3] = Tool.getActionSet("boli03", new String[]{"boli03"},
							false, true);
				}
				break;
			case TYPE_TREE1:
				if(monsterAS[TYPE_TREE1] == null){
					monsterAS[TYPE_TREE1] = Tool.getActionSet("shujing01", new String[]{"shujing01"},
							false, true);
				}
				break;
			case TYPE_TREE2:
				if(monsterAS[TYPE_TREE2] == null){
					monsterAS[TYPE_TREE2] = Tool.getActionSet("shujing02", new String[]{"shujing02"},
							false, true);
				}
				break;
			case TYPE_TREE3:
				if(monsterAS[TYPE_TREE3] == null){
					monsterAS[TYPE_TREE3] = Tool.getActionSet("shujing03", new String[]{"shujing03"},
							false, true);
				}
				break;
			case TYPE_CAT1:
				if(monsterAS[TYPE_CAT1] == null){
					monsterAS[TYPE_CAT1] = Tool.getActionSet("yemao", new String[]{"yemao"},
							false, true);
				}
				break;
			case TYPE_CAT2:
				if(monsterAS[TYPE_CAT2] == null){
					monsterAS[TYPE_CAT2] = Tool.getActionSet("yemao02", new String[]{"yemao02"},
							false, true);
				}
				break;
			case TYPE_CAT3:
				if(monsterAS[TYPE_CAT3] == null){
					monsterAS[TYPE_CAT3] = Tool.getActionSet("yemao03", new String[]{"yemao03"},
							false, true);
				}
				break;
			case TYPE_GIANT1:
				if(monsterAS[TYPE_GIANT1] == null){
					monsterAS[TYPE_GIANT1] = Tool.getActionSet("juren01", new String[]{"juren01"},
							false, true);
				}
				break;
			case TYPE_GIANT2:
				if(monsterAS[TYPE_GIANT2] == null){
					monsterAS[TYPE_GIANT2] = Tool.getActionSet("juren", new String[]{"juren02"},
							false, true);
				}
				break;
			case TYPE_GIANT3:
				if(monsterAS[TYPE_GIANT3] == null){
					monsterAS[TYPE_GIANT3] = Tool.getActionSet("juren03", new String[]{"juren03"},
							false, true);
				}
				break;
			case TYPE_BAT1:
				if(monsterAS[TYPE_BAT1] == null){
					monsterAS[TYPE_BAT1] = Tool.getActionSet("bianfu01", new String[]{"bianfu01"},
							false, true);
				}
				break;
			case TYPE_BAT2:
				if(monsterAS[TYPE_BAT2] == null){
					monsterAS[TYPE_BAT2] = Tool.getActionSet("bianfu02", new String[]{"bianfu02"},
							false, true);
				}
				break;
			case TYPE_BAT3:
				if(monsterAS[TYPE_BAT3] == null){
					monsterAS[TYPE_BAT3] = Tool.getActionSet("bianfu03", new String[]{"bianfu03"},
							false, true);
				}
				break;
			case TYPE_EAGLE1:
				if(monsterAS[TYPE_EAGLE1] == null){
					monsterAS[TYPE_EAGLE1] = Tool.getActionSet("niao01", new String[]{"niao01"},
							false, true);
				}
				break;
			case TYPE_EAGLE2:
				if(monsterAS[TYPE_EAGLE2] == null){
					monsterAS[TYPE_EAGLE2] = Tool.getActionSet("niao02", new String[]{"niao02"},
							false, true);
				}
				break;
			case TYPE_EAGLE3:
				if(monsterAS[TYPE_EAGLE3] == null){
					monsterAS[TYPE_EAGLE3] = Tool.getActionSet("niao03", new String[]{"niao03"},
							false, true);
				}
				break;
			case TYPE_SKELETON1:
				if(monsterAS[TYPE_SKELETON1] == null){
					monsterAS[TYPE_SKELETON1] = Tool.getActionSet("kulougongshou01", new String[]{"kulougongshou01"},
							false, true);
				}
				break;
			case TYPE_SKELETON2:
				if(monsterAS[TYPE_SKELETON2] == null){
					monsterAS[TYPE_SKELETON2] = Tool.getActionSet("kulougongshou02", new String[]{"kulougongshou01"},
							false, true);
				}
				break;
			case TYPE_SKELETON3:
				if(monsterAS[TYPE_SKELETON3] == null){
					monsterAS[TYPE_SKELETON3] = Tool.getActionSet("kulougongshou03", new String[]{"kulougongshou01"},
							false, true);
				}
				break;
			case TYPE_MASTER1:
				if(monsterAS[TYPE_MASTER1] == null){
					monsterAS[TYPE_MASTER1] = Tool.getActionSet("yuancheng01", new String[]{"yuancheng01"},
							false, true);
				}
				break;
			case TYPE_MASTER2:
				if(monsterAS[TYPE_MASTER2] == null){
					monsterAS[TYPE_MASTER2] = Tool.getActionSet("yuancheng02", new String[]{"yuancheng02"},
							false, true);
				}
				break;
			case TYPE_MASTER3:
				if(monsterAS[TYPE_MASTER3] == null){
					monsterAS[TYPE_MASTER3] = Tool.getActionSet("yuancheng03", new String[]{"yuancheng03"},
							false, true);
				}
				break;
			case TYPE_BOSS1:
				//树精王
				monsterAS[TYPE_BOSS1] = Tool.getActionSet("BOSS01", new String[]{"boss01"},
						false, true);
				break;
			case TYPE_BOSS2:
				//钛金王
				monsterAS[TYPE_BOSS2] = Tool.getActionSet("BOSS02", new String[]{"boss02"},
						false, true);
				break;
			}
		}
		
	}
	//获取当前动作数据
	public void getCurData(){
		//边界保护
		if(iCurActionID < 0){
			iCurActionID = 0;
		}else if(iCurActionID >= monsterAS[type].actionDatas.length){
			iCurActionID = monsterAS[type].actionDatas.length-1;
		}
		if(iCurFrameIndex < 0){
			iCurFrameIndex = 0;
		}else if(iCurFrameIndex >= monsterAS[type].actionDatas[iCurActionID].frameID.length){
			iCurFrameIndex = monsterAS[type].actionDatas[iCurActionID].frameID.length-1;
		}
			
		//获取新动作数据
		curAction = monsterAS[type].actionDatas[iCurActionID];
		//获取新一帧的数据
		curFrame = monsterAS[type].frameDatas[curAction.frameID[iCurFrameIndex]];
		isCurAttack = curAction.isAttack[iCurFrameIndex];
		isCurBeAttack = curAction.isBeAttack[iCurFrameIndex];
		iFootWidth = monsterAS[type].footWidth;
		iFootHeight = monsterAS[type].footHeight;
	}

	/**
	 * Unlike getCurData, this does no bounds checking, so iFreezedID and iFreezedIndex must
	 * already be valid for freezedAS.
	 */
	public void getFreezedData(){
		//获取新动作数据
		freezedAction = freezedAS.actionDatas[iFreezedID];
		//获取新一帧的数据
		freezedFrame = freezedAS.frameDatas[freezedAction.frameID[iFreezedIndex]];
	}
			
	/**
	 * Dead units only refresh drawX. For live units, certain teach_step values combined with
	 * Control.isTeach being false stop all processing for the tick after disabling attack.
	 */
	public void cycle(){
		drawX = posX+GameView.instance.mapX;
		if(!isDead){
			if((Control.isTeach == false)//如果是引导关就要不断检测是否时进入引导的环节
					&&(Control.teach_step == 29||Control.teach_step == 30||
						Control.teach_step == 32||Control.teach_step == 33)){
				setAttack(false);
				return; 
			}
			else if((Control.isTeach == false)//如果是引导关就要不断检测是否时进入引导的环节
					&&(Control.teach_step == 35||Control.teach_step == 36
						||Control.teach_step == 37||Control.teach_step == 38
						||Control.teach_step == 39||Control.teach_step == 40
						||Control.teach_step == 42||Control.teach_step == 43))
			{
				setAttack(false);
				return; 
			}
			// The subclass advances its animation first, then picks behaviour. While skill 0 is
			// active, behaviour is replaced by running, and teach_step 9 suppresses it.
			cycleAction();
			if(!(GameView.instance.isSkillUse[0])){
				if(Control.teach_step!=9){
					sortCycle();	
				}
			}
			else{
				setAct(ACT_RUN);
			}
			cycleLoseHP();
			cycleUpgrade();//提升等级
			// Runs after sortCycle, so for these teach_step values it overrides whatever action
			// the subclass chose.
			if(Control.teach_step==69||Control.teach_step==70||Control.teach_step==71){
				setAct(ACT_STAND);
			}
		}
		
		
	}
	public void drawLight(){
		if(isDrawLight){
			// Tool.countTimes drives which frame of the aura animation is shown.
			lightAS.drawFrameCycle(GameView.instance, light_status, Tool.countTimes, drawX, posY);
		}
	}
	
	/**
	 * Records the current minute as the baseline, so the first experience is granted at the next
	 * minute change rather than immediately.
	 */
	public void startOnline(){
		isOnlineUp = true;
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		String s = df.format(date);
		// In the "yyyy-MM-dd hh:mm:ss" pattern, characters 11 to 12 hold the hour and characters
		// 14 to 15 hold the minutes.
		String ss = s.substring(14,16);
		String shour = s.substring(11,13);
		thisMinute = lastMinute = Integer.parseInt(ss);
	}
	
	/**
	 * Online experience is counted per observed change in the clock minute, not per elapsed
	 * minute. If calls stop for several minutes, only one change of 10 experience is credited, and
	 * 180 changes (1800 experience) stop it.
	 */
	public void cycleUpgrade(){
		if(isOnlineUp&&!isOnlineEnough){			//每分钟获得10经验
			Date date = new Date();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			String s = df.format(date);
			String ss = s.substring(14,16);//分钟
			String shour = s.substring(11,13);//小时		
			thisMinute = Integer.parseInt(ss);	
			if(thisMinute!=lastMinute){//分钟
				EXP += 10;
				lastMinute = thisMinute;
				minuteCount++;	
				if(minuteCount>=180){
					isOnlineEnough = true;
				}
			}
		}	
		
		// At most one level is gained per call, and surplus experience carries over. For example,
		// with a threshold of 100 and EXP at 130, LV rises by one and EXP becomes 30. Further
		// levels wait for later ticks.
		if(EXP >= Value.MONSTER_EXP_LV[LV]){
			EXP -= Value.MONSTER_EXP_LV[LV];
			LV++;
		}	
	}
	
	/**掉血图片的动画播放*/
	public class LoseHPClass{
		/**掉血的动画执行的次数*/
		int iBeatIndex;
		/**loseHPY绘制掉血的数值要显示的界面的Y轴的坐标*/
		int loseHPY = 0;
		/**isVisible掉血的可见状态*/
		boolean isVisible;
		/**HP损血的数值*/
		int HP;
		/**isBeat是否在播放掉血的动画*/
		boolean isBeat;
		/**
		 * 构造函数
		 * @param HP
		 */
		public LoseHPClass(int HP){
			this.HP = HP ;
			isVisible = true;
			// The vertical position is fixed at creation from the frame's edge box, but draw uses
			// the owner's current position.
			loseHPY = posY + curFrame.edgeRect.y ;
			isBeat = true;
			iBeatIndex = 0 ;
		}
		/**损血乱图片动画*/
		public void draw(){
			if(isVisible &&isBeat){
				
				beatAS.drawFrame(GameView.instance, 0, iBeatIndex, drawX - 10 , posY + curFrame.edgeRect.y / 2, (byte)0 , null);
				iBeatIndex++ ;
				if(iBeatIndex > 3){
					isBeat = false;
				}
			}
		}
	}
	
	/**
	 * Draws the popups in insertion order. Removal happens in cycleLoseHP, not here.
	 */
	protected void drawLoseHP(){//打印掉血
		for(int i = 0; i < loseHPClasses.size(); i++)
		{
			LoseHPClass loseHPclass = loseHPClasses.elementAt(i);
			loseHPclass.draw();
		}
	}
	
	/**
	 * Removes invisible popups from this unit, then advances or removes entries in GameView's
	 * shared list. Because that list is shared, every unit's call steps all of its visible
	 * entries.
	 */
	protected void cycleLoseHP(){//掉血运算
		int i;
		for(i = 0; i < loseHPClasses.size(); i++)
		{
			LoseHPClass loseHPclass = loseHPClasses.elementAt(i);
			if(!loseHPclass.isVisible)
			{
				loseHPClasses.removeElementAt(i);
				// Removing shifts the later elements down, so the index is stepped back to avoid
				// skipping the element that moved into this slot.
				i--;
			}
		}
		
		for(i = 0; i < GameView.instance.loseHP.size(); i++)
		{
			LoseHP LHP = GameView.instance.loseHP.elementAt(i);
			if(!LHP.isVisible)
			{
				GameView.instance.loseHP.removeElementAt(i);
				i--;
			}
			else
			{
				LHP.cycle();
			}
		}
	}
	/**
	 * Subclass hooks: cycle calls cycleAction each tick before sortCycle, and draw is left to the
	 * subclass.
	 */
	public abstract void sortCycle();
	public abstract void cycleAction();
	public abstract void draw();
	
	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
	
	public boolean isFreezed() {
		return isFreezed;
	}

	/**
	 * Any call, including unfreezing, applies a pending isFreezeLoseHP hit first. Unfreezing also
	 * rewinds the freeze animation to its start.
	 */
	public void setFreezed(boolean isFreezed) {
		this.isFreezed = isFreezed;
		if(isFreezeLoseHP==true){
			loseHP(this, ATK, DEF);
			isFreezeLoseHP = false;
		}
		
		if(!isFreezed){
			iFreezedIndex = 0;
			iFreezedID = 0;
		}
		
	}

	public boolean isShoot() {
		return isShoot;
	}

	public void setShoot(boolean isShoot) {
		this.isShoot = isShoot;
		// Starting a shot also sets isUp; stopping it leaves isUp as it was.
		if(isShoot){
			isUp = true;
		}
	}
	
	public void setAttack(boolean isAttack) {
		this.isAttack = isAttack;
	}
	
	/**
	 * Only ACT_HURT restarts at frame 0. Other actions keep the current frame index, which
	 * getCurData clamps if it is too large for the new action.
	 */
	public void setAct(byte actID){
		iCurActionID = actID;
		if(iCurActionID == ACT_HURT){
			iCurFrameIndex = 0;
		}
	}
	
	//怪物掉血
	public static void loseHP(Monster monster, int ATK, int DEF)
	{
		if(GameView.instance.isWuDi && monster.isEnemy == false)
		{
			// Player-side units take no damage while isWuDi is set; enemies are still hit.
			monster.curHP += 0;		//无敌状态不掉血
		}
		else
		{
			// Damage is ATK minus DEF, with a floor of 10, then a random spread of a tenth of that
			// amount. For example, ATK 120 and DEF 50 give 70 and a spread of 7, so HP is 70 plus
			// Tool.getNextRnd(-7, 7). ATK 30 and DEF 40 give the floor of 10 with a spread of 1.
			int iHurt = ATK - DEF;
			if(iHurt <= 10)
			{
				iHurt = 10;
			}
			int i = iHurt/10;
			int HP = 0;
			HP = iHurt + Tool.getNextRnd(-i, i);
			monster.curHP -= HP;
			// A killing hit only sets isDead; no popup, list entry or sound is produced for it.
			if(monster.curHP <= 0)
			{
				monster.isDead = true;		
			}
			else
			{
				// Built with monster.new because LoseHPClass is an inner class tied to that unit.
				LoseHPClass loseHP = monster.new LoseHPClass(HP);
				monster.loseHPClasses.add(loseHP);
				
				// The shared entry copies the position and edge offsets at this moment.
				GameView.instance.loseHP.add(new LoseHP(HP, monster.posX, monster.posY,
						monster.curFrame.edgeRect.x, 
						monster.curFrame.edgeRect.y, monster.isEnemy));
				Control.sound.playSound(Sound.BEAT);
			}
		}
	}
	
	/**
	 * Returns true on the first overlap between any attack box of this unit's current frame and
	 * any body box of the castle's current frame. It returns false if the castle has no frame or
	 * either set of boxes is missing.
	 */
	public boolean isHitCastle(Castle castle)
	{
		System.out.println(castle.curFrame);
		if(castle.curFrame ==null)
		{
			return false;
		}
		if(curFrame.atkRect == null || castle.curFrame.bodyRect ==null)
		{
			return false;
		}
		for(int i = 0; i < curFrame.atkRect.length;i++){
			//将curFrame.atkRect翻转
			//x轴偏移
			float x1 = isFaceToTheRight?-curFrame.atkRect[i].getX():curFrame.atkRect[i].getX();
			//x的矩形的起始坐标
			float ax1 = isFaceToTheRight?-curFrame.atkRect[i].getX()-curFrame.atkRect[i].getWidth()+
					iFootWidth:x1;
			
			for(int j = 0;j < castle.curFrame.bodyRect.length;j++){
				//x轴偏移
				x1 = castle.isFaceToTheRight? -castle.curFrame.bodyRect[j].getX():
					castle.curFrame.bodyRect[j].getX();
				// The castle's body boxes are mirrored the same way, using the castle's own facing
				// and foot width.
				float bx1 = castle.isFaceToTheRight?-castle.curFrame.bodyRect[j].getX()-
						castle.curFrame.bodyRect[j].getWidth()+castle.iFootWidth:x1;
				if(Tool.isRectIntersected(posX+ax1, 
						posY+curFrame.atkRect[i].getY(), 
						curFrame.atkRect[i].getWidth(), 
						curFrame.atkRect[i].getHeight(), 

						castle.posX+bx1, 
						castle.posY+castle.curFrame.bodyRect[j].getY(), 
						castle.curFrame.bodyRect[j].getWidth(), 
						castle.curFrame.bodyRect[j].getHeight())){
					return true;
				}
			}
		}
		return false;
	}
	
}
