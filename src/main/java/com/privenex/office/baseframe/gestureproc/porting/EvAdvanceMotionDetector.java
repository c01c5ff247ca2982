/*
 * Turns raw sensor samples into three motion callbacks. Each gyroscope sample becomes one pan
 * report and one tilt report in whole degrees per second, and accelerometer samples are paired
 * into a double knock. The constructor registers only for the sensors the device has, so a missing
 * sensor means its gestures never fire. Motionfinalize unregisters from all of them, and any
 * sample that still arrives afterwards returns early because the listener is gone.
 */
package com.privenex.office.baseframe.gestureproc.porting;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Motion gestures from the device sensors, for the vendors that use them: a double knock on the
 * device (two accelerometer jolts close together), panning by turning the device (gyroscope x/y)
 * and tilt (gyroscope y, in degrees per second), reported to OnEvMotionListener.
 */
public class EvAdvanceMotionDetector implements SensorEventListener {

	public static interface OnEvMotionListener
	{
		public void onMotionTwoTapping();
		public void onMotionPanningGyro(int rotationX, int rotationY);
		public void onMotionTilt(int tilt);
	}

	/**
	 * The jolt is the length of the acceleration vector minus standard gravity, so a device at
	 * rest reads about zero and a free fall goes negative; a magnitude of 13.5 gives about 3.69
	 * and counts as a knock.
	 */
	private static final float TAP_THRESHOLD = 3.0f;	// m/s^2 above gravity
	private static final long TAP_MIN_GAP = 80;	// ms
	private static final long TAP_MAX_GAP = 500;	// ms

	private SensorManager mSensorManager = null;
	private OnEvMotionListener mListener = null;
	private long mLastTapTime = 0;

	public EvAdvanceMotionDetector(Activity activity, OnEvMotionListener listener)
	{
		mListener = listener;
		mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		if( mSensorManager != null ) {
			Sensor gyro = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
			if( gyro != null )
				mSensorManager.registerListener(this, gyro, SensorManager.SENSOR_DELAY_GAME);
			Sensor accel = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			if( accel != null )
				mSensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void Motionfinalize()
	{
		if( mSensorManager != null )
			mSensorManager.unregisterListener(this);
		mSensorManager = null;
		mListener = null;
	}

	@Override
	public void onSensorChanged(SensorEvent event)
	{
		if( mListener == null )
			return;

		if( event.sensor.getType() == Sensor.TYPE_GYROSCOPE ) {
			// Radians per second become degrees per second, truncated toward zero: 0.05 rad/s is
			// about 2.86 and reports 2.
			int rotationX = (int) Math.toDegrees(event.values[0]);
			int rotationY = (int) Math.toDegrees(event.values[1]);
			mListener.onMotionPanningGyro(rotationX, rotationY);
			mListener.onMotionTilt(rotationY);
		}
		else if( event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ) {
			float x = event.values[0], y = event.values[1], z = event.values[2];
			double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
			if( force > TAP_THRESHOLD ) {
				// The event timestamp is in nanoseconds, so now is in milliseconds. mLastTapTime
				// starts at 0, so the first knock records its time. With a first knock at 1000,
				// jolts before 1080 are ignored and leave that time alone. One at 1300 (gap 300)
				// fires and resets to 0, so a third knock starts a new pair. One at 1700 instead
				// becomes a new first knock.
				long now = event.timestamp / 1000000;
				long gap = now - mLastTapTime;
				if( gap < TAP_MIN_GAP )
					return;
				if( gap <= TAP_MAX_GAP ) {
					mLastTapTime = 0;
					mListener.onMotionTwoTapping();
				}
				else {
					mLastTapTime = now;
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy)
	{
	}
}
