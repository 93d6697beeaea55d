/*
 * Runs one battle: cycle() advances the world once per tick, onDraw() paints it in fixed layers,
 * and myOnTouch turns taps into flag changes that later ticks and frames act on. startGame fills
 * the static stageValues table before init runs. init then sizes its bitmaps, castles and
 * summon-slot arrays from that table and from Control.fightMonsters. Modal panels share
 * xialaActIndex and xialaFrameIndex, which pick the drop-down box action and its slide-in frame.
 * The tutorial is a script keyed on Control.teach_step: drawTeach advances it when text finishes,
 * cycleTeach during scripted moves, and myOnTouch on taps.
 */
package com.belrelor.client;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.ty.baby.R;
import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.common.Font;
import com.sylaza.common.StyledText;
import com.sylaza.common.Tool;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Battle screen. init loads its bitmaps and animation sets once, release recycles them, and onDraw
 * paints every layer each frame. The static stage fields outlive any one view, so init reads
 * whatever the last stage left there.
 * <p>
 * Game screen view. drawTeach draws the step-by-step tutorial overlay.
 */
public class GameView extends MyView{
	
	/**
	 * Start of the current monster-refresh interval. cycleRefreshMonster first uses it for a
	 * 10-second warm-up, then resets it so the wave tiers count from the end of that warm-up.
	 */
	private long startTime; // 开始时间记录
	
	private long curTime;
	
	/**
	 * Start of the running 10-second crystal-income window. drawCrystal moves it to the current
	 * time on every paused frame, so time spent paused does not count toward the next payout.
	 */
	private long crystalStartTime;
	
	private long crystalCurTime;
	
	/**
	 * Time of the last monster wave. It starts at 0, so the first check after the warm-up sees a
	 * gap far larger than refreshTime and spawns at once.
	 */
	private long preTime;
	
	/**
	 * Set to the view being built by the constructor; drawCatching reads screenH through it.
	 */
	public static GameView instance;
	
	/**
	 * Falling flakes during the freeze effect; cycleSnow adds a row every third tick and drops any
	 * whose isVisible has gone false.
	 */
	Vector<Snow> snows; // 雪
	
	/**
	 * Damage numbers; drawLoseHP draws every entry each frame in list order.
	 */
	Vector<LoseHP> loseHP; // 人物掉血集合
	
	/** 子弹列表 **/
	Vector<Shell> shells; // 武器集
	
	/** 精灵列表 **/
	Vector<Monster> babyMonsters; // 召唤怪物集
	
	/** 卡片列表 **/
	Vector<Card> cards; // 卡关集合
	
	/** 敌方怪物列表 **/
	Vector<Monster> enemyMonsters; // 对方怪物集
	
	/**
	 * Candidates for the catch panel, rebuilt on each press of the catch button with one living
	 * enemy per type; the panel opens only when it holds one to four. A candidate's position in
	 * this list is what bCatchID stores and what drawCatchSuccess reads back.
	 */
	Vector<Monster> catchingMonsters; // 正在捕获的怪物集
	
	/**
	 * Elapsed invincibility units: cycle adds one every 15 ticks while isWuDi is set and clears
	 * isWuDi when this reaches 10, that is after 150 ticks.
	 */
	int wuDiTime;
	
	int wuDiCount; // 无敌计数
	
	/**
	 * Drop-down panel animation set. Its action index selects the panel (the MENU_* values and a
	 * few literal ones), and xialaFrameIndex walks frames 0 to 5 as the panel slides in.
	 */
	ActionSet xialaKuangAS; // 下拉动画集 / 下拉框动作
	
	/** 下拉的画面索引帧 */
	int xialaActIndex;
	
	/** 下啦动画的帧索引值 **/
	/** 下拉的画面索引帧 */
	int xialaFrameIndex;
	
	/**
	 * Set when the left pad is pressed; on ACTION_MOVE a finger sliding off the pad clears it and
	 * returns the hero to the default skill.
	 */
	boolean isLeftBtnDown; // 判断当前左右按键是否被按下 / 向左走按钮按下
	
	boolean isRightBtnDown; // 判断当前左右按键是否被按下 / 向右走按钮按下
	
	boolean isWuDi; // 无敌
	
	/**
	 * Side in pixels of one summon slot; slot i starts at x = i*HEAD_WH, so five slots span 310
	 * px.
	 */
	static final int HEAD_WH = 62;
	static final byte DIRECTION_RIGHT = 0;
	static final byte DIRECTION_LEFT = 1;
	/**
	 * The hero HP bar runs from START_HP to START_HP+ROLE_HP_WIDTH; at half HP its right end is
	 * 125+67*0.5 = 158 after truncation.
	 */
	static final int ROLE_HP_WIDTH = 67;
	static final int START_HP = 125;
	
	public int FontTeachHeight;
	/**
	 * Gate for drawOneByOneText: a new character is revealed only on calls where teachTemp%5 is 0.
	 */
	int teachTemp;
	/**
	 * Kill counter read by cycleTeach: steps 31, 34 and 49 move on once it reaches 31, 40 and 15.
	 * init clears it when the tutorial starts.
	 */
	int teachDead;
	/**
	 * Ball height during catching, fixed at 7/12 of the screen once the balance phase starts.
	 */
	int catchY;

	/**
	 * Vertical centre of the target circle, set together with catchY when the balance phase
	 * begins.
	 */
	int magicCircleY;

	/**
	 * Horizontal ball position; in the balance phase drawCatching moves it by the tilt-driven
	 * velocity and clamps it to 0..screenW.
	 */
	int catchX;

	/**
	 * Centre of the target circle; drawCatching sweeps it between screenW/2-shiftRange and
	 * screenW/2+shiftRange.
	 */
	int magicCircleX;
	
	/**
	 * Type of the most recently caught monster on the tutorial path; steps 31 and 49 keep spawning
	 * enemies of this type.
	 */
	byte teachDeadType; // 教程中驯服的怪物类型
	
	Bitmap noBmp, okBmp, yesBmp, stopBmp; // stopBmp: 暂停图片
	Bitmap crystalBmp, myHpBmp, enemyHpBmp, ballsBmp, noHeadBmp; // crystalBmp: 水晶; myHpBmp, enemyHpBmp: 血条; ballsBmp: 水晶球; noHeadBmp: 未出战
	Castle myCastle, enemyCastle; // myCastle: 我方主堡; enemyCastle: 对方主堡 / 敌方城堡
	Bitmap catchBmp, catchTimeBmp, catchTimeKuangBmp,  catchTimeTiaoBmp; // catchBmp: 抓取背景; catchTimeBmp: 抓取时间; catchTimeKuangBmp: 抓取进度条框; catchTimeTiaoBmp: 抓取进度条条
	
	public static String ACTION_PATH ="action/";
	Bitmap heroHeadBmp; // 头像
	Bitmap suoHeadBmp; // 未获得
	
	/**
	 * Background layers whose slots depend on the stage band chosen in init: slot 2 is only loaded
	 * for stages 0 to 9, and drawBackSceneUI only reads it for those stages.
	 */
	Bitmap[] backBmp; // 背景图

	Bitmap vsBmp; // 对战图
	
	Bitmap returnBmp; // 关闭图片
	
	Bitmap titleCatchSuccessBmp; // 捕获成功
	
	Bitmap shiwuBmp; // 实物图
	
	ActionSet fingerAS; // 手指点击 / 手指圆圈
	
	/** 动画集 */
	ActionSet magicCircleAS; // 魔法阵
	ActionSet shopAS; // 商店动画集
	ActionSet upCastleAS; // 升级动画集
	ActionSet okAS;
	
	ActionSet catchAS;
	
	ActionSet catchSignAS; // 捕获标识 / 捕捉光圈动作
	
	ActionSet snowKuangAS; // 结冰动画
	
	/**
	 * Frame of the target-circle animation, cycling 0 to 10.
	 */
	int magicCircleFrame;
	
	/**
	 * Current action and frame of the catch-ball animation; getCatchMonsterCurData refreshes both
	 * from catchAct and catchFrame, and isHitCatchMonster tests the frame's attack rectangles.
	 */
	public ActionData catchMonsterAction;
	
	public FrameData catchMonsterFrame;
	
	/**
	 * Enemy chosen in the catch panel; drawCatching draws it and tests the ball against it.
	 */
	Monster catchingMonster;
	
	/**
	 * isWhiteStart makes drawWhiteScreen run, and isWhiteAdd says whether the flash alpha is still
	 * rising.
	 */
	private boolean isWhiteStart, isWhiteAdd; // 白屏开始，渐亮
	
	private int whiteAlpha;
	
	/**
	 * Crystals held. Being static it outlives the view; summons, skills and catch costs subtract
	 * from it, drawCrystal adds income, and a won stage adds its reward.
	 */
	static int curCrystal; // 拥有水晶数量 / 当前晶石
	
	/**
	 * Crystal cost of the monster just picked in the catch panel, taken from the same type table
	 * that drawCatch shows.
	 */
	int catchCrystal; // 抓取成功扣水晶 / 捕捉消耗的晶石
	
	int teachColor = 0xFFFFFC07;
	
	/**
	 * isHaveSame is a scratch flag for the per-type de-duplication when the catch list is built.
	 */
	boolean isUpCastleOK = false, isHaveSame; // isUpCastleOK: 升级城堡成功
	
	/**
	 * isBallThrow is true while a throw animation plays and blocks another throw; isBallRun turns
	 * true on a hit and switches drawCatching to the balance phase; isGet makes drawGameWin
	 * compute the EXP award only once.
	 */
	boolean isBallRun = false, isBallThrow = false, isGet = false; // isBallRun: 精灵球已经发射
	/**
	 * isBossTeach runs the camera pan in cycleBossTeach and makes myOnTouch ignore input; isCryFew
	 * shows the not-enough-crystals panel.
	 */
	boolean isBossAppear, isBossTeach, isCryFew; // isBossAppear: 大BOSS是否出现
	
	boolean isShop;
	
	boolean isCatch;
	boolean isSnow = false, isCatchEnough = false, isCatchNo = false;
	
	boolean isUpCastle; // 是否在升级主堡 / 升级城堡
	
	boolean isUpPetNum, isUpPetNumSuccess; // isUpPetNum: 是否开启新的装备栏 / 开启精灵出战数量; isUpPetNumSuccess: 是否开启新的装备栏，成功界面
	
	/**
	 * isShiWuShan is raised by a successful summon and lowered after one frame of the larger count
	 * text; isRoleDieKuang keeps the death panel up.
	 */
	boolean isShiWuShan = false, isRoleDieKuang;
	
	/**
	 * Set when a direction pad is pressed while the hero is dead; ACTION_UP on the matching pad
	 * clears them.
	 */
	boolean isRoleDieLeft, isRoleDieRight;
	
	boolean isRoleHpBlink = false;
	
	boolean isCardRoleDie; // 将魂死亡
	
	/**
	 * Type and roll of the monster being spawned in cycleRefreshMonster; refreshPro is compared
	 * against the stage's cumulative probabilities.
	 */
	byte refreshType, refreshPro; // refreshType: 刷新精灵的种类; refreshPro: 刷新几率
	
	/** 需要刷新的怪物的等级 **/
	byte refreshLV;
	
	/**
	 * Wave tier: 0 for the first 30 s after warm-up, 1 from 30 s, 2 from 90 s.
	 */
	int refreshWay;
	
	/**
	 * Stock of the full-screen skill; static so it persists across views. Using the skill with
	 * none left opens the purchase panel instead.
	 */
	static int bishaNum; // 必杀数量 / 必杀道具个数
	
	/**
	 * Characters revealed so far by drawOneByOneText. Steps that start a new typed message set it
	 * to 0 first; when typing ends drawTeach sets it to the message length.
	 */
	int characterNumber; // 角色动画索引 / 已经读了多少个字
	
	boolean isGameWin, isGameLose; // 游戏胜利、游戏失败
	
	boolean isWhiteOver;
	
	boolean isBiShaBuy, isBiShaBuyOk; // isBiShaBuyOk: 购买战斗角色技能，成功界面
	
	/** 卡片计时帧数 **/
	int cardCount; // 卡片计数
	
	/** 卡片倒计时 **/
	int cardTime;
	
	/**
	 * Blink counter for the low-HP bar, cycling 0 to 9; the bar is white on counts 5 to 9 and red
	 * otherwise.
	 */
	int iCountHP = 0;
	
	/**
	 * False during the 10-second warm-up before timed waves begin.
	 */
	boolean isTenStart = false;
	
	int[] paidEXP;
	
	/**
	 * alphaRect holds one cooldown overlay per summon slot, indexed like Control.fightMonsters.
	 */
	AlphaRect whiteRect, catchRect, alphaRect[]; // whiteRect: 白色遮罩; catchRect: 捕获模式灰色遮罩; alphaRect: 长方形 / 召唤按钮的半透明遮罩
	
	Font fontTeach;
	
	Paint hpPaint, teachPaint; // hpPaint: 血条画笔
	
	Paint babyCountPaint = new Paint();
	
	/** 白娃 **/
	Role role; // 勇者
	
	/**
	 * Cooldown sweeps for the three skill buttons, indexed like isSkillUse.
	 */
	AlphaCircle circle[]; // 圆形
	
	StyledText teachST;
	
	String txt;
	
	Bitmap hurtValue, experienceBmp[], musicBmp[],soundBmp[]; // experienceBmp: 经验条; musicBmp: 音乐; soundBmp: 音效
	
	Bitmap[] headBmp; // 怪物头像
	
	Bitmap btn_direct; // 摇杆 / 方向按钮
	
	Bitmap[] btn_attack ,btn_catch; // btn_attack: 攻击键 / 攻击; btn_catch: 抓取键 / 驯服
	
	/**
	 * Transform for the spinning ball, created anew when the balance phase starts and rewritten
	 * every frame.
	 */
	Matrix ballMrx;
	
	Bitmap ballTeachBmp; // 教学文字
	
	/**
	 * Top-left of the catch panel; catchStartX is recomputed so the panel is centred for the
	 * number of candidates.
	 */
	int  catchStartX,catchStartY = 115,promptFrame, catchAct, catchFrame; // catchAct: 0为投球 1为命中 2为未命中 3、4为平衡阶段
	
	/**
	 * For the two button indexes, 0 is the pressed image and 1 the idle one. bCatchID indexes
	 * catchingMonsters, and bCatchType holds the caught type.
	 */
	byte bAttackButtonIndex, bSubdueButtonIndex, bCatchType, bCatchID; // bAttackButtonIndex: attack button pic index; bSubdueButtonIndex: subdue button pic index
	
	boolean isRoleAttack, isFingerShow = false; // isRoleAttack: 角色攻击
	
	/**
	 * Frame counter shared by the catch-sign and finger animations in drawCatching.
	 */
	int iFingerCount;
	
	/**
	 * Static pause used while the catch panel, a catch or a shortage prompt is open; cycle skips
	 * every tick and drawCrystal stops income while it is set.
	 */
	public static boolean isCatchPause = false;
	
	int shiwuTemp;
	
	/**
	 * Boxed flags, filled with false right after each allocation because unboxing a null element
	 * in a condition throws.
	 */
	Boolean[] isSkillUse, isCallUse; // isSkillUse: 技能是否释放 / 白娃技能使用情况 依次是:    [0]小雪球  [1]幽灵飞舞  [2]缥缈无影; isCallUse: 召唤是否可以使用
	
	/**
	 * Cooldown in seconds and summon cost for each slot; drawUpSceneUI rewrites both every frame
	 * from the slot's monster type.
	 */
	int[] callCDTime; // 召唤的cd时间
	
	int[] costCrystal; // 召唤消耗的晶石
	
	/**
	 * Both arrays are indexed in the same way as Control.fightMonsters: getEXP holds the award,
	 * and paidEXP holds how much of it has been paid so far.
	 */
	int[] getEXP;
	
	/**
	 * Per-slot cooldown clock: startCallTime is set when the summon happens, and each frame
	 * curCallTime and disCallTime hold the current time and the elapsed milliseconds.
	 */
	long[] curCallTime;
	
	long[] disCallTime;
	
	long[] startCallTime;
	
	/**
	 * Time of the last attack press or held attack; cycle clears isRoleAttack once 250 ms pass
	 * without a refresh.
	 */
	long attackTime;
	
	/**
	 * Countdown in degrees shared by the skill cooldown sweeps; it restarts at 360. Only one sweep
	 * runs at a time because each skill press requires all three isSkillUse flags to be false.
	 */
	float angle; // 角度 / 旋转角度
	
	/**
	 * shakeIndex is an index into iShake; drawBackSceneUI steps it while Role.isShake is set.
	 */
	static int shakeIndex, curStage = 0; // curStage: 当前关卡索引
	
	static boolean isCard = false; // 是否卡关
	
	/**
	 * Stages passed so far; init uses it to scale the player's castle HP.
	 */
	static int curCastleCount = 0; // 当前经过关卡数
	
	static StageValue[] stageValues; // 每关数值
	
	/**
	 * mapCurX keeps the scroll offset to return to after the boss pan. ballA, ballPV and ballCV
	 * are the ball's acceleration, previous and current velocity; ballW and ballH are its rotation
	 * pivot.
	 */
	int mapCurX, arrow, ballW, ballH, ballA, ballCV, ballPV, ballDegree, ballTeachCount, ballID;
	
