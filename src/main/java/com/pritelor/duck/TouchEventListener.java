/*
 * Touch listener that hands every event passed to a(...) to gameScene.onTouch and returns true,
 * reporting each one as handled.
 */
package com.pritelor.duck;

import org.anddev.andengine.e.a.a_2;

final class TouchEventListener implements org.anddev.andengine.d.c.d {
	final DuckGame game;

	TouchEventListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final boolean a(final a_2 touchEvent) {
		// Pass to the GameScene:
		this.game.gameScene.onTouch(touchEvent);
		return true;
	}
}
