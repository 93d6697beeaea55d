/*
 * Abstract base for each full-screen game view: it owns the drawing surface, runs a render thread
 * at about 15 frames per second, and forwards touch, gesture and key callbacks to abstract hooks
 * in subclasses. surfaceCreated and surfaceChanged call begin(), which starts the thread when none
 * runs; surfaceDestroyed calls stop(), which ends it. Each frame runs myCycle, locks the canvas,
 * then runs Tool.cycle and the subclass's cycle() and onDraw() in the 800x480 design space, then
 * the fades, and posts the canvas. changeView starts a leave fade that ends by sending a message
 * to Control's handler and setting isDie, which halts drawing until begin() runs again.
 */
package com.belrelor.client;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import com.sylaza.common.Font;
import com.sylaza.common.Graphics;
import com.sylaza.common.Tool;

import java.util.Vector;

public abstract class MyView extends SurfaceView implements Runnable,
		SurfaceHolder.Callback, View.OnTouchListener,
		GestureDetector.OnGestureListener {
	/**
	 * Display height over 480, set in getScreen and shared by all views; a 720-pixel-high display
	 * gives 1.5.
	 */
	static float bili = 1;
	public byte viewType;
	/**
	 * Integer division gives 66 ms, so a frame runs at most about 15 times per second.
	 */
	private final int MILLIS_PER_TICK = 1000 / 15;
	public static int SW;
	public static int SH;
	int flash = 0;
	public int screenW = 0;
	public int screenH = 0;
	float scaleX = screenW / 800f;
	/**
	 * 手机屏幕宽
	 */
	public int lcdW = -1;
	/**
	 * 手机屏幕高
	 */
	public int lcdH = -1;
	private int alpha = 60;

	private int leaveMsgWhat = -1;
	/**
	 * isLeaveView skips the subclass's cycle and drawing and runs the leave fade; isGetScreen asks
	 * drawLeave to snapshot bufferImage once.
	 */
	private boolean isLeaveView = false;
	private boolean isInToView = false;
	private boolean isGetScreen = false;

	public byte curState = 0;
	public byte oldState = 0;
	/**
	 * run() loops only while the running thread is this one, so clearing it ends the loop after
	 * the current frame.
	 */
	protected Thread self;

	public Paint mPaint;
	Paint mPaintG;
	private Bitmap screenImage;
	public Bitmap bufferImage;
	private long timeTaken;

	public Paint paint;
	public Paint freezePaint;
	public Paint textPaint;
	public Paint textPaint1;
	public Paint helpPaint;
	public Font font;
	public int FontHeight;

	Vector button;

	Matrix matrixG_Plus = new Matrix();
	public Canvas MainG;
	SurfaceHolder mHolder;
	Control control;
	Matrix matrix = new Matrix();
	Matrix matrix0 = new Matrix();

	public Canvas canvas;

	public GestureDetector gd;

	/**
	 * postScale multiplies onto matrixG_Plus, so each call scales it by bili again.
	 */
	public void getScreen() {
		WindowManager wm = GameApp.app.getWindowManager();

		Display display = wm.getDefaultDisplay();

		lcdW = display.getWidth();// 获取屏幕分辨率宽
		lcdH = display.getHeight();// 获取屏幕分辨率高

		bili = (float) (lcdH) / 480f;

		matrixG_Plus.postScale(bili, bili);
		matrixG_Plus.postTranslate(0, 0);
	}

	public MyView(Context context, Control control, byte type) {
		super(context);
		this.context = context;
		this.control = control;
		viewType = type;
		mPaint = new Paint();
		mPaint.setAntiAlias(true);

		mPaintG = new Paint();// 背景画笔
		mPaintG.setAntiAlias(true);

		if (paint == null) {
			paint = new Paint();
			paint.setTextSize(25);
			paint.setAntiAlias(true);
			paint.setColor(0xFFFFFFFF);

			freezePaint = new Paint();

			textPaint = new Paint();
			textPaint.setTextSize(35);
			textPaint.setColor(0xFF000000);
			textPaint1 = new Paint();
			textPaint1.setTextSize(35);
			textPaint1.setColor(0xFF000000);

		}

		if (font == null) {
			helpPaint = new Paint();
			helpPaint.setTextSize(23);
			helpPaint.setColor(Color.BLACK);
			font = new Font(helpPaint);
			FontHeight = font.getFontHeight();
		}

		getScreen();
		screenW = 800;
		screenH = 480;

		setFocusable(true); // 设置焦点

		this.mHolder = getHolder();
		this.mHolder.addCallback(this);
		setFocusableInTouchMode(true);
		setOnTouchListener(this);
		// 创建手势识别器
		gd = new GestureDetector(this);
		gd.setIsLongpressEnabled(true);
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Above 854 pixels of display width the buffer is fixed at 800x480, or 480x800 when taller
		// than wide; otherwise run() scales the canvas by scale_W and scale_H.
		width = holder.getSurfaceFrame().right;
		height = holder.getSurfaceFrame().bottom;
		if (GameApp.displayW <= 854) {

		} else {
			if (width >= height) {
				holder.setFixedSize(800, 480);
				System.out.println("800, 480");
			} else {
				holder.setFixedSize(480, 800);
				System.out.println("480,800");
			}
		}
		System.out.println("widths ========== " + width);
		System.out.println("heights ========== " + height);
		System.out.println("surfaceChanged--->");
		// begin() only starts a thread when self is null, so calling it from both surface
		// callbacks adds no second thread.
		begin();
	}

	public void surfaceCreated(SurfaceHolder holder) {
		System.out.println("surfaceCreated--->");
		begin();
	}

	public Graphics graphics;

	public void stop() {
		self = null;
	}

	public void myBegin() {
	}

	boolean isHaveDoBegin = false;

	private void begin() {
		setFocusable(true);
		this.mHolder = getHolder();
		this.mHolder.addCallback(this);
		if (self == null) {
			self = new Thread(this);
			self.start();
		}
		// Resets the fades and clears isDie so a view that finished leaving draws again.
		isInToView = true;
		alpha = 0;
		isLeaveView = false;
		if (!isHaveDoBegin) {
			isHaveDoBegin = true;
		}
		isDie = false;

	}

	public void leave() {
		bufferImage = null;
		isHaveDoBegin = false;
		myleave();
	}

	public void myleave() {
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out.println("surfaceDestroy--->");
		// With no surface there is no canvas to draw on; surfaceCreated starts a new thread.
		stop();
	}

	public void showNotify() {
	}

	public void hideNotify() {
	}

	/**
	 * While the keyguard restricts input, onPause runs every frame and isResumeMusic is cleared;
	 * once unlocked with the flag false, onResume runs and sets the flag, so it runs once per
	 * unlock.
	 */
	public void myCycle() {
		if (GameApp.app.mKeyguardManager.inKeyguardRestrictedInputMode()
				|| control.isResumeMusic) {
			if (GameApp.app.mKeyguardManager.inKeyguardRestrictedInputMode()) {
				GameApp.app.onPause();
				control.isResumeMusic = false;
			}
		} else {
			System.out.println("ininininininin");
			control.isResumeMusic = true;
			GameApp.app.onResume();
		}
	}

	public abstract void cycle();

	public void run() {

		Thread t = Thread.currentThread();
		while (t == self) {
			myCycle();

			try {
				long startTime = System.currentTimeMillis();
				if (!isDie) {
					// Cleared first so the finally block never posts a canvas from an earlier
					// frame when lockCanvas throws.
					canvas = null;
					canvas = this.mHolder.lockCanvas();
					if (GameApp.displayW <= 854) {
						// Maps design coordinates to the surface; onTouch divides by the same
						// factors to map back.
						canvas.scale(scale_W, scale_H);
					}
					if (graphics == null) {
						graphics = new Graphics(canvas, paint, font);

					}

					try {
						synchronized (this.mHolder) {
							if (!isLeaveView) {
								Tool.cycle();
								cycle();
								onDraw(canvas);
							}
							// The fades run after the subclass's drawing so they paint on top, and
							// they also run while leaving.
							drawLeave();
							thicInTo();
						}
					} finally {
						if (canvas != null)
							this.mHolder.unlockCanvasAndPost(canvas);
					}
				}

				timeTaken = System.currentTimeMillis() - startTime;
				// Example: a 20 ms frame waits 46 ms more; a frame of 66 ms or more only yields.
				if (timeTaken < MILLIS_PER_TICK) {
					synchronized (this) {
						wait(MILLIS_PER_TICK - timeTaken);
					}
				} else {
					Thread.yield();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 进入界面时的渐变 */
	private void thicInTo() {
		// begin() sets alpha to 0, so the first call already meets alpha >= 0 and ends the enter
		// fade with mPaintG at 0.
		if (isInToView) {
			alpha = 0 + alpha;
			if (alpha >= 0) {
				alpha = 0;
				isInToView = false;
			}
			mPaintG.setAlpha(alpha);
		}
	}

	/**
	 * 
	 * 绘制缓冲位图到 MainG 中
	 */
	private void drawFullGameScreenG_Plus() {
		// Draws bufferImage scaled by bili on a separately locked canvas; nothing happens when the
		// lock returns null.
		MainG = mHolder.lockCanvas();
		if (MainG == null || mHolder == null) {
			return;
		}
		if (bufferImage != null) {
			MainG.drawBitmap(bufferImage, matrixG_Plus, mPaintG);
		}

		mHolder.unlockCanvasAndPost(MainG);
	}

	private void drawLeave() {
		if (isLeaveView) {
			// The snapshot is taken once, on the first leaving frame, and is drawn unchanged while
			// the fade lasts.
			if (isGetScreen) {
				isGetScreen = false;

				if (bufferImage != null) {
					screenImage = bufferImage.copy(Bitmap.Config.ARGB_8888,
							false);
				}
			}
			// With alpha at 0 from begin(), 0 - 60 = -60, so the first leaving frame already ends
			// the fade.
			alpha = -60 + alpha;

			if (alpha <= 0) {
				alpha = 0;
				// isDie makes run() skip the whole draw step, drawLeave included, so the message
				// goes out only once.
				isDie = true;
				control.myHandler.sendEmptyMessage(leaveMsgWhat);
				screenImage = null;
			}
			else if (isLeaveView) {
				// Otherwise the design area is filled black and the snapshot drawn at the current
				// alpha; full opacity is restored after.
				setColor(0x000000);
				Util.fillRect(this, 0, 0, screenW, screenH);
				mPaint.setAlpha(alpha);

				if (screenImage != null) {
					Util.drawImage(canvas, mPaint, screenImage, 0, 0, 20);
				}
				mPaint.setAlpha(0xFF);
			}
		}

	}

	private void onDrawButton() {

	}

	public void setState(byte stat) {
		oldState = curState;
		curState = stat;
	}

	public byte getState() {
		return curState;
	}

	public void setColor(int color) {
		// Alpha bits are forced to 0xFF, so callers pass 0xRRGGBB; 0x000000 becomes opaque black.
		mPaint.setColor(0xff000000 | color);
	}

	Context context;
	float pointX, pointY;
	boolean isDown;
	public static float scale_W;
	public static float scale_H;

	public boolean onTouch(View arg0, MotionEvent arg1) {
		// Touch position in design coordinates: with scale_W 1.5, x 300 gives pointX 200.
		pointX = arg1.getX() / scale_W;
		pointY = arg1.getY() / scale_H;
		switch (arg1.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isDown = true;
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		myOnTouch(arg0, new MyMotionEvent(arg1));
		return gd.onTouchEvent(arg1);
	}

	public abstract void myOnTouch(View arg0, MyMotionEvent arg1);

	public abstract void mymyTouchDown();

	public abstract void myOnDown(MyMotionEvent arg0);

	public boolean onDown(MotionEvent arg0) {
		myOnDown(new MyMotionEvent(arg0));
		return true;
	}

	public abstract void myOnShowPress(MyMotionEvent arg0);

	public void onShowPress(MotionEvent arg0) {
		myOnShowPress(new MyMotionEvent(arg0));
	}

	public abstract void myOnSingleTapUp(MyMotionEvent arg0);

	public boolean onSingleTapUp(MotionEvent arg0) {
		myOnSingleTapUp(new MyMotionEvent(arg0));
		return true;
	}

	public abstract void myOnFling(MyMotionEvent arg0, MyMotionEvent arg1,
			float arg2, float arg3);

	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		// Fling velocities are divided by bili; scroll distances are passed unscaled.
		myOnFling(new MyMotionEvent(arg0), new MyMotionEvent(arg1), arg2 / bili,
				arg3 / bili);
		return true;
	}

	public abstract void myOnScroll(MyMotionEvent arg0, MyMotionEvent arg1,
			float arg2, float arg3);

	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		myOnScroll(new MyMotionEvent(arg0), new MyMotionEvent(arg1), arg2, arg3);
		return true;
	}

	public abstract void myOnLongPress(MyMotionEvent arg0);

	public void onLongPress(MotionEvent arg0) {
		myOnLongPress(new MyMotionEvent(arg0));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 判断是否按下回退键，并判断是否连击
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public abstract void myOnKeyDown(int keyCode, KeyEvent event);

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// 判断是否按下回退键，并判断是否连击
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}

	}

	public abstract void myOnKeyUp(int keyCode, KeyEvent event);

	/**
	 * The fade-out starts and the next frame is snapshotted. msgWhat goes to the Control handler
	 * when the fade ends.
	 */
	public void changeView(int msgWhat) {
		isGetScreen = true;
		leaveMsgWhat = msgWhat;
		isLeaveView = true;
		isInToView = false;
	}

	/**
	 * Sends message 0 when the fade ends and stores nextType in the static Control.nextMsgWhat.
	 */
	public void changeView(int toViewType, int nextType) {
		isGetScreen = true;
		leaveMsgWhat = 0;
		Control.nextMsgWhat = nextType;
		isLeaveView = true;
		isInToView = false;
	}

	public abstract void onDraw(Canvas G);

	protected class LoadingCycle extends Thread {
		public void run() {
			while (true) {
				try {

					// Checked once per tick; when both hold, the leave fade starts toward
					// control.nextViewID and the thread ends.
					if (LoadView.isLoadOver&&GameApp.isStarted) {
						changeView(control.nextViewID);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// Polls load status once per tick until the view is changed or interrupted.
					Thread.sleep(MILLIS_PER_TICK);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
		}
	}

	Bitmap loadBmp;
	Paint loadPaint;
	boolean isDie = false;

	/** 绘制loading */
	public void drawLoad() {
		// The bitmap and loadPaint are created on the first call only.
		if (loadBmp == null) {
			loadBmp = Util.loadImage("/game/loading.png");
			loadPaint = new Paint();
			loadPaint.setTextSize(30);
			loadPaint.setColor(0xFFFFFFFF);
		}
		Util.drawImage(this, loadBmp, screenW - 50, screenH - 50, 40);

	}
}