	/**
	 * Runs from 0 down to -screenW as the view scrolls; scripted pans move it 15 px per tick.
	 */
	public int mapX; // 背景图X坐标
	
	/**
	 * iCardX is the x where the card strip tiles start, set to the width of the strip's left cap.
	 */
	int iCardX, iCardY = 430; // iCardX: 抽卡X坐标
	
	/**
	 * Whole units elapsed in the balance phase, one per 15 frames; the countdown shows 10 minus
	 * this.
	 */
	int iCatchTime;
	
	/**
	 * x for the next card; it grows by 62 per card added and shrinks by 62 per card removed,
	 * matching the card slot width.
	 */
	int iLeftX = 0;
	
	/**
	 * Milliseconds between monster waves.
	 */
	private long refreshTime = 10000L;
	
	/**
	 * Monsters per wave: 1 in tier 0, a count from Tool.getNextRnd(2, 4) in tiers 1 and 2.
	 */
	private int refreshNumber = 1;
	
	boolean isCanRefreshMonster = false;
	
	Bitmap[] btn_skill; // 技能键 / 三个技能：天女散花 噬血逐魂 必杀

	Bitmap teach_arrowBmp[],ballBmp[][], castleHPBmp; // ballBmp: 水晶球切图; castleHPBmp: 阵营能量条
	
	Bitmap catchLastBmp[],teach_kuang[], cardBackBmp[],catchBackBmps[][],runBackBmps[][]; // catchLastBmp: 捕获剩余点数; catchBackBmps: 抓取背景集; runBackBmps: 逃跑背景切图
	
	Bitmap crystalPaintBmpUnused[];
	
	/**
	 * Twice the screen width, set in the constructor.
	 */
	public int gameView_W;
	
	/**
	 * Tilt readings; drawCatching turns sensorX*2 into the ball's acceleration.
	 */
	public float sensorX,sensorY,sensorZ;
	
	/**
	 * Cap on summoned allies; the summon handler shows a toast instead of summoning when it is
	 * reached.
	 */
	final int MAX_BABY = 30; 
	
	final int teachSpan = 25;
	
	final int kuangXY = 30;
	
	/**
	 * Stage 29 order: while true the boss spawns as type 24; catching type 24 clears it so the
	 * next spawn is type 25.
	 */
	public boolean isFirst = true;
	
	/**
	 * Lets the return button of the castle-upgrade panel start its closing animation only once per
	 * opening.
	 */
	boolean isUpCastleClosable = true;
	
	boolean zd = true;
	
	public boolean isGamePause = false; // 当前游戏是否处于暂停状态 / 产生暂停画面
	
	/**
	 * Alpha of the freeze overlay, raised or lowered by 10 per frame in drawSnow.
	 */
	int freezeAlpha = 0;
	
	/**
	 * Resource ids of the tutorial lines; drawTeach passes the R.string ids to getSay directly.
	 */
	public static final int SAY_ONE = R.string.teach_word1;
	public static final int SAY_TWO = R.string.teach_word2;
	public static final int SAY_THREE =R.string.teach_word3; 
	public static final int SAY_FOUR= R.string.teach_word4;
	public static final int SAY_FIVE= R.string.teach_word5;
	public static final int SAY_SIX= R.string.teach_word6;
	public static final int SAY_SEVEN= R.string.teach_word7;
	public static final int SAY_EIGHT= R.string.teach_word8;
	public static final int SAY_NINE= R.string.teach_word9;
	public static final int SAY_TEN= R.string.teach_word10;
	public static final int SAY_ELEVEN= R.string.teach_word11;
	public static final int SAY_TWELVE= R.string.teach_word12;
	public static final int SAY_THIRTEEN= R.string.teach_word13;
	public static final int SAY_FOURTEEN= R.string.teach_word14;
	public static final int SAY_FIFTEEN= R.string.teach_word15;
	public static final int SAY_SIXTEEN= R.string.teach_word16;
	public static final int SAY_SEVENTEEN= R.string.teach_word17;
	public static final int SAY_EIGHTEEN= R.string.teach_word18;
	public static final int SAY_NIGHTEEN= R.string.teach_word19;
	public static final int SAY_TWENTY= R.string.teach_word20;
	public static final int SAY_TWENTY_ONE= R.string.teach_word21;
	public static final int SAY_TWENTY_TWO= R.string.teach_word22;
	public static final int SAY_TWENTY_THREE= R.string.teach_word23;
	public static final int SAY_TWENTY_FOUR= R.string.teach_word24;
	public static final int SAY_TWENTY_FIVE= R.string.teach_word25;
	
	Paint crystalPaint; // 水晶画笔
	
	/**
	 * Frame budget for the balance phase; failure comes at half of it.
	 */
	int catchTimeLimit;
	
	/**
	 * Energy needed to finish a catch, and the divisor for the energy bar width.
	 */
	int  CATCH_TIME = 300;
	
	long durableTime = 0L;
	
	/**
	 * Frames spent in the balance phase.
	 */
	int iCatchCount;
	
	/**
	 * Energy filled while the ball is inside the circle: 10 per frame when Control.isTeach is
	 * false and 4 otherwise, so 30 or 75 frames inside reach CATCH_TIME of 300.
	 */
	int catchEnergy;
	
	/**
	 * isCatchSuccess1 runs the flying-head animation; isCatchSuccess and isCatchFail show their
	 * panels; isRunAway shows the escape panel; isCatching means the throw or balance phase is
	 * active.
	 */
	boolean isCatchSuccess1 = false,isCatchSuccess = false, isCatchFail = false, isRunAway = false, isCatching; // isCatching: 是否正在捕获精灵
	
	/**
	 * Starts at 40 so the first card comes after 40 ticks rather than the usual 80.
	 */
	int iCardCount = 40; // 用来做卡片刷新的时间控制
	
	/**
	 * Ticks since the last snow row; reset at 3.
	 */
	int snowCount = 0;

	/**
	 * Makes cycleBossTeach record mapCurX only on the first tick of the pan.
	 */
	boolean isGetX = true;
	
	/**
	 * Boss pan phase: 1 scrolls left, 2 scrolls back, 3 ends the pan.
	 */
	int iBossTeach = 0;
	
	/**
	 * Which kind of caught monster is waiting for a new slot when the open-slot panel appears.
	 */
	boolean isHaveCatchRemotePet, isHaveCatchFightPet, isHaveCatchAirPet;
	
	/**
	 * Start position and speed of the flying head in drawCatchSuccess1.
	 */
	int catchSuccessX = screenW / 2, catchSuccessY = screenH / 2;
	int catchSuccessVx = 5, catchSuccessVy = 5;
	/**
	 * Top-left of the escape panel.
	 */
	int runStartX = screenW / 8,runStartY = screenH / 3;
	/**
	 * Direction of the target circle's drift.
	 */
	boolean isRollLeft = true;
	
	/**
	 * Action indexes into xialaKuangAS for each panel; closing and follow-up frames use literal
	 * indexes such as 1, 5, 9 and 17.
	 */
	public static final int MENU_PAUSE = 0;
	public static final int MENU_UP_CASTLE = 8;
	public static final int MENU_VERIFY = 6;
	public static final int MENU_CATCH_SUCCESS = 2;
	public static final int MENU_CATCH_FAIL = 4;
	public static final int MENU_CARD_DEAD = 18;
	public static final int MENU_DEAD = 16;
	public static final int MENU_GAME_SUCCESS = 10;
	public static final int MENU_GAME_FAIL = 12;
	public static final int MENU_SET = 14;
	public static final int MENU_SHOP = 20;
	
	// screen shake offsets
	static int iShake[] = {0, 2, -2, 3, -3, 2, -2};
	
	/**
	 * startGame must run before init: it loads stageValues and sets isCard, both of which init
	 * reads. The game music starts only when both Control.isPlayMusic and GameApp.isStarted hold.
	 */
	public GameView(Context context, Control control) {
		super(context, control, (byte) 3);
		instance = this;
		
		startGame();
		
		init();
		gameView_W = screenW * 2;
		if(Control.isPlayMusic&& GameApp.isStarted)
		{
			control.music.play(R.raw.game1);
		}
	}
	
	/**
	 * Loads the stage table and decides whether the current stage is a card stage: a castleHP of
	 * -1 marks a card stage, any other value gives a castle battle.
	 */
	public static void startGame() {
		try {
			readStageData("/stage.tbd");
		} catch (Exception e) {
			e.printStackTrace();
			Tool.reportException(e);
		}
		if (stageValues[curStage].castleHP == -1)
			isCard = true;
		else
			isCard = false;
	}
	
	// Each stage record: index, type count, comma-separated monster types, levels and
	// probabilities, then crystal number, reward and castle HP (-1 for a card stage).
	public static void readStageData(String path) throws Exception {
		// The stream is read strictly in record order, so the field sequence here must match the
		// file exactly; a short or misordered file makes readInt or readUTF throw, which startGame
		// catches.
		InputStream in = Tool.getResourceAsStream(path);
		DataInputStream din = new DataInputStream(in);
		int num = din.readInt();
		stageValues = new StageValue[num];
		for (int i = 0; i < num; i++) {
			stageValues[i] = new StageValue();
			stageValues[i].stageIndex = din.readByte();
			stageValues[i].typeNumber = din.readByte();
			// Each comma list is parsed for exactly typeNumber entries; extra entries are ignored,
			// and too few make the index throw.
			String[] tempStr = Tool.getStringArray(din.readUTF(), ',');
			stageValues[i].monsterType = new int[stageValues[i].typeNumber];
			int j;
			for (j = 0; j < stageValues[i].typeNumber; j++) {
				stageValues[i].monsterType[j] = Integer.parseInt(tempStr[j]);
			}
			tempStr = Tool.getStringArray(din.readUTF(), ',');
			stageValues[i].monsterLV = new int[stageValues[i].typeNumber];
			for (j = 0; j < stageValues[i].typeNumber; j++) {
				stageValues[i].monsterLV[j] = Integer.parseInt(tempStr[j]);
			}
			tempStr = Tool.getStringArray(din.readUTF(), ',');
			stageValues[i].probability = new int[stageValues[i].typeNumber];
			for (j = 0; j < stageValues[i].typeNumber; j++) {
				stageValues[i].probability[j] = Integer.parseInt(tempStr[j]);
			}
			// crystalNumber is the income per 10 seconds in drawCrystal; reward is paid on a win
			// and also prices the two crystal skills, at the full reward and at a third of it.
			stageValues[i].crystalNumber = din.readShort();
			stageValues[i].reward = din.readShort();
			stageValues[i].castleHP = din.readInt();
		}
		din.close();
		in.close();
		// Tells the loading screen that this step is done.
		LoadView.isLoadOver = true;
	}

