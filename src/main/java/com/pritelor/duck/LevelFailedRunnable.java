/*
 * Shows the share panel through the scene's activity; because it changes a view, it has to run on
 * the UI thread.
 */
package com.pritelor.duck;

import android.view.View;

import com.gameimob.duck.hunter.R;

final class LevelFailedRunnable implements Runnable {
	final GameScene scene;

	LevelFailedRunnable(final GameScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		scene.activity.findViewById(R.id.sharePanel).setVisibility(View.VISIBLE);
	}
}
