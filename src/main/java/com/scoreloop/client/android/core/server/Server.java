/*
 * Keeps the address fixed at construction, plus game info and user agent, which are null until
 * their setters run. The setters replace the held value, and the JSON object is stored as given.
 */
package com.scoreloop.client.android.core.server;

import java.net.URL;

import org.json.JSONObject;

/**
 * Holds the service address, the game info and the user agent; it sends nothing.
 */
public final class Server {
	private final URL url;
	private JSONObject gameInfo;
	private String userAgent;

	public Server(URL url) {
		this.url = url;
	}

	public final JSONObject getGameInfo() {
		return gameInfo;
	}

	public final void setGameInfo(JSONObject gameInfo) {
		this.gameInfo = gameInfo;
	}

	public final String getUserAgent() {
		return userAgent;
	}

	public final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
}
