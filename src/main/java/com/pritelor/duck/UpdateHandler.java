/*
 * Update callback that runs gameScene.update() whenever a(...) is invoked, ignoring the elapsed
 * seconds it receives.
 */
package com.pritelor.duck;

import org.anddev.andengine.c.b.a_2;

final class UpdateHandler implements a_2 {
	final DuckGame game;

	UpdateHandler(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void a(final float pSecondsElapsed) {
		game.gameScene.update();
	}
}
