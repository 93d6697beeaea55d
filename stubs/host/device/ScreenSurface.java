package device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for the device's display surface (a Robolectric shadow of SurfaceView, the host's
 * part, not the game's). Robolectric's own holder gives no canvas, so the game's render threads
 * would draw nothing. This holder locks a Canvas over one 800x480 screen bitmap, reports that
 * frame, and tells the view's callbacks that the surface exists once the view is attached.
 */
@Implements(SurfaceView.class)
public class ScreenSurface extends ShadowSurfaceView {
	static final int WIDTH = 800, HEIGHT = 480;
	private static Bitmap screen;
	private static final ReentrantLock frame = new ReentrantLock();

	@RealObject
	SurfaceView view;
	private final Holder holder = new Holder();

	/** The screen as it is now: a copy taken between two frames. */
	public static Bitmap snapshot() {
		frame.lock();
		try {
			return screen().copy(Bitmap.Config.ARGB_8888, false);
		} finally {
			frame.unlock();
		}
	}

	private static synchronized Bitmap screen() {
		if (screen == null) {
			screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		}
		return screen;
	}

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	@Override
	protected void onAttachedToWindow() {
		for (SurfaceHolder.Callback c : holder.callbacks.toArray(new SurfaceHolder.Callback[0])) {
			c.surfaceCreated(holder);
			c.surfaceChanged(holder, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
		}
	}

	class Holder implements SurfaceHolder {
		final Set<Callback> callbacks = new LinkedHashSet<Callback>();

		public void addCallback(Callback callback) {
			callbacks.add(callback);
		}

		public void removeCallback(Callback callback) {
			callbacks.remove(callback);
		}

		public boolean isCreating() {
			return false;
		}

		public void setType(int type) {
		}

		public void setFixedSize(int width, int height) {
		}

		public void setSizeFromLayout() {
		}

		public void setFormat(int format) {
		}

		public void setKeepScreenOn(boolean screenOn) {
		}

		/** One frame at a time, as on a device: the next lock waits for this frame's post. */
		public Canvas lockCanvas() {
			frame.lock();
			return new Canvas(screen());
		}

		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		public void unlockCanvasAndPost(Canvas canvas) {
			frame.unlock();
		}

		public Rect getSurfaceFrame() {
			return new Rect(0, 0, WIDTH, HEIGHT);
		}

		public Surface getSurface() {
			return null;
		}
	}
}
