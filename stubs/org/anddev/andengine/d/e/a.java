// Stand-in for the game engine's animated sprite (not the real engine).
package org.anddev.andengine.d.e;

import android.graphics.Rect;

public class a extends d {
	private final org.anddev.andengine.opengl.c.b.d tiled;
	private long[] durations;
	private int first, last, loops, tile;
	private b listener;
	private boolean running;
	private float elapsedMs;

	public a(float x, float y, float w, float h, org.anddev.andengine.opengl.c.b.d region) {
		super(x, y, w, h, region);
		tiled = region;
	}

	public org.anddev.andengine.opengl.c.b.d C() {
		return tiled;
	}

	public void a(long[] durations, int first, int last) {
		a(durations, first, last, -1, null);
	}

	public void a(long[] durations, int first, int last, int loops, b listener) {
		this.durations = durations;
		this.first = first;
		this.last = last;
		this.loops = loops;
		this.listener = listener;
		tile = first;
		elapsedMs = 0;
		running = true;
	}

	public void A() {
		running = false;
	}

	@Override
	public void f(float seconds) {
		super.f(seconds);
		if (!running) {
			return;
		}
		elapsedMs += seconds * 1000;
		while (running && elapsedMs >= Math.max(1, durations[tile - first])) {
			elapsedMs -= Math.max(1, durations[tile - first]);
			if (tile < last) {
				tile++;
			} else if (loops < 0 || --loops > 0) {
				tile = first;
			} else {
				running = false;
				if (listener != null) {
					listener.a(this);
				}
			}
		}
	}

	@Override
	protected Rect h() {
		return tiled.a(tile);
	}
}
