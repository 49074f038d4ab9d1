/*
 * Exposes a list of meeting user records through the count and index lookups of InMeetingUserList,
 * and treats a null list as empty.
 */
package us.zoom.proguard;

import java.util.ArrayList;

import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingUserList;

public class InMeetingUserListImpl implements InMeetingUserList {
  ArrayList<InMeetingUserInfo> userInfoList= new ArrayList<>();

  public InMeetingUserListImpl(ArrayList<InMeetingUserInfo> list) {
    // Keeps the caller's list itself rather than a copy, so later changes to it show through here;
    // it may be null.
    userInfoList = list;
  }

  @Override
  public int getUserCount() {
    if (userInfoList == null) {
      return 0;
    }
    return userInfoList.size();
  }

  @Override
  public InMeetingUserInfo getUserInfoByIndex(int index) {
    // With 3 users, index 3 or -1 gives null.
    if (userInfoList == null || index < 0
            || index > userInfoList.size() - 1) {
      return null;
    }

    return userInfoList.get(index);
  }
}
