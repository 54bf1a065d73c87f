/*
 * Pairs the game's id with its secret; the secret is final and set only in the constructor.
 * version, minMode and maxMode are null until their setters run.
 */
package com.scoreloop.client.android.core.model;

/**
 * The game's settings from scoreloop.properties.
 */
public final class Game extends BaseEntity {
	public static String TYPE_NAME = "game";

	private final String secret;
	private String version;
	private Integer minMode;
	private Integer maxMode;

	public Game(String id, String secret) {
		this.id = id;
		this.secret = secret;
	}

	@Override
	public final String getType() {
		return TYPE_NAME;
	}

	public final String getSecret() {
		return secret;
	}

	public final String getVersion() {
		return version;
	}

	public final void setVersion(String version) {
		this.version = version;
	}

	public final void setMinMode(Integer minMode) {
		this.minMode = minMode;
	}

	public final void setMaxMode(Integer maxMode) {
		this.maxMode = maxMode;
	}
}
