/*
 * Subclasses supply getType() and add their own fields, calling super.fromJson first as User does,
 * so id and name are always read the same way. id has package access so that subclasses such as
 * Game can set it directly.
 */
package com.scoreloop.client.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entity the server knows by its id; it is valid once it has one.
 */
public abstract class BaseEntity implements Identity {
	String id;
	protected String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isValid() {
		return id != null;
	}

	public abstract String getType();

	/**
	 * Reads id and name where present; a missing key keeps the value held.
	 */
	public void fromJson(JSONObject json) throws JSONException {
		if (json.has("id")) {
			id = json.getString("id");
		}
		if (json.has("name")) {
			name = json.getString("name");
		}
	}

	public JSONObject toJson() throws JSONException {
		final JSONObject json = new JSONObject();
		// Android's JSONObject.put removes a key whose value is null, so an entity with no id or
		// no name writes no such key.
		json.put("id", id);
		json.put("name", name);
		return json;
	}
}
