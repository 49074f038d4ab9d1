/*
 * Declares the binder calls answered by the pre-meeting side. Most are yes/no state queries; a few
 * fetch strings or bytes, and callWithArgs takes argument and value arrays with a command string
 * and returns an int. Each call may throw RemoteException when the binder call fails.
 */
package com.belrozo.videobox;

import android.os.IInterface;
import android.os.RemoteException;

/** The IPC interface of the PT (pre-meeting) side, as the conference side calls it. */
public interface IPTService extends IInterface {
    int callWithArgs(String[] args, String[] values, String cmd, long ptr, String url, int opts) throws RemoteException;
    String getURLByType(int type) throws RemoteException;
    String syncConfChatOption(String opt1, int opt2) throws RemoteException;
    boolean canControlZRMeeting() throws RemoteException;
    byte[] getFavoriteListWithFilter(String filter) throws RemoteException;
    String getLocalPicturePath(String width) throws RemoteException;
    boolean canShowConnectToDevice() throws RemoteException;
    boolean disablePhoneAudio() throws RemoteException;
    int getPTLoginType() throws RemoteException;
    String getZRName() throws RemoteException;
    boolean hasActivePhoneCall() throws RemoteException;
    boolean isAllowDisablePhoneAudio() throws RemoteException;
    boolean isAuthenticating() throws RemoteException;
    boolean isBlurSnapshotEnabled() throws RemoteException;
    /**
     * isInFront and isSupportHandoffMeetingToZR also appear on IConfService, so each side can ask
     * the other the same question.
     */
    boolean isInFront() throws RemoteException;
    boolean isPairedWithOldFlow() throws RemoteException;
    boolean isPairedZR() throws RemoteException;
    boolean isSignedIn() throws RemoteException;
    boolean isSupportHandoffMeetingToZR() throws RemoteException;
    boolean isTaiWanZH() throws RemoteException;
    boolean isZoomPhoneSupported() throws RemoteException;
}
