/*
 * Checks how Session is built under Robolectric: it makes its controller current, takes the device
 * uuid from the TelephonyManager, builds game info and a user agent for the server, checks the
 * game properties, and rejects a null context or a missing phone-state permission. The session
 * helper writes each case's properties into a temporary zip and hands Session a ContextWrapper
 * whose AssetManager reads that zip, so every case sees only its own properties.
 */
package com.scoreloop.client.android.core.model;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import com.scoreloop.client.android.core.server.Server;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
	private Application app = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, and the shadow of this manager is where each test
	 * sets the device id or removes the phone-state permission before building a Session.
	 */
	private TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

	@Test
	public void sessionFromTheAsset() throws Exception {
		// This must happen before the Session is built, because the device uuid checked below
		// comes from it.
		shadowOf(phone).setDeviceId("uuid-1");
		SessionController controller = new Session(app).getController();
		assertSame(controller, SessionController.getCurrent());
		assertEquals("uuid-1", controller.getDevice().getUuid());
		Server server = controller.getServer();
		JSONObject game = server.getGameInfo().getJSONObject("game");
		// The expected id and secret are read from the app's own asset, so none are written into
		// the test.
		assertEquals(Session.loadProperties(app).getProperty("game.id"), game.getString("id"));
		assertEquals(Session.loadProperties(app).getProperty("game.secret"), game.getString("secret"));
		assertTrue(server.getUserAgent().startsWith(app.getPackageName() + "/"));
		assertTrue(server.getUserAgent().endsWith(" android/" + Build.VERSION.RELEASE));
	}

	@Test
	public void gameSettingsAreValidated() throws Exception {
		String game = "game.id=g\ngame.secret=s\n";
		fails("game.secret=s", "property game.id must not be null");
		// The min of -1 is refused before max is looked at; 48 refuses a max of 0; 49 shows that
		// either bound alone is refused; 50 shows that min 3 with max 3 fails, so min must be
		// strictly lower.
		fails(game + "game.mode.min=-1\ngame.mode.max=3", "property game.mode.min must be a valid integer >= 0");
		fails(game + "game.mode.max=0", "property game.mode.max must be a valid integer >= 1");
		fails(game + "game.mode.min=1", "you have to provide both game.mode.min and game.mode.max");
		fails(game + "game.mode.min=3\ngame.mode.max=3", "game.mode.min must be less than game.mode.max");
		// With the range 0..3 the game JSON holds only id, secret and a version of 1.0; the mode
		// bounds are not part of it.
		JSONObject info = session(game + "game.mode.min=0\ngame.mode.max=3").getServer().getGameInfo();
		assertEquals("{\"game\":{\"id\":\"g\",\"secret\":\"s\",\"version\":\"1.0\"}}", info.toString());
		// A wholly empty file gives no game info and no error, while a secret without an id fails.
		assertNull(session("").getServer().getGameInfo());
	}

	@Test
	public void nullContextAndMissingPermission() {
		assertEquals("the application context must not be null",
				assertThrows(IllegalArgumentException.class, () -> new Session(null)).getMessage());
		// The null check above comes first, so it fails before any permission is needed; here the
		// SecurityException comes back wrapped in an IllegalStateException.
		shadowOf(phone).setReadPhoneStatePermission(false);
		IllegalStateException e = assertThrows(IllegalStateException.class, () -> new Session(app));
		assertTrue(e.getCause() instanceof SecurityException);
	}

	private void fails(String properties, String message) {
		assertEquals(message, assertThrows(IllegalStateException.class, () -> session(properties)).getMessage());
	}

	/** A session whose scoreloop.properties asset holds the given text. */
	private SessionController session(String properties) throws Exception {
		File apk = File.createTempFile("scoreloop", ".zip");
		apk.deleteOnExit();
		// Closing the stream writes the zip's central directory, without which the AssetManager
		// could not read the entry.
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk))) {
			out.putNextEntry(new ZipEntry("assets/scoreloop.properties"));
			out.write(properties.getBytes());
		}
		AssetManager assets = new AssetManager();
		assets.addAssetPath(apk.getPath());
		return new Session(new ContextWrapper(app) {
			@Override
			public Context getApplicationContext() {
				// Returning the wrapper itself means a caller asking for the application context
				// still gets the overridden getAssets, not the real application's asset.
				return this;
			}

			@Override
			public AssetManager getAssets() {
				return assets;
			}
		}).getController();
	}
}
