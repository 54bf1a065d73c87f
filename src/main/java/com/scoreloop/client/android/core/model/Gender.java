package com.scoreloop.client.android.core.model;

/**
 * Represents a user gender.
 */
public enum Gender {

    /** The female. */
    FEMALE("f"), 
 /** The male. */
    MALE("m"), 
 /** The unknown. */
    UNKNOWN("?");

    /**
     * Instantiates a new gender.
     *
     * @param value the value
     */
    Gender(String value) {
        this.value = value;
    }

    /**
     * Gets the value.
     *
     * @return the value
     */
    public final String getValue() {
        // Returns the short code "f", "m" or "?", not the enum name.
        return value;
    }

    /** The value. */
    private String value;
};
