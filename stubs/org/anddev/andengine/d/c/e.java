// Stand-in for the game engine's touch area (not the real engine).
package org.anddev.andengine.d.c;

public interface e {
	boolean a(float x, float y);
}
