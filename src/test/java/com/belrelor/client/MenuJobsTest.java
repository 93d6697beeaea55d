/*
 * Plays each menu job through the game's own loop. Start.launch starts it, Start.run feeds text
 * commands (tap, down/move/up, key back, dialog ok/cancel) and returns a reply whose tail carries
 * any toast or dialog text, and Start.pass lets game time run. The helpers save slot 0 first, then
 * walk to the main menu or stage select, waiting on Start.screenName before the next touch. Tests
 * check the screen, view fields, statics such as GameView.curCrystal, and what a fresh DataAccess
 * reads back.
 */
package com.belrelor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;

import device.ScreenSurface;
import device.Start;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Vector;

/** The menu jobs, one test each, played from the start with the touch rectangles of jobs.md. */
public class MenuJobsTest extends GameTest {
	/**
	 * Tail of the reply to a purchase tap while Paying is not set; the tests then find crystals
	 * and slots unchanged.
	 */
	static final String UNPAID = "toast: 购买失败，未能付费";

	/** Saves slot 0 with its tutorial done and verified; a pet is {type, LV, 1 if fighting}. */
	static void save(int stage, int crystals, int fightSlots, int[]... pets) {
		Control.isVerify = true;
		Control.catchedMonsters = new Vector<Monster>();
		for (int[] p : pets) {
			// EXP 0 and isOnlineUp false for every pet; the fifth argument is isBabyFight, so p[2]
			// decides who fights.
			Control.catchedMonsters.add(new FighterMonster((byte) p[0], p[1], 0, true, p[2] == 1, false));
		}
		DataAccess d = new DataAccess();
		d.recordNames[0] = "0";
		d.recordIsTeach[0] = true;
		d.recordTeachStep[0] = 100;
		d.recordTeachStage[0] = 4;
		d.recordStages[0] = stage;
		d.recordCrystals[0] = crystals;
		d.recordPets[0] = pets.length;
		// Open fight slots: saved as 4, one bought slot makes Control.num_fightPet 5 in
		// MenuRulesTest.
		d.recordFightCounts[0] = fightSlots;
		d.saveRecordNames();
		d.saveBabyRecord(0);
	}

	/** What a restart reads: the saved slot 0 with its pets in Control.catchedMonsters. */
	static DataAccess saved() {
		DataAccess d = new DataAccess();
		d.readRecordNames();
		d.readBabyRecord(0);
		return d;
	}

	/** Starts the game as a first start, and lets the logo's 2 s pass at once. */
	static void menu() {
		Start.launch();
		// Runs the main looper's tasks due within 2 s at once, so the menu comes without real
		// waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		until("MainMenuView");
	}

	/** From the start into the stage select of slot 0. */
	static void stages() throws Exception {
		menu();
		tap(640, 300);
		until("RecordView");
		tap(200, 250);
		tap(180, 190);
		until("SelectStage");
	}

	static String tap(int x, int y) throws Exception {
		return Start.run("tap " + x + " " + y);
	}

	/** A drag along y 290 (between the stage rows) from x to toX. */
	static void swipe(int x, int toX) throws Exception {
		Start.run("down " + x + " 290");
		Start.run("move " + toX + " 290");
		Start.run("up " + toX + " 290");
	}

	/** In the backpack: selects the pet whose head is at x,y and taps fight/rest. */
	static void fightOrRest(int x, int y) throws Exception {
		tap(x, y);
		tap(240, 343);
	}

	/** Waits for the screen, then for its first frames, as a player waits to see it. */
	static void until(String screen) {
		// Polls at most 300 times by 50 ms, 15 s of game time, so a screen that never comes fails
		// on the assert below, naming the screen shown instead.
		for (int i = 0; i < 300 && !screen.equals(Start.screenName()); i++) {
			Start.pass(50);
		}
		assertEquals(screen, Start.screenName());
		Start.pass(150);
	}

