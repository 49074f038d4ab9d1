package us.zoom.proguard;

import us.zoom.sdk.I3DAvatarSettingContext;

/**
 * The SDK's I3DAvatarSettingContext, created on first use after initialization.
 */
public class AvatarSettingContextImpl implements I3DAvatarSettingContext {
}
