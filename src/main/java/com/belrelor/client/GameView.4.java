package com.belrelor.client;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.ty.baby.R;

/**
 * Game screen view. The part shown here draws the step-by-step tutorial overlay.
 */
public class GameView extends MyView {
	Paint teachPaint;
	Bitmap[] teach_arrowBmp;
	AlphaRect catchRect;
	Role role;
	/**
	 * arrow is the blink counter for the tutorial arrows. characterNumber holds the length of the
	 * last line whose typing finished.
	 */
	int arrow, characterNumber;
	/**
	 * Draws the tutorial overlay for the current Control.teach_step. Most steps come in pairs: a
	 * typing step reveals the line through drawOneByOneText, and once that returns true the step
	 * advances to a display step that draws the whole line every frame. Step numbers without a
	 * branch (5, 7, 9, 16, 19 and so on) draw nothing here. This method never advances a display
	 * step; it stays until teach_step is changed somewhere else.
	 */
	private void drawTeach() {
		// The overlay is drawn only while Control.isTeach is false. When it is true, this method
		// draws nothing.
		if(Control.isTeach == false){
			// A new Paint is built on every call, so its size and colour never carry over between
			// frames.
			Paint hintPaint = new Paint();
			hintPaint.setTextSize(30);
			hintPaint.setColor(Color.WHITE);
			
			if(Control.teach_step == 1){
				// The text box is anchored above the role's birth point. The text inside it starts
				// 10 pixels right and 26 pixels down from the box origin.
				int x = role.birthX + 25;
				int y = role.birthY -255;
				drawKuang(x, y, 5, 10, true, true);
				// Returning true means the whole line has been revealed. The step then moves to
				// the matching display step (2), so the typing is never restarted on a later
				// frame.
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word1), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					// This is recorded after the step has moved on, and only when typing finishes.
					// Example: a line of 12 characters leaves characterNumber at 12 until the next
					// typing step completes.
					characterNumber = getSay(R.string.teach_word1).length();
				}
			}
			else if(Control.teach_step == 2){
				int x = role.birthX + 25;
				int y = role.birthY -255;
				drawKuang(x, y, 5, 10, true, true);
				// Redraws the full line each frame with the same layout values as step 1, so the
				// text does not shift when typing ends.
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word1), x + 10, y + 26, 25, 25, 0, 10);
				// The continue hint is drawn at fixed coordinates (300, 400), whatever the screen
				// size.
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 3){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word2), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word2).length();
				}
			}else if(Control.teach_step == 4){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word2), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 6){
				int x = role.birthX + 30;
				int y = role.birthY -210;
				drawKuang(x, y, 3, 10, false, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word3), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if( Control.teach_step == 8){
				int x = role.birthX + 30;
				int y = role.birthY -210;
				drawKuang(x, y, 3, 10, false, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word4), x + 10, y + 26, 25, 25, 0, 10);
				// The blink counter takes the values 1..10, then 0, then 1 again, which is an
				// 11-frame cycle. Values 6..10 show one frame for 5 frames, and values 0..5 show
				// the other for 6 frames. The counter is shared by every arrow step, so a new step
				// starts at whatever phase the previous one left.
				arrow ++;
				if (arrow > 10) arrow = 0;
				// Indices 0 and 2 form the pair for this arrow. Step 12 uses 1 and 3, so
				// teach_arrowBmp must hold at least four bitmaps.
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 100.0F, 260.0F, 20);
				else Util.drawImage(this, teach_arrowBmp[2], 100.0F, 260.0F, 20);
			}else if( Control.teach_step == 10){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 4, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word5), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word5).length();
				}
			}else if(Control.teach_step == 11){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 4, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word5), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if( Control.teach_step == 12){
				int x = role.birthX + 30;
				int y = role.birthY -210;
				drawKuang(x, y, 3, 10, false, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word6), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				// The position is relative to the bottom-right corner. Example: on an 800x480
				// screen the arrow sits at (540, 180).
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[1], screenW-260, screenH-300, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[3], screenW-260, screenH-300, 20, 2);
			}else if( Control.teach_step == 13){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word7), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word7).length();
				}
			}else if(Control.teach_step == 14){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word7), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 20, 180, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[2], 20, 180, 20, 2);
			}else if( Control.teach_step == 15){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word8), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 180, 45, 20, 5);
				else Util.drawImage(this, teach_arrowBmp[2], 180, 45, 20, 5);
			}else if( Control.teach_step == 17){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word9), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word9).length();
				}
			}else if(Control.teach_step == 18){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word9), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 50, 180, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[2], 50, 180, 20, 2);
			}else if( Control.teach_step == 21){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word10), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word10).length();
				}
			}else if(Control.teach_step == 22){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word10), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if( Control.teach_step == 25){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word11), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word11).length();
				}
			}else if(Control.teach_step == 26){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word11), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				// Example: on an 800x480 screen this is (370, 170). The arrow moves with the
				// screen size, while the text box follows role.birthX and birthY.
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2-70 + 40, screenH-230-80 , 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2-70 + 40, screenH-230-80 , 20);
			}else if( Control.teach_step == 27){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word12), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 180, 45, 20, 5);
				else Util.drawImage(this, teach_arrowBmp[2], 180, 45, 20, 5);
			}else if(Control.teach_step == 29){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word13), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word13).length();
				}
			}else if(Control.teach_step == 30){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word13), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				// Example: on an 800x480 screen this is (295, 165).
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2-20-85, screenH-230 -85, 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2-20-85, screenH-230 -85, 20);
			}else if(Control.teach_step == 32){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word14), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word14).length();
				}
			}else if(Control.teach_step == 33){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word14), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				// Example: on an 800x480 screen this is (300, 250).
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2-150+50, screenH-230 , 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2-150+50, screenH-230 , 20);
			}else if(Control.teach_step == 36){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word15), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word15).length();
				}
			}else if(Control.teach_step == 37){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word15), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 39){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word16), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word16).length();
				}
			}else if(Control.teach_step == 40){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word16), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 42){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word17), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word17).length();
				}
			}else if(Control.teach_step == 43){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word17), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				// Example: on an 800x480 screen this is (480, 230).
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], screenW/2+80, screenH-250 , 20);
				else Util.drawImage(this, teach_arrowBmp[2], screenW/2+80, screenH-250 , 20);
			}else if(Control.teach_step == 47){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word18), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word18).length();
				}
			}else if(Control.teach_step == 48){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word18), x + 10, y + 26, 25, 25, 0, 10);
				arrow ++;
				if (arrow > 10) arrow = 0;
				if (arrow > 5)Util.drawImage(this, teach_arrowBmp[0], 20, 180, 20, 2);
				else Util.drawImage(this, teach_arrowBmp[2], 20, 180, 20, 2);
			}else if(Control.teach_step == 50){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word19), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word19).length();
				}
			}else if(Control.teach_step == 51){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word19), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 56){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word20), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word20).length();
				}
			}else if(Control.teach_step == 57){
				int x = role.birthX + 30;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word20), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 58){
				// Step 58 shows the verify screen only while Control.isVerify is false. Once it is
				// true, this step draws nothing.
				if(Control.isVerify == false){
					drawVerify();
				}
			}else if(Control.teach_step == 61){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word21), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word21).length();
				}
			}else if(Control.teach_step == 62){
				int x = role.birthX + 30;
				int y = role.birthY -230;
				drawKuang(x, y, 3, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word21), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 64){
				int x = role.birthX + 30;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 6, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word22), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word22).length();
				}
			}else if(Control.teach_step == 65){
				int x = role.birthX + 30;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 6, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word22), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 66){
				// This box and the one for steps 70 and 71 sit left of the birth point rather than
				// right of it, unlike the other steps.
				int x = role.birthX-60;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 10, true, false);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word23), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word23).length();
				}
			}else if(Control.teach_step == 67){
				int x = role.birthX-60;
				int y = role.birthY -200;
				drawKuang(x, y, 3, 10, true, false);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word23), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300,400, hintPaint);
			}else if(Control.teach_step == 70){
				int x = role.birthX-80;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word24), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word24).length();
				}
			}else if(Control.teach_step == 71){
				int x = role.birthX-80;
				int y = role.birthY -250;
				drawKuang(x, y, 5, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word24), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}else if(Control.teach_step == 73){
				// The rectangle is drawn first so the caption stays on top of it. The caption uses
				// teachPaint, not hintPaint, and is placed 50 pixels left of the screen centre.
				catchRect.drawAlphaRect(this, 0, 0);
				canvas.drawText("几个小时后......" , screenW/2 - 50, screenH/2, teachPaint);
			}
			else if(Control.teach_step == 74){
				int x = role.birthX+30;
				int y = role.birthY -270;
				drawKuang(x, y, 6, 10, true, true);
				if(drawOneByOneText(canvas, teachPaint, getSay(R.string.teach_word25), x + 10, y + 26, 25, 25, 0, 10)){
					Control.teach_step++;
					characterNumber = getSay(R.string.teach_word25).length();
				}
			}else if(Control.teach_step == 75){
				int x = role.birthX+30;
				int y = role.birthY -270;
				drawKuang(x, y, 6, 10, true, true);
				drawAllText(canvas, teachPaint, getSay(R.string.teach_word25), x + 10, y + 26, 25, 25, 0, 10);
				canvas.drawText("点击屏幕继续" , 300, 400, hintPaint);
			}
		}
	}
}
