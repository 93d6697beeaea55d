/*
 * Loads a character's animation set from a binary stream unpacked with GZIP.inflate and draws its
 * frames onto a MyView or a Graphics target. Loading reads, in one fixed order, the rectangles cut
 * from each caller-supplied bitmap, the frames assembled from those rectangles, the foot size and
 * the actions that list frame indices. The number of bitmaps passed in must match the count stored
 * in the stream. Drawing places each piece of a frame at a foot position plus the piece's offset.
 * A frame is chosen by frame index, by action and frame index, or by cycling an action with a
 * running counter, and horizontal or vertical mirroring about the foot box is optional. releasImg
 * recycles the bitmaps once the set is no longer drawn.
 */
package com.sylaza.action;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.belrelor.client.MyView;
import com.sylaza.common.GZIP;
import com.sylaza.common.Graphics;
import com.sylaza.common.Rectangle;
import com.sylaza.common.Tool;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

/**
 * createActionSet fills every array below, while the empty constructor leaves them null.
 */
public class ActionSet {

	// imageNum：图片数量
	public byte imageNum;
	// 每一张图片处理后的矩形数目
	public short[] rectNum;
	// 图片总数为imageNum、每一图片中矩形的数目为rectNum[i]
	public Rectangle[][] imageRects;
	// 图片数组
	public Bitmap[] images;
	// 所有帧动画数据
	public FrameData[] frameDatas;
	// 帧动画数目
	public short frameNum;

	// footWidth：footHeight为角色的占地宽高
	public int footWidth, footHeight;

	// actionNum：动作总数
	public short actionNum;

	// 每个动作对应的帧动画
	public ActionData[] actionDatas;

	public ActionSet() {
	}

	// 释放图片数据
	public void releasImg() {
		// Loops to imageNum, which loading checked equals the bitmap count. Each bitmap is
		// recycled and its slot cleared, then the array is dropped, so a second call does nothing.
		if (images != null) {
			for (int i = 0; i < imageNum; i++) {
				if (images[i] != null) {
					images[i].recycle();
					images[i] = null;
				}
			}
			images = null;
		}

	}
	// ----------------------------------函数-------------------------------------

	// 根据压缩数据gdata 以及 images（在别的文件中已经从图片生成好了） 创建一个ActionSet
	public static ActionSet createActionSet(byte[] gdata, Bitmap[] imgs) {
		// Any failure, from unpacking or from a malformed stream, is passed to
		// Tool.reportException and turned into a null result, so callers must check for null.
		try {
			byte[] data = GZIP.inflate(gdata);
			ByteArrayInputStream bin = new ByteArrayInputStream(data);
			return createActionSet(bin, imgs);
		} catch (Exception e) {
			Tool.reportException(e);
			return null;
		}
	}

	/**
	 * Reads the packed bytes of the named resource through Tool, then hands them to the byte-array
	 * loader; errors are reported and give null.
	 */
	public static ActionSet createActionSet(String actionFile, Bitmap[] imgs) {
		try {
			System.out.println("loading actionFile = " + actionFile);
			InputStream in = Tool.getResourceAsStream(actionFile);
			byte[] gdata = Tool.getBytesFromInput(in);

			return createActionSet(gdata, imgs);

		} catch (Exception e) {
			Tool.reportException(e);
			return null;
		}
	}

