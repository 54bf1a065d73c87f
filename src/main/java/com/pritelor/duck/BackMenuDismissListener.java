/*
 * Click handler that leaves play for the menu by calling GameScene.setPlaying(false), then hides
 * the backMenuDialog view.
 */
package com.pritelor.duck;

import android.view.View;

import com.gameimob.duck.hunter.R;

final class BackMenuDismissListener implements View.OnClickListener {
	final DuckGame game;
	
	BackMenuDismissListener(DuckGame duckGame) {
		this.game = duckGame;
	}
	
	@Override
	public final void onClick(View v) {
		game.gameScene.setPlaying(false);
		game.findViewById(R.id.backMenuDialog).setVisibility(View.GONE);
	}
}
