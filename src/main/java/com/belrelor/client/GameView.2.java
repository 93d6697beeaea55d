package com.belrelor.client;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import com.sylaza.action.ActionSet;
import com.sylaza.common.Font;
import com.sylaza.common.Tool;
import java.util.Vector;

/**
 * Battle screen. init loads its bitmaps and animation sets once, release recycles them, and onDraw
 * paints every layer each frame. The static stage fields outlive any one view, so init reads
 * whatever the last stage left there.
 */
public class GameView extends MyView {
	
	static int curCrystal;                       		//拥有水晶数量
	static int bishaNum;                  				//必杀数量
	int[] costCrystal; 
	public int mapX;                                    //背景图X坐标
	int iCardX;											//抽卡X坐标
	
	private long startTime;                             //开始时间记录
	private long startTime1;
	
	public boolean isGamePause;                         //当前游戏是否处于暂停状态
	static boolean isCard = false;                      //是否卡关
	boolean isWuDi;										//无敌
	int wuDiCount;										//无敌计数
	static int curCastleCount = 0;						//当前经过关卡数
	int teachColor;
	
	int teachDead;
	byte bAttackButtonIndex;	//attack button pic index
	byte bSubdueButtonIndex;	//subdue button pic index
	Bitmap[] experienceBmp;		//经验条
	Bitmap titleCatchSuccessBmp;                           //捕获成功
	Bitmap suoHeadBmp;									   //未获得
	boolean isLeftBtnDown, isRightBtnDown;//判断当前左右按键是否被按下
	boolean isRoleAttack;
	
	static StageValue[] stageValues;					   //每关数值
	static int curStage = 0;
	Bitmap heroHeadBmp;									   //头像
	Role role;                                             //勇者
	Castle enemyCastle,myCastle;                           //对方主堡、我方主堡
	boolean isBossAppear;                                  //大BOSS是否出现
	boolean isUpCastle;                                    //是否在升级主堡
	ActionSet upCastleAS,shopAS,xialaKuangAS;              //升级动画集,商店动画集,下拉动画集
	Bitmap noHeadBmp,vsBmp;					               //未出战，对战图
	Bitmap returnBmp;                                      //关闭图片
	Vector<Shell> shells;                                  //武器集
	Vector<Monster> enemyMonsters,babyMonsters;            //对方怪物集,召唤怪物集
	Vector<Monster> catchingMonsters;                      //正在捕获的怪物集
	Vector<Snow> snows;                                    //雪
	AlphaRect whiteRect;                                   //白色遮罩
	AlphaRect catchRect;                                   //捕获模式灰色遮罩
	
	Vector<LoseHP> loseHP;                                 //人物掉血集合
	float angle;                                           //角度
	
	Bitmap ballsBmp,catchBmp,catchTimeKuangBmp;            //水晶球,抓取背景,抓取进度条框
	Bitmap[] backBmp;                                      //背景图
	Bitmap catchTimeBmp;                                   //抓取时间
	Bitmap ballTeachBmp;              					   //教学文字
	Bitmap catchTimeTiaoBmp;                               //抓取进度条条
	Bitmap[][] ballBmp;                                    //水晶球切图
	Paint hpPaint,crystalPaint;                            //血条画笔,水晶画笔
	
	ActionSet snowKuangAS;                                 //结冰动画
	
	Vector<Card> cards;                                    //卡关集合
	Bitmap[] cardBackBmp;
	int cardCount;                                         //卡片计数
	
	Bitmap shiwuBmp;                                       //实物图
	Bitmap[][] runBackBmps;                                //逃跑背景切图
	long[] startCallTime,curCallTime,disCallTime;
	/**
	 * The per-summon arrays (startCallTime, curCallTime, disCallTime, callCDTime, costCrystal,
	 * isCallUse, alphaRect) are all sized to Control.fightMonsters.size() at init time, so one
	 * index refers to the same summon slot in each of them.
	 */
	int[] callCDTime;
	int catchCrystal;                                      //抓取成功扣水晶
	Bitmap catchLastBmp[];                                 //捕获剩余点数
	Bitmap castleHPBmp;                                    //阵营能量条
	
	Bitmap stopBmp, musicBmp[], soundBmp[];                //暂停图片,音乐,音效
	
	boolean isCryFew;
	
