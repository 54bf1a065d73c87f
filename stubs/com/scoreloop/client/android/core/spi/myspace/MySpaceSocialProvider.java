// Stand-in for a sign-in service (MySpace): it names the provider and signs in no one.
package com.scoreloop.client.android.core.spi.myspace;

import com.scoreloop.client.android.core.model.SocialProvider;

public final class MySpaceSocialProvider extends SocialProvider {
	@Override
	public String getIdentifier() {
		return "com.myspace.v1";
	}

	@Override
	public Class getProviderClass() {
		return getClass();
	}

	@Override
	public String getType() {
		return "myspace";
	}

	@Override
	public String[] resolveUsers(Object... extras) {
		return new String[0];
	}
}
