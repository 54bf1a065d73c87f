// Stand-in for an outside library's 2-D point (not the real library).
package com.a.a.a;

public class a {
	public final float a, b;

	public a(float a, float b) {
		this.a = a;
		this.b = b;
	}
}
