package com.belrelor.client;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

import com.ty.baby.R;
import com.sylaza.common.Tool;
import java.util.Vector;

public class GameView extends MyView {
	static int bishaNum;// 必杀道具个数
	Bitmap btn_direct;// 方向按钮
	Bitmap[] btn_attack;// 攻击
	Bitmap[] btn_skill; // 三个技能：天女散花 噬血逐魂 必杀
	Bitmap[] btn_catch;// 驯服
	AlphaRect[] alphaRect;// 召唤按钮的半透明遮罩
	int[] callCDTime;// 召唤的cd时间
	int[] costCrystal;// 召唤消耗的晶石

	boolean isLeftBtnDown;// 向左走按钮按下
	boolean isRightBtnDown;// 向右走按钮按下
	boolean isRoleAttack;// 角色攻击

	boolean isBallRun;// 精灵球已经发射

	boolean isUpCastle;// 升级城堡
	boolean isUpCastleOK;// 升级城堡成功
	boolean isUpPetNum;// 开启精灵出战数量
	Role role;
	Castle enemyCastle;// 敌方城堡
	public boolean isGamePause;// 产生暂停画面
	public boolean isFirst = true;

	/** 下拉的画面索引帧 */
	int xialaFrameIndex, xialaActIndex;

	boolean isBossTeach;

	static int curStage = 0; // 当前关卡索引

	Vector<Card> cards;
	boolean isCardRoleDie;// 将魂死亡
	static boolean isCard = false;
	boolean isShop;
	int characterNumber;// 角色动画索引
	byte teachDeadType;// 教程中驯服的怪物类型
	boolean isla = true;

	static int curCrystal;// 当前晶石
	static StageValue[] stageValues;
	public static boolean isCatchPause = false;
	long attackTime;
	byte bAttackButtonIndex;
	byte bCatchID;
	byte bCatchType;
	byte bSubdueButtonIndex;
	Vector<Monster> babyMonsters;
	long[] curCallTime;
	long[] disCallTime;
	long[] startCallTime;
	int catchAct;
	Bitmap[][] catchBackBmps;
	int catchCrystal;// 捕捉消耗的晶石
	int catchFrame;
	int catchStartX;
	int catchStartY;
	int catchX;
	int catchY;
	Monster catchingMonster;
	Vector<Monster> catchingMonsters;
	Vector<Monster> enemyMonsters;
	Bitmap[] headBmp;
	boolean isBiShaBuy;
	boolean isBiShaBuyOk;
	boolean isBossAppear;
	Boolean[] isCallUse;
	boolean isCatch;
	boolean isCatching;
	boolean isCryFew;
	boolean isGameLose;
	boolean isGameWin;
	boolean isHaveCatchAirPet;
	boolean isHaveCatchFightPet;
	boolean isHaveCatchRemotePet;
	boolean isHaveSame;
	boolean isRoleDieKuang;
	boolean isRoleDieLeft;
	boolean isRoleDieRight;
	Boolean[] isSkillUse;
	boolean isUpPetNumSuccess;
	public int mapX;
	Bitmap[] musicBmp;
	Bitmap noBmp;
	Bitmap returnBmp;
	Bitmap[][] runBackBmps;
	String txt;
	boolean isBallThrow;
	boolean isShiWuShan;
	boolean isCatchEnough;
	boolean isCatchNo;
	boolean isCatchSuccess;
	boolean isCatchFail;
	int runStartX;
	int runStartY;
	boolean isRunAway;

