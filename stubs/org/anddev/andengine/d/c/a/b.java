// Stand-in for the game engine's scene background (not the real engine).
package org.anddev.andengine.d.c.a;

import android.graphics.Color;

public class b {
	private final int colour;

	public b(byte v) {
		colour = Color.rgb(v & 0xff, v & 0xff, v & 0xff);
	}

	public int a() {
		return colour;
	}
}
