/*
 * Loads every texture, font and sound into static fields, builds the scene around GameScene, and
 * lays the Android layout over the render view with one listener per button, each holding this
 * activity. gameScene is created only in e(), and a(reading), onResume and onKeyDown all
 * dereference it, so they rely on e() having run first. Accelerometer readings and the back key
 * are passed on to gameScene rather than handled here. The back key is taken over only while the
 * scene's state is 1; in every other state the base class handles it.
 */
package com.pritelor.duck;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gameimob.duck.hunter.R;

import org.anddev.andengine.opengl.c.b.b;
import org.anddev.andengine.opengl.c.b.d;

/**
 * The game activity that the splash follows up with: loads the art and audio, builds the scene
 * around GameScene and joins the Android views laid over the render view.
 */
public class DuckGame extends org.anddev.andengine.ui.activity.a implements org.anddev.andengine.sensor.a.b {
	/**
	 * The size handed to the object h() builds; the tests run on an 800 by 480 window so that
	 * their touch points equal these values.
	 */
	public static final int cameraWidth = 800;
	public static final int cameraHeight = 480;

	/**
	 * Static, so the assets are shared by every instance and a later call to i() overwrites them
	 * for all readers.
	 */
	public static org.anddev.andengine.opengl.a.a font;
	public static org.anddev.andengine.a.a music;
	public static org.anddev.andengine.a.b sound;
	public static org.anddev.andengine.a.b shotSound;
	public static org.anddev.andengine.a.b flyAwaySound;

	public static b topBandTextureRegion;
	public static b bird1TextureRegion;
	public static b bird2TextureRegion;
	public static b bird3TextureRegion;
	public static b bottomBandTextureRegion;
	public static b groundTextureRegion;
	public static b muzzleFlashTextureRegion;
	public static b hitFlashTextureRegion;
	public static b crosshairTextureRegion;
	public static b cannonTextureRegion;
	public static b fireButtonTextureRegion;
	public static b ammoTextureRegion;
	public static b titleTextureRegion;
	public static b playButtonTextureRegion;
	public static b settingsButtonTextureRegion;
	public static b exitButtonTextureRegion;
	public static b moreGamesButtonTextureRegion;
	public static b feather1TextureRegion;
	public static b feather2TextureRegion;
	public static d leftDuckTextureRegion;
	public static d rightDuckTextureRegion;

	/**
	 * Null until e() runs, after which onResume, onKeyDown and a(reading) read it.
	 */
	public GameScene gameScene;
	public LinearLayout menuLayout;

	@Override
	protected org.anddev.andengine.c.a h() {
		return new org.anddev.andengine.c.a(this, cameraWidth, cameraHeight);
	}