	static boolean musicPlays() throws Exception {
		// The player field is private, so it is read by reflection; null counts as not playing.
		Field f = Music.class.getDeclaredField("player");
		f.setAccessible(true);
		MediaPlayer player = (MediaPlayer) f.get(Control.control.music);
		return player != null && player.isPlaying();
	}

	@Test
	public void mainMenuOpensAboutHelpAndSettingsAndAsksBeforeExit() throws Exception {
		menu();
		assertTrue(musicPlays());
		tap(590, 455);
		until("AboutView");
		tap(750, 440);
		until("MainMenuView");
		tap(680, 445);
		until("HelpView");
		tap(750, 440);
		until("MainMenuView");
		MainMenuView menu = (MainMenuView) Control.curView;
		tap(640, 390);
		assertTrue(menu.isSet);
		Start.pass(300);
		// The same spot toggles music: the first tap turns it off and stops the player, the second
		// starts it again.
		tap(310, 308);
		assertFalse(Control.isPlayMusic);
		assertFalse(musicPlays());
		tap(310, 308);
		assertTrue(musicPlays());
		tap(495, 308);
		assertFalse(Control.isPlaySound);
		tap(620, 410);
		Start.pass(400);
		assertFalse(menu.isSet);
		assertTrue(tap(760, 450).endsWith("dialog: 提示 确定退出吗？"));
		Start.run("dialog cancel");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("MainMenuView", Start.screenName());
	}

	@Test
	public void aFilledSlotContinuesToTheStagesAndAnEmptyOneStartsTheTutorialWithNoPets() throws Exception {
		save(29, 50000, 3, new int[] {9, 5, 1}, new int[] {0, 1, 0});
		menu();
		tap(640, 300);
		until("RecordView");
		RecordView slots = (RecordView) Control.curView;
		tap(200, 250);
		// The first tap on a filled slot only marks it; the tap at 180,190 then opens it.
		assertTrue(slots.isKuangDown[0]);
		tap(180, 190);
		until("SelectStage");
		assertEquals(2, Control.catchedMonsters.size());
		tap(700, 420);
		until("RecordView");
		tap(700, 420);
		until("MainMenuView");
		tap(640, 300);
		until("RecordView");
		// Slot 1 is empty, so the tap goes straight to GameView with slot 1 chosen and no pets.
		tap(400, 250);
		until("GameView");
		assertEquals(1, RecordView.bRecordIndex);
		assertFalse(Control.isTeach);
		assertEquals(0, Control.catchedMonsters.size());
	}

	@Test
	public void stageSelectTurnsPagesOpensOpenStagesTheBagAndGoesBack() throws Exception {
		save(3, 500, 3, new int[] {9, 5, 1});
		stages();
		tap(580, 230);
		assertEquals("SelectStage", Start.screenName());
		tap(695, 280);
		assertEquals(1, SelectStage.curPage[0]);
		swipe(300, 350);
		assertEquals(0, SelectStage.curPage[0]);
		// Sets page 0's scroll offset at once, so the tap at 490,230 lands on stage 3, as the next
		// asserts show.
		SelectStage.curKuangX = 0;
		tap(490, 230);
		until("FightView");
		assertEquals(3, GameView.curStage);
		Start.run("key back");
		until("SelectStage");
		tap(80, 400);
		until("BeiBao");
		tap(700, 420);
		until("SelectStage");
		tap(700, 420);
		until("RecordView");
	}

