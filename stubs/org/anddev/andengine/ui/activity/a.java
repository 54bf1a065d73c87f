// Stand-in for the game engine's game activity base (not the real engine).
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class a extends Activity {
	private org.anddev.andengine.c.a engine;

	protected abstract org.anddev.andengine.c.a h();

	protected void i() {
	}

	public abstract org.anddev.andengine.d.c.b e();

	protected void a(View renderView) {
		setContentView(renderView);
	}

	public final org.anddev.andengine.c.a f() {
		return engine;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = h();
		a(engine.view);
		i();
		engine.a(e());
	}

	@Override
	protected void onResume() {
		super.onResume();
		engine.b();
	}

	@Override
	protected void onPause() {
		engine.c();
		engine.d();
		super.onPause();
	}
}
