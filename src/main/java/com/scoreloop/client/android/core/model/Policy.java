/*
 * Declares a formatting contract and exposes two shared instances, DEFAULT and ALTERNATE.
 */
package com.scoreloop.client.android.core.model;

public interface Policy {
	public static final Policy DEFAULT = new DefaultPolicy();
	public static final Policy ALTERNATE = new AlternatePolicy();

	public String format();
}
