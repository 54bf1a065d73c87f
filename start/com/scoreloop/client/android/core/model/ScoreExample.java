/*
 * Prints the JSON of a message about a score addressed to one Twitter friend, using a Session
 * built first so that a current controller exists, and indents the output by two spaces.
 */
package com.scoreloop.client.android.core.model;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Run with: mvn -q test -Dtest=ScoreExample */
@RunWith(RobolectricTestRunner.class)
public class ScoreExample {
	@Test
	public void messageAboutAScore() throws Exception {
		final Application app = RuntimeEnvironment.getApplication();
		// Without this grant the Session constructor throws, as SessionTest shows.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		new Session(app);

		final Score score = new Score(new JSONObject("{\"id\": \"s1\", \"result\": 1250, \"level\": 2}"));
		final Message message = new Message();
		message.setTarget(score);
		// com.twitter.v1 is the identifier returned by TwitterSocialProvider.
		message.addReceiver(new Receiver(SocialProvider.findByIdentifier("com.twitter.v1"), new String[] {"friend"}));
		message.setText("I got 1250 points");
		System.out.println(message.toJson().toString(2));
	}
}
