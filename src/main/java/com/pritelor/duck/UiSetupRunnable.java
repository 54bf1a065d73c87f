/*
 * Looks up the ad view once, keeps it on the scene for its later visibility changes and shows it;
 * because it changes a view, it has to run on the UI thread.
 */
package com.pritelor.duck;

import android.view.View;

import com.gameimob.duck.hunter.R;
import com.google.ads.AdView;

final class UiSetupRunnable implements Runnable {
	final GameScene scene;

	UiSetupRunnable(final GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.adView = (AdView) scene.activity.findViewById(R.id.adView);
		scene.adView.setVisibility(View.VISIBLE);
	}
}
