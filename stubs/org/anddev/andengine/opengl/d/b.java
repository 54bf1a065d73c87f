// Stand-in for the game engine's GL state helpers (not the real engine): no GL here.
package org.anddev.andengine.opengl.d;

import javax.microedition.khronos.opengles.GL10;

/**
 * These bodies are empty, whereas AndEngine's helpers change OpenGL state.
 */
public class b {
	public static void f(GL10 gl) {
	}

	public static void c(GL10 gl) {
	}

	public static void h(GL10 gl) {
	}
}
