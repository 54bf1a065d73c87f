/*
 * Fills the settings dialog from the stored preferences and then shows it, so the boxes open with
 * the saved values or the defaults rather than whatever was left checked. It changes views, so it
 * has to run on the UI thread. In the tests, closing without saving and then reopening finds the
 * sound box checked again.
 */
package com.pritelor.duck;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.gameimob.duck.hunter.R;

final class SettingsRunnable implements Runnable {
	final ButtonTouchListener listener;

	SettingsRunnable(final ButtonTouchListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		final DuckGame game = listener.scene.activity;
		final SharedPreferences settings = game.getSharedPreferences("GAME_SETTINGS", Activity.MODE_PRIVATE);
		// The same defaults as the readers in ButtonTouchListener.
		((CheckBox) game.findViewById(R.id.settSoundEnable)).setChecked(settings.getBoolean("SOUND", true));
		((CheckBox) game.findViewById(R.id.settVibroEnable)).setChecked(settings.getBoolean("VIBRO", true));
		((RadioButton) game.findViewById(R.id.useAccelerometer)).setChecked(settings.getBoolean("ACC", true));
		((RadioButton) game.findViewById(R.id.useTouchScreen)).setChecked(settings.getBoolean("TOUCH", false));
		game.findViewById(R.id.settingsDialog).setVisibility(View.VISIBLE);
	}
}
