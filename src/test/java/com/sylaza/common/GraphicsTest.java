package com.sylaza.common;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.belrelor.client.AboutView;
import com.belrelor.client.GameApp;
import com.belrelor.client.MyView;
import com.sylaza.action.ActionData;
import com.sylaza.action.ActionSet;
import com.sylaza.action.FrameData;
import com.sylaza.action.ImageRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {

	private static Bitmap solid(int color, int w, int h) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/** A view drawing on screen; it needs the activity only for the display size, not the game. */
	private static MyView viewOn(Bitmap screen) {
		GameApp.app = Robolectric.buildActivity(GameApp.class).get();
		MyView view = new AboutView(GameApp.app, null);
		GameApp.app = null;
		view.canvas = new Canvas(screen);
		return view;
	}

	@Test
	public void aScaledImageKeepsItsCentre() {
		Bitmap screen = solid(0, 60, 60);
		// 10x10 at (20,20) has its centre at (25,25); twice the size it spans 15 to 35.
		Graphics g = new Graphics(new Canvas(screen), new Paint(), null);
		g.drawScaleImage(solid(Color.RED, 10, 10), 2, 2, 20, 20);
		assertEquals(Color.RED, screen.getPixel(15, 15));
		assertEquals(Color.RED, screen.getPixel(34, 34));
		assertEquals(0, screen.getPixel(14, 14));
	}

	@Test
	public void mirroredQuarterTurnsCoverTheirBoxAtTheDestination() {
		// 3 wide, 2 high, red in the top-left corner: turned, it covers 2 wide and 3 high at (10,10).
		Bitmap region = solid(Color.BLUE, 3, 2);
		region.setPixel(0, 0, Color.RED);
		Bitmap screen = solid(0, 30, 30);
		MyView view = viewOn(screen);
		// 4, mirror and turn 270: the red corner stays top-left.
		Graphics.drawRegion(view, region, 0, 0, 3, 2, (byte) 4, 10, 10);
		assertEquals(Color.RED, screen.getPixel(10, 10));
		assertEquals(Color.BLUE, screen.getPixel(11, 12));
		// 7, mirror and turn 90: it goes to the bottom right.
		screen.eraseColor(0);
		Graphics.drawRegion(view, region, 0, 0, 3, 2, (byte) 7, 10, 10);
		assertEquals(Color.BLUE, screen.getPixel(10, 10));
		assertEquals(Color.RED, screen.getPixel(11, 12));
	}

	@Test
	public void anActionFrameDrawsWithTheCallersPaint() {
		ActionSet as = new ActionSet();
		as.images = new Bitmap[] {solid(Color.RED, 4, 4)};
		as.rectNum = new short[] {1};
		as.imageRects = new Rectangle[][] {{new Rectangle()}};
		as.imageRects[0][0].width = as.imageRects[0][0].height = 4;
		as.frameDatas = new FrameData[] {new FrameData((short) 1)};
		as.frameDatas[0].imgRect[0] = new ImageRect();
		as.actionDatas = new ActionData[] {new ActionData((short) 1)};
		Bitmap screen = solid(0, 30, 30);
		Paint hidden = new Paint();
		hidden.setAlpha(0);
		as.drawFrame(viewOn(screen), 0, 0, 10, 10, (byte) 0, hidden);
		assertEquals(0, screen.getPixel(11, 11));
	}
}
