/*
 * Declares a receiver kind: a type string that Receiver serializes, and user resolution from
 * extras.
 */
package com.scoreloop.client.android.core.model;

public interface ReceiverType {
	public String getType();

	public String[] resolveUsers(Object... extras);
}
