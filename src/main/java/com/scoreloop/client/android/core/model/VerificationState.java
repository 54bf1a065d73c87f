/*
 * Enumerates device verification states, each paired with a private integer code.
 */
package com.scoreloop.client.android.core.model;

public enum VerificationState {
	CREATED(201),
	FREED(1),
	UNKNOWN(0),
	VERIFIED(200);

	@SuppressWarnings("unused")
	private final int code;

	private VerificationState(int code) {
		this.code = code;
	}
}
