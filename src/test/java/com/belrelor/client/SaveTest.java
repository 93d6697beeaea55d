/*
 * Changes pets in the backpack, buys an online upgrade paid, and leaves a battle to the main menu,
 * which saves the slot. It then clears the in-memory state and relaunches. After returning to
 * stage select, slot() must read exactly as it did before the restart. slot() flattens the saved
 * values into one string so the two readings can be compared whole.
 */
package com.belrelor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.Paying;
import device.Start;

import org.junit.Test;

import java.util.Vector;

public class SaveTest extends GameTest {

	/**
	 * The order of the fields is fixed: tutorial flag, highest playable stage, crystals, plane
	 * strikes, castle count and fight slots. After those, each caught monster adds its type, LV,
	 * EXP, whether it fights and whether it has the online upgrade. The assertions below match on
	 * these positions.
	 */
	static String slot() {
		StringBuilder s = new StringBuilder().append(Control.isTeach).append(' ')
				.append(Control.canPlayMaxLeave).append(' ').append(GameView.curCrystal).append(' ')
				.append(GameView.bishaNum).append(' ').append(GameView.curCastleCount).append(' ')
				.append(Control.num_fightPet);
		for (Monster m : Control.catchedMonsters) {
			s.append(" | ").append(m.type).append(' ').append(m.LV).append(' ').append(m.EXP)
					.append(' ').append(m.isBabyFight).append(' ').append(m.isOnlineUp);
		}
		// The string ends with the size of Control.fightMonsters.
		return s.append(" fighting ").append(Control.fightMonsters.size()).toString();
	}

	@Test
	public void aSlotWithPetsComesBackTheSameAfterARestart() throws Exception {
		BattleTest.save(29);
		Start.launch();
		BattleTest.shown("MainMenuView");
		BattleTest.toStages();
		Start.run("tap 80 400");
		// The giant goes up a level, the eagle rests, the boli gets the online upgrade.
		Start.run("tap 746 248");
		Start.run("tap 406 326");
		Start.run("tap 599 179");
		Start.run("tap 386 194");
		Start.run("tap 240 343");
		Start.run("tap 526 194");
		Start.run("tap 695 192");
		// Paying is set so the online upgrade bought at 402 321 is granted.
		Paying.set(true);
		Start.run("tap 402 321");
		Start.run("tap 713 431");
		BattleTest.shown("SelectStage");
		BattleTest.enter(207, 232);
		// These two values are set directly so the saved slot carries numbers that differ from the
		// reset defaults.
		GameView.bishaNum = 7;
		GameView.curCastleCount = 2;
		Start.run("tap 678 78");
		Start.pass(800);
		Start.run("tap 534 387");
		Start.pass(1000);
		assertEquals("MainMenuView", Start.screenName());
		String saved = slot();
		// "true 29 " is the tutorial flag and stage 29. " 7 2 3 | 9 6 0 true false | 15 " is 7
		// strikes, 2 castles and 3 slots, then a type-9 pet at LV 6 with 0 EXP that fights without
		// the upgrade, followed by a type-15 pet. The end "false true fighting 2" is a resting pet
		// with the upgrade and two fighters.
		assertTrue(saved, saved.startsWith("true 29 ") && saved.contains(" 7 2 3 | 9 6 0 true false | 15 ")
				&& saved.contains(" false false | 21 ") && saved.endsWith(" false true fighting 2"));

		// Starting again: nothing of the slot is left in memory.
		Control.curView.stop();
		GameView.curCrystal = GameView.bishaNum = GameView.curCastleCount = 0;
		Control.canPlayMaxLeave = 0;
		Control.isTeach = false;
		Control.num_fightPet = 3;
		RecordView.bRecordIndex = 0;
		Start.launch();
		BattleTest.shown("MainMenuView");
		// The pet list is emptied after the menu shows, so the pets read below must come from the
		// slot loaded on the way to stage select.
		Control.catchedMonsters = new Vector<Monster>();
		BattleTest.toStages();
		assertEquals("SelectStage", Start.screenName());
		assertEquals(saved, slot());
		assertFalse(Control.fightMonsters.isEmpty());
	}
}
