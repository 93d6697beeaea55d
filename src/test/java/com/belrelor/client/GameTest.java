package com.belrelor.client;

import billing.Paying;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Base of the tests that run the game in Robolectric: each starts with no saved games (the
 * player's own saves are put aside and brought back afterwards) and stops the game's render
 * thread at the end.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	static final File DATA = new File("/data/data/com.ty.baby");
	private static final File ASIDE = new File("target/saves-aside");
	static final String[] SAVES = {"SQBabyTitle", "SQBabyrecord0", "SQBabyrecord1", "SQBabyrecord2"};

	@Before
	public void putSavesAside() throws IOException {
		// Statics as a new process has them: a test may leave them otherwise.
		GameView.isCatchPause = false;
		RecordView.bRecordIndex = 0;
		SelectStage.curPage = new int[3];
		SelectStage.curKuangX = 0;
		DATA.mkdirs();
		ASIDE.mkdirs();
		move(DATA, ASIDE);
	}

	@After
	public void stopAndBringSavesBack() throws IOException {
		Paying.set(false);
		if (Control.curView != null) {
			Control.curView.stop();
		}
		for (String name : SAVES) {
			new File(DATA, name).delete();
		}
		move(ASIDE, DATA);
	}

	private static void move(File from, File to) throws IOException {
		for (String name : SAVES) {
			File f = new File(from, name);
			if (f.exists()) {
				Files.move(f.toPath(), new File(to, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}
}
