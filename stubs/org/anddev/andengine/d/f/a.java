// Stand-in for the game engine's changeable text (not the real engine).
package org.anddev.andengine.d.f;

public class a extends b {
	public a(float x, org.anddev.andengine.opengl.a.a font, String text) {
		super(x, 0, font, text);
	}

	public void a(String text) {
		this.text = text;
	}
}
