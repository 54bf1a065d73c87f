/*
 * Frame 0 of a fresh Throwable's stack is the Logger method itself, so frame 1 is its caller,
 * whose class, method and line are logged as the message.
 */
package com.scoreloop.client.android.core.util;

import android.util.Log;

/**
 * Each call writes one line to Android's log, naming the place it was called from.
 */
public final class Logger {
	private static final String TAG = "Scoreloop";

	private Logger() {
	}

	public static void log() {
		Log.i(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
	}

	public static void error() {
		Log.e(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
	}
}