	// 根据输入流in 以及 images（在别的文件中已经从图片生成好了） 创建一个ActionSet
	private static ActionSet createActionSet(InputStream in, Bitmap[] imgs)
			throws Exception {
		// Fields must be read in exactly this order, because the stream carries no tags and each
		// section's size comes from a count read just before it.
		ActionSet actset = new ActionSet();

		DataInputStream din = new DataInputStream(in);

		// imageNum：图片总数为imageNum、每一图片中矩形的数目为rectNum[i]
		actset.imageNum = din.readByte();
		// The thrown exception is caught by the public loaders, which then return null.
		if (actset.imageNum != imgs.length) { // 和外部传入的图片数目不一致
			throw new Exception("Action Bitmap Num Error");
		}
		actset.rectNum = new short[actset.imageNum];
		actset.imageRects = new Rectangle[actset.imageNum][];
		int i, j;
		// Each image gives a short count, then four shorts per rectangle; for example, 3
		// rectangles take 2 + 3 * 8 = 26 bytes.
		for (i = 0; i < actset.imageNum; ++i) {
			actset.rectNum[i] = din.readShort();
			actset.imageRects[i] = new Rectangle[actset.rectNum[i]];
			for (j = 0; j < actset.rectNum[i]; ++j) {
				actset.imageRects[i][j] = new Rectangle();
				actset.imageRects[i][j].x = din.readShort();
				actset.imageRects[i][j].y = din.readShort();
				actset.imageRects[i][j].width = din.readShort();
				actset.imageRects[i][j].height = din.readShort();
			}
		}

		actset.frameNum = din.readShort();
		actset.frameDatas = new FrameData[actset.frameNum];

		int k;
		short frameRectNum;
		FrameData fd;
		// Each frame holds its pieces, optional attack and body boxes, and an edge rectangle; the
		// pieces are parsed by ImageRect.readRectData.
		for (i = 0; i < actset.frameNum; ++i) {
			frameRectNum = din.readShort();

			actset.frameDatas[i] = new FrameData(frameRectNum);
			fd = actset.frameDatas[i];

			for (j = 0; j < frameRectNum; ++j) {
				fd.imgRect[j] = new ImageRect();
				fd.imgRect[j].readRectData(din);

			}
			// A boolean flag precedes an int count; when the flag is false, atkRect stays null,
			// and the same holds for bodyRect below.
			if (din.readBoolean()) {
				k = din.readInt();
				fd.atkRect = new RectData[k];
				for (j = 0; j < k; ++j) {
					fd.atkRect[j] = new RectData();
					fd.atkRect[j].readRectData(din);
				}
			}
			if (din.readBoolean()) {
				k = din.readInt();
				fd.bodyRect = new RectData[k];
				for (j = 0; j < k; ++j) {
					fd.bodyRect[j] = new RectData();
					fd.bodyRect[j].readRectData(din);
				}
			}

			fd.edgeRect.x = din.readShort();
			fd.edgeRect.y = din.readShort();
			fd.edgeRect.width = din.readShort();
			fd.edgeRect.height = din.readShort();

		}

		// footWidth：footHeight为角色的占地宽高
		actset.footWidth = din.readByte() & 0xff;
		// Both foot sizes are read as unsigned bytes, so a stored byte of -56 becomes 200 and the
		// range is 0 to 255; the mirroring drawFrame reflects pieces about these sizes.
		actset.footHeight = din.readByte() & 0xff;
		actset.actionNum = din.readShort();
		actset.actionDatas = new ActionData[actset.actionNum];

		short fn;
		ActionData ad;
		// Per frame of an action, the stream holds a frame index into frameDatas, two velocity
		// shorts, two booleans and a type byte, which is 9 bytes.
		for (i = 0; i < actset.actionNum; ++i) {
			fn = din.readShort();
			actset.actionDatas[i] = new ActionData(fn);
			ad = actset.actionDatas[i];
			for (j = 0; j < ad.frameNum; ++j) {
				ad.frameID[j] = din.readShort();
				ad.iVx[j] = din.readShort();
				ad.iVy[j] = din.readShort();
				ad.isAttack[j] = din.readBoolean();
				ad.isBeAttack[j] = din.readBoolean();
				ad.bAttackType[j] = din.readByte();
			}
		}

		// The bitmaps are attached only after every read succeeds, so a failed load never returns
		// a set holding them.
		din.close();
		in.close();
		actset.images = imgs;

		return actset;
	}

	// 根据单个FrameData绘制角色
	public void drawFrame(MyView view, int frameID,
			int footX, int footY) {
		// Indexes frameDatas directly with no range check, then draws at the int foot position
		// converted to float.
		drawFrame(view, frameDatas[frameID], footX, footY);
	}

