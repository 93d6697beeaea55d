/*
 * Holds one frame: rectNum pieces to draw, attack and body boxes that stay null unless loaded, and
 * an empty edge rectangle.
 */
package com.sylaza.action;

import com.sylaza.common.Rectangle;

public class FrameData {

	// 定义一帧动画的信息
	// 每帧显示rectNum个矩形(这些矩形属于图片总数中动画相应矩形的子集)
	public short rectNum;
	// 图片矩形信息定义在ImageRect中
	public ImageRect[] imgRect;

	// 包括所有攻击对象的判断范围
	public RectData[] atkRect;
	// 自身空间的判断范围
	public RectData[] bodyRect;
	// 人物在该帧中的边界矩形
	public Rectangle edgeRect;

	// ---------------------------函数--------------------------------
	public FrameData(short rn) {
		rectNum = rn;
		imgRect = new ImageRect[rn];
		edgeRect = new Rectangle();
	}

}
