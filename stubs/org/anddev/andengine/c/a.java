// Stand-in for the game engine (not the real engine): ticks the scene on the main looper.
package org.anddev.andengine.c;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;

public class a {
	public final float cameraWidth, cameraHeight;
	public final org.anddev.andengine.opengl.e.a view;
	public org.anddev.andengine.d.c.b scene;
	private final Activity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean running;
	private long last;
	private SensorEventListener sensorListener;
	/**
	 * Updates and redraws are posted every 33 ms to the main looper, so they run only as
	 * Robolectric's clock advances. AndEngine itself updates on a separate thread and draws
	 * through OpenGL.
	 */
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - last) / 1000f;
			last = now;
			if (scene != null) {
				scene.f(seconds);
			}
			view.invalidate();
			if (running) {
				handler.postDelayed(this, 33);
			}
		}
	};

	public a(Activity activity, float cameraWidth, float cameraHeight) {
		this.activity = activity;
		this.cameraWidth = cameraWidth;
		this.cameraHeight = cameraHeight;
		this.view = new org.anddev.andengine.opengl.e.a(activity, this);
	}

	public void a(org.anddev.andengine.d.c.b scene) {
		this.scene = scene;
	}

	public void b() {
		if (running) {
			return;
		}
		running = true;
		last = SystemClock.uptimeMillis();
		handler.postDelayed(tick, 33);
	}

	public void c() {
		running = false;
		handler.removeCallbacks(tick);
	}

	public void a(long ms) {
		((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(ms);
	}

	public void a(final org.anddev.andengine.sensor.a.b listener) {
		d();
		final SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		sensorListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {
				listener.a(new org.anddev.andengine.sensor.a.a(event.values[0], event.values[1]));
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}
		};
		manager.registerListener(sensorListener, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void d() {
		if (sensorListener != null) {
			((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(sensorListener);
			sensorListener = null;
		}
	}
}
