/*
 * Static helpers only, with a private constructor to prevent instances. toMap and toJson each go
 * one way: toMap keeps nested values as JSON objects, and toJson passes the map to JSONObject's
 * own constructor.
 */
package com.scoreloop.client.android.core.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class JsonUtils {
	private JsonUtils() {
	}

	/**
	 * True when the key is present and not JSON null (isNull is true for a missing key too).
	 */
	public static boolean hasValue(JSONObject json, String key) {
		return !json.isNull(key);
	}

	/**
	 * One level: nested objects and arrays stay JSON, and JSON null stays JSONObject.NULL.
	 */
	public static Map<String, Object> toMap(JSONObject json) {
		final Map<String, Object> map = new HashMap<String, Object>();
		// Neither keys() nor HashMap keeps an order, so the map's order says nothing about the
		// JSON's.
		for (final Iterator<String> keys = json.keys(); keys.hasNext(); ) {
			final String key = keys.next();
			map.put(key, json.opt(key));
		}
		return map;
	}

	public static JSONObject toJson(Map<?, ?> map) {
		return new JSONObject(map);
	}
}
