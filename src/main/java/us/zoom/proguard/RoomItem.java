/*
 * Holds one breakout room's display and state data, copied from a BoRoom at construction and then
 * changed through setters. getRoomName fills a numbered name template with the room's index when
 * the template flag is on. The selection flag and userCountOnMMR are never taken from the room, so
 * they start at false and 0.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class RoomItem {

  private boolean templateName;// Whether the name is a template taking the index via %d
  private boolean nameHasChanged; // Whether the name has been changed
  private boolean selected; // Selection state
  private long index;
  private String roomName;
  private List<BoUser> roomUsers;
  private int roomId;
  private int userCountOnMMR;
  private long userCount;
  private boolean hasUser;


  public RoomItem(BoRoom boRoom) {
    this.roomName = boRoom.getRoomName();
    this.roomId = boRoom.getId();
    this.index = boRoom.getRoomNumber();
    this.templateName = boRoom.hasNumberedName();
    this.nameHasChanged = boRoom.isNameChanged();
    this.hasUser = boRoom.hasUser();
    this.userCount = boRoom.getUserCount();
    // The user list is copied, so it is independent of the list the room returned; setRoomUsers,
    // by contrast, stores the list it is given.
    this.roomUsers = new ArrayList<>(boRoom.getUsers());
  }

  public long getIndex() {
    return index;
  }

  public void setRoomId(int roomId) {
    this.roomId = roomId;
  }

  public void setIndex(long index) {
    this.index = index;
  }

  public void setRoomName(String roomName) {
    this.roomName = roomName;
  }

  public void setRoomUsers(List<BoUser> roomUsers) {
    this.roomUsers = roomUsers;
  }

  public void setHasUser(boolean hasUser) {
    this.hasUser = hasUser;
  }

  public int getRoomId() {
    return roomId;
  }

  public void setUserCountOnMMR(int userCountOnMMR) {
    this.userCountOnMMR = userCountOnMMR;
  }

  public void setUserCount(long userCount) {
    this.userCount = userCount;
  }

  public void setNameHasChanged(boolean nameHasChanged) {
    this.nameHasChanged = nameHasChanged;
  }

  public String getRoomName() {
    // Formats only when the flag is on and the name is non-empty and contains %d. Example: Room %d
    // with index 3 gives Room 3; with the flag off, the raw Room %d is returned.
    if (templateName && !StringUtils.isEmptyOrNull(roomName) && roomName.contains(
        "%d")) {
      return String.format(roomName, index);
    }
    return roomName;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public List<BoUser> getRoomUsers() {
    // Returns the stored list itself, not a copy.
    return roomUsers;
  }

  public void setTemplateName(boolean templateName) {
    this.templateName = templateName;
  }

  public long getUserCount() {
    return userCount;
  }

  public int getUserCountOnMMR() {
    return userCountOnMMR;
  }

  public boolean hasUser() {
    return hasUser;
  }

  public boolean isNameHasChanged() {
    return nameHasChanged;
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isTemplateName() {
    return templateName;
  }

  @Override
  public String toString() {
    // Prints the raw room name, not the formatted one from getRoomName.
    final StringBuilder sb = new StringBuilder("ZmNewBORoomItem{");
    sb.append("roomName='").append(roomName).append('\'');
    sb.append(", roomId=").append(roomId);
    sb.append(", index=").append(index);
    sb.append(", isTemplateName=").append(templateName);
    sb.append(", isNameHasChanged=").append(nameHasChanged);
    sb.append(", userCountOnMMR=").append(userCountOnMMR);
    sb.append(", hasUser=").append(hasUser);
    sb.append(", userCount=").append(userCount);
    sb.append(", select=").append(selected);
    sb.append(", roomUsers=").append(roomUsers);
    sb.append('}');
    return sb.toString();
  }
}
