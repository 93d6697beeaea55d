package com.belrelor.client;

/*****
 * Stage value
 ******/
public class StageValue {
	/**
	 * Plain stage data; the arrays stay null until assigned.
	 */
	public int[] monsterType;// monster type
	public int[] monsterLV;// monster level
	public int[] probability;// probability
	public int castleHP;
	public byte stageIndex;// stage index
	public byte typeNumber;// type number
	public short reward;// reward
	public short crystalNumber;// number of crystal in the stage
}// from StageValue
