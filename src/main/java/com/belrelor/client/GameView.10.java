package com.belrelor.client;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.KeyEvent;

public class GameView extends MyView {
	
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
	public void myOnFling(MyMotionEvent e1, MyMotionEvent e2, float velocityX,
			float velocityY) {

	}
	@Override
	public void myOnScroll(MyMotionEvent e1, MyMotionEvent e2, float distanceX,
			float distanceY) {

	}
	@Override
	public void myOnLongPress(MyMotionEvent e) {

	}
	@Override
	public void myOnKeyDown(int keyCode, KeyEvent event) {	//BACK退出
		if(keyCode == KeyEvent.KEYCODE_BACK){
			new AlertDialog.Builder(GameApp.app)
    			.setTitle("提示")
    			.setMessage("确定退出吗？")
    			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Exits only after the user confirms. Cancel just closes the dialog.
						control.exit();
					}
				})
    			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				})
    			.show();
		}
	}
	@Override
	public void myOnKeyUp(int keyCode, KeyEvent event) {

	}
	@Override
	public void mymyTouchDown() {
		
	}
	
	 //教学框渲染
	Bitmap[] teach_kuang;
	/**
	 * Draws a box of 30px tiles, hang rows by lie columns. For example, hang=4 and lie=5 covers
	 * 150x120 from (x,y). Below 3 in either direction, nothing is drawn.
	 */
	public void drawKuang(int x,int y,int hang,int lie,boolean isJt,boolean isZuo){
		if(hang<3 || lie<3)return;
		Util.drawImage(this, teach_kuang[0],x,y,20);
		for(int i=0;i<lie-2;i++)Util.drawImage(this, teach_kuang[1],30+x+30*i,y,20);
		Util.drawImage(this, teach_kuang[0],x+30*(lie-1),y,20,2);
		for(int i=0;i<hang-2;i++)Util.drawImage(this, teach_kuang[2],x,y+30+30*i,20);
		for(int i=0;i<hang-2;i++)for(int j=0;j<lie-2;j++){
			Util.drawImage(this, teach_kuang[3],30+x+30*j,y+30+30*i,20);
		}
		for(int i=0;i<hang-2;i++)Util.drawImage(this, teach_kuang[2],x+30*(lie-1),y+30+30*i,20,3);
		Util.drawImage(this, teach_kuang[0],x,y+30*(hang-1),20,6);
		for(int i=0;i<lie-2;i++)Util.drawImage(this, teach_kuang[1],30+x+30*i,y+30*(hang-1),20,3);
		Util.drawImage(this, teach_kuang[0],x+30*(lie-1),+y+30*(hang-1),20,3);
		
		//下面画箭头
		if(isJt==true){
			// The arrow sits on the bottom row, in the second column from the left or from the
			// right.
			if(isZuo==true)Util.drawImage(this, teach_kuang[4],30+x,+y+30*(hang-1),20);
			else {
				Util.drawImage(this, teach_kuang[4],x+30*(lie-1)-30,+y+30*(hang-1),20,2);
			}
		}
	}
	
	int characterNumber;//已经读了多少个字
	int teachTemp;
	//某一段话一个一个显示出来,已显示完返回true否false
	public boolean drawOneByOneText(Canvas canvas,Paint paint,String inputString,int textX,int textY,int xiuGaiShiJianTeach,int xiuGaiShiJianTeach2,int beginCharacter,int characterEachLine){
		if(teachTemp%5==0)characterNumber++;
		if(characterNumber>inputString.length())return true;
		// Ceiling division. For example, 7 shown characters at 3 per line gives 3 lines, and the
		// last line holds 1.
		int line=characterNumber/characterEachLine+(characterNumber%characterEachLine==0?0:1);//总共有几行
		for(int i=0;i<line;i++){//line为行数
			if(i==line-1){//为最后一行
				int maxNumber=characterNumber-(line-1)*characterEachLine;
				for(int j=0;j<maxNumber;j++){
					// Reads from beginCharacter onward, so beginCharacter+characterNumber must not
					// exceed the string length, or charAt throws.
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*xiuGaiShiJianTeach,i*xiuGaiShiJianTeach2+textY, paint);
				}
			}else{
				for(int j=0;j<characterEachLine;j++){
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*xiuGaiShiJianTeach,i*xiuGaiShiJianTeach2+textY, paint);
				}
			}
		}
		return false;
	}
	//某一段话全部显示出来
	public void drawAllText(Canvas canvas,Paint paint,String inputString,int textX,int textY,int xiuGaiShiJianTeach,int xiuGaiShiJianTeach2,int beginCharacter,int characterEachLine){
		// Same layout as drawOneByOneText but for the whole string. A non-zero beginCharacter
		// pushes charAt past the string's end.
		int line=inputString.length()/characterEachLine+(inputString.length()%characterEachLine==0?0:1);//总共有几行
		for(int i=0;i<line;i++){//line为行数
			if(i==line-1){//为最后一行
				int maxNumber=inputString.length()-(line-1)*characterEachLine;
				for(int j=0;j<maxNumber;j++){
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*xiuGaiShiJianTeach,i*xiuGaiShiJianTeach2+textY, paint);
				}
			}else{
				for(int j=0;j<characterEachLine;j++){
					canvas.drawText(""+inputString.charAt(i*characterEachLine+beginCharacter+j), textX+20+j*xiuGaiShiJianTeach,i*xiuGaiShiJianTeach2+textY, paint);
				}
			}
		}
	}
	public String getSay(int id)
	{
		return GameApp.app.getString(id);
	}
}