	public void drawFrame(MyView view, FrameData fd,
			float footX, float footY) {
		// A null frame draws nothing.
		if (fd == null) {
			return;
		}
		int iId;// imageID
		int rId;// rectID
		Rectangle rct;
		// Pieces are drawn in array order, each at the foot position plus its own x, y offset.
		for (int i = 0; i < fd.rectNum; ++i) {
			iId = fd.imgRect[i].imgID;
			short rotateAngle = fd.imgRect[i].rotateAngle;
			float scaleX = fd.imgRect[i].scaleX;
			float scaleY = fd.imgRect[i].scaleY;

			float x = fd.imgRect[i].x;
			float y = fd.imgRect[i].y;
			// A negative imgID marks a solid colour block whose size and colour come from the
			// piece itself, not from a bitmap.
			if (iId < 0) {
				int color = fd.imgRect[i].color;
				int width = fd.imgRect[i].width;
				int height = fd.imgRect[i].height;

				Graphics.fillRect(view, footX+x, footY+y, width,
						height, rotateAngle, scaleX,scaleY, color);

			} else {
				rId = fd.imgRect[i].rectID;
				// A piece whose rectID is not below the sheet's rectangle count is skipped
				// silently.
				if (rId < rectNum[iId]) {
					try {
						rct = imageRects[iId][rId];
						if (images[iId] != null) {

							Graphics.drawRegion(view, images[iId], rct.x,
									rct.y, rct.width, rct.height, rotateAngle,
									scaleX, scaleY, footX+x, footY+y, view.paint);

						}
					} catch (Exception e) {	
						// The error is printed with both ids and the loop moves on, so one bad
						// piece does not stop the rest of the frame.
						e.printStackTrace();
						System.out.println("iId=" + iId);
						System.out.println("rId=" + rId);
					}
				}
			}
		}
	}
	
	/***
	 * 按缩放比例sx、sy绘制一帧
	 * @param view
	 * @param fd
	 * @param footX
	 * @param footY
	 * @param sx
	 * @param sy
	 */
	public void drawFrame(MyView view, FrameData fd,
			float footX, float footY,float sx,float sy) {
		if (fd == null) {
			return;
		}
		int iId;// imageID
		int rId;// rectID
		Rectangle rct;
		for (int i = 0; i < fd.rectNum; ++i) {
			iId = fd.imgRect[i].imgID;
			short rotateAngle = fd.imgRect[i].rotateAngle;
			float scaleX = fd.imgRect[i].scaleX;
			float scaleY = fd.imgRect[i].scaleY;

			float x = fd.imgRect[i].x;
			float y = fd.imgRect[i].y;
			if (iId < 0) {
				int color = fd.imgRect[i].color;
				int width = fd.imgRect[i].width;
				int height = fd.imgRect[i].height;

				// Same as the plain view version, except that the extra sx, sy values are passed
				// on to Graphics with every piece.
				Graphics.fillRect(view, footX+x, footY+y, width,
						height, rotateAngle, scaleX,scaleY, color,sx,sy);

			} else {
				rId = fd.imgRect[i].rectID;
				if (rId < rectNum[iId]) {
					try {
						rct = imageRects[iId][rId];
						if (images[iId] != null) {

							Graphics.drawRegion(view, images[iId], rct.x,
									rct.y, rct.width, rct.height, rotateAngle,
									scaleX, scaleY, footX+x, footY+y, view.paint,sx,sy);

						}
					} catch (Exception e) {	
						e.printStackTrace();
						System.out.println("iId=" + iId);
						System.out.println("rId=" + rId);
					}
				}
			}
		}
	}
	
