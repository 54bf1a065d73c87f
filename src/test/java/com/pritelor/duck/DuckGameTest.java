/*
 * Drives DuckGame under Robolectric on a landscape screen the size of the camera. Time passes only
 * when the main looper is idled, and player actions are sent as touches, key events and clicks to
 * real views. Private state of GameScene, DuckSprite and the text objects is read by reflection
 * through get. Each test starts from a fresh activity just after setup, before the first update
 * has run, so most tests tick once before their first tap.
 */
package com.pritelor.duck;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.flurry.android.FlurryAgent;
import com.gameimob.duck.hunter.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * The mdpi qualifier makes one dp one pixel, which is what lets an 800dp by 480dp window match
 * cameraWidth and cameraHeight exactly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class DuckGameTest {
	/**
	 * Kept so that tests can pause and resume the activity, which makes DuckGame's onResume run
	 * again.
	 */
	private ActivityController<DuckGame> controller;
	private DuckGame game;
	private GameScene scene;

	@Before
	public void launch() {
		controller = Robolectric.buildActivity(DuckGame.class).setup();
		game = controller.get();
		scene = game.gameScene;
	}

	/**
	 * Idles 33 ms of main-looper time per update requested: tick(41) idles 1353 ms and tick(100)
	 * idles 3300 ms.
	 */
	private static void tick(int updates) {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(33L * updates));
	}

	/**
	 * Walks up from the owner's class looking for a declared field by name, private ones included,
	 * so tests can read scene and sprite state without accessors.
	 */
	private static Object get(Object owner, String name) throws Exception {
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// Once the class with no superclass has also been searched, the
				// NoSuchFieldException is rethrown.
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	/**
	 * Reads the text field of a scene text object; at the start of play, for example, killsText
	 * gives "0/20".
	 */
	private String text(String name) throws Exception {
		return (String) get(get(scene, name), "text");
	}

	/**
	 * A copy, so a test can hold an earlier pair and compare it with the scene's later list.
	 */
	private List<DuckSprite> ducks() throws Exception {
		return new ArrayList<DuckSprite>((List<DuckSprite>) get(scene, "ducks"));
	}

	/** A finger down and up at a point of the camera (the window is the camera's size). */
	private void touch(float x, float y) {
		final View window = game.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	/**
	 * Touches the point p() plus half of m(), q() plus half of n(); the tests press the sprite
	 * buttons this way.
	 */
	private void tap(org.anddev.andengine.d.e.d sprite) {
		touch(sprite.p() + sprite.m() / 2, sprite.q() + sprite.n() / 2);
	}

	/**
	 * offsetX shifts the touch sideways from that point; aNearMissStartlesTheDuck passes 45, which
	 * leaves the duck flying but on frame 8.
	 */
	private void shootAt(DuckSprite duck, float offsetX) {
		touch(duck.p() + duck.m() / 2 + offsetX, duck.q() + duck.n() / 2);
	}

	/**
	 * performClick runs the view's OnClickListener just as a tap would, without any touch event.
	 */
	private void click(int id) {
		game.findViewById(id).performClick();
	}

	/**
	 * The same preferences file that SettingsRunnable reads.
	 */
	private SharedPreferences settings() {
		return game.getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
	}

	/**
	 * Touch aiming is stored before Play is pressed. The tick comes first because a tap before the
	 * first update does not start the game.
	 */
	private void playWithTouch() {
		settings().edit().putBoolean("ACC", false).putBoolean("TOUCH", true).commit();
		tick(1);
		tap(scene.playButton);
	}

	/** Plays until the level ends: hits each duck in reach, or misses every shot below the ducks. */
	private void playLevel(boolean hit) throws Exception {
		// The level at entry; the loop stops once it changes, once the state leaves 1, or after
		// 5000 rounds, so a stuck game cannot hang the test.
		final Object level = get(scene, "level");
		for (int i = 0; i < 5000 && scene.getState() == 1 && level.equals(get(scene, "level")); i++) {
			// Keeps the last flying duck whose p() + m()/2 is under 640; with no such duck, a hit
			// round only ticks.
			DuckSprite target = null;
			for (DuckSprite duck : ducks()) {
				if (duck.isFlying() && duck.p() + duck.m() / 2 < 640) {
					target = duck;
				}
			}
			if (hit && target != null) {
				shootAt(target, 0);
			} else if (!hit && scene.ammo > 0 && !ducks().isEmpty()) {
				touch(30, 460);
			} else {
				tick(1);
			}
		}
	}

	/**
	 * Level 1 played with nothing but misses ends in state 2, where the share and after-game menu
	 * tests begin.
	 */
	private void failLevel() throws Exception {
		playWithTouch();
		playLevel(false);
		assertEquals(2, scene.getState());
	}

	/**
	 * The splash starts DuckGame after 150 ms and by 250 ms of looper time, nothing earlier, and
	 * finishes itself once it has.
	 */
	@Test
	public void splashStartsTheGame() {
		final Duck splash = Robolectric.buildActivity(Duck.class).setup().get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(150));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(DuckGame.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	/**
	 * Right after setup the loading image still shows, and the ad view is the one UiSetupRunnable
	 * stored and made visible. The menu sprites' b_() is true, the music's e() is true and a
	 * FlurryAgent session is active. One update later the loading image is gone.
	 */
	@Test
	public void gameScreenLoads() {
		assertEquals(View.VISIBLE, game.findViewById(R.id.loadingImage).getVisibility());
		assertSame(game.findViewById(R.id.adView), scene.adView);
		assertEquals(View.VISIBLE, scene.adView.getVisibility());
		assertTrue(scene.titleSprite.b_() && scene.playButton.b_() && scene.settingsButton.b_()
				&& scene.exitButton.b_() && scene.moreGamesButton.b_());
		assertTrue(DuckGame.music.e());
		assertTrue(FlurryAgent.isSessionActive());
		tick(1);
		assertEquals(View.GONE, game.findViewById(R.id.loadingImage).getVisibility());
	}

	/**
	 * Checks how a first game starts from empty preferences: sound, vibration and the
	 * accelerometer on, touch off, a score of 0, 0 of 20 kills, level 1 and three ammo icons. The
	 * menu sprites, including the play button, report b_() false and the ad view is invisible.
	 */
	@Test
	public void playShowsTheHud() throws Exception {
		tap(scene.playButton);
		assertEquals("touches wait for the first update", 0, scene.getState());
		tick(1);
		tap(scene.playButton);
		assertEquals(1, scene.getState());
		assertFalse(scene.titleSprite.b_() || scene.playButton.b_() || scene.settingsButton.b_()
				|| scene.exitButton.b_() || scene.moreGamesButton.b_());
		assertEquals(View.INVISIBLE, scene.adView.getVisibility());
		assertTrue(scene.soundEnabled && scene.vibroEnabled && scene.accelerometerEnabled && !scene.touchEnabled);
		assertEquals("0", text("scoreText"));
		assertEquals("0/20", text("killsText"));
		assertEquals("Lvl.1", text("levelText"));
		assertEquals(3, ((List) get(scene, "ammoIcons")).size());
		assertTrue(((org.anddev.andengine.d.e.d) get(scene, "cannon")).b_());
		assertTrue(((org.anddev.andengine.d.e.d) get(scene, "crosshair")).b_());
		assertTrue(scene.fireButton.b_());
	}

	/**
	 * With touch aiming the fire button's b_() is false. A direct hit costs one shot (3 to 2),
	 * scores more than 95 and at most 100, and vibrates for 100 ms. The kill count and ammo icons
	 * catch up only on the next update.
	 */
	@Test
	public void touchAimingHitsADuck() throws Exception {
		playWithTouch();
		assertFalse(scene.fireButton.b_());
		tick(2);
		final List<DuckSprite> ducks = ducks();
		assertEquals(2, ducks.size());
		final DuckSprite duck = ducks.get(0);
		// The first drifting bird, checked to show that it moves on each update along with the
		// ducks.
		final DriftingSprite bird = (DriftingSprite) ((List) get(scene, "birds")).get(0);
		final float duckX = duck.p(), birdX = bird.p();
		tick(1);
		assertNotEquals(duckX, duck.p());
		assertNotEquals(birdX, bird.p());
		shootAt(duck, 0);
		assertTrue(duck.isFalling());
		assertEquals(2, scene.ammo);
		assertTrue(scene.getScore() > 95 && scene.getScore() <= 100);
		assertEquals(100, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		tick(1);
		assertEquals("1/20", text("killsText"));
		assertEquals(2, ((List) get(scene, "ammoIcons")).size());
		// 60 updates, 1980 ms, are enough for the shot duck to land and be removed from the list.
		tick(60);
		assertFalse("a landed duck is removed", ducks().contains(duck));
	}

	/**
	 * A duck created at cameraHeight is moved onto the ground by its first movement update: its
	 * q() becomes 480 minus the ground region's c() minus the duck's own 40.
	 */
	@Test
	public void aDuckAtTheGroundIsPlacedOnIt() {
		final DuckSprite duck = new DuckSprite(100, DuckGame.cameraHeight, 64, 40, DuckGame.leftDuckTextureRegion, false);
		duck.updateMovement();
		assertEquals(DuckGame.cameraHeight - DuckGame.groundTextureRegion.c() - 40, duck.q(), 0);
	}

	/**
	 * A shot 45 to the side of the centre misses but puts the duck on frame 8. Within 50 updates
	 * (1650 ms), DuckAnimationListener has returned it to frames 0 to 3.
	 */
	@Test
	public void aNearMissStartlesTheDuck() throws Exception {
		playWithTouch();
		tick(2);
		final DuckSprite duck = ducks().get(0);
		shootAt(duck, 45);
		assertTrue(duck.isFlying());
		assertEquals(8, get(duck, "tile"));
		tick(50);
		assertTrue((Integer) get(duck, "tile") <= 3);
	}

	/**
	 * Three misses at (30, 460) empty the ammo. On the next update both ducks stop flying without
	 * falling, and within 100 more updates they are gone.
	 */
	@Test
	public void noAmmoLeftMakesTheDucksFlee() throws Exception {
		playWithTouch();
		tick(1);
		final List<DuckSprite> pair = ducks();
		for (int i = 0; i < 3; i++) {
			touch(30, 460);
		}
		assertEquals(0, scene.ammo);
		tick(1);
		for (DuckSprite duck : pair) {
			assertFalse(duck.isFlying() || duck.isFalling());
		}
		tick(100);
		assertFalse(ducks().contains(pair.get(0)) || ducks().contains(pair.get(1)));
		assertEquals("the next pair refills the ammo", 3, scene.ammo);
	}

	/**
	 * The sensor is added first, and then the activity is paused and resumed so that onResume runs
	 * with the sensor present. Tapping the fire button spends one shot, just as a touch does in
	 * touch mode.
	 */
	@Test
	public void accelerometerAimsAndTheFireButtonFires() throws Exception {
		final SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		controller.pause().resume();
		tick(1);
		tap(scene.playButton);
		final org.anddev.andengine.d.e.d crosshair = (org.anddev.andengine.d.e.d) get(scene, "crosshair");
		final org.anddev.andengine.d.e.d cannon = (org.anddev.andengine.d.e.d) get(scene, "cannon");
		final float x = crosshair.p(), y = crosshair.q();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 7, 2, 0 }).build());
		tick(1);
		assertEquals(x + 6, crosshair.p(), 0.01);
		assertEquals(y + 6, crosshair.q(), 0.01);
		// A reading of (7, 2, 0) moves the crosshair 6 on both axes even though the two readings
		// differ.
		assertTrue("the cannon turns to the crosshair", cannon.r() > 0);
		tap(scene.fireButton);
		assertEquals(2, scene.ammo);
	}

	/**
	 * Hitting every duck in level 1 leads to level 2 with speedFactor 1.11 and a score above 1600.
	 * The next-level text's o() falls from 1 to 0 within 41 updates. Failing level 2 keeps the
	 * score unchanged and shows the share panel.
	 */
	@Test
	public void levelPassedThenFailed() throws Exception {
		playWithTouch();
		playLevel(true);
		assertEquals(2, get(scene, "level"));
		assertEquals(1.11f, (Float) get(scene, "speedFactor"), 0.0001);
		final double score = scene.getScore();
		assertTrue(score > 1600);
		final org.anddev.andengine.d.f.b nextLevel = (org.anddev.andengine.d.f.b) get(scene, "nextLevelText");
		assertEquals(1, nextLevel.o(), 0);
		tick(41);
		assertEquals(0, nextLevel.o(), 0);
		assertEquals("Lvl.2", text("levelText"));
		playLevel(false);
		assertEquals(2, scene.getState());
		assertEquals(score, scene.getScore(), 0);
		assertEquals(View.VISIBLE, game.findViewById(R.id.sharePanel).getVisibility());
	}

	/**
	 * A failed first level with no hits scores 0, which the share text reports. Share and Skip
	 * both hide the panel and show menuLayout. Running LevelFailedRunnable by hand reopens the
	 * panel so the Skip half can be tested.
	 */
	@Test
	public void sharePanel() throws Exception {
		failLevel();
		click(R.id.share);
		final Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I got 0 points "));
		assertEquals(View.GONE, game.findViewById(R.id.sharePanel).getVisibility());
		assertEquals(View.VISIBLE, game.menuLayout.getVisibility());

		game.menuLayout.setVisibility(View.GONE);
		new LevelFailedRunnable(scene).run();
		click(R.id.skipShare);
		assertEquals(View.GONE, game.findViewById(R.id.sharePanel).getVisibility());
		assertEquals(View.VISIBLE, game.menuLayout.getVisibility());
	}

	/**
	 * Play again starts level 1 at once and hides the menu. Menu starts middle and returns the
	 * scene to state 0 with the ad and title showing. Leaving middle resumes DuckGame, whose
	 * onResume clears initialized until the next update sets it again, and Exit then finishes the
	 * activity.
	 */
	@Test
	public void afterGameMenu() throws Exception {
		failLevel();
		click(R.id.skipShare);
		click(R.id.playAgain);
		assertEquals(1, scene.getState());
		assertEquals(1, get(scene, "level"));
		assertEquals(View.GONE, game.menuLayout.getVisibility());
		// The vibrator shadow keeps only the last vibration's length; here it is 1000 ms, ten
		// times the 100 ms of a hit.
		assertEquals(1000, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		game.menuLayout.setVisibility(View.VISIBLE);
		click(R.id.menu);
		final Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(middle.class.getName(), intent.getComponent().getClassName());
		assertEquals(View.VISIBLE, scene.adView.getVisibility());
		assertTrue(scene.titleSprite.b_() && scene.playButton.b_());
		assertEquals(0, scene.getState());
		// middle is built from the very intent DuckGame started; its content view has children
		// once its layout is set.
		final middle screen = Robolectric.buildActivity(middle.class, intent).setup().get();
		assertTrue(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		// The pause and resume make DuckGame's onResume run, as it does when middle is left.
		controller.pause().resume();
		assertFalse(scene.initialized);
		tick(1);
		assertTrue(scene.initialized);

		click(R.id.exit);
		assertTrue(game.isFinishing());
	}

	/**
	 * Opening settings fills the boxes from the defaults, and while the dialog shows, Play does
	 * nothing. Close drops the edits without writing anything, so reopening shows sound checked
	 * again. Save writes the keys and stops the music when sound is off, and the next Play reads
	 * touch aiming and hides the fire button.
	 */
	@Test
	public void settingsDialog() {
		tick(1);
		tap(scene.settingsButton);
		final View dialog = game.findViewById(R.id.settingsDialog);
		final CheckBox sound = game.findViewById(R.id.settSoundEnable);
		final CheckBox vibro = game.findViewById(R.id.settVibroEnable);
		final RadioButton touch = game.findViewById(R.id.useTouchScreen);
		assertEquals(View.VISIBLE, dialog.getVisibility());
		assertTrue(sound.isChecked() && vibro.isChecked() && ((RadioButton) game.findViewById(R.id.useAccelerometer)).isChecked());
		assertFalse(touch.isChecked());
		tap(scene.playButton);
		assertEquals("no play while a dialog shows", 0, scene.getState());

		sound.setChecked(false);
		click(R.id.closeSettings);
		assertEquals(View.GONE, dialog.getVisibility());
		assertFalse(settings().contains("SOUND"));
		tap(scene.settingsButton);
		assertTrue(sound.isChecked());

		sound.setChecked(false);
		touch.setChecked(true);
		click(R.id.saveSettings);
		assertEquals(View.GONE, dialog.getVisibility());
		assertFalse(settings().getBoolean("SOUND", true) || settings().getBoolean("ACC", true));
		assertTrue(settings().getBoolean("TOUCH", false));
		assertFalse(DuckGame.music.e());

		tap(scene.playButton);
		assertTrue(scene.touchEnabled);
		assertFalse(scene.soundEnabled || scene.accelerometerEnabled || scene.fireButton.b_());
	}

	/**
	 * music.h() runs first, and after Save with sound checked the music's e() is true. Clearing
	 * the radio group leaves neither aiming box checked, so both keys are stored as false.
	 */
	@Test
	public void savingWithNoAimCheckedStoresBothOffAndSoundRestartsMusic() {
		DuckGame.music.h();
		((RadioGroup) game.findViewById(R.id.useAccelerometer).getParent()).clearCheck();
		((CheckBox) game.findViewById(R.id.settSoundEnable)).setChecked(true);
		click(R.id.saveSettings);
		assertFalse(settings().getBoolean("ACC", true) || settings().getBoolean("TOUCH", true));
		assertTrue(DuckGame.music.e());
	}

	/**
	 * Back while playing pauses the game and shows the back menu, and paused ducks do not move
	 * over 3 updates. Resume unpauses and hides the menu. Close only hides it, so the game stays
	 * paused. Main menu hides it and returns to state 0 with the title showing.
	 */
	@Test
	public void backMenu() throws Exception {
		playWithTouch();
		tick(2);
		final View dialog = game.findViewById(R.id.backMenuDialog);
		final KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		game.dispatchKeyEvent(back);
		assertTrue(scene.isPaused());
		assertEquals(View.VISIBLE, dialog.getVisibility());
		final DuckSprite duck = ducks().get(0);
		final float x = duck.p();
		tick(3);
		assertEquals("paused ducks stay", x, duck.p(), 0);
		click(R.id.resume);
		assertFalse(scene.isPaused());
		assertEquals(View.GONE, dialog.getVisibility());

		game.dispatchKeyEvent(back);
		click(R.id.closeBackMenu);
		assertEquals(View.GONE, dialog.getVisibility());
		assertTrue(scene.isPaused());

		// This press comes while the game is already paused, so onKeyDown only shows the dialog.
		game.dispatchKeyEvent(back);
		click(R.id.mainMenu);
		assertEquals(View.GONE, dialog.getVisibility());
		assertEquals(0, scene.getState());
		assertTrue(scene.titleSprite.b_() && scene.playButton.b_());
	}

	/**
	 * While the game is paused, 500 ms of real time and 15 updates (495 ms of looper time) pass.
	 * After resume the duck has counted less than 0.4 s, so neither clock ran for it during the
	 * pause.
	 */
	@Test
	public void duckTimersSkipThePause() throws Exception {
		playWithTouch();
		tick(1);
		final DuckSprite duck = ducks().get(0);
		scene.pause();
		Thread.sleep(500);
		tick(15);
		scene.resume();
		assertTrue(duck.getElapsedSeconds() < 0.4f);
	}

	/**
	 * More games opens a view intent for a fixed address. Exit ends the FlurryAgent session and
	 * finishes the activity.
	 */
	@Test
	public void moreGamesAndExit() {
		tick(1);
		tap(scene.moreGamesButton);
		final Intent view = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.games.example/more.htm", view.getDataString());
		tap(scene.exitButton);
		assertFalse(FlurryAgent.isSessionActive());
		assertTrue(game.isFinishing());
	}
}
