/*
 * Identifiers key the stored JSON; in the tests the AchievementStore keeps a separate set per user
 * and loads an unreadable value as null.
 */
package com.scoreloop.client.android.core.model;

import org.json.JSONObject;

/**
 * Keeps achievement objects by identifier, and whether the server was queried.
 */
public interface AchievementStorage {
	public boolean hasQueriedServer();

	public void markQueriedServer();

	public JSONObject loadObject(String userValueIdentifier);

	public void saveObject(String userValueIdentifier, JSONObject jsonObject);
}
