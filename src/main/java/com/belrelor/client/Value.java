/*
 * Holds fixed game numbers as static fields, with no methods and nothing that needs an instance.
 * Per-type monster stats are compile-time int constants in groups of nine: a starting value and a
 * per-level step for HP, attack and defense, plus summon cost, summon cooldown and catch reward.
 * Per-level tables for crystal upgrade cost, experience, stage experience and player HP, attack
 * and defense are int arrays filled by static initializer blocks. The JVM runs those blocks in
 * source order when the class is first initialized, so every entry is set before any outside read.
 * Boss stats sit between the two kinds as plain constants.
 */
package com.belrelor.client;

/**
 * Every member is static, so callers read values straight off the class name. The int constants
 * are static final compile-time constants, so javac copies their values into any class that reads
 * them; after changing one, rebuild every class that uses it or that class keeps the old number.
 * The array fields are not final and their elements can be written from any code, and such a write
 * is seen by every later reader in the same JVM.
 */
public class Value {

	//-------------怪物属性---------------------
	public static final int GIANT_HP_INIT = 600; //初始血量
	/**
	 * For GIANT, adding one GROW step to each INIT gives HP 600 + 250 = 850, attack 140 + 80 = 220
	 * and defense 50 + 40 = 90.
	 */
	public static final int GIANT_HP_GROW = 250; //每升一级提升血量
	public static final int GIANT_ATTACK_INIT = 140; //初始攻击
	public static final int GIANT_ATTACK_GROW = 80; //每升一级提升攻击
	public static final int GIANT_DEFENSE_INIT = 50; //初始防御
	public static final int GIANT_DEFENSE_GROW = 40; //每升一级提升防御
	/**
	 * Across all ten types the catch reward is larger than the summon cost: here 150 against 70,
	 * and at the low end, for BOLI, 5 against 3.
	 */
	public static final int GIANT_COST_CRYSTAL = 70; // 召唤消耗水晶
	/**
	 * Ranked by summon cost, the cooldowns never go down as the cost goes up: BOLI 3 and 2, TREE
	 * 10 and 4, SKELETON and BAT 10 and 5, CAT 25 and 6, EAGLE and MASTER 30 and 8, GIANT and
	 * DEMON 70 and 10, DRAGON 100 and 15. No unit is fixed by this class.
	 */
	public static final int GIANT_CALL_CD = 10; // 召唤CD时间
	public static final int GIANT_CATCH_CRYSTAL = 150; // 捕获可获得的水晶
	
	/**
	 * DRAGON has the highest HP start and step, attack step, defense start and step, cost,
	 * cooldown and catch reward of the ten types; only its starting attack, 170, is below MASTER's
	 * 200. One GROW step gives HP 1150, attack 280 and defense 120.
	 */
	public static final int DRAGON_HP_INIT = 800; //初始血量
	public static final int DRAGON_HP_GROW = 350; //每升一级提升血量
	public static final int DRAGON_ATTACK_INIT = 170; //初始攻击
	public static final int DRAGON_ATTACK_GROW = 110; //每升一级提升攻击
	public static final int DRAGON_DEFENSE_INIT = 70; //初始防御
	public static final int DRAGON_DEFENSE_GROW = 50; //每升一级提升防御
	public static final int DRAGON_COST_CRYSTAL = 100; // 召唤消耗水晶
	public static final int DRAGON_CALL_CD = 15; // 召唤CD时间
	public static final int DRAGON_CATCH_CRYSTAL = 200; // 捕获可获得的水晶
	
	/**
	 * DEMON matches GIANT in every value except starting HP, 500 against 600. The two groups are
	 * separate constants, so tuning one type leaves the other as it is.
	 */
	public static final int DEMON_HP_INIT = 500; //初始血量
	public static final int DEMON_HP_GROW = 250; //每升一级提升血量
	public static final int DEMON_ATTACK_INIT = 140; //初始攻击
	public static final int DEMON_ATTACK_GROW = 80; //每升一级提升攻击
	public static final int DEMON_DEFENSE_INIT = 50; //初始防御
	public static final int DEMON_DEFENSE_GROW = 40; //每升一级提升防御
	public static final int DEMON_COST_CRYSTAL = 70; // 召唤消耗水晶
	public static final int DEMON_CALL_CD = 10; // 召唤CD时间
	public static final int DEMON_CATCH_CRYSTAL = 150; // 捕获可获得的水晶
	
	/**
	 * EAGLE and MASTER share HP start and step, summon cost, cooldown and catch reward; they
	 * differ in attack, 150 plus 80 a step against 200 plus 95, and in starting defense, 40
	 * against 35.
	 */
	public static final int EAGLE_HP_INIT = 450; //初始血量
	public static final int EAGLE_HP_GROW = 250; //每升一级提升血量
	public static final int EAGLE_ATTACK_INIT = 150; //初始攻击
	public static final int EAGLE_ATTACK_GROW = 80; //每升一级提升攻击
	public static final int EAGLE_DEFENSE_INIT = 40; //初始防御
	public static final int EAGLE_DEFENSE_GROW = 30; //每升一级提升防御
	public static final int EAGLE_COST_CRYSTAL = 30; // 召唤消耗水晶
	public static final int EAGLE_CALL_CD = 8; // 召唤CD时间
	public static final int EAGLE_CATCH_CRYSTAL = 100; // 捕获可获得的水晶
	
	public static final int MASTER_HP_INIT = 450; //初始血量
	public static final int MASTER_HP_GROW = 250; //每升一级提升血量
	/**
	 * 200 is the highest starting attack of any type in this class, above DRAGON and SKELETON at
	 * 170.
	 */
	public static final int MASTER_ATTACK_INIT = 200; //初始攻击
	public static final int MASTER_ATTACK_GROW = 95; //每升一级提升攻击
	public static final int MASTER_DEFENSE_INIT = 35; //初始防御
	public static final int MASTER_DEFENSE_GROW = 30; //每升一级提升防御
	public static final int MASTER_COST_CRYSTAL = 30; // 召唤消耗水晶
	public static final int MASTER_CALL_CD = 8; // 召唤CD时间
	public static final int MASTER_CATCH_CRYSTAL = 100; // 捕获可获得的水晶
	
