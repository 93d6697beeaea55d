package com.belrelor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import device.Start;

import org.junit.Test;

public class StartTest extends GameTest {

	@Test
	public void startsThroughTheLogoToTheMainMenuWhichBackDoesNotEnd() throws Exception {
		Start.launch();
		assertEquals("LogoView", Start.screenName());
		Start.pass(2500);
		assertEquals("MainMenuView", Start.screenName());
		Start.run("key back");
		assertEquals("MainMenuView", Start.screenName());
		assertFalse(Start.app.isFinishing());
	}
}
