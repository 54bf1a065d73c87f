/*
 * Sets up a client session from the scoreloop.properties asset. It validates the game id, secret
 * and mode range, creates the Server connection, and passes the game credentials to it. It then
 * creates a SessionController, registers it as the current one, and fills in currency names, the
 * application context, the device uuid and the user agent. The order matters: the controller needs
 * the connection, and the device uuid and user agent are set only after both exist. Any invalid
 * configuration throws IllegalStateException from the constructor.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.BitSet;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import com.scoreloop.client.android.core.server.Server;
import com.scoreloop.client.android.core.util.Logger;

public final class Session implements ControllerProvider {
	private final BitSet flags = new BitSet();

	/**
	 * A missing or unreadable asset is logged and reported as null. try-with-resources closes the
	 * stream on both paths.
	 */
	private static Properties readProperties(Context context) {
		final AssetManager assetManager = context.getAssets();
		try (final InputStream inputStream = assetManager.open("scoreloop.properties")) {
			final Properties properties = new Properties();
			properties.load(inputStream);
			return properties;
		} catch (IOException e) {
			Logger.log();
			return null;
		}
	}

	public static Properties loadProperties(Context context) {
		// Using the application context and returning an empty Properties on failure means a
		// missing file simply yields no game settings.
		final Properties properties = readProperties(context.getApplicationContext());
		if (properties == null) {
			return new Properties();
		}
		else {
			return properties;
		}
	}

	private static void requireProperty(Properties properties, String key) {
		if (properties.getProperty(key) == null) {
			throw new IllegalStateException("property " + key + " must not be null");
		}
	}

	private static void defaultProperty(Properties properties, String key, String value) {
		// Fills only absent keys, and only with a non-null value. Here just game.version gets a
		// real default, "1.0". The null defaults leave their keys absent.
		if (properties.getProperty(key) == null) {
			if (value != null) {
				properties.setProperty(key, value);
			}
		}
	}

	private SessionController controller;

	private Environment environment;

	private Server connection;

	/**
	 * Package-private constructor that skips all setup; controller, connection and environment
	 * stay null.
	 */
	Session() {
	}

	public Session(Context context) {
		if (context != null) {
			final Properties properties = loadProperties(context);

			// Validate game properties
			{
				final String gameId = properties.getProperty("game.id");
				final String gameSecret = properties.getProperty("game.secret");
				// Validation runs only when some game credential is present. Supplying just one of
				// id and secret then fails on the other.
				if (gameId != null || gameSecret != null) {
					requireProperty(properties, "game.id");
					requireProperty(properties, "game.secret");
					defaultProperty(properties, "game.name", null);
					defaultProperty(properties, "game.version", "1.0");
					defaultProperty(properties, "currency.symbol", null);
					defaultProperty(properties, "currency.code", null);
					defaultProperty(properties, "currency.name.singular", null);
					defaultProperty(properties, "currency.name.plural", null);

					// Validate minimum and maximum mode.
					final String minMode = properties.getProperty("game.mode.min");
					Integer min = null;
					if (minMode != null) {
						try {
							// Parse failures and the negative check both land in the same catch,
							// so "abc" and "-1" give the same message.
							min = Integer.parseInt(minMode);
							if (min < 0) {
								throw new Exception();
							}
						} catch (Exception e) {
							throw new IllegalStateException("property game.mode.min must be a valid integer >= 0");
						}
					}
					final String maxMode = properties.getProperty("game.mode.max");
					Integer max = null;
					if (maxMode != null) {
						try {
							max = Integer.parseInt(maxMode);
							// The maximum must be at least 1, while the minimum may be 0.
							if (max <= 0) {
								throw new Exception();
							}
						} catch (Exception e) {
							throw new IllegalStateException("property game.mode.max must be a valid integer >= 1");
						}
					}
					// The modes must be given together, with min strictly below max. For example,
					// min 0 and max 3 pass, while min 2 and max 2 fail.
					if (min != null || max != null) {
						if (min == null || max == null) {
							throw new IllegalStateException("you have to provide both game.mode.min and game.mode.max");
						}
						else if (min >= max) {
							throw new IllegalStateException("game.mode.min must be less than game.mode.max");
						}
					}
				}
			}

			environment = null;

			// Initialize game config
			Game config = null;

			// Get the game details, if any. Note that these fields, if existing, must have been checked to be 
			// non-null, by the code block above.
			final String gameId = properties.getProperty("game.id");
			final String gameSecret = properties.getProperty("game.secret");
			// The validation above guarantees that both mode strings parse, so Integer.valueOf
			// cannot throw here.
			if (gameId != null && gameSecret != null) {
				config = new Game(gameId, gameSecret);
				config.setVersion(properties.getProperty("game.version"));
				config.setName(properties.getProperty("game.name"));
				final String minMode = properties.getProperty("game.mode.min");
				if (minMode != null) {
					config.setMinMode(Integer.valueOf(minMode));
				}
				final String maxMode = properties.getProperty("game.mode.max");
				if (maxMode != null) {
					config.setMaxMode(Integer.valueOf(maxMode));
				}
			}

			try {
				// The URL is a fixed literal, so the checked MalformedURLException is rewrapped as
				// unchecked.
				connection = new Server(new URL("https://api.scoreloop.com/bayeux"));
			} catch (MalformedURLException e) {
				throw new IllegalStateException(e);
			}

			// Build game details, if any
			if (config != null) {
				// The connection gets a body keyed by Game's type name, holding the id, the secret
				// and the version, which defaults to "1.0" when unset.
				try {
					JSONObject body = new JSONObject();
					final JSONObject gameJson = new JSONObject();
					gameJson.put("id", config.getId());
					gameJson.put("secret", config.getSecret());
					gameJson.put("version", config.getVersion());
					body.put(Game.TYPE_NAME, gameJson);
					connection.setGameInfo(body);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}

			// Initialize game controller
			{
				// The controller is built on the connection, so this must follow its creation.
				// Without game properties, setGame receives null.
				controller = new SessionController(this, connection);
				controller.setGame(config);
				SessionController.setCurrent(controller);
			}

			// Initialize currency values if any
			{
				// Currency properties are passed through as read, possibly null, because their
				// defaults never set a value.
				Money.setCurrencyCode(properties.getProperty("currency.code"));
				Money.setCurrencySymbol(properties.getProperty("currency.symbol"));
				Money.setCurrencyNameSingular(properties.getProperty("currency.name.singular"));
				Money.setCurrencyNamePlural(properties.getProperty("currency.name.plural"));
			}

			// Initialize controller common
			{
				Context applicationContext = context.getApplicationContext();
				controller.setContext(applicationContext);
				try {
					// Any Throwable from the lookup, such as a missing permission or a null
					// service, is rethrown as IllegalStateException with a hint about
					// TELEPHONY_SERVICE.
					TelephonyManager manager = (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
					controller.getDevice().setUuid(manager.getDeviceId());
				} catch (Throwable t) {
					throw new IllegalStateException("Scoreloop requires permission to access the TELEPHONY_SERVICE", t);
				}
				connection.setUserAgent(userAgent(applicationContext));
			}
		}
		else {
			// A null context is rejected only after the whole non-null branch above, with
			// IllegalArgumentException.
			throw new IllegalArgumentException("the application context must not be null");
		}
	}

	public final SessionController getController() {
		return controller;
	}

	/**
	 * Produces "package/version android/release", for example "my.game/1.2 android/4.0.3". A null
	 * versionName falls back to versionCode, such as "my.game/7 android/4.0.3". An unknown package
	 * gives "undetermined".
	 */
	private static String userAgent(Context context) {
		final PackageManager manager = context.getPackageManager();
		final String packageName = context.getPackageName();
		final StringBuffer buffer = new StringBuffer(packageName);
		String appVersion;
		try {
			final PackageInfo packageInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (packageInfo.versionName != null) {
				appVersion = packageInfo.versionName;
			}
			else {
				appVersion = "" + packageInfo.versionCode;
			}
		} catch (NameNotFoundException e) {
			appVersion = "undetermined";
		}
		buffer.append("/");
		buffer.append(appVersion);
		buffer.append(" android/");
		buffer.append(Build.VERSION.RELEASE);
		return buffer.toString();
	}
}
