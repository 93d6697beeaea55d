/*
 * Plays the tutorial as a player would. playTo loops on Control.teach_step and gives one input for
 * each pass: waits, holds, taps at fixed points, or the catch steps in catchTheBoss. newGameAtPart
 * starts a new game whose tutorial begins at a chosen part. The first test plays a fresh game from
 * part 0 into part 2. The second meets the full-version check at step 57, first unpaid and then
 * paid; paid, it must reach stage select, with slot 0 saved as tutored.
 */
package com.belrelor.client;

import static com.belrelor.client.MenuJobsTest.UNPAID;
import static com.belrelor.client.MenuJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import billing.Paying;
import device.Start;

import org.junit.Test;

public class TutorialTest extends GameTest {
	/**
	 * Plays the tutorial as a player would, from the step it is on to step to: taps on the text
	 * steps, walks, fights (attack held, every pet summoned), uses the control each step shows,
	 * throws the ball and tilts the phone to keep it in the circle.
	 */
	static void playTo(int to) throws Exception {
		// last and stepStart record when the current step began, so a step that does not advance
		// fails instead of looping forever.
		int last = -1;
		long stepStart = 0;
		// The loop keeps going while the tutorial is unfinished and any of three holds: the step
		// is below to, the step is 99, or the game view is not shown. Step 99 never counts as
		// reached.
		while (!Control.isTeach && (Control.teach_step < to || Control.teach_step == 99
				|| Control.curView != Control.control.gameView)) {
			int s = Control.teach_step;
			if (s != last) {
				last = s;
				stepStart = System.currentTimeMillis();
			}
			// This measures wall-clock time since the step began: 90 s on one step fails with the
			// step number.
			assertTrue("stalled at step " + s, System.currentTimeMillis() - stepStart < 90000);
			GameView g = GameView.instance;
			// Waits while another screen is shown or the role has not been created yet.
			if (Control.curView != Control.control.gameView || g.role == null) {
				Start.pass(100);
			} else if (s == 8) {
				Start.run("down 162 447");
				Start.pass(300);
				Start.run("up 162 447");
			} else if (s == 12 || s == 16 || s == 19 || s == 23 || s == 28 || s == 31 || s == 34
					|| s == 41 || s == 49 || s == 52) {
				Start.run("down 710 390");
				Start.pass(400);
				Start.run("up 710 390");
				for (int i = 0; i < Control.fightMonsters.size(); i++) {
					tap(31 + 62 * i, 356);
				}
			} else if (s == 14 || s == 48) {
				tap(31, 356);
			} else if (s == 18) {
				tap(93, 356);
			} else if (s == 26) {
				tap(428, 348);
			} else if (s == 30) {
				tap(358, 348);
			} else if (s == 33) {
				tap(358, 434);
			} else if (s == 43) {
				tap(558, 432);
			} else if (s == 44) {
				catchTheBoss(g);
			} else if (s == 72) {
				Start.pass(100);
			} else {
				// Any other step taps the screen centre to move the text on.
				tap(400, 240);
			}
		}
	}

	/**
	 * Gives one input for each call, taking the first state that holds. The order is: close the
	 * success dialog, pick the monster, steer the running ball, press when the finger shows, start
	 * a catch, and otherwise wait 30 ms.
	 */
	static void catchTheBoss(GameView g) throws Exception {
		if (g.isCatchSuccess) {
			tap(400, 387);
		} else if (g.isCatch) {
			BattleTest.pick(g, g.catchingMonsters.elementAt(0).type);
		} else if (g.isBallRun) {
			// The tilt leans against the ball's offset from x 400 and against ballCV. For example,
			// catchX 450 with ballCV 0 gives -(2.5 + 0) / 2 = -1.25. The value is then clamped to
			// between -5 and 5.
			float tilt = -(0.05f * (g.catchX - 400) + 0.4f * g.ballCV) / 2;
			Start.run("tilt " + Math.max(-5, Math.min(5, tilt)));
		} else if (g.isCatching && !g.isBallThrow && g.isFingerShow) {
			Start.run("down 558 432");
			Start.run("up 558 432");
		} else if (!g.isCatching && !g.isBallThrow) {
			tap(558, 432);
		} else {
			Start.pass(30);
		}
	}

	/** Opens the empty slot 0 as a new game whose tutorial starts at part stage. */
	static void newGameAtPart(int stage) throws Exception {
		tap(640, 300);
		// The design coordinates are 800 wide, so on an 800-wide screen the scale is 1 and 200 250
		// stays as it is.
		float scale = Start.screen().getWidth() / 800f;
		// Only a down is dispatched, straight to the shown view rather than through the window as
		// Start.touch does.
		Start.screen().dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200 * scale, 250 * scale, 0));
		// The part is set before time passes, so it is in place while the new game starts.
		Control.teach_stage = stage;
		Start.pass(1500);
	}

	@Test
	public void aNewGameInAnEmptySlotPlaysPartsZeroAndOneAndLoadsPartTwo() throws Exception {
		BattleTest.save(29);
		Start.launch();
		Start.pass(2500);
		tap(640, 300);
		tap(400, 250);
		Start.pass(1500);
		assertEquals("GameView", Start.screenName());
		// The slot chosen at 400 250 must become record index 1, with no pets caught yet.
		assertEquals(1, RecordView.bRecordIndex);
		assertTrue(Control.catchedMonsters.isEmpty());
		GameView part0 = GameView.instance;
		playTo(25);
		// Part 1 must run in a new GameView instance.
		assertTrue(GameView.instance != part0);
		assertEquals(1, Control.teach_stage);
		playTo(46);
		assertEquals(2, Control.teach_stage);
		// Part 1 leaves a type-24 monster as the first one caught.
		assertEquals(24, Control.catchedMonsters.elementAt(0).type);
	}

	@Test
	public void theFullVersionCheckStaysUnpaidAndLeadsToStageSelectPaid() throws Exception {
		// With isVerify false, the tutorial asks for the full version.
		Control.isVerify = false;
		Start.launch();
		Start.pass(2500);
		newGameAtPart(2);
		// The test jumps straight to step 57 instead of playing up to it.
		Control.teach_step = 57;
		tap(400, 240);
		Start.pass(1800);
		// Unpaid, the tap must end in the unpaid toast; the tutorial moves to step 58 but stays
		// paused, and 670 412 returns to the main menu.
		assertTrue(Start.run("tap 400 310").endsWith(UNPAID));
		Start.pass(500);
		assertEquals(58, Control.teach_step);
		assertTrue(GameView.instance.isGamePause);
		tap(670, 412);
		Start.pass(1000);
		assertEquals("MainMenuView", Start.screenName());

		newGameAtPart(2);
		playTo(58);
		Paying.set(true);
		tap(400, 310);
		// Paying is reset at once so every later tap, and later tests, are answered unpaid.
		Paying.set(false);
		playTo(76);
		Start.pass(1000);
		assertEquals("SelectStage", Start.screenName());
		// A new DataAccess reads the record names back from storage, so these checks see what was
		// written, not what is in memory.
		DataAccess saved = new DataAccess();
		saved.readRecordNames();
		assertTrue(Control.isVerify && saved.recordIsTeach[0]);
		assertEquals("0", saved.recordNames[0]);
		assertFalse(saved.recordIsTeach[1]);
	}
}
