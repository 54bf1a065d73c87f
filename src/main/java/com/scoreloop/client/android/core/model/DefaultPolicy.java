/*
 * A Policy whose format() always returns the fixed word default.
 */
package com.scoreloop.client.android.core.model;

final class DefaultPolicy implements Policy {
	@Override
	public String format() {
		return "default";
	}
}
