/*
 * User answers isConnectedTo from getProviderData: a provider counts as connected when its data is
 * not null.
 */
package com.scoreloop.client.android.core.model;

import org.json.JSONObject;

/**
 * Holds each social provider's JSON by the provider's identifier.
 */
public interface ProviderStore {
	public JSONObject getProviderData(String identifier);

	public void setProviderData(JSONObject data, String identifier);

	public boolean isConnectedTo(String identifier);
}
