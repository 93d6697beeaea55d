package com.belrelor.client;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.Toast;

import billing.SmsBilling;

/**
 * 程序入口: 设置屏幕比例, 建立 Control, 显示 LOGO 后进入主菜单; 把按键交给当前界面; 短信购买。
 */
public class GameApp extends Activity {
	public static GameApp app;
	/** 屏幕的实际宽度 */
	public static int displayW;
	/** 程序已启动, 游戏中的音乐可以播放 */
	public static boolean isStarted;
	public KeyguardManager mKeyguardManager;
	public AudioManager audioManager;
	Control control;

	/** 正在购买的计费点 */
	private byte smsCode;
	/** 计费点是否已付费 */
	private boolean smsPaid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = this;
		Display display = getWindowManager().getDefaultDisplay();
		displayW = display.getWidth();
		MyView.scale_W = displayW / 800f;
		MyView.scale_H = display.getHeight() / 480f;
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		isStarted = true;
		control = new Control(this, true);
		control.setView(Control.TYPE_LOGO);
		// The logo shows for two seconds, then its thread ends and the main menu opens.
		control.myHandler.postDelayed(new Runnable() {
			public void run() {
				Control.curView.stop();
				control.begin();
			}
		}, 2000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (Control.curView != null) {
			Control.curView.myOnKeyDown(keyCode, event);
		}
		// Back belongs to the views; it never finishes the activity.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (Control.curView != null) {
			Control.curView.myOnKeyUp(keyCode, event);
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyUp(keyCode, event);
	}

	/**
	 * Also called by the views' threads while the keyguard is up; the activity's own pause runs
	 * only on the main thread.
	 */
	@Override
	public void onPause() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onPause();
		}
		if (control != null) {
			control.music.onPause();
		}
	}

	@Override
	public void onResume() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onResume();
		}
		if (control != null) {
			control.music.onResume();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (control != null) {
			control.music.release();
		}
	}

	public void showTextToast(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(GameApp.this, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void Vibrate(Context context, long milliseconds) {
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE))
				.vibrate(milliseconds);
	}

	/**
	 * 短信购买。 A code from 1 to 13 asks the billing service to pay for it; its answer comes back
	 * as Control's message MSG_SMS, which calls smsOK(-1) to grant the code if it was paid.
	 */
	public void smsOK(byte code) {
		if (code != -1) {
			smsCode = code;
			SmsBilling.pay(code, new SmsBilling.Callback() {
				public void onResult(int paidCode, boolean paid) {
					smsPaid = paid;
					control.myHandler.sendEmptyMessage(Control.MSG_SMS);
				}
			});
			return;
		}
		if (!smsPaid) {
			showTextToast("购买失败，未能付费");
			return;
		}
		GameView game = control.gameView;
		BeiBao bag = control.beibaoView;
		switch (smsCode) {
		case 1: // 正版验证: the tutorial goes on from step 58
			Control.isVerify = true;
			control.saveRecordNames();
			game.isGamePause = false;
			break;
		case 2: // 开启新的装备栏
			Control.num_fightPet++;
			game.isUpPetNum = false;
			game.isUpPetNumSuccess = true;
			break;
		case 12:
			Control.num_fightPet++;
			bag.isUpPetNum = false;
			bag.isUpPetNumSuccess = true;
			break;
		case 3: // 10000 能量晶体
			GameView.curCrystal += 10000;
			break;
		case 13:
			GameView.curCrystal += 10000;
			bag.isCryFew = false;
			break;
		case 4: // 25000 能量晶体
			GameView.curCrystal += 25000;
			break;
		case 5: // 继续捕捉: the balance phase starts its time again
			game.isCatchFail = false;
			game.isCatching = true;
			game.iCatchCount = 0;
			game.iCatchTime = 0;
			break;
		case 6: // 将魂关卡: 复活, 10秒无敌, 5000晶体
			game.isCardRoleDie = false;
			game.isGamePause = false;
			game.role.curHP = game.role.fullHP;
			game.role.setSkill(Role.SKILL_DEFAULT, (byte) 0);
			game.isWuDi = true;
			GameView.curCrystal += 5000;
			break;
		case 7: // 升级水晶球
			GameView.curCastleCount++;
			game.isUpCastle = false;
			game.isUpCastleOK = true;
			break;
		case 8: // 必杀技
			GameView.bishaNum += 5;
			game.isBiShaBuy = false;
			game.isBiShaBuyOk = true;
			break;
		case 9: // 在线升级
			Control.catchedMonsters.elementAt(bag.curID).startOnline();
			bag.isBabyOnline = false;
			break;
		case 10: // 修复水晶球, 5000晶体
			game.myCastle.curHP = game.myCastle.fullHP;
			game.myCastle.isOver = false;
			game.myCastle.curAct = Castle.CASTLE_LIVE_MY;
			game.isGameLose = false;
			game.isGamePause = false;
			GameView.curCrystal += 5000;
			break;
		case 11: // 立即复活, 10秒无敌, 5000晶体
			game.role.roleReliveTime = 0;
			game.xialaActIndex = 17;
			game.xialaFrameIndex = 0;
			game.isWuDi = true;
			GameView.curCrystal += 5000;
			break;
		}
	}
}