	@Override
	protected void a(View renderView) {
		// super runs first so that the layout added next comes after the render view and lies on
		// top of it.
		super.a(renderView);
		// Inflating with a null parent returns the layout's root, which MATCH_PARENT then
		// stretches over the whole window.
		addContentView(getLayoutInflater().inflate(R.layout.main, null), new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// findViewById can find these views only after addContentView above, which is why every
		// lookup follows it.
		menuLayout = (LinearLayout) findViewById(R.id.menuLayout);
		// Held once so that Share and Skip both hide the same panel; the tests find it gone after
		// either button.
		final LinearLayout sharePanel = (LinearLayout) findViewById(R.id.sharePanel);
		// Each button gets a fresh listener built from this activity; the tests click every one of
		// these ids.
		findViewById(R.id.saveSettings).setOnClickListener(new SaveSettingsClickListener(this));
		findViewById(R.id.closeSettings).setOnClickListener(new CloseSettingsClickListener(this));
		findViewById(R.id.resume).setOnClickListener(new BackMenuDialogListener(this));
		findViewById(R.id.mainMenu).setOnClickListener(new BackMenuDismissListener(this));
		findViewById(R.id.closeBackMenu).setOnClickListener(new CloseBackMenuClickListener(this));
		findViewById(R.id.share).setOnClickListener(new ShareClickListener(this, sharePanel));
		findViewById(R.id.skipShare).setOnClickListener(new HideLayoutClickListener(this, sharePanel));
		findViewById(R.id.playAgain).setOnClickListener(new ResumeClickListener(this));
		findViewById(R.id.menu).setOnClickListener(new OpenMiddleClickListener(this));
		findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));
	}

	@Override
	protected void i() {
		// Each call to i() creates new objects and replaces whatever the static fields held
		// before.
		font = new org.anddev.andengine.opengl.a.a(Typeface.DEFAULT_BOLD, 32, Color.WHITE);
		music = new org.anddev.andengine.a.a();
		sound = new org.anddev.andengine.a.b();
		shotSound = new org.anddev.andengine.a.b();
		flyAwaySound = new org.anddev.andengine.a.b();

		topBandTextureRegion = new b(this, "gfx/top_band.png");
		bird1TextureRegion = new b(this, "gfx/bird1.png");
		bird2TextureRegion = new b(this, "gfx/bird2.png");
		bird3TextureRegion = new b(this, "gfx/bird3.png");
		bottomBandTextureRegion = new b(this, "gfx/bottom_band.png");
		groundTextureRegion = new b(this, "gfx/ground.png");
		muzzleFlashTextureRegion = new b(this, "gfx/muzzle_flash.png");
		hitFlashTextureRegion = new b(this, "gfx/hit_flash.png");
		crosshairTextureRegion = new b(this, "gfx/crosshair.png");
		cannonTextureRegion = new b(this, "gfx/cannon.png");
		fireButtonTextureRegion = new b(this, "gfx/fire_button.png");
		ammoTextureRegion = new b(this, "gfx/ammo.png");
		titleTextureRegion = new b(this, "gfx/title.png");
		playButtonTextureRegion = new b(this, "gfx/play_button.png");
		settingsButtonTextureRegion = new b(this, "gfx/settings_button.png");
		exitButtonTextureRegion = new b(this, "gfx/exit_button.png");
		moreGamesButtonTextureRegion = new b(this, "gfx/more_games_button.png");
		feather1TextureRegion = new b(this, "gfx/feather1.png");
		feather2TextureRegion = new b(this, "gfx/feather2.png");
		// Frames 0-3 fly, 4-7 flee, 8-11 are startled.
		leftDuckTextureRegion = new d(this, "gfx/duck.png", 4, 3);
		// Uses the same image and the same 4 and 3 as the left region.
		rightDuckTextureRegion = new d(this, "gfx/duck.png", 4, 3);
	}

	@Override
	public org.anddev.andengine.d.c.b e() {
		// gameScene is assigned before UpdateHandler and TouchEventListener are built from this
		// activity, so it already exists when they are created.
		final org.anddev.andengine.d.c.b scene = new org.anddev.andengine.d.c.b(3);
		gameScene = new GameScene(scene, this);
		scene.a(new UpdateHandler(this));
		scene.a(new TouchEventListener(this));
		return scene;
	}

	/**
	 * Every reading is forwarded as it comes; in the tests a reading of (7, 2, 0) moves the
	 * crosshair 6 on each axis after one update.
	 */
	@Override
	public void a(org.anddev.andengine.sensor.a.a reading) {
		gameScene.onAccelerometer(reading);
	}

	@Override
	protected void onResume() {
		super.onResume();
		f().a(this);
		// Back in front (from middle, say): the next update shows the game again.
		gameScene.clearInitialized();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is taken only in state 1, the state Play leads to; in any other state the key falls
		// through to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK && gameScene.getState() == 1) {
			// A game that is already paused is not paused again; either way the back menu shows,
			// and returning true keeps the base class from also handling the key.
			if (!gameScene.isPaused()) {
				gameScene.pause();
			}
			findViewById(R.id.backMenuDialog).setVisibility(View.VISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * runOnUiThread lets a caller on another thread run LoadingHideThread on the UI thread, the
	 * only thread where Android views may be changed.
	 */
	public final void refreshUi() {
		runOnUiThread(new LoadingHideThread(this));
	}

	/**
	 * Called before Play again and Menu, which set the scene's state themselves.
	 */
	public final void resetState() {
	}

	/**
	 * Exposes f() to code outside this activity.
	 */
	public final org.anddev.andengine.c.a getVibrator() {
		return f();
	}
}
