/*
 * Mutable holder describing how a leave action should proceed. It records flags for leaving,
 * ending, leaving with notification, accepting or declining a new incoming call, and showing or
 * dismissing a leave tip. It also holds an invitation item and a leave button action. Each field
 * starts false or null and changes only through its setter, and the class does not relate the
 * flags to one another, so several can be true at once. setLeaveMeeting, setEndMeeting and
 * setReasonNotified write the same fields as setLeaveCall, setEndCall and setLeaveCallWithNotify,
 * so whichever call comes last sets the value.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.view.panel.LeaveBtnAction;

public class LeaveCallInfo {
  /**
   * Null until setInvitationItem runs; getInvitationItem returns whatever was stored last, null
   * included.
   */
  private PTAppProtos.InvitationItem mInvitationItem;
  
  private LeaveBtnAction mBOLeaveBtnAction;
  
  /**
   * Every flag defaults to false, so a new instance requests no action until a setter changes it.
   */
  private boolean isLeaveCallWithNotify = false;
  
  private boolean isEndCall = false;
  
  private boolean isLeaveCall = false;
  
  private boolean isDeclineNewIncomingCall = false;
  
  private boolean isAcceptNewIncomingCall = false;
  
  /**
   * The visible and dismiss tip flags are separate fields; setting one never clears the other.
   */
  private boolean isLeaveTipVisible = false;
  
  private boolean isDissmissLeaveTip = false;
  
  public LeaveBtnAction getLeaveBtnAction() {
    return this.mBOLeaveBtnAction;
  }
  
  public void setInvitationItem(PTAppProtos.InvitationItem invitationItem) {
    this.mInvitationItem = invitationItem;
  }
  
  public void setLeaveBtnAction(LeaveBtnAction leaveBtnAction) {
    this.mBOLeaveBtnAction = leaveBtnAction;
  }
  
  public void setAcceptNewIncomingCall(boolean acceptNewIncomingCall) {
    this.isAcceptNewIncomingCall = acceptNewIncomingCall;
  }
  
  public PTAppProtos.InvitationItem getInvitationItem() {
    return this.mInvitationItem;
  }
  
  public void setDeclineNewIncomingCall(boolean declineNewIncomingCall) {
    this.isDeclineNewIncomingCall = declineNewIncomingCall;
  }
  
  public void setDissmissLeaveTip(boolean dissmissLeaveTip) {
    this.isDissmissLeaveTip = dissmissLeaveTip;
  }
  
  public boolean isAcceptNewIncomingCall() {
    return this.isAcceptNewIncomingCall;
  }
  
  public boolean isDeclineNewIncomingCall() {
    return this.isDeclineNewIncomingCall;
  }
  
  public void setEndCall(boolean endCall) {
    this.isEndCall = endCall;
  }
  
  public boolean isDissmissLeaveTip() {
    return this.isDissmissLeaveTip;
  }
  
  public void setLeaveCall(boolean leaveCall) {
    this.isLeaveCall = leaveCall;
  }
  
  public boolean isEndCall() {
    return this.isEndCall;
  }
  
  public void setLeaveCallWithNotify(boolean leaveCallWithNotify) {
    this.isLeaveCallWithNotify = leaveCallWithNotify;
  }
  
  /** The breakout leave and end buttons leave or end the call like the normal ones. */
  public void setLeaveMeeting(boolean leaveMeeting) {
    setLeaveCall(leaveMeeting);
  }
  
  /**
   * Writes isEndCall through setEndCall, so it and setEndCall overwrite each other's value.
   */
  public void setEndMeeting(boolean endMeeting) {
    setEndCall(endMeeting);
  }
  
  /** The leave reason has been told to the meeting already; the observer leaves with it. */
  public void setReasonNotified(boolean reasonNotified) {
    setLeaveCallWithNotify(reasonNotified);
  }
  
  public boolean isLeaveCall() {
    return this.isLeaveCall;
  }
  
  public void setLeaveTipVisible(boolean leaveTipVisible) {
    this.isLeaveTipVisible = leaveTipVisible;
  }
  
  public boolean isLeaveCallWithNotify() {
    return this.isLeaveCallWithNotify;
  }
  
  public boolean isLeaveTipVisible() {
    return this.isLeaveTipVisible;
  }
  
  @Override
  public String toString() {
    // Produces one line of the form name{isLeaveCallWithNotify=false, isEndCall=true, ...}:
    // booleans first, then the two references. StringBuilder.append prints a null reference as
    // null and otherwise uses the object's own toString.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ZmLeaveCallInfo{isLeaveCallWithNotify=");
    stringBuilder.append(this.isLeaveCallWithNotify);
    stringBuilder.append(", isEndCall=");
    stringBuilder.append(this.isEndCall);
    stringBuilder.append(", isLeaveCall=");
    stringBuilder.append(this.isLeaveCall);
    stringBuilder.append(", isDeclineNewIncomingCall=");
    stringBuilder.append(this.isDeclineNewIncomingCall);
    stringBuilder.append(", isAcceptNewIncomingCall=");
    stringBuilder.append(this.isAcceptNewIncomingCall);
    stringBuilder.append(", isDissmissLeaveTip=");
    stringBuilder.append(this.isDissmissLeaveTip);
    stringBuilder.append(", mInvitationItem=");
    stringBuilder.append(this.mInvitationItem);
    stringBuilder.append(", mBOLeaveBtnAction=");
    stringBuilder.append(this.mBOLeaveBtnAction);
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
}
