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

public class GameView extends MyView{
	
	private long startTime;
	
	private long curTime;
	
	private long startTime1;
	
	private long curTime1;
	
	private long preTime;
	
	public static GameView instance;
	
	Vector<Snow> snows;
	
	Vector<LoseHP> loseHP;
	
	Vector<Shell> shells;
	
	Vector<Monster> babyMonsters;
	
	Vector<Card> cards;
	
	Vector<Monster> enemyMonsters;
	
	Vector<Monster> catchingMonsters;
	
	int wuDiTime;
	
	int wuDiCount;
	
	ActionSet xialaKuangAS;
	
	int xialaActIndex;
	
	int xialaFrameIndex;
	
	boolean isLeftBtnDown;
	
	boolean isRightBtnDown;
	
	boolean isWuDi;
	
	static final int HEAD_WH = 62;
	static final byte DIRECTION_RIGHT = 0;
	static final byte DIRECTION_LEFT = 1;
	static final int ROLE_HP_WIDTH = 67;
	static final int START_HP = 125;
	
	public int FontTeachHeight;
	int teachTemp;
	int teachDead;
	int catchY;

	int catchY1;

	int catchX;

	int catchX1;
	
	byte teachDeadType;
	
	Bitmap noBmp, okBmp, yesBmp, stopBmp;
	Bitmap crystalBmp, myHpBmp, enemyHpBmp, ballsBmp, noHeadBmp;
	Castle myCastle, enemyCastle;
	Bitmap catchBmp, catchTimeBmp, catchTimeKuangBmp,  catchTimeTiaoBmp;
	
	public static String ACTION_PATH ="action/";
	Bitmap heroHeadBmp;
	Bitmap suoHeadBmp;
	
	Bitmap[] backBmp;

	Bitmap vsBmp;
	
	Bitmap returnBmp;
	
	Bitmap titleCatchSuccessBmp;
	
	Bitmap shiwuBmp;
	
	ActionSet fingerAS;
	
	ActionSet magicCircleAS;
	ActionSet shopAS;
	ActionSet upCastleAS;
	ActionSet okAS;
	
	ActionSet catchAS;
	
	ActionSet catchSignAS;
	
	ActionSet snowKuangAS;
	
	int magicCircleFrame;
	
	public ActionData catchMonsterAction;
	
	public FrameData catchMonsterFrame;
	
	Monster catchingMonster;
	
	private boolean isWhiteStart, isWhiteAdd;
	
	private int whiteAlpha;
	
	static int curCrystal;
	
	int catchCrystal;
	
	int teachColor = 0xFFFFFC07;
	
	boolean isUpCastleOK = false, isHaveSame;
	
	boolean isBallRun = false, isBallThrow = false, isGet = false;
	boolean isBossAppear, isBossTeach, isCryFew;
	
	boolean isShop;
	
	boolean isCatch;
	boolean isSnow = false, isCatchEnough = false, isCatchNo = false;
	
	boolean isUpCastle;
	
	boolean isUpPetNum, isUpPetNumSuccess;
	
	boolean isShiWuShan = false, isRoleDieKuang;
	
	boolean isRoleDieLeft, isRoleDieRight;
	
	boolean isRoleHpBlink = false;
	
	boolean isCardRoleDie;
	
	byte refreshType, refreshPro;
	
	byte refreshLV;
	
	int refreshWay;
	
	static int bishaNum;
	
	int characterNumber;
	
	boolean isGameWin, isGameLose;
	
	boolean isWhiteOver;
	
	boolean isBiShaBuy, isBiShaBuyOk;
	
	int cardCount;
	
	int cardTime;
	
	int iCountHP = 0;
	
	boolean isTenStart = false;
	
	int[] e;
	
	AlphaRect whiteRect, catchRect, alphaRect[];
	
	Font fontTeach;
	
	Paint hpPaint, teachPaint;
	
	Paint zdwP = new Paint();
	
	Role role;
	
	AlphaCircle circle[];
	
	StyledText teachST;
	
	String txt;
	
	Bitmap hurtValue, experienceBmp[], musicBmp[],soundBmp[];
	
	Bitmap[] headBmp;
	
	Bitmap btn_direct;
	
	Bitmap[] btn_attack ,btn_catch;
	
	Matrix ballMrx;
	
	Bitmap ballTeachBmp;
	
	int  catchStartX,catchStartY = 115,catchNoTemp, catchAct, catchFrame;
	
	byte bAttackButtonIndex, bSubdueButtonIndex, bCatchType, bCatchID;
	
	boolean isRoleAttack, isFingerShow = false;
	
	int iFingerCount;
	
	public static boolean isCatchPause = false;
	
	int shiwuTemp;
	
	Boolean[] isSkillUse, isCallUse;
	
	int[] callCDTime;
	
	int[] costCrystal;
	
	int[] getEXP;
	
	long[] curCallTime;
	
	long[] disCallTime;
	
	long[] startCallTime;
	
	long attackTime;
	
	float angle;
	
