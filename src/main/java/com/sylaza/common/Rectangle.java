/*
 * A plain mutable box of four public ints, set field by field.
 */
package com.sylaza.common;

/** 矩形: 动画数据中的图片切块和帧的边界矩形 */
public class Rectangle {
	public int x, y, width, height;

	public Rectangle() {
	}
}
