/*
 * Lets a holder hand out its SessionController without exposing anything else.
 */
package com.scoreloop.client.android.core.model;

public interface ControllerProvider {
	public SessionController getController();
}