	boolean isGameWin,isGameLose;                          //游戏胜利、游戏失败
	Bitmap teach_arrowBmp[];
	Paint teachPaint;
	Font fontTeach;
	Bitmap teach_kuang[];
	public int FontTeachHeight;
	
	Bitmap[] headBmp;                                      //怪物头像
	Bitmap btn_direct;                                     //摇杆
	Bitmap[] btn_attack;                                   //攻击键
	Bitmap[] btn_catch;                                    //抓取键
	Bitmap[] btn_skill;                                    //技能键
	Bitmap myHpBmp,enemyHpBmp;                             //血条
	Boolean isSkillUse[];                                  //技能是否释放
	Bitmap[][] catchBackBmps;	 		                   //抓取背景集
	Bitmap crystalBmp;                                     //水晶
	
	Boolean[] isCallUse;                                   //召唤是否可以使用
	AlphaCircle circle[];                                  //圆形
	AlphaRect[] alphaRect;                                 //长方形
	
	/** 动画集 */
	ActionSet  magicCircleAS;                              //魔法阵
	ActionSet  catchSignAS, fingerAS;                	   //捕获标识，手指点击
	ActionSet  okAS,catchAS;
	
	/**
	 * Loads only while vsBmp is null, so a second call does nothing until release clears vsBmp
	 * again. LoadView.isLoadOver is set true in both cases.
	 */
	private void init(){
		if(vsBmp == null){
			vsBmp = Util.loadImage("/game/VS.png");
			loseHP = new Vector<LoseHP>();         //掉血集合
			isBossAppear = false; //大BOSS是否登场
			isWuDi = false;
			wuDiCount = 0;
			catchCrystal=0;
			Role.isShake = false; 
			
			Monster.loadRes(); //怪物资源 加载
			
			isGamePause = false; //游戏暂停状态
			isRoleAttack = false;
			
			musicBmp = new Bitmap[2];									//音乐
			musicBmp[0] = Util.loadImage("/game/yinyue.png");    		
			musicBmp[1] = Util.loadImage("/game/yinyue01.png"); 
			
			soundBmp = new Bitmap[2];								    //音效
			soundBmp[0] = Util.loadImage("/game/yinxiao.png");       
			soundBmp[1] = Util.loadImage("/game/yinxiao01.png");     
			

			// This block must run before the summon arrays near the end are sized, because it
			// clears Control.fightMonsters and may refill it. The array lengths take whatever
			// count is left here.
			if(!Control.isTeach){
				curStage = 0;
				Control.teach_temp = 0;
				teachDead = 0;
				Control.fightMonsters.removeAllElements();
				
				teachPaint = new Paint();
				teachPaint.setColor(teachColor);
				teachPaint.setTextSize(23f);
				
				fontTeach = new Font(teachPaint);
				FontTeachHeight = font.getFontHeight();
				
				teach_arrowBmp = new Bitmap[4]; 
				teach_arrowBmp[0] = Util.loadImage("/game/teacharrow.png");
				teach_arrowBmp[1] = Util.loadImage("/game/teacharrow1.png"); 
				teach_arrowBmp[2] = Util.loadImage("/game/teacharrow2.png");
				teach_arrowBmp[3] = Util.loadImage("/game/teacharrow3.png");
				
				teach_kuang = new Bitmap[5];
				teach_kuang[0] = Util.loadImage("/game/teachKuang1.png");
				teach_kuang[1] = Util.loadImage("/game/teachKuang2.png");
				teach_kuang[2] = Util.loadImage("/game/teachKuang3.png");
				teach_kuang[3] = Util.loadImage("/game/teachKuang4.png");
				teach_kuang[4] = Util.loadImage("/game/teachKuang5.png");

				// Each teach_stage starts teach_step at its own offset (0, 24, 46 or 60). Stages 0
				// to 2 give 999 crystals and 99 specials. Stage 3 leaves curCrystal and bishaNum
				// as they were.
				if(Control.teach_stage==0){
					Control.teach_step = 0;
					curCrystal = 999;
					bishaNum = 99;
				}else if(Control.teach_stage==1){
					Control.teach_step = 24;
					curCrystal = 999;
					bishaNum = 99;
					Control.fightMonsters.add(new FighterMonster((byte) 9, 0, false));
					Control.fightMonsters.add(new FighterMonster((byte)21, 0,false)); 
				}else if(Control.teach_stage==2){
					Control.teach_step = 46;
					curCrystal = 999;
					bishaNum = 99;
					Control.fightMonsters.add(new FighterMonster((byte)24, 10,false)); 
				}else if(Control.teach_stage==3){
					Control.teach_step = 60;
				}
				System.out.println("stage--->"+ Control.teach_stage);
			}
	
			hpPaint = new Paint(); 													//血条画笔
			hpPaint.setColor(Color.RED);
			
			crystalPaint = new Paint();					//抓取按钮水晶数目画笔       
			crystalPaint.setColor(Color.YELLOW);
			crystalPaint.setTextSize(20f);
			
			isGameWin = false;				//胜利
			isGameLose = false;				//失败
	 
			isUpCastle = false; //是否在升级主堡 
			
			Shell.loadRes(); //武器资源加载
				
			stopBmp = Util.loadImage("/game/zanting.png");
			headBmp = new Bitmap[26]; //怪物头像加载  
			for(int i = 0; i < 26; i++){
				headBmp[i] = Util.loadImage("/game/head" + i + ".png");
			}

			myHpBmp = Util.loadImage("/game/xue01.png");
			enemyHpBmp = Util.loadImage("/game/xue02.png");
			
			// The background set depends on curStage: above 19, above 9, or the rest. Only the
			// last set fills backBmp[2], so index 2 stays null in the other two sets.
			backBmp = new Bitmap[4]; //背景加载
			if(curStage>19){
				backBmp[0] = Util.loadImage("/game/backdimian03.png");
				backBmp[1] = Util.loadImage("/game/back222.png");
				backBmp[3] = Util.loadImage("/game/bg3_2.png");
			}else if(curStage>9){
				backBmp[0] = Util.loadImage("/game/backdimian02.png");
				backBmp[1] = Util.loadImage("/game/back22.png");
				backBmp[3] = Util.loadImage("/game/bg3.png");
			}else{
				backBmp[0] = Util.loadImage("/game/backdimian01.png");
				backBmp[1] = Util.loadImage("/game/back2.png");
				backBmp[2] = Util.loadImage("/game/backshu01.png");
			 	backBmp[3] = Util.loadImage("/game/backshu02.png");
			}
			
			experienceBmp = new Bitmap[2];
			experienceBmp[0] = Util.loadImage("/game/jingyan.png");
			experienceBmp[1] = Util.loadImage("/game/jingyan1.png");
			 
			titleCatchSuccessBmp = Util.loadImage("/game/buhuochenggong.png");
			
			bAttackButtonIndex = 1;
			bSubdueButtonIndex = 1;
	 
			isLeftBtnDown = false; 
			isRightBtnDown = false;
			
			shells = new Vector<Shell>();
			enemyMonsters = new Vector<Monster>();
			babyMonsters = new Vector<Monster>();
			catchingMonsters = new Vector<Monster>();
			snows = new Vector<Snow>();
			
			role = new Role(this);                 //加载用户
			 
			if(Control.isTeach){
				role.setAct((byte) 0);
			}else{
				role.setSkill((byte) 6, (byte) 0);
			}
			
			whiteRect = new AlphaRect(screenW, screenH, 0);		//白色遮罩
			 
			catchRect = new AlphaRect(screenW, screenH, 150);	//捕获模式灰色遮罩
			
			mapX = 0;
			
			startTime = System.currentTimeMillis();
			startTime1 = System.currentTimeMillis();
			String[] imgKuangStr = {"jiebing"};
			snowKuangAS = Tool.getActionSet("jiebing", imgKuangStr , false ,true);  //加载结冰
			
			imgKuangStr = new String[]{"shangcheng"};
			shopAS = Tool.getActionSet("shangcheng", imgKuangStr ,false,true);  //商店加载
			
			imgKuangStr = new String[]{"beijingkuang","zanting","jixuyouxi","chongxinkaishi","xuanzeguanqia","kongbaibeijing",
									   "queding","buhuochenggong","buhuoshibai","chongzi","jixubuzhuo","sanjiao",
									   "kaiqiguanqiabiao","kaiqiguanqia","lijishengji","shengjishuijingqiu","1nengliangkuang","shengli","xiufushuijingqiu","lijixiufu","shezhi",
									   "zhenwang","lijifuhuo","fanhuiinjian","zhengbanyanzheng","xinkaiqiguanqia","gushiqingjie","lijibuchong","10000","25000","shop"};
			xialaKuangAS = Tool.getActionSet("xialakuang", imgKuangStr ,false,true);  //下拉菜单
			
			isSkillUse = new Boolean[3];
			for(int i=0;i<isSkillUse.length;i++)isSkillUse[i]=false;
			
			heroHeadBmp = Util.loadImage("/game/juese.png");
			
//****************************主堡初始化***********************************
				if(!Control.isTeach){
					enemyCastle = new Castle(this, 90000, true);                              //对方主堡
					myCastle = new Castle(this, 90000, false);                               //我方主堡
					if(Control.teach_stage==2)enemyCastle = new Castle(this, 9000, true);    
				}else{
					enemyCastle = new Castle(this, stageValues[curStage].castleHP, true);   
					// Our castle gets castleHP/5 plus castleHP/5 times (curCastleCount*3/2), using
					// integer division. With castleHP 10000: count 0 gives 2000, count 1 gives
					// 4000, count 3 gives 2000+2000*4 = 10000.
					myCastle = new Castle(this,stageValues[curStage].castleHP/5+stageValues[curStage].castleHP/5*(curCastleCount*3/2), false);    
				}
//********************************************************************
			catchTimeBmp = Util.loadImage("/game/buzhuoshuzi.png"); //抓取时间加载
			noHeadBmp = Util.loadImage("/game/kongge.png");
			suoHeadBmp = Util.loadImage("/game/zhaohuan.png");
			
			// Card mode loads only the card backs. Everything from here to the end of the else
			// branch loads only outside card mode, including the skill circles and the summon
			// arrays.
			if(isCard){
				cardCount=0;
				cardBackBmp = new Bitmap[3]; 
				cardBackBmp[0] = Util.loadImage("/game/cardback0.png");
				cardBackBmp[1] = Util.loadImage("/game/cardback1.png");
				cardBackBmp[2] = Util.loadImage("/game/cardback2.png");
				iCardX = cardBackBmp[2].getWidth();
				
				cards = new Vector<Card>();
				
			}else{
				
				shiwuBmp = Util.loadImage("/game/shiwu.png"); //实物加载
				crystalBmp = Util.loadImage("/game/jingti.png"); 
				
				catchBmp = Util.loadImage("/game/buzhuokuang.png");
				catchBackBmps = new Bitmap[3][3];	//抓取背景图切图
				// Both 3x3 grids are cut from the same catchBmp image.
				catchBackBmps = Util.getBitmaps(catchBmp, 3, 3);
				
				runBackBmps=new Bitmap[3][3];
				runBackBmps = Util.getBitmaps(catchBmp,3,3);
				
				returnBmp = Util.loadImage("/game/fanhui.png");
				
				catchLastBmp = new Bitmap[2];
				catchLastBmp[0] = Util.loadImage("/game/buzhuonaijiu.png");
				catchLastBmp[1] = Util.loadImage("/game/buzhuonaijiu02.png");
				
				castleHPBmp = Util.loadImage("/game/xuecao02.png");        // blood load
				
				String[] imgStr = {"buzhuobiaoji"};
				catchSignAS = Tool.getActionSet("buzhuobiaoji", imgStr , false ,true);  //捕获标记
				
				imgStr = new String[]{"finger"};
				fingerAS = Tool.getActionSet("finger", imgStr , false ,true);		//指引
				
				imgStr = new String[]{"shengji001"};
				upCastleAS = Tool.getActionSet("shengji001", imgStr , false ,true);	//升级
				
				imgStr = new String[]{"2jikuangbankuang(144-185-#ac7117)","queding","chongzi","lijikaiqi","lijibuchong"};
				okAS = Tool.getActionSet("erjikuang", imgStr , false ,true); 	
					
				imgStr = new String[]{"buzhuo"};
				catchAS = Tool.getActionSet("buzhuo", imgStr , false ,true); //捕获	
				
				imgStr = new String[]{"fazhen"};
				magicCircleAS = Tool.getActionSet("fazhen", imgStr , false ,true); 		
			 
				btn_attack = new Bitmap[2];
				btn_attack[1] = Util.loadImage("/game/gongji01.png");
				btn_attack[0] = Util.loadImage("/game/gongji02.png");
					
				btn_catch = new Bitmap[2];
				btn_catch[1] = Util.loadImage("/game/shengsuo01.png");
				btn_catch[0] = Util.loadImage("/game/shengsuo02.png");
				
				btn_skill = new Bitmap[3];
				for(int i = 0; i < btn_skill.length; i++){
					btn_skill[i] = Util.loadImage("/game/btn_0" + i + ".png");
				}
				
				btn_direct = Util.loadImage("/game/fangxiang.png");
			
			circle = new AlphaCircle[3];
			// The circles are placed from the first skill button's size, so they must come after
			// btn_skill is loaded. With screen 800x480 and an 80x80 button: circle 0 is at (340,
			// 408), circle 1 at (440, 298), circle 2 at (340, 298), each with radius 40.
			circle[0] = new AlphaCircle(screenW / 2 - (btn_skill[0].getWidth() * 7 / 4) + (btn_skill[0].getWidth()), screenH - (btn_skill[0].getHeight() / 2) - 2 - (btn_skill[0].getHeight() / 2) + 10, btn_skill[0].getHeight() / 2, 150);
			circle[1] = new AlphaCircle(screenW / 2 - (btn_skill[0].getWidth() * 2 / 4) + (btn_skill[0].getWidth()), screenH - (btn_skill[0].getHeight() / 2) - 2 - (btn_skill[0].getHeight() / 2) - (btn_skill[0].getHeight())-20, btn_skill[0].getHeight() / 2, 150);
			circle[2] = new AlphaCircle(screenW / 2 - (btn_skill[0].getWidth() * 7 / 4) + (btn_skill[0].getWidth()), screenH - (btn_skill[0].getHeight() / 2) - 2 - (btn_skill[0].getHeight() / 2) - (btn_skill[0].getHeight())-20, btn_skill[0].getHeight() / 2, 150);
			
			angle = 360;    //摇杆
			ballsBmp = Util.loadImage("/game/jinglingqiu.png");
			ballBmp = new Bitmap[1][4];
			ballBmp = Util.getBitmaps(ballsBmp, 1, 4);
			
			ballTeachBmp = Util.loadImage("/game/jiaoxue.png");
			
			catchTimeKuangBmp = Util.loadImage("/game/jindutiao.png");
			catchTimeTiaoBmp = Util.loadImage("/game/jindutiao01.png");
			
			isCallUse = new Boolean[Control.fightMonsters.size()];
			for(int i=0;i<Control.fightMonsters.size();i++){
				isCallUse[i]=false;
			}
			
			alphaRect = new AlphaRect[Control.fightMonsters.size()];
			for(int i=0;i<Control.fightMonsters.size();i++){
				// One 62x62 overlay at alpha 150 for each summon slot.
				alphaRect[i] = new AlphaRect(62, 62, 150);
			}
			startCallTime = new long[Control.fightMonsters.size()];
			curCallTime = new long[Control.fightMonsters.size()];
			disCallTime = new long[Control.fightMonsters.size()];
			callCDTime = new int[Control.fightMonsters.size()];
			costCrystal = new int[Control.fightMonsters.size()];
			}
		}
		LoadView.isLoadOver = true;
	}
	
