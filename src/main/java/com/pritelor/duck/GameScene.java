/*
 * Runs the duck-shooting game on an engine scene: the constructor builds every sprite, text and
 * button, and the scene starts in menu state 0. update() is the repeated step: in state 1 it moves
 * the crosshair, aims the cannon, fades the flashes, moves feathers and ducks, and spawns ducks
 * two at a time until 20 have appeared, then either advances the level or enters state 2 and
 * reports failure. fire(), onTouch() and onAccelerometer() write fields that update() reads, and
 * resetGame() clears the counters for a new game or a new level.
 */
package com.pritelor.duck;

import android.content.Context;
import android.content.SharedPreferences;

import com.flurry.android.FlurryAgent;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.e.a.a_2;

public final class GameScene {
	public DuckGame activity;
	private org.anddev.andengine.d.c.b scene;
	boolean initialized;
	
	boolean accelerometerEnabled;
	boolean touchEnabled;
	boolean soundEnabled;
	boolean vibroEnabled;
	
	private Random random = new Random();
	private ArrayList<FeatherParticle> pendingParticles;
	private ArrayList<FeatherParticle> deadParticles;
	private ArrayList<DriftingSprite> birds;
	private ArrayList<org.anddev.andengine.d.e.d> ammoIcons;
	
	/**
	 * Per-update crosshair step, set in onAccelerometer() and added in update().
	 */
	private float velocityY = 0;
	private float velocityX = 0;
	/**
	 * Set by fire() when the last round is spent while ducks are present; on its next pass
	 * update() makes each duck that is neither falling nor off screen flee, then clears it.
	 */
	private boolean flyAway = false;
	/**
	 * Asks update() to rebuild the HUD on its next state-1 pass after ammo has changed.
	 */
	private boolean needsLayout = false;

	
	private long pausedAt;
	boolean paused = false;

	public AdView adView;
	
	/**
	 * 0 is the menu and 1 is play; update() sets 2 when a level is failed, and in that state it
	 * only moves the birds.
	 */
	int state = 0;
	
	org.anddev.andengine.d.e.d fireButton;
	private org.anddev.andengine.d.e.d bottomBand;
	private org.anddev.andengine.d.e.d ground;
	private org.anddev.andengine.d.e.d muzzleFlash;
	private org.anddev.andengine.d.e.d hitFlash;
	private org.anddev.andengine.d.e.d crosshair;
	private org.anddev.andengine.d.e.d cannon;
	
	org.anddev.andengine.d.e.d titleSprite;
	org.anddev.andengine.d.e.d playButton;
	org.anddev.andengine.d.e.d settingsButton;
	
	org.anddev.andengine.d.e.d exitButton;
	org.anddev.andengine.d.e.d moreGamesButton;
	
	private org.anddev.andengine.d.f.b scoreLabel;
	private org.anddev.andengine.d.f.a scoreText;

	private org.anddev.andengine.d.f.b nextLevelText;
	private org.anddev.andengine.d.f.a killsText;
	private org.anddev.andengine.d.f.a levelText;
	
	private int birdCount = 5;

	/**
	 * Rounds left in the current wave; refilled to 3 whenever a new pair of ducks spawns.
	 */
	int ammo = 3;
	
	/**
	 * Each level spawns totalDucks ducks two at a time, so 10 waves; passing needs killCount above
	 * passKills, which means at least 17 kills out of 20.
	 */
	final private int totalDucks = 20;
	private int killCount = 0;
	private int spawnCount = 0;
	final private int passKills = 16;
	
	/**
	 * Fractional kill points add up here, and the HUD shows only intValue().
	 */
	Double score = Double.valueOf(0);
	
	/**
	 * Duck speed multiplier: 1.0 at level 1 and times 1.11 for each level after that, so about
	 * 1.2321 at level 3.
	 */
	private float speedFactor = 1.0F;
	
	private int level = 1;
	
	private org.anddev.andengine.d.e.d topBand;
	
	private ArrayList<DuckSprite> ducks;
	private ArrayList<DuckSprite> deadDucks;
	
	/**
	 * Only update() changes this list; fire() hands new feathers over through pendingParticles
	 * under that list's lock.
	 */
	private ArrayList<FeatherParticle> particles;
	
