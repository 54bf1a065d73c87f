/*
 * Click handler that resets state, restarts play and hides the menu; the menu is hidden even when
 * gameScene is null.
 */
package com.pritelor.duck;

import android.app.Activity;
import android.view.View;

final class ResumeClickListener implements View.OnClickListener {
	final DuckGame game;

	ResumeClickListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View view) {
		game.resetState();
		if (game.gameScene != null) {
			game.gameScene.setPlaying(true);
			// Vibration happens only when VIBRO is on; a setting that was never saved counts as
			// on.
			if (game.getSharedPreferences("GAME_SETTINGS",
					Activity.MODE_PRIVATE).getBoolean("VIBRO", true)) {
				game.getVibrator().a(1000L); // 1 second.
			}
		}
		game.menuLayout.setVisibility(View.GONE);
	}
}
