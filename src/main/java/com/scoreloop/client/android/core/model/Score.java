/*
 * Represents a score, which is also usable as a message Target, and maps it to and from JSON.
 * fromJson overwrites only the fields whose keys are present, so values already set survive a
 * partial update. toJson falls back to the user's device id when no device id is known. Null
 * fields drop out of the output.
 */
package com.scoreloop.client.android.core.model;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.scoreloop.client.android.core.util.JsonUtils;

public final class Score extends BaseEntity implements Target {
	public static String TYPE_NAME = "score";

	private Map<String, Object> context;
	private String deviceId;
	private Integer level;
	private Double result;
	private Integer mode;
	private Double minorResult;
	private Integer rank;
	private User user;

	public Score(JSONObject json) throws JSONException {
		// fromJson is final, so calling it from the constructor cannot reach a subclass override.
		fromJson(json);
	}

	@Override
	public final String getType() {
		return TYPE_NAME;
	}

	public final void setUser(User user) {
		this.user = user;
	}

	public final void setRank(Integer rank) {
		this.rank = rank;
	}

	@Override
	public final void fromJson(JSONObject json) throws JSONException {
		super.fromJson(json);
		if (json.has("device_id")) {
			deviceId = json.getString("device_id");
		}
		if (json.has("result")) {
			result = json.getDouble("result");
		}
		if (json.has("minor_result")) {
			minorResult = json.getDouble("minor_result");
		}
		if (json.has("level")) {
			level = json.getInt("level");
		}
		if (json.has("mode")) {
			mode = json.getInt("mode");
		}

		if (json.has(User.TYPE_NAME)) {
			// The nested user object is read under User's type name as key, not under a fixed
			// string.
			user = new User(json.getJSONObject(User.TYPE_NAME));
		}
		if (json.has("context")) {
			// An explicit JSON null clears the context map, while a missing key leaves it
			// untouched.
			context = json.isNull("context") ? null
					: JsonUtils.toMap(json.getJSONObject("context"));
		}
	}

	public final Integer getRank() {
		return rank;
	}

	public final Double getResult() {
		return result;
	}

	public final User getUser() {
		return user;
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		final JSONObject json = super.toJson();
		// The fallback is written back to the field, so later calls reuse this device id even if
		// the user changes.
		if (deviceId == null && user != null) {
			deviceId = user.getDeviceId();
		}
		// These nullable Integer and Double values go through put(String, Object), and org.json
		// removes a key when its value is null, so unset fields are omitted.
		json.put("device_id", deviceId);
		json.put("result", result);
		json.put("level", level);
		if (user != null) {
			json.put("user_id", user.getId());
		}
		json.put("mode", mode);
		json.put("minor_result", minorResult);
		if (context != null) {
			json.put("context", JsonUtils.toJson(context));
		}
		return json;
	}
}
