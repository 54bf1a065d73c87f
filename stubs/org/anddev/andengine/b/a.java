// Stand-in for the game engine's rectangle geometry (not the real engine).
package org.anddev.andengine.b;

public class a {
	public static boolean a(float l1, float t1, float r1, float b1, float l2, float t2, float r2, float b2) {
		return l1 < r2 && l2 < r1 && t1 < b2 && t2 < b1;
	}
}
