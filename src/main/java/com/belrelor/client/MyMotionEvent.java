/*
 * Wraps an Android MotionEvent; getX and getY pass straight through, so the coordinates are those
 * the event reports.
 */
package com.belrelor.client;

import android.view.MotionEvent;

/** 触摸事件: 包装系统的 MotionEvent, 坐标为屏幕上的原始坐标 */
public class MyMotionEvent {
	private MotionEvent event;

	public MyMotionEvent(MotionEvent e) {
		event = e;
	}

	public MotionEvent getEvent() {
		return event;
	}

	public float getX() {
		return event.getX();
	}

	public float getY() {
		return event.getY();
	}
}
