/*
 * Adds a sheet image index, a rectangle index and a colour to RectData for each drawable piece of
 * a frame.
 */
package com.sylaza.action;

import java.io.DataInputStream;

public class ImageRect extends RectData {
	// 保存一帧动画中每一矩形显示信息

	// 若绘制块为颜色块 imgID < 0； color为颜色
	// imgID为图片ID rectID为该图片中矩形的ID rotateAngle旋转的角度，渲染等信息包含在父类中
	public byte imgID;
	public short rectID;
	public int color;

	@Override
	public void readRectData(DataInputStream dis) throws Exception {
		imgID = dis.readByte();
		rectID = dis.readShort();
		rotateAngle = dis.readShort();
		scaleX = dis.readFloat();
		scaleY = dis.readFloat();
		x = dis.readShort();
		y = dis.readShort();
	
		// Only colour pieces (negative imgID) carry width, height and colour in the stream.
		if (imgID < 0) {
			width = dis.readShort();
			height = dis.readShort();
			color = dis.readInt();
		}
	}
}
