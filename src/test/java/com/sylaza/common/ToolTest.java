/*
 * Checks the static helpers of Tool and Style in plain JUnit, with no Robolectric and no game. A
 * point hits a rectangle from its top-left corner up to, but not on, its far edges. Two rectangles
 * must overlap to intersect, and sharing an edge does not count. A random range includes both ends
 * and accepts equal or reversed bounds. A split keeps empty fields. A style tag made by getText
 * parses back to the same style.
 */
package com.sylaza.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ToolTest {

	@Test
	public void aPointHitsARectangleFromItsTopLeftCornerUpToItsFarEdges() {
		// The main menu's Start button, (564,267) 160x68.
		assertTrue(Tool.isRectContainPoint(564, 267, 564, 267, 160, 68));
		// 723.5 < 564 + 160 = 724 and 334.5 < 267 + 68 = 335, so the point is inside; x 724 lies
		// on the far edge and is outside, and y 266 is above the top.
		assertTrue(Tool.isRectContainPoint(723.5f, 334.5f, 564, 267, 160, 68));
		assertFalse(Tool.isRectContainPoint(724, 300, 564, 267, 160, 68));
		assertFalse(Tool.isRectContainPoint(600, 266, 564, 267, 160, 68));
	}

	@Test
	public void rectanglesIntersectOnlyWhenTheyOverlap() {
		assertTrue(Tool.isRectIntersected(0, 0, 10, 10, 5, 5, 10, 10));
		assertTrue(Tool.isRectIntersected(0, 0, 100, 100, 40, 40, 10, 10));
		// The second rectangle starts at x 10, exactly where the first ends; only touching, it
		// must not intersect.
		assertFalse(Tool.isRectIntersected(0, 0, 10, 10, 10, 0, 10, 10));
		assertFalse(Tool.isRectIntersected(0, 0, 10, 10, 0, 20, 10, 10));
	}

	@Test
	public void aRandomRangeIncludesBothEndsAndTakesEqualAndReversedBounds() {
		// Equal bounds give that value back.
		assertEquals(0, Tool.getNextRnd(0, 0));
		assertEquals(-7, Tool.getNextRnd(-7, -7));
		boolean low = false, high = false;
		for (int i = 0; i < 2000; i++) {
			int r = Tool.getNextRnd(-5, 5);
			assertTrue(r >= -5 && r <= 5);
			low |= r == -5;
			high |= r == 5;
			// With reversed bounds, 800 then 600, the result must still fall within 600 to 800.
			int s = Tool.getNextRnd(800, 600);
			assertTrue(s >= 600 && s <= 800);
			// The one-argument form is 0 up to but not including the bound: 0, 1 or 2 for 3.
			int n = Tool.getNextRnd(3);
			assertTrue(n >= 0 && n < 3);
		}
		// Over 2000 draws from the 11 values between -5 and 5, both ends must come up at least
		// once.
		assertTrue(low && high);
	}

	@Test
	public void aListSplitsKeepingEmptyFields() {
		assertArrayEquals(new String[] {"0", "5", "12"}, Tool.getStringArray("0,5,12", ','));
		// An empty field between two commas, and one after a trailing comma, are kept as "".
		assertArrayEquals(new String[] {"ff0000", "", "1"}, Tool.getStringArray("ff0000,,1", ','));
		assertArrayEquals(new String[] {"7", ""}, Tool.getStringArray("7,", ','));
	}

	@Test
	public void aStyleTagFromGetTextParsesBack() {
		Style red = new Style(0xffff0000, 0xff000000, Graphics.FONT_TYPE_SHADOW);
		String tag = Style.getText(red, "hi");
		// The characters between the tag's first character and its first '>' are the style text
		// that createStyle parses.
		Style back = Style.createStyle(tag.substring(1, tag.indexOf('>')));
		assertEquals(0xffff0000, back.fontColor);
		assertEquals(0xff000000, back.backColor);
		assertEquals(Graphics.FONT_TYPE_SHADOW, back.fontType);
	}
}
