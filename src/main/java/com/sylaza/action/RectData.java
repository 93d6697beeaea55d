/*
 * Holds a rectangle's offset from a reference point, its size, rotation and scale, plus four
 * corner points and a Matrix that callers store and read back. readRectData fills the geometric
 * fields from a stream, and clone gives a shallow copy.
 */
package com.sylaza.action;

import android.graphics.Matrix;

import java.io.DataInputStream;

public class RectData implements Cloneable {
	short rotateAngle;
	// 矩形相对参考点的坐标及宽高
	int x, y, width, height;
	/**
	 * The scale defaults to 1, so rectangles built with the no-argument or four-argument
	 * constructor carry an identity scale.
	 */
	float scaleX = 1, scaleY = 1;
	// 记录帧长矩形边界矩形的四个顶点的坐标
	float upX, upY;
	/**
	 * The corner points are only stored and returned here; no code in this class computes them
	 * from the other fields.
	 */
	float leftX, leftY;
	float rightX, rightY;
	float downX, downY;

	// 变换矩阵
	Matrix matrix;

	public RectData() {
	}

	// 矩形相对参考点的坐标，宽和高
	public RectData(int rectDX, int rectDY, int width, int height) {
		this.x = rectDX;
		this.y = rectDY;
		this.width = width;
		this.height = height;
	}

	public RectData(short rotateAngle, float scaleX, float scaleY, int rectDX,
			int rectDY, int width, int height) {
		this.rotateAngle = rotateAngle;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.x = rectDX;
		this.y = rectDY;
		this.width = width;
		this.height = height;
	}

	/**
	 * Returns null until setTransform has stored a matrix.
	 */
	public Matrix getTransform() {
		return matrix;
	}

	public void setTransform(Matrix at) {
		this.matrix = at;
	}

	public void setUpX(float x) {
		this.upX = x;
	}

	public void setUpY(float y) {
		this.upY = y;
	}

	public void setLeftX(float x) {
		this.leftX = x;
	}

	public void setLeftY(float y) {
		this.leftY = y;
	}

	// right
	public void setRightX(float x) {
		this.rightX = x;
	}

	public void setRightY(float y) {
		this.rightY = y;
	}

	// down
	public void setDownX(float x) {
		this.downX = x;
	}

	public void setDownY(float y) {
		this.downY = y;
	}

	// get方法
	// up
	public float getUpX() {
		return upX;
	}

	public float getUpY() {
		return upY;
	}

	// left
	public float getLeftX() {
		return leftX;
	}

	public float getLeftY() {
		return leftY;
	}

	// right
	public float getRightX() {
		return rightX;
	}

	public float getRightY() {
		return rightY;
	}

	// down
	public float getDownX() {
		return downX;
	}

	public float getDownY() {
		return downY;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotateAngle(short rotateAngle) {
		this.rotateAngle = rotateAngle;
	}

	public short getRotateAngle() {
		return rotateAngle;
	}

	// int x， int y， int width， int height 的 get/set

	public int getX() {
		return x;
	}

	public void setX(int rectDX) {
		this.x = rectDX;
	}

	public int getY() {
		return y;
	}

	public void setY(int rectDY) {
		this.y = rectDY;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	// 复制一份矩形数据（浅拷贝）
	@Override
	public RectData clone() {
		try {
			return (RectData) super.clone();
		} catch (CloneNotSupportedException e) { // should never happen
			throw new InternalError();
		}
	}

	/**
	 * Reads five shorts (x, y, width, height, rotation) and then two float scales, 18 bytes in
	 * all; ActionSet uses this for attack and body boxes, while ImageRect reads its own fields in
	 * a different order.
	 */
	public void readRectData(DataInputStream dis) throws Exception {
		x = dis.readShort();
		y = dis.readShort();
		width = dis.readShort();
		height = dis.readShort();
		rotateAngle = dis.readShort();
		scaleX = dis.readFloat();
		scaleY = dis.readFloat();

	}

}
