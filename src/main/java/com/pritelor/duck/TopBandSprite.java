package com.pritelor.duck;

import javax.microedition.khronos.opengles.GL10;

/**
 * Sprite fixed at 0,0. It runs three static org.anddev.andengine.opengl.d.b calls after the
 * inherited a(pGL).
 */
final class TopBandSprite extends org.anddev.andengine.d.e.d {
	final GameScene scene;
	
	TopBandSprite(GameScene gameScene, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.b.b pTextureRegion) {
		super(0, 0, pWidth, pHeight, pTextureRegion);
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
