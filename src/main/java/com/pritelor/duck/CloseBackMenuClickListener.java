/*
 * Click handler that only hides the back menu dialog; unlike the resume handler it never calls
 * gameScene.resume().
 */
package com.pritelor.duck;

import android.view.View;

import com.gameimob.duck.hunter.R;

final class CloseBackMenuClickListener implements View.OnClickListener {
	final DuckGame game;

	CloseBackMenuClickListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View view) {
		game
				.findViewById(R.id.backMenuDialog)
				.setVisibility(View.GONE);
	}
}
