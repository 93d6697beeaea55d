/*
 * About screen: the constructor loads three images and reads the app name and installed version
 * once, onDraw lays them out each frame, and pressing the bottom-right return area switches to the
 * main menu. Nothing animates, so cycle stays empty.
 */
package com.belrelor.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.sylaza.common.Tool;
import com.ty.baby.R;

/**
 * 关于: 游戏名称和版本号, 以及返回主菜单的按钮
 */
public class AboutView extends MyView {
	Bitmap backBmp, returnBmp, whiteBmp;
	String name, version;

	public AboutView(Context context, Control control) {
		super(context, control, Control.TYPE_ABOUT);
		init();
		// Util.drawString paints text with this view's paint, so the name and version come out
		// black.
		paint.setColor(Color.BLACK);
	}

	private void init() {
		backBmp = Util.loadImage("/game/uiback.png");
		returnBmp = Util.loadImage("/game/goback.png");
		whiteBmp = Util.loadImage("/game/bangzhuxinxikuang.png");
		name = context.getString(R.string.app_name);
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// If the package lookup fails, the version line shows only its label.
			version = "";
		}
	}

	public void release() {
		// Only backBmp is checked because the three images are loaded and cleared together;
		// nulling them makes a second call do nothing.
		if (backBmp != null) {
			backBmp.recycle();
			returnBmp.recycle();
			whiteBmp.recycle();
			backBmp = null;
			returnBmp = null;
			whiteBmp = null;
		}
	}

	@Override
	public void onDraw(Canvas g) {
		Util.drawImage(this, backBmp, 0, 0, 20);
		// The same background is drawn again, mirrored (transform 2) and placed against the right
		// edge at screenW.
		Util.drawImage(this, backBmp, screenW, 0, 24, 2);
		Util.drawImage(this, whiteBmp, 133, 164, 20);
		Util.drawImage(this, returnBmp, screenW, screenH, 40);
		Util.drawString(this, name, screenW / 2, 230, 3);
		Util.drawString(this, "版本：" + version, screenW / 2, 290, 3);
	}

	@Override
	public void cycle() {
	}

	@Override
	public void myOnTouch(View v, MyMotionEvent event) {
		if (event.getEvent().getAction() == MotionEvent.ACTION_DOWN
				&& Tool.isRectContainPoint(pointX, pointY, screenW - 96, screenH - 70, 96, 70)) {
			changeView(Control.MSG_MAINMENU);
		}
	}

	@Override
	public void mymyTouchDown() {
	}

	@Override
	public void myOnDown(MyMotionEvent e) {
	}

	@Override
	public void myOnShowPress(MyMotionEvent e) {
	}

	@Override
	public void myOnSingleTapUp(MyMotionEvent e) {
	}

	@Override
	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2, float vx, float vy) {
	}

	@Override
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2, float dx, float dy) {
	}

	@Override
	public void myOnLongPress(MyMotionEvent e) {
	}

	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {
	}

	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {
	}
}
