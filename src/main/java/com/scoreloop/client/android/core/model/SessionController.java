/*
 * current is a single static slot: setCurrent replaces it, and getCurrent returns null until it is
 * first set. The session and server are fixed at construction, each controller makes its own
 * Device, and game and context are set later through their setters.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;

import com.scoreloop.client.android.core.server.Server;

/**
 * Ties a session to its server, game, context and device; one controller is the current one.
 */
public final class SessionController {
	private static SessionController current;

	private final Session session;
	private final Server server;
	private final Device device = new Device();
	private Game game;
	private Context context;

	public SessionController(Session session, Server server) {
		this.session = session;
		this.server = server;
	}

	public static SessionController getCurrent() {
		return current;
	}

	public static void setCurrent(SessionController controller) {
		current = controller;
	}

	public final void setGame(Game game) {
		this.game = game;
	}

	public final void setContext(Context context) {
		this.context = context;
	}

	public final Server getServer() {
		return server;
	}

	public final Device getDevice() {
		return device;
	}
}
