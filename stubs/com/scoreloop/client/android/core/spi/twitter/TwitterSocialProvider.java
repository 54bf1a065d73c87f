// Stand-in for a sign-in service (Twitter): it names the provider and signs in no one.
package com.scoreloop.client.android.core.spi.twitter;

import com.scoreloop.client.android.core.model.SocialProvider;

public final class TwitterSocialProvider extends SocialProvider {
	@Override
	public String getIdentifier() {
		return "com.twitter.v1";
	}

	@Override
	public Class getProviderClass() {
		return getClass();
	}

	@Override
	public String getType() {
		return "twitter";
	}

	@Override
	public String[] resolveUsers(Object... extras) {
		return new String[0];
	}
}
