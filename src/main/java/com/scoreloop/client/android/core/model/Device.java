/*
 * Models the client's device for server requests. It starts in the UNKNOWN verification state.
 * Session sets its uuid from the telephony device id. toJson adds the uuid and platform details
 * read from android.os.Build to whatever the base entity serializes.
 */
package com.scoreloop.client.android.core.model;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class Device extends BaseEntity {
	public static String TYPE_NAME = "device";
	private String uuid;
	private VerificationState state;

	/**
	 * A new device has no confirmed status until setState is called.
	 */
	public Device() {
		state = VerificationState.UNKNOWN;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	@Override
	public final String getType() {
		return TYPE_NAME;
	}

	public final void setState(VerificationState state) {
		this.state = state;
	}

	public final void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public final void fromJson(JSONObject json) throws JSONException {
		super.fromJson(json);
	}

	@Override
	public final void setName(String name) {
		this.name = name;
	}

	public final String getUuid() {
		return uuid;
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		// The platform entries come from Build at call time, so the same object reports the
		// current OS release.
		final JSONObject json = super.toJson();

		json.put("uuid", uuid);
		json.put("name", null);
		json.put("system_name", "Android");
		json.put("system_version", Build.VERSION.RELEASE);
		json.put("model", Build.MODEL);
		return json;
	}
}
