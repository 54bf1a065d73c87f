// Stand-in for a sign-in service (Facebook): it names the provider and signs in no one.
package com.scoreloop.client.android.core.spi.oauthfacebook;

import com.scoreloop.client.android.core.model.SocialProvider;

public final class OAuthFacebookSocialProvider extends SocialProvider {
	@Override
	public String getIdentifier() {
		return "com.facebook.v1";
	}

	@Override
	public Class getProviderClass() {
		return getClass();
	}

	@Override
	public String getType() {
		return "facebook";
	}

	@Override
	public String[] resolveUsers(Object... extras) {
		return new String[0];
	}
}