	private void init(){
		// The vsBmp null check makes init load everything only once; release sets vsBmp to null
		// again so a later init reloads.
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
			

			// With Control.isTeach false the tutorial runs: it restarts at stage 0, clears the
			// fight list, loads the tutorial box art and picks the starting step from
			// Control.teach_stage (0, 24, 46 or 60), seeding crystals, skill stock and fight
			// monsters for the first three parts.
			if(!Control.isTeach){
				curStage = 0;
				Control.teach_temp = 0;
				teachDead = 0;
				Control.fightMonsters.removeAllElements();
				
				teachPaint = new Paint();
				teachPaint.setColor(teachColor);
				teachPaint.setTextSize(23f);
				
				fontTeach = new Font(teachPaint);
				FontTeachHeight = fontTeach.getFontHeight();
				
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
			// 26 heads, one per monster type 0 to 25; head images are indexed directly by
			// Monster.type.
			headBmp = new Bitmap[26]; //怪物头像加载  
			for(int i = 0; i < 26; i++){
				headBmp[i] = Util.loadImage("/game/head" + i + ".png");
			}

			myHpBmp = Util.loadImage("/game/xue01.png");
			enemyHpBmp = Util.loadImage("/game/xue02.png");
			
			// The stage band picks the background set: above 19, 10 to 19, and 0 to 9. Only the
			// last band loads slot 2, and release must see the same curStage to recycle the same
			// slots.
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
			 
			// On the tutorial path the hero starts running; otherwise it takes action 0.
			if(Control.isTeach){
				role.setAct((byte) 0);
			}else{
				role.setSkill(Role.SKILL_RUN, (byte) 0);
			}
			
			whiteRect = new AlphaRect(screenW, screenH, 0);		//白色遮罩
			 
			catchRect = new AlphaRect(screenW, screenH, 150);	//捕获模式灰色遮罩
			
			mapX = 0;
			
			startTime = System.currentTimeMillis();
			crystalStartTime = System.currentTimeMillis();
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
					myCastle = new Castle(this,stageValues[curStage].castleHP/5+stageValues[curStage].castleHP/5*(curCastleCount*3/2), false);    
				}
//********************************************************************
			catchTimeBmp = Util.loadImage("/game/buzhuoshuzi.png"); //抓取时间加载
			noHeadBmp = Util.loadImage("/game/kongge.png");
			suoHeadBmp = Util.loadImage("/game/zhaohuan.png");
			
			// Card stages load only the card strip art and the card list; every other UI resource
			// below, including the summon-slot arrays, is loaded only for castle stages.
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
				// catchBmp is cut into a 3 by 3 grid of corners, edges and centre; the catch and
				// escape panels are both drawn from it.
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
			
			// Skill cooldown circles, centred on the three skill buttons with a radius of half a
			// button height.
			circle = new AlphaCircle[3];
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
			
			// Per-slot arrays are sized to Control.fightMonsters now; code that later adds a fight
			// monster rebuilds all of them at the new size.
			isCallUse = new Boolean[Control.fightMonsters.size()];
			for(int i=0;i<Control.fightMonsters.size();i++){
				isCallUse[i]=false;
			}
			
			alphaRect = new AlphaRect[Control.fightMonsters.size()];
			for(int i=0;i<Control.fightMonsters.size();i++){
				alphaRect[i] = new AlphaRect(HEAD_WH, HEAD_WH, 150);
			}
			startCallTime = new long[Control.fightMonsters.size()];
			curCallTime = new long[Control.fightMonsters.size()];
			disCallTime = new long[Control.fightMonsters.size()];
			callCDTime = new int[Control.fightMonsters.size()];
			costCrystal = new int[Control.fightMonsters.size()];
			}
		}
		// Set even when init found its resources already loaded.
		LoadView.isLoadOver = true;
	}
	
	/**
	 * Recycles what init loaded, following the same branches: Control.isTeach, the curStage band
	 * and isCard must be unchanged since init or the wrong slots are touched. vsBmp is set to null
	 * so init will load again.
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
		for(int i = 0; i < 26; i++){ headBmp[i].recycle(); headBmp[i] = null; }
		myHpBmp.recycle(); myHpBmp =null;
		enemyHpBmp.recycle(); enemyHpBmp = null;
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
		suoHeadBmp.recycle(); suoHeadBmp = null;
		
		if(isCard){
			cardBackBmp[0].recycle(); cardBackBmp[1].recycle(); cardBackBmp[2].recycle(); cardBackBmp = null;
			noHeadBmp.recycle(); noHeadBmp = null; catchTimeBmp.recycle(); catchTimeBmp = null;
			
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
			shiwuBmp.recycle(); shiwuBmp = null;
		}
	}

	/**
	 * Paints in call order, so each later call draws over the earlier ones: world layers first,
	 * then the HUD, catch screens, the tutorial overlay, effects, and modal panels last. The panel
	 * draw methods check their own flags and draw nothing when those are clear.
	 */
	@Override
	public void onDraw(Canvas g) {
		drawBackSceneUI();
 
		drawShell();	//武器
	    drawLight();

		if (role != null){
			role.draw();//勇者
		}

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
		// Uses frame 0 of okAS action 2 as the backing box for the shortage message.
		if(isCryFew){
			okAS.drawFrame(this, 2, 0, screenW/2 , screenH/2, (byte) 0, null);
			Paint p = new Paint();
			p.setTextSize(25);
			p.setColor(Color.BLACK);
			canvas.drawText("您的能量不足，是否", 280, 220, p);
			canvas.drawText("补充10000晶体？", 280, 250, p);
		}
		
	}
	
	/**
	 * Ally glow effects are hidden while a catch is in progress, as drawMonster hides the allies
	 * themselves.
	 */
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
	/**
	 * Purchase offer for the full-screen skill; myOnTouch handles its buy and close buttons while
	 * isBiShaBuy is set.
	 */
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
	 * Offer to open another fight slot; myOnTouch handles its confirm and close buttons.
	 */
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
	/**
	 * Slides the win panel in over five frames. On reaching frame 5 it fixes the EXP award once: 1
	 * point when a fight monster's level differs from the stage's first monster level by more than
	 * 3, otherwise Value.STAGE_GET_EXP for its level. A level-5 monster on a level-10 stage gets
	 * 1.
	 */
	private void drawGameWin() {
		if(isGameWin)
		{
			xialaKuangAS.drawFrame(this, MENU_GAME_SUCCESS, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
				if(!isGet)
				{
					isGet = true;
					getEXP=new int[Control.fightMonsters.size()];
					paidEXP=new int[Control.fightMonsters.size()];
					for(int i=0;i<Control.fightMonsters.size();i++)
					{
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
			
			// Heads sit on a grid three wide, 125 px apart and 70 px per row: slot j is at column
			// j%3 and row j/3, so slot 4 lands at x 335, y 280.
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
						int x=j%3;
						int y=j/3;
						Util.drawImage(this, headBmp[Control.fightMonsters.elementAt(j).type], x*intervalX+startX, y*intervalY+startY, 20);
						canvas.drawText("LV:"+Control.fightMonsters.elementAt(j).LV, x*intervalX+277, y*intervalY+225, p);	
						Util.drawImage(this, experienceBmp[0], x*intervalX+277, y*intervalY+241+10, 20);
						// The award is fed in steps of getEXP/40, at least 1 and never past the award.
						// For example, an award of 200 adds 5 per frame and is fully paid after 40
						// frames.
						if(paidEXP[j]<getEXP[j])
						{
							int step=Math.min(Math.max(getEXP[j]/40,1),getEXP[j]-paidEXP[j]);
							paidEXP[j]+=step;
							Control.fightMonsters.elementAt(j).EXP+=step;
							// fightIndex counts the fighting monsters among the caught ones. After a load or
							// the bag the fighting monster is the caught one itself, which is then
							// left alone so that it does not gain twice.
							int fightIndex=-1;
							for(int k=0;k<Control.catchedMonsters.size();k++)
							{
								if(Control.catchedMonsters.elementAt(k).isBabyFight)
								{
									fightIndex++;
									if(fightIndex==j && Control.catchedMonsters.elementAt(k)!=Control.fightMonsters.elementAt(j))
									{
										Control.catchedMonsters.elementAt(k).EXP+=step;
									}
								}
							}
							// A level-up subtracts the threshold, so surplus carries into the next
							// level, then raises LV and recomputes stats with initValue; the
							// matching caught entry gets the same treatment.
							if(Control.fightMonsters.elementAt(j).EXP>=Value.MONSTER_EXP_LV[Control.fightMonsters.elementAt(j).LV])
							{
								Control.fightMonsters.elementAt(j).EXP-=Value.MONSTER_EXP_LV[Control.fightMonsters.elementAt(j).LV];
								Control.fightMonsters.elementAt(j).LV++;
								Control.fightMonsters.elementAt(j).initValue();
								fightIndex=-1;
								for(int k=0;k<Control.catchedMonsters.size();k++)
								{
									if(Control.catchedMonsters.elementAt(k).isBabyFight)
									{
										fightIndex++;
										if(fightIndex==j && Control.catchedMonsters.elementAt(k)!=Control.fightMonsters.elementAt(j))
										{
											Control.catchedMonsters.elementAt(k).EXP-=Value.MONSTER_EXP_LV[Control.catchedMonsters.elementAt(k).LV];
											Control.catchedMonsters.elementAt(k).LV++;
											Control.catchedMonsters.elementAt(k).initValue();
										}
									}
								}
							}
						}
						// The bar width is the bitmap width times EXP over the current level's
						// threshold; at 30 of 120 a 100 px bar shows 25 px.
						Util.drawRegion(this, experienceBmp[1],0,0,experienceBmp[1].getWidth()*Control.fightMonsters.elementAt(j).EXP/Value.MONSTER_EXP_LV[Control.fightMonsters.elementAt(j).LV],experienceBmp[1].getHeight(),0,x*intervalX+277, y*intervalY+241+10, 20);
					}
					// Empty heads fill the slots from the number of fight monsters up to
					// num_fightPet.
					for (int k = 0; k < Control.num_fightPet - s; k++) {
						int x=(k + s)%3;
						int y=(k + s)/3;
						Util.drawImage(this, noHeadBmp, x*intervalX+startX, y*intervalY+startY, 20);	
						Util.drawImage(this, experienceBmp[0], x*intervalX+277, y*intervalY+241+10, 20);
					}
				}
				// Locked slots: one for each of the 5 slots not yet opened.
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
	
	/**
	 * Death panel. With MENU_DEAD it shows a countdown that drops every 15 frames; at 0 it
	 * switches to action 17 and restarts the slide. When action 17 reaches frame 5 the hero
	 * revives at full HP at x 20, the map returns to 0, and the next revival takes twice as long.
	 */
	private void drawDead() {
		if(isRoleDieKuang&&!isGameLose)
		{
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
			}
			
			if (xialaFrameIndex == 5&&xialaActIndex==17) {
				
				isRoleDieKuang = false;
				isRoleDieKuang = false;
				role.curHP=role.fullHP;
				hpPaint.setColor(0xffff0000);
				Role.isRoleDie = false;
				role.drawX = role.posX = 20;
				mapX = 0;
				role.reliveTime = role.reliveTime * 2;
				role.roleReliveTime = role.reliveTime;
			}
			else if(xialaFrameIndex==5&&xialaActIndex==MENU_DEAD)
			{
				Paint pp = new Paint();
				pp.setTextSize(25);
				pp.setColor(0xff000000);
				canvas.drawText("距主角复活还有"+role.roleReliveTime+"秒", 300, 215, pp);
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
	/**
	 * Card-stage death panel; it only slides in, and myOnTouch handles its buttons.
	 */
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
	/**
	 * Shown after a castle upgrade; its OK area in myOnTouch clears it and resumes.
	 */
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
	/**
	 * Castle-upgrade panel. The text is drawn twice in white offset by one pixel each way and once
	 * in black, which outlines it. Action 9 is the closing slide started by the return button;
	 * when it reaches frame 5 the panel closes and the frame index resets.
	 */
	private void drawUpCastle() {
		if (isUpCastle) {
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
				if(xialaActIndex==MENU_UP_CASTLE){
				int sx = 250;
				int sy = 250;
				Paint p = new Paint();
				p.setTextSize(25);
				p.setColor(0xffffffff);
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
			
			if (xialaFrameIndex == 5&&xialaActIndex==9) {
				isUpCastle = false;
				xialaFrameIndex = 0;
			}
		}
	}
	private void drawGameLose() {
		// cycle sets isGamePause once isGameLose is true, so the world is already still while this
		// panel shows.
		if (isGameLose) {
			xialaKuangAS.drawFrame(this, MENU_GAME_FAIL, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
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
	/**
	 * Verification panel for tutorial step 58. Its frame index is not capped, and myOnTouch only
	 * honours the return button once it has reached 25.
	 */
	private void drawVerify() {
		xialaKuangAS.drawFrame(this, 6, xialaFrameIndex,screenW / 2, screenH / 2, (byte) 0, null);
		xialaFrameIndex++;
	}

	
	private void drawShop() {
		if (isShop) {
			xialaKuangAS.drawFrame(this, MENU_SHOP, xialaFrameIndex, screenW / 2, screenH / 2, (byte) 0, null);
			xialaFrameIndex++;
			if (xialaFrameIndex >= 5) {
				xialaFrameIndex = 5;
			}
		}
	}

	/**
	 * Tutorial overlay, drawn only while Control.isTeach is false. Steps come in pairs: the first
	 * types a message with drawOneByOneText and advances teach_step when typing ends; the next
	 * draws the whole message and waits for a tap, which myOnTouch turns into the next step. Some
	 * waiting steps add a flashing arrow at the control being taught.
	 */
	private void drawTeach() {
		if(Control.isTeach == false){
			Paint hintPaint = new Paint();
			hintPaint.setTextSize(30);
			hintPaint.setColor(Color.WHITE);
			
			if(Control.teach_step == 1){
				int x = role.birthX + 25;
				int y = role.birthY -255;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word1), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word1).length();
				}
			}
			else if(Control.teach_step == 2){
				int x = role.birthX + 25;
				int y = role.birthY -255;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word1), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 3){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word2), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word2).length();
				}
			}else if(Control.teach_step == 4){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word2), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 6){
				int x = role.birthX + 30;
				int y = role.birthY -210;
				drawKuang(x, y, 3, 10, false, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word3), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if( Control.teach_step == 8){
				int x = role.birthX + 30;
				int y = role.birthY -210;
				drawKuang(x, y, 3, 10, false, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word4), x + 10, y + 26, 25, 25, 0, 10);
				// The arrow alternates between two images: arrow counts 0 to 10, and values above
				// 5 pick the first image, so each image shows for about half of the cycle.
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 100.0F, 260.0F, 20);
				else Util.drawImage(this, teach_arrowBmp[2], 100.0F, 260.0F, 20);
			}else if( Control.teach_step == 10){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 4, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word5), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word5).length();
				}
			}else if(Control.teach_step == 11){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 4, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word5), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if( Control.teach_step == 12){
				int x = role.birthX + 30;
				int y = role.birthY -210;
				drawKuang(x, y, 3, 10, false, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word6), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[1], screenW-260, screenH-300, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[3], screenW-260, screenH-300, 20, 2);
			}else if( Control.teach_step == 13){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word7), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word7).length();
				}
			}else if(Control.teach_step == 14){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word7), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 20, 180, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[2], 20, 180, 20, 2);
			}else if( Control.teach_step == 15){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word8), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 180, 45, 20, 5);
				else Util.drawImage(this, teach_arrowBmp[2], 180, 45, 20, 5);
			}else if( Control.teach_step == 17){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word9), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word9).length();
				}
			}else if(Control.teach_step == 18){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word9), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 50, 180, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[2], 50, 180, 20, 2);
			}else if( Control.teach_step == 21){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word10), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word10).length();
				}
			}else if(Control.teach_step == 22){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word10), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if( Control.teach_step == 25){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word11), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word11).length();
				}
			}else if(Control.teach_step == 26){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word11), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2-70 + 40, screenH-230-80 , 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2-70 + 40, screenH-230-80 , 20);
			}else if( Control.teach_step == 27){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word12), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 180, 45, 20, 5);
				else Util.drawImage(this, teach_arrowBmp[2], 180, 45, 20, 5);
			}else if(Control.teach_step == 29){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word13), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word13).length();
				}
			}else if(Control.teach_step == 30){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word13), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2-20-85, screenH-230 -85, 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2-20-85, screenH-230 -85, 20);
			}else if(Control.teach_step == 32){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word14), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word14).length();
				}
			}else if(Control.teach_step == 33){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word14), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2-150+50, screenH-230 , 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2-150+50, screenH-230 , 20);
			}else if(Control.teach_step == 36){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word15), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word15).length();
				}
			}else if(Control.teach_step == 37){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word15), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 39){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word16), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word16).length();
				}
			}else if(Control.teach_step == 40){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word16), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 42){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word17), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word17).length();
				}
			}else if(Control.teach_step == 43){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word17), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2+80, screenH-250 , 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2+80, screenH-250 , 20);
			}else if(Control.teach_step == 47){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word18), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word18).length();
				}
			}else if(Control.teach_step == 48){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word18), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 20, 180, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[2], 20, 180, 20, 2);
			}else if(Control.teach_step == 50){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word19), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word19).length();
				}
			}else if(Control.teach_step == 51){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word19), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 56){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word20), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word20).length();
				}
			}else if(Control.teach_step == 57){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word20), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 58){
				// Step 58 shows the verification panel until Control.isVerify turns true.
				if(Control.isVerify == false){
					drawVerify();
				}
			}else if(Control.teach_step == 61){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word21), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word21).length();
				}
			}else if(Control.teach_step == 62){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word21), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 64){
				int x = role.birthX + 30;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 6, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word22), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word22).length();
				}
			}else if(Control.teach_step == 65){
				int x = role.birthX + 30;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 6, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word22), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 66){
				int x = role.birthX-60;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 10, true, false);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word23), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word23).length();
				}
			}else if(Control.teach_step == 67){
				int x = role.birthX-60;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 10, true, false);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word23), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 70){
				int x = role.birthX-80;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word24), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word24).length();
				}
			}else if(Control.teach_step == 71){
				int x = role.birthX-80;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word24), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 73){
				// Step 73 darkens the whole screen with catchRect, which cycleTeach replaces with
				// a near-opaque one for this step.
				catchRect.drawAlphaRect(this, 0, 0);
				canvas.drawText("几个小时后......" , screenW/2 - 50, screenH/2, teachPaint);
			}
			else if(Control.teach_step == 74){
				int x = role.birthX+30;
				int y = role.birthY -270;
				drawKuang(x, y, 6, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word25), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word25).length();
				}
			}else if(Control.teach_step == 75){
				int x = role.birthX+30;
				int y = role.birthY -270;
				drawKuang(x, y, 6, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word25), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}
		}
	}
	
	
	/**
	 * Pause menu, shown only when no other panel is up and verification step 58 is not active.
	 * Action 1 is the closing slide; when it reaches frame 5 the game resumes. With MENU_PAUSE the
	 * music and sound toggles show their on or off images.
	 */
	private void drawPause(){
		if(isGamePause && !isGameLose && !isGameWin && !isUpCastle && !isRoleDieKuang && !isUpCastleOK &&
				!isUpPetNum && !isUpPetNumSuccess && !isBiShaBuy && !isBiShaBuyOk && !isShop && Control.teach_step!=58){
			xialaKuangAS.drawFrame(this,xialaActIndex, xialaFrameIndex, screenW/2, screenH/2, (byte)0, null);
			xialaFrameIndex ++;
			if (xialaFrameIndex>=5) {
				xialaFrameIndex = 5;
			}
			if (xialaActIndex==1 && xialaFrameIndex==5) {
				isGamePause = false;
				xialaFrameIndex = 0;
			}else if(xialaActIndex==MENU_PAUSE && xialaFrameIndex==5){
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
		// Foreground strip tiled across the screen and shifted by the shake offset.
		for (i = 0; i < screenW/backBmp[1].getWidth()+1; i++) {
			Util.drawImage(this, backBmp[1],backBmp[1].getWidth()*i ,screenH+iShake[GameView.shakeIndex],36);
		}
		// The shop icon appears only in normal play, matching the shop tap check in myOnTouch.
		if(Control.isTeach){
			shopAS.drawFrameCycle(this, 0, Tool.countTimes, 750.0f, 70.0f);
		}
		Util.drawImage(this, stopBmp, 650, 50,20);
		Util.drawImage(this, heroHeadBmp, 10, 20,20);
		// Bar end is START_HP plus ROLE_HP_WIDTH scaled by the HP fraction; at or below a third of
		// full HP the bar blinks.
		int iRoleHP = (int)(START_HP+ROLE_HP_WIDTH*((float)role.curHP/role.fullHP));
		if(role.curHP<=role.fullHP/3){
			isRoleHpBlink = true;
		}else{
			isRoleHpBlink = false;
		}
		if(isRoleHpBlink){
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
		canvas.drawRect(START_HP, 51, iRoleHP, 61, hpPaint);
 		drawCrystal();
		// Card stages show the strip of card slots and a timer counting down from 180.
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
			// Castle bars are drawn one column per loop pass, as many columns as the bar width
			// times the HP fraction; a 200 px bar at half HP draws 100 columns growing outward
			// from the VS badge.
			for (i = 0; i < castleHPBmp.getWidth()*((float)myCastle.curHP/myCastle.fullHP); i++) {
				Util.drawImage(this, myHpBmp, screenW/2-vsBmp.getWidth()/2-i, 3,24);
			}
			for (i = 0; i < castleHPBmp.getWidth()*((float)enemyCastle.curHP/enemyCastle.fullHP); i++) {
				Util.drawImage(this, enemyHpBmp, screenW/2+vsBmp.getWidth()/2+i, 3,20);
			}
			// Stages 9, 19 and 29 show a boss bar when any enemy has type 24 or 25. The bar reads
			// that boss and draws over the enemy castle bar.
			if((curStage==9 || curStage==19 || curStage==29) && isBossAppear ){
				Monster boss = null;
				for (int p = 0; p < enemyMonsters.size(); p++) {
					if(enemyMonsters.elementAt(p).type==24 || enemyMonsters.elementAt(p).type==25){
						boss = enemyMonsters.elementAt(p);
					}
				}
				if(boss != null){
					for (i = 0; i < castleHPBmp.getWidth()*((float)boss.curHP/boss.fullHP); i++) {
						Util.drawImage(this, enemyHpBmp, screenW/2+vsBmp.getWidth()/2+i, 3,20);
					}
				}		
			}
			
			// Controls appear only once Control.teach_step reaches the step that introduces them.
			if (Control.teach_step>=8) {
				Util.drawImage(this, btn_direct, btn_direct.getWidth()*7/4, screenH,36);
				Util.drawImage(this, btn_direct, 0, screenH,36,2);
			}
			
			if (Control.teach_step>=12) {
				Util.drawImage(this, btn_attack[bAttackButtonIndex], screenW, screenH,40);
			}
			
			if (Control.teach_step>=14) {			
				
			for (i = 0; i < Control.num_fightPet; i++) {
				int s = Control.fightMonsters.size();
				int slotIndex = 0;
				for (int j = 0; j < s; j++,slotIndex++) {
					int slotX = slotIndex*HEAD_WH;
					Util.drawImage(this, headBmp[Control.fightMonsters.elementAt(j).type], slotX, screenH-HEAD_WH*2,6);
					// Cooldown and cost come from the type in tiers of three; type 7, for example,
					// gets 6 s and 25 crystals. The values are rewritten every frame, so the
					// summon handler reads whatever the last frame stored.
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
					Util.drawImage(this, crystalBmp, slotX, screenH-HEAD_WH*2+35,20);
					canvas.drawText(""+costCrystal[j], slotX+25, screenH-HEAD_WH*2+15+35, crystalPaint);
				
					
					// Cooldown overlay: t is the remaining fraction, and the grey box covers that
					// share of the slot from the bottom. With a 4 s cooldown and 1 s gone, t is
					// 0.75 and the box is 46 px tall.
					if (isCallUse[j]) {
						curCallTime[j] = System.currentTimeMillis();
						disCallTime[j] = curCallTime[j] - startCallTime[j];
						if (disCallTime[j]>=callCDTime[j]*1000 ) {
							isCallUse[j] = false;
						}
						// 剩余冷却时间所占比例
						int tT = (int) (callCDTime[j] *1000-disCallTime[j]);
						float t = (float)tT / (float)(callCDTime[j] *1000);
						alphaRect[j].drawAlphaRect(this, j*HEAD_WH, (screenH-155)+HEAD_WH-(int)(HEAD_WH*t), HEAD_WH, (int)(HEAD_WH*t), false);
					}
		
				}
				// Empty heads fill the rest of the five positions after the fight monsters.
				for (int k = 0; k < 5-s; k++,slotIndex++) {
					int slotX = slotIndex*HEAD_WH;
					Util.drawImage(this, noHeadBmp, slotX, screenH-HEAD_WH*2,6);
				}
			}
			for (i = 0; i < 5-Control.num_fightPet; i++) {
				Util.drawImage(this, suoHeadBmp, (Control.num_fightPet+i)*HEAD_WH, screenH-HEAD_WH*2,6);
			}
			}
			
			int cx,cy;
			cy = 380;
			crystalPaint.setTextSize(20);
			// Each active skill sweeps angle down from 360 at its own rate: 13.5 per frame here
			// (27 frames), 3 per frame for skill 2 (120 frames) and 2 per frame for skill 0 (180
			// frames). The sweep stops while paused and clears the skill flag at 0.
			if (Control.teach_step>=26) {
				Util.drawImage(this, btn_skill[1], screenW/2-btn_skill[0].getWidth()+btn_skill[0].getWidth(), screenH-btn_skill[0].getHeight()/2-btn_skill[0].getHeight()-20,36);
				if (isSkillUse[1]) {
					circle[1].drawAlphaCircle(canvas, (int)angle);
					if(!isGamePause){
						angle -= 13.5;
						if (angle<=0) {
							angle = 360;
							isSkillUse[1] = false;
						}
					}
				}
				Util.drawImage(this, crystalBmp, 405, cy,20);
				// Costs under the buttons mirror what the touch handler charges: reward/3 for this
				// skill and the full reward for the next.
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
			// Summon count, in normal play only. At the cap of 30 it alternates every two frames
			// between size 30 in red and size 25 in black; otherwise a summon's isShiWuShan draws
			// one frame at size 30. Four white copies at one-pixel offsets outline the text.
			if(Control.isTeach && !isCard){
				cy = 45;
				cx = 235;
				Util.drawImage(this, shiwuBmp, cx, cy,20);
				shiwuTemp ++;
				if (babyMonsters.size() ==  MAX_BABY) {
					if (shiwuTemp%4>=2) {
						babyCountPaint.setTextSize(30);
						babyCountPaint.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, babyCountPaint);
						babyCountPaint.setColor(Color.RED);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, babyCountPaint);
					}else{
						babyCountPaint.setTextSize(25);
						babyCountPaint.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, babyCountPaint);
						babyCountPaint.setColor(Color.BLACK);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, babyCountPaint);
					}
				}else{
					if (isShiWuShan) {
						babyCountPaint.setTextSize(30);
						babyCountPaint.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, babyCountPaint);
						babyCountPaint.setColor(Color.BLACK);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, babyCountPaint);
						isShiWuShan = false;
					}else{
						babyCountPaint.setTextSize(25);
						babyCountPaint.setColor(Color.WHITE);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+26, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+46, cy+24, babyCountPaint);
						canvas.drawText(babyMonsters.size()+"/30", cx+44, cy+26, babyCountPaint);
						babyCountPaint.setColor(Color.BLACK);
						canvas.drawText(babyMonsters.size()+"/30", cx+45, cy+25, babyCountPaint);
					}
				}
				
			}		
		}
	}
	
	private void drawCrystal(){
		// The count is drawn first, then income: every full 10 s of unpaused play adds 35 on the
		// tutorial path or the stage's crystalNumber otherwise.
		canvas.drawText(""+curCrystal, 125, 92, crystalPaint);//水晶数
		// 未暂停时每10秒增加一次水晶
		if (!isGamePause && !isCatchPause) {
			crystalCurTime = System.currentTimeMillis();
			if(crystalCurTime-crystalStartTime >= 10000){
				if (!Control.isTeach) {
					curCrystal += 35;
				}else {
					curCrystal += stageValues[curStage].crystalNumber;
				}
				crystalStartTime = crystalCurTime;
			}
		}else {
			crystalStartTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Starts the white flash from fully transparent.
	 */
	public void initWhite(){
		isWhiteStart =true;
		isWhiteOver =false;
		isWhiteAdd = true;
		whiteAlpha =0;
	}
	/**
	 * Alpha rises by 40 per frame, capped at 255, then falls by 20 per frame; at 0 the flash ends
	 * and isWhiteOver is set.
	 */
	private void drawWhiteScreen(){
		if(isWhiteStart){
			whiteRect.drawAlphaRect(this, 0, 0, Color.WHITE, whiteAlpha);
			if(isWhiteAdd){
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
	/**
	 * The freeze overlay fades in by 10 per frame while Shell.isFreezeVisible is false and out
	 * once it turns true; reaching 0 on the way out ends the effect.
	 */
	private void drawSnow(){
		if(isSnow){
			for (int i = 0; i < snows.size(); i++) {
				Snow snow = snows.elementAt(i);
				snow.draw();
			}
			freezePaint.setAlpha(freezeAlpha);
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
			// Both prompts advance the shared promptFrame. Each one shows for nine frames,
			// clearing when the counter passes 8.
			promptFrame ++;
			canvas.drawText("您的背包已满，无法进行捕捉", screenW*4/16-25, screenH/2, textPaint);
			if(promptFrame>8){
				promptFrame = 0;
				isCatchEnough = false;
			}
		}
	}
	
	/**
	 * Shares promptFrame with the backpack prompt. One specific message is drawn in black higher
	 * up; any other text in txt is white at mid-screen.
	 */
	private void drawCatchNoPrompt(){
		if(isCatchNo){
			promptFrame ++;
			if(txt.equals("功能暂未开启！")){
				textPaint.setColor(Color.BLACK);
				canvas.drawText(txt, screenW*5/16 + 25, screenH/2-30, textPaint);
			}else{
				textPaint.setColor(Color.WHITE);
				canvas.drawText(txt, screenW*4/16, screenH/2, textPaint);
			}
			if(promptFrame>8){
				promptFrame = 0;
				isCatchNo = false;
			}
		}
	}
	
	/**
	 * The head drifts left and down 5 px per frame; x jumps back to 170 whenever it reaches 100,
	 * and the animation ends when y hits 360.
	 */
	private void drawCatchSuccess1(){
		if(isCatchSuccess1){
			Util.drawImage(this, headBmp[bCatchType], catchSuccessX, catchSuccessY,33);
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
	
	
	
	// 捕捉

	/**
	 * 捕捉成功界面
	 */
	private void drawCatchSuccess(){
		// Shows the caught monster's name chosen from catchingMonsters at bCatchID; types outside
		// 0 to 25 leave the name empty.
		if (!isCatchSuccess) return;
			xialaKuangAS.drawFrame(this, xialaActIndex, xialaFrameIndex, screenW/2, screenH/2, (byte)0, null);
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
		// Failure panel. Action 5 is the closing slide started by its return button; when it
		// reaches frame 5 every catch counter, the throw flags and the hero's skill are reset so a
		// new catch starts clean.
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
			
			if (xialaActIndex==5&&xialaFrameIndex==5) {
				isCatchFail = false;
				xialaFrameIndex = 0;
				isCatchPause = false;
				catchFrame = 0;
				catchAct = 0;
				catchEnergy = 0;
				iCatchTime = 0;
				iCatchCount = 0;
				isBallThrow = false;
				isBallRun = false;
				role.setSkill(Role.SKILL_DEFAULT, (byte)0);
			}
	}
	
	/**
	 * 逃跑提示框
	 */
	private void drawRun(){
		// Escape panel assembled from the 3 by 3 tile grid, 20 tiles across and 7 down, with
		// corners, edges and a filled centre. Its text is drawn twice: a copy in textPaint1 two
		// pixels up and left, then the main one.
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
			
			canvas.drawText("很遗憾捕获失败，不过不必担心，再强悍的", runStartX+runBackBmps[0][1].getWidth()-2,
					runStartY+runBackBmps[0][1].getHeight()*2-15-2, textPaint1);
			canvas.drawText("怪物也逃脱不了您的手心，是否继续捕捉？", runStartX+runBackBmps[0][1].getWidth()-2,
					runStartY+runBackBmps[0][1].getHeight()*3+15-2, textPaint1);
			
			canvas.drawText("很遗憾捕获失败，不过不必担心，再强悍的", runStartX+runBackBmps[0][1].getWidth(),
					runStartY+runBackBmps[0][1].getHeight()*2-15, textPaint);
			canvas.drawText("怪物也逃脱不了您的手心，是否继续捕捉？", runStartX+runBackBmps[0][1].getWidth(),
					runStartY+runBackBmps[0][1].getHeight()*3+15, textPaint);
		}
	
	
	/**
	 * 捕捉过程：投球、命中判定及倾斜手机控制精灵球
	 */
	private void drawCatching(){
		if(!isCatching) return;
			// Defaults kept when the switch below does not set the circle: the largest circle,
			// with no drift.
			int magicSizeAct = 0;
			int magicSize = 360;
			int shiftRange = 0;
			int shiftV = 0;
			
			// The circle size and drift are only set once the tutorial is over (isTeach). During
			// it, and for any type outside 0..25, the circle keeps size 360 and does not move.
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
			// Before a hit the screen shows the monster, the target sign and a hint; once
			// isBallRun is true the balance phase takes over.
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
						catchTimeLimit = CATCH_TIME;
					}else{
						catchTimeLimit = 9000;
					}
					// Failure comes after catchTimeLimit/2 frames in the balance phase. Outside teach
					// mode that is 9000/2 = 4500 frames.
					if (iCatchCount >= catchTimeLimit/2) {
						iCatchCount = 0;
						iCatchTime = 0;
						isCatching = false;
						isCatchFail = true;
						xialaActIndex = MENU_CATCH_FAIL;
						xialaFrameIndex = 0;
					}else{
						if(iCatchCount%15==0) iCatchTime++;
					}
					Util.drawImage(this, catchTimeKuangBmp, screenW/2, 20.0F, 17);
					// The bar width is the bitmap width scaled by catchEnergy/CATCH_TIME with
					// integer math, so CATCH_TIME must be nonzero. For example, a 300 px bar with
					// 450 of 900 draws 150 px.
					Util.drawRegion(this, catchTimeTiaoBmp, 0, 0, catchTimeTiaoBmp.getWidth()*catchEnergy/CATCH_TIME,catchTimeTiaoBmp.getHeight(), 0, 300, 69, 20);
					if(Control.isTeach){
						// Countdown digits: with catchTimeLimit 300 the attempt fails at 150
						// frames, by which point iCatchTime has reached 9, so the display runs
						// from 10 down to 1.
						Util.drawNumPic(this, catchTimeBmp, 10-iCatchTime, screenW-150, 70, true, (byte)10);
					}
					
					// Only the horizontal position counts: the ball is inside when catchX is
					// within half of magicSize of the circle centre.
					if (catchX>=magicCircleX-magicSize/2 && catchX<=magicCircleX+magicSize/2) {
						if(!Control.isTeach) catchEnergy+= 10;
						else catchEnergy+=4;
						if (catchEnergy >= CATCH_TIME) {
							isCatchSuccess = true;
							isCatching = false;
							catchFrame = 0;
							catchAct = 0;
							catchEnergy = 0;
							iCatchTime = 0;
							iCatchCount = 0;
							xialaActIndex = MENU_CATCH_SUCCESS;
							xialaFrameIndex = 0;
						}
					}
					
					ballTeachCount++;
					if(ballTeachCount>10) ballTeachCount = 0;
					if(ballTeachCount>5){
						Util.drawImage(this, ballTeachBmp, screenW/2, screenH, 33);
					}else{
						Util.drawImage(this, ballTeachBmp, screenW/2, screenH, 33, 2);
					}
					magicCircleAS.drawFrameCycle(this, magicSizeAct, magicCircleFrame, magicCircleX, magicCircleY);
					// The circle drifts shiftV px per frame and turns at screenW/2 plus or minus
					// shiftRange; with shiftV 0 it stays put.
					if(isRollLeft){
						magicCircleX -= shiftV;
						if(magicCircleX<=screenW/2-shiftRange){
							isRollLeft = false;
						}
					}else{
						magicCircleX += shiftV;
						if(magicCircleX>=screenW/2+shiftRange){
							isRollLeft = true;
						}
					}
					magicCircleFrame++;
					if(magicCircleFrame>=11){
						magicCircleFrame=0;
					}
					// Velocity builds up from the tilt each frame; reaching either screen edge
					// clamps catchX and zeroes velocity and acceleration.
					ballA = (int) (sensorX*2);
					ballPV = ballCV;
					ballCV = ballPV + ballA;
					catchX += ballCV;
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
					// Rotates about (ballW, ballH), then translates so that pivot lands on
					// (catchX, catchY).
					ballMrx.setRotate(ballDegree, ballW, ballH);
					ballMrx.postTranslate(catchX-ballW, catchY-ballH);
					canvas.drawBitmap(ballBmp[0][ballID], ballMrx, null);
					// The spin follows the velocity and is folded back within plus or minus 360.
					ballDegree = ballDegree + ballCV;
					if(ballDegree<-360){
						ballDegree += 360;
					}else if(ballDegree>360){
						ballDegree -= 360;
					}
					ballID++;
					if(ballID>=4) ballID = 0;
					Util.drawString(this, "左右倾斜手机使精灵球停在魔法阵内", screenW/2-50, screenH/4+30, 3);
					Util.drawString(this, "在规定时间内能量槽长满则捕捉成功", screenW/2-50, screenH/4+60, 3);
				}
			}
			// Throw animation; catchAct 3 is not drawn here since the balance phase draws its own
			// ball. When an action's frames run out the phase changes: 0 tests the hit and goes to
			// 1 or 2, 1 starts the balance phase, and 2 ends the catch.
			if(isBallThrow){
				if(catchAct!=3) catchAS.drawFrame(this, catchAct, catchFrame, catchX, catchY, (byte)0, null);
				catchFrame++;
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
						// The ball starts 60 px right of the circle, with a random push of 20 to
						// the left or right.
						catchX = magicCircleX = screenW/2+60;
						magicCircleX -= 60;
						catchY = magicCircleY = instance.screenH*7/12;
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
						
						// Tutorial step 44 re-enters catching after a miss, so the player must try
						// again.
						if(Control.teach_step==44){
							isCatching = true;
							isCatchPause = true;
						}
					}else if(catchAct==3){
						
					}
					catchFrame = 0;
				}
				// Runs after catchFrame is advanced or reset, so the next hit test reads the
				// current frame.
				getCatchMonsterCurData();
			}
		}
	
	/**
	 * 得到捕捉动作数据
	 */
	public void getCatchMonsterCurData(){
		// Looks up the action for catchAct and its frame data through frameID[catchFrame];
		// catchFrame must be a valid index into that action's frameID.
		catchMonsterAction = catchAS.actionDatas[catchAct];
		catchMonsterFrame = catchAS.frameDatas[catchMonsterAction.frameID[catchFrame]];
	}


	private boolean isHitCatchMonster(Monster target){
        // Tests the ball's attack rectangles against the target's body rectangles in screen space.
        // A target facing right has its body rectangles mirrored: x becomes -x - width +
        // iFootWidth, so x 10 and width 20 with iFootWidth 40 gives 10. Returns false when either
        // frame has no rectangles.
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
                if(!target.isFaceToTheRight)
                	rect2X = target.curFrame.bodyRect[j].getX();
                else
                	rect2X = -target.curFrame.bodyRect[j].getX() - target.curFrame.bodyRect[j].getWidth() + target.iFootWidth;

                System.out.println("Ax1--->"+(catchX+rect1X));
                System.out.println("Ax2--->"+(catchX+rect1X+catchMonsterFrame.atkRect[i].getWidth()));
                System.out.println("Bx1--->"+(target.catchX+rect2X));
                System.out.println("Bx2--->"+(target.catchX+rect2X+target.curFrame.bodyRect[j].getWidth()));

                if(Tool.isRectIntersected(catchX+rect1X, catchY+catchMonsterFrame.atkRect[i].getY(), catchMonsterFrame.atkRect[i].getWidth(), catchMonsterFrame.atkRect[i].getHeight(), target.catchX+rect2X, target.catchY+target.curFrame.bodyRect[j].getY(), target.curFrame.bodyRect[j].getWidth(), target.curFrame.bodyRect[j].getHeight())) return true;
            }

        }

        return false;
    }

	private void drawCatch(){
		// Catch panel built from the tile grid: 3 tiles per candidate plus a left and a right
		// edge, 6 rows tall, with the return button past the right edge. Each candidate shows its
		// head, a crystal icon and its cost, three tiles apart.
		if(isCatch){
			Util.drawImage(this, catchBackBmps[0][0], catchStartX, catchStartY, 20);
			for(int i=0 ; i<4 ; i++){
				Util.drawImage(this, catchBackBmps[1][0], catchStartX, catchStartY+catchBackBmps[1][0].getHeight()*(i+1), 20);
			}
			Util.drawImage(this, catchBackBmps[2][0], catchStartX, catchStartY+catchBackBmps[1][0].getHeight()*5, 20);
			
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
			int[] catchCost = new int[catchingMonsters.size()];
			// These are the same costs the touch handler charges through catchCrystal.
			for(int i=0 ; i<catchingMonsters.size() ; i++){
				Util.drawImage(this, headBmp[catchingMonsters.elementAt(i).type], catchStartX+catchBackBmps[0][0].getWidth()+catchBackBmps[0][0].getWidth()*3*i
						, screenH/2-catchBackBmps[0][0].getHeight()*3/2, 6);
				Util.drawImage(this, crystalBmp, catchStartX+catchBackBmps[0][0].getWidth()+catchBackBmps[0][0].getWidth()*3*i
						, screenH/2-catchBackBmps[0][0].getHeight()*3/2+62-20, 20);		
				switch(catchingMonsters.elementAt(i).type){
				case 0:
				case 1:
				case 2: catchCost[i] = 5; break;
				case 3:
				case 4:
				case 5: catchCost[i] = 20; break;
				case 6:
				case 7:
				case 8: catchCost[i] = 50; break;
				case 9:
				case 10:
				case 11: catchCost[i] = 150; break;
				case 12:
				case 13:
				case 14: catchCost[i] = 30; break;
				case 15:
				case 16:
				case 17: catchCost[i] = 100; break;
				case 18:
				case 19:
				case 20: catchCost[i] = 30; break;
				case 21:
				case 22:
				case 23: catchCost[i] = 100; break;
				case 24: catchCost[i] = 150; break;
				case 25: catchCost[i] = 200; break;
				}
				canvas.drawText(catchCost[i]+"", catchStartX+catchBackBmps[0][0].getWidth()+catchBackBmps[0][0].getWidth()*3*i+25
				, screenH/2-catchBackBmps[0][0].getHeight()*3/2+62, crystalPaint);		
			}
			Paint p = new Paint();
			p.setTextSize(30);
			p.setColor(Color.WHITE);
			canvas.drawText("请选择要捕捉的宠物", 270, 90, p);
		}
	}
	private void drawBackSceneUI(){
		// Background layers: the far image centred, a tree layer twice for stages 0 to 9, and
		// ground tiles that scroll with mapX. The shake offset moves all of them vertically.
		if(Role.isShake)
		{
			// While shaking, shakeIndex steps through iShake one entry per frame and wraps; otherwise it
			// rests at entry 0.
			shakeIndex++;
			if(shakeIndex>=iShake.length)
				shakeIndex = 0;
		}else{
			shakeIndex = 0;
		}
		Util.drawImage(this, backBmp[3], screenW/2 ,iShake[shakeIndex] , 17);
		if(curStage<=9){
			Util.drawImage(this, backBmp[2], screenW/2+mapX ,iShake[shakeIndex] , 17);
			Util.drawImage(this, backBmp[2], screenW    +mapX ,iShake[shakeIndex] , 20);
		}
		// Tiles cover two screen widths because mapX ranges from 0 to -screenW.
		for(int i=0;i<screenW*2/backBmp[0].getWidth()+1;i++)
		{			
			if(curStage<=9){
				Util.drawImage(this, backBmp[0], backBmp[0].getWidth()*i   +mapX,screenH - backBmp[1].getHeight()+35+iShake[shakeIndex], 36);
			}else{
				Util.drawImage(this, backBmp[0], backBmp[0].getWidth()*i   +mapX, 0,
						20);
			}
		}
	}
	
	/**
	 * One game tick. Nothing advances while either pause is set, and the shake is cancelled. A
	 * win, a loss or a card-stage death pauses the following ticks, but this tick still runs.
	 */
	@Override
	public void cycle() 
	{
		if(isCatchPause||isGamePause){
			Role.isShake = false;
			return;
		}
		if(isGameWin||isGameLose||isCardRoleDie){
			isGamePause = true;
		}
		long t = System.currentTimeMillis();
		// isRoleAttack drops 250 ms after the last refresh of attackTime; while the attack button
		// shows pressed, attackTime is refreshed every tick.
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
		
		// Invincibility lasts 10 units of 15 ticks, 150 ticks in all.
		if(isWuDi){
			wuDiCount++;
			if((wuDiCount%15)==0){
				wuDiTime++;
			}
			if(wuDiTime>=10){
				wuDiTime = 0;
				isWuDi = false;
			}
		}
		
		cycleMonster();
		if(!isCard){
			enemyCastle.cycle();
			myCastle.cycle();
		}
		cycleCard();
		cycleSnow();
		cycleShell();
		// Timed waves and cards run only when Control.isTeach is true; the tutorial spawns through
		// cycleTeach instead.
		if(Control.isTeach){
			cycleRefreshMonster();
			cycleRefreshCard();
		}
	}

	
	
	private void cycleBossTeach() {
		// Boss intro pan: scroll 15 px per tick to -screenW, then back to the saved mapCurX. From
		// mapX -300 on an 800 px screen the first phase takes 34 ticks.
		if(isBossTeach){
			if(iBossTeach==1){
				if(isGetX){
					mapCurX=mapX;
					isGetX =false;
				}
				System.out.println("mapCurX--->"+mapCurX);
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
		// Scripted tutorial actions for steps that do not wait for a tap: camera pans, spawns,
		// granted fight monsters, kill-count checks and flashes. Returns at once when
		// Control.isTeach is true.
		if(Control.isTeach){
			return;
		}else{
			// Steps 5 and 7 pan to the enemy side and back at 15 px per tick.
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
				// Step 8 ends when the hero passes the middle of the screen, which spawns the
				// first enemy.
				if(role.posX>=screenW/2){
					Control.teach_step = 9;
					refreshMonster((byte)0, (byte)0, true);
					role.setSkill(Role.SKILL_DEFAULT, (byte)0);
				}
			}else if(Control.teach_step==14){
				Role.isShake=false;
				// Grants one fight monster if the list is empty and rebuilds every per-slot array
				// at the new size.
				if(Control.fightMonsters.isEmpty()){
					Control.fightMonsters.add(new FighterMonster((byte)9,0,true));
					isCallUse = new Boolean[Control.fightMonsters.size()];
			    	for(int i=0 ; i<Control.fightMonsters.size() ; i++){
			    		isCallUse[i] = false;
			    	}
			    	alphaRect = new AlphaRect[Control.fightMonsters.size()];
			    	for(int i=0 ; i<Control.fightMonsters.size() ; i++){
			    		alphaRect[i] = new AlphaRect(HEAD_WH, HEAD_WH, 150);
			    	}
			    	startCallTime = new long[Control.fightMonsters.size()];
			    	curCallTime = new long[Control.fightMonsters.size()];
			    	callCDTime = new int[Control.fightMonsters.size()];
			    	disCallTime = new long[Control.fightMonsters.size()];
			    	costCrystal = new int[Control.fightMonsters.size()];
				}
			}
			else if(Control.teach_step==18){
				// teach_temp makes this grant of two monsters happen once.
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
			    		alphaRect[i] = new AlphaRect(HEAD_WH, HEAD_WH, 150);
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
					role.setSkill(Role.SKILL_DEFAULT, (byte)0);
					Control.teach_step++;
				}else{
					role.setSkill(Role.SKILL_RUN, (byte)0);
				}
			}else if(Control.teach_step==28){
				 // Tops the enemy count back up to four with type-6 enemies while neither freeze
				 // nor the full-screen skill runs.
				 if(enemyMonsters.size()<4 &&!isSkillUse[2]&&!isSkillUse[0]){
					 refreshMonster((byte)6, (byte)0, true);
				}
			}else if(Control.teach_step==31){
					
					 if(enemyMonsters.size()<5 &&!isSkillUse[2]&&!isSkillUse[0]){
						 refreshMonster(teachDeadType, (byte)0, true);
					}
					 // After 31 kills, with no freeze or shooting skill running, the step ends and
					 // a wave of four type-6 and three type-9 enemies appears.
					 if((teachDead >=31)&&!isSkillUse[2]&&!isSkillUse[1]){
						 role.setSkill(Role.SKILL_DEFAULT, (byte)0);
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
				// After 40 kills the type-24 boss spawns with the screen shaking.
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
				// Reads the first enemy, so this step expects the boss to be present; it moves on
				// once that enemy's HP drops below 100000 and no skill runs.
				if(enemyMonsters.elementAt(0).curHP<100000&&!isSkillUse[0]&&!isSkillUse[1]&&!isSkillUse[2]){
					Control.teach_step++;
					characterNumber=0;
				}
			}
			else if(Control.teach_step==45){
				// Step 45 ends the first tutorial part and leaves for view 0.
				Control.teach_step++;
				Control.teach_stage++;
				changeView(0);
			}else if(Control.teach_step==51){
				for(int i=0;i<enemyMonsters.size();i++){
					enemyMonsters.elementAt(i).curHP=0;
					enemyMonsters.elementAt(i).isDead=true;
				}
			}else if(Control.teach_step==49){
				
				// Step 49 keeps three enemies of the last caught type at level 10 and ends after
				// 15 kills.
				if(enemyMonsters.size()<3 &&!isSkillUse[2]&&!isSkillUse[0]){
					refreshMonster(teachDeadType, (byte)10, true);
				}
				if((teachDead >=15)&&!isSkillUse[2]&&!isSkillUse[1]&&!isSkillUse[0]){
					 role.setSkill(Role.SKILL_DEFAULT, (byte)0);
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
					 role.setSkill(Role.SKILL_RUN, (byte)0);
				 }
			}else if(Control.teach_step==55){
				// Flashes every 5 ticks; after 20 ticks a type-25 monster appears on the player's
				// side.
				Control.teach_temp++;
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
				// The game stays paused until verification succeeds.
				if(!Control.isVerify){
					isGamePause =true;
				}else{
					Control.teach_step++;
					isGamePause =false;
				}
			}else if(Control.teach_step==59){
				// Clears crystals, skill stock and the caught list, names the save slot after its
				// index, saves and leaves.
				curCrystal=0;
				bishaNum=0;
				Control.catchedMonsters.removeAllElements();
				
				control.dataAccess.recordNames[RecordView.bRecordIndex] = RecordView.bRecordIndex+"";
				Control.teach_step++;
				Control.teach_stage++;
				control.saveRecordNames();
				changeView(0);
			}else if(Control.teach_step==99){
				// Step 99 shakes and flashes for 20 ticks, then jumps to step 63, which spawns a
				// type-25 enemy.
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
				// Step 68 shakes and flashes for 20 ticks, then clears all enemies and kills the
				// hero.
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
					role.setSkill(Role.SKILL_DEAD, (byte)0);
					Control.teach_step++;
				}
			}
			else if(Control.teach_step==69){
				// Step 69 spawns four allies at ticks 15, 25, 35 and 45 and moves on at 55.
				Control.teach_temp++;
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
				// Replaces catchRect with a near-opaque one that drawTeach uses to darken the
				// screen for the 30 ticks of this step.
				catchRect = new AlphaRect(screenW, screenH, 250);
				Control.teach_temp++;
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
				role.setSkill(Role.SKILL_DEFAULT, (byte)0);
			}
			else if(Control.teach_step==76){
				// Ends the tutorial: Control.isTeach becomes true and teach_step becomes 100,
				// which is past every threshold drawUpSceneUI tests.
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
		// True when Tool.getNextRnd(100) returns more than 95.
		int iRnd = Tool.getNextRnd(100);
		return iRnd>95;
	}

	private void cycleSnow() {
		// Every third tick adds screenW/140 flakes, one per 140 px column at a random offset
		// within it; an 800 px screen gets 5. Invisible flakes are removed with i-- so the element
		// that shifts down is not skipped.
		if(isSnow){
			snowCount++;
			if(snowCount==3){
				for(int i=0;i<screenW/140;i++){
					snows.add(new Snow(this, Tool.getNextRnd(0,140)+i*140, 0));
				}
				snowCount=0;
			}
			for(int i=0;i<snows.size();i++){
				Snow snow = snows.elementAt(i);
				if(!snow.isVisible){
					snows.removeElementAt(i);
					i--;
				}
			}
		}
	}

	/*卡片刷新*/
	private void cycleRefreshCard() {
		// Every 80 ticks, while at most 11 cards exist, adds a card: a roll of 25 or less gives
		// special type 26 or 27 at level 0, otherwise a random fight monster's type and level.
		// Each card sits 62 px right of the previous one.
		if (isCard) {
			iCardCount++;
			if (iCardCount >= 80 && cards.size() <= 11)
			{
				iCardCount = 0;
				int r;
				byte type = -1;
				byte LV = 0;
				if (Tool.getNextRnd(100) <= 25) {
					r = Tool.getNextRnd(2);
					
					
					if (r == 0) {
						type = 26;
					} else if (r == 1) {
						type = 27;
					}
				} else {
					// 获取出战精灵中的随机精灵
				
					r = Tool.getNextRnd(Control.fightMonsters.size());
					type = Control.fightMonsters
							.elementAt(r).type;
					LV=(byte) Control.fightMonsters.elementAt(r).LV;
				}
				if (type >= 0) {
					cards.add(new Card(this, type, LV,
							iLeftX));
					iLeftX += 62;
				}
			}

		}
	}
	
	/*刷新怪物*/
	private void cycleRefreshMonster() {
			// While no freeze or full-screen skill runs: in a boss phase, an empty field on stage
			// 9, 19 or 29 spawns the boss and starts the intro pan. Otherwise, after a 10 s
			// warm-up, waves come every refreshTime with a size set by the tier.
			if (!isSnow && !isSkillUse[0] ) {
				if (isBossAppear) {
					if (enemyMonsters.size() == 0) {
						if (curStage == 9) {
							addFighterMonster((byte) 24, 0, true);
							isBossTeach = true;
							iBossTeach = 1;
						} else if (curStage == 19) {
							addFighterMonster((byte) 25, 0, true);
							isBossTeach = true;
							iBossTeach = 1;
						} else if (curStage == 29) {
							if (isFirst) {
								addFighterMonster((byte) 24, 0, true);
							} else {
								addFighterMonster((byte) 25, 0, true);
							}
							isBossTeach = true;
							iBossTeach = 1;
						}
					}
				} else {
					curTime = System.currentTimeMillis();
					long disTime = curTime - startTime;
					if (!isTenStart) {
						if (disTime >= 10000) {
							isTenStart = true;
							startTime = curTime;
						}
					} else {
						if (disTime >= 90000) {
							refreshWay = 2;

						} else if (disTime >= 30000) {
							refreshWay = 1;
						} else {
							refreshWay = 0;
						}
						// A wave is due once refreshTime has passed since preTime.
						if (curTime - preTime > refreshTime) {
							isCanRefreshMonster = true;
							preTime = curTime;
						}

						if (isCanRefreshMonster) {
							switch (refreshWay) {
							case 0:
								refreshTime = 10000;
								refreshNumber = 1;
								break;
							case 1:
								refreshTime = 10000;
								refreshNumber = Tool.getNextRnd(2, 4);
								break;
							case 2:
								refreshTime = 10000;
								refreshNumber = Tool.getNextRnd(2, 4);
								break;
							}

							for (int i = 0; i < refreshNumber; i++) {
								refreshPro = (byte) Tool.getNextRnd(100);
								// The type is picked by cumulative probabilities: with 50, 30 and
								// 20, a roll of 65 exceeds 50 but not 80 and picks the second
								// type. Rolls above the covered sum fall to the last type.
								switch (stageValues[curStage].typeNumber) {
								case 1:
									refreshType = (byte) stageValues[curStage].monsterType[0];
									refreshLV = (byte) stageValues[curStage].monsterLV[0];

									break;
								case 2:
									if (refreshPro <= stageValues[curStage].probability[0]) {
										refreshType = (byte) stageValues[curStage].monsterType[0];
										refreshLV = (byte) stageValues[curStage].monsterLV[0];
									} else {
										refreshType = (byte) stageValues[curStage].monsterType[1];
										refreshLV = (byte) stageValues[curStage].monsterLV[1];
									}
									break;
								case 3:
									if (refreshPro <= stageValues[curStage].probability[0]) {
										refreshType = (byte) stageValues[curStage].monsterType[0];
										refreshLV = (byte) stageValues[curStage].monsterLV[0];
									} else if (refreshPro <= stageValues[curStage].probability[0]
											+ stageValues[curStage].probability[1]) {
										refreshType = (byte) stageValues[curStage].monsterType[1];
										refreshLV = (byte) stageValues[curStage].monsterLV[1];
									} else {
										refreshType = (byte) stageValues[curStage].monsterType[2];
										refreshLV = (byte) stageValues[curStage].monsterLV[2];
									}
									break;
								case 4:
									if (refreshPro <= stageValues[curStage].probability[0]) {
										refreshType = (byte) stageValues[curStage].monsterType[0];
										refreshLV = (byte) stageValues[curStage].monsterLV[0];
									} else if (refreshPro <= stageValues[curStage].probability[0]
											+ stageValues[curStage].probability[1]) {
										refreshType = (byte) stageValues[curStage].monsterType[1];
										refreshLV = (byte) stageValues[curStage].monsterLV[1];
									} else if (refreshPro <= stageValues[curStage].probability[0]
											+ stageValues[curStage].probability[1]
											+ stageValues[curStage].probability[2]) {
										refreshType = (byte) stageValues[curStage].monsterType[2];
										refreshLV = (byte) stageValues[curStage].monsterLV[2];
									} else {
										refreshType = (byte) stageValues[curStage].monsterType[3];
										refreshLV = (byte) stageValues[curStage].monsterLV[3];
									}
									break;
								}
								refreshMonster(refreshType, true);
							}

							isCanRefreshMonster = false;
						}
					}
				}
			}
	}
	/*根据id刷新怪物，使用refreshLV*/
	public void refreshMonster(byte type, boolean isEnemy) {

		// Maps type ranges to a monster class and spawns at the level in refreshLV: 0 to 11, 24
		// and 25 fight on foot, 12 to 17 fly, 18 to 23 shoot; other types spawn nothing.
		switch (type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 24:
		case 25:
			addFighterMonster(type, refreshLV, isEnemy);
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
			addAirMonster(type, refreshLV, isEnemy);
			break;
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
			addRemoteMonster(type, refreshLV, isEnemy);
			break;
		default:
			break;
		}
	}

	/*根据id刷新怪物，使用指定LV*/
	public void refreshMonster(byte type, byte LV, boolean isEnemy) {
		// Same mapping with an explicit level, except that on the tutorial path type 25 spawns as
		// a flying monster.
		if (!Control.isTeach && type == 25) {
			addAirMonster(type, LV, isEnemy);
		} else {
			switch (type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 24:
			case 25:
				addFighterMonster(type, LV, isEnemy);
				break;
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
				addAirMonster(type, LV, isEnemy);
				break;
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
				addRemoteMonster(type, LV, isEnemy);
				break;
			default:
				break;
			}
		}

	}

	/*添加远程怪物*/
	private void addRemoteMonster(byte monsterType, int LV, boolean isEnemy) {
		Monster monster = new RemoteMonster(monsterType, LV, isEnemy);
		// 将精灵按照Y的顺序进行插入
		addMonster(monster, 0, isEnemy);
	}

	/*添加飞行怪物*/
	private void addAirMonster(byte monsterType, int LV, boolean isEnemy) {
		Monster monster = new AirMonster(monsterType, LV, isEnemy);
		// 将精灵按照Y的顺序进行插入
		addMonster(monster, 0, isEnemy);
	}

	/*添加战士怪物*/
	public void addFighterMonster(byte monsterType, int LV, boolean isEnemy) {
		Monster monster = new FighterMonster(monsterType, LV, isEnemy);
		// 将精灵按照Y的顺序进行插入
		addMonster(monster, 0, isEnemy);
	}

	/*添加怪物到列表*/
	private void addMonster(Monster monster, int insertIndex, boolean isEnemy) {
		// Routes to the enemy or ally list; both keep ascending posY so monsters lower on the
		// screen are drawn later.
		if (isEnemy) {
			addEnemyMonster(monster, insertIndex);
		} else {
			addBabyMonster(monster, insertIndex);
		}
	}

	/*添加敌方怪物到列表*/
	private void addEnemyMonster(Monster monster, int insertIndex) {
		// Inserts after the last element whose posY is smaller, keeping the list ascending; a tie
		// goes before the existing equal. With posY 100, 200 and 300, a new 250 lands at index 2.
		if (enemyMonsters.size() > 0) {
			for (int i = 0; i < enemyMonsters.size(); i++) {
				if (monster.posY > enemyMonsters.elementAt(i).posY) {
					insertIndex = i + 1;
				}
			}
			enemyMonsters.insertElementAt(monster, insertIndex);
		} else {
			enemyMonsters.add(monster);
		}

	}

	/*添加精灵怪物到列表*/
	private void addBabyMonster(Monster monster, int insertIndex) {
		// Same ordering rule for allies.
		if (babyMonsters.size() > 0) {
			for (int i = 0; i < babyMonsters.size(); i++) {
				if (monster.posY > babyMonsters.elementAt(i).posY) {
					insertIndex = i + 1;
				}
			}
			babyMonsters.insertElementAt(monster, insertIndex);
		} else {
			babyMonsters.add(monster);
		}
	}

	/*绘制卡片*/
	private void drawCard() {
		if (isCard) {

			for (int i = 0; i < cards.size(); i++) {
				Card card = cards.elementAt(i);
				card.draw();
			}

		}
	}

	/*绘制怪物*/
	private void drawMonster() {
		// Both armies are hidden while a catch is in progress; allies are drawn before enemies.
		if (!isCatching) {
			for (int i = 0; i < babyMonsters.size(); i++) {
				Monster monster = babyMonsters.elementAt(i);
				monster.draw();
			}

			for (int i = 0; i < enemyMonsters.size(); i++) {
				Monster monster = enemyMonsters.elementAt(i);
				monster.draw();
			}
		}
	}

	/*刷新卡片*/
	private void cycleCard() {
		// Card-stage clock: one second per 15 ticks; at 180 the stage is won and the EXP award is
		// set up for drawGameWin. Invisible cards are removed, and every later card moves 62 px
		// left to close the gap.
		if (isCard) {
			cardCount++;
			if (cardCount % 15 == 0) {

				cardTime++;

				if (cardTime == 180) {
					isGameWin = true;
					xialaFrameIndex = 0;

					getEXP = new int[Control.fightMonsters.size()];
					paidEXP = new int[Control.fightMonsters.size()];
					for (int j = 0; j < Control.fightMonsters.size(); j++) {

						if (Math.abs(Control.fightMonsters.elementAt(j).LV
								- (stageValues[curStage].monsterLV[0])) > 3) {
							getEXP[j] = 1;
						} else {
							getEXP[j] = Value.STAGE_GET_EXP[Control.fightMonsters
									.elementAt(j).LV];
						}
					}
				}
			}

			for (int i = 0; i < cards.size(); i++) {
				Card card = cards.elementAt(i);

				if (!card.isVisible) {
					cards.removeElementAt(i);
					iLeftX = iLeftX - 62;
					// 后面的卡片左移一格
					for (int j = i; j < cards.size(); j++) {
						cards.elementAt(j).leftX = cards.elementAt(j).leftX - 62;
					}
					i--;
				} else {
					card.cycle();
				}
			}

			// angle follows the hero's current skill, 3 per tick for skill 2 and 15 for skill 1;
			// with no skill it resets to 360 and both flags clear.
			if (role.curSkillID == 2) {
				angle = angle - 3;
			System.out.println("angle1--->"+angle);
			}else if (role.curSkillID == 1) {
				angle = angle - 15;
				System.out.println("angle2--->"+angle);
			} else {
				angle = 360;
				isSkillUse[1] = isSkillUse[2] = false;
			}

		}
	}

	/*刷新怪物*/
	private void cycleMonster() {
		// Removes monsters whose isVisible is false and ticks the rest; i-- keeps the shifted next
		// element from being skipped.
		for (int i = 0; i < enemyMonsters.size(); i++) {
			Monster monster = enemyMonsters.elementAt(i);
			if (!monster.isVisible()) {
				enemyMonsters.removeElementAt(i);
				i--;
			} else {
				monster.cycle();
			}
		}

		for (int i = 0; i < babyMonsters.size(); i++) {
			Monster monster = babyMonsters.elementAt(i);
			if (!monster.isVisible()) {
				babyMonsters.removeElementAt(i);
				i--;
			} else {
				monster.cycle();
			}
		}

	}

	/*添加玩家子弹*/
	public void addShell(byte shellType, int ATK) {
		// Hero shot whose placement Shell works out itself; the other overload takes an explicit
		// position and velocity.
		shells.add(new Shell(this, shellType, ATK));
	}

	/*添加怪物子弹*/
	public void addShell(byte shellType, int x, int y, boolean isEnemy,
			int ATK, int vx, int vy) {
		shells.add(new Shell(this, shellType, x, y, isEnemy, ATK, vx, vy));
	}

	/*绘制子弹*/
	private void drawShell() {
		for (int i = 0; i < shells.size(); i++) {
			Shell shell = shells.elementAt(i);
			shell.draw();
		}
	}

	/*刷新子弹*/
	private void cycleShell() {
		// Same remove-or-tick pattern as cycleMonster.
		for (int i = 0; i < shells.size(); i++) {
			Shell shell = shells.elementAt(i);
			if (!shell.isVisible()) {
				shells.removeElementAt(i);
				i--;
			} else {
				shell.cycle();
			}
		}
	}

	public void sort(int[] data) {
		// Sorts in place into ascending order by swapping any later smaller element into position
		// i; arrays of length 0 or 1 are left unchanged.
		for (int i = 0; i < data.length; i++) {
			for (int j = i + 1; j <= data.length - 1; j++) {
				if (data[i] > data[j]) {
					int temp = data[i];
					data[i] = data[j];
					data[j] = temp;
				}
			}
		}
	}

	/**
	 * Touch dispatch. Open panels are checked in a fixed order and only the first one set receives
	 * the event; with none open, taps go to the pause and shop buttons, then to the cards or to
	 * the battle controls by action.
	 */
	@Override
	public void myOnTouch(View v, MyMotionEvent event) {
		// During the boss tutorial, every touch is ignored, unless a panel has stopped the game
		// meanwhile: the pan waits with it, and the boss killed during the pan would otherwise
		// leave the win panel that nothing can close.
		if (isBossTeach && !isGamePause) {
			return;
		}
		if (isCardRoleDie) {// 将魂怪物死亡
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				// Hit boxes are x, y, width and height in screen pixels, matching the panel art.
				if (Tool.isRectContainPoint(pointX, pointY, 305, 340, 190, 70)) {// 确定
					GameApp.app.smsOK((byte) 6);
				} else if (Tool.isRectContainPoint(pointX, pointY, 380, 425, 45, 30)) {// 返回
					changeView(8);
					control.music.release();
					if (Control.isPlayMusic) {
						control.music.play(R.raw.menu);
					}
				}
				break;
			}

		} else if (isGameWin) {// 通关,领取奖励并返回
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Continue collects the reward, returns to view 8, and unlocks the next stage when
				// this was the furthest one, up to stage 29. The unlock also sets the stage-select
				// page: reaching 10 selects page 1 and reaching 20 selects page 2.
				if (Tool.isRectContainPoint(pointX, pointY, 326, 346, 145, 70)) {// 继续
					curCrystal += stageValues[curStage].reward;// 晶石奖励
					changeView(8);
					control.music.release();
					if (Control.isPlayMusic) {
						control.music.play(R.raw.menu);
					}
					if (Control.canPlayMaxLeave == curStage && Control.canPlayMaxLeave < 29) {
						Control.canPlayMaxLeave++; // 闯过这个关可以去下一关了
						if (Control.canPlayMaxLeave >= 20) {
							SelectStage.curPage[RecordView.bRecordIndex] = 2;
						} else if (Control.canPlayMaxLeave >= 10) {
							SelectStage.curPage[RecordView.bRecordIndex] = 1;
						}
					}
					System.out.println("canPlayMaxLeave--->" + Control.canPlayMaxLeave);
				}
				break;

			}
		} else if (isGameLose) {// 闯关失败
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				if (Tool.isRectContainPoint(pointX, pointY, 308, 262, 187, 47)) {
					GameApp.app.smsOK((byte) 10);
				} else if (Tool.isRectContainPoint(pointX, pointY, 376, 426, 57, 34)) {
					changeView(8);
					control.music.release();
					if (Control.isPlayMusic) {
						control.music.play(R.raw.menu);
					}
				}
				break;
			}
		} else if (isUpCastle) {// 升级城堡
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_UP:
				if (Tool.isRectContainPoint(pointX, pointY, 367, 417, 70, 43)) {// 返回
					// isUpCastleClosable lets the return button start the closing animation
					// (xialaActIndex 9) only once.
					if (isUpCastleClosable) {
						isUpCastleClosable = false;
						xialaActIndex = 9;
						xialaFrameIndex = 0;
						isGamePause = false;
					}
				} else if (Tool.isRectContainPoint(pointX, pointY, 337, 330, 133, 50)) {// 确定
					GameApp.app.smsOK((byte) 7);
				}
				break;
			}
		} else if (isUpCastleOK) {
			if (Tool.isRectContainPoint(pointX, pointY, 330, 265, 138, 65)) {// 确定
				isGamePause = false;
				isUpCastleOK = false;
			}
		} else if (isRoleDieKuang) {// 角色死亡提示框
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				if (Tool.isRectContainPoint(pointX, pointY, 308, 262, 187, 47)) {// 继续
					GameApp.app.smsOK((byte) 11);
				}
				break;
			}
		} else if (isBiShaBuy) {
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				if (Tool.isRectContainPoint(pointX, pointY, 330, 265, 138, 65)) {// 确定
					GameApp.app.smsOK((byte) 8);
				} else if (Tool.isRectContainPoint(pointX, pointY, 558, 163, 53, 42)) {// 退出
					isBiShaBuy = false;
					isGamePause = false;

				}
				break;
			}
		} else if (isBiShaBuyOk) {
			if (Tool.isRectContainPoint(pointX, pointY, 330, 265, 138, 65)) {// 确定
				isBiShaBuyOk = false;
				isGamePause = false;
			}
		}

		else if (isUpPetNum) {
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				if (Tool.isRectContainPoint(pointX, pointY, 330, 265, 138, 65)) {// 确定
					GameApp.app.smsOK((byte) 2);
				} else if (Tool.isRectContainPoint(pointX, pointY, 558, 163, 53, 42)) {// 退出
					isUpPetNum = false;
					isGamePause = false;
				}
				break;
			}
		} else if (isUpPetNumSuccess) {
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				if (Tool.isRectContainPoint(pointX, pointY, 330, 265, 138, 65)) {// 确定
					isUpPetNumSuccess = false;
					isGamePause = false;
				}
				break;
			}
		} else if (isCryFew) {// 晶石不足
			if (Tool.isRectContainPoint(pointX, pointY, 555, 155, 55, 55)) {// 关闭

				isCryFew = false;
				isCatchPause = false;
			} else if (Tool.isRectContainPoint(pointX, pointY, 305, 270, 190, 55)) {// 购买
				GameApp.app.smsOK((byte) 3);
				isCryFew = false;
				isCatchPause = false;
			}
		} else if (isShop) {// 商城
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
				if (Tool.isRectContainPoint(pointX, pointY, 237, 340, 138, 53)) {// 购买
					GameApp.app.smsOK((byte) 3);
				} else if (Tool.isRectContainPoint(pointX, pointY, 427, 340, 150, 60)) {// 购买
					GameApp.app.smsOK((byte) 4);
				} else if (Tool.isRectContainPoint(pointX, pointY, 367, 420, 68, 50)) {// 退出
					isShop = false;
					isGamePause = false;
				}
				break;
			}
		}

		else if (isGamePause) {// 暂停画面
			// During verification step 58 only the verify and return buttons work; return waits
			// until the panel has run 25 frames.
			if (!Control.isVerify && Control.teach_step == 58) {
				if (event.getEvent().getAction() == MotionEvent.ACTION_UP) {
					if (Tool.isRectContainPoint(pointX, pointY, 300, 260, 215, 100)) {
						GameApp.app.smsOK((byte) 1);
					} else if (Tool.isRectContainPoint(pointX, pointY, 630, 375, 80, 75)) {// 返回
						if (xialaFrameIndex >= 25) {
							changeView(1);
						}
					}
				}
			} else {
				switch (event.getEvent().getAction()) {
				case MotionEvent.ACTION_DOWN:

					// Pause menu: resume starts the closing slide, restart goes through view 3,
					// and the third button saves the records and goes to view 1.
					if (Tool.isRectContainPoint(pointX, pointY, 218, 367, 107, 42)) {
						xialaActIndex = 1;
						xialaFrameIndex = 0;
					} else if (Tool.isRectContainPoint(pointX, pointY, 348, 367, 109, 40)) {
						xialaActIndex = 1;
						xialaFrameIndex = 0;
						isGamePause = false;
						changeView(3);
					} else if (Tool.isRectContainPoint(pointX, pointY, 480, 367, 108, 40)) {// 保存记录后退出
						isGamePause = false;
						control.saveRecordNames();
						control.saveBabyRecord(RecordView.bRecordIndex);
						changeView(1);
						control.music.release();
						if (Control.isPlayMusic) {
							control.music.play(R.raw.menu);
						}

					} else if (Tool.isRectContainPoint(pointX, pointY, 310 - musicBmp[0].getWidth() / 2, 280
							- musicBmp[0].getHeight() / 2, musicBmp[0].getWidth(), musicBmp[0].getHeight())) {// 音乐
						Control.isPlayMusic = !Control.isPlayMusic;
						if (!Control.isPlayMusic) {
							control.music.release();
						} else if (Control.isPlayMusic) {
							control.music.play(R.raw.game1);
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, 495 - musicBmp[0].getWidth() / 2, 280
							- musicBmp[0].getWidth() / 2, musicBmp[0].getWidth(), musicBmp[0].getWidth())) {// 音效
						Control.isPlaySound = !Control.isPlaySound;
					}
					break;

				}
			}
		} else {

			// 暂停按钮

			if (Tool.isRectContainPoint(pointX, pointY, 650, 50, 57, 57)) {
				// Pause is refused while the catch pause is on; the shop opens only in normal
				// play.
				if (!isCatchPause) {
					isGamePause = true;
					xialaActIndex = MENU_PAUSE;
					xialaFrameIndex = 0;
				}

				// 商店
			} else if (Tool.isRectContainPoint(pointX, pointY, 710, 15, 90, 120)) {

				if (Control.isTeach && !isCatchPause) {
					isShop = true;
					isGamePause = true;
					xialaFrameIndex = 0;
				}
			}

			// 卡牌
			if (isCard) {
				// Card stages forward the event to every card and use no other controls.
				if (cards.size() > 0) {
					for (int i = 0; i < cards.size(); i++) {
						Card card = cards.elementAt(i);
						card.touch(event);
					}
				}
			} else {
				switch (event.getEvent().getAction()) {
				case MotionEvent.ACTION_DOWN: {
					if (isRunAway) {// 逃跑
						// Escape panel buttons: one ends the catch and resets the hero, the other
						// only closes the panel.
						if (Tool.isRectContainPoint(pointX, pointY, runStartX + runBackBmps[0][1].getWidth() * 19
								- noBmp.getWidth(), runStartY + runBackBmps[0][1].getHeight() * 6 - noBmp.getHeight(),
								noBmp.getWidth(), noBmp.getHeight())) {// 确定
							isCatching = false;
							isCatchPause = false;
							isRunAway = false;
							role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
						} else if (Tool.isRectContainPoint(pointX, pointY, runStartX + runBackBmps[0][1].getWidth() * 19
								- noBmp.getWidth() * 2 - runBackBmps[2][2].getWidth(), runStartY
								+ runBackBmps[0][1].getHeight() * 6 - noBmp.getHeight(), noBmp.getWidth(),
								noBmp.getHeight())) {// 取消
							isRunAway = false;
						}
						break;
					} else if (isCatchFail) {// 捕捉失败
						if (Tool.isRectContainPoint(pointX, pointY, 348, 347, 108, 40)) {
							GameApp.app.smsOK((byte) 5);
						} else if (Tool.isRectContainPoint(pointX, pointY, 375, 425, 56, 28)) {
							xialaActIndex = 5;
							xialaFrameIndex = 0;
						}
						break;

					} else if (isCatchSuccess) {// 捕捉到怪物
						// Confirming a catch; on the tutorial path only steps 44 and 49 accept it.
						// The monster joins Control.catchedMonsters and, if a fight slot is free,
						// Control.fightMonsters too, with isBabyFight set on the caught copy; the
						// per-slot arrays are then rebuilt. With no free slot and fewer than 5
						// opened, the open-slot panel appears.
						if (Tool.isRectContainPoint(pointX, pointY, 333, 360, 137, 54)) {
							if (!Control.isTeach) {
								if (Control.teach_step == 44 || Control.teach_step == 49) {
									if (Control.teach_step == 44) {// 第一次捕捉
										Control.teach_step++;
									}
								} else {
									return;
								}
							}
							// 抓到的宝宝
							isCatchSuccess = false;
							isCatchPause = false;
							bCatchType = catchingMonsters.elementAt(bCatchID).type;
							System.out.println("jason:::::::::::::::" + bCatchType);
							switch (bCatchType) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:
							case 10:
							case 11:
							case 24:
							case 25:
								Control.catchedMonsters.add(new FighterMonster(bCatchType, 0, true));
								if (Control.fightMonsters.size() < Control.num_fightPet) {
									Control.catchedMonsters.lastElement().isBabyFight = true;
									Control.fightMonsters.add(new FighterMonster(bCatchType, 0, false));

									startCallTime = new long[Control.fightMonsters.size()];
									curCallTime = new long[Control.fightMonsters.size()];
									disCallTime = new long[Control.fightMonsters.size()];
									callCDTime = new int[Control.fightMonsters.size()];
									costCrystal = new int[Control.fightMonsters.size()];
									isCallUse = new Boolean[Control.fightMonsters.size()];
									for (int i = 0; i < Control.fightMonsters.size(); i++) {
										isCallUse[i] = false;
									}
									alphaRect = new AlphaRect[Control.fightMonsters.size()];
									for (int i = 0; i < Control.fightMonsters.size(); i++) {
										alphaRect[i] = new AlphaRect(HEAD_WH, HEAD_WH, 150);
									}
								} else {
									if (Control.num_fightPet < 5) {
										isUpPetNum = true;
										isHaveCatchFightPet = true;
										isGamePause = true;
									}
								}
								break;
							case 18:
							case 19:
							case 20:
							case 21:
							case 22:
							case 23:

								Control.catchedMonsters.add(new RemoteMonster(bCatchType, 0, true));

								if (Control.fightMonsters.size() < Control.num_fightPet) {
									Control.catchedMonsters.lastElement().isBabyFight = true;
									Control.fightMonsters.add(new RemoteMonster(bCatchType, 0, false));

									startCallTime = new long[Control.fightMonsters.size()];
									curCallTime = new long[Control.fightMonsters.size()];
									disCallTime = new long[Control.fightMonsters.size()];
									callCDTime = new int[Control.fightMonsters.size()];
									costCrystal = new int[Control.fightMonsters.size()];
									isCallUse = new Boolean[Control.fightMonsters.size()];
									for (int i = 0; i < Control.fightMonsters.size(); i++) {
										isCallUse[i] = false;
									}
									alphaRect = new AlphaRect[Control.fightMonsters.size()];
									for (int i = 0; i < Control.fightMonsters.size(); i++) {
										alphaRect[i] = new AlphaRect(HEAD_WH, HEAD_WH, 150);
									}
								} else {
									if (Control.num_fightPet < 5) {
										isUpPetNum = true;
										isHaveCatchRemotePet = true;
										isGamePause = true;
									}
								}
								break;

							case 12:
							case 13:
							case 14:
							case 15:
							case 16:
							case 17:

								Control.catchedMonsters.add(new AirMonster(bCatchType, 0, true));

								if (Control.fightMonsters.size() < Control.num_fightPet) {
									Control.catchedMonsters.lastElement().isBabyFight = true;
									Control.fightMonsters.add(new AirMonster(bCatchType, 0, false));

									startCallTime = new long[Control.fightMonsters.size()];
									curCallTime = new long[Control.fightMonsters.size()];
									disCallTime = new long[Control.fightMonsters.size()];
									callCDTime = new int[Control.fightMonsters.size()];
									costCrystal = new int[Control.fightMonsters.size()];
									isCallUse = new Boolean[Control.fightMonsters.size()];
									for (int i = 0; i < Control.fightMonsters.size(); i++) {
										isCallUse[i] = false;
									}
									alphaRect = new AlphaRect[Control.fightMonsters.size()];
									for (int i = 0; i < Control.fightMonsters.size(); i++) {
										alphaRect[i] = new AlphaRect(HEAD_WH, HEAD_WH, 150);
									}
								} else {
									if (Control.num_fightPet < 5) {
										isUpPetNum = true;
										isHaveCatchAirPet = true;
										isGamePause = true;
									}
								}
								break;
							} // switch

							// 驯服到的怪物
							if (!Control.isTeach) {
								teachDeadType = catchingMonsters.elementAt(bCatchID).type;
							}

							System.out.println("jjjjjjjjjjjjjjjj" + bCatchID);
							isBallThrow = false;
							isBallRun = false;

							role.setSkill(Role.SKILL_DEFAULT, (byte) 0);

							// On stages 9 and 19 catching the boss wins the stage. On stage 29
							// catching type 24 hides it and lets type 25 spawn next; catching 25
							// wins.
							if (curStage == 9 || curStage == 19) {// 驯服 boss 即通关
								if (bCatchType == 24 || bCatchType == 25) {
									isGameWin = true;
									isBossAppear = false;
								}
							} else if (curStage == 29) {
								if (bCatchType == 24) {
									for (int i = 0; i < enemyMonsters.size(); i++) {
										if (enemyMonsters.elementAt(i).type == 24) {
											enemyMonsters.elementAt(i).setVisible(false);
											isFirst = false;
										}
									}
								}

								if (bCatchType == 25) {
									isGameWin = true;
									isBossAppear = false;
								}
							}
						}
						break;
					} else if (Tool.isRectContainPoint(pointX, pointY, mapX + 40, 205, 80, 30)) {// 升级城堡
						// The castle upgrade button moves with mapX and works only in normal play.
						if (Control.isTeach) {
							isUpCastle = true;
							isGamePause = true;
							Role.isShake = false;
							isUpCastleClosable = true;
							xialaActIndex = MENU_UP_CASTLE;
							xialaFrameIndex = 0;
						}

					} else if (Tool.isRectContainPoint(pointX, pointY,
							btn_direct.getWidth() * 7 / 4, screenH - btn_direct.getHeight(), btn_direct.getWidth(),
							btn_direct.getHeight())) {// 右移
						// On the tutorial path movement works only on the listed steps.
						if (!Control.isTeach && Control.teach_step != 8 && Control.teach_step != 16
								&& Control.teach_step != 19 && Control.teach_step != 23 && Control.teach_step != 28
								&& Control.teach_step != 31 && Control.teach_step != 34 && Control.teach_step != 41
								&& Control.teach_step != 49 && Control.teach_step != 52) {
							return;
						}

						// While catching or dead the hero cannot move; when dead the press is only
						// recorded.
						if (isCatch || isCatching || Role.isRoleDie) {// 捕捉状态或角色死亡时不能移动
							if (Role.isRoleDie) {// 角色死亡强制右移动
								isRoleDieRight = true;
							}
							return;
						}
						if (Control.teach_step == 9) {
							return;
						}
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							if (role.iCurActionID != 2) {
								isRightBtnDown = true;
								role.setSkill(Role.SKILL_RUN, (byte) 0);
							}
						}

					} else if (Tool.isRectContainPoint(pointX, pointY, 0.0f, screenH - btn_direct.getHeight(),
							btn_direct.getWidth(), btn_direct.getHeight())) {// 左移
						if (!Control.isTeach && Control.teach_step != 8 && Control.teach_step != 16
								&& Control.teach_step != 19 && Control.teach_step != 23 && Control.teach_step != 28
								&& Control.teach_step != 31 && Control.teach_step != 34 && Control.teach_step != 41
								&& Control.teach_step != 49 && Control.teach_step != 52) {
							return;
						}

						if (isCatch || isCatching || Role.isRoleDie) {// 捕捉状态或角色死亡时不能移动
							if (Role.isRoleDie) {// 角色死亡强制左移动
								isRoleDieLeft = true;
							}
							return;
						}
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {

							isLeftBtnDown = true;
							role.setSkill(Role.SKILL_RUN, (byte) 1);
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW - btn_attack[0].getWidth(), screenH
							- btn_attack[0].getHeight(), btn_attack[0].getWidth(), btn_attack[0].getHeight())) {// 攻击
						if (!Control.isTeach && Control.teach_step != 12 && Control.teach_step != 16
								&& Control.teach_step != 19 && Control.teach_step != 23 && Control.teach_step != 28
								&& Control.teach_step != 31 && Control.teach_step != 34 && Control.teach_step != 41
								&& Control.teach_step != 49 && Control.teach_step != 52) {
							return;
						}

						if (isCatch || isCatching) {
							return;
						}

						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							bAttackButtonIndex = 0;
							isRoleAttack = true;
							attackTime = System.currentTimeMillis();
							if (role.curSkillID == -1) {// 没有技能
								role.setSkill(Role.SKILL_ATTACT, (byte) 0);
							}
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW - btn_attack[0].getWidth()
							- btn_catch[0].getWidth() - btn_skill[0].getWidth() / 4, screenH - btn_catch[0].getHeight(),
							btn_catch[0].getWidth(), btn_catch[0].getHeight())) {// 捕捉
						if (!Control.isTeach) {
							if (Control.teach_step == 43 || Control.teach_step == 44 || Control.teach_step == 49
									|| Control.teach_step == 52) {
								if (Control.teach_step == 43) {// 教程第一次捕捉
									Control.teach_step++;
								}
							} else {
								return;
							}
						}

						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							bSubdueButtonIndex = 0;

							// The first press builds the candidate list from living enemies, one
							// per type, and centres the panel: it spans 3n+2 tiles, so its left
							// edge is screenW/2 minus (3n+2)/2 tiles, 2.5 tiles for one candidate.
							// No candidates or more than four show a prompt instead. With a catch
							// already running the press throws the ball.
							if (!isCatching) {// 驯服按钮
								if (Control.catchedMonsters.size() >= 20) {// 最多只能有20个怪物
									isCatchEnough = true;
									break;
								} else {
									catchingMonsters.removeAllElements();
									Monster monster;
									for (int i = 0; i < enemyMonsters.size(); i++) {
										monster = enemyMonsters.elementAt(i);
										if (!monster.isDead) {
											isHaveSame = false;
											if (catchingMonsters.size() > 0) {
												for (int j = 0; j < catchingMonsters.size(); j++) {
													Monster monster1 = catchingMonsters.elementAt(j);
													if (monster.type == monster1.type) {
														isHaveSame = true;
													}
												}
												if (!isHaveSame) {
													catchingMonsters.add(monster);
												}
											} else {
												catchingMonsters.add(monster);
											}

										}
									}

									if (catchingMonsters.size() == 1) {
										catchStartX = screenW / 2 - catchBackBmps[0][0].getWidth() * 5 / 2;
									} else if (catchingMonsters.size() == 2) {
										catchStartX = screenW / 2 - catchBackBmps[0][0].getWidth() * 4;
									} else if (catchingMonsters.size() == 3) {
										catchStartX = screenW / 2 - catchBackBmps[0][0].getWidth() * 11 / 2;
									} else if (catchingMonsters.size() == 4) {
										catchStartX = screenW / 2 - catchBackBmps[0][0].getWidth() * 7;
									} else {
										isCatchNo = true;
										txt = "当前场景没有您要捕捉的怪物";
										break;
									}
									isCatch = true;
									isCatchPause = true;
								}
							} else {// 捕捉怪物
								if (isBallThrow) {// 防止滑动多次出精灵球
									return;
								}

								if (catchAct == 3 || catchAct == 4) {// 精灵球命中后不能重新开始

								} else {
									catchFrame = 0;
									catchAct = 0;
									isBallThrow = true;

									getCatchMonsterCurData();
								}
							}
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - btn_skill[0].getWidth() * 9 / 4
							+ btn_skill[0].getWidth(), screenH - btn_skill[0].getHeight() - btn_skill[0].getHeight()
							/ 2 - btn_skill[0].getHeight() - 20, btn_skill[0].getWidth(), btn_skill[0].getHeight())) {// 技能2
						if (!Control.isTeach && Control.teach_step != 31 && Control.teach_step != 34
								&& Control.teach_step != 41 && Control.teach_step != 49 && Control.teach_step != 52) {
							return;
						}
						if (isCatch || isCatching) {// 捕捉时不能使用技能
							return;
						}
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							// Skill 2 costs the full stage reward and skill 1 a third of it; too
							// few crystals shows the shortage panel.
							if (curCrystal >= stageValues[curStage].reward) {
								curCrystal -= stageValues[curStage].reward;
								isSkillUse[2] = true;
								role.setSkill(Role.SKILL_FREEZE, (byte) 0);
								Control.sound.playSound(Sound.FREEZE);
							} else {
								isCryFew = true;
							}
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - btn_skill[0].getWidth()
							+ btn_skill[0].getWidth(), screenH - btn_skill[0].getHeight() - btn_skill[0].getHeight()
							/ 2 - btn_skill[0].getHeight() - 20, btn_skill[0].getWidth(), btn_skill[0].getHeight())) {// 技能1
						if (!Control.isTeach && Control.teach_step != 28 && Control.teach_step != 31
								&& Control.teach_step != 34 && Control.teach_step != 41 && Control.teach_step != 49
								&& Control.teach_step != 52) {
							return;
						}
						if (isCatch || isCatching) {// 捕捉时不能使用技能
							return;
						}
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							if (curCrystal >= stageValues[curStage].reward / 3) {
								curCrystal -= stageValues[curStage].reward / 3;
								isSkillUse[1] = true;
								role.setSkill(Role.SKILL_SHOOT, (byte) 0);
								Control.sound.playSound(Sound.SHOOT1);
							} else {
								isCryFew = true;
							}

						}
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - btn_skill[0].getWidth() * 9 / 4
							+ btn_skill[0].getWidth(), screenH - btn_skill[0].getHeight() - btn_skill[0].getHeight()
							/ 2 + 10, btn_skill[0].getWidth(), btn_skill[0].getHeight())) {// 必杀
						if (!Control.isTeach && Control.teach_step != 34 && Control.teach_step != 41
								&& Control.teach_step != 49 && Control.teach_step != 52) {
							return;
						}
						if (isCatch || isCatching) {// 捕捉时不能使用技能
							return;
						}
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {

							// Uses one charge, or opens the purchase panel with the game paused
							// when none are left.
							if (bishaNum >= 1) {
								bishaNum--;
								isSkillUse[0] = true;
								role.setSkill(Role.SKILL_THUMP_PREPARE, (byte) 0);
							} else {
								isBiShaBuy = true;
								isGamePause = true;
							}
						}

					} else if (Tool.isRectContainPoint(pointX, pointY, catchStartX + catchBackBmps[0][0].getWidth()
							* (catchingMonsters.size() * 3 + 2) - returnBmp.getWidth() / 2, catchStartY
							- returnBmp.getHeight() / 2, returnBmp.getWidth(), returnBmp.getHeight())) {// 返回
						isCatch = false;
						isCatchPause = false;
					}

					// Picking a candidate charges its cost and starts catching with the ball at
					// the right edge; too few crystals closes the panel and shows the shortage
					// panel.
					if (isCatch) {
						for (int i = 0; i < catchingMonsters.size(); i++) {
							if (Tool.isRectContainPoint(
									pointX,
									pointY,
									catchStartX + catchBackBmps[0][0].getWidth() + catchBackBmps[0][0].getWidth() * 3
											* i,
									screenH / 2 - headBmp[catchingMonsters.elementAt(i).type].getHeight() / 2
											- catchBackBmps[0][0].getHeight() * 3 / 2,
									headBmp[catchingMonsters.elementAt(i).type].getWidth(),
									headBmp[catchingMonsters.elementAt(i).type].getHeight())) {

								switch (catchingMonsters.elementAt(i).type) {
								case 0:
								case 1:
								case 2:
									catchCrystal = 5;
									break;
								case 3:
								case 4:
								case 5:
									catchCrystal = 20;
									break;
								case 6:
								case 7:
								case 8:
									catchCrystal = 50;
									break;
								case 9:
								case 10:
								case 11:
									catchCrystal = 150;
									break;
								case 12:
								case 13:
								case 14:
									catchCrystal = 30;
									break;
								case 15:
								case 16:
								case 17:
									catchCrystal = 100;
									break;
								case 18:
								case 19:
								case 20:
									catchCrystal = 30;
									break;
								case 21:
								case 22:
								case 23:
									catchCrystal = 100;
									break;
								case 24:

									catchCrystal = 150;
									break;
								case 25:
									catchCrystal = 200;
									break;
								}
								if (curCrystal >= catchCrystal) {
									curCrystal -= catchCrystal;
									isCatch = false;
									isCatching = true;
									bCatchID = (byte) (i);
									catchingMonster = catchingMonsters.elementAt(i);
									catchX = screenW;
									catchY = screenH - btn_catch[bSubdueButtonIndex].getHeight() * 2;
								} else {
									isCryFew = true;
									isCatch = false;
								}
							}
						}
					}
				}
					break;

				case MotionEvent.ACTION_MOVE:
					// Sliding off a held button releases it: the attack button keeps refreshing
					// attackTime inside its 175 px area, and the pads return the hero to the
					// default skill outside theirs.
					if (Control.teach_step == 68 || Control.teach_step == 69 || Control.teach_step == 70
							|| Control.teach_step == 71 || Control.teach_step == 72) {// 教程去掉移动效果
						return;
					}
					if (bAttackButtonIndex == 0) {
						if (Tool.isRectContainPoint(pointX, pointY, screenW - 175, screenH - 175, 175, 175)) {
							attackTime = System.currentTimeMillis();
						} else {
							if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
								bAttackButtonIndex = 1;
								role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
							}
						}
					} else if (isRightBtnDown) {
						if (!Tool.isRectContainPoint(pointX, pointY, btn_direct.getWidth() * 7 / 4, screenH
								- btn_direct.getHeight(), btn_direct.getWidth(), btn_direct.getHeight())) {
							if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
								isRightBtnDown = false;
								role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
							}
						}

					}
					else if (isLeftBtnDown) {
						if (!Tool.isRectContainPoint(pointX, pointY, 0.0f, screenH - btn_direct.getHeight(),
								btn_direct.getWidth(), btn_direct.getHeight())) {
							if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
								isLeftBtnDown = false;
								role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
							}
						}

					}
					break;

				case MotionEvent.ACTION_UP:
					// Tutorial steps that react to a tap before the generic advance: step 22 sets
					// the enemy castle to 5000 HP, step 27 fires the shooting skill, and step 72
					// ignores the tap.
					if (!Control.isTeach) {// 教程中的特殊步骤
						if (Control.teach_step == 22) {
							enemyCastle.fullHP = 5000;
							enemyCastle.curHP = 5000;
						} else if (Control.teach_step == 27) {
							isSkillUse[1] = true;
							role.setSkill(Role.SKILL_SHOOT, (byte) 0);
							Control.sound.playSound(Sound.SHOOT1);
						} else if (Control.teach_step == 72) {
							break;
						}
					}

					// Steps that wait for a tap advance here; steps 0, 24, 46, 60, 68 and 69
					// ignore taps, and step 62 jumps to 99.
					if (!Control.isTeach) {// 教程步骤推进
						if (Control.teach_step == 0 || Control.teach_step == 24 || Control.teach_step == 46
								|| Control.teach_step == 60 || Control.teach_step == 68 || Control.teach_step == 69) {
							break;
						} else if (Control.teach_step == 1) {
							Control.teach_step++;
							break;
						} else if (Control.teach_step == 2) {// 第一关

							characterNumber = 0;
							Control.teach_step++;

						} else if (Control.teach_step == 3 || Control.teach_step == 4 || Control.teach_step == 6) {
							Control.teach_step++;
						} else if (Control.teach_step == 9) {
							characterNumber = 0;
							Control.teach_step++;
						} else if (Control.teach_step == 10 || Control.teach_step == 11 || Control.teach_step == 13
								|| Control.teach_step == 15 || Control.teach_step == 17 || Control.teach_step == 21
								|| Control.teach_step == 22) {
							Control.teach_step++;
						} else if (Control.teach_step == 25 || Control.teach_step == 27 || Control.teach_step == 29
								|| Control.teach_step == 32 || Control.teach_step == 36 || Control.teach_step == 37
								|| Control.teach_step == 39 || Control.teach_step == 40 || Control.teach_step == 42) {
							Control.teach_step++;
						} 
						else if (Control.teach_step == 47 || Control.teach_step == 50 || Control.teach_step == 51
								|| Control.teach_step == 56 || Control.teach_step == 57) {
							Control.teach_step++;
						}
						
						
						else if (Control.teach_step == 61) {// 跳教程
							Control.teach_step++;
						} else if (Control.teach_step == 62) {
							Control.teach_step = 99;
						} else if (Control.teach_step == 64 || Control.teach_step == 65 || Control.teach_step == 66
								|| Control.teach_step == 67) {// 闪卡教程
							Control.teach_step++;
							break;

						} else if (Control.teach_step == 70 || Control.teach_step == 71 || Control.teach_step == 74
								|| Control.teach_step == 75) {// 闪卡教程
							Control.teach_step++;
							break;

						}
					}

					// 怪物召唤按钮
					for (int i = 0; i < Control.fightMonsters.size(); i++) {
						if (isCatchFail) {// 捕捉失败状态
							return;
						}

						// Summon slots are 62-pixel squares laid left to right, with their top at
						// screenH-155, as are the unopened slots below.
						if (Tool.isRectContainPoint(pointX, pointY, i * HEAD_WH, screenH - 124 - 31, HEAD_WH, HEAD_WH)) {

							// On the tutorial path only the listed steps allow summoning; steps 14
							// and 48 advance on the first summon, and step 18 only accepts a slot
							// other than the first.
							if (!Control.isTeach) {// 教程中只允许指定步骤召唤
								if (Control.teach_step != 14 && Control.teach_step != 16 && Control.teach_step != 18
										&& Control.teach_step != 19 && Control.teach_step != 23
										&& Control.teach_step != 28 && Control.teach_step != 31
										&& Control.teach_step != 34 && Control.teach_step != 41
										&& Control.teach_step != 48 && Control.teach_step != 49
										&& Control.teach_step != 52) {
									return;
								} else if (Control.teach_step == 14 || Control.teach_step==48) {// 第一个宝宝
									Control.teach_step++;

								} else if (Control.teach_step == 18) {
									if (i < 1) {// 第2个宝宝
										return;
									} else if (Tool.isRectContainPoint(pointX, pointY, i * HEAD_WH, screenH - 124 - 31, HEAD_WH,
											HEAD_WH)) {
										Control.teach_step++;
									} else {
										return;
									}

								}
							}

							if (isCatch || isCatching) {// 捕捉时召唤无效
								return;
							}

							// A summon needs the slot off cooldown, fewer than 30 allies and
							// enough crystals; it spawns the ally at the fight monster's level,
							// starts the cooldown and charges the cost.
							if (!isCallUse[i]) {// 第一次点击按钮或者cd结束后
								if (babyMonsters.size() < MAX_BABY) {
									if (curCrystal >= costCrystal[i]) {

										refreshMonster(Control.fightMonsters.elementAt(i).type,
												(byte) Control.fightMonsters.elementAt(i).LV, false);
										isCallUse[i] = true;
										startCallTime[i] = System.currentTimeMillis();// 开始计算召唤cd

										curCrystal -= costCrystal[i];
										isShiWuShan = true;
									} else {
										isCryFew = true;
									}
								} else {
									GameApp.app.showTextToast("宠物数量达到上限，不能召唤！");
								}

							}

						}
					}

					// 点击未开启的出战位，开启出战数量
					if (Control.isTeach && Control.num_fightPet < 5) {
						for (int i = 0; i < 5 - Control.num_fightPet; i++) {
							if (Tool.isRectContainPoint(pointX, pointY, (Control.num_fightPet + i) * HEAD_WH, screenH
									- 124 - 31, HEAD_WH, HEAD_WH)) {
								if (isCatch || isCatching) {
									return;
								}

								isUpPetNum = true;
								isGamePause = true;
							}
						}
					}

					// Release areas restore the idle button images and stop movement; the last
					// three are the skill buttons used by tutorial steps 30, 26 and 33.
					if (Tool.isRectContainPoint(pointX, pointY, screenW - 180, screenH - 180, 180, 180)) {// 攻击按钮

						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							bAttackButtonIndex = 1;
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, 126.0f, screenH - 66, 72.0f, 66.0f)) {// 右移
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							isRoleDieRight = false;
							isRightBtnDown = false;
							role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, 0.0f, screenH - 66, 72.0f, 66.0f)) {// 左移
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							isRoleDieLeft = false;
							isLeftBtnDown = false;
							role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
						}

					} else if (Tool.isRectContainPoint(pointX, pointY, screenW - 180 - 95 - 14, screenH - 95, 95, 95)) {// 驯兽按钮
						bSubdueButtonIndex = 1;
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - 126 + 56, screenH - 56 - 28 - 56
							- 20, 56, 56)) {
						if (!Control.isTeach && Control.teach_step == 30) {
							Control.teach_step++;
							isSkillUse[2] = true;
							role.setSkill(Role.SKILL_FREEZE, (byte) 0);
							Control.sound.playSound(Sound.FREEZE);
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - 56 + 56, screenH - 56 - 28 - 56
							- 20, 56, 56)) {
						if (!Control.isTeach) {
							if (Control.teach_step == 26) {
								Control.teach_step++;
							} else {
								return;
							}
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - 126 + 56, screenH - 56 - 28 + 10,
							56, 56)) {
						if (!Control.isTeach && Control.teach_step == 33) {
							Control.teach_step++;
							isSkillUse[0] = true;
							role.setSkill(Role.SKILL_THUMP_PREPARE, (byte) 0);
						}
					}

					break;
				}
			}
		}
	}
	
	@Override
	public void myOnDown(MyMotionEvent e) {

	}
	@Override
	public void myOnShowPress(MyMotionEvent e) {

	}
	@Override
	public void myOnSingleTapUp(MyMotionEvent e) {

	}
	@Override
	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2, float velocityX,
			float velocityY) {

	}
	@Override
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2, float distanceX,
			float distanceY) {

	}
	@Override
	public void myOnLongPress(MyMotionEvent e) {

	}
	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {	//BACK退出
		// The back key asks for confirmation before calling Control.exit.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			new AlertDialog.Builder(GameApp.app)
    			.setTitle("提示")
    			.setMessage("确定退出吗？")
    			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						control.exit();
					}
				})
    			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
    			.show();
		}
	}
	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {

	}
	@Override
	public void mymyTouchDown() {
		
	}
	
	 //教学框渲染
	public void drawKuang(int x,int y,int hang,int lie,boolean isJt,boolean isZuo){
		// Draws a tutorial box of hang rows by lie columns of 30 px tiles: tile 0 for corners with
		// a transform argument, tiles 1 and 2 for edges, tile 3 for the fill. A 5 by 10 box is 300
		// px wide and 150 px tall, and boxes under 3 in either size are skipped. With isJt set a
		// tail goes on the bottom row, at the left when isZuo is set and at the right otherwise.
		if(hang<3 || lie<3)return;
		Util.drawImage(this, teach_kuang[0],x,y,20);
		for(int i=0;i<lie-2;i++)Util.drawImage(this, teach_kuang[1],30+x+30*i,y,20);
		Util.drawImage(this, teach_kuang[0],x+30*(lie-1),y,20,2);
		for(int i=0;i<hang-2;i++)Util.drawImage(this, teach_kuang[2],x,y+30+30*i,20);
		for(int i=0;i<hang-2;i++)for(int j=0;j<lie-2;j++){
			Util.drawImage(this, teach_kuang[3],30+x+30*j,y+30+30*i,20);
		}
		for(int i=0;i<hang-2;i++)Util.drawImage(this, teach_kuang[2],x+30*(lie-1),y+30+30*i,20,3);
		Util.drawImage(this, teach_kuang[0],x,y+30*(hang-1),20,6);
		for(int i=0;i<lie-2;i++)Util.drawImage(this, teach_kuang[1],30+x+30*i,y+30*(hang-1),20,3);
		Util.drawImage(this, teach_kuang[0],x+30*(lie-1),+y+30*(hang-1),20,3);
		
		//下面画箭头
		if(isJt==true){
			if(isZuo==true)Util.drawImage(this, teach_kuang[4],30+x,+y+30*(hang-1),20);
			else {
				Util.drawImage(this, teach_kuang[4],x+30*(lie-1)-30,+y+30*(hang-1),20,2);
			}
		}
	}
	
	//某一段话一个一个显示出来,已显示完返回true否false
	public boolean drawOneByOneText(Canvas canvas,Paint paint,String inputString,int textX,int textY,int charSpacing,int lineSpacing,int beginCharacter,int characterEachLine){
		// Reveals one more character on calls where teachTemp%5 is 0 and draws the revealed part
		// in rows of characterEachLine. It returns true, without drawing, once characterNumber
		// passes the remaining length, so the step moves on one call after the last character
		// appears. 23 characters at 10 per line give rows of 10, 10 and 3.
		if(teachTemp%5==0)characterNumber++;
		if(characterNumber>inputString.length()-beginCharacter)return true;
		// The row count is the ceiling of characterNumber over characterEachLine.
		int line=characterNumber/characterEachLine+(characterNumber%characterEachLine==0?0:1);//总共有几行
		for(int i=0;i<line;i++){//line为行数
			if(i==line-1){//为最后一行
				int maxNumber=characterNumber-(line-1)*characterEachLine;
				for(int j=0;j<maxNumber;j++){
					// Reads from beginCharacter onward.
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*charSpacing,i*lineSpacing+textY, paint);
				}
			}else{
				for(int j=0;j<characterEachLine;j++){
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*charSpacing,i*lineSpacing+textY, paint);
				}
			}
		}
		return false;
	}
	//某一段话全部显示出来
	public void drawAllText(Canvas canvas,Paint paint,String inputString,int textX,int textY,int charSpacing,int lineSpacing,int beginCharacter,int characterEachLine){
		// Same layout as drawOneByOneText but for the whole string from beginCharacter on.
		int line=(inputString.length()-beginCharacter)/characterEachLine+((inputString.length()-beginCharacter)%characterEachLine==0?0:1);//总共有几行
		// Full rows of characterEachLine characters, with the last row holding the remainder.
		for(int i=0;i<line;i++){//line为行数
			if(i==line-1){//为最后一行
				int maxNumber=inputString.length()-beginCharacter-(line-1)*characterEachLine;
				for(int j=0;j<maxNumber;j++){
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*charSpacing,i*lineSpacing+textY, paint);
				}
			}else{
				for(int j=0;j<characterEachLine;j++){
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*charSpacing,i*lineSpacing+textY, paint);
				}
			}
		}
	}
	public String getSay(int id)
	{
		// Reads a localized string from the application resources.
		return GameApp.app.getString(id);
	}
}