	/**
	 * CAT sits between the 30-cost and 10-cost types on cost, cooldown and catch reward, and its
	 * HP step of 200 is below that of every costlier type.
	 */
	public static final int CAT_HP_INIT = 450; //初始血量
	public static final int CAT_HP_GROW = 200; //每升一级提升血量
	public static final int CAT_ATTACK_INIT = 130; //初始攻击
	public static final int CAT_ATTACK_GROW = 75; //每升一级提升攻击
	public static final int CAT_DEFENSE_INIT = 40; //初始防御
	public static final int CAT_DEFENSE_GROW = 30; //每升一级提升防御
	public static final int CAT_COST_CRYSTAL = 25; // 召唤消耗水晶
	public static final int CAT_CALL_CD = 6; // 召唤CD时间
	public static final int CAT_CATCH_CRYSTAL = 50; // 捕获可获得的水晶
	
	/**
	 * TREE costs the same 10 crystals as SKELETON and BAT but has a shorter cooldown, 4 against 5,
	 * and a smaller catch reward, 20 against 30.
	 */
	public static final int TREE_HP_INIT = 350; //初始血量
	public static final int TREE_HP_GROW = 180; //每升一级提升血量
	public static final int TREE_ATTACK_INIT = 110; //初始攻击
	public static final int TREE_ATTACK_GROW = 60; //每升一级提升攻击
	public static final int TREE_DEFENSE_INIT = 40; //初始防御
	public static final int TREE_DEFENSE_GROW = 25; //每升一级提升防御
	public static final int TREE_COST_CRYSTAL = 10; // 召唤消耗水晶
	public static final int TREE_CALL_CD = 4; // 召唤CD时间
	public static final int TREE_CATCH_CRYSTAL = 20; // 捕获可获得的水晶
	
	/**
	 * SKELETON and BAT share every value except attack, where SKELETON starts at 170 and steps 80
	 * while BAT starts at 120 and steps 70.
	 */
	public static final int SKELETON_HP_INIT = 300; //初始血量
	public static final int SKELETON_HP_GROW = 150; //每升一级提升血量
	public static final int SKELETON_ATTACK_INIT = 170; //初始攻击
	public static final int SKELETON_ATTACK_GROW = 80; //每升一级提升攻击
	public static final int SKELETON_DEFENSE_INIT = 30; //初始防御
	public static final int SKELETON_DEFENSE_GROW = 25; //每升一级提升防御
	public static final int SKELETON_COST_CRYSTAL = 10; // 召唤消耗水晶
	public static final int SKELETON_CALL_CD = 5; // 召唤CD时间
	public static final int SKELETON_CATCH_CRYSTAL = 30; // 捕获可获得的水晶
	
	public static final int BAT_HP_INIT = 300; //初始血量
	public static final int BAT_HP_GROW = 150; //每升一级提升血量
	public static final int BAT_ATTACK_INIT = 120; //初始攻击
	public static final int BAT_ATTACK_GROW = 70; //每升一级提升攻击
	public static final int BAT_DEFENSE_INIT = 30; //初始防御
	public static final int BAT_DEFENSE_GROW = 25; //每升一级提升防御
	public static final int BAT_COST_CRYSTAL = 10; // 召唤消耗水晶
	public static final int BAT_CALL_CD = 5; // 召唤CD时间
	public static final int BAT_CATCH_CRYSTAL = 30; // 捕获可获得的水晶
	
	/**
	 * BOLI has the lowest starting HP, starting attack, attack step, defense step, cost, cooldown
	 * and catch reward of the ten types. Its HP step of 160 is still above the 150 of SKELETON and
	 * BAT, so after five steps both reach 1050 (250 + 5 * 160 and 300 + 5 * 150), and BOLI is
	 * ahead from six steps on.
	 */
	public static final int BOLI_HP_INIT = 250; //初始血量
	public static final int BOLI_HP_GROW = 160; //每升一级提升血量
	public static final int BOLI_ATTACK_INIT = 80; //初始攻击
	public static final int BOLI_ATTACK_GROW = 40; //每升一级提升攻击
	public static final int BOLI_DEFENSE_INIT = 30; //初始防御
	public static final int BOLI_DEFENSE_GROW = 20; //每升一级提升防御
	public static final int BOLI_COST_CRYSTAL = 3; // 召唤消耗水晶
	public static final int BOLI_CALL_CD = 2; // 召唤CD时间
	public static final int BOLI_CATCH_CRYSTAL = 5; // 捕获可获得的水晶
	
