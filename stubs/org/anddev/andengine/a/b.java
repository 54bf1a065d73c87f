// Stand-in for the game engine's sound (not the real engine): nothing audible.
package org.anddev.andengine.a;

public class b {
	/**
	 * The body is empty, so nothing is heard, unlike AndEngine sounds.
	 */
	public void e() {
	}
}
