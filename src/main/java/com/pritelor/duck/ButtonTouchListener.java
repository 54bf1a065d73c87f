/*
 * Handles touches on the scene's menu buttons and fire button, but only once the scene's
 * initialized flag is set. A branch runs only when e() returns 0, that button's b_() is true and
 * the touched area is that button; the branches are tested in the order play, fire, settings, more
 * games, exit. Play starts a fresh game in state 1, and the other branches fire, open Android UI
 * or finish the activity.
 */
package com.pritelor.duck;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.flurry.android.FlurryAgent;
import com.gameimob.duck.hunter.R;

import org.anddev.andengine.e.a.a_2;

final class ButtonTouchListener implements org.anddev.andengine.d.c.c {
	final GameScene scene;
	
	ButtonTouchListener(GameScene scene) {
		this.scene = scene;
	}
	
	@Override
	public final boolean a(a_2 pSceneTouchEvent,
			org.anddev.andengine.d.c.e pTouchArea) {
		if (scene.initialized) {
			if((pSceneTouchEvent.e() == 0) && scene.playButton.b_() && pTouchArea.equals(scene.playButton)) {
				// Play is ignored while either the settings dialog or the back-menu dialog is
				// showing.
				if (scene.activity.findViewById(R.id.settingsDialog).getVisibility() == View.GONE
					&& scene.activity.findViewById(R.id.backMenuDialog).getVisibility() == View.GONE) {
					scene.state = 1;
					
					scene.activity.refreshUi();
					
					scene.adView.setVisibility(View.INVISIBLE);
					
					scene.titleSprite.a(false);
					scene.playButton.a(false);
					scene.settingsButton.a(false);
					scene.moreGamesButton.a(false);
					scene.exitButton.a(false);
					
					scene.resetGame(true);
					
					scene.paused = false;
					
					// Settings are read after resetGame(true), which showed the fire button from
					// the old accelerometer flag, so the last line re-applies it with the stored
					// value; the defaults are sound, vibration and accelerometer on, and touch
					// off.
					SharedPreferences settings = scene.activity.getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
					scene.soundEnabled = settings.getBoolean("SOUND", true);
					scene.vibroEnabled = settings.getBoolean("VIBRO", true);
					scene.accelerometerEnabled = settings.getBoolean("ACC", true);
					scene.touchEnabled = settings.getBoolean("TOUCH", false);
					scene.fireButton.a(scene.accelerometerEnabled);
				}
			} else if ((pSceneTouchEvent.e() == 0) && (scene.ammo > 0) && scene.fireButton.b_() && pTouchArea.equals(scene.fireButton) && !scene.paused) {
				scene.fire();
			} else if ((pSceneTouchEvent.e() == 0) && scene.settingsButton.b_() && pTouchArea.equals(scene.settingsButton)) {
				// Android views must be changed on the UI thread, so the settings dialog is opened
				// through runOnUiThread.
				scene.activity.runOnUiThread(new SettingsRunnable(this));
			} else if ((pSceneTouchEvent.e() == 0) && scene.moreGamesButton.b_() && pTouchArea.equals(scene.moreGamesButton)) {
				final Intent browserIntent = new Intent("android.intent.action.VIEW");
				browserIntent.setData(Uri.parse("http://www.games.example/more.htm"));
				scene.activity.startActivity(browserIntent);		
			} else if ((pSceneTouchEvent.e() == 0) && scene.exitButton.b_() && pTouchArea.equals(scene.exitButton)) {
				FlurryAgent.onEndSession(scene.activity.getApplication());
				scene.activity.finish();
			}
		}
		return true;
	}
}
