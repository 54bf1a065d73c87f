// Stand-in for the game engine's accelerometer listener (not the real engine).
package org.anddev.andengine.sensor.a;

public interface b {
	void a(a reading);
}
