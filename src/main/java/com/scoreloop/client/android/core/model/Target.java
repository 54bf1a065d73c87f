/*
 * Declares what a message can point at: an id, a type string that Message sends as target_type,
 * and a validity check.
 */
package com.scoreloop.client.android.core.model;

public interface Target {
	public String getId();

	public String getType();

	public boolean isValid();
}
