/*
 * Loads every animation set the game names through Tool.getActionSet. Each set must come back with
 * one non-null bitmap per image name passed and at least one action. A set given the wrong number
 * of images, or an unknown set name, must give null. stage.tbd must hold 30 stages with card
 * stages in fixed positions. It runs on the Robolectric runner directly rather than through
 * GameTest, so no game is launched.
 */
package com.belrelor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sylaza.action.ActionSet;
import com.sylaza.common.Tool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	/**
	 * Each name here is both the set name and its only image name.
	 */
	static final String MONSTERS = "boli boli02 boli03 shujing01 shujing02 shujing03 yemao yemao02 yemao03"
			+ " juren01 juren03 bianfu01 bianfu02 bianfu03 niao01 niao02 niao03 kulougongshou01"
			+ " yuancheng01 yuancheng02 yuancheng03 xuanzhong jiebing shangcheng buzhuobiaoji finger"
			+ " shengji001 buzhuo fazhen binghuan01 bingdong aida siwang zidan huoyan moguyun shuijing";

	/** Each animation set the code loads, with the images it passes. */
	static final String[][] SETS = {
		{"xialakuang", "beijingkuang zanting jixuyouxi chongxinkaishi xuanzeguanqia kongbaibeijing queding"
				+ " buhuochenggong buhuoshibai chongzi jixubuzhuo sanjiao kaiqiguanqiabiao kaiqiguanqia"
				+ " lijishengji shengjishuijingqiu 1nengliangkuang shengli xiufushuijingqiu lijixiufu shezhi"
				+ " zhenwang lijifuhuo fanhuiinjian zhengbanyanzheng xinkaiqiguanqia gushiqingjie lijibuchong"
				+ " 10000 25000 shop"},
		{"erjikuang", "2jikuangbankuang(144-185-#ac7117) queding chongzi lijikaiqi lijibuchong"},
		{"juren", "juren02"}, {"BOSS01", "boss01"}, {"BOSS02", "boss02"},
		{"kulougongshou02", "kulougongshou01"}, {"kulougongshou03", "kulougongshou01"},
		{"gongjian01", "kulougongshou01"}, {"guanghuan", "xiaoguaiwu01"},
		{"zhujuexiaozhi", "zhujue"}, {"jixie", "jixie paokou"}, {"jitui02", "jitui02 jitui01"},
		{"yuanzidanpao", "daodan02 yuanzidan"},
	};

	@Test
	public void everyAnimationSetTheGameNamesLoadsWithItsImages() {
		int n = 0;
		for (String name : MONSTERS.split(" ")) {
			n += load(name, name);
		}
		for (String[] set : SETS) {
			n += load(set[0], set[1]);
		}
		// The count is the 37 names in MONSTERS plus the 13 rows of SETS; load either fails or
		// adds 1, so an entry added to either list needs this number raised.
		assertEquals(50, n);
	}

	/**
	 * Splits the image names on single spaces and passes them to getActionSet. Every assertion
	 * carries the set name as its message, so a failure names the set. It returns 1 only so the
	 * caller can count the sets that loaded.
	 */
	private static int load(String name, String images) {
		String[] imgs = images.split(" ");
		ActionSet as = Tool.getActionSet(name, imgs, false, true);
		assertNotNull(name, as);
		// The set must hold exactly one bitmap per image name passed.
		assertEquals(name, imgs.length, as.images.length);
		assertTrue(name, Arrays.stream(as.images).allMatch(b -> b != null));
		assertTrue(name, as.actionNum > 0);
		return 1;
	}

	@Test
	public void aSetGivenTheWrongNumberOfImagesIsRefused() {
		// erjikuang loads with the five images listed in SETS, so a single image must be refused
		// with null, the same as a set name that does not exist.
		assertNull(Tool.getActionSet("erjikuang", new String[] {"queding"}, false, true));
		assertNull(Tool.getActionSet("nosuchset", new String[] {"queding"}, false, true));
	}

	@Test
	public void theStageTableHoldsThirtyStagesWithCardStagesWhereTheFightScreenPutsThem()
			throws Exception {
		// readStageData fills the static GameView.stageValues that is read below.
		GameView.readStageData("/stage.tbd");
		StageValue[] stages = GameView.stageValues;
		assertEquals(30, stages.length);
		for (int i = 0; i < 30; i++) {
			// Card stages are marked by castleHP -1 and sit where i % 5 == 2, at indices 2, 7, 12,
			// 17, 22 and 27; no other stage may have -1.
			assertEquals("stage " + i, i % 5 == 2, stages[i].castleHP == -1);
			assertTrue(stages[i].typeNumber >= 1 && stages[i].typeNumber <= 4);
		}
	}
}
