/*
 * Click handler that resumes the game scene and then hides the back menu dialog, so play continues
 * once the dialog is gone.
 */
package com.pritelor.duck;

import android.view.View;

import com.gameimob.duck.hunter.R;

final class BackMenuDialogListener implements View.OnClickListener {
	final DuckGame game;

	BackMenuDialogListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View view) {
		game.gameScene.resume();
		game.findViewById(R.id.backMenuDialog).setVisibility(
				View.GONE);
	}
}
