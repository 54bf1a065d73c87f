/*
 * The callback checks the duck it was built with, not the sprite it is handed, and does nothing
 * once that duck's isFlying() is false, so a falling or fleeing duck keeps its own frames.
 */
package com.pritelor.duck;

/**
 * Heard when a duck's startled frames (8-11) end: a duck still flying flies on with frames 0-3.
 */
final class DuckAnimationListener implements org.anddev.andengine.d.e.b {
	final GameScene scene;
	final DuckSprite duck;

	DuckAnimationListener(final GameScene scene, final DuckSprite duck) {
		this.scene = scene;
		this.duck = duck;
	}

	@Override
	public final void a(final org.anddev.andengine.d.e.a sprite) {
		if (duck.isFlying()) {
			duck.a(new long[] { 100, 100, 100, 100 }, 0, 3);
		}
	}
}