	/**
	 * These are static, so the stage index and its card flag persist across GameView instances.
	 */
	static int ii, curStage = 0;
	
	static boolean isCard = false;
	
	static int curCastleCount = 0;
	
	/**
	 * This is static and replaced on each readStageData call, so every GameView shares the latest
	 * table.
	 */
	static StageValue[] stageValues;
	
	int mapCurX, arrow, ballW, ballH, ballA, ballCV, ballPV, ballDegree, ballTeachCount, ballID;
	
	public int mapX;
	
	int iCardX, iCardY = 430;
	
	int iCatchTime;
	
	int iLeftX = 0;
	
	private long refreshTime = 10000L;
	
	private int refreshNumber = 1;
	
	boolean isCanRefreshMonster = false;
	
	Bitmap[] btn_skill;

	Bitmap teach_arrowBmp[],ballBmp[][], castleHPBmp;
	
	Bitmap catchLastBmp[],teach_kuang[], cardBackBmp[],catchBackBmps[][],runBackBmps[][];
	
	Bitmap crystalPaintBmpUnused[];
	
	public int gameView_W;
	
	public float sensorX,sensorY,sensorZ;
	
	/**
	 * Upper bound on babies, fixed per instance.
	 */
	final int MAX_BABY = 30; 
	
	final int teachSpan = 25;
	
	final int kuangXY = 30;
	
	public boolean isFirst = true;
	
	boolean isla = true;
	
	boolean zd = true;
	
	public boolean isGamePause = false;
	
	int freezeAlpha = 0;
	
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
	
	Paint crystalPaint;
	
	int CATCH_TIME1;
	
	int  CATCH_TIME = 300;
	
	long durableTime = 0L;
	
	int iCatchCount;
	
	int iCatchCount1;
	
	boolean isCatchSuccess1 = false,isCatchSuccess = false, isCatchFail = false, isRunAway = false, isCatching;
	
	int iCardCount = 40;
	
	int snowCount = 0;

	boolean isGetX = true;
	
	int iBossTeach = 0;
	
	boolean isHaveCatchRemotePet, isHaveCatchFightPet, isHaveCatchAirPet;
	
	/**
	 * Field initializers run after MyView's constructor, so these positions use screenW and
	 * screenH as they stand at that point. For an 800x480 screen they start at (400, 240) and
	 * (100, 160).
	 */
	int catchSuccessX = screenW / 2, catchSuccessY = screenH / 2;
	int catchSuccessVx = 5, catchSuccessVy = 5;
	int runStartX = screenW / 8,runStartY = screenH / 3;
	boolean isRollLeft = true;
	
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
	
	public GameView(Context context, Control control) {
		super(context, control, (byte) 3);
		// GameView.instance is set before startGame and init run, so it already points at this
		// object while they execute.
		instance = this;
		
		// startGame runs before init, so stageValues and isCard are already set for the current
		// stage when init runs.
		startGame();
		
		init();
		// The playfield is two screens wide, e.g. 1600 when screenW is 800.
		gameView_W = screenW * 2;
		if(Control.isPlayMusic&& GameApp.isF)
		{
			control.music.play(R.raw.game1);
		}
	}
	
	public static void startGame() {
		try {
			readStageData("/stage.tbd");
		} catch (Exception e) {
			e.printStackTrace();
			Tool.reportException(e);
		}
		// A castle HP of -1 marks a card stage. curStage must be a valid index into the loaded
		// stageValues.
		if (stageValues[curStage].castleHP == -1)
			isCard = true;
		else
			isCard = false;
	}
	
	// Each stage record: index, type count, comma-separated monster types, levels and
	// probabilities, then crystal number, reward and castle HP (-1 for a card stage).
	public static void readStageData(String path) throws Exception {
		InputStream in = Tool.getResourceAsStream(path);
		DataInputStream din = new DataInputStream(in);
		// The record count comes from the file itself. Zero yields an empty array, and a negative
		// count throws NegativeArraySizeException.
		int num = din.readInt();
		stageValues = new StageValue[num];
		for (int i = 0; i < num; i++) {
			stageValues[i] = new StageValue();
			stageValues[i].stageIndex = din.readByte();
			// readByte is signed, so a stored type count above 127 reads as negative and the array
			// allocations below throw.
			stageValues[i].typeNumber = din.readByte();
			// Each of the three comma lists must hold at least typeNumber entries. Fewer throws
			// ArrayIndexOutOfBoundsException, extra entries are ignored, and a non-numeric entry
			// throws NumberFormatException. All of these propagate to the caller.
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
			// Crystal number and reward are signed 16-bit values, limited to -32768..32767.
			stageValues[i].crystalNumber = din.readShort();
			stageValues[i].reward = din.readShort();
			// castleHP is read as a full int so that -1 can flag a card stage.
			stageValues[i].castleHP = din.readInt();
		}
		// The wrapper is closed before the underlying stream, which DataInputStream also closes.
		din.close();
		in.close();
		// Loading is flagged complete only after every record parsed; any exception above leaves
		// the flag unchanged.
		LoadView.isLoadOver = true;
	}
	
}
