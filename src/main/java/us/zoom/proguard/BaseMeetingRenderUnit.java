/*
 * Adapts the shared render unit for meetings by remembering which conference instance type it
 * renders for and by passing meeting events on to its layer extensions. Each event callback logs
 * the unit id, then calls the matching method on every extension in mExtensionSet that is a
 * MeetingActionsMenu and skips the rest. init stores the instance type before handing over to the
 * base init. release clears the type back to 0. typeTransform asks the meeting session delegate to
 * move the unit to another instance type, and on success records the new type and applies the
 * display settings again.
 */
package us.zoom.proguard;

import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.common.render.views.ZmAbsRenderView;
import us.zoom.core.helper.ZMLog;

public abstract class BaseMeetingRenderUnit extends ZmBaseRenderUnit implements ConfRenderUnit {
    private static final String TAG = "ZmBaseMeetingRenderUnit";
    /**
     * Conference instance type this unit renders for. It is 0 before init and after release, and
     * is set by init and by a successful typeTransform; getConfInstType returns it unchanged.
     */
    protected int mConfInstType = 0;

    protected BaseMeetingRenderUnit(boolean isTexturePurpose, int defaultAspectMode,
                                    int bgColor, int roundCornerRadius, int priority,
                                    AbstractRenderImageManager sessionDelegate) {
        super(isTexturePurpose, defaultAspectMode, bgColor, roundCornerRadius, priority,
                sessionDelegate);
    }

    /**
     * Same as the first constructor, except that the requiredRenderInfo flag is passed through to
     * the base class; the third constructor below leaves out the priority and lets the base class
     * choose it.
     */
    protected BaseMeetingRenderUnit(boolean isTexturePurpose, boolean requiredRenderInfo,
                                    int defaultAspectMode, int bgColor, int roundCornerRadius,
                                    int priority, AbstractRenderImageManager session) {
        super(isTexturePurpose, requiredRenderInfo, defaultAspectMode, bgColor, roundCornerRadius,
                priority, session);
    }

    protected BaseMeetingRenderUnit(boolean isTexturePurpose, int defaultAspectMode, int bgColor,
                                    int roundCornerRadius,
                                    AbstractRenderImageManager sessionDelegate) {
        super(isTexturePurpose, defaultAspectMode, bgColor, roundCornerRadius, sessionDelegate);
    }

    @Override
    public int getConfInstType() {
        return mConfInstType;
    }

    @Override
    public boolean init(ZmAbsRenderView renderView, RendererArea area, int confInstType) {
        // Keeps the group index and view size already held in the base fields, so this overload
        // changes only the view, area and instance type; on a unit that was never initialised
        // those fields hold whatever the base class starts them at.
        return init(renderView, area, confInstType, mGroupIndex, mViewWidth, mViewHeight);
    }

    @Override
    public boolean init(ZmAbsRenderView renderView, RendererArea area, int confInstType, int groupIndex, int width, int viewHeight) {
        // The type is stored before the base init runs and is not rolled back, so it stays set
        // even when the base init returns false.
        mConfInstType = confInstType;
        return init(renderView, area, groupIndex, width, viewHeight);
    }