	/**
	 * Same piece loop, drawn through the instance methods of g, with no Paint argument.
	 */
	public void drawFrame(Graphics g, FrameData fd,
			float footX, float footY) {
		if (fd == null) {
			return;
		}
		int iId;// imageID
		int rId;// rectID
		Rectangle rct;
		for (int i = 0; i < fd.rectNum; ++i) {
			iId = fd.imgRect[i].imgID;
			short rotateAngle = fd.imgRect[i].rotateAngle;
			float scaleX = fd.imgRect[i].scaleX;
			float scaleY = fd.imgRect[i].scaleY;

			float x = fd.imgRect[i].x;
			float y = fd.imgRect[i].y;
			if (iId < 0) {
				int color = fd.imgRect[i].color;
				int width = fd.imgRect[i].width;
				int height = fd.imgRect[i].height;

				g.fillRect(footX+x, footY+y, width,
						height, rotateAngle, scaleX,scaleY, color);

			} else {
				rId = fd.imgRect[i].rectID;
				if (rId < rectNum[iId]) {
					try {
						rct = imageRects[iId][rId];
						if (images[iId] != null) {

							g.drawRegion(images[iId], rct.x,
									rct.y, rct.width, rct.height, rotateAngle,
									scaleX, scaleY, footX+x, footY+y);

						}
					} catch (Exception e) {	
						e.printStackTrace();
						System.out.println("iId=" + iId);
						System.out.println("rId=" + rId);
					}
				}
			}
		}
	}
		/**
		 * The action index is clamped into range, then the frame is picked by the absolute counter
		 * modulo the action's frame count; for example, 5 frames and drawTimes -7 give frame 2.
		 */
		public void drawFrameCycle(MyView view, int actIndex, int drawTimes,
			float footX, float footY) {
		if (actIndex < 0) {
			actIndex = 0;
		} else if (actIndex >= actionDatas.length) {
			actIndex = actionDatas.length - 1;
		}

		int i = Math.abs(drawTimes)
				% actionDatas[actIndex].frameID.length;
		FrameData fd = frameDatas[actionDatas[actIndex].frameID[i]];
		drawFrame(view, fd, footX, footY);
	}

	public void drawFrameCycle(MyView view, int actIndex, int drawTimes,
			float footX, float footY, float sx, float sy) {
		// Prints sx to standard output on every call.
		System.out.println("sx--->"+ sx);
		if (actIndex < 0) {
			actIndex = 0;
		} else if (actIndex >= actionDatas.length) {
			actIndex = actionDatas.length - 1;

		}
		int i = Math.abs(drawTimes)
				% actionDatas[actIndex].frameID.length;
		FrameData fd = frameDatas[actionDatas[actIndex].frameID[i]];
		drawFrame(view, fd, footX, footY,sx,sy);
	}
	
