package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belrelor.client.GameApp;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start, and the device the game runs on here: it starts the real GameApp in Robolectric
 * (an 800x480 landscape device) and plays a script of player actions, one command a line:
 * wait MS, tap X Y, down X Y, move X Y, up X Y (800x480 design coordinates), key back,
 * dialog ok, dialog cancel, tilt V (the accelerometer value the game reads), shot NAME (the
 * screen as target/screens/NAME.png). After each line it prints the command, the screen shown
 * and the text of any toast or dialog that appeared. The tests drive the game through the same
 * methods.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** The folder that Android gives the app when it is installed. */
	static final File DATA = new File("/data/data/com.ty.baby");
	public static GameApp app;
	private static long downTime;

	public static void main(String[] args) {
		System.setProperty("start.script", args[0]);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				System.out.println(">> the program has ended");
			}
		});
		Result result = new JUnitCore().run(Start.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("start.script")),
				StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
				System.out.println(">> " + run(line.trim()));
			}
		}
	}

	/** Installs and starts the game as a device would, and lets it draw its first frames. */
	public static GameApp launch() {
		DATA.mkdirs();
		// Tracks an hour long: a looping track that ends every second makes the shadow player's
		// messages double on each loop, and a battle of a minute then fills the memory.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		app = Robolectric.buildActivity(GameApp.class).setup().get();
		pass(100);
		return app;
	}

	/** Carries out one script line and tells what the player sees afterwards. */
	public static String run(String line) throws Exception {
		String[] w = line.split("\\s+");
		int toasts = ShadowToast.shownToastCount();
		Dialog dialog = ShadowDialog.getLatestDialog();
		switch (w[0]) {
		case "wait":
			pass(Integer.parseInt(w[1]));
			break;
		case "tap":
			touch(MotionEvent.ACTION_DOWN, w);
			pass(100);
			touch(MotionEvent.ACTION_UP, w);
			break;
		case "down":
			touch(MotionEvent.ACTION_DOWN, w);
			break;
		case "move":
			touch(MotionEvent.ACTION_MOVE, w);
			break;
		case "up":
			touch(MotionEvent.ACTION_UP, w);
			break;
		case "key":
			app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "dialog":
			ShadowAlertDialog.getLatestAlertDialog().getButton(w[1].equals("ok")
					? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
			break;
		case "tilt":
			SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] {0, Float.parseFloat(w[1]), 0})
					.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			break;
		case "shot":
			File file = new File("target/screens/" + w[1] + ".png");
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				ScreenSurface.snapshot().compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			break;
		default:
			throw new IllegalArgumentException("unknown command: " + line);
		}
		pass(100);
		StringBuilder seen = new StringBuilder(line).append(" | ").append(screenName());
		if (ShadowToast.shownToastCount() > toasts) {
			seen.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
		}
		Dialog now = ShadowDialog.getLatestDialog();
		if (now != null && now != dialog && now.isShowing()) {
			ShadowAlertDialog shown = shadowOf((AlertDialog) now);
			seen.append(" | dialog: ").append(shown.getTitle()).append(" ").append(shown.getMessage());
		}
		return seen.toString();
	}

	/** The screen shown: the game view that the activity holds. */
	public static View screen() {
		ViewGroup content = app.findViewById(android.R.id.content);
		return content.getChildAt(0);
	}

	public static String screenName() {
		View view = screen();
		return view == null ? "none" : view.getClass().getSimpleName();
	}

	/** Lets ms of time pass: the game's threads run, and the main loop handles what they post. */
	public static void pass(long ms) {
		long now = System.currentTimeMillis(), end = now + ms;
		do {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
			// The main loop's clock keeps step with the real time that the game's threads see.
			long then = now;
			now = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - then));
		} while (now < end);
	}

	/**
	 * A touch at 800x480 design coordinates, scaled to the display as a finger would be. It goes
	 * through the window as on a device: a finger put down on one screen and lifted after the
	 * screen changed gives the new screen no release.
	 */
	static void touch(int action, String[] w) {
		float scale = app.getWindowManager().getDefaultDisplay().getWidth() / 800f;
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		MotionEvent e = MotionEvent.obtain(downTime, now, action,
				Float.parseFloat(w[1]) * scale, Float.parseFloat(w[2]) * scale, 0);
		app.dispatchTouchEvent(e);
	}
}
