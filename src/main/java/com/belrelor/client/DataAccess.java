/*
 * Stores game saves as files in a fixed app data directory: a title file holds a verify flag and
 * summary fields for three slots, and each slot has its own file of caught monsters. The monster
 * files store no count, so both monster methods loop recordPets[index] times. readRecordNames must
 * therefore run before readBabyRecord, and recordPets[index] must not exceed
 * Control.catchedMonsters before saveBabyRecord. Exceptions are printed and swallowed, so callers
 * get no failure signal.
 */
package com.belrelor.client;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DataAccess {

	private static final String MAIN_RECORD_NAME = "SQBaby";
	private final String FILE_PATH = "/data/data/com.ty.baby/";
	private static final String RECORD_TITLE = "Title";
	/**
	 * Each slot's file name is the prefix plus one of these; slot 1, for example, becomes
	 * SQBabyrecord1 under FILE_PATH.
	 */
	String sRecordName[] = { "record0", "record1", "record2" };//存档文件名称
	String recordNames[] = { "", "", "" };//玩家名称
	boolean[] recordIsTeach = new boolean[3];//是否开启新手模式
	int[] recordTeachStep = new int[3];//新手的第几步
	int[] recordTeachStage = new int[3];
	
	int[] recordStages = new int[3];//据点
	int[] recordCrystals = new int[3];//水晶值
	int[] recordBiShaNums = new int[3];//真心大剑数目
	int[] recordPets = new int[3];//小怪兽数目
	int[] recordCastleCounts = new int[3];//攻破城主的数量
	/**
	 * Slots start with 3 here until readRecordNames overwrites it from the title file.
	 */
	int[] recordFightCounts = { 3, 3, 3 };//剩余体力
	/**
	 * The title file is SQBabyTitle, shared by all three slots.
	 */
	private File nameFile = new File(FILE_PATH, MAIN_RECORD_NAME + RECORD_TITLE);
	private File[] recordFile = new File[3];

	public DataAccess() {
		for (int i = 0; i < 3; i++)
			recordFile[i] = new File(FILE_PATH, MAIN_RECORD_NAME
					+ sRecordName[i]);
	}

	public void saveRecordNames() {
		try {
			if (!nameFile.exists()) 
				nameFile.createNewFile();
			FileOutputStream fos = new FileOutputStream(nameFile);
			DataOutputStream dos = new DataOutputStream(fos);
			// Layout is the flag, then for each slot a UTF name, a boolean and eight ints in this
			// order; readRecordNames reads the same order, so any change must be mirrored there.
			dos.writeBoolean(Control.isVerify);
			for (int i = 0; i < 3; i++) {
				dos.writeUTF(recordNames[i]);
				System.out.println("recordNames[i]--->" + recordNames[i]);
				dos.writeBoolean(recordIsTeach[i]);
				dos.writeInt(recordTeachStep[i]);
				dos.writeInt(recordTeachStage[i]);
				dos.writeInt(recordStages[i]);
				dos.writeInt(recordCrystals[i]);
				dos.writeInt(recordBiShaNums[i]);
				dos.writeInt(recordPets[i]);
				dos.writeInt(recordCastleCounts[i]);
				dos.writeInt(recordFightCounts[i]);
			}
			dos.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When the title file is absent, every array keeps its current values and Control.isVerify is
	 * left unchanged.
	 */
	public void readRecordNames() {
		try {
			if (nameFile.exists()) {
				FileInputStream fis = new FileInputStream(nameFile);
				DataInputStream dis = new DataInputStream(fis);
				Control.isVerify = dis.readBoolean();
				for (int i = 0; i < 3; i++) {
					recordNames[i] = dis.readUTF();
					System.out.println("recordNames[i]--->" + recordNames[i]);
					recordIsTeach[i] = dis.readBoolean();
					recordTeachStep[i] = dis.readInt();
					recordTeachStage[i] = dis.readInt();
					recordStages[i] = dis.readInt();
					recordCrystals[i] = dis.readInt();
					recordBiShaNums[i] = dis.readInt();
					recordPets[i] = dis.readInt();
					recordCastleCounts[i] = dis.readInt();
					recordFightCounts[i] = dis.readInt();
				}
				dis.close();
				fis.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the monster file is removed; the slot's summary fields in the arrays and the title file
	 * stay as they were.
	 */
	public void delRecord(int index) {
		if (recordFile[index].exists()) {
			recordFile[index].delete();
		}
	}

	public void saveBabyRecord(int index) {
		try {
			if (!recordFile[index].exists())
				recordFile[index].createNewFile();
			FileOutputStream fos = new FileOutputStream(recordFile[index]);
			DataOutputStream dos = new DataOutputStream(fos);
			try {
				System.out.println("------------saveRecord----------------");
				// Each monster takes 11 bytes: one type byte, two ints and two booleans, and the
				// count itself is kept only in recordPets.
				for (int i = 0; i < recordPets[index]; i++) {
					dos.writeByte(Control.catchedMonsters.elementAt(i).type);
					System.out.println("type--->"
							+ Control.catchedMonsters.elementAt(i).type);
					dos.writeInt(Control.catchedMonsters.elementAt(i).LV);
					System.out.println("LV--->"
							+ Control.catchedMonsters.elementAt(i).LV);
					dos.writeInt(Control.catchedMonsters.elementAt(i).EXP);
					System.out.println("EXP--->"
							+ Control.catchedMonsters.elementAt(i).EXP);
					dos.writeBoolean(Control.catchedMonsters.elementAt(i).isBabyFight);
					dos.writeBoolean(Control.catchedMonsters.elementAt(i).isOnlineUp);
				}
			} finally {
				dos.close();
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void readBabyRecord(int index) {
		// Both lists are cleared so the loaded slot replaces the current monsters rather than
		// adding to them; a slot without a file has none.
		Control.catchedMonsters.removeAllElements();
		Control.fightMonsters.removeAllElements();
		// A missing slot file leaves both lists empty, because they were cleared above.
		try {
			if (recordFile[index].exists()) {
				FileInputStream fis = new FileInputStream(recordFile[index]);
				DataInputStream dis = new DataInputStream(fis);
				try {
					System.out.println("------------readRecord----------------");
					// A file shorter than recordPets[index] records ends in an EOFException, which
					// is caught below and leaves the monsters read so far in the list.
					for (int i = 0; i < recordPets[index]; i++) {
						byte type = dis.readByte();
						int LV = dis.readInt();
						int EXP = dis.readInt();
						boolean isBabyFight = dis.readBoolean();
						boolean isOnlineUp = dis.readBoolean();
						// the monster type decides which class is rebuilt
						switch (type) {
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:
						case 10:
						case 11:
						case 24:
							Control.catchedMonsters.add(new FighterMonster(type, LV, EXP, true, isBabyFight, isOnlineUp));
							break;
						case 12:
						case 13:
						case 14:
						case 15:
						case 16:
						case 17:
						case 25:
							Control.catchedMonsters.add(new AirMonster(type, LV, EXP, true, isBabyFight, isOnlineUp));
							break;
						case 18:
						case 19:
						case 20:
						case 21:
						case 22:
						case 23:
							Control.catchedMonsters.add(new RemoteMonster(type, LV, EXP, true, isBabyFight, isOnlineUp));
							break;
						default:
							break;
						}
						// The fight list gets the same object that was just added to the caught
						// list, so a change made through either list shows in both.
						if (isBabyFight)
							Control.fightMonsters
									.add(Control.catchedMonsters.elementAt(i));
					}
				} finally {
					// The finally block closes the streams even when a read throws part way
					// through.
					dis.close();
					fis.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
