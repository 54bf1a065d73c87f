// Stand-in for the game engine's animation listener (not the real engine).
package org.anddev.andengine.d.e;

public interface b {
	void a(a sprite);
}
