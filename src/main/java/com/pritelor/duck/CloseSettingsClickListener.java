/*
 * Click handler that hides the settings dialog without reading any of its controls, so changes
 * made in it are not written to preferences.
 */
package com.pritelor.duck;

import android.view.View;

import com.gameimob.duck.hunter.R;

final class CloseSettingsClickListener implements View.OnClickListener {
	final DuckGame game;

	CloseSettingsClickListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View view) {
		game.findViewById(R.id.settingsDialog).setVisibility(
				View.GONE);
	}
}
