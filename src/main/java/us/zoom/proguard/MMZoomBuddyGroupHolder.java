/*
 * Wraps a single MMZoomBuddyGroup reference that callers read and replace. Nothing here
 * synchronizes access, and both the constructor and the setter accept null.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.mm.MMZoomBuddyGroup;

/**
 * Mutable holder for one MMZoomBuddyGroup, which may be replaced later through setBuddyGroup.
 */
public class MMZoomBuddyGroupHolder {

  private MMZoomBuddyGroup buddyGroup;

  public MMZoomBuddyGroupHolder(MMZoomBuddyGroup buddyGroup) {
    this.buddyGroup = buddyGroup;
  }

  public MMZoomBuddyGroup getBuddyGroup() {
    return buddyGroup;
  }

  public void setBuddyGroup(MMZoomBuddyGroup buddyGroup) {
    this.buddyGroup = buddyGroup;
  }

}
