/*
 * Describes a span of text by its length and start location, both checked to be non-negative. The
 * end is derived as length plus location.
 */
package com.scoreloop.client.android.core.model;

public final class TextRange {
	private int length;
	private int location;

	public TextRange(int length, int location) {
		if (length < 0 || location < 0) {
			throw new IllegalArgumentException("length & location must be >= 0");
		}
		this.length = length;
		this.location = location;
	}

	public final int getLocation() {
		return location;
	}

	public final int getLength() {
		return length;
	}

	final int getEnd() {
		// For example, a length of 3 at location 5 gives an end of 8.
		return length + location;
	}

	@Override
	public final boolean equals(Object o) {
		boolean equals = false;

		if (o == null) {
			equals = false;
		}
		else if (!(o instanceof TextRange)) {
			equals = super.equals(o);
		}
		else {
			TextRange r = (TextRange)o;
			// Matching length and end is the same as matching length and location, so (3, 5)
			// equals only another (3, 5).
			equals = (length == r.length) && (getEnd() == r.getEnd());
		}

		return equals;
	}

	@Override
	public final int hashCode() {
		// Integer.hashCode returns the int itself, so (3, 5) hashes to 3 ^ 8 = 11.
		return Integer.hashCode(length) ^ Integer.hashCode(getEnd());
	}

	@Override
	public final String toString() {
		// Shows the length and the end, not the location, so (3, 5) prints " [3, 8] ".
		return " [" + length + ", " + getEnd() + "] ";
	}
}
