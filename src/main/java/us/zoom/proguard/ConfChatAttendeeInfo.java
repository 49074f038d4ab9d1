/*
 * Captures a conference user's chat-attendee state once, in the constructor. It reads talk
 * permission, guest highlighting, raise-hand state and skin tone from the matching Q&A buddy,
 * attention mode, and audio mute and type. The getters return these stored values and do not
 * follow later changes, except that updateAudioStatus refreshes the two audio fields.
 * getAttendeeItem is the one getter that looks up live data on each call. Several getters are
 * aliases over the node id, the screen name or the attention-mode field.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.view.ConfChatAttendeeItem;

public class ConfChatAttendeeInfo
  extends AbstractConfUser
{
  private boolean attentionMode = false;
  private boolean audioOn = false;
  private long audioType = 2L;
  private boolean buddyFlag = false;
  private boolean canTalk = false;
  private boolean guest = false;
  private boolean handRaised = false;
  private int skinTone = 0;
  
  public ConfChatAttendeeInfo(CmmUser user)
  {
    super(user);
    // A null user, or one whose isViewOnlyUserCanTalk is false, leaves every field at its declared
    // default: audioType 2, the other fields false or 0.
    if ((user == null) || (!user.isViewOnlyUserCanTalk())) {
      return;
    }
    setScreenName(user.getScreenName());
    setNodeId(user.getNodeId());
    // canTalk needs both the per-user check and no meeting-wide talk restriction.
    this.canTalk = ((AudioUIHelper.canUserTalk(user)) && (!ConfHelper.isTalkRestricted()));
    // Guest highlighting applies only when the local user is not a guest.
    this.guest = ConfHelper.isHighlightedGuest(user) && !ConfHelper.amIGuest();
    // The lookup uses the node id set just above, so setNodeId must run first.
    ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(getNodeId());
    if (buddy != null) {
      // buddyFlag and handRaised come from the same raise-hand lookup, so they start equal and
      // stay false when no buddy matches.
      this.buddyFlag = MeetingUtils.isRaiseHandStatus(buddy.getJID());
      this.handRaised = MeetingUtils.isRaiseHandStatus(buddy.getJID());
    }
    this.attentionMode = user.isInAttentionMode();
    if (buddy != null) {
      this.skinTone = buddy.getSkinTone();
    }
    updateAudioStatus(getNodeId());
  }
  
  protected void updateAudioStatus(long nodeId)
  {
    // With no status found, audioOn and audioType keep their previous values.
    ConfAppProtos.CmmAudioStatus status = AudioBroadcastState.getAudioStatus(1, nodeId);
    if (status != null)
    {
      // XOR with true negates: a muted status gives audioOn false.
      this.audioOn = (status.getIsMuted() ^ true);
      this.audioType = status.getAudiotype();
    }
  }
  
  public long getAudioType()
  {
    return this.audioType;
  }
  
  public ConfChatAttendeeItem getAttendeeItem()
  {
    // The buddy is looked up again on each call, so the result is null whenever no buddy currently
    // matches the node id.
    ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(getNodeId());
    if (buddy != null) {
      return new ConfChatAttendeeItem(buddy);
    }
    return null;
  }
  
  public int getSkinTone()
  {
    return this.skinTone;
  }
  
  public boolean isInAttentionMode()
  {
    return this.attentionMode;
  }
  
  public boolean isAudioOn()
  {
    return this.audioOn;
  }
  
  public boolean isBuddyFlagged()
  {
    return this.buddyFlag;
  }
  
  public boolean isCanTalk()
  {
    return this.canTalk;
  }

  public long getAttendeeId()
  {
    return getNodeId();
  }

  public long getUserId()
  {
    return getNodeId();
  }

  public String getName()
  {
    return getScreenName();
  }

  public boolean isGuest()
  {
    return this.guest;
  }

  public boolean isRaisingHand()
  {
    return this.handRaised;
  }

  // The raise-hand reaction is drawn in the attendee's skin tone.
  public int getRaiseHandReaction()
  {
    return this.skinTone;
  }

  /**
   * Reads the same field as isInAttentionMode.
   */
  public boolean isAttentive()
  {
    return this.attentionMode;
  }
}
