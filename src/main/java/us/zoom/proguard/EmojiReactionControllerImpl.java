/*
 * Connects emoji reactions between the public controller interface and native helpers. On the way
 * out, sendEmojiReaction checks the feature gate, maps the enum to a native id from 1 to 6, stores
 * a skin tone and sends the reaction. On the way in, native callbacks reach an inner conference UI
 * listener, which maps ids back with toSdkReactionType and forwards them to the event object that
 * setEvent last stored.
 */
package us.zoom.proguard;

import com.belrozo.videobox.util.SkinToneHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.jni.helper.ZoomMeetingSDKEmojiHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKSettingHelper;
import us.zoom.sdk.IEmojiReactionController;
import us.zoom.sdk.IEmojiReactionControllerEvent;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.SDKEmojiReactionType;

class EmojiReactionControllerImpl implements IEmojiReactionController {
	private static final String TAG = "EmojiReactionControllerImpl";
	
	/**
	 * Package-private and read by the inner listener on every callback; while it is null, incoming
	 * reactions are dropped.
	 */
	IEmojiReactionControllerEvent listener;

	// Native reaction ids: 1 clap, 2 thumbs up, 3 heart, 4 joy, 5 open mouth, 6 tada
	private SDKEmojiReactionType toSdkReactionType(int type) {
		// Any id outside the listed range keeps this default, so 0 or 7 yields None rather than an
		// error.
		SDKEmojiReactionType emojiType = SDKEmojiReactionType.None;
		switch (type) {
			case 1:
				emojiType = SDKEmojiReactionType.Clap;
				break;
			case 2:
				emojiType = SDKEmojiReactionType.Thumbsup;
				break;
			case 3:
				emojiType = SDKEmojiReactionType.Heart;
				break;
			case 4:
				emojiType = SDKEmojiReactionType.Joy;
				break;
			case 5:
				emojiType = SDKEmojiReactionType.Openmouth;
				break;
			case 6:
				emojiType = SDKEmojiReactionType.Tada;
				break;
			default:
				break;
		}
		return emojiType;
	}

	private SDKConfUIEventHandler.ISDKConfUIListener sdkConfUIListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
		@Override
		public void onEmojiReactionReceived(long userID, int reactionType, int skinTone) {
			if (listener != null) {
				listener.onEmojiReactionReceived(userID, toSdkReactionType(reactionType));
			}
		}

		@Override
		public void onEmojiReactionReceived(long userID, String emojiReactionData) {
		}

		@Override
		public void onEmojiReactionReceivedInWebinar(int[] arrReactionID, int[] groupNumberID, int[] arrBulletType) {
			// Each id in the array produces its own callback, so an array of three ids gives three
			// separate calls in array order.
			if (arrReactionID != null && arrReactionID.length != 0 && listener != null) {
				for (int reactionID : arrReactionID) {
					listener.onEmojiReactionReceivedInWebinar(toSdkReactionType(reactionID));
				}
			}
		}
	};

	@Override
	public boolean isEmojiReactionEnabled() {
		boolean ret = MeetingUserInfoHelper.canShowFeature(false);
		if (!ret) {
			return false;
		}

		// The native call reports through this one-element array; a failed call is only logged,
		// and the element then keeps its default false unless the helper wrote it before failing.
		boolean[] isEnable = new boolean[1];
		int result = ZoomMeetingSDKEmojiHelper.getInstance().isEmojiReactionEnabled(isEnable);
		if (!BridgeErrorCodeHelper.isSuccess(result)) {
			ZMLog.e(TAG, "isEmojiReactionEnabled error: " + result);
		}

		return isEnable[0];
	}

	@Override
	public MobileRTCSDKError sendEmojiReaction(SDKEmojiReactionType type) {
		// Permission is checked before the argument, so a null type while the feature is off
		// returns SDKERR_NO_PERMISSION, not SDKERR_INVALID_PARAMETER.
		if (!isEmojiReactionEnabled()) {
			return MobileRTCSDKError.SDKERR_NO_PERMISSION;
		}

		if (type == null || type == SDKEmojiReactionType.None) {
			return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
		}

		int reactionType = 0;
		switch (type) {
			case Clap:
				reactionType = 1;
				break;
			case Thumbsup:
				reactionType = 2;
				break;
			case Heart:
				reactionType = 3;
				break;
			case Joy:
				reactionType = 4;
				break;
			case Openmouth:
				reactionType = 5;
				break;
			case Tada:
				reactionType = 6;
				break;
			default:
				break;
		}

		// -1 means no skin tone was chosen; fall back to the default tone
		int skinType = SkinToneHelper.getSkinTone();
		if (skinType == -1) {
			skinType = 1;
		}
		// A failure to store the skin tone is only logged, and the reaction is still sent.
		int ret = ZoomMeetingSDKSettingHelper.getInstance().setReactionSkinTone(skinType);
		if (!BridgeErrorCodeHelper.isSuccess(ret)) {
			ZMLog.e(TAG, "sendEmojiReaction setReactionSkinTone error: " + ret);
		}

		int result = ZoomMeetingSDKEmojiHelper.getInstance().sendEmojiReaction(reactionType);
		if (!BridgeErrorCodeHelper.isSuccess(result)) {
			ZMLog.e(TAG, "sendEmojiReaction error: " + result);
		}
		// Only the send call's code is converted into the public error enum, so the skin-tone
		// result never affects what the caller receives.
		return BridgeErrorCodeHelper.toSdkError(result);
	}

	@Override
	public void setEvent(IEmojiReactionControllerEvent event) {
		// A non-null event registers the shared inner listener with the global handler; null
		// unregisters it, which stops callbacks from reaching this object.
		if (event != null) {
			SDKConfUIEventHandler.getInstance().addListener(sdkConfUIListener);
		} else {
			SDKConfUIEventHandler.getInstance().removeListener(sdkConfUIListener);
		}

		listener = event;
	}
}
