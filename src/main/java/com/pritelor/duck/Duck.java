package com.pritelor.duck;

import org.anddev.andengine.ui.activity.BaseSplashActivity;

/**
 * Splash screen; the overrides return the DuckGame class, landscape orientation and 0.2, and
 * extend the superclass options.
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
		final org.anddev.andengine.d.c.b mOptions = super.e();
		// Adds one entry to the options built by super.e() before returning them.
		mOptions.a(new org.anddev.andengine.d.c.a.b((byte) 0));

		return mOptions;
	}
}
