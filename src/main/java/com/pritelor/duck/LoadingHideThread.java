package com.pritelor.duck;

import android.view.View;
import android.widget.ImageView;

import com.gameimob.duck.hunter.R;

final class LoadingHideThread extends Thread {
	final DuckGame game;

	private final boolean loadingVisible;

	LoadingHideThread(final DuckGame game) {
		this.game = game;
		// Always true, so run() always hides the loading image.
		this.loadingVisible = true;
	}

	@Override
	public final void run() {
		if (loadingVisible) {
			((ImageView) game.findViewById(R.id.loadingImage)).setVisibility(View.GONE);
		}
	}
}
