package com.belrelor.client;
import com.sylaza.common.Tool;
import java.util.Vector;

public class GameView extends MyView {

	/** 白娃 **/
	Role role;
	public boolean isFirst = true;
	/** 精灵列表 **/
	Vector<Monster> babyMonsters;
	/** 敌方怪物列表 **/
	Vector<Monster> enemyMonsters;
	/** 子弹列表 **/
	Vector<Shell> shells;

	/** 卡片列表 **/
	Vector<Card> cards;
	/** 卡片计时帧数 **/
	int cardCount;
	/** 白娃技能使用情况 依次是:    [0]小雪球  [1]幽灵飞舞  [2]缥缈无影  **/
	Boolean[] isSkillUse;
	/** 卡片倒计时 **/
	int cardTime;
	/** 下啦动画的帧索引值 **/
	int xialaFrameIndex;

	static boolean isCard = false;
	boolean isGameWin;
	boolean isSnow;
	boolean isBossAppear;
	boolean isCanRefreshMonster;
	boolean isCatching;//是否正在捕获精灵
	boolean isBossTeach;
	boolean isTenStart;

	private long curTime;
	private long preTime;
	private long startTime;
	private long refreshTime;
	private int refreshNumber;
	int refreshWay;

	byte refreshType;//刷新精灵的种类
	byte refreshPro;//刷新几率
	/** 需要刷新的怪物的等级 **/
	byte refreshLV;

	int iCardCount;//用来做卡片刷新的时间控制
	int[] getEXP;
	int[] e;
	int iBossTeach;
	int iLeftX;

	float angle;//旋转角度

	static StageValue[] stageValues;
	static int curStage = 0;
	
	/*卡片刷新*/
	private void cycleRefreshCard() {
		if (isCard) {
			iCardCount++;
			// A card is tried every 80 frames while at most 11 cards are held, so the row never
			// exceeds 12.
			if (iCardCount >= 80 && cards.size() <= 11)
			{
				iCardCount = 0;
				int r;
				byte type = -1;
				byte LV = 0;
				// A roll of 25 or less gives card type 26 or 27 at level 0; otherwise the card
				// copies a random fighting monster's type and level.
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
					type = (byte) Control.fightMonsters
							.elementAt(r).type;
					LV=(byte) Control.fightMonsters.elementAt(r).LV;
				}
				if (type >= 0) {
					cards.add(new Card(this, type, LV,
							iLeftX));
					// 62 is the card slot width; removal in cycleCard shifts by the same amount.
					iLeftX += 62;
				}
			}

		}
	}
	
	/*刷新怪物*/
	private void cycleRefreshMonster() {
			// Spawning, bosses included, pauses while it snows or skill [0] is active.
			if (!isSnow && !isSkillUse[0] ) {
				if (isBossAppear) {
					// A boss is added only when no enemies remain; on stage 29 isFirst picks type
					// 24 or 25.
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
					// No monsters spawn for the first 10 seconds; startTime is then reset, so the
					// 30 s and 90 s steps below count from the end of that delay.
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
						// The gate is checked before the switch, so a newly set refreshTime only
						// governs the next spawn.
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
								// Slots are picked by cumulative thresholds, e.g. probability {30,
								// 50, 20} gives slot 0 for a roll of 30 or less, slot 1 for 31 to
								// 80 and the last slot above that.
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
								// This overload reads the refreshLV field, so refreshLV must be
								// set before each call, as it is just above.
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
		// Outside teach mode type 25 becomes an air monster rather than a fighter.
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
		int temp = 0;

		addMonster(monster, temp, isEnemy);
	}

	/*添加飞行怪物*/
	private void addAirMonster(byte monsterType, int LV, boolean isEnemy) {
		Monster monster = new AirMonster(monsterType, LV, isEnemy);
		// 将精灵按照Y的顺序进行插入
		int temp = 0;

		addMonster(monster, temp, isEnemy);
	}

	/*添加战士怪物*/
	public void addFighterMonster(byte monsterType, int LV, boolean isEnemy) {
		Monster monster = new FighterMonster(monsterType, LV, isEnemy);
		// 将精灵按照Y的顺序进行插入
		int temp = 0;

		addMonster(monster, temp, isEnemy);
	}

	/*添加怪物到列表*/
	private void addMonster(Monster monster, int temp, boolean isEnemy) {
		if (isEnemy) {
			addEnemyMonster(monster, temp);
		} else {
			addBabyMonster(monster, temp);
		}
	}

	/*添加敌方怪物到列表*/
	private void addEnemyMonster(Monster monster, int temp) {
		// The list is kept in ascending posY order: the monster goes just after the last one with
		// a smaller posY, ahead of any with an equal posY, or at index 0 if none is smaller.
		if (enemyMonsters.size() > 0) {
			for (int i = 0; i < enemyMonsters.size(); i++) {
				if (monster.posY > enemyMonsters.elementAt(i).posY) {
					temp = i + 1;
				}
			}
			enemyMonsters.insertElementAt(monster, temp);
		} else {
			enemyMonsters.add(monster);
		}

	}

	/*添加精灵怪物到列表*/
	private void addBabyMonster(Monster monster, int temp) {
		if (babyMonsters.size() > 0) {
			for (int i = 0; i < babyMonsters.size(); i++) {
				if (monster.posY > babyMonsters.elementAt(i).posY) {
					temp = i + 1;
				}
			}
			babyMonsters.insertElementAt(monster, temp);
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
		// Nothing is drawn while catching; babies are drawn before enemies, so enemies appear on
		// top.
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
		if (isCard) {
			cardCount++;
			// cardTime advances once every 15 frames, so reaching 180 takes 2700 frames and wins
			// the stage.
			if (cardCount % 15 == 0) {

				cardTime++;

				if (cardTime == 180) {
					isGameWin = true;
					xialaFrameIndex = 0;

					getEXP = new int[Control.fightMonsters.size()];
					e = new int[Control.fightMonsters.size()];
					for (int j = 0; j < Control.fightMonsters.size(); j++) {

						// Monsters more than 3 levels from the stage's first monster level get
						// only 1 EXP; otherwise EXP is looked up by the monster's own LV.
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

			// Skill 2 turns 3 degrees a frame and skill 1 turns 15; with neither active the angle
			// resets to 360 and skill flags [1] and [2] are cleared.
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
		// i-- after a removal keeps the loop from skipping the element that moved into slot i; the
		// same applies to the baby and shell loops.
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

	/**
	 * Sorts in place into ascending order; an empty or single-element array is left unchanged.
	 */
	public void sort(int[] data) {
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

}
