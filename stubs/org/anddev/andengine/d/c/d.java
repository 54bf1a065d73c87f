// Stand-in for the game engine's scene touch listener (not the real engine).
package org.anddev.andengine.d.c;

public interface d {
	boolean a(org.anddev.andengine.e.a.a_2 event);
}
