// Stand-in for the game engine's area touch listener (not the real engine).
package org.anddev.andengine.d.c;

public interface c {
	boolean a(org.anddev.andengine.e.a.a_2 event, e area);
}