	/**
	 * Holds 100 entries, valid indices 0 to 99; index 100 or a negative index throws
	 * ArrayIndexOutOfBoundsException. Values climb slowly at first, by only 4 to 6 per index up to
	 * index 9, then speed up sharply in the forties.
	 */
	public static int[] MONSTER_UP_CRY = new int[100];  // 每级升级所需水晶数量
	static {
		MONSTER_UP_CRY[0] = 242;
		MONSTER_UP_CRY[1] = 246;
		MONSTER_UP_CRY[2] = 250;
		MONSTER_UP_CRY[3] = 254;
		MONSTER_UP_CRY[4] = 258;
		MONSTER_UP_CRY[5] = 263;
		MONSTER_UP_CRY[6] = 268;
		MONSTER_UP_CRY[7] = 273;
		MONSTER_UP_CRY[8] = 278;
		MONSTER_UP_CRY[9] = 284;
		MONSTER_UP_CRY[10] = 290;
		MONSTER_UP_CRY[11] = 296;
		MONSTER_UP_CRY[12] = 303;
		MONSTER_UP_CRY[13] = 310;
		MONSTER_UP_CRY[14] = 317;
		MONSTER_UP_CRY[15] = 325;
		MONSTER_UP_CRY[16] = 334;
		MONSTER_UP_CRY[17] = 343;
		MONSTER_UP_CRY[18] = 353;
		MONSTER_UP_CRY[19] = 364;
		MONSTER_UP_CRY[20] = 375;
		MONSTER_UP_CRY[21] = 388;
		MONSTER_UP_CRY[22] = 402;
		MONSTER_UP_CRY[23] = 416;
		MONSTER_UP_CRY[24] = 433;
		MONSTER_UP_CRY[25] = 450;
		MONSTER_UP_CRY[26] = 470;
		MONSTER_UP_CRY[27] = 492;
		MONSTER_UP_CRY[28] = 517;
		MONSTER_UP_CRY[29] = 544;
		MONSTER_UP_CRY[30] = 575;
		MONSTER_UP_CRY[31] = 611;
		MONSTER_UP_CRY[32] = 652;
		MONSTER_UP_CRY[33] = 700;
		MONSTER_UP_CRY[34] = 757;
		MONSTER_UP_CRY[35] = 825;
		MONSTER_UP_CRY[36] = 909;
		MONSTER_UP_CRY[37] = 1013;
		MONSTER_UP_CRY[38] = 1147;
		MONSTER_UP_CRY[39] = 1325;
		MONSTER_UP_CRY[40] = 1575;
		MONSTER_UP_CRY[41] = 1950;
		MONSTER_UP_CRY[42] = 2575;
		// The steepest rise comes here: 3825 at index 43 to 7575 at index 44, nearly double, after
		// which the next step is only 1175.
		MONSTER_UP_CRY[43] = 3825;
		MONSTER_UP_CRY[44] = 7575;
		MONSTER_UP_CRY[45] = 8750;
		MONSTER_UP_CRY[46] = 11250;
		MONSTER_UP_CRY[47] = 16250;
		// From index 48 to 98 each entry is exactly 3750 above the one before, so entry i in that
		// range equals 20000 + (i - 48) * 3750; index 60 gives 20000 + 12 * 3750 = 65000.
		MONSTER_UP_CRY[48] = 20000;
		MONSTER_UP_CRY[49] = 23750;
		MONSTER_UP_CRY[50] = 27500;
		MONSTER_UP_CRY[51] = 31250;
		MONSTER_UP_CRY[52] = 35000;
		MONSTER_UP_CRY[53] = 38750;
		MONSTER_UP_CRY[54] = 42500;
		MONSTER_UP_CRY[55] = 46250;
		MONSTER_UP_CRY[56] = 50000;
		MONSTER_UP_CRY[57] = 53750;
		MONSTER_UP_CRY[58] = 57500;
		MONSTER_UP_CRY[59] = 61250;
		MONSTER_UP_CRY[60] = 65000;
		MONSTER_UP_CRY[61] = 68750;
		MONSTER_UP_CRY[62] = 72500;
		MONSTER_UP_CRY[63] = 76250;
		MONSTER_UP_CRY[64] = 80000;
		MONSTER_UP_CRY[65] = 83750;
		MONSTER_UP_CRY[66] = 87500;
		MONSTER_UP_CRY[67] = 91250;
		MONSTER_UP_CRY[68] = 95000;
		MONSTER_UP_CRY[69] = 98750;
		MONSTER_UP_CRY[70] = 102500;
		MONSTER_UP_CRY[71] = 106250;
		MONSTER_UP_CRY[72] = 110000;
		MONSTER_UP_CRY[73] = 113750;
		MONSTER_UP_CRY[74] = 117500;
		MONSTER_UP_CRY[75] = 121250;
		MONSTER_UP_CRY[76] = 125000;
		MONSTER_UP_CRY[77] = 128750;
		MONSTER_UP_CRY[78] = 132500;
		MONSTER_UP_CRY[79] = 136250;
		MONSTER_UP_CRY[80] = 140000;
		MONSTER_UP_CRY[81] = 143750;
		MONSTER_UP_CRY[82] = 147500;
		MONSTER_UP_CRY[83] = 151250;
		MONSTER_UP_CRY[84] = 155000;
		MONSTER_UP_CRY[85] = 158750;
		MONSTER_UP_CRY[86] = 162500;
		MONSTER_UP_CRY[87] = 166250;
		MONSTER_UP_CRY[88] = 170000;
		MONSTER_UP_CRY[89] = 173750;
		MONSTER_UP_CRY[90] = 177500;
		MONSTER_UP_CRY[91] = 181250;
		MONSTER_UP_CRY[92] = 185000;
		MONSTER_UP_CRY[93] = 188750;
		MONSTER_UP_CRY[94] = 192500;
		MONSTER_UP_CRY[95] = 196250;
		MONSTER_UP_CRY[96] = 200000;
		MONSTER_UP_CRY[97] = 203750;
		MONSTER_UP_CRY[98] = 207500;
		// The last step, from 207500 to 210000, is 2500 instead of 3750.
		MONSTER_UP_CRY[99] = 210000;
	}
	