	@Test
	public void preBattleUpgradesAsksForCrystalsOpensTheBagAndStartsTheBattle() throws Exception {
		save(2, 1100, 3, new int[] {9, 5, 0});
		stages();
		tap(390, 230);
		until("FightView");
		FightView fight = (FightView) Control.curView;
		assertEquals(2, GameView.curStage);
		tap(600, 405);
		assertTrue(fight.isNoFightPet);
		tap(185, 405);
		until("BeiBao");
		tap(240, 343);
		tap(700, 420);
		until("FightView");
		fight = (FightView) Control.curView;
		assertEquals(1, Control.fightMonsters.size());
		tap(400, 410);
		assertTrue(fight.isUpPet);
		// Type 9 pays from MONSTER_UP_CRY2 at its level before the upgrade: 5 to 6 takes
		// MONSTER_UP_CRY2[5], and the later asserts need that to leave 50 of 1100.
		tap(260, 170);
		assertEquals(6, Control.fightMonsters.elementAt(0).LV);
		assertEquals(1100 - Value.MONSTER_UP_CRY2[5], GameView.curCrystal);
		tap(260, 170);
		assertTrue(fight.isCryFew);
		assertTrue(tap(400, 297).endsWith(UNPAID));
		assertFalse(fight.isCryFew);
		assertEquals(50, GameView.curCrystal);
		tap(600, 405);
		until("GameView");
		// Starting the battle has already written the spent crystals into slot 0.
		DataAccess d = new DataAccess();
		d.readRecordNames();
		assertEquals(50, d.recordCrystals[0]);
	}

	@Test
	public void theBackpackSwapsUpgradesReleasesAndSavesItsPets() throws Exception {
		save(29, 2000, 3, new int[] {9, 5, 1}, new int[] {15, 5, 1}, new int[] {21, 5, 1},
				new int[] {0, 1, 0});
		stages();
		tap(80, 400);
		until("BeiBao");
		BeiBao bag = (BeiBao) Control.curView;
		// Selects the fourth pet; with three fighting in three slots, the fight tap opens the
		// buy-a-slot prompt instead.
		tap(495, 193);
		assertEquals(3, bag.curID);
		tap(240, 343);
		assertTrue(bag.isUpPetNum);
		assertTrue(tap(396, 290).endsWith(UNPAID));
		tap(580, 180);
		assertFalse(bag.isUpPetNum);
		fightOrRest(385, 193);
		fightOrRest(495, 193);
		assertTrue(Control.catchedMonsters.elementAt(3).isBabyFight);
		tap(745, 248);
		Start.pass(300);
		int fill = ScreenSurface.snapshot().getPixel(600, 280); // the upgrade dialog, by its cost lines
		// Mean of the three channels; only a mid grey passes, not a plain white or black fill.
		int grey = (Color.red(fill) + Color.green(fill) + Color.blue(fill)) / 3;
		assertTrue("its white and black lines read on " + Integer.toHexString(fill), grey > 60 && grey < 180);
		// Upgrades the fourth pet, type 0, from level 1 to 2 for MONSTER_UP_CRY[1].
		tap(406, 326);
		assertEquals(2, Control.catchedMonsters.elementAt(3).LV);
		assertEquals(2000 - Value.MONSTER_UP_CRY[1], GameView.curCrystal);
		tap(600, 180);
		tap(695, 193);
		assertTrue(bag.isBabyOnline);
		assertTrue(tap(400, 320).endsWith(UNPAID));
		tap(600, 180);
		tap(385, 193);
		tap(100, 343);
		tap(400, 325);
		assertEquals(3, Control.catchedMonsters.size());
		tap(700, 420);
		until("SelectStage");
		// After the release the upgraded type 0 pet sits at index 2 and fights as the third.
		assertEquals(3, Control.fightMonsters.size());
		assertEquals(0, Control.fightMonsters.elementAt(2).type);
		DataAccess d = saved();
		assertEquals(3, d.recordPets[0]);
		assertEquals(2000 - Value.MONSTER_UP_CRY[1], d.recordCrystals[0]);
		assertEquals(2, Control.catchedMonsters.elementAt(2).LV);
		assertTrue(Control.catchedMonsters.elementAt(2).isBabyFight);
		assertEquals(21, Control.catchedMonsters.elementAt(1).type);
	}
}
