/*
 * Click handler that closes the DuckGame activity it was built with, with no saving or
 * confirmation step.
 */
package com.pritelor.duck;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final DuckGame game;

	ExitClickListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View view) {
		// End the game activity:
		game.finish();
	}
}
