package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.scoreloop.client.android.core.util.JsonUtils;
import com.scoreloop.client.android.core.util.Logger;

/**
 * The Class SocialProvider.
 */
public abstract class SocialProvider implements Policy, ReceiverType {

    /** The social providers. */
    private static List<SocialProvider> socialProviders = null;
    
    /** The provider class names. */
    private final static String[] PROVIDER_CLASS_NAMES = { "com.scoreloop.client.android.core.spi.oauthfacebook.OAuthFacebookSocialProvider",
            "com.scoreloop.client.android.core.spi.myspace.MySpaceSocialProvider", "com.scoreloop.client.android.core.spi.twitter.TwitterSocialProvider" };

    /**
     * Find by identifier.
     *
     * @param identifier the identifier
     * @return the social provider
     */
    public static SocialProvider findByIdentifier(final String identifier) {
        for (final SocialProvider provider : getProviders()) {
            // Matching ignores case; a null identifier matches nothing and yields null.
            if (provider.getIdentifier().equalsIgnoreCase(identifier)) {
                return provider;
            }
        }
        return null;
    }

    /**
     * Load all from json.
     *
     * @param store the store
     * @param json the json
     */
    public static void loadAllFromJson(ProviderStore store, final JSONObject json) {
        for (final SocialProvider provider : getProviders()) {
            // Arguments are checked only inside the loop, so with no providers loaded null
            // arguments pass silently.
            if (store == null || json == null) {
                throw new IllegalArgumentException();
            }
            JSONObject value = null;
            if (JsonUtils.hasValue(json, provider.format())) {
                try {
                    value = json.getJSONObject(provider.format());
                } catch (final JSONException e) {
                    // A key that is present but not a JSON object becomes an unchecked
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
            // A provider missing from the JSON gets null, clearing its stored data, unlike
            // loadPresentFromJson.
            store.setProviderData(value, provider.getIdentifier());
        }
    }

    /**
     * Gets the providers.
     *
     * @return the providers
     */
    public static List<SocialProvider> getProviders() {
        // Built on first call only; later calls return the same list.
        if (socialProviders == null) {
            socialProviders = new ArrayList<SocialProvider>();
            for (int i = 0; i < PROVIDER_CLASS_NAMES.length; i++) {
                try {
                    final Class<?> clazz = Class.forName(PROVIDER_CLASS_NAMES[i]);
                    final SocialProvider provider = (SocialProvider) clazz.newInstance();
                    // Classes that fail to load or instantiate are skipped, so the list may hold
                    // fewer entries or none.
                    socialProviders.add(provider);
                } catch (final Exception e) {
                    Logger.error();
                }
            }
        }

        return socialProviders;
    }

    /**
     * Load present from json.
     *
     * @param store the store
     * @param json the json
     */
    static void loadPresentFromJson(ProviderStore store, JSONObject json) {
        for (final SocialProvider provider : getProviders()) {
            if (store == null || json == null) {
                throw new IllegalArgumentException();
            }
            if (JsonUtils.hasValue(json, provider.format())) {
                JSONObject value;
                try {
                    value = json.getJSONObject(provider.format());
                } catch (final JSONException e) {
                    throw new IllegalStateException(e);
                }
                // Only providers present in the JSON are updated; others keep their data.
                store.setProviderData(value, provider.getIdentifier());
            }
        }
    }

    /**
     * Write to json.
     *
     * @param store the store
     * @param json the json
     */
    static void writeToJson(ProviderStore store, final JSONObject json) {
        for (final SocialProvider provider : getProviders()) {
            final JSONObject providerJson = store.getProviderData(provider.getIdentifier());
            if (providerJson == null) {
                // Providers without data are left out of the JSON rather than written as null.
                continue;
            }
            try {
                json.put(provider.format(), providerJson);
            } catch (final JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Gets the identifier.
     *
     * @return the identifier
     */
    public abstract String getIdentifier();

    /**
     * Gets the provider class.
     *
     * @return the provider class
     */
    public abstract Class getProviderClass();

    /* (non-Javadoc)
     * @see com.scoreloop.client.android.core.model.ReceiverType#format()
     */
    @Override
    public final String format() {
        // Takes the second dot-separated segment, e.g. "a.b.c" gives "b"; an identifier without a
        // dot throws ArrayIndexOutOfBoundsException.
        return getIdentifier().split("\\.")[1];
    }

    /**
     * Checks if it is connected.
     *
     * @param store the store
     * @return true, if it is connected
     */
    public final boolean isConnected(ProviderStore store) {
        return store.isConnectedTo(getIdentifier());
    }
}
