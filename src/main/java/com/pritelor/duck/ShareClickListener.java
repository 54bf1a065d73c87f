/*
 * Click handler that shares the current score as plain text through the system chooser, then hides
 * the given layout and shows the menu again.
 */
package com.pritelor.duck;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

final class ShareClickListener implements View.OnClickListener {
	final DuckGame game;

	private final LinearLayout layout;

	ShareClickListener(final DuckGame game, final LinearLayout layout) {
		this.game = game;
		this.layout = layout;
	}

	@Override
	public final void onClick(final View view) {
		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(
						Intent.EXTRA_TEXT,
						"I got "
								+ game.gameScene.getScore().intValue()
								+ " points while playing Duck Hunter,Beat that! "
								+ "https://play.google.com/store/apps/details?id=com.gameimob.duck.hunter");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				"Great game!");
		// The chooser starts from the game scene's activity; the layout and menu switch follows at
		// once, without waiting for the share to finish.
		game.gameScene.activity.startActivity(Intent
				.createChooser(shareIntent, "Share using"));
		layout.setVisibility(View.GONE);
		game.menuLayout.setVisibility(View.VISIBLE);
	}
}
