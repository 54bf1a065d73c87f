/*
 * Declares an empty marker type; Session holds one and sets it to null.
 */
package com.scoreloop.client.android.core.model;

public interface Environment {
}
