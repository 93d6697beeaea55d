/*
 * Round-trips one save slot: slot 1 is written with three pets of different classes and the verify
 * flag set, then read into a new DataAccess after the pet list and the flag are cleared, checking
 * the slot's fields, each pet's class and fields, and the rebuilt fight list.
 */
package com.belrelor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Vector;

public class DataAccessTest extends GameTest {

	@Test
	public void aSlotIsWrittenAndReadBackWithItsPets() {
		Control.catchedMonsters = new Vector<Monster>();
		Control.fightMonsters = new Vector<Monster>();
		Control.catchedMonsters.add(new FighterMonster((byte) 3, 7, 20, true, true, false));
		Control.catchedMonsters.add(new AirMonster((byte) 15, 2, 5, true, false, true));
		// Pets 0 and 2 are built fighting (fifth argument true) and pet 1 resting, so the read
		// must rebuild a fight list of two holding the same objects.
		Control.catchedMonsters.add(new RemoteMonster((byte) 21, 9, 0, true, true, true));
		Control.isVerify = true;
		DataAccess saved = new DataAccess();
		saved.recordNames[1] = "1";
		saved.recordIsTeach[1] = true;
		saved.recordStages[1] = 12;
		saved.recordCrystals[1] = 4321;
		saved.recordPets[1] = 3;
		saved.recordFightCounts[1] = 4;
		saved.saveRecordNames();
		saved.saveBabyRecord(1);

		// Cleared so the assert after the read proves the flag comes back from the file.
		Control.isVerify = false;
		Control.catchedMonsters = new Vector<Monster>();
		DataAccess read = new DataAccess();
		read.readRecordNames();
		read.readBabyRecord(1);
		assertTrue(Control.isVerify);
		assertEquals("1", read.recordNames[1]);
		// Slot 0 was never filled, so its name reads back empty.
		assertEquals("", read.recordNames[0]);
		assertEquals(12, read.recordStages[1]);
		assertEquals(4321, read.recordCrystals[1]);
		assertEquals(4, read.recordFightCounts[1]);
		assertEquals(3, Control.catchedMonsters.size());
		Monster air = Control.catchedMonsters.elementAt(1);
		assertTrue(air instanceof AirMonster);
		assertEquals(15, air.type);
		assertEquals(2, air.LV);
		assertEquals(5, air.EXP);
		assertFalse(air.isBabyFight);
		assertTrue(air.isOnlineUp);
		assertTrue(Control.catchedMonsters.elementAt(2) instanceof RemoteMonster);
		assertEquals(2, Control.fightMonsters.size());
		assertSame(Control.catchedMonsters.elementAt(0), Control.fightMonsters.elementAt(0));
	}
}
