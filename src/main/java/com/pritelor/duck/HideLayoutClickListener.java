/*
 * Click handler that hides the layout it was given and shows the game's main menu layout again,
 * returning from a sub-screen to the menu.
 */
package com.pritelor.duck;

import android.view.View;
import android.widget.LinearLayout;

final class HideLayoutClickListener implements View.OnClickListener {
	final DuckGame game;

	private final LinearLayout layout;

	HideLayoutClickListener(final DuckGame game, final LinearLayout layout) {
		this.game = game;
		this.layout = layout;
	}

	@Override
	public final void onClick(final View view) {
		layout.setVisibility(View.GONE);
		game.menuLayout.setVisibility(View.VISIBLE);
	}
}
