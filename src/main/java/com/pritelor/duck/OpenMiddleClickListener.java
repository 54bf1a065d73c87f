/*
 * Click handler that leaves the menu for the middle activity: it hides the menu, resets game
 * state, starts that activity from the scene's activity, shows the ad view and stops play.
 */
package com.pritelor.duck;

import android.content.Intent;
import android.view.View;

final class OpenMiddleClickListener implements View.OnClickListener {
	final DuckGame game;

	OpenMiddleClickListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View view) {
		this.game.menuLayout.setVisibility(View.GONE);
		this.game.resetState();
		final Intent intent = new Intent();
		intent.setClass(this.game.gameScene.activity,
				middle.class);
		this.game.gameScene.activity.startActivity(intent);
		this.game.gameScene.adView.setVisibility(View.VISIBLE);
		this.game.gameScene.setPlaying(false);
	}
}
