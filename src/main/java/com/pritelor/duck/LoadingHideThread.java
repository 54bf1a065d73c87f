/*
 * Thread whose run hides the loading image view; it does nothing until started and ends after that
 * single change.
 */
package com.pritelor.duck;

import android.view.View;

import com.gameimob.duck.hunter.R;

final class LoadingHideThread extends Thread {
	final DuckGame game;

	LoadingHideThread(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void run() {
		game.findViewById(R.id.loadingImage).setVisibility(View.GONE);
	}
}