    @Override
    public void onActiveVideoChanged() {
        ZMLog.d(TAG, mId + "->onActiveVideoChanged() called");
        // Only extensions that are MeetingActionsMenu receive the event; any other LayerExtension
        // in the set ignores it. Every handler below uses the same filter.
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onActiveVideoChanged();
            }
        }
    }

    @Override
    public void onAfterSwitchCamera() {
        ZMLog.d(TAG, mId + "->onAfterSwitchCamera() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onAfterSwitchCamera();
            }
        }
    }

    @Override
    public void onAttentionWhitelistChanged() {
        ZMLog.d(TAG, mId + "->onAttentionWhitelistChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onAttentionWhitelistChanged();
            }
        }
    }

    @Override
    public void onAudioStatusChanged() {
        ZMLog.d(TAG, mId + "->onAudioStatusChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onAudioStatusChanged();
            }
        }
    }

    @Override
    public void onAudioStatusChanged(UserInstTypeInfos userInstTypeInfos) {
        ZMLog.d(TAG, mId + "->onAudioStatusChanged(List) called");
        // This overload does not pass the user infos on: the menu gets the no-argument
        // onAudioStatusChanged, so it refreshes no matter which users changed.
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onAudioStatusChanged();
            }
        }
    }

    @Override
    public void onAvatarPermissionChanged() {
        ZMLog.d(TAG, mId + "->onAvatarPermissionChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onAvatarPermissionChanged();
            }
        }
    }


    @Override
    public void onBeforeSwitchCamera() {
        ZMLog.d(TAG, mId + "->onBeforeSwitchCamera() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onBeforeSwitchCamera();
            }
        }
    }

    @Override
    public void onNameChanged(ShareSourceInfo shareSourceInfo) {
        // The log line reads from shareSourceInfo before the loop, so a null argument fails here
        // even when no menu extension is attached; the same holds for onNameTagChanged.
        ZMLog.d(TAG, mId + "->onNameChanged() called with: confInstType = ["
                + shareSourceInfo.getConfInstType() + "], userId = ["
                + shareSourceInfo.getUserId() + "]");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onNameChanged(shareSourceInfo);
            }
        }
    }

    @Override
    public void onNameTagChanged(ShareSourceInfo shareSourceInfo) {
        ZMLog.d(TAG, mId + "->onNameTagChanged() called with: confInstType = ["
                + shareSourceInfo.getConfInstType() + "], userId = ["
                + shareSourceInfo.getUserId() + "]");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onNameTagChanged(shareSourceInfo);
            }
        }
    }

    @Override
    public void onNetworkStatusChanged() {
        ZMLog.d(TAG, mId + "->onNetworkStatusChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onNetworkStatusChanged();
            }
        }
    }

    @Override
    public void onNetworkStatusChanged(UserInstTypeInfos userInstTypeInfos) {
        ZMLog.d(TAG, mId + "->onNetworkStatusChanged(List)");
        for (LayerExtension layer : mExtensionSet) {
            // As with audio, the user infos stop here and the menu gets the no-argument network
            // callback; onPictureReady and onVideoStatusChanged, by contrast, forward the infos.
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onNetworkStatusChanged();
            }
        }
    }

    @Override
    public void onPictureReady() {
        ZMLog.d(TAG, mId + "->onPictureReady() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onPictureReady();
            }
        }
    }

    @Override
    public void onPictureReady(UserInstTypeInfos userInstTypeInfos) {
        ZMLog.d(TAG, mId + "->onPictureReady(List) called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onPictureReady(userInstTypeInfos);
            }
        }
    }

    @Override
    public void onSkintoneChanged(ShareSourceInfo shareSourceInfo) {
        ZMLog.d(TAG, mId + "->onSkintoneChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onSkintoneChanged(shareSourceInfo);
            }
        }
    }

    @Override
    public void onSpotlightStatusChanged() {
        ZMLog.d(TAG, mId + "->onSpotlightStatusChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onSpotlightStatusChanged();
            }
        }
    }

    @Override
    public void onVideoFocusModeWhitelistChanged() {
        ZMLog.d(TAG, mId + "->onVideoFocusModeWhitelistChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onVideoFocusModeWhitelistChanged();
            }
        }
    }

    @Override
    public void onVideoStatusChanged() {
        ZMLog.d(TAG, mId + "->onVideoStatusChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onVideoStatusChanged();
            }
        }
    }

    @Override
    public void onVideoStatusChanged(UserInstTypeInfos userInstTypeInfos) {
        ZMLog.d(TAG, mId + "->onVideoStatusChanged(List) called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onVideoStatusChanged(userInstTypeInfos);
            }
        }
    }

    @Override
    public void onWatermarkStatusChanged() {
        ZMLog.d(TAG, mId + "->onWatermarkStatusChanged() called");
        for (LayerExtension layer : mExtensionSet) {
            if (layer instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) layer).onWatermarkStatusChanged();
            }
        }
    }

    @Override
    public boolean release() {
        // The base release runs first and its result is what gets returned; the instance type is
        // cleared afterwards whatever that result is.
        boolean released = super.release();
        mConfInstType = 0;
        return released;
    }

    @Override
    public boolean typeTransform(int toConfInstType) {
        // Checked in order: no native render info (0) gives false, a session that is not an
        // AbsMeetingSessionDelegate gives false, and an unchanged type gives true without calling
        // the delegate. Example: with mConfInstType 1, typeTransform(1) returns true at once,
        // while typeTransform(2) asks the delegate and changes the type to 2 only if the delegate
        // returns true.
        if (mRenderInfo == 0) {
            return false;
        }
        if (!(mSession instanceof AbsMeetingSessionDelegate)) {
            return false;
        }
        if (mConfInstType == toConfInstType) {
            return true;
        }

        boolean ret =
                ((AbsMeetingSessionDelegate) mSession).typeTransform(this, toConfInstType);
        if (ret) {
            mConfInstType = toConfInstType;
            // After a successful switch, the stored aspect mode, background colour and corner
            // radius are set again, so the unit shows with the same settings under its new
            // instance type.
            setAspectMode(mAspectMode);
            setBackgroundColor(mBgColor);
            setRoundCorner(mRoundCornerRadius);
        }
        return ret;
    }

}
