/*
 * Checks the model classes against exact JSON text under Robolectric, so the org.json in use is
 * Android's, whose toString keeps keys in insertion order. Each expected string therefore also
 * fixes the order in which toJson writes its keys. Each test builds its own objects apart from the
 * two provider fields, which are looked up again for each test instance.
 */
package com.scoreloop.client.android.core.model;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Build;
import com.scoreloop.client.android.core.util.JsonUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
	/**
	 * The upper-case identifier still finds the provider whose format() is facebook, so the lookup
	 * ignores case.
	 */
	private SocialProvider facebook = SocialProvider.findByIdentifier("COM.FACEBOOK.V1");
	private SocialProvider twitter = SocialProvider.findByIdentifier("com.twitter.v1");

	/**
	 * The nested user is not written back whole: its id comes out as user_id and its device_id
	 * moves to the top level, while context stays a nested object.
	 */
	@Test
	public void scoreToAndFromJson() throws Exception {
		Score score = new Score(new JSONObject("{id:'s1',result:12.5,minor_result:2,level:3,mode:1,"
				+ "context:{k:'v'},user:{id:'u1',device_id:'d1'}}"));
		assertEquals("{\"id\":\"s1\",\"device_id\":\"d1\",\"result\":12.5,\"level\":3,\"user_id\":\"u1\","
				+ "\"mode\":1,\"minor_result\":2,\"context\":{\"k\":\"v\"}}", score.toJson().toString());
	}

	/**
	 * hasValue is false both for JSON null and for a missing key. Score.fromJson keeps context
	 * when the key is missing but clears it on an explicit null.
	 */
	@Test
	public void jsonNullAgainstMissingKey() throws Exception {
		JSONObject json = new JSONObject("{a:1,b:null}");
		assertTrue(JsonUtils.hasValue(json, "a"));
		assertFalse(JsonUtils.hasValue(json, "b"));
		assertFalse(JsonUtils.hasValue(json, "c"));
		Score score = new Score(new JSONObject("{context:{k:1}}"));
		score.fromJson(new JSONObject("{}"));
		assertTrue(score.toJson().has("context"));
		score.fromJson(new JSONObject("{context:null}"));
		assertFalse(score.toJson().has("context"));
	}

	/**
	 * The target is written with its target_type, a receiver with no users leaves out users, and
	 * the message type is written in lower case.
	 */
	@Test
	public void messageToJson() throws Exception {
		Message message = new Message();
		message.setTarget(new Score(new JSONObject("{id:'s1'}")));
		message.addReceiver(new Receiver(twitter, new String[] {"a"}));
		message.addReceiver(new Receiver(facebook, new String[0]));
		message.setText("hi");
		message.setMessageType(MessageType.ABUSE_REPORT);
		assertEquals("{\"target\":{\"id\":\"s1\",\"target_type\":\"score\"},\"receivers\":[{\"receiver_type\":\"twitter\","
				+ "\"users\":[\"a\"]},{\"receiver_type\":\"facebook\"}],\"text\":\"hi\",\"message_type\":\"abuse_report\"}",
				message.toJson().toString());
	}

	/**
	 * toJson needs a target first, and setTarget refuses null. A second receiver for the same
	 * provider is dropped, so only user a is written.
	 */
	@Test
	public void messageRules() throws Exception {
		Message message = new Message();
		assertThrows(IllegalStateException.class, message::toJson);
		assertThrows(IllegalArgumentException.class, () -> message.setTarget(null));
		message.setTarget(new Score(new JSONObject("{id:'s1'}")));
		message.addReceiver(new Receiver(twitter, new String[] {"a"}));
		message.addReceiver(new Receiver(twitter, new String[] {"b"}));
		assertEquals("{\"target\":{\"id\":\"s1\",\"target_type\":\"score\"},\"receivers\":[{\"receiver_type\":\"twitter\","
				+ "\"users\":[\"a\"]}]}", message.toJson().toString());
	}

	/**
	 * A rank of 0 reads as no rank (null), while a total of 0 stays 0. total is required: leaving
	 * it out throws.
	 */
	@Test
	public void ranking() throws Exception {
		Ranking ranking = new Ranking();
		ranking.fromJson(new JSONObject("{rank:3,total:10}"));
		assertEquals(Integer.valueOf(3), ranking.getRank());
		ranking.fromJson(new JSONObject("{rank:0,total:0}"));
		assertNull(ranking.getRank());
		assertEquals(Integer.valueOf(0), ranking.getTotal());
		assertThrows(JSONException.class, () -> ranking.fromJson(new JSONObject("{rank:1}")));
	}

	/**
	 * The name set on the device is not written; the system fields come from Build and the fixed
	 * word Android.
	 */
	@Test
	public void deviceToJson() throws Exception {
		Device device = new Device();
		device.setUuid("u");
		device.setName("n");
		assertEquals(new JSONObject().put("uuid", "u").put("system_name", "Android")
				.put("system_version", Build.VERSION.RELEASE).put("model", Build.MODEL).toString(), device.toJson().toString());
	}

	/**
	 * The second argument picks the preferences file, as the store_42_data name shows, so store 7
	 * sees neither the object nor the queried flag. An entry that is not valid JSON, such as a
	 * lone brace, loads as null.
	 */
	@Test
	public void achievementStorePerUser() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		AchievementStore store = new AchievementStore(context, "42");
		store.saveObject("a", new JSONObject("{v:1}"));
		store.markQueriedServer();
		assertEquals("{\"v\":1}", new AchievementStore(context, "42").loadObject("a").toString());
		assertTrue(new AchievementStore(context, "42").hasQueriedServer());
		assertNull(new AchievementStore(context, "7").loadObject("a"));
		assertFalse(new AchievementStore(context, "7").hasQueriedServer());
		context.getSharedPreferences("com.scoreloop.achievements.store_42_data", 0).edit().putString("b", "{").commit();
		assertNull(store.loadObject("b"));
	}

	/**
	 * Three providers are known, and an unknown identifier gives null. Loading then writing the
	 * same user gives back the input text exactly, while a provider absent from the JSON, such as
	 * myspace, stays unconnected.
	 */
	@Test
	public void socialProviders() throws Exception {
		assertEquals(3, SocialProvider.getProviders().size());
		assertEquals("facebook", facebook.format());
		assertNull(SocialProvider.findByIdentifier("com.other.v1"));
		User user = new User(new JSONObject("{}"));
		JSONObject json = new JSONObject("{facebook:{t:1},twitter:{t:2}}");
		SocialProvider.loadAllFromJson(user, json);
		assertTrue(facebook.isConnected(user));
		assertFalse(SocialProvider.findByIdentifier("com.myspace.v1").isConnected(user));
		JSONObject written = new JSONObject();
		SocialProvider.writeToJson(user, written);
		assertEquals(json.toString(), written.toString());
	}

	/**
	 * loadPresentFromJson skips a JSON null, so facebook keeps t:1, and it replaces twitter's
	 * data. loadAllFromJson instead clears any provider missing from the JSON, and data that is
	 * not an object throws.
	 */
	@Test
	public void providerDataLoadedAllAgainstPresent() throws Exception {
		User user = new User(new JSONObject("{}"));
		SocialProvider.loadAllFromJson(user, new JSONObject("{facebook:{t:1},twitter:{t:2}}"));
		SocialProvider.loadPresentFromJson(user, new JSONObject("{facebook:null,twitter:{t:3}}"));
		assertEquals("{\"t\":1}", user.getProviderData("com.facebook.v1").toString());
		assertEquals("{\"t\":3}", user.getProviderData("com.twitter.v1").toString());
		SocialProvider.loadAllFromJson(user, new JSONObject("{twitter:{t:4}}"));
		assertFalse(facebook.isConnected(user));
		assertThrows(IllegalStateException.class, () -> SocialProvider.loadAllFromJson(user, new JSONObject("{twitter:1}")));
	}

	/**
	 * TextRange prints its end as start plus the second argument: (3, 7) gives [3, 10] since 3 + 7
	 * = 10. Equality compares both values, and a negative start is refused.
	 */
	@Test
	public void smallTypes() {
		assertEquals(new TextRange(3, 7), new TextRange(3, 7));
		assertNotEquals(new TextRange(3, 7), new TextRange(3, 8));
		assertEquals(" [3, 10] ", new TextRange(3, 7).toString());
		assertThrows(IllegalArgumentException.class, () -> new TextRange(-1, 0));
		assertEquals("m", Gender.MALE.getValue());
		assertNull(MessageType.TARGET_INFERRED.getValue());
	}
}
