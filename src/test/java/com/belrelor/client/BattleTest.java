package com.belrelor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;

import com.ty.baby.R;

import device.Start;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The battle's jobs, each played from the start with the test save (tutorial done, pets
 * giant 9, eagle 15 and master 21 fighting at LV5, boli 0 resting), then the rules they rest on.
 * Where a tap would take minutes of real time to get there, the state is set directly.
 */
public class BattleTest extends GameTest {

	/** Puts the test save in place, with stages up to openStage open. */
	static void save(int openStage) throws IOException {
		for (String name : SAVES) {
			File f = new File("src/test/resources/save", name);
			if (f.exists()) {
				Files.copy(f.toPath(), new File(DATA, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		try (RandomAccessFile title = new RandomAccessFile(new File(DATA, "SQBabyTitle"), "rw")) {
			title.seek(13); // isVerify, name "0", isTeach, teach step, teach stage, then the stage
			title.writeInt(openStage);
		}
	}

	/** Starts the game and taps through the menus into the battle of the stage box at x, y. */
	static GameView battle(int x, int y) throws Exception {
		Start.launch();
		shown("MainMenuView");
		toStages();
		return enter(x, y);
	}

	/** From the main menu through slot 0 to stage select. */
	static void toStages() throws Exception {
		Start.run("tap 640 300"); // 开始游戏
		shown("RecordView");
		Start.run("tap 200 250"); // slot 0 slides down
		Start.pass(1500);
		Start.run("tap 180 190"); // 进入
		shown("SelectStage");
	}

	/** From stage select: the stage box at x, y, then 进入战斗. */
	static GameView enter(int x, int y) throws Exception {
		Start.run("tap " + x + " " + y);
		shown("FightView");
		Start.run("tap 600 405");
		shown("GameView");
		return GameView.instance;
	}

	/** Waits for the screen and its first frames. */
	static void shown(String screen) {
		waitFor(screen, () -> Start.screenName().equals(screen), 4000);
		Start.pass(300);
	}

	static void waitFor(String what, BooleanSupplier done, long ms) {
		// Three times the time the game needs here: a busy machine runs it slower.
		long end = System.currentTimeMillis() + 3 * ms;
		while (!done.getAsBoolean()) {
			assertTrue("waited for " + what, System.currentTimeMillis() < end);
			Start.pass(50);
		}
	}

	/** A new enemy of the given type, put at x on the map. */
	static Monster enemy(GameView g, int type, int x) {
		List<Object> before = Arrays.asList(g.enemyMonsters.toArray());
		g.refreshMonster((byte) type, (byte) 1, true);
		for (Object m : g.enemyMonsters.toArray()) {
			if (!before.contains(m)) {
				((Monster) m).posX = x;
				return (Monster) m;
			}
		}
		throw new AssertionError("no enemy " + type);
	}

	/** Crystals went down by cost; the income of every ten seconds may have come in between. */
	static void assertSpent(int before, int cost) {
		int income = GameView.stageValues[GameView.curStage].crystalNumber;
		assertTrue(GameView.curCrystal == before - cost || GameView.curCrystal == before - cost + income);
	}

	static boolean played(int sound) throws Exception {
		Field pool = Sound.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((SoundPool) pool.get(Control.sound)).wasResourcePlayed(sound);
	}

	@Test
	public void summonPutsTheSlotsPetOnTheFieldForItsCostAndCoolsTheSlotDown() throws Exception {
		save(29);
		GameView g = battle(200, 230);
		int crystals = GameView.curCrystal;
		Start.run("tap 31 356"); // slot 0: the giant, 70 crystals
		assertEquals(1, g.babyMonsters.size());
		Monster giant = g.babyMonsters.get(0);
		assertEquals(9, giant.type);
		assertEquals(crystals - 70, GameView.curCrystal);
		int x = giant.posX;
		waitFor("the giant's walk", () -> giant.posX > x, 5000);
		Start.run("tap 31 356"); // cooling down
		assertEquals(1, g.babyMonsters.size());

		GameView.curCrystal = 20;
		Start.run("tap 93 356"); // the eagle costs 30
		assertTrue(g.isCryFew);
		assertEquals(1, g.babyMonsters.size());
		Start.run("tap 582 182");
		assertFalse(g.isCryFew);

		GameView.curCrystal = 50000;
		while (g.babyMonsters.size() < 30) {
			g.refreshMonster((byte) 9, (byte) 5, false);
		}
		assertTrue(Start.run("tap 93 356").endsWith("toast: 宠物数量达到上限，不能召唤！"));
		assertEquals(30, g.babyMonsters.size());
		assertEquals(50000, GameView.curCrystal);
	}

	@Test
	public void theRoleMovesAttacksAndFiresTheBeamTheFreezeAndThePlaneStrike() throws Exception {
		save(29);
		GameView g = battle(290, 230);
		Role role = g.role;
		Monster behind = enemy(g, 0, role.posX - 100);
		g.enemyMonsters.retainAll(Arrays.asList(behind)); // no enemy ahead to run up to
		Start.run("down 160 440");
		waitFor("the run right", () -> role.posX > 400 && g.mapX < 0, 5000);
		Start.run("up 160 440");
		int stop = role.posX;
		Start.pass(300);
		assertEquals(stop, role.posX);
		Start.run("down 30 440");
		waitFor("the run left", () -> role.posX < stop, 5000);
		Start.run("up 30 440");

		Monster boli = enemy(g, 0, role.posX + 300);
		int hp = boli.curHP;
		Start.run("down 700 400");
		waitFor("the attack's hit on the nearest enemy", () -> boli.curHP < hp, 1500);
		Start.run("up 700 400");
		assertTrue(played(R.raw.attack));

		int reward = GameView.stageValues[GameView.curStage].reward;
		int crystals = GameView.curCrystal;
		Monster tree = enemy(g, 3, role.posX + 200);
		Start.run("tap 428 348"); // skill 1, the beam
		assertSpent(crystals, reward / 3);
		assertEquals(2, ((Shell) g.shells.lastElement()).type);
		waitFor("the beam's end", () -> !g.isSkillUse[1], 5000);
		assertEquals(500, shadowOf((Vibrator) Start.app.getSystemService(Context.VIBRATOR_SERVICE))
				.getMilliseconds());
		assertTrue(tree.isShoot || tree.isDead || tree.curHP < 350);

		crystals = GameView.curCrystal;
		Monster frozen = enemy(g, 0, role.posX + 400);
		Start.run("tap 358 348"); // skill 2, the freeze
		assertSpent(crystals, reward);
		assertTrue(g.isSnow);
		waitFor("the frost", () -> frozen.isFreezed, 2000);
		int x = frozen.posX;
		Start.pass(500);
		assertEquals("frozen enemies stop", x, frozen.posX);
		g.angle = 1; // the freeze's circle has run down
		waitFor("the freeze's end", () -> !g.isSkillUse[2], 2000);

		int bisha = GameView.bishaNum;
		Start.run("tap 358 434");
		assertEquals(bisha - 1, GameView.bishaNum);
		boolean[] seen = new boolean[10];
		waitFor("the atom bomb", () -> {
			seen[0] |= !role.planeBullets.isEmpty();
			for (Object shell : g.shells.toArray()) {
				seen[((Shell) shell).type] = true;
			}
			return seen[4] && frozen.isDead;
		}, 20000);
		assertTrue("bullets, shells and the atom bomb", seen[0] && seen[3] && seen[4]);
		waitFor("the plane's end", () -> !g.isSkillUse[0], 15000);

		GameView.bishaNum = 0;
		Start.run("tap 358 434");
		assertTrue(g.isBiShaBuy);
		assertTrue(Start.run("tap 400 297").endsWith("toast: 购买失败，未能付费"));
		assertEquals(0, GameView.bishaNum);
		Start.run("tap 584 184");
		assertFalse(g.isBiShaBuy);
	}

	/** Tilts towards the circle, which drifts by drift px a frame, until the catch is decided. */
	static void balance(GameView g, int drift) throws Exception {
		waitFor("the ball to hit", () -> g.catchAct == 3 || !g.isCatching, 3000);
		while (g.isCatching) {
			float a = -(g.catchX - g.magicCircleX) / 20f - g.ballCV + (g.isRollLeft ? -drift : drift);
			Start.run("tilt " + Math.max(-5, Math.min(5, a / 2)));
		}
	}

	/** Taps the head of the given type in the catch panel, which lists the types on the field. */
	static void pick(GameView g, int type) throws Exception {
		int i = 0;
		while (g.catchingMonsters.elementAt(i).type != type) {
			i++;
		}
		int tile = g.catchBackBmps[0][0].getWidth();
		Start.run("tap " + (g.catchStartX + tile + tile * 3 * i + 31) + " " + (240 - tile * 3 / 2));
	}

	/** Throws the ball when the monster swings through the crosshair. */
	static void throwBall(GameView g) throws Exception {
		waitFor("the crosshair", () -> Math.abs(g.catchingMonster.catchX - 400) <= 10, 40000);
		Start.run("tap 558 432");
	}

	@Test
	public void catchThrowsTheBallAndTheTiltHoldsItInTheCircleTillThePetIsCaught() throws Exception {
		save(29);
		GameView g = battle(290, 230);
		Monster boli = enemy(g, 0, 1400);
		Start.run("tap 558 432");
		assertTrue(g.isCatch);
		assertEquals(1, g.catchingMonsters.size());
		int crystals = GameView.curCrystal;
		pick(g, 0); // the boli's head, 5 crystals
		assertEquals(crystals - 5, GameView.curCrystal);
		assertTrue(g.isCatching);
		throwBall(g);
		balance(g, 0);
		assertTrue(g.isCatchSuccess);
		int pets = Control.catchedMonsters.size();
		Start.run("tap 400 387");
		assertEquals(pets + 1, Control.catchedMonsters.size());
		assertEquals(0, Control.catchedMonsters.lastElement().type);
		assertTrue("all slots taken: the new slot offer", g.isUpPetNum);
		Start.run("tap 584 184");
		assertTrue(boli.isVisible());

		Start.run("tap 558 432"); // catch again, and let the time run out
		pick(g, 0);
		Start.run("tilt 5");
		throwBall(g);
		waitFor("the balance phase", () -> g.catchAct == 3, 3000);
		g.iCatchCount = 140;
		waitFor("the catch to fail", () -> g.isCatchFail, 3000);
		assertTrue(Start.run("tap 400 367").endsWith("toast: 购买失败，未能付费"));
		assertTrue(g.isCatchFail);
		Start.run("tap 400 439");
		waitFor("the fail panel to close", () -> !g.isCatchFail, 2000);
		assertFalse(GameView.isCatchPause);

		while (Control.catchedMonsters.size() < 20) {
			Control.catchedMonsters.add(new FighterMonster((byte) 0, 0, 0, true, false, false));
		}
		Start.run("down 558 432");
		assertTrue("the bag is full", g.isCatchEnough);
		Start.run("up 558 432");
		assertFalse(g.isCatch);
		waitFor("the prompt's end", () -> !g.isCatchEnough, 2000);
		Control.catchedMonsters.setSize(10);
		g.enemyMonsters.clear();
		Start.run("down 558 432");
		assertTrue("nothing to catch", g.isCatchNo);
		Start.run("up 558 432");
		assertFalse(g.isCatch);
	}

	@Test
	public void winningPaysTheRewardAndTheExpAndOpensTheNextStage() throws Exception {
		save(1);
		GameView g = battle(290, 230); // 第2关, the highest open stage
		// The giant is a copy of the bag's giant, as when it was caught in this session; the
		// others are the bag's pets themselves, as after loading.
		Monster giant = new FighterMonster((byte) 9, 5, 700, false, true, false);
		Control.fightMonsters.set(0, giant);
		Control.catchedMonsters.get(0).EXP = 700;
		Control.fightMonsters.get(1).LV = 20; // more than 3 levels from the stage: 1 EXP
		Start.run("down 160 440");
		waitFor("the run to the enemy castle", () -> g.enemyCastle.posX - g.role.posX <= 600, 10000);
		Start.run("up 160 440");
		g.enemyCastle.curHP = 1;
		Start.run("down 700 400");
		waitFor("the castle's fall", () -> g.isGameWin, 5000);
		Start.run("up 700 400");
		waitFor("the EXP bars", () -> g.paidEXP != null && g.paidEXP[0] == 640 && g.paidEXP[1] == 1 && g.paidEXP[2] == 640, 5000);
		// 640 EXP each: LV5 stays with 640, the giant reaches LV6 with 700 + 640 - 779 left
		for (Monster pet : new Monster[] {giant, Control.catchedMonsters.get(0)}) {
			assertEquals(6, pet.LV);
			assertEquals(561, pet.EXP);
		}
		assertEquals(1, Control.fightMonsters.get(1).EXP);
		assertEquals(5, Control.fightMonsters.get(2).LV);
		assertEquals(640, Control.fightMonsters.get(2).EXP);
		int crystals = GameView.curCrystal;
		Start.run("tap 398 381"); // 继续
		assertEquals(crystals + 90, GameView.curCrystal);
		assertEquals(2, Control.canPlayMaxLeave);
		waitFor("stage select", () -> Start.screenName().equals("SelectStage"), 3000);
	}

	@Test
	public void stage10sBossComesWhenItsCastleFallsAndKillingItWinsEvenDuringTheLookAtIt() throws Exception {
		save(29);
		GameView g = battle(580, 340);
		Start.run("down 160 440");
		waitFor("the run to the enemy castle", () -> g.enemyCastle.posX - g.role.posX <= 600, 10000);
		Start.run("up 160 440");
		g.isWuDi = true; // the boss would strike the role down at once
		g.enemyCastle.curHP = 1;
		Start.run("down 700 400"); // held on: the release comes during the look at the boss
		waitFor("the boss", () -> g.isBossTeach, 5000);
		Start.run("up 700 400");
		assertFalse(g.isGameWin);
		Monster boss = g.enemyMonsters.get(0);
		assertEquals(24, boss.type);
		boss.curHP = 1; // it falls while the camera still looks at it
		waitFor("the win panel", () -> g.isGameWin && g.isGamePause, 10000);
		assertTrue(g.isBossTeach);
		assertTrue(boss.isDead);
		Start.run("tap 398 381");
		waitFor("stage select", () -> Start.screenName().equals("SelectStage"), 3000);
	}

	@Test
	public void enemyShellsLeaveFromTheEnemysSideAndFlyOnWhenNoPetIsNearAndTheBeamHitsABareCastleOnce() throws Exception {
		save(29);
		GameView g = battle(290, 230);
		g.isGamePause = true;
		Start.pass(200);
		g.babyMonsters.removeAllElements();
		g.addShell((byte) 5, 400, 300, true, 100, 30, 0); // an enemy's arrow
		Shell arrow = (Shell) g.shells.lastElement();
		assertEquals(350, arrow.posX);
		assertEquals(275, arrow.posY);
		Shell far = new Shell(g, (byte) 5, g.role.drawX + 1200, 300, true, 100, 30, 0);
		far.cycle();
		assertEquals(g.role.drawX + 1120, far.posX);

		g.enemyMonsters.removeAllElements();
		int hp = g.enemyCastle.curHP = 100000;
		Shell beam = new Shell(g, (byte) 2, 100);
		for (int x = -400; x < 2400 && g.enemyCastle.curHP == hp; x += 10) {
			beam.posX = x;
			beam.cycle();
		}
		assertTrue("the beam hits a castle with no enemy before it once a cycle",
				hp - g.enemyCastle.curHP >= 90 && hp - g.enemyCastle.curHP <= 110);
	}

	@Test
	public void theRoleRevivesByItselfAndTheFallOfTheOwnCastleLoses() throws Exception {
		save(29);
		GameView g = battle(290, 230);
		Role role = g.role;
		enemy(g, 0, role.posX + 80);
		int at = role.posX;
		role.curHP = 1;
		waitFor("the role's death", () -> g.isRoleDieKuang && Role.isRoleDie, 5000);
		assertEquals(16, g.xialaActIndex);
		waitFor("the countdown", () -> role.roleReliveTime < 10, 5000);
		assertEquals("where the role fell", at, role.iRoleDieX);
		role.roleReliveTime = 1; // the rest of the ten seconds
		waitFor("the revival", () -> !g.isRoleDieKuang, 5000);
		assertFalse(Role.isRoleDie);
		assertEquals(role.fullHP, role.curHP);
		assertEquals(20, role.roleReliveTime);

		g.myCastle.curHP = 1; // the enemy walks on to the castle
		waitFor("the loss", () -> g.isGameLose, 15000);
		Start.run("tap 404 443");
		waitFor("stage select", () -> Start.screenName().equals("SelectStage"), 3000);
	}

	@Test
	public void cardStageCardsSummonFreeAndFireSkillsTheCountdownWinsAndDeathOffersRevival()
			throws Exception {
		save(29);
		GameView g = battle(390, 230); // 第3关, a card stage
		assertTrue(GameView.isCard);
		waitFor("the first card", () -> card(g) != null, 10000);
		Card first = card(g);
		// One card in four is a skill card: the other kind is dealt here as the game deals it
		Card other = first.type < Card.TYPE_BING ? new Card(g, Card.TYPE_BING, g.iLeftX)
				: new Card(g, (byte) 9, (byte) 5, g.iLeftX);
		g.cards.add(other);
		g.iLeftX += 62;
		waitFor("the dealt card on the screen", () -> other.x > 0 && other.x < 700, 5000);
		Card pet = first.type < Card.TYPE_BING ? first : other;
		Card skill = pet == first ? other : first;
		int crystals = GameView.curCrystal;
		Start.run("tap " + (pet.x + 31) + " 430");
		assertFalse(pet.isVisible);
		assertEquals(1, g.babyMonsters.size());
		assertEquals(pet.type, g.babyMonsters.get(0).type);
		assertTrue("free", GameView.curCrystal >= crystals);
		Start.run("tap " + (skill.x + 31) + " 430");
		assertTrue(g.isSkillUse[skill.type == Card.TYPE_BING ? 2 : 1]);
		g.cardTime = 179;
		waitFor("the end of the countdown", () -> g.isGameWin, 3000);
		Start.run("tap 398 381");
		waitFor("stage select", () -> Start.screenName().equals("SelectStage"), 3000);

		GameView again = enter(390, 230);
		enemy(again, 0, again.role.posX + 80);
		again.role.curHP = 1;
		waitFor("the revive panel", () -> again.isCardRoleDie, 10000);
		assertTrue(Start.run("tap 400 375").endsWith("toast: 购买失败，未能付费"));
		Start.run("tap 402 440");
		waitFor("stage select", () -> Start.screenName().equals("SelectStage"), 3000);
	}

	/** The first card, once it has begun to slide in. */
	static Card card(GameView g) {
		return g.cards.isEmpty() || g.cards.get(0).x == 0 ? null : g.cards.get(0);
	}

	@Test
	public void pauseGoesOnRestartsSwitchesSoundAndSavesAndTheShopAndCastleGiveNothingUnpaid()
			throws Exception {
		save(29);
		GameView g = battle(200, 230);
		Start.run("tap 680 80");
		assertTrue(g.isGamePause);
		boolean music = Control.isPlayMusic;
		boolean sound = Control.isPlaySound;
		Start.run("tap 310 280");
		Start.run("tap 495 280");
		assertEquals(!music, Control.isPlayMusic);
		assertEquals(!sound, Control.isPlaySound);
		Start.run("tap 270 388"); // 继续游戏
		waitFor("the game to go on", () -> !g.isGamePause, 2000);

		int crystals = GameView.curCrystal;
		Start.run("tap 750 70");
		assertTrue(g.isShop);
		assertTrue(Start.run("tap 306 366").endsWith("toast: 购买失败，未能付费"));
		assertTrue(Start.run("tap 500 370").endsWith("toast: 购买失败，未能付费"));
		assertEquals(crystals, GameView.curCrystal);
		Start.run("tap 400 445");
		assertFalse(g.isShop || g.isGamePause);
		Start.run("tap 80 220"); // the castle's upgrade sign
		assertTrue(g.isUpCastle);
		assertTrue(Start.run("tap 400 355").endsWith("toast: 购买失败，未能付费"));
		assertEquals(0, GameView.curCastleCount);
		Start.run("tap 400 437");
		waitFor("the castle panel to close", () -> !g.isUpCastle, 2000);

		Start.run("tap 680 80");
		Start.run("tap 400 388"); // 重新开始
		waitFor("a new battle", () -> GameView.instance != g && Start.screenName().equals("GameView"), 5000);
		assertEquals(0, GameView.curStage);
		GameView.curCrystal = 12345;
		Start.run("tap 680 80");
		Start.run("tap 530 388"); // 保存退出
		waitFor("the main menu", () -> Start.screenName().equals("MainMenuView"), 3000);
		try (RandomAccessFile title = new RandomAccessFile(new File(DATA, "SQBabyTitle"), "r")) {
			title.seek(17);
			assertEquals(12345, title.readInt());
		}
	}

	@Test
	public void backInABattleAsksBeforeLeaving() throws Exception {
		save(29);
		battle(200, 230);
		assertTrue(Start.run("key back").endsWith("dialog: 提示 确定退出吗？"));
		Start.run("dialog cancel");
		assertEquals("GameView", Start.screenName());
		assertFalse(Start.app.isFinishing());
	}

	@Test
	public void slotsCoolDownForTheirTypesTimeAndLockedSlotsAnswerWhereTheyAreDrawn() throws Exception {
		save(29);
		GameView g = battle(200, 230);
		Start.run("tap 93 356");
		assertEquals(1, g.babyMonsters.size());
		assertEquals(70, g.costCrystal[0]);
		assertEquals(10, g.callCDTime[0]);
		assertEquals(30, g.costCrystal[1]);
		assertEquals(8, g.callCDTime[1]);
		g.startCallTime[1] -= 7000;
		Start.run("tap 93 356");
		assertEquals("still cooling", 1, g.babyMonsters.size());
		g.startCallTime[1] -= 1000;
		waitFor("the cooldown's end", () -> !g.isCallUse[1], 2000);
		Start.run("tap 93 356");
		assertEquals(2, g.babyMonsters.size());

		Start.run("tap 216 400"); // under the locked slot
		assertFalse(g.isUpPetNum);
		Start.run("tap 216 335"); // on the locked slot
		assertTrue(g.isUpPetNum);
		Start.run("tap 584 184");
		assertFalse(g.isUpPetNum);
	}

	@Test
	public void aThrowBesideTheCrosshairMissesAndCatchingStage10sBossWins() throws Exception {
		save(29);
		GameView g = battle(580, 340);
		g.isBossAppear = true; // its castle has fallen
		waitFor("the boss", () -> g.isBossTeach, 3000);
		waitFor("the look at the boss", () -> !g.isBossTeach, 15000);
		Monster boss = g.enemyMonsters.get(0);
		Start.run("tap 558 432");
		int crystals = GameView.curCrystal;
		pick(g, 24);
		assertEquals(crystals - 150, GameView.curCrystal);
		waitFor("the boss away from the crosshair", () -> boss.catchX <= 300, 5000);
		Start.run("tap 558 432");
		waitFor("the miss", () -> !g.isCatching, 3000);
		assertEquals(2, g.catchAct);
		assertFalse(GameView.isCatchPause);
		assertEquals(crystals - 150, GameView.curCrystal);

		Start.run("tap 558 432");
		pick(g, 24);
		throwBall(g);
		balance(g, 6);
		assertTrue(g.isCatchSuccess);
		Start.run("tap 400 387");
		assertEquals(24, Control.catchedMonsters.lastElement().type);
		assertTrue(g.isGameWin);
	}
}
