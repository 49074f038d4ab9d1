/*
 * Sends each meeting event on to the child units of a render-unit group. Every override walks the
 * inherited mChildrenSet and makes the same call, with the same argument, on each child that
 * itself implements MeetingActionsMenu, and skips the other children. The class also implements
 * MeetingActionsMenu, so if a child is itself such a group, that child relays the event to its own
 * children before the loop moves on.
 */
package us.zoom.proguard;

public abstract class MultiplexingEventListener extends BaseRenderUnitExtensionGroup implements MeetingActionsMenu {
    @Override
    public void onActiveVideoChanged() {
        // The instanceof check lets the group hold children that implement only LayerExtension,
        // and those children never see this event.
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onActiveVideoChanged();
            }
        }

    }

    @Override
    public void onAfterSwitchCamera() {
        // Delivery follows the iteration order of mChildrenSet, and an exception thrown by one
        // child ends the loop, so the children after it miss the event.
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onAfterSwitchCamera();
            }
        }

    }

    @Override
    public void onAttentionWhitelistChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onAttentionWhitelistChanged();
            }
        }

    }

    /**
     * Calls go out synchronously on the caller's thread with no queuing or deduplication, so an
     * event that is repeated reaches the children again each time.
     */
    @Override
    public void onAudioStatusChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onAudioStatusChanged();
            }
        }

    }

    /**
     * The overloads that take a GroupUserStatus or ShareSourceInfo pass that same object to every
     * child unchanged, so a child that mutates it affects the children that come after it.
     */
    @Override
    public void onAudioStatusChanged(UserInstTypeInfos status) {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onAudioStatusChanged(status);
            }
        }

    }

    @Override
    public void onAvatarPermissionChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onAvatarPermissionChanged();
            }
        }

    }

    @Override
    public void onBeforeSwitchCamera() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onBeforeSwitchCamera();
            }
        }

    }

    /**
     * event is not checked for null, so a null is passed on as it is and each child must handle
     * it.
     */
    @Override
    public void onNameChanged(ShareSourceInfo event) {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onNameChanged(event);
            }
        }

    }

    @Override
    public void onNameTagChanged(ShareSourceInfo event) {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onNameTagChanged(event);
            }
        }

    }

    @Override
    public void onNetworkRestrictionModeChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onNetworkRestrictionModeChanged();
            }
        }

    }

    @Override
    public void onNetworkStatusChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onNetworkStatusChanged();
            }
        }

    }

    /**
     * The no-argument and UserInstTypeInfos overloads are passed on separately, so calling one
     * never triggers the other, and a child that needs both forms must implement both.
     */
    @Override
    public void onNetworkStatusChanged(UserInstTypeInfos status) {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onNetworkStatusChanged(status);
            }
        }

    }

    @Override
    public void onPictureReady() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onPictureReady();
            }
        }

    }

    /**
     * With no children, or with none that implement MeetingActionsMenu, this call does nothing.
     */
    @Override
    public void onPictureReady(UserInstTypeInfos status) {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onPictureReady(status);
            }
        }

    }

    @Override
    public void onSkintoneChanged(ShareSourceInfo event) {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onSkintoneChanged(event);
            }
        }

    }

    @Override
    public void onSpotlightStatusChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onSpotlightStatusChanged();
            }
        }

    }

    /**
     * Every event is passed on, and the group never filters events by any state of its own.
     */
    @Override
    public void onVideoFocusModeWhitelistChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onVideoFocusModeWhitelistChanged();
            }
        }

    }

    @Override
    public void onVideoStatusChanged() {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onVideoStatusChanged();
            }
        }

    }

    /**
     * No method here does any work of its own, so a subclass that overrides one must call super or
     * its children stop receiving that event.
     */
    @Override
    public void onVideoStatusChanged(UserInstTypeInfos status) {
        for (LayerExtension unit : mChildrenSet) {
            if (unit instanceof MeetingActionsMenu) {
                ((MeetingActionsMenu) unit).onVideoStatusChanged(status);
            }
        }

    }
}
