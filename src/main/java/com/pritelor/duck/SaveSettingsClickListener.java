/*
 * Click handler that hides the settings dialog, copies its checkbox and radio choices into the
 * GAME_SETTINGS preferences and starts or stops the music to match the sound choice.
 */
package com.pritelor.duck;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.gameimob.duck.hunter.R;

final class SaveSettingsClickListener implements View.OnClickListener {
	final DuckGame game;

	SaveSettingsClickListener(final DuckGame game) {
		this.game = game;
	}

	@Override
	public final void onClick(final View view) {
		game.findViewById(R.id.settingsDialog).setVisibility(
				View.GONE);
		final SharedPreferences.Editor edit = game.getSharedPreferences(
				"GAME_SETTINGS", Activity.MODE_PRIVATE).edit();
		final boolean soundEnable = ((CheckBox) game
				.findViewById(R.id.settSoundEnable)).isChecked();
		boolean vibroEnable = ((CheckBox) game.findViewById(R.id.settVibroEnable))
				.isChecked();
		boolean useAcc = ((RadioButton) game.findViewById(R.id.useAccelerometer))
				.isChecked();
		boolean useTouch = ((RadioButton) game.findViewById(R.id.useTouchScreen))
				.isChecked();
		// Keeps the two input modes exclusive with the accelerometer taking priority: if both are
		// checked, useTouch becomes false and the second check then leaves useAcc true.
		if (useAcc) {
			useTouch = false;
		}
		if (useTouch) {
			useAcc = false;
		}
		edit.putBoolean("SOUND", soundEnable);
		edit.putBoolean("VIBRO", vibroEnable);
		edit.putBoolean("ACC", useAcc);
		edit.putBoolean("TOUCH", useTouch);
		// When sound is on and music.e() is false, f() runs; when sound is off and e() is true,
		// h() runs; otherwise the music is left alone.
		if(soundEnable){
			if(!DuckGame.music.e()){
				DuckGame.music.f();
			}
		} else {
			if(DuckGame.music.e()){
				DuckGame.music.h();
			}
		}
		// commit writes the values synchronously, after the music change, so they are stored only
		// at the end of the handler.
		edit.commit();
	}
}
