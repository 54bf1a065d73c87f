/*
 * Builds the JSON body for a message aimed at one Target and a set of Receivers. It can carry
 * optional text and an explicit message type. setTarget must be called before toJson, because
 * buildTarget fails without a target. The receiver list is deduplicated through Receiver.equals,
 * which compares only the receiver type.
 */
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Message {

	private final List<Receiver> receivers;
	private Target target;
	private String text;
	private MessageType messageType;

	public Message() {
		receivers = new ArrayList<Receiver>();
		// By default, let's infer the message type from the target
		messageType = MessageType.TARGET_INFERRED;
	}

	/**
	 * Any receiver whose serialization fails becomes an unchecked IllegalStateException, so toJson
	 * only throws its checked JSONException for its own puts.
	 */
	private JSONArray buildReceivers() {
		final JSONArray json = new JSONArray();
		for (final Receiver receiver : receivers) {
			try {
				json.put(receiver.toJson());
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return json;
	}

	private JSONObject buildTarget() {
		// Reached from toJson, so serializing a message with no target fails here rather than
		// sending an incomplete body.
		if (target == null) {
			throw new IllegalStateException();
		}
		final JSONObject json = new JSONObject();
		try {
			json.put("id", target.getId());
			json.put("target_type", target.getType());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return json;
	}

	/**
	 * Returns the live list, so callers that add to it directly bypass the duplicate check in
	 * addReceiver.
	 */
	public final List<Receiver> getReceivers() {
		return receivers;
	}

	/**
	 * Sets the message type to explicitely indicate a red flag or a
	 * recommendation
	 *
	 * @param messageType
	 *            type of message
	 */
	public final void setMessageType(MessageType messageType) {
		this.messageType = messageType;
	}

	public final void addReceiver(Receiver receiver) {
		// Equality is by ReceiverType alone. A second receiver of the same type with different
		// users is silently dropped and the first one is kept.
		if (!receivers.contains(receiver)) {
			receivers.add(receiver);
		}
	}

	public final void setTarget(Target target) {
		// A null target is rejected up front, so target only becomes non-null once this has been
		// called.
		if (target == null) {
			throw new IllegalArgumentException();
		}
		this.target = target;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final Target getTarget() {
		return target;
	}

	public final String getText() {
		return text;
	}

	public final MessageType getMessageType() {
		return messageType;
	}

	public final JSONObject toJson() throws JSONException {
		final JSONObject json = new JSONObject();
		json.put("target", buildTarget());
		json.put("receivers", buildReceivers());
		// Absent text is left out of the body rather than sent as null.
		if (text != null) {
			json.put("text", text);
		}
		// If there's a specific type of message, indicate it here
		final String messageTypeValue = messageType.getValue();
		// TARGET_INFERRED carries a null value, so the default type adds no message_type key and
		// the server infers it from the target.
		if (messageTypeValue != null) {
			json.put("message_type", messageTypeValue);
		}
		return json;
	}
}
