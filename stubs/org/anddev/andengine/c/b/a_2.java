// Stand-in for the game engine's update handler (not the real engine).
package org.anddev.andengine.c.b;

public interface a_2 {
	void a(float pSecondsElapsed);
}