	/**
	 * Calls recycle with no null checks, so it needs a completed init. Control.isTeach, curStage
	 * and isCard must have the same values they had in init, because each branch here recycles
	 * exactly the bitmaps that branch loaded.
	 */
	public void release(){	
		vsBmp.recycle(); vsBmp = null;
		musicBmp[0].recycle(); musicBmp[1].recycle();
		soundBmp[0].recycle(); soundBmp[1].recycle();
		musicBmp = null; soundBmp = null;
		if(!Control.isTeach){
			teach_arrowBmp[0].recycle();  teach_arrowBmp[1].recycle();  teach_arrowBmp[2].recycle();  teach_arrowBmp[3].recycle(); teach_arrowBmp = null; 
			teach_kuang[0].recycle(); teach_kuang[1].recycle(); teach_kuang[2].recycle();  teach_kuang[3].recycle(); teach_kuang[4].recycle(); teach_kuang = null; 		
		}
		stopBmp.recycle(); stopBmp = null; 
		// Fixed at 26, the same as the loop in init.
		for(int i = 0; i < 26; i++){ headBmp[i].recycle(); headBmp[i] = null; }
		myHpBmp.recycle(); myHpBmp =null;
		enemyHpBmp.recycle(); enemyHpBmp = null;
		// Mirrors the background branches in init. If curStage now falls in a lower range than at
		// init, backBmp[2] is null here.
		if(curStage>19){backBmp[0].recycle(); backBmp[1].recycle(); backBmp[3].recycle(); 
		backBmp[0] = null; backBmp[1] = null; backBmp[3] = null;
		} else if(curStage>9){backBmp[0].recycle(); backBmp[1].recycle(); backBmp[3].recycle(); 
		backBmp[0] = null; backBmp[1] = null; backBmp[3] = null;
		}else{
			backBmp[0].recycle(); backBmp[1].recycle(); backBmp[2].recycle();  backBmp[3].recycle(); 
			backBmp[0] = null; backBmp[1] = null; backBmp[2] = null; backBmp[3] = null;
		}
		experienceBmp[0].recycle(); experienceBmp[1].recycle(); experienceBmp = null; 
		titleCatchSuccessBmp.recycle(); titleCatchSuccessBmp = null;
		heroHeadBmp.recycle(); heroHeadBmp = null;
		
		if(isCard){
			cardBackBmp[0].recycle(); cardBackBmp[1].recycle(); cardBackBmp[2].recycle(); cardBackBmp = null;
			
		} else if (crystalBmp != null) {
			crystalBmp.recycle(); crystalBmp = null; catchBmp.recycle(); catchBmp = null; returnBmp.recycle(); returnBmp = null;
			catchLastBmp[0].recycle(); catchLastBmp[1].recycle(); catchLastBmp = null; castleHPBmp.recycle(); castleHPBmp = null;
			noHeadBmp.recycle(); noHeadBmp = null; btn_attack[1].recycle(); btn_attack[0].recycle(); btn_attack = null;
			btn_catch[1].recycle();btn_catch[0].recycle();btn_catch = null;
			for(int i=0;i<btn_skill.length;i++){ btn_skill[i].recycle(); btn_skill[i] = null;}
			btn_direct.recycle();btn_direct = null;
			
			ballsBmp.recycle(); ballsBmp = null;  ballTeachBmp.recycle(); ballTeachBmp = null;
			catchTimeKuangBmp.recycle(); catchTimeKuangBmp = null; catchTimeTiaoBmp.recycle(); catchTimeTiaoBmp = null; 
			catchTimeBmp.recycle(); catchTimeBmp = null;	                            //抓取时间
		}
	}

