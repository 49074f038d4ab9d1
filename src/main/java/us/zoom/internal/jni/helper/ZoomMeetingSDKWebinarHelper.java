package us.zoom.internal.jni.helper;

/**
 * pass webinar related action and instruction to zoom meeting.
 *
 */
public class ZoomMeetingSDKWebinarHelper {

  private static volatile ZoomMeetingSDKWebinarHelper instance = null;

  /**
   * Lazy singleton with double-checked locking; volatile publishes the instance safely.
   */
  public static ZoomMeetingSDKWebinarHelper getInstance() {
    if (instance == null) {
      synchronized (ZoomMeetingSDKWebinarHelper.class) {
        if (instance == null) {
          instance = new ZoomMeetingSDKWebinarHelper();
        }
      }
    }
    return instance;
  }

  private native int allowAttendeeChatImpl();

  private native int allowAttendeeTalkImpl(long userId);

  private native int getWebinarMeetingStatusImpl(int[] statusArray);

  private native int allowPanelistStartVideoImpl();

  /**
   * The native names deprompt and prompt must match the native symbols, so they are kept as
   * spelled.
   */
  private native int depromptPanelist2AttendeeImpl(long userId);

  private native int disAllowAttendeeChatImpl();

  private native int disallowAttendeeTalkImpl(long userId);

  private native int disallowPanelistStartVideoImpl();

  private native int promptAttendee2PanelistImpl(long userId);

  /**
   * The link strings come straight from native code and may be null or empty when no link is set.
   */
  private native String getRegisterAccountOwnerLinkImpl();

  private native String getRegisterPrivacyPolicyLinkImpl();

  private native String getRegisterTermsLinkImpl();

  private native boolean isAllowAttendeeChatImpl();

  private native boolean isAllowParticipantStartVideoImpl();

  /**
   * Returns a result code rather than a boolean, so support is judged by the code value.
   */
  private native int isSupportAttendeeTalkImpl();

  /**
   * This method is used to allow attendees to chat.
   *
   * @return If the function succeeds, the return value is 0.
  */
  public int allowAttendeeChat()
  {
      return allowAttendeeChatImpl();
  }

  /**
   * This method is used by the host to allow an attendee to talk.
   * @param attendeeID  attendee's user ID.
   * @return If the function succeeds, the return value is 0.
  */
  public int allowAttendeeTalk(long attendeeID)
  {
      // The id is passed through without checking that the user is an attendee; the native side
      // decides.
      return allowAttendeeTalkImpl(attendeeID);
  }

  /**
   * This method is used to get the webinar meeting status.
   * @param status  [OUT] webinar meeting status
   * @return If the function succeeds, the return value is 0.
  */
  public int getWebinarMeetingStatus(int[] status)
  {
      return getWebinarMeetingStatusImpl(status);
  }

  /**
   * This method is used to allow panelists to start video.
   * @return If the function succeeds, the return value is 0.
  */
  public int allowPanelistStartVideo()
  {
      return allowPanelistStartVideoImpl();
  }

  /**
   * This method is used to change a panelist to an attendee.
   * @param attendeeID target user id.
   * @return If the function succeeds, the return value is 0.
  */
  public int depromptPanelist2Attendee(long attendeeID)
  {
      return depromptPanelist2AttendeeImpl(attendeeID);
  }

  /**
   * This method is used to disallow attendees to chat.
   *
   * @return If the function succeeds, the return value is 0.
  */
  public int disAllowAttendeeChat()
  {
      return disAllowAttendeeChatImpl();
  }

  /**
   * This method is used to disallow an attendee to talk.
   * @param attendeeID target user id.
   * @return If the function succeeds, the return value is 0.
   */
  public int disallowAttendeeTalk(long attendeeID)
  {
      return disallowAttendeeTalkImpl(attendeeID);
  }

  /**
   * This method is used to disallow panelists to start video.
   * @return If the function succeeds, the return value is 0.
   */
  public int disallowPanelistStartVideo()
  {
      return disallowPanelistStartVideoImpl();
  }

  /**
   * This method is used to change an attendee to a panelist.
   * @param attendeeID target user id.
   * @return If the function succeeds, the return value is 0.
  */
  public int promptAttendee2Panelist(long attendeeID)
  {
      return promptAttendee2PanelistImpl(attendeeID);
  }


  /**
   * This method is used to get the URL link of the account owner registration.
   * @return the Url String.
  */
  public String getRegisterAccountOwnerLink()
  {
      return getRegisterAccountOwnerLinkImpl();
  }

  /**
   * This method is used to get the URL link of the Privacy Policy registration.
   * @return the Url String.
  */
  public String getRegisterPrivacyPolicyLink()
  {
      return getRegisterPrivacyPolicyLinkImpl();
  }

  /**
   * This method is used to get the URL link of the Terms registration.
   * @return the Url String.
  */
  public String getRegisterTermsLink()
  {
      return getRegisterTermsLinkImpl();
  }

  /**
   * This method is get the attendee allow use chat or not.
  */
  public boolean isAllowAttendeeChat()
  {
      return isAllowAttendeeChatImpl();
  }

  /**
   * This method is allow participant start video or not.
  */
  public boolean isAllowParticipantStartVideo()
  {
      return isAllowParticipantStartVideoImpl();
  }

  /**
   * This method is is support attendee talk  or not.
   * @return the native result code.
  */
  public int isSupportAttendeeTalk()
  {
      return isSupportAttendeeTalkImpl();
  }

  private native String getLegalNoticeQuestionImpl();

  private native String getLegalNoticeFirstOptionImpl();

  private native String getLegalNoticeSecondOptionImpl();

  public String getLegalNoticeQuestion() {
    return getLegalNoticeQuestionImpl();
  }

  public String getLegalNoticeFirstOption() {
    return getLegalNoticeFirstOptionImpl();
  }

  public String getLegalNoticeSecondOption() {
    return getLegalNoticeSecondOptionImpl();
  }
}
