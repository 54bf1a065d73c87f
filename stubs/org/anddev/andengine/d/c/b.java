// Stand-in for the game engine's scene (not the real engine).
package org.anddev.andengine.d.c;

import android.graphics.Canvas;
import android.graphics.Color;
import java.util.ArrayList;

public class b {
	private final org.anddev.andengine.d.a.c[] layers;
	private final ArrayList<e> areas = new ArrayList<>();
	private final ArrayList<org.anddev.andengine.c.b.a_2> handlers = new ArrayList<>();
	private c areaListener;
	private d sceneListener;
	private org.anddev.andengine.d.c.a.b background;

	public b(int layerCount) {
		layers = new org.anddev.andengine.d.a.c[layerCount];
		for (int i = 0; i < layerCount; i++) {
			layers[i] = new org.anddev.andengine.d.a.c();
		}
	}

	public org.anddev.andengine.d.a.c a(int i) {
		return layers[i];
	}

	public org.anddev.andengine.d.a.c a() {
		return layers[layers.length - 1];
	}

	public void a(e area) {
		areas.add(area);
	}

	public void a(c listener) {
		areaListener = listener;
	}

	public void a(d listener) {
		sceneListener = listener;
	}

	public void a(org.anddev.andengine.d.c.a.b background) {
		this.background = background;
	}

	public void a(org.anddev.andengine.c.b.a_2 handler) {
		handlers.add(handler);
	}

	public void f(float seconds) {
		for (org.anddev.andengine.c.b.a_2 handler : new ArrayList<>(handlers)) {
			handler.a(seconds);
		}
		for (org.anddev.andengine.d.a.c layer : layers) {
			layer.f(seconds);
		}
	}

	/**
	 * Paints the frame on an Android Canvas, background colour first and then each layer in index
	 * order; AndEngine itself renders scenes through OpenGL ES.
	 */
	public void g(Canvas canvas) {
		canvas.drawColor(background == null ? Color.BLACK : background.a());
		for (org.anddev.andengine.d.a.c layer : layers) {
			layer.g(canvas);
		}
	}

	public boolean a(org.anddev.andengine.e.a.a_2 event) {
		if (areaListener != null) {
			for (int i = areas.size() - 1; i >= 0; i--) {
				final e area = areas.get(i);
				if (area.a(event.b(), event.c()) && areaListener.a(event, area)) {
					return true;
				}
			}
		}
		return sceneListener != null && sceneListener.a(event);
	}
}