	/**
	 * Matches the ammo icons to ammo, then refreshes the texts. Example: with three icons and ammo
	 * 2, the while loop removes icons from the front until two remain, and the for loop reuses
	 * those two; when ammo returns to 3, the third pass builds a new icon.
	 */
	private void updateHud() {
		// update ammo
		while(ammo < ammoIcons.size()) {
			scene.a(2).b(ammoIcons.get(0));
			ammoIcons.remove(0);
		}
		
		float x = 0;
		
		for (int i = 0; i < ammo; i++) {
			org.anddev.andengine.d.e.d ammoIcon;
			if (i + 1 > ammoIcons.size()) {
				ammoIcon = new org.anddev.andengine.d.e.d(DuckGame.ammoTextureRegion.b() / 2 + x, DuckGame.cameraHeight - DuckGame.ammoTextureRegion.c() * 1.5f, DuckGame.ammoTextureRegion.b(), DuckGame.ammoTextureRegion.c(), DuckGame.ammoTextureRegion);
				this.scene.a(2).a(ammoIcon);
				ammoIcons.add(ammoIcon);
			} else {
				ammoIcon = ammoIcons.get(i);
				ammoIcon.d(DuckGame.ammoTextureRegion.b() / 2 + x, ammoIcon.q());
			}
			// x accumulates each icon's m() to offset the next icon.
			x += ammoIcon.m();
		}
		
		this.scoreText.a("" + score.intValue());
		this.killsText.a("" + this.killCount + "/" + this.totalDucks);
		// Re-anchored after the text is set so that the offset uses the new text's m(); the level
		// text is then stacked below, at the kills text's q() plus n() plus 5.
		this.killsText.d(DuckGame.cameraWidth - (this.killsText.m() * 1.2f), 5);
		this.levelText.a("Lvl." + this.level);
		this.levelText.d(DuckGame.cameraWidth - (this.levelText.m() * 1.2f), this.killsText.q() + this.killsText.n() + 5);
	}
	
	/**
	 * Builds the scene in menu state: the play sprites and HUD are created and then hidden at the
	 * end, while the title and menu buttons stay visible.
	 */
	public GameScene(org.anddev.andengine.d.c.b scene, DuckGame game) {
		ducks = new ArrayList<DuckSprite>();
		deadDucks = new ArrayList<DuckSprite>();
		particles = new ArrayList<FeatherParticle>();
		pendingParticles = new ArrayList<FeatherParticle>();
		deadParticles = new ArrayList<FeatherParticle>();
		birds = new ArrayList<DriftingSprite>();
		ammoIcons = new ArrayList<org.anddev.andengine.d.e.d>();
		initialized = false;
		
		this.scene = scene;
		this.activity = game;
		this.state = 0;
		org.anddev.andengine.d.a.c layer;
		
		this.topBand = new TopBandSprite(this, DuckGame.topBandTextureRegion.b(), DuckGame.topBandTextureRegion.c(), DuckGame.topBandTextureRegion);
		layer = this.scene.a(0);
		layer.a(this.topBand);

		for (int i = 0; i < birdCount; i++) {
			DriftingSprite bird;
			float velocity;

			// nextInt(3)+1 gives 1 to 3, and case 1 goes to default. Speeds: type 1 is 1.0 to 1.4,
			// type 2 is 0.5 to 0.9, type 3 is 0.1 to 0.4.
			switch (random.nextInt(3) + 1) {
			default:
				bird = new DriftingSprite(random.nextInt(700), random.nextInt(160), DuckGame.bird1TextureRegion.b(), DuckGame.bird1TextureRegion.c(), DuckGame.bird1TextureRegion);
				velocity = (random.nextInt(5) + 10) / 10.0F;
				break;
			case 2:
				bird = new DriftingSprite(random.nextInt(700), random.nextInt(120), DuckGame.bird2TextureRegion.b(), DuckGame.bird2TextureRegion.c(), DuckGame.bird2TextureRegion);
				velocity = (random.nextInt(5) + 5) / 10.0F;
				break;
			case 3:
				bird = new DriftingSprite(random.nextInt(700), random.nextInt(80), DuckGame.bird3TextureRegion.b(), DuckGame.bird3TextureRegion.c(), DuckGame.bird3TextureRegion);
				velocity = (random.nextInt(4) + 1) / 10.0F;
				break;
			}
			
			bird.setSpeed(velocity);
			birds.add(bird);
			
			layer = this.scene.a(0);
			layer.a(bird);
		}

		this.bottomBand = new BottomBandSprite(this, DuckGame.cameraHeight - DuckGame.bottomBandTextureRegion.c(), DuckGame.bottomBandTextureRegion.b(), DuckGame.bottomBandTextureRegion.c(), DuckGame.bottomBandTextureRegion);
		
		layer = this.scene.a(1);
		layer.a(this.bottomBand);
		
		this.ground = new org.anddev.andengine.d.e.d(0.0F, DuckGame.cameraHeight - DuckGame.groundTextureRegion.c(), DuckGame.groundTextureRegion.b(), DuckGame.groundTextureRegion.c(), DuckGame.groundTextureRegion);
		
		layer = this.scene.a(2);
		layer.a(this.ground);
		
		this.muzzleFlash = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth / 2 - DuckGame.muzzleFlashTextureRegion.b() / 2, DuckGame.cameraHeight - DuckGame.muzzleFlashTextureRegion.c() / 2, DuckGame.muzzleFlashTextureRegion.b(), DuckGame.muzzleFlashTextureRegion.c(), DuckGame.muzzleFlashTextureRegion);
		// Both flashes start at c(0); fire() sets them to 1 and update() lowers them again.
		this.muzzleFlash.c(0.0F);
		layer = this.scene.a(2);
		layer.a(this.muzzleFlash);
		
