/*
 * Band sprite anchored at x 0 and a given y; it draws as its superclass does, then hands the GL
 * object to three static engine helpers in a fixed order.
 */
package com.pritelor.duck;

import javax.microedition.khronos.opengles.GL10;

final class BottomBandSprite extends org.anddev.andengine.d.e.d {
	final GameScene scene;
	
	BottomBandSprite(GameScene gameScene, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.b.b pTextureRegion) {
		super(0, pY, pWidth, pHeight, pTextureRegion);
		this.scene = gameScene;
	}
	
	@Override
	protected final void a(GL10 pGL) {
		super.a(pGL);

		org.anddev.andengine.opengl.d.b.f(pGL);
		org.anddev.andengine.opengl.d.b.c(pGL);
		org.anddev.andengine.opengl.d.b.h(pGL);
	}	
}
