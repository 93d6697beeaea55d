/*
 * Owns the app's screens, audio and save-slot state. Screens change when a MSG_ code is posted to
 * myHandler, which calls setView(byte); that releases and drops the previous screen through
 * leaveView, creates the requested one on demand and hands it to the activity. Game progress lives
 * in static fields that readRecord loads from slot RecordView.bRecordIndex of the DataAccess
 * arrays and saveRecordNames writes back. Leaving the game, bag or fight screen and exit() both
 * save. soundInit must run before the volume and pause methods, which use am, maxVol and
 * allMediaPlayer set there.
 */
package com.belrelor.client;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

import com.ty.baby.R;
import com.sylaza.common.Tool;

import java.util.Vector;

/**
 * 
 * 
 * 程序核心代码类
 * 
 */
public class Control {

	public static AudioManager am;// 音频类
	public static SoundPool soundPool;
	public static MediaPlayer menuGame; // menuGame mediaPlayer
	public static MediaPlayer playerGame; // 游戏中的mediaPlayer
	public static int currentVol; // 当前音量
	public static int maxVol; // 最大音量
	/**
	 * Both looping players created in soundInit; setSoundVol applies each new level to every
	 * entry.
	 */
	public Vector<MediaPlayer> allMediaPlayer; // 所有的MediaPlayer
	/**
	 * Filled by stopAllMediaPlayer with the players it paused, so rePlayMediaPlayer resumes only
	 * those.
	 */
	public Vector<MediaPlayer> allPlayingMediaPlayer; // 所有播放的MediaPlayer

	// 消息标识
	static final byte MSG_LODING = 0;
	/**
	 * Message codes for myHandler; each MSG_ value equals the TYPE_ value of the screen it opens,
	 * except MSG_SMS.
	 */
	static final byte MSG_MAINMENU = 1;
	static final byte MSG_HELP = 2;
	static final byte MSG_GAME = 3;
	static final byte MSG_GAMEOVER = 4;
	static final byte MSG_GAMEWIN = 5;
	static final byte MSG_ABOUT = 6;
	static final byte MSG_BEIBAO = 7;
	static final byte MSG_SELECTSTAGE = 8;
	static final byte MSG_RECORD = 9;
	static final byte MSG_SET = 10;
	static final byte MSG_FIGHT = 11;

	/**
	 * Screen IDs for setView and leaveView; -1 is also the initial value of the view IDs, so the
	 * first setView runs the logo case of leaveView, which only nulls logoView.
	 */
	static final byte TYPE_LOGO = -1; // LOGO
	static final byte TYPE_LODE = 0; // 载入
	static final byte TYPE_MAINMENU = 1; // 主菜单
	static final byte TYPE_HELP = 2; // 帮助
	static final byte TYPE_GAME = 3; // 游戏中
	static final byte TYPE_GAMEOVER = 4; // 游戏结束
	static final byte TYPE_GAMEWIN = 5; // 游戏胜利
	static final byte TYPE_ABOUT = 6; // 关于
	static final byte TYPE_BEIBAO = 7; // 背包
	static final byte TYPE_SELECTSTAGE = 8; // 选择关卡
	static final byte TYPE_RECORD = 9; // 玩家对战记录
	static final byte TYPE_SET = 10; // 设置
	static final byte TYPE_FIGHT = 11; // 战斗

	static final byte MSG_SMS = 99; // 短信

	public byte oldViewID = -1; // 前一界面
	public byte curViewID = -1; // 当前界面
	public byte nextViewID = -1; // 下一界面
	static int nextMsgWhat; // 载入界面之后要去的界面

	static Control control; // Control类
	static MyView curView; // Myview类
	/**
	 * Caught monsters and those taken into battle; renewRecord replaces both, and saveRecordNames
	 * stores only the size of catchedMonsters.
	 */
	static Vector<Monster> catchedMonsters, fightMonsters;
	static GameApp activity;
	static Sound sound;// 游戏音效

	float volumeValue; // 声音的初始值
	float maxVulume; // 声音的最大值

