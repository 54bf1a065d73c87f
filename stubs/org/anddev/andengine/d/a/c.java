// Stand-in for the game engine's layer (not the real engine).
package org.anddev.andengine.d.a;

import android.graphics.Canvas;
import java.util.ArrayList;
import org.anddev.andengine.d.b_2;

public class c {
	private final ArrayList<b_2> entities = new ArrayList<>();

	public void a(b_2 entity) {
		entities.add(entity);
	}

	public void b(b_2 entity) {
		entities.remove(entity);
	}

	public void f(float seconds) {
		for (b_2 entity : new ArrayList<>(entities)) {
			entity.f(seconds);
		}
	}

	public void g(Canvas canvas) {
		for (b_2 entity : new ArrayList<>(entities)) {
			if (entity.b_()) {
				entity.g(canvas);
			}
		}
	}
}