	/**
	 * A second 100-entry cost table, indices 0 to 99. Each entry is close to twice the
	 * MONSTER_UP_CRY entry at the same index, and exactly twice from index 39 to 99: 1325 doubles
	 * to 2650 and 210000 to 420000. Below index 39 it can be off by one, as 1147 doubled is 2294
	 * while index 38 holds 2293.
	 */
	public static int[] MONSTER_UP_CRY1 = new int[100];
	static {
		MONSTER_UP_CRY1[0] = 484;
		MONSTER_UP_CRY1[1] = 491;
		MONSTER_UP_CRY1[2] = 499;
		MONSTER_UP_CRY1[3] = 508;
		MONSTER_UP_CRY1[4] = 516;
		MONSTER_UP_CRY1[5] = 525;
		MONSTER_UP_CRY1[6] = 535;
		MONSTER_UP_CRY1[7] = 545;
		MONSTER_UP_CRY1[8] = 556;
		MONSTER_UP_CRY1[9] = 567;
		MONSTER_UP_CRY1[10] = 579;
		MONSTER_UP_CRY1[11] = 592;
		MONSTER_UP_CRY1[12] = 605;
		MONSTER_UP_CRY1[13] = 619;
		MONSTER_UP_CRY1[14] = 634;
		MONSTER_UP_CRY1[15] = 650;
		MONSTER_UP_CRY1[16] = 668;
		MONSTER_UP_CRY1[17] = 686;
		MONSTER_UP_CRY1[18] = 706;
		MONSTER_UP_CRY1[19] = 727;
		MONSTER_UP_CRY1[20] = 750;
		MONSTER_UP_CRY1[21] = 775;
		MONSTER_UP_CRY1[22] = 803;
		MONSTER_UP_CRY1[23] = 832;
		MONSTER_UP_CRY1[24] = 865;
		MONSTER_UP_CRY1[25] = 900;
		MONSTER_UP_CRY1[26] = 940;
		MONSTER_UP_CRY1[27] = 984;
		MONSTER_UP_CRY1[28] = 1033;
		MONSTER_UP_CRY1[29] = 1088;
		MONSTER_UP_CRY1[30] = 1150;
		MONSTER_UP_CRY1[31] = 1222;
		MONSTER_UP_CRY1[32] = 1304;
		MONSTER_UP_CRY1[33] = 1400;
		MONSTER_UP_CRY1[34] = 1514;
		MONSTER_UP_CRY1[35] = 1650;
		MONSTER_UP_CRY1[36] = 1817;
		MONSTER_UP_CRY1[37] = 2025;
		MONSTER_UP_CRY1[38] = 2293;
		MONSTER_UP_CRY1[39] = 2650;
		MONSTER_UP_CRY1[40] = 3150;
		MONSTER_UP_CRY1[41] = 3900;
		MONSTER_UP_CRY1[42] = 5150;
		MONSTER_UP_CRY1[43] = 7650;
		// The same jump as in MONSTER_UP_CRY, here from 7650 to 15150; from index 48 the step is a
		// constant 7500.
		MONSTER_UP_CRY1[44] = 15150;
		MONSTER_UP_CRY1[45] = 17500;
		MONSTER_UP_CRY1[46] = 22500;
		MONSTER_UP_CRY1[47] = 32500;
		MONSTER_UP_CRY1[48] = 40000;
		MONSTER_UP_CRY1[49] = 47500;
		MONSTER_UP_CRY1[50] = 55000;
		MONSTER_UP_CRY1[51] = 62500;
		MONSTER_UP_CRY1[52] = 70000;
		MONSTER_UP_CRY1[53] = 77500;
		MONSTER_UP_CRY1[54] = 85000;
		MONSTER_UP_CRY1[55] = 92500;
		MONSTER_UP_CRY1[56] = 100000;
		MONSTER_UP_CRY1[57] = 107500;
		MONSTER_UP_CRY1[58] = 115000;
		MONSTER_UP_CRY1[59] = 122500;
		MONSTER_UP_CRY1[60] = 130000;
		MONSTER_UP_CRY1[61] = 137500;
		MONSTER_UP_CRY1[62] = 145000;
		MONSTER_UP_CRY1[63] = 152500;
		MONSTER_UP_CRY1[64] = 160000;
		MONSTER_UP_CRY1[65] = 167500;
		MONSTER_UP_CRY1[66] = 175000;
		MONSTER_UP_CRY1[67] = 182500;
		MONSTER_UP_CRY1[68] = 190000;
		MONSTER_UP_CRY1[69] = 197500;
		MONSTER_UP_CRY1[70] = 205000;
		MONSTER_UP_CRY1[71] = 212500;
		MONSTER_UP_CRY1[72] = 220000;
		MONSTER_UP_CRY1[73] = 227500;
		MONSTER_UP_CRY1[74] = 235000;
		MONSTER_UP_CRY1[75] = 242500;
		MONSTER_UP_CRY1[76] = 250000;
		MONSTER_UP_CRY1[77] = 257500;
		MONSTER_UP_CRY1[78] = 265000;
		MONSTER_UP_CRY1[79] = 272500;
		MONSTER_UP_CRY1[80] = 280000;
		MONSTER_UP_CRY1[81] = 287500;
		MONSTER_UP_CRY1[82] = 295000;
		MONSTER_UP_CRY1[83] = 302500;
		MONSTER_UP_CRY1[84] = 310000;
		MONSTER_UP_CRY1[85] = 317500;
		MONSTER_UP_CRY1[86] = 325000;
		MONSTER_UP_CRY1[87] = 332500;
		MONSTER_UP_CRY1[88] = 340000;
		MONSTER_UP_CRY1[89] = 347500;
		MONSTER_UP_CRY1[90] = 355000;
		MONSTER_UP_CRY1[91] = 362500;
		MONSTER_UP_CRY1[92] = 370000;
		MONSTER_UP_CRY1[93] = 377500;
		MONSTER_UP_CRY1[94] = 385000;
		MONSTER_UP_CRY1[95] = 392500;
		MONSTER_UP_CRY1[96] = 400000;
		MONSTER_UP_CRY1[97] = 407500;
		MONSTER_UP_CRY1[98] = 415000;
		MONSTER_UP_CRY1[99] = 420000;
	}
	
