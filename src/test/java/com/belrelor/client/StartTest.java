/*
 * Checks that a launch shows LogoView, then MainMenuView after 2.5 s, and that back neither leaves
 * that menu nor finishes the activity. Separately, the view's render thread, held in self, must
 * end when the surface is destroyed, and a live one must run once the surface is created again.
 */
package com.belrelor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

	@Test
	public void theRenderThreadEndsWithTheSurfaceAndDrawsAgainWhenItReturns() throws Exception {
		Start.launch();
		Start.pass(2500);
		MyView menu = Control.curView;
		Thread drawing = menu.self;
		menu.surfaceDestroyed(menu.getHolder());
		// The one-second limit makes a thread that never ends fail the assertion instead of
		// hanging the test.
		drawing.join(1000);
		assertFalse(drawing.isAlive());
		menu.surfaceCreated(menu.getHolder());
		assertTrue(menu.self.isAlive());
	}
}
