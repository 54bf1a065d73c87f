/*
 * Declares an identity contract that exposes an id and a name.
 */
package com.scoreloop.client.android.core.model;

public interface Identity {
	public String getId();
	public String getName();
}