	/**
	 * Cycles frames like the view version, but draws through g.
	 */
	public void drawFrameCycle(Graphics g, int actIndex, int drawTimes,
			float footX, float footY) {
		if (actIndex < 0) {
			actIndex = 0;
		} else if (actIndex >= actionDatas.length) {
			actIndex = actionDatas.length - 1;
		}

		int i = Math.abs(drawTimes)
				% actionDatas[actIndex].frameID.length;
		FrameData fd = frameDatas[actionDatas[actIndex].frameID[i]];
		drawFrame(g, fd, footX, footY);
	}
	
	
	// 反转的drawFrame
	// 每一个FrameData记录了一个动作的一帧
	public void drawFrame(MyView view, FrameData fd,float footX,
			float footY, byte transType, Paint paint) {
		// transType 1 mirrors left to right and transType 2 top to bottom; any other value draws
		// the frame as stored.
		if (fd == null) {
			return;
		}

		int iId;// imageID
		int rId;// rectID
		Rectangle rct;
		for (int i = 0; i < fd.rectNum; ++i) {
			iId = fd.imgRect[i].imgID;
			short rotateAngle = fd.imgRect[i].rotateAngle;
			float scaleX = fd.imgRect[i].scaleX;
			float scaleY = fd.imgRect[i].scaleY;

			float x = fd.imgRect[i].x;
			float y = fd.imgRect[i].y;

			if (iId < 0) {
				// 颜色绘制
				int color = fd.imgRect[i].color;
				int width = fd.imgRect[i].width;
				int height = fd.imgRect[i].height;
				// Horizontal mirroring negates rotation and scaleX and reflects x across the foot
				// width; with footWidth 40, x 5 and width 10, x becomes -5 - 10 + 40 = 25, and an
				// odd width also subtracts 0.5.
				if ((transType == 1)) {
					rotateAngle = (short) -rotateAngle;
					if (width % 2 == 1)
						x = -x - width + footWidth - 0.5f;
					else
						x = -x - width + footWidth;
					scaleX = -scaleX;
				}
				// Vertical mirroring leaves the rotation alone, negates scaleY and reflects y
				// across the foot height, adding 0.5 for an odd height.
				if ((transType == 2)) {
					if (height % 2 == 1)
						y = -y - height + footHeight + 0.5f;
					else
						y = -y - height + footHeight;
					scaleY = -scaleY;
				}

				Graphics.fillRect(view, footX+x, footY+y, width,
						height, rotateAngle, scaleX,scaleY, color);
			} else {
				rId = fd.imgRect[i].rectID; // 图片部分
				if (rId < rectNum[iId]) {
					try {
						rct = imageRects[iId][rId];
						// For image pieces, the mirror uses the size of the sheet rectangle, since
						// ImageRect reads no width or height for them.
						int width = rct.width;
						int height = rct.height;
						if ((transType == 1)) {
							rotateAngle = (short) -rotateAngle;
							if (width % 2 == 1)
								x = -x - width + footWidth - 0.5f;
							else
								x = -x - width + footWidth;
							scaleX = -scaleX;
						}
						if ((transType == 2)) {
							if (height % 2 == 1)
								y = -y - height + footHeight + 0.5f;
							else
								y = -y - height + footHeight;
							scaleY = -scaleY;
						}

						if (images[iId] != null) {

							Graphics.drawRegion(view, images[iId], rct.x,
									rct.y, width, height, rotateAngle, scaleX,
									scaleY, footX+x, footY+y, paint);
						}

					} catch (Exception e) {
						e.printStackTrace();
						System.out.println("iId=" + iId);
						System.out.println("rId=" + rId);
					}
				}
			}
		}
	}

	public void drawFrame(MyView view, int frameID, float footX,float footY,
			byte transType) {
		// Indexes frameDatas without a range check and draws with the view's own paint.
		FrameData fd = frameDatas[frameID];
		drawFrame(view, fd, footX, footY, transType, view.paint);
	}

	public void drawFrame(MyView view, int actIndex, int frameIndex,
			float footX, float footY, byte transType, Paint paint) {
		// Both indices are clamped instead of rejected; for example, frameIndex 9 on a 4-frame
		// action draws frame 3.
		if (actIndex < 0) {
			actIndex = 0;
		} else if (actIndex >= actionDatas.length) {
			actIndex = actionDatas.length - 1;
		}

		if (frameIndex < 0) {
			frameIndex = 0;
		} else if (frameIndex >= actionDatas[actIndex].frameID.length) {
			frameIndex = actionDatas[actIndex].frameID.length - 1;
		}

		FrameData fd = frameDatas[actionDatas[actIndex].frameID[frameIndex]];
		drawFrame(view, fd, footX, footY, transType, paint);
	}

	public void drawFrameCycle(MyView view, int actIndex, int drawTimes,
			float footX, float footY, byte transType) {
		// Cycles frames like the other drawFrameCycle methods, then draws with mirroring and the
		// view's paint.
		if (actIndex < 0) {
			actIndex = 0;
		} else if (actIndex >= actionDatas.length) {
			actIndex = actionDatas.length - 1;
		}

		int i = Math.abs(drawTimes)
				% actionDatas[actIndex].frameID.length;
		FrameData fd = frameDatas[actionDatas[actIndex].frameID[i]];

		drawFrame(view, fd, footX, footY, transType, view.paint);
	}


}
