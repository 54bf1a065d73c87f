// Stand-in for the game engine's splash activity (not the real engine).
package org.anddev.andengine.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseSplashActivity extends a {
	private Bitmap image;

	protected abstract Class a();

	protected abstract org.anddev.andengine.c.c.b b();

	protected abstract float c();

	protected abstract org.anddev.andengine.opengl.c.c.b d();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setRequestedOrientation(b() == org.anddev.andengine.c.c.b.LANDSCAPE
				? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		image = d().a();
		super.onCreate(savedInstanceState);
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			startActivity(new Intent(this, a()));
			finish();
		}, (long) (c() * 1000));
	}

	@Override
	protected org.anddev.andengine.c.a h() {
		return new org.anddev.andengine.c.a(this, image.getWidth(), image.getHeight());
	}

	@Override
	public org.anddev.andengine.d.c.b e() {
		final org.anddev.andengine.d.c.b scene = new org.anddev.andengine.d.c.b(1);
		scene.a().a(new org.anddev.andengine.d.e.d(0, 0, image.getWidth(), image.getHeight(),
				new org.anddev.andengine.opengl.c.b.b(image)));
		return scene;
	}
}