	// 游戏视图类
	LogoView logoView;
	LoadView loadView;
	MainMenuView mainmenuView;
	GameView gameView;
	HelpView helpView;
	GameOverView gameOverView;
	AboutView aboutView;
	BeiBao beibaoView;
	SelectStage selectStage;
	RecordView recordView;
	SetView setView;
	FightView fightView;
	Music music;
	boolean isResumeMusic;
	// 根据消息切换视图
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_LODING:
				Control.this.setView(TYPE_LODE);
				break;
			case MSG_MAINMENU:
				Control.this.setView(TYPE_MAINMENU);
				break;
			case MSG_HELP:
				Control.this.setView(TYPE_HELP);
				break;
			case MSG_GAME:
				Control.this.setView(TYPE_GAME);
				break;
			case MSG_GAMEOVER:
				Control.this.setView(TYPE_GAMEOVER);
				break;
			case MSG_GAMEWIN:
				Control.this.setView(TYPE_GAMEWIN);
				break;
			case MSG_ABOUT:
				Control.this.setView(TYPE_ABOUT);
				break;
			case MSG_BEIBAO:
				Control.this.setView(TYPE_BEIBAO);
				break;
			case MSG_SELECTSTAGE:
				Control.this.setView(TYPE_SELECTSTAGE);
				break;
			case MSG_RECORD:
				Control.this.setView(TYPE_RECORD);
				break;
			case MSG_SET:
				Control.this.setView(TYPE_SET);
				break;
			case MSG_FIGHT:
				Control.this.setView(TYPE_FIGHT);
				break;
			// MSG_SMS switches no view; it reports to GameApp.app.smsOK with -1.
			case MSG_SMS:
				GameApp.app.smsOK((byte) -1);
				break;
			default:
				break;
			}
		}
	};
	DataAccess dataAccess;
	public static int SoundButtonDown; // 菜单上的音效

	/**
	 * Highest unlocked stage index, read from and saved to the current slot.
	 */
	static int canPlayMaxLeave = 0; // 该用户能玩的最大关卡的索引
	static int curLeave = 0; // 记录选择的关卡
	static boolean isPass = false;
	static boolean isPlaySound = true; // 判断是否有声音
	static boolean isPlayMusic = true; // 判断是否有音乐
	public static boolean isTeach = false, isVerify = false; // 是否进行新手教学
	public static int teach_step = 0; // 教学进展步骤
	public static int teach_stage = 0; // 教学在第几关
	public static int teach_temp = 0; // 用于某教学步骤上的暂时变量
	/**
	 * Defaults to 3; renewRecord restores that value and readRecord overwrites it from the slot.
	 */
	static int num_fightPet = 3; // 战斗中的最大怪物携带数
	
	// 地图相应的参数 
	public static boolean isReverseControl = false;		//判断操作是否反操作
	
	// 其他
	public static String strDebug;
	public static boolean isNoSound = false;
	public static boolean isDebg = false;
	public static boolean isDemo = true; 	//判断是否是演示版


	/**
	 * 构造函数
	 */
	Control(GameApp activity, boolean isPlay) {
		// The static singleton is set first, since later code such as soundInit and readRecord
		// reaches the instance through Control.control.
		Control.activity = activity;
		Control.control = this;
		this.volumeValue = activity.audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		this.maxVulume = activity.audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		music = new Music();

		sound = new Sound(); // 初始化声音设置类
		sound.setCurrentVolume(this.volumeValue);
		sound.setMaxVolume(this.maxVulume);

		dataAccess = new DataAccess();
		catchedMonsters = new Vector<Monster>();
		fightMonsters = new Vector<Monster>(5);
		// One flag seeds both the sound switch and the music switch.
		isPlaySound = isPlay;
		isPlayMusic = isPlay;

	}

	// 重力感应
	newZhongli gravity;

	/**
	 * The sensor hooks are empty; setView still calls pauseSensor for the logo screen.
	 */
	public void startSensor() {
	}

	public void pauseSensor() {
	}

	/**
	 * 游戏开始 自动加载主菜单
	 */
	void begin() {
		// exit saves the statics into slot RecordView.bRecordIndex, so they are read from it first.
		readRecord(RecordView.bRecordIndex);
		readBabyRecord(RecordView.bRecordIndex);
		setView(TYPE_MAINMENU);

	}

	/**
	 * 设置视图
	 * 
	 * @param viewType
	 *            视图类型
	 */
	public void setView(byte viewType) {
		// The old ID is recorded before leaving so leaveView releases the screen being left;
		// choosing the current type again releases it and builds a fresh one.
		oldViewID = curViewID;
		curViewID = viewType;
		leaveView(oldViewID);
		switch (viewType) {
		case TYPE_LOGO:
			pauseSensor();
			if (logoView == null) {// 游戏启动欢迎界面
				logoView = new LogoView(activity, this);
			}
			setView(logoView);
			break;
		case TYPE_LODE:// 游戏启动加载
			if (loadView == null) {
				loadView = new LoadView(activity, this);
			}
			setView(loadView);
			break;
		case TYPE_MAINMENU:// 主菜单界面
			if (mainmenuView == null) {
				mainmenuView = new MainMenuView(activity, this);
			}
			setView(mainmenuView);
			break;
		case TYPE_HELP:// 游戏帮助界面
			if (helpView == null) {
				helpView = new HelpView(activity, this);
			}
			setView(helpView);
			break;
		case TYPE_GAME:// 游戏视图
			if (gameView == null) {
				gameView = new GameView(activity, this);
			}
			setView(gameView);
			// A new newZhongli is created each time the game screen opens.
			gravity = new newZhongli(activity, this);
			break;
		case TYPE_GAMEOVER:// 游戏结束界面
			if (gameOverView == null) {
				gameOverView = new GameOverView(activity, this);
			}
			setView(gameOverView);
			break;
		case TYPE_ABOUT:// 关于视图
			if (aboutView == null) {
				aboutView = new AboutView(activity, this);
			}
			setView(aboutView);
			break;
		case TYPE_BEIBAO:// 游戏背包视图
			if (beibaoView == null) {
				beibaoView = new BeiBao(activity, this);
			}
			setView(beibaoView);
			break;
		case TYPE_SELECTSTAGE:// 游戏关卡视图
			if (selectStage == null) {
				selectStage = new SelectStage(activity, this);
			}
			setView(selectStage);
			break;
		case TYPE_RECORD:// 游戏记录
			if (recordView == null) {
				recordView = new RecordView(activity, this);
			}
			setView(recordView);
			break;
		case TYPE_SET:// 游戏设置视图
			if (setView == null) {
				setView = new SetView(activity, this);
			}
			setView(setView);
			break;
		case TYPE_FIGHT:
			if (fightView == null) {
				fightView = new FightView(activity, this);
			}
			setView(fightView);
			break;
		}
	}

	/**
	 * 保存当前显示视图值
	 * 
	 * @param view
	 *            当前视图
	 */
	public void setView(MyView view) {
		// curView is static, so the current screen is reachable without a Control reference.
		curView = view;
		activity.setContentView(curView);
	}

	/**
	 * 当播放其他视图时 当前视图为空
	 * 
	 * @param viewID
	 *            视图类型
	 */
	private void leaveView(byte viewID) {
		switch (viewID) {
		case TYPE_LOGO:
			logoView = null;
			break;
		case TYPE_LODE:
			// The load, main menu, help, game, about, bag, stage select, record and fight cases
			// call release() before dropping the view; logo, game over and set are only nulled.
			loadView.release();
			loadView = null;
			break;
		case TYPE_MAINMENU:
			mainmenuView.release();
			mainmenuView = null;
			break;
		case TYPE_HELP:
			helpView.release();
			helpView = null;
			break;
		case TYPE_GAME:
			// Reset because the static flag outlives the released game view.
			GameView.isCard = false;
			gameView.release();
			gameView = null;

			// Leaving the game, bag or fight screen writes progress to the current slot.
			saveRecordNames();
			saveBabyRecord(RecordView.bRecordIndex);
			break;
		case TYPE_GAMEOVER:
			gameOverView = null;
			break;
		case TYPE_ABOUT:
			aboutView.release();
			aboutView = null;
			break;
		case TYPE_BEIBAO:
			beibaoView.release();
			beibaoView = null;
			saveRecordNames();
			saveBabyRecord(RecordView.bRecordIndex);
			break;
		case TYPE_SELECTSTAGE:
			selectStage.release();
			selectStage = null;
			break;
		case TYPE_RECORD:
			recordView.release();
			recordView = null;
			break;
		case TYPE_SET:
			setView = null;
			break;
		case TYPE_FIGHT:
			fightView.release();
			fightView = null;
			saveRecordNames();
			saveBabyRecord(RecordView.bRecordIndex);
			break;
		}
		// After any switch, all action sets held by Tool are released.
		Tool.releaseAllAction(); // 释放所有动作
	}

	// //////////////////////////////////////////
	// 设置音效音乐，*********************************************//
	// //////////////////////////////////////////
	public void soundInit() {
		currentVol = 5;
		am = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取最大音量
		// Up to 5 simultaneous streams on the music stream; the third argument is the sample-rate
		// quality.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 100);
		menuGame = MediaPlayer.create(activity, R.raw.menu); // 主菜单音乐播放
		menuGame.setLooping(true); // 设置循环播放
		playerGame = MediaPlayer.create(activity, R.raw.game1); // 游戏内音乐播放
		playerGame.setLooping(true); // 设置循环播放

		// Sets the system music volume to 5 below its maximum, while the players start at
		// currentVol 5 out of maxVol.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVol - 5,
				AudioManager.FLAG_PLAY_SOUND);

		// 将创建的MediaPlayer 放入Vector中
		allMediaPlayer = new Vector<MediaPlayer>();
		allMediaPlayer.add(menuGame);
		allMediaPlayer.add(playerGame);

		// Starts the in-game track, not the menu one.
		control.playMediaSound(playerGame);

	}

	/**
	 * 
	 * 方法描述：音乐播放
	 * 
	 * @param：mediaPlayer
	 *            某音乐播放实例
	 */

	public void playMediaSound(MediaPlayer mediaPlayer) {
		// Skips a player that is already playing; stopMediaSound pauses rather than stops, so a
		// later start resumes where it left off.
		if (!mediaPlayer.isPlaying()) {
			mediaPlayer.start();
		}
	}

	/**
	 * 
	 * 方法描述：音乐停止播放
	 * 
	 * @param：mediaPlayer
	 *            某音乐播放实例
	 */

	public void stopMediaSound(MediaPlayer mediaPlayer) {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	/**
	 * 
	 * 方法描述：游戏中短音效播放
	 * 
	 * @param：soundID
	 *            短音效ID
	 */
	public void playShortSound(int soundID) {
		// Both channels play at currentVol/maxVol, e.g. 5 of 15 gives about 0.33, with priority 1,
		// no loop and normal rate.
		soundPool.play(soundID, (float) currentVol / maxVol, (float) currentVol / maxVol, 1, 0, 1f);
	}

	public static int oldVol;

	void offSound() {
		isNoSound = true;
		oldVol = currentVol;
		setSoundVol(0);
	}

	void openSound() {
		isNoSound = false;
		setSoundVol(oldVol);
	}

	/**
	 * 设置音量
	 * 
	 * @param newVol
	 */
	public void setSoundVol(int newVol) {
		// Clamps to 0..maxVol, e.g. 20 with maxVol 15 becomes 15; the players are updated only
		// when the level actually changes.
		if (newVol < 0)
			newVol = 0;
		if (newVol > maxVol)
			newVol = maxVol;

		if (currentVol != newVol) {
			currentVol = newVol;

			for (short i = 0; i < allMediaPlayer.size(); i++) {
				allMediaPlayer.elementAt(i).setVolume(
						(float) currentVol / maxVol, (float) currentVol / maxVol);
			}
		}
	}

	/**
	 * 
	 * 方法描述：停止所有的mediaPlayer实例
	 */
	public void stopAllMediaPlayer() {
		// A fresh list each call, so only players paused by this call are resumed later.
		allPlayingMediaPlayer = null;
		allPlayingMediaPlayer = new Vector<MediaPlayer>();
		for (short i = 0; i < allMediaPlayer.size(); i++) {
			if (allMediaPlayer.elementAt(i).isPlaying()) {
				allMediaPlayer.elementAt(i).pause();
				allPlayingMediaPlayer
						.add(allMediaPlayer.elementAt(i));
			}
		}
	}

	/**
	 * 
	 * 方法描述：重启所有的mediaPlayer实例
	 */
	public void rePlayMediaPlayer() {
		if (allPlayingMediaPlayer != null) {
			for (short i = 0; i < allPlayingMediaPlayer.size(); i++) {
				playMediaSound(allPlayingMediaPlayer.elementAt(i));
			}
		}
	}

	// //////////////////////////////////////////////////////////////
	// ///储存游戏// //
	// //////////////////////////////////////////////////////////////

	public void readBabyRecord(int index) {
		dataAccess.readBabyRecord(index);
	}

	public void saveBabyRecord(int index) {
		// Per-monster data is saved only while isTeach is true.
		if (isTeach)
			dataAccess.saveBabyRecord(index);
	}

	public void delRecord(int index) {
		dataAccess.delRecord(index);
	}

	/**
	 * 归零继续
	 */
	public void renewRecord() {
		// Resets in-memory progress to a new-game state; nothing is written until saveRecordNames
		// runs.
		isTeach = false;
		teach_step = 0;
		teach_stage = 0;
		canPlayMaxLeave = 0;
		GameView.curCrystal = 0;
		GameView.bishaNum = 0;
		GameView.curCastleCount = 0;
		num_fightPet = 3;
		catchedMonsters = new Vector<Monster>();
		fightMonsters = new Vector<Monster>(5);
	}

	/**
	 * 读取游戏记录
	 */
	public void readRecord(int index) {
		// Refreshes the DataAccess arrays first, then copies slot index into the statics.
		dataAccess.readRecordNames();

		isTeach = control.dataAccess.recordIsTeach[index];
		// When the slot's isTeach is false, the teaching step and stage are forced to 0 instead of
		// read.
		if (!isTeach) {
			teach_stage = 0;
			teach_step = 0;
		} else {
			teach_step = control.dataAccess.recordTeachStep[index];
			System.out.println("step--->" + teach_step);
			teach_stage = control.dataAccess.recordTeachStage[index];
		}
		canPlayMaxLeave = control.dataAccess.recordStages[index];
		GameView.curCrystal = control.dataAccess.recordCrystals[index];
		GameView.bishaNum = control.dataAccess.recordBiShaNums[index];
		GameView.curCastleCount = control.dataAccess.recordCastleCounts[index];
		num_fightPet = control.dataAccess.recordFightCounts[index];

	}

	/**
	 * 读取游戏记录 根据索引值
	 */
	public void readRecordNames() {
		dataAccess.readRecordNames();
	}

	/**
	 * 存储游戏记录 根据索引值
	 */
	public void saveRecordNames() {
		// Copies the statics into slot RecordView.bRecordIndex and then persists the arrays;
		// recordPets gets only the number of caught monsters, which readRecord does not read back.
		control.dataAccess.recordIsTeach[RecordView.bRecordIndex] = isTeach;
		control.dataAccess.recordTeachStep[RecordView.bRecordIndex] = teach_step;
		control.dataAccess.recordTeachStage[RecordView.bRecordIndex] = teach_stage;
		control.dataAccess.recordStages[RecordView.bRecordIndex] = canPlayMaxLeave;
		control.dataAccess.recordCrystals[RecordView.bRecordIndex] = GameView.curCrystal;
		control.dataAccess.recordBiShaNums[RecordView.bRecordIndex] = GameView.bishaNum;
		control.dataAccess.recordPets[RecordView.bRecordIndex] = catchedMonsters
				.size();
		control.dataAccess.recordCastleCounts[RecordView.bRecordIndex] = GameView.curCastleCount;
		control.dataAccess.recordFightCounts[RecordView.bRecordIndex] = num_fightPet;
		control.dataAccess.saveRecordNames();
	}

	/**
	 * 游戏暂停保存游戏纪录 目前不保存
	 */
	public void saveData() {
	}

	/**
	 * 游戏退出
	 */
	public void exit() {
		// Saves the slot before destroying the activity and ending the process.
		System.out.println("exit---->");
		saveRecordNames();
		saveBabyRecord(RecordView.bRecordIndex);
		activity.onDestroy();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