	/**
	 * A third 100-entry table, indices 0 to 99. From index 0 through 98 each entry is exactly
	 * twice the MONSTER_UP_CRY1 entry at the same index, for example 484 to 968 and 415000 to
	 * 830000, so from index 48 to 98 the step is 15000.
	 */
	public static int[] MONSTER_UP_CRY2 = new int[100];
	static {
		MONSTER_UP_CRY2[0] = 968;
		MONSTER_UP_CRY2[1] = 982;
		MONSTER_UP_CRY2[2] = 998;
		MONSTER_UP_CRY2[3] = 1016;
		MONSTER_UP_CRY2[4] = 1032;
		MONSTER_UP_CRY2[5] = 1050;
		MONSTER_UP_CRY2[6] = 1070;
		MONSTER_UP_CRY2[7] = 1090;
		MONSTER_UP_CRY2[8] = 1112;
		MONSTER_UP_CRY2[9] = 1134;
		MONSTER_UP_CRY2[10] = 1158;
		MONSTER_UP_CRY2[11] = 1184;
		MONSTER_UP_CRY2[12] = 1210;
		MONSTER_UP_CRY2[13] = 1238;
		MONSTER_UP_CRY2[14] = 1268;
		MONSTER_UP_CRY2[15] = 1300;
		MONSTER_UP_CRY2[16] = 1336;
		MONSTER_UP_CRY2[17] = 1372;
		MONSTER_UP_CRY2[18] = 1412;
		MONSTER_UP_CRY2[19] = 1454;
		MONSTER_UP_CRY2[20] = 1500;
		MONSTER_UP_CRY2[21] = 1550;
		MONSTER_UP_CRY2[22] = 1606;
		MONSTER_UP_CRY2[23] = 1664;
		MONSTER_UP_CRY2[24] = 1730;
		MONSTER_UP_CRY2[25] = 1800;
		MONSTER_UP_CRY2[26] = 1880;
		MONSTER_UP_CRY2[27] = 1968;
		MONSTER_UP_CRY2[28] = 2066;
		MONSTER_UP_CRY2[29] = 2176;
		MONSTER_UP_CRY2[30] = 2300;
		MONSTER_UP_CRY2[31] = 2444;
		MONSTER_UP_CRY2[32] = 2608;
		MONSTER_UP_CRY2[33] = 2800;
		MONSTER_UP_CRY2[34] = 3028;
		MONSTER_UP_CRY2[35] = 3300;
		MONSTER_UP_CRY2[36] = 3634;
		MONSTER_UP_CRY2[37] = 4050;
		MONSTER_UP_CRY2[38] = 4586;
		MONSTER_UP_CRY2[39] = 5300;
		MONSTER_UP_CRY2[40] = 6300;
		MONSTER_UP_CRY2[41] = 7800;
		MONSTER_UP_CRY2[42] = 10300;
		MONSTER_UP_CRY2[43] = 15300;
		MONSTER_UP_CRY2[44] = 30300;
		MONSTER_UP_CRY2[45] = 35000;
		MONSTER_UP_CRY2[46] = 45000;
		MONSTER_UP_CRY2[47] = 65000;
		MONSTER_UP_CRY2[48] = 80000;
		MONSTER_UP_CRY2[49] = 95000;
		MONSTER_UP_CRY2[50] = 110000;
		MONSTER_UP_CRY2[51] = 125000;
		MONSTER_UP_CRY2[52] = 140000;
		MONSTER_UP_CRY2[53] = 155000;
		MONSTER_UP_CRY2[54] = 170000;
		MONSTER_UP_CRY2[55] = 185000;
		MONSTER_UP_CRY2[56] = 200000;
		MONSTER_UP_CRY2[57] = 215000;
		MONSTER_UP_CRY2[58] = 230000;
		MONSTER_UP_CRY2[59] = 245000;
		MONSTER_UP_CRY2[60] = 260000;
		MONSTER_UP_CRY2[61] = 275000;
		MONSTER_UP_CRY2[62] = 290000;
		MONSTER_UP_CRY2[63] = 305000;
		MONSTER_UP_CRY2[64] = 320000;
		MONSTER_UP_CRY2[65] = 335000;
		MONSTER_UP_CRY2[66] = 350000;
		MONSTER_UP_CRY2[67] = 365000;
		MONSTER_UP_CRY2[68] = 380000;
		MONSTER_UP_CRY2[69] = 395000;
		MONSTER_UP_CRY2[70] = 410000;
		MONSTER_UP_CRY2[71] = 425000;
		MONSTER_UP_CRY2[72] = 440000;
		MONSTER_UP_CRY2[73] = 455000;
		MONSTER_UP_CRY2[74] = 470000;
		MONSTER_UP_CRY2[75] = 485000;
		MONSTER_UP_CRY2[76] = 500000;
		MONSTER_UP_CRY2[77] = 515000;
		MONSTER_UP_CRY2[78] = 530000;
		MONSTER_UP_CRY2[79] = 545000;
		MONSTER_UP_CRY2[80] = 560000;
		MONSTER_UP_CRY2[81] = 575000;
		MONSTER_UP_CRY2[82] = 590000;
		MONSTER_UP_CRY2[83] = 605000;
		MONSTER_UP_CRY2[84] = 620000;
		MONSTER_UP_CRY2[85] = 635000;
		MONSTER_UP_CRY2[86] = 650000;
		MONSTER_UP_CRY2[87] = 665000;
		MONSTER_UP_CRY2[88] = 680000;
		MONSTER_UP_CRY2[89] = 695000;
		MONSTER_UP_CRY2[90] = 710000;
		MONSTER_UP_CRY2[91] = 725000;
		MONSTER_UP_CRY2[92] = 740000;
		MONSTER_UP_CRY2[93] = 755000;
		MONSTER_UP_CRY2[94] = 770000;
		MONSTER_UP_CRY2[95] = 785000;
		MONSTER_UP_CRY2[96] = 800000;
		MONSTER_UP_CRY2[97] = 815000;
		MONSTER_UP_CRY2[98] = 830000;
		// Index 99 holds 850000, 20000 above index 98, which is not twice MONSTER_UP_CRY1[99]. No
		// code here derives one table from another; every entry is a literal on its own line.
		MONSTER_UP_CRY2[99] = 850000;
	}
	