	@Override
	public void myOnTouch(View v, MyMotionEvent event) {
		// During the boss tutorial, every touch is ignored.
		if (isBossTeach) {
			return;
		}
		// The dialog flags are checked in this fixed order, and only the first one set handles the
		// touch. Everything underneath stays inert until it is cleared.
		if (isCardRoleDie) {// 将魂怪物死亡
			switch (event.getEvent().getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_UP:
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
				if (Tool.isRectContainPoint(pointX, pointY, 326, 346, 145, 70)) {// 继续
					// The reward is added on ACTION_DOWN, before leaving this view.
					curCrystal += stageValues[curStage].reward;// 晶石奖励
					changeView(8);
					control.music.release();
					if (Control.isPlayMusic) {
						control.music.play(R.raw.menu);
					}
					// A new stage unlocks only when the highest open stage is cleared, and only up
					// to index 29. The page follows the unlock: reaching 10 turns to page 1 and
					// reaching 20 turns to page 2.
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
					// isla lets the return button start the closing animation (xialaActIndex 9)
					// only once.
					if (isla) {
						isla = false;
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
			// The confirm-only dialogs react to any action, not only release.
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
			// The verify screen appears at tutorial step 58. Its return button works only once the
			// drop-down animation has reached frame 25.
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
				// Pause and shop cannot open while catching. The same touch still goes on to the
				// game controls below.
				if (!isCatchPause) {
					isGamePause = true;
					xialaActIndex = 0;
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
				// In card mode, the cards take all touches and the normal controls are skipped.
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
						// The run-away box is 19 tiles wide and 6 tall, measured in runBackBmps
						// tiles. Confirm sits in its bottom-right corner. Cancel sits one button
						// plus one tile further left.
						if (Tool.isRectContainPoint(pointX, pointY, runStartX + runBackBmps[0][1].getWidth() * 19
								- noBmp.getWidth(), runStartY + runBackBmps[0][1].getHeight() * 6 - noBmp.getHeight(),
								noBmp.getWidth(), noBmp.getHeight())) {// 确定
							isCatching = false;
							isCatchPause = false;
							isRunAway = false;
							role.setSkill((byte) -1, (byte) 0);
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
						if (Tool.isRectContainPoint(pointX, pointY, 333, 360, 137, 54)) {
							// When Control.isTeach is false, only tutorial steps 44 and 49 accept
							// this confirmation. The first catch, step 44, advances the tutorial.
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
							// The caught type decides the class. Types 0 to 11, 24 and 25 become
							// FighterMonster, 18 to 23 become RemoteMonster, and 12 to 17 become
							// AirMonster. Each catch adds one copy to catchedMonsters, and it also
							// joins fightMonsters if a battle slot is free.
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

									// The per-slot summon arrays are rebuilt to match the new
									// fightMonsters size. This resets the cooldown state of every
									// slot. The new callCDTime and costCrystal entries are all
									// zero at this point.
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
										alphaRect[i] = new AlphaRect(62, 62, 150);
									}
								} else {
									// With no free slot, the dialog for opening more slots
									// appears. This only happens while fewer than 5 slots are
									// open, so 5 is the ceiling.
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
										alphaRect[i] = new AlphaRect(62, 62, 150);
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
										alphaRect[i] = new AlphaRect(62, 62, 150);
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
								teachDeadType = enemyMonsters.elementAt(bCatchID).type;
							}

							System.out.println("jjjjjjjjjjjjjjjj" + bCatchID);
							isBallThrow = false;
							isBallRun = false;

							role.setSkill((byte) -1, (byte) 0);

							// On stages 9 and 19, catching type 24 or 25 wins the stage. On stage
							// 29, catching type 24 only hides every type-24 enemy and clears
							// isFirst; only type 25 wins.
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
						if (Control.isTeach) {
							isUpCastle = true;
							isGamePause = true;
							Role.isShake = false;
							isla = true;
							xialaActIndex = 8;
							xialaFrameIndex = 0;
						}

					} else if (Tool.isRectContainPoint(pointX, pointY,
							btn_direct.getWidth() * 7 / 4, screenH - btn_direct.getHeight(), btn_direct.getWidth(),
							btn_direct.getHeight())) {// 右移
						// When Control.isTeach is false, movement is allowed only on the listed
						// tutorial steps. The attack, skill and summon checks below follow the
						// same pattern with their own step lists.
						if (!Control.isTeach && Control.teach_step != 8 && Control.teach_step != 16
								&& Control.teach_step != 19 && Control.teach_step != 23 && Control.teach_step != 28
								&& Control.teach_step != 31 && Control.teach_step != 34 && Control.teach_step != 41
								&& Control.teach_step != 49 && Control.teach_step != 52) {
							return;
						}

						// While catching or dead, no move starts. A dead role instead records
						// which side was pressed.
						if (isCatch || isCatching || Role.isRoleDie) {// 捕捉状态或角色死亡时不能移动
							if (Role.isRoleDie) {// 角色死亡强制右移动
								isRoleDieRight = true;
							}
							return;
						}
						if (Control.teach_step == 9) {
							return;
						}
						// Index 0 is the finishing skill, 1 is skill 1 and 2 is skill 2. While any
						// of them is running, movement, attack and drag releases are ignored.
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							// Moving right is refused while action 2 plays; moving left has no
							// such check.
							if (role.iCurActionID != 2) {
								isRightBtnDown = true;
								role.setSkill((byte) 6, (byte) 0);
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
							role.setSkill((byte) 6, (byte) 1);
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
							// attackTime is stamped on press and refreshed by drags inside the
							// attack area.
							attackTime = System.currentTimeMillis();
							if (role.curSkillID == -1) {// 没有技能
								role.setSkill((byte) 0, (byte) 0);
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

							if (!isCatching) {// 驯服按钮
								// At most 20 monsters can be kept. At the limit, the panel does
								// not open.
								if (Control.catchedMonsters.size() >= 20) {// 最多只能有20个怪物
									isCatchEnough = true;
									break;
								} else {
									// This rebuilds the list of living enemies with one entry per
									// type. The first living monster of each type is kept, and
									// later monsters of the same type are skipped.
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

									// The catch panel is 3n+2 tiles wide for n monster types and
									// is centred on screen. For example, n=2 gives 8 tiles, so it
									// starts 4 tiles left of centre. The return button sits at the
									// right edge of that panel. Any count other than 1 to 4 shows
									// the isCatchNo message and does not open the panel.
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
								// isBallThrow stops a drag from throwing a second ball. After a
								// hit (catchAct 3 or 4), a tap cannot restart the throw either.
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
							// Skill 2 costs the whole crystal reward of the current stage. Skill 1
							// below costs a third of it, rounded down by integer division; a
							// reward of 100 costs 33.
							if (curCrystal >= stageValues[curStage].reward) {
								curCrystal -= stageValues[curStage].reward;
								isSkillUse[2] = true;
								role.setSkill((byte) 2, (byte) 0);
								Control.sound.playSound(2);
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
								role.setSkill((byte) 1, (byte) 0);
								Control.sound.playSound(3);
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

							// A finishing-skill item is used up if one is in stock. With none in
							// stock, the purchase dialog opens instead.
							if (bishaNum >= 1) {
								bishaNum--;
								isSkillUse[0] = true;
								role.setSkill((byte) 7, (byte) 0);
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

					if (isCatch) {
						for (int i = 0; i < catchingMonsters.size(); i++) {
							// Head icons sit at catchStartX plus 1+3i tiles, so each type gets 3
							// tiles. This runs after the button chain above, so it is reached on
							// the same ACTION_DOWN that opened the panel.
							if (Tool.isRectContainPoint(
									pointX,
									pointY,
									catchStartX + catchBackBmps[0][0].getWidth() + catchBackBmps[0][0].getWidth() * 3
											* i,
									screenH / 2 - headBmp[enemyMonsters.elementAt(i).type].getHeight() / 2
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
								// Crystals are paid when a monster is picked, before the ball is
								// thrown. If there are not enough, the panel closes and the
								// low-crystal dialog takes over.
								if (curCrystal >= catchCrystal) {
									curCrystal -= catchCrystal;
									isCatch = false;
									isCatching = true;
									bCatchID = (byte) (i);
									catchingMonster = catchingMonsters.elementAt(i);
									catchX = screenW;
									// The ball starts at the right screen edge, two catch-button
									// heights above the bottom.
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
					// Tutorial steps 68 to 72 ignore drags.
					if (Control.teach_step == 68 || Control.teach_step == 69 || Control.teach_step == 70
							|| Control.teach_step == 71 || Control.teach_step == 72) {// 教程去掉移动效果
						return;
					}
					// bAttackButtonIndex 0 means attack is held. Dragging outside the 175-pixel
					// corner area releases it and stops the role's skill.
					if (bAttackButtonIndex == 0) {
						if (Tool.isRectContainPoint(pointX, pointY, screenW - 175, screenH - 175, 175, 175)) {
							attackTime = System.currentTimeMillis();
						} else {
							if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
								bAttackButtonIndex = 1;
								role.setSkill((byte) -1, (byte) 0);
							}
						}
					} else if (isRightBtnDown) {
						if (!Tool.isRectContainPoint(pointX, pointY, btn_direct.getWidth() * 7 / 4, screenH
								- btn_direct.getHeight(), btn_direct.getWidth(), btn_direct.getHeight())) {
							if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
								isRightBtnDown = false;
								role.setSkill((byte) -1, (byte) 0);
							}
						}

					}
					else if (isLeftBtnDown) {
						if (!Tool.isRectContainPoint(pointX, pointY, 0.0f, screenH - btn_direct.getHeight(),
								btn_direct.getWidth(), btn_direct.getHeight())) {
							if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
								isLeftBtnDown = false;
								role.setSkill((byte) -1, (byte) 0);
							}
						}

					}
					break;

				case MotionEvent.ACTION_UP:
					if (!Control.isTeach) {// 教程中的特殊步骤
						if (Control.teach_step == 22) {
							// Step 22 sets the enemy castle to 5000 HP before the step counter
							// below moves past 22.
							enemyCastle.fullHP = 5000;
							enemyCastle.curHP = 5000;
						} else if (Control.teach_step == 27) {
							isSkillUse[1] = true;
							role.setSkill((byte) 1, (byte) 0);
							Control.sound.playSound(3);
						} else if (Control.teach_step == 72) {
							// Step 72 skips all release handling, including the summon buttons.
							break;
						}
					}

					if (!Control.isTeach) {// 教程步骤推进
						if (Control.teach_step == 0 || Control.teach_step == 24 || Control.teach_step == 46
								|| Control.teach_step == 60 || Control.teach_step == 68 || Control.teach_step == 69) {
							// Taps on these steps are swallowed and advance nothing.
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
							// Step 62 jumps straight to step 99.
							Control.teach_step = 99;
						} else if (Control.teach_step == 64 || Control.teach_step == 65 || Control.teach_step == 66
								|| Control.teach_step == 67) {// 闪卡教程
							// These steps advance and stop, so the tap never reaches the summon
							// buttons.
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
						// After a failed catch, no summon is accepted.
						if (isCatchFail) {// 捕捉失败状态
							return;
						}

						// Summon slots are 62-pixel squares laid left to right, with their top at
						// screenH-155. Unopened slots use a row starting at screenH-124.
						if (Tool.isRectContainPoint(pointX, pointY, i * 62, screenH - 124 - 31, 62, 62)) {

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
									// At step 18, only the second or a later slot advances the
									// tutorial.
									if (i < 1) {// 第2个宝宝
										return;
									} else if (Tool.isRectContainPoint(pointX, pointY, i * 62, screenH - 124 - 31, 62,
											62)) {
										Control.teach_step++;
									} else {
										return;
									}

								}
							}

							if (isCatch || isCatching) {// 捕捉时召唤无效
								return;
							}

							if (!isCallUse[i]) {// 第一次点击按钮或者cd结束后
								// At most 30 summoned monsters can be on the field at once.
								if (babyMonsters.size() < 30) {
									if (curCrystal >= costCrystal[i]) {

										refreshMonster(Control.fightMonsters.elementAt(i).type,
												(byte) Control.fightMonsters.elementAt(i).LV, false);
										isCallUse[i] = true;
										// The slot stays blocked while isCallUse[i] is true; this
										// timestamp starts its cooldown.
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
						// Locked slots run from index num_fightPet up to 4.
						for (int i = 0; i < 5 - Control.num_fightPet; i++) {
							if (Tool.isRectContainPoint(pointX, pointY, (Control.num_fightPet + i) * 62, screenH
									- 124, 62, 62)) {
								if (isCatch || isCatching) {
									return;
								}

								isUpPetNum = true;
								isGamePause = true;
							}
						}
					}

					// Release areas use fixed pixel sizes, not the bitmap sizes used on press.
					if (Tool.isRectContainPoint(pointX, pointY, screenW - 180, screenH - 180, 180, 180)) {// 攻击按钮

						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							bAttackButtonIndex = 1;
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, 126.0f, screenH - 66, 72.0f, 66.0f)) {// 右移
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							isRoleDieRight = false;
							isRightBtnDown = false;
							role.setSkill((byte) -1, (byte) 0);
						}
					} else if (Tool.isRectContainPoint(pointX, pointY, 0.0f, screenH - 66, 72.0f, 66.0f)) {// 左移
						if (!isSkillUse[2] && !isSkillUse[1] && !isSkillUse[0]) {
							isRoleDieLeft = false;
							isLeftBtnDown = false;
							role.setSkill((byte) -1, (byte) 0);
						}

					} else if (Tool.isRectContainPoint(pointX, pointY, screenW - 180 - 95 - 14, screenH - 95, 95, 95)) {// 驯兽按钮
						bSubdueButtonIndex = 1;
					} else if (Tool.isRectContainPoint(pointX, pointY, screenW / 2 - 126 + 56, screenH - 56 - 28 - 56
							- 20, 56, 56)) {
						// Tutorial step 30 fires skill 2 free of charge on release. Step 26 and
						// step 33 below handle skill 1 and the finishing skill the same way.
						if (!Control.isTeach && Control.teach_step == 30) {
							Control.teach_step++;
							isSkillUse[2] = true;
							role.setSkill((byte) 2, (byte) 0);
							Control.sound.playSound(2);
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
							role.setSkill((byte) 7, (byte) 0);
						}
					}

					break;
				}
			}
		}
	}
}
