// Stand-in for the game engine's music (not the real engine): plain state, no sound.
package org.anddev.andengine.a;

/**
 * Only a flag changes here, whereas AndEngine music plays sound.
 */
public class a {
	private boolean playing;

	public boolean e() {
		return playing;
	}

	public void f() {
		playing = true;
	}

	public void h() {
		playing = false;
	}

	public void i() {
		playing = false;
	}
}
