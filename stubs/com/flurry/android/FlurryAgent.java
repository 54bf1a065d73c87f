// Stand-in for the Flurry analytics library (not the real library): no network, keeps whether a session is open.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
	private static boolean open;

	/**
	 * This only sets a flag, whereas Flurry itself reports the session over the network.
	 */
	public static void onStartSession(Context context, String apiKey) {
		open = true;
	}

	public static void onEndSession(Context context) {
		open = false;
	}

	public static boolean isSessionActive() {
		return open;
	}
}