	/**
	 * Unlike the cost tables this one has 101 entries, valid indices 0 to 100, so index 100 can be
	 * read. Values grow faster than linearly: the differences between neighbours run 70, 127, 213
	 * and 329 for indices 1 to 5, and the largest value, 4660998, fits well within int.
	 */
	public static int[] MONSTER_EXP_LV = new int[101];
	static {
		// Indices 0 and 1 both hold 40, so any lookup gets the same value from either.
		MONSTER_EXP_LV[0] = 40;
		MONSTER_EXP_LV[1] = 40;
		MONSTER_EXP_LV[2] = 110;
		MONSTER_EXP_LV[3] = 237;
		MONSTER_EXP_LV[4] = 450;
		MONSTER_EXP_LV[5] = 779;
		MONSTER_EXP_LV[6] = 1252;
		MONSTER_EXP_LV[7] = 1898;
		MONSTER_EXP_LV[8] = 2745;
		MONSTER_EXP_LV[9] = 3822;
		MONSTER_EXP_LV[10] = 5159;
		MONSTER_EXP_LV[11] = 6784;
		MONSTER_EXP_LV[12] = 8726;
		MONSTER_EXP_LV[13] = 11013;
		MONSTER_EXP_LV[14] = 13674;
		MONSTER_EXP_LV[15] = 16739;
		MONSTER_EXP_LV[16] = 20236;
		MONSTER_EXP_LV[17] = 24194;
		MONSTER_EXP_LV[18] = 28641;
		MONSTER_EXP_LV[19] = 33606;
		MONSTER_EXP_LV[20] = 39119;
		MONSTER_EXP_LV[21] = 45208;
		MONSTER_EXP_LV[22] = 51902;
		MONSTER_EXP_LV[23] = 59229;
		MONSTER_EXP_LV[24] = 67218;
		MONSTER_EXP_LV[25] = 75899;
		MONSTER_EXP_LV[26] = 85300;
		MONSTER_EXP_LV[27] = 95450;
		MONSTER_EXP_LV[28] = 106377;
		MONSTER_EXP_LV[29] = 118110;
		MONSTER_EXP_LV[30] = 130679;
		MONSTER_EXP_LV[31] = 144112;
		MONSTER_EXP_LV[32] = 158438;
		MONSTER_EXP_LV[33] = 173685;
		MONSTER_EXP_LV[34] = 189882;
		MONSTER_EXP_LV[35] = 207059;
		MONSTER_EXP_LV[36] = 225244;
		MONSTER_EXP_LV[37] = 244466;
		MONSTER_EXP_LV[38] = 264753;
		MONSTER_EXP_LV[39] = 286134;
		MONSTER_EXP_LV[40] = 308639;
		MONSTER_EXP_LV[41] = 332296;
		MONSTER_EXP_LV[42] = 357134;
		MONSTER_EXP_LV[43] = 383181;
		MONSTER_EXP_LV[44] = 410466;
		MONSTER_EXP_LV[45] = 439019;
		MONSTER_EXP_LV[46] = 468868;
		MONSTER_EXP_LV[47] = 500042;
		MONSTER_EXP_LV[48] = 532569;
		MONSTER_EXP_LV[49] = 566478;
		MONSTER_EXP_LV[50] = 601799;
		MONSTER_EXP_LV[51] = 638560;
		MONSTER_EXP_LV[52] = 676790;
		MONSTER_EXP_LV[53] = 716517;
		MONSTER_EXP_LV[54] = 757770;
		MONSTER_EXP_LV[55] = 800579;
		MONSTER_EXP_LV[56] = 844972;
		MONSTER_EXP_LV[57] = 890978;
		MONSTER_EXP_LV[58] = 938625;
		MONSTER_EXP_LV[59] = 987942;
		MONSTER_EXP_LV[60] = 1038959;
		MONSTER_EXP_LV[61] = 1091704;
		MONSTER_EXP_LV[62] = 1146206;
		MONSTER_EXP_LV[63] = 1202493;
		MONSTER_EXP_LV[64] = 1260594;
		MONSTER_EXP_LV[65] = 1320539;
		MONSTER_EXP_LV[66] = 1382356;
		MONSTER_EXP_LV[67] = 1446074;
		MONSTER_EXP_LV[68] = 1511721;
		MONSTER_EXP_LV[69] = 1579326;
		MONSTER_EXP_LV[70] = 1648919;
		MONSTER_EXP_LV[71] = 1720528;
		MONSTER_EXP_LV[72] = 1794182;
		MONSTER_EXP_LV[73] = 1869909;
		MONSTER_EXP_LV[74] = 1947738;
		MONSTER_EXP_LV[75] = 2027699;
		MONSTER_EXP_LV[76] = 2109820;
		MONSTER_EXP_LV[77] = 2194130;
		MONSTER_EXP_LV[78] = 2280657;
		MONSTER_EXP_LV[79] = 2369430;
		MONSTER_EXP_LV[80] = 2460479;
		MONSTER_EXP_LV[81] = 2553832;
		MONSTER_EXP_LV[82] = 2649518;
		MONSTER_EXP_LV[83] = 2747565;
		MONSTER_EXP_LV[84] = 2848002;
		MONSTER_EXP_LV[85] = 2950859;
		MONSTER_EXP_LV[86] = 3056164;
		MONSTER_EXP_LV[87] = 3163946;
		MONSTER_EXP_LV[88] = 3274233;
		MONSTER_EXP_LV[89] = 3387054;
		MONSTER_EXP_LV[90] = 3502439;
		MONSTER_EXP_LV[91] = 3620416;
		MONSTER_EXP_LV[92] = 3741014;
		MONSTER_EXP_LV[93] = 3864261;
		MONSTER_EXP_LV[94] = 3990186;
		MONSTER_EXP_LV[95] = 4118819;
		MONSTER_EXP_LV[96] = 4250188;
		MONSTER_EXP_LV[97] = 4384322;
		MONSTER_EXP_LV[98] = 4521249;
		MONSTER_EXP_LV[99] = 4660998;
		// Index 100 repeats index 99, so the table is flat at its top end. The first and last
		// pairs are the only equal neighbours; every entry from index 1 to 99 is larger than the
		// one before.
		MONSTER_EXP_LV[100] = 4660998;
	}
	
