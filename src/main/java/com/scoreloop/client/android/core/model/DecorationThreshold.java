package com.scoreloop.client.android.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class DecorationThreshold.
 */
final class DecorationThreshold {
    
    /** The decoration name. */
    private final String decorationName;

    /** The threshold. */
    private final int    threshold;
    
    /** The score value. */
    private final int    scoreValue;

    /**
     * Instantiates a new decoration threshold.
     *
     * @param dictionary the dictionary
     * @throws JSONException the jSON exception
     */
    public DecorationThreshold(JSONObject dictionary) throws JSONException {

        // All three keys are required; a missing or non-convertible value throws JSONException and
        // no object is created.
        decorationName = dictionary.getString("decoration");
        threshold = dictionary.getInt("threshold");
        scoreValue = dictionary.getInt("value");

    }

}
