/*
 * Only sets the middle layout and wires no buttons, so the back key finishes it and DuckGame's
 * onResume runs again.
 */
package com.pritelor.duck;

import android.app.Activity;
import android.os.Bundle;

import com.gameimob.duck.hunter.R;

/**
 * The screen the after-game menu opens; back returns to the game.
 */
public class middle extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.middle);
	}
}
