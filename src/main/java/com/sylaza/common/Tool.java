package com.sylaza.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belrelor.client.GameView;
import com.sylaza.action.ActionSet;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

/**
 * 工具类: 资源读取, 动作加载与释放, 随机数, 矩形判断
 */
public class Tool {
	/** 全局帧计数, 每个逻辑帧加一 */
	public static int countTimes;

	private static final Random random = new Random();

	/** 上次释放后加载的动作 */
	private static Vector<ActionSet> loadedActions = new Vector<ActionSet>();
	/** 上上次释放后加载的动作, 下次释放时才回收 */
	private static Vector<ActionSet> olderActions = new Vector<ActionSet>();

	public static void cycle() {
		countTimes++;
	}

	/**
	 * 加载一个动作: 图片为 /game/图片名.png, 数据为 GameView.ACTION_PATH 下的动作名。
	 * The first flag is not used by this loader; with the second the set is freed by
	 * releaseAllAction.
	 */
	public static synchronized ActionSet getActionSet(String actionName, String[] imageNames,
			boolean isCache, boolean isRelease) {
		Bitmap[] imgs = new Bitmap[imageNames.length];
		for (int i = 0; i < imageNames.length; i++) {
			imgs[i] = BitmapFactory.decodeStream(Tool.class
					.getResourceAsStream("/game/" + imageNames[i] + ".png"));
		}
		ActionSet as = ActionSet.createActionSet("/" + GameView.ACTION_PATH
				+ actionName, imgs);
		if (as != null && isRelease) {
			loadedActions.add(as);
		}
		return as;
	}

	/**
	 * 释放所有动作。 A view is sometimes built while another is still shown (LoadView builds
	 * GameView), so a set is freed only at the switch after the one that followed its loading:
	 * by then the view that uses it has been left.
	 */
	public static synchronized void releaseAllAction() {
		for (int i = 0; i < olderActions.size(); i++) {
			olderActions.elementAt(i).releasImg();
		}
		olderActions = loadedActions;
		loadedActions = new Vector<ActionSet>();
	}

	public static byte[] getBytesFromInput(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** 0 到 n-1 的随机数 */
	public static int getNextRnd(int n) {
		return random.nextInt(n);
	}

	/** a 到 b 的随机数, 两端都可取到 */
	public static int getNextRnd(int a, int b) {
		return Math.min(a, b) + random.nextInt(Math.abs(b - a) + 1);
	}

	/** 读取资源, path 为资源根下的绝对路径, 如 "/stage.tbd" */
	public static InputStream getResourceAsStream(String path) throws Exception {
		InputStream in = Tool.class.getResourceAsStream(path);
		if (in == null) {
			throw new FileNotFoundException(path);
		}
		return in;
	}

	/** 按分隔符拆分字符串, 空字段保留为空串 */
	public static String[] getStringArray(String s, char sep) {
		Vector<String> parts = new Vector<String>();
		int start = 0;
		int index;
		while ((index = s.indexOf(sep, start)) >= 0) {
			parts.add(s.substring(start, index));
			start = index + 1;
		}
		parts.add(s.substring(start));
		return parts.toArray(new String[parts.size()]);
	}

	/** 点 (px, py) 是否在左上角为 (x, y)、宽 w 高 h 的矩形内 */
	public static boolean isRectContainPoint(float px, float py, float x,
			float y, float w, float h) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	/** 两个矩形是否相交 */
	public static boolean isRectIntersected(float x1, float y1, float w1,
			float h1, float x2, float y2, float w2, float h2) {
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	public static void reportException(Exception e) {
		System.out.println("Exception: " + e);
	}
}
