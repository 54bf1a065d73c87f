// Stand-in for the game engine's texture source (not the real engine).
package org.anddev.andengine.opengl.c.c;

import android.graphics.Bitmap;

public interface b {
	Bitmap a();
}
