/*
 * Checks the limits the menu jobs depend on, with the MenuJobsTest helpers: how far a drag must go
 * to turn a page and which stages open, that upgrades cost from the type's table at the pet's
 * level and stop at 99, that pets fight only in open slots until one is bought, and that the slot
 * file survives an exit save and goes with a delete.
 */
package com.belrelor.client;

import static com.belrelor.client.MenuJobsTest.UNPAID;
import static com.belrelor.client.MenuJobsTest.fightOrRest;
import static com.belrelor.client.MenuJobsTest.menu;
import static com.belrelor.client.MenuJobsTest.save;
import static com.belrelor.client.MenuJobsTest.saved;
import static com.belrelor.client.MenuJobsTest.stages;
import static com.belrelor.client.MenuJobsTest.swipe;
import static com.belrelor.client.MenuJobsTest.tap;
import static com.belrelor.client.MenuJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.Paying;
import device.Start;

import org.junit.Test;

import java.io.File;

/** The rules the menu jobs rest on: unlocking and pages, upgrade costs, fight slots, slot files. */
public class MenuRulesTest extends GameTest {

	@Test
	public void pagesTurnOnlyPastFifteenPixelsWithinThreeAndStagesOpenUpToTheHighest() throws Exception {
		save(12, 500, 3, new int[] {9, 5, 1});
		stages();
		tap(95, 280);
		assertEquals(0, SelectStage.curPage[0]);
		// A 15 px drag leaves the page; 16 px turns it, and a leftward drag moves forward.
		swipe(500, 485);
		assertEquals(0, SelectStage.curPage[0]);
		swipe(500, 484);
		assertEquals(1, SelectStage.curPage[0]);
		tap(695, 280);
		// From page 1 two forward taps end on page 2, so the second had no effect.
		tap(695, 280);
		assertEquals(2, SelectStage.curPage[0]);
		tap(95, 280);
		assertEquals(1, SelectStage.curPage[0]);
		// Page 1's scroll offset, set at once; at 490 lies the stage after 12, still shut, while
		// 395 opens stage 12.
		SelectStage.curKuangX = -800;
		tap(490, 230);
		assertEquals("SelectStage", Start.screenName());
		tap(395, 230);
		until("FightView");
		assertEquals(12, GameView.curStage);
	}

	@Test
	public void upgradesCostTheirTypesTableUpToLevel99InPreBattleAndBackpack() throws Exception {
		save(29, 1000000, 3, new int[] {0, 3, 1}, new int[] {6, 3, 1}, new int[] {9, 98, 1});
		stages();
		tap(200, 230);
		until("FightView");
		tap(400, 410);
		// Each pet pays from its type's table at its current level: type 0 MONSTER_UP_CRY[3], type
		// 6 MONSTER_UP_CRY1[3], type 9 MONSTER_UP_CRY2[98], reaching 99.
		tap(260, 170);
		tap(392, 170);
		tap(524, 170);
		int left = 1000000 - Value.MONSTER_UP_CRY[3] - Value.MONSTER_UP_CRY1[3]
				- Value.MONSTER_UP_CRY2[98];
		assertEquals(left, GameView.curCrystal);
		assertEquals(99, Control.fightMonsters.elementAt(2).LV);
		assertTrue(tap(524, 170).endsWith("toast: 您的宠物已满级！"));
		assertEquals(left, GameView.curCrystal);
		tap(600, 150);
		tap(185, 405);
		until("BeiBao");
		BeiBao bag = (BeiBao) Control.curView;
		assertEquals(4, Control.catchedMonsters.elementAt(0).LV);
		tap(745, 248);
		// The first pet goes 4 to 5 for MONSTER_UP_CRY[4], the same table as before the battle.
		tap(406, 326);
		assertEquals(5, Control.catchedMonsters.elementAt(0).LV);
		left -= Value.MONSTER_UP_CRY[4];
		assertEquals(left, GameView.curCrystal);
		tap(600, 180);
		tap(455, 193);
		tap(745, 248);
		assertTrue(tap(406, 326).endsWith("toast: 您的宠物已满级！"));
		assertEquals(left, GameView.curCrystal);
		tap(600, 180);
		tap(315, 193);
		tap(745, 248);
		GameView.curCrystal = 100;
		// With 100 crystals the upgrade is refused: isCryFew opens and isBabyUp stays off.
		tap(406, 326);
		assertTrue(bag.isCryFew);
		assertFalse(bag.isBabyUp);
		assertTrue(tap(400, 297).endsWith(UNPAID));
		assertEquals(100, GameView.curCrystal);
	}

	@Test
	public void petsFightOnlyInOpenSlotsAndABoughtSlotOpensOneMore() throws Exception {
		save(29, 0, 4, new int[] {9, 1, 1}, new int[] {15, 1, 1}, new int[] {21, 1, 1},
				new int[] {0, 1, 0}, new int[] {3, 1, 0}, new int[] {6, 1, 0});
		stages();
		tap(80, 400);
		until("BeiBao");
		BeiBao bag = (BeiBao) Control.curView;
		fightOrRest(495, 193);
		assertTrue(Control.catchedMonsters.elementAt(3).isBabyFight);
		// The fifth pet finds all four slots taken, so the buy prompt opens and it stays resting.
		fightOrRest(565, 193);
		assertTrue(bag.isUpPetNum);
		assertFalse(Control.catchedMonsters.elementAt(4).isBabyFight);
		Paying.set(true);
		tap(396, 290);
		assertEquals(5, Control.num_fightPet);
		tap(399, 297);
		assertFalse(bag.isUpPetNumSuccess);
		tap(240, 343);
		assertTrue(Control.catchedMonsters.elementAt(4).isBabyFight);
		// Five now fight in five slots; the sixth pet neither fights nor gets the prompt, and
		// fights only after the first one rests.
		fightOrRest(315, 263);
		assertFalse(bag.isUpPetNum);
		assertFalse(Control.catchedMonsters.elementAt(5).isBabyFight);
		fightOrRest(315, 193);
		fightOrRest(315, 263);
		assertTrue(Control.catchedMonsters.elementAt(5).isBabyFight);
		tap(700, 420);
		until("SelectStage");
		assertEquals(5, Control.fightMonsters.size());
		assertEquals(5, saved().recordFightCounts[0]);
	}

	@Test
	public void exitSavesTheSlotAsStartedAndADeletedSlotStaysEmpty() throws Exception {
		save(29, 50000, 3, new int[] {9, 5, 1}, new int[] {0, 1, 0});
		menu();
		// What Control.exit saves before it ends the program.
		Control.control.saveRecordNames();
		Control.control.saveBabyRecord(RecordView.bRecordIndex);
		DataAccess d = saved();
		assertTrue(d.recordIsTeach[0]);
		assertEquals(29, d.recordStages[0]);
		assertEquals(50000, d.recordCrystals[0]);
		// The read refills the pet list with both saved pets.
		assertEquals(2, Control.catchedMonsters.size());
		tap(640, 300);
		until("RecordView");
		RecordView slots = (RecordView) Control.curView;
		tap(200, 250);
		assertTrue(tap(240, 245).endsWith("dialog: 提示 确定删除记录吗？"));
		Start.run("dialog cancel");
		assertEquals("0", saved().recordNames[0]);
		// Confirming removes the slot file, clears its mark and name, and empties the pet list.
		tap(240, 245);
		Start.run("dialog ok");
		assertFalse(slots.isKuangDown[0]);
		assertFalse(new File(DATA, "SQBabyrecord0").exists());
		assertEquals("", saved().recordNames[0]);
		assertEquals(0, Control.catchedMonsters.size());
	}
}
