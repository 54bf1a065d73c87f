/*
 * Every value is static, so setting one changes it for every caller at once. All four stay null
 * until their setters run, and a later call simply overwrites the earlier value.
 */
package com.scoreloop.client.android.core.model;

/**
 * The game's currency, one for all sessions.
 */
public final class Money {
	private static String currencyCode;
	private static String currencySymbol;
	private static String currencyNameSingular;
	private static String currencyNamePlural;

	public static void setCurrencyCode(String code) {
		currencyCode = code;
	}

	public static void setCurrencySymbol(String symbol) {
		currencySymbol = symbol;
	}

	public static void setCurrencyNameSingular(String name) {
		currencyNameSingular = name;
	}

	public static void setCurrencyNamePlural(String name) {
		currencyNamePlural = name;
	}
}
