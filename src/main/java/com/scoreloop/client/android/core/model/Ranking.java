/*
 * Holds a rank and a total parsed from JSON. A rank of 0 is stored as null, so callers see a
 * missing rank instead of a zero.
 */
package com.scoreloop.client.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class Ranking {
	private Integer rank;
	private Integer total;

	public final Integer getRank() {
		return rank;
	}

	public final void fromJson(JSONObject json) throws JSONException {
		// getInt throws JSONException when either key is absent or not numeric, leaving rank
		// possibly set and total unchanged.
		rank = json.getInt("rank");
		total = json.getInt("total");
		if (rank.intValue() == 0) {
			rank = null;
		}
	}

	public final Integer getTotal() {
		return total;
	}
}
