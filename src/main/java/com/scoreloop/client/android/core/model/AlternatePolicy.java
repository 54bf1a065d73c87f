/*
 * A Policy whose format() always returns the fixed word alternate.
 */
package com.scoreloop.client.android.core.model;

final class AlternatePolicy implements Policy {
	@Override
	public String format() {
		return "alternate";
	}
}
