package com.scoreloop.client.android.core.model;

/**
 * The type of message: an abuse report, a recommendation, or inferred
 * from the target.
 */
public enum MessageType {
	/**
	 * TARGET_INFERRED maps to null, so Message omits message_type.
	 */
	ABUSE_REPORT("abuse_report"), RECOMMENDATION("recommendation"), TARGET_INFERRED(null);

	private final String value;

	private MessageType(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}
}
