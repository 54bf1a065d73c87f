package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local store used for keeping achievements.
 * 
 */
public final class AchievementStore implements AchievementStorage {

    /** The context. */
    private final Context context;
    
    /** The user identifier. */
    private final String  userIdentifier;

    /**
     * Instantiates a new achievement store.
     *
     * @param context the context
     * @param userIdentifier the user identifier
     */
    public AchievementStore(Context context, String userIdentifier) {
        this.context = context;
        this.userIdentifier = userIdentifier;
    }

    /**
     * Data preferences name.
     *
     * @return the string
     */
    private String dataPreferencesName() {
        // Data lives in a separate preferences file from the query flag, e.g. user "42" gives
        // "com.scoreloop.achievements.store_42_data".
        return preferencesName() + "_data";
    }

    /* (non-Javadoc)
     * @see com.scoreloop.client.android.core.model.AchievementStorage#hasQueriedServer()
     */
    @Override
    public final boolean hasQueriedServer() {
        final SharedPreferences preferences = context.getSharedPreferences(preferencesName(), Context.MODE_PRIVATE);
        // Reads false until markQueriedServer has run for this user.
        return preferences.getBoolean("did_query_server", false);
    }

    /**
     * Load object.
     *
     * @param userValueIdentifier the user value identifier
     * @return the jSON object
     */
    @Override
    public final JSONObject loadObject(String userValueIdentifier) {
        final SharedPreferences preferences = context.getSharedPreferences(dataPreferencesName(), Context.MODE_PRIVATE);
        final String objectString = preferences.getString(userValueIdentifier, null);

        JSONObject jsonObject = null;

        if (objectString != null) {
            try {
                // Malformed stored JSON is dropped, so callers get null just as for a missing
                // entry.
                jsonObject = new JSONObject(objectString);
            } catch (JSONException e) {
            }
        }

        return jsonObject;
    }

    /**
     * Marks that it already queried the server.
     */
    @Override
    public final void markQueriedServer() {
        final SharedPreferences preferences = context.getSharedPreferences(preferencesName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        editor.putBoolean("did_query_server", true);
        // commit writes synchronously; its success result is ignored.
        editor.commit();
    }

    /**
     * Preferences name.
     *
     * @return the string
     */
    private String preferencesName() {
        // One file per user identifier; a null identifier becomes the literal suffix "null".
        return "com.scoreloop.achievements.store_" + userIdentifier;
    }

    /**
     * Store the json object under identifier.
     *
     * @param userValueIdentifier the user value identifier
     * @param jsonObject the json object
     */
    @Override
    public final void saveObject(String userValueIdentifier, JSONObject jsonObject) {
        final SharedPreferences preferences = context.getSharedPreferences(dataPreferencesName(), Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();

        // Overwrites any earlier value under the same key; a null jsonObject throws
        // NullPointerException.
        editor.putString(userValueIdentifier, jsonObject.toString());
        editor.commit();
    }
}
