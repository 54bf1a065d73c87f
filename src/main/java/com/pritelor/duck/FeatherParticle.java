/*
 * Feather sprite that drifts for a random lifetime and then flags itself expired; GameScene calls
 * move() on each update and drops the feather once isExpired() is true.
 */
package com.pritelor.duck;

import java.util.Random;

public final class FeatherParticle extends org.anddev.andengine.d.e.d {
	
	private Random random = new Random();
	
	private boolean expired = false;
	
	/**
	 * nextInt(7) gives 0 to 6, so the lifetime runs from 2000 to 8000 ms, counted from
	 * construction.
	 */
	private long lifetime = (random.nextInt(7) + 2) * 1000;
	
	private long startTime = System.currentTimeMillis();
	
	public FeatherParticle(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.b.b pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}
	
	public final void move() {
		final long currentTime = System.currentTimeMillis();

		if ((currentTime - this.startTime) < this.lifetime) {
			if (this.random.nextBoolean()) {
				this.d(this.p() + this.random.nextInt(10), this.q() + 1);
			} else {
				this.d(this.p() - this.random.nextInt(10), this.q() + 1);
			}
		} else {
			expired = true;
		}
	}
	
	public final boolean isExpired() {
		return this.expired;
	}
}
