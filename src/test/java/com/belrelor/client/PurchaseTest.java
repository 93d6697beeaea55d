package com.belrelor.client;

import static com.belrelor.client.BattleTest.battle;
import static com.belrelor.client.BattleTest.enter;
import static com.belrelor.client.MenuJobsTest.UNPAID;
import static com.belrelor.client.MenuJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import billing.Paying;
import device.Start;

import org.junit.Test;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

/**
 * Every purchase dialog, bought once unpaid (a toast, nothing granted, the dialog as its code
 * leaves it) and once paid (what the dialog offers, and the success flag it reads).
 */
public class PurchaseTest extends GameTest {
	/** Buys at x, y unpaid, then paid; the unpaid try must show the toast. */
	static void buyUnpaid(int x, int y) throws Exception {
		assertTrue(tap(x, y).endsWith(UNPAID));
		Paying.set(true);
	}

	static void buyPaid(int x, int y) throws Exception {
		assertFalse(tap(x, y).endsWith(UNPAID));
		Paying.set(false);
	}

	/** A dialog that stays up unpaid: what it sells is at unpaid before, at paid after. */
	static void buy(int x, int y, BooleanSupplier shown, IntSupplier sold, int unpaid, int paid)
			throws Exception {
		assertTrue(shown.getAsBoolean());
		buyUnpaid(x, y);
		assertTrue(shown.getAsBoolean());
		assertEquals(unpaid, sold.getAsInt());
		buyPaid(x, y);
		assertEquals(paid, sold.getAsInt());
	}

	@Test
	public void theBattleDialogsGrantOnlyWhenPaid() throws Exception {
		BattleTest.save(29);
		GameView g = battle(207, 232);
		// Castle upgrade (7)
		tap(g.mapX + 80, 220);
		buy(403, 355, () -> g.isUpCastle, () -> GameView.curCastleCount, 0, 1);
		assertTrue(g.isUpCastleOK);
		tap(399, 297);
		assertFalse(g.isUpCastleOK || g.isUpCastle || g.isGamePause);
		// Plane strikes (8)
		GameView.bishaNum = 0;
		tap(358, 434);
		buy(399, 297, () -> g.isBiShaBuy, () -> Math.min(GameView.bishaNum, 1), 0, 1);
		assertTrue(g.isBiShaBuyOk);
		tap(399, 297);
		assertFalse(g.isBiShaBuyOk || g.isBiShaBuy || g.isGamePause);
		// Fight slot (2), from a locked slot
		tap(217, 356);
		buy(399, 297, () -> g.isUpPetNum, () -> Control.num_fightPet, 3, 4);
		assertTrue(g.isUpPetNumSuccess);
		tap(399, 297);
		assertFalse(g.isUpPetNumSuccess || g.isUpPetNum || g.isGamePause);
		// Shop: 10000 (3) and 25000 (4) crystals; the shop stays open
		tap(755, 75);
		assertTrue(g.isShop);
		int crystals = GameView.curCrystal;
		buyUnpaid(306, 366);
		buyPaid(306, 366);
		buyUnpaid(502, 370);
		assertEquals(crystals + 10000, GameView.curCrystal, 50);
		buyPaid(502, 370);
		assertEquals(crystals + 35000, GameView.curCrystal, 50);
		assertTrue(g.isShop);
		tap(401, 445);
		assertFalse(g.isShop || g.isGamePause);
		// Too few crystals to summon (3): the prompt closes either way
		GameView.curCrystal = 0;
		tap(31, 356);
		assertTrue(g.isCryFew);
		buyUnpaid(400, 297);
		assertFalse(g.isCryFew);
		assertEquals(0, GameView.curCrystal, 5);
		tap(31, 356);
		buyPaid(400, 297);
		assertEquals(10000, GameView.curCrystal, 5);
		// Revive the role now (11)
		g.role.loseHP(1000000, 0);
		Start.pass(500);
		buy(401, 285, () -> g.isRoleDieKuang, () -> GameView.curCrystal / 1000, 10, 15);
		Start.pass(1000);
		assertFalse(g.isRoleDieKuang || Role.isRoleDie);
		assertEquals(g.role.fullHP, g.role.curHP);
		assertTrue(g.isWuDi);
		// Repair the lost castle (10): the battle goes on
		Castle.loseHP(g.myCastle, 100000000);
		Start.pass(500);
		buy(401, 285, () -> g.isGameLose, () -> GameView.curCrystal / 1000, 15, 20);
		Start.pass(300);
		assertFalse(g.isGameLose || g.isGamePause || g.myCastle.isOver);
		assertEquals(g.myCastle.fullHP, g.myCastle.curHP);
	}

