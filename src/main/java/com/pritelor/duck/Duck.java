package com.pritelor.duck;

import org.anddev.andengine.ui.activity.BaseSplashActivity;

/**
 * Splash screen; the overrides return the DuckGame class, landscape orientation and 0.2, and
 * give the splash scene a black background.
 */
public class Duck extends BaseSplashActivity {

	@Override
	protected final Class a() {
		return DuckGame.class;
	}

	@Override
	protected final org.anddev.andengine.c.c.b b() {
		return org.anddev.andengine.c.c.b.LANDSCAPE;
	}

	@Override
	protected final float c() {
		return 0.2f;
	}

	@Override
	protected final org.anddev.andengine.opengl.c.c.b d() {
		return new org.anddev.andengine.opengl.c.c.c(this);
	}

	@Override
	public final org.anddev.andengine.d.c.b e() {
		final org.anddev.andengine.d.c.b scene = super.e();
		// A black background for the splash scene built by super.e().
		scene.a(new org.anddev.andengine.d.c.a.b((byte) 0));

		return scene;
	}
}