		this.hitFlash = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth / 2 - DuckGame.hitFlashTextureRegion.b() / 2, DuckGame.cameraHeight - DuckGame.hitFlashTextureRegion.c() / 2, DuckGame.hitFlashTextureRegion.b(), DuckGame.hitFlashTextureRegion.c(), DuckGame.hitFlashTextureRegion);
		this.hitFlash.c(0.0F);
		layer = this.scene.a(2);
		layer.a(this.hitFlash);
		
		this.crosshair = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth / 2 - DuckGame.crosshairTextureRegion.b() / 2, DuckGame.cameraHeight / 2 - DuckGame.crosshairTextureRegion.c() / 2, DuckGame.crosshairTextureRegion.b(), DuckGame.crosshairTextureRegion.c(), DuckGame.crosshairTextureRegion);
		layer = this.scene.a(2);
		layer.a(this.crosshair);
		
		this.cannon = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth / 2 - DuckGame.cannonTextureRegion.b() / 2, DuckGame.cameraHeight - DuckGame.cannonTextureRegion.c() / 2, DuckGame.cannonTextureRegion.b(), DuckGame.cannonTextureRegion.c(), DuckGame.cannonTextureRegion);
		layer = this.scene.a(2);
		layer.a(this.cannon);
		
		this.fireButton = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth - DuckGame.fireButtonTextureRegion.b() * 1.5f, DuckGame.cameraHeight - DuckGame.fireButtonTextureRegion.c() * 1.4f, DuckGame.fireButtonTextureRegion.b(), DuckGame.fireButtonTextureRegion.c(), DuckGame.fireButtonTextureRegion);
		layer = this.scene.a(2);
		layer.a(this.fireButton);
		// Passed to scene.a() like the four menu buttons, which are the areas ButtonTouchListener
		// compares against.
		this.scene.a(this.fireButton);

		layer = this.scene.a(1);
		scoreLabel = new org.anddev.andengine.d.f.b(25, 5, DuckGame.font, "Score:");
		layer.a(scoreLabel);
		layer = this.scene.a(1);
		scoreText = new org.anddev.andengine.d.f.a(scoreLabel.p() + scoreLabel.m() + 10, DuckGame.font, "000000000000");
		layer.a(scoreText);
		scoreText.a("0");
		
		layer = this.scene.a(1);
		nextLevelText = new org.anddev.andengine.d.f.b(0, 0, DuckGame.font, "Next level...");
		layer.a(nextLevelText);
		// Positioned from half the camera size minus half its own n() and m(); it starts at c(0),
		// and resetGame(false) raises it to 1.
		float ky = DuckGame.cameraHeight / 2 - nextLevelText.n() / 2;
		float kx = DuckGame.cameraWidth / 2 - nextLevelText.m() / 2;
		nextLevelText.d(kx, ky);
		nextLevelText.c(0.0f);
		
		layer = this.scene.a(1);
		killsText = new org.anddev.andengine.d.f.a(DuckGame.cameraWidth, DuckGame.font, "0000000");
		layer.a(killsText);
		killsText.a("0/" + totalDucks);
		killsText.d(DuckGame.cameraWidth - (killsText.m() * 1.2f), 5);
		
		layer = this.scene.a(1);
		levelText = new org.anddev.andengine.d.f.a(DuckGame.cameraWidth, DuckGame.font, "0000000");
		layer.a(levelText);
		levelText.a("Lvl." + this.level);
		levelText.d(DuckGame.cameraWidth - (levelText.m() * 1.2f), killsText.q() + killsText.n() + 5);
		
		updateHud();

		// Music i() is always called, then f() only when SOUND is on, which defaults to true.
		DuckGame.music.i();

		SharedPreferences settings = activity.getSharedPreferences("GAME_SETTINGS", Context.MODE_PRIVATE);
		boolean soundEnabled = settings.getBoolean("SOUND", true);
		if (soundEnabled) {
			DuckGame.music.f();
		}
		
		this.activity.runOnUiThread(new UiSetupRunnable(this));
		
		this.titleSprite = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth / 2 - DuckGame.titleTextureRegion.b() / 2, DuckGame.cameraHeight / 2 - DuckGame.titleTextureRegion.c() / 2 - DuckGame.playButtonTextureRegion.c() / 2, DuckGame.titleTextureRegion);
		this.scene.a().a(this.titleSprite);
		
		this.playButton = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth - 128 - 5, 10, DuckGame.playButtonTextureRegion);
		this.scene.a().a(this.playButton);

		this.scene.a(this.playButton);
		
		this.settingsButton = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth - 128 - 5, 68, DuckGame.settingsButtonTextureRegion);
		this.scene.a().a(this.settingsButton);

		this.scene.a(this.settingsButton);

		this.exitButton = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth - 128 - 5, 126, DuckGame.exitButtonTextureRegion);
		this.scene.a().a(this.exitButton);
		this.scene.a(this.exitButton);
		
		this.moreGamesButton = new org.anddev.andengine.d.e.d(DuckGame.cameraWidth - 128 - 5, 179, DuckGame.moreGamesButtonTextureRegion);
		this.scene.a().a(this.moreGamesButton);
		this.scene.a(this.moreGamesButton);
		
		this.scene.a(new ButtonTouchListener(this));
		
		// Play-only items stay hidden until resetGame(true) shows them; updateHud() above has
		// already built three ammo icons.
		this.cannon.a(false);
		this.crosshair.a(false);
		this.muzzleFlash.a(false);
		this.hitFlash.a(false);
		this.levelText.a(false);
		this.killsText.a(false);
		this.scoreLabel.a(false);
		this.scoreText.a(false);
		this.fireButton.a(false);
		for (org.anddev.andengine.d.e.d icon : ammoIcons) {
			icon.a(false);
		}

		// Starts the analytics session that the exit button ends.
		FlurryAgent.onStartSession(this.activity.getApplication(), "YOUR_FLURRY_API_KEY");
	}
	
	/**
	 * One shot: sound and vibration follow the settings, and both flashes are set to full. Each
	 * flying duck that passes crosshair.a(duck) then gets a tighter box test. A hit shoots the
	 * duck, adds score and a kill, queues ten feathers and stops the loop. Every call spends one
	 * round, floored at 0.
	 */
	final void fire() {
		if (this.soundEnabled) {
			DuckGame.shotSound.e();
		}
		if (this.vibroEnabled) {
			activity.f().a(100);
		}
		
		this.muzzleFlash.c(1.0F);
		this.hitFlash.d(crosshair.p() + crosshair.m() / 2 - hitFlash.m() / 2, crosshair.q() + crosshair.n() / 2 - hitFlash.n() / 2);
		this.hitFlash.c(1.0F);
		
		for (DuckSprite duck : ducks) {
			if (duck.isFlying()) {
				if (crosshair.a(duck)) {
					// The duck's box is scaled to 0.6 of its m() and n() around duckX and duckY,
					// and the hit flash's box to 0.9 of its own, before both go to the engine
					// check.
					float duckX = duck.p() + duck.m() / 2;
					float duckY = duck.q()+ duck.n() / 2;
					float crosshairX = hitFlash.p() + hitFlash.m() / 2;
					float crosshairY = hitFlash.q()+ hitFlash.n() / 2;
					
					if (org.anddev.andengine.b.a.a(
							duckX - ((duck.m() * 0.6f) / 2), 
							duckY - ((duck.n() * 0.6f) / 2),
							duckX + ((duck.m() * 0.6f )/ 2), 
							duckY + ((duck.n() * 0.6f )/ 2),
							crosshairX - ((hitFlash.m() * 0.9f) / 2), 
							crosshairY - ((hitFlash.n() * 0.9f) / 2), 
							crosshairX + ((hitFlash.m() * 0.9f )/ 2), 
							crosshairY + ((hitFlash.n() * 0.9f )/ 2)
					)) {
						duck.shoot();
						
						duck.A();
						
						// the sooner the duck is hit, the more it scores
						float killPercent = 1.0f - duck.getElapsedSeconds() / 30.0f;
						// Example: a duck hit 6 s into its timer scores 100 × (1 − 6/30) = 80.
						this.score += 100.0f * killPercent;
						
						this.killCount++;
						
						synchronized (pendingParticles) {
							for (int i = 0; i < 10; i++) {
								// (nextInt(9)+1)/10 gives 0.1 to 0.9, so scale runs from 1.1 to
								// 1.9 and sizes each feather and its spawn offset.
								float scale = ((random.nextInt(9) + 1) / 10.0f) + 1;
								FeatherParticle particle;
								if (random.nextBoolean()) {
									particle = new FeatherParticle(
											duck.p() - ((duck.m() * scale) / 2) + (random.nextInt((int)duck.m())), 
											duck.q() - ((duck.n() * scale) / 2) + (random.nextInt((int)duck.n())), 
											DuckGame.feather1TextureRegion.b() * scale, scale * DuckGame.feather1TextureRegion.c(), DuckGame.feather1TextureRegion);
								} else {
									particle = new FeatherParticle(
											duck.p() - ((duck.m() * scale) / 2) + (random.nextInt((int)duck.m())), 
											duck.q() - ((duck.n() * scale) / 2) + (random.nextInt((int)duck.n())), 
											DuckGame.feather2TextureRegion.b() * scale, scale * DuckGame.feather2TextureRegion.c(), DuckGame.feather2TextureRegion);
								}
								
								// Queued in pendingParticles rather than particles; update() moves
								// them over on its next state-1 pass.
								pendingParticles.add(particle);
								this.scene.a(1).a(particle);
							}
							// a hit ends the check of the remaining ducks
							break;
						}
					}
					// Reached only when the tight test failed, because a hit breaks out first;
					// that duck turns and plays an animation reported to DuckAnimationListener.
					duck.requestTurn();
					duck.a(new long[]{100, 100, 100, 100}, 8, 11, 4, 
							new DuckAnimationListener(this, duck));
				}
			}
		}

		this.ammo--;
		if (this.ammo < 0) {
			this.ammo = 0;
		}
		
		this.needsLayout = true;
		
		// Spending the last round with ducks on screen makes them flee on the next update.
		if (this.ducks.size() > 0 && this.ammo == 0) {
			this.flyAway = true;
		}
	}
	
	/**
	 * The first call sets initialized, which ButtonTouchListener waits for, and refreshes the
	 * activity's UI; after that, state decides the work.
	 */
	public final void update() {
		if (!this.initialized) {
			this.initialized = true;
			activity.refreshUi();
		}
		
		// Birds move in every state, so they keep drifting behind the menu too.
		for (int i = 0; i < birds.size(); i++) {
			DriftingSprite bird = birds.get(i);
			bird.move();
		}
		
		if (this.state == 1 && !this.paused) {
			this.crosshair.d(this.crosshair.p() + this.velocityX, this.crosshair.q() + this.velocityY);
			
			// Clamps the crosshair's q() plus half its n() to the range 0 to ground.q(); the next
			// block clamps the p() side to the range 0 to cameraWidth.
			if (this.crosshair.q() + this.crosshair.n() / 2.f  > this.ground.q()) {
				this.crosshair.d(this.crosshair.p(), this.ground.q() - this.crosshair.n() / 2);
			} else if (this.crosshair.q() + this.crosshair.n() / 2.f < 0) {
				this.crosshair.d(this.crosshair.p(), -this.crosshair.n() / 2);
			}
			
			if (this.crosshair.p() + this.crosshair.m() / 2.f  > DuckGame.cameraWidth) {
				this.crosshair.d(DuckGame.cameraWidth - this.crosshair.m() / 2, this.crosshair.q());
			} else if (this.crosshair.p() + this.crosshair.m() / 2.f < 0) {
				this.crosshair.d(-this.crosshair.m() / 2, this.crosshair.q());
			}
			
			// When crosshair.q() is half of ground.q(), h is 10% of the cannon's n().
			float h = this.crosshair.q() * (this.cannon.n() * 0.2f) / this.ground.q();
			this.cannon.d(this.cannon.p(), h + (DuckGame.cameraHeight - this.cannon.n() / 2.f));

			com.a.a.a.a _cannon = new com.a.a.a.a(this.cannon.p() + (this.cannon.m() / 2.f), this.cannon.q() + (this.cannon.n() / 2.f));
			com.a.a.a.a _crosshair = new com.a.a.a.a(this.crosshair.p() + (this.crosshair.m() / 2.f), this.crosshair.q() + (this.crosshair.n() / 2.f));
			
			// Converts the atan2 angle from radians to degrees and subtracts 90, so an atan2
			// result of π/2 gives 90 − 90 = 0.
			double rads = Math.atan2(_cannon.b - _crosshair.b, _cannon.a - _crosshair.a);
			float degs = (float)(rads * 180 / Math.PI);
			
			degs = degs - 90;
			this.cannon.d(degs);
			
			this.muzzleFlash.d((this.cannon.p() + this.cannon.m() / 2.f) - this.muzzleFlash.m() / 2, this.cannon.q() - this.muzzleFlash.n() / 2);
			this.muzzleFlash.e(this.muzzleFlash.m() / 2.f, this.cannon.n() - this.muzzleFlash.n());
			this.muzzleFlash.d(this.cannon.r());
			
			// Fades: muzzleFlash drops 0.4 per update (1, 0.6, 0.2, then clamped to 0), hitFlash
			// drops 0.3 (1, 0.7, 0.4, 0.1, 0), and nextLevelText drops 0.025, so it lasts 40
			// updates.
			if (this.muzzleFlash.o() > 0) {
				this.muzzleFlash.c(this.muzzleFlash.o() - 0.4f);
				if (this.muzzleFlash.o() < 0) {
					this.muzzleFlash.c(0);
				}
			}
			
			if (this.hitFlash.o() > 0) {
				this.hitFlash.c(this.hitFlash.o() - 0.3f);
				if (this.hitFlash.o() < 0) {
					this.hitFlash.c(0);
				}
			}
			
			if (this.nextLevelText.o() > 0) {
				this.nextLevelText.c(this.nextLevelText.o() - 0.025f);
				if (this.nextLevelText.o() < 0) {
					this.nextLevelText.c(0.0f);
				}
			}
			
			// Takes the feathers fire() queued, under the same lock.
			synchronized (pendingParticles) {
				if (this.pendingParticles.size() > 0) {
					particles.addAll(pendingParticles);
					pendingParticles.clear();
				}
			}
			
			if (particles.size() > 0) {
				for (FeatherParticle particle : particles) {
					if (particle != null) {
						particle.move();
						if (particle.isExpired()) {
							deadParticles.add(particle);
						}
					}
				}
			}
			
			// Expired feathers are removed after the loop, because removing from particles during
			// its for-each would throw ConcurrentModificationException.
			if (this.deadParticles.size() > 0) {
				for (FeatherParticle particle : deadParticles) {
					particles.remove(particle);
					this.scene.a(1).b(particle);
				}
				deadParticles.clear();
			}
			
			if (this.needsLayout) {
				updateHud();
				this.needsLayout = false;
			}
			
			// A new wave starts only when no duck is left: one duck from each side with opposite
			// speed signs, three rounds, a HUD refresh and spawnCount raised by 2.
			if (ducks.size() == 0) {
				if (this.spawnCount < this.totalDucks) {
					DuckSprite duck = new DuckSprite(0, random.nextInt((int)(this.ground.q() - this.ground.n())), DuckGame.leftDuckTextureRegion.j(), DuckGame.leftDuckTextureRegion.k(), DuckGame.leftDuckTextureRegion, soundEnabled);
					ducks.add(duck);
					this.scene.a(1).a(duck);
					duck.setSpeed(this.speedFactor);
					DuckGame.leftDuckTextureRegion.a(false);
					duck.a(new long[]{100, 100, 100, 100}, 0, 3);
					
					duck = new DuckSprite(DuckGame.cameraWidth - 
							DuckGame.rightDuckTextureRegion.j(), random.nextInt((int)(this.ground.q() - this.ground.n())), DuckGame.rightDuckTextureRegion.j(), DuckGame.rightDuckTextureRegion.k(), DuckGame.rightDuckTextureRegion, soundEnabled);
					ducks.add(duck);
					duck.setSpeed(-this.speedFactor);
					this.scene.a(1).a(duck);
					DuckGame.rightDuckTextureRegion.a(true);
					duck.a(new long[]{100, 100, 100, 100}, 0, 3);

					this.ammo = 3;
					this.needsLayout = true;
					
					this.spawnCount += 2;
				} else {
					// After all 20 ducks, more than 16 kills starts the next level; otherwise the
					// state becomes 2, the feathers are cleared and the failure is posted to the
					// UI thread.
					if (this.killCount > this.passKills) {
						this.resetGame(false);
					} else {
						this.state = 2;
						
						for (FeatherParticle particle : particles) {
							this.scene.a(1).b(particle);
						}
						particles.clear();
						
						activity.runOnUiThread(new LevelFailedRunnable(this));
					}
				}
			} else {
				for (DuckSprite duck : ducks) {
					// flyAway applies to every duck on this pass and is then cleared.
					if ((this.flyAway) && (!duck.isFalling()) && (!duck.isOffScreen())) {
						duck.flee();
					}
					duck.updateMovement();
					if (duck.isOffScreen()) {
						if (this.soundEnabled) {
							DuckGame.flyAwaySound.e();
						}
						// Collected and removed after the loop, for the same reason as the dead
						// feathers.
						deadDucks.add(duck);
					}
				}
				
				this.flyAway = false;
				for (DuckSprite duck : deadDucks) {
					ducks.remove(duck);
					this.scene.a(1).b(duck);
				}
				deadDucks.clear();
			}
		} else if (state == 0) {
			// Back in the menu, ducks and feathers left from play are removed, and pending ones
			// are removed under their lock.
			if (ducks.size() > 0) {
				for (DuckSprite duck : ducks) {
					this.scene.a(1).b(duck);
				}
				ducks.clear();
			}

			if (particles.size() > 0) {
				for (FeatherParticle particle : particles) {
					this.scene.a(1).b(particle);
				}
				particles.clear();
			}

			synchronized (pendingParticles) {
				if (pendingParticles.size() > 0) {
					for (FeatherParticle particle : pendingParticles) {
						this.scene.a(1).b(particle);
					}
					pendingParticles.clear();
				}
			}
		}
	}

	/**
	 * Touch aiming works only with TOUCH on and not paused. When e() is 1, the crosshair moves to
	 * b() and c() minus half its m() and n(), and it fires if a round is left; when e() is 2, it
	 * only moves.
	 */
	public final void onTouch(a_2 touchEvent) {
		if ((touchEvent.e() == 1) && (this.touchEnabled) && (this.ammo > 0) && !this.paused) {
			this.crosshair.d(touchEvent.b() - this.crosshair.m() / 2,
					touchEvent.c() - this.crosshair.n() / 2);
			this.fire();
		} else if ((touchEvent.e() == 2) && (this.touchEnabled) && !this.paused) {
			this.crosshair.d(touchEvent.b() - this.crosshair.m() / 2,
					touchEvent.c() - this.crosshair.n() / 2);
		}
	}
	
	public final void onAccelerometer(org.anddev.andengine.sensor.a.a accelerometerEvent) {
		if (this.accelerometerEnabled) {
			// Example: an a() of 7 gives (7 − 5) × 2 = 4, then 6 after the 1.5 boost; an a() of 3
			// gives −4 with no boost; a b() of 1.5 gives a velocityX of 4.5.
			this.velocityY = (accelerometerEvent.a() - 5) * 2; 

			if (this.velocityY > 0) {
				this.velocityY = this.velocityY * 1.5f;
			}

			this.velocityX = accelerometerEvent.b() * 3; 
		}
	}
	
	
	/**
	 * true restarts at level 1 with score 0 and shows the play sprites, with the fire button only
	 * in accelerometer mode; false is a level-up that multiplies speedFactor by 1.11, raises the
	 * level and sets the next-level text to 1 for update() to fade.
	 */
	public final void resetGame(boolean newGame) {
		this.killCount = 0;
		this.spawnCount = 0;
		this.ammo = 3;
		
		this.velocityY = 0;
		this.velocityX = 0;
		
		if (newGame) {
			this.speedFactor = 1.0F;
			this.level = 1;
			this.score = 0D;
			
			this.cannon.a(true);
			this.crosshair.a(true);
			this.muzzleFlash.a(true);
			this.hitFlash.a(true);
			this.levelText.a(true);
			this.killsText.a(true);
			this.scoreLabel.a(true);
			if (this.accelerometerEnabled) {
				this.fireButton.a(true);
			}
			this.scoreText.a(true);
			for (org.anddev.andengine.d.e.d icon : ammoIcons) {
				icon.a(true);
			}
			
			this.crosshair.d(DuckGame.cameraWidth / 2 - DuckGame.crosshairTextureRegion.b() / 2, DuckGame.cameraHeight / 2 - DuckGame.crosshairTextureRegion.c() / 2);
		} else {
			this.speedFactor *= 1.11f;
			this.level++;
			this.nextLevelText.c(1f);	
		}
	}
	
	public final Double getScore() {
		return this.score;
	}
	
	/**
	 * true starts a game as the play button does, but without reloading settings; false shows the
	 * menu and sets state 0, after which update() removes the ducks and feathers.
	 */
	public final void setPlaying(boolean playing) {
		if (playing) {
			state = 1;
			resetGame(true);
			this.paused = false;
		} else {
			this.cannon.a(false);
			this.crosshair.a(false);
			this.muzzleFlash.a(false);
			this.hitFlash.a(false);
			this.levelText.a(false);
			this.killsText.a(false);
			this.scoreLabel.a(false);
			this.fireButton.a(false);
			this.scoreText.a(false);
			for (org.anddev.andengine.d.e.d icon : ammoIcons) {
				icon.a(false);
			}

			this.titleSprite.a(true);
			this.playButton.a(true);
			this.settingsButton.a(true);
			this.moreGamesButton.a(true);
			this.exitButton.a(true);
			
			state = 0;		
		}
	}

	public final void clearInitialized() {
		this.initialized = false;
	}

	public final void pause() {
		this.paused = true;
		// resume() passes the time since this call to each duck's addPausedTime().
		this.pausedAt = System.currentTimeMillis();
	}
	
	public final void resume() {
		this.paused = false;
		for (DuckSprite duck : ducks) {
			duck.addPausedTime(System.currentTimeMillis() - this.pausedAt);
		}
	}
	
	public final int getState() {
		return this.state;
	}
	
	public final boolean isPaused() {
		return this.paused;
	}
}
