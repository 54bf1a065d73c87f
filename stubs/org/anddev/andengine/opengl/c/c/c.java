// Stand-in for the game engine's texture source made from a context (not the real engine): the app's icon.
package org.anddev.andengine.opengl.c.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class c implements b {
	private final Context context;

	public c(Context context) {
		this.context = context;
	}

	public Bitmap a() {
		return BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
	}
}