	/**
	 * Holds 100 entries, indices 0 to 99, built from runs of equal steps rather than a smooth
	 * curve. Indices 0 and 1 are both 40; from index 1 to 10 it rises by 150 a step, reaching 40 +
	 * 9 * 150 = 1390.
	 */
	public static int[] STAGE_GET_EXP = new int[100];
	static {
		STAGE_GET_EXP[0] = 40;
		STAGE_GET_EXP[1] = 40;
		STAGE_GET_EXP[2] = 190;
		STAGE_GET_EXP[3] = 340;
		STAGE_GET_EXP[4] = 490;
		STAGE_GET_EXP[5] = 640;
		STAGE_GET_EXP[6] = 790;
		STAGE_GET_EXP[7] = 940;
		STAGE_GET_EXP[8] = 1090;
		STAGE_GET_EXP[9] = 1240;
		STAGE_GET_EXP[10] = 1390;
		// From index 10 to 20 the step widens to 600, so index 20 is 1390 + 10 * 600 = 7390.
		STAGE_GET_EXP[11] = 1990;
		STAGE_GET_EXP[12] = 2590;
		STAGE_GET_EXP[13] = 3190;
		STAGE_GET_EXP[14] = 3790;
		STAGE_GET_EXP[15] = 4390;
		STAGE_GET_EXP[16] = 4990;
		STAGE_GET_EXP[17] = 5590;
		STAGE_GET_EXP[18] = 6190;
		STAGE_GET_EXP[19] = 6790;
		STAGE_GET_EXP[20] = 7390;
		// From index 20 to 30 it adds 400 a step, up to 11390.
		STAGE_GET_EXP[21] = 7790;
		STAGE_GET_EXP[22] = 8190;
		STAGE_GET_EXP[23] = 8590;
		STAGE_GET_EXP[24] = 8990;
		STAGE_GET_EXP[25] = 9390;
		STAGE_GET_EXP[26] = 9790;
		STAGE_GET_EXP[27] = 10190;
		STAGE_GET_EXP[28] = 10590;
		STAGE_GET_EXP[29] = 10990;
		STAGE_GET_EXP[30] = 11390;
		// From index 30 to 35 it adds 200 a step, peaking at 12390 at index 35, the largest value
		// in the table.
		STAGE_GET_EXP[31] = 11590;
		STAGE_GET_EXP[32] = 11790;
		STAGE_GET_EXP[33] = 11990;
		STAGE_GET_EXP[34] = 12190;
		STAGE_GET_EXP[35] = 12390;
		// After the peak, values fall by 100 a step to 12390 - 13 * 100 = 11090 at index 48, so a
		// higher index does not always give a larger value.
		STAGE_GET_EXP[36] = 12290;
		STAGE_GET_EXP[37] = 12190;
		STAGE_GET_EXP[38] = 12090;
		STAGE_GET_EXP[39] = 11990;
		STAGE_GET_EXP[40] = 11890;
		STAGE_GET_EXP[41] = 11790;
		STAGE_GET_EXP[42] = 11690;
		STAGE_GET_EXP[43] = 11590;
		STAGE_GET_EXP[44] = 11490;
		STAGE_GET_EXP[45] = 11390;
		STAGE_GET_EXP[46] = 11290;
		STAGE_GET_EXP[47] = 11190;
		STAGE_GET_EXP[48] = 11090;
		// From index 48 to 99 every entry is 11090.
		STAGE_GET_EXP[49] = 11090;
		STAGE_GET_EXP[50] = 11090;
		STAGE_GET_EXP[51] = 11090;
		STAGE_GET_EXP[52] = 11090;
		STAGE_GET_EXP[53] = 11090;
		STAGE_GET_EXP[54] = 11090;
		STAGE_GET_EXP[55] = 11090;
		STAGE_GET_EXP[56] = 11090;
		STAGE_GET_EXP[57] = 11090;
		STAGE_GET_EXP[58] = 11090;
		STAGE_GET_EXP[59] = 11090;
		STAGE_GET_EXP[60] = 11090;
		STAGE_GET_EXP[61] = 11090;
		STAGE_GET_EXP[62] = 11090;
		STAGE_GET_EXP[63] = 11090;
		STAGE_GET_EXP[64] = 11090;
		STAGE_GET_EXP[65] = 11090;
		STAGE_GET_EXP[66] = 11090;
		STAGE_GET_EXP[67] = 11090;
		STAGE_GET_EXP[68] = 11090;
		STAGE_GET_EXP[69] = 11090;
		STAGE_GET_EXP[70] = 11090;
		STAGE_GET_EXP[71] = 11090;
		STAGE_GET_EXP[72] = 11090;
		STAGE_GET_EXP[73] = 11090;
		STAGE_GET_EXP[74] = 11090;
		STAGE_GET_EXP[75] = 11090;
		STAGE_GET_EXP[76] = 11090;
		STAGE_GET_EXP[77] = 11090;
		STAGE_GET_EXP[78] = 11090;
		STAGE_GET_EXP[79] = 11090;
		STAGE_GET_EXP[80] = 11090;
		STAGE_GET_EXP[81] = 11090;
		STAGE_GET_EXP[82] = 11090;
		STAGE_GET_EXP[83] = 11090;
		STAGE_GET_EXP[84] = 11090;
		STAGE_GET_EXP[85] = 11090;
		STAGE_GET_EXP[86] = 11090;
		STAGE_GET_EXP[87] = 11090;
		STAGE_GET_EXP[88] = 11090;
		STAGE_GET_EXP[89] = 11090;
		STAGE_GET_EXP[90] = 11090;
		STAGE_GET_EXP[91] = 11090;
		STAGE_GET_EXP[92] = 11090;
		STAGE_GET_EXP[93] = 11090;
		STAGE_GET_EXP[94] = 11090;
		STAGE_GET_EXP[95] = 11090;
		STAGE_GET_EXP[96] = 11090;
		STAGE_GET_EXP[97] = 11090;
		STAGE_GET_EXP[98] = 11090;
		STAGE_GET_EXP[99] = 11090;
	}
	
