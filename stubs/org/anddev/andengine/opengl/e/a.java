// Stand-in for the game engine's render view (not the real engine): a View drawing the scene.
package org.anddev.andengine.opengl.e;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * This is a plain View that draws through a Canvas, whereas AndEngine's render view is a
 * GLSurfaceView.
 */
public class a extends View {
	private final org.anddev.andengine.c.a engine;

	public a(Context context, org.anddev.andengine.c.a engine) {
		super(context);
		this.engine = engine;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		canvas.scale(getWidth() / engine.cameraWidth, getHeight() / engine.cameraHeight);
		if (engine.scene != null) {
			engine.scene.g(canvas);
		}
		canvas.restore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			action = 0;
			break;
		case MotionEvent.ACTION_UP:
			action = 1;
			break;
		case MotionEvent.ACTION_MOVE:
			action = 2;
			break;
		default:
			return true;
		}
		if (engine.scene != null) {
			final float x = getWidth() > 0 ? event.getX() * engine.cameraWidth / getWidth() : event.getX();
			final float y = getHeight() > 0 ? event.getY() * engine.cameraHeight / getHeight() : event.getY();
			engine.scene.a(new org.anddev.andengine.e.a.a_2(action, x, y));
		}
		return true;
	}
}
