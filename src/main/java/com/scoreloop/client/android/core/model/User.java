/*
 * Built straight from JSON: fromJson adds device_id to what BaseEntity reads and, like the base
 * class, keeps the old value when a key is missing. Provider data lives only in the map and is not
 * part of fromJson or of the inherited toJson, which writes only id and name. In the tests, the
 * SocialProvider loaders fill the map. The map is keyed by the exact identifier string.
 */
package com.scoreloop.client.android.core.model;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A user; it keeps each social provider's JSON by the provider's identifier.
 */
public final class User extends BaseEntity implements ProviderStore {
	public static String TYPE_NAME = "user";

	private final Map<String, JSONObject> providerData = new HashMap<String, JSONObject>();
	private String deviceId;

	public User(JSONObject json) throws JSONException {
		fromJson(json);
	}

	@Override
	public final String getType() {
		return TYPE_NAME;
	}

	@Override
	public final void fromJson(JSONObject json) throws JSONException {
		super.fromJson(json);
		if (json.has("device_id")) {
			deviceId = json.getString("device_id");
		}
	}

	public final String getDeviceId() {
		return deviceId;
	}

	@Override
	public final JSONObject getProviderData(String identifier) {
		return providerData.get(identifier);
	}

	/**
	 * Null data clears what the provider had.
	 */
	@Override
	public final void setProviderData(JSONObject data, String identifier) {
		providerData.put(identifier, data);
	}

	@Override
	public final boolean isConnectedTo(String identifier) {
		return getProviderData(identifier) != null;
	}
}
