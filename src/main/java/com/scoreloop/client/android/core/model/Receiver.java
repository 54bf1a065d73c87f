package com.scoreloop.client.android.core.model;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pairs a ReceiverType with an array of user ids for a Message. Equality and hashing use only the
 * type, which keeps them consistent with each other.
 */
public final class Receiver {
	private final ReceiverType receiverType;
	private final String[] users;

	public Receiver(ReceiverType receiverType, String[] users) {
		this.receiverType = receiverType;
		this.users = users;
	}

	public final ReceiverType getReceiverType() {
		return receiverType;
	}

	public final JSONObject toJson() throws JSONException {
		final JSONObject json = new JSONObject();
		json.put("receiver_type", receiverType.getType());
		// An empty users array omits the key. For example, new String[0] gives only
		// {"receiver_type": ...}.
		if (users.length > 0) {
			json.put("users", new JSONArray(Arrays.asList(users)));
		}
		return json;
	}

	@Override
	public final boolean equals(Object o) {
		boolean equals = false;

		if (o == null) {
			equals = false;
		}
		else if (!(o instanceof Receiver)) {
			// For non-Receiver objects this falls back to Object identity, which is always false
			// here because o is not this.
			equals = super.equals(o);
		}
		else {
			Receiver other = (Receiver)o;
			// Users are ignored, so two receivers of the same type are equal whatever their user
			// lists are.
			equals = (other == this) || (receiverType.equals(other.receiverType));
		}
		return equals;
	}

	@Override
	public final int hashCode() {
		return receiverType.hashCode();
	}
}
