/*
 * Holds one animation action as parallel per-frame arrays, all sized to frameNum, so index i in
 * each array describes frame i.
 */
package com.sylaza.action;

/**
 * 一个动作: frameNum 帧, 每帧记录帧动画的下标和帧的附加数据
 */
public class ActionData {
	public short frameNum;
	public short[] frameID;
	public short[] iVx, iVy;
	public boolean[] isAttack, isBeAttack;
	public byte[] bAttackType;

	public ActionData(short frameNum) {
		this.frameNum = frameNum;
		frameID = new short[frameNum];
		iVx = new short[frameNum];
		iVy = new short[frameNum];
		isAttack = new boolean[frameNum];
		isBeAttack = new boolean[frameNum];
		bAttackType = new byte[frameNum];
	}
}