	@Test
	public void aCardStageDeathAndAFailedCatchGoOnOnlyWhenPaid() throws Exception {
		BattleTest.save(29);
		// Revive on a card stage (6)
		GameView card = battle(397, 232);
		assertTrue(GameView.isCard);
		card.role.loseHP(1000000, 0);
		Start.pass(3000);
		int crystals = GameView.curCrystal / 1000;
		buy(400, 375, () -> card.isCardRoleDie, () -> GameView.curCrystal / 1000, crystals, crystals + 5);
		Start.pass(300);
		assertFalse(card.isCardRoleDie || card.isGamePause);
		assertEquals(card.role.fullHP, card.role.curHP);
		assertTrue(card.isWuDi);
		tap(678, 78);
		Start.pass(1000);
		tap(534, 387);
		BattleTest.shown("MainMenuView");
		BattleTest.toStages();
		// Retry a catch that timed out (5)
		GameView g = enter(207, 232);
		while (g.catchingMonsters.isEmpty() || !g.isCatching) {
			tap(558, 432);
			if (g.isCatch) {
				BattleTest.pick(g, g.catchingMonsters.elementAt(0).type);
			}
			Start.pass(300);
		}
		while (g.catchAct != 3) {
			if (!g.isBallThrow && g.isFingerShow) {
				Start.run("down 558 432");
				Start.run("up 558 432");
			}
			Start.pass(20);
		}
		g.iCatchCount = 149;
		Start.pass(500);
		buy(402, 367, () -> g.isCatchFail, () -> g.isCatching ? 1 : 0, 0, 1);
		assertFalse(g.isCatchFail);
		Start.pass(1000);
		assertTrue(g.isCatching && g.isBallRun);
		// Failed again, closed: the catch ends
		g.iCatchCount = 149;
		Start.pass(500);
		tap(403, 439);
		Start.pass(500);
		assertFalse(g.isCatchFail || g.isCatching || GameView.isCatchPause);
	}

	@Test
	public void theBackpackAndPreBattleDialogsGrantOnlyWhenPaid() throws Exception {
		BattleTest.save(29);
		Start.launch();
		BattleTest.shown("MainMenuView");
		BattleTest.toStages();
		tap(80, 400);
		BeiBao bag = (BeiBao) Control.curView;
		// Fight slot (12): the resting boli cannot join the three fighting pets
		tap(526, 194);
		tap(240, 343);
		buy(396, 291, () -> bag.isUpPetNum, () -> Control.num_fightPet, 3, 4);
		assertTrue(bag.isUpPetNumSuccess);
		tap(399, 297);
		assertFalse(bag.isUpPetNumSuccess || bag.isUpPetNum);
		tap(240, 343);
		assertTrue(Control.catchedMonsters.elementAt(3).isBabyFight);
		// Online upgrade (9)
		tap(695, 192);
		buy(402, 321, () -> bag.isBabyOnline, () -> Control.catchedMonsters.elementAt(3).isOnlineUp ? 1 : 0, 0, 1);
		assertFalse(bag.isBabyOnline);
		// 10000 crystals (13) when an upgrade costs too much
		GameView.curCrystal = 0;
		tap(746, 248);
		tap(406, 326);
		buy(400, 297, () -> bag.isCryFew, () -> GameView.curCrystal, 0, 10000);
		assertFalse(bag.isCryFew);
		// 10000 crystals (3) before a battle, when an upgrade costs too much
		tap(713, 431);
		Start.pass(1000);
		tap(207, 232);
		Start.pass(1000);
		FightView fight = (FightView) Control.curView;
		GameView.curCrystal = 0;
		tap(400, 417);
		tap(261, 171);
		assertTrue(fight.isCryFew);
		buyUnpaid(400, 297);
		assertFalse(fight.isCryFew);
		assertEquals(0, GameView.curCrystal);
		tap(400, 417);
		tap(261, 171);
		buyPaid(400, 297);
		assertEquals(10000, GameView.curCrystal);
	}
}
