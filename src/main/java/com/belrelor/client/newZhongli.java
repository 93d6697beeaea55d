/*
 * Registers for accelerometer updates at game rate as soon as it is constructed. Each reading is
 * copied into the shared GameView.instance with the x and y axes swapped. stop unregisters and
 * start registers again, so start is needed only after stop. GameView.instance must exist before
 * the first sensor event arrives.
 */
package com.belrelor.client;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class newZhongli implements SensorEventListener{

	GameApp father;
	Control control;
	private SensorManager sensorMgr;
	Sensor sensor;

	float bx = 0;
	float by = 0;
	float bz = 0;
	long btime = 0;

	
	public newZhongli(GameApp father, Control control) {
		this.father = father;
		this.control = control;
		sensorMgr = (SensorManager) father
				.getSystemService(Context.SENSOR_SERVICE);
		sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		sensorMgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);

	}// of Constructor

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public void stop() {
		sensorMgr.unregisterListener(this);

	}

	public void start() {
		sensorMgr.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
	}

	@Override
	public void onSensorChanged(SensorEvent e) {
		// 将加速度传感器的值交给 GameView（x、y 互换）
		GameView.instance.sensorX = e.values[1];
		GameView.instance.sensorY = e.values[0];
		GameView.instance.sensorZ = e.values[2];

	}
}