	/**
	 * Boss stats are separate constants rather than arrays, grouped by the number in the name:
	 * BOSS1 has a _10 and a _30 set, BOSS2 a _20 and a _30 set, and each set has HP, attack and
	 * defense.
	 */
	public static final int BOSS1_HP_10 = 112500;
	public static final int BOSS1_ATK_10 = 1500;
	public static final int BOSS1_DEF_10 = 490;
	
	/**
	 * BOSS2_HP_20 and BOSS2_ATK_20 equal BOSS1_HP_30 and BOSS1_ATK_30, at 600000 and 3000; only
	 * defense differs, 995 against 1900.
	 */
	public static final int BOSS2_HP_20 = 600000;
	public static final int BOSS2_ATK_20 = 3000;
	public static final int BOSS2_DEF_20 = 995;
	
	public static final int BOSS1_HP_30 = 600000;
	public static final int BOSS1_ATK_30 = 3000;
	public static final int BOSS1_DEF_30 = 1900;
	
	/**
	 * These are the largest boss values in the class; 1000000 is still far below the int limit of
	 * 2147483647.
	 */
	public static final int BOSS2_HP_30 = 1000000;
	public static final int BOSS2_ATK_30 = 3500;
	public static final int BOSS2_DEF_30 = 2000;
	
	//-------------玩家发展值------------------------
	public static int[] ROLE_HP=new int[30];
	static{
		// ROLE_HP, ROLE_ATK and ROLE_DEF each hold 30 entries, indices 0 to 29, so one index reads
		// a matching set of three values. HP never falls as the index rises, but it does not
		// always rise: indices 16 and 17 both hold 15000, and 18 and 19 both hold 16000.
		ROLE_HP[0]=500;
		ROLE_HP[1]=700;
		ROLE_HP[2]=800;
		ROLE_HP[3]=1000;
		ROLE_HP[4]=1500;
		ROLE_HP[5]=3000;
		ROLE_HP[6]=4500;
		ROLE_HP[7]=6000;
		ROLE_HP[8]=7000;
		ROLE_HP[9]=8000;
		ROLE_HP[10]=9500;
		ROLE_HP[11]=11000;
		ROLE_HP[12]=12000;
		ROLE_HP[13]=13500;
		ROLE_HP[14]=14000;
		ROLE_HP[15]=14500;
		ROLE_HP[16]=15000;
		ROLE_HP[17]=15000;
		ROLE_HP[18]=16000;
		ROLE_HP[19]=16000;
		ROLE_HP[20]=17000;
		ROLE_HP[21]=18000;
		ROLE_HP[22]=19000;
		ROLE_HP[23]=20000;
		// Index 24 is 20100, only 100 above index 23, while its neighbours step by 1000.
		ROLE_HP[24]=20100;
		ROLE_HP[25]=21000;
		ROLE_HP[26]=22000;
		ROLE_HP[27]=23000;
		ROLE_HP[28]=24000;
		ROLE_HP[29]=25000;
	}
	public static int[] ROLE_ATK=new int[30];
	static{
		// Attack rises at every index, from 100 to 2190, with uneven steps such as 150 from index
		// 22 to 23 and 200 from index 24 to 25.
		ROLE_ATK[0]=100;
		ROLE_ATK[1]=130;
		ROLE_ATK[2]=140;
		ROLE_ATK[3]=150;
		ROLE_ATK[4]=180;
		ROLE_ATK[5]=250;
		ROLE_ATK[6]=400;
		ROLE_ATK[7]=500;
		ROLE_ATK[8]=560;
		ROLE_ATK[9]=630;
		ROLE_ATK[10]=700;
		ROLE_ATK[11]=800;
		ROLE_ATK[12]=850;
		ROLE_ATK[13]=920;
		ROLE_ATK[14]=950;
		ROLE_ATK[15]=1000;
		ROLE_ATK[16]=1050;
		ROLE_ATK[17]=1100;
		ROLE_ATK[18]=1160;
		ROLE_ATK[19]=1200;
		ROLE_ATK[20]=1250;
		ROLE_ATK[21]=1300;
		ROLE_ATK[22]=1350;
		ROLE_ATK[23]=1500;
		ROLE_ATK[24]=1600;
		ROLE_ATK[25]=1800;
		ROLE_ATK[26]=1900;
		ROLE_ATK[27]=1950;
		ROLE_ATK[28]=2050;
		ROLE_ATK[29]=2190;
		
	}
	public static int[] ROLE_DEF=new int[30];
	static{
		// Defense is a straight line: index i holds 20 * (i + 1), so index 0 gives 20 and index 29
		// gives 600.
		ROLE_DEF[0]=20;
		ROLE_DEF[1]=40;
		ROLE_DEF[2]=60;
		ROLE_DEF[3]=80;
		ROLE_DEF[4]=100;
		ROLE_DEF[5]=120;
		ROLE_DEF[6]=140;
		ROLE_DEF[7]=160;
		ROLE_DEF[8]=180;
		ROLE_DEF[9]=200;
		ROLE_DEF[10]=220;
		ROLE_DEF[11]=240;
		ROLE_DEF[12]=260;
		ROLE_DEF[13]=280;
		ROLE_DEF[14]=300;
		ROLE_DEF[15]=320;
		ROLE_DEF[16]=340;
		ROLE_DEF[17]=360;
		ROLE_DEF[18]=380;
		ROLE_DEF[19]=400;
		ROLE_DEF[20]=420;
		ROLE_DEF[21]=440;
		ROLE_DEF[22]=460;
		ROLE_DEF[23]=480;
		ROLE_DEF[24]=500;
		ROLE_DEF[25]=520;
		ROLE_DEF[26]=540;
		ROLE_DEF[27]=560;
		ROLE_DEF[28]=580;
		ROLE_DEF[29]=600;
	}
}