	/**
	 * Painter's order: each call draws over the ones before it. The background and battlefield
	 * come first. Prompts, the white mask, pause, dialogs, the shop and the win or lose screens
	 * come last so they stay on top.
	 */
	@Override
	public void onDraw(Canvas g) {
		drawBackSceneUI();
 
		drawShell();	//武器
	    drawLight();

		if (role != null){
			role.draw();//勇者
		}

		// Castles are built in both modes, but card mode never draws them.
		if(!isCard){
			//双方主堡
			enemyCastle.draw();
			myCastle.draw();	
		}
		drawMonster();							//怪物
		
		drawLoseHP();
		drawUpSceneUI();	//UI
		
		drawCard();
		drawCatching();				//抓取模式

		drawCatch();
		drawRun();		
		drawTeach();
		drawCatchSuccess();						//捕获成功
		drawCatchFail();							//捕获失败
		drawCatchSuccess1();
		drawCatchEnoughPrompt();				//提示
		
		drawSnow();//雪
	 
		drawWhiteScreen();	//白色遮罩
		drawPause();
		drawCatchNoPrompt();
		
		drawUpCastle();				//主堡升级
		drawUpCastleSuccess();		//主堡升级成功
		drawUpPetNum();
		drawUpPetNumSuccess();
		
		drawBuyBiSha();				   //必杀购买
		drawBuyBiShaSuccess();			//购买成功
		
		drawShop();						//商店
		
		drawGameWin();
		drawDead();
		drawCardDead();
	
		drawGameLose();
		
		drawCryFew();
	}
	
	// 能量不足提示框
	private void drawCryFew() {
		if(isCryFew){
			// The dialog frame is centred on the screen, but the two text lines use fixed pixel
			// positions that do not follow screenW or screenH.
			okAS.drawFrame(this, 2, 0, screenW/2 , screenH/2, (byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(Color.BLACK);
			canvas.drawText("您的能量不足，是否", 280, 220, p);
			canvas.drawText("补充10000晶体？", 280, 250, p);
		}
		
	}
	
}
