/*
 * Declares the calls that reach the conference side through an Android binder interface. Every
 * method declares RemoteException, which such a call raises when the remote side fails or is gone,
 * so every caller has to handle it.
 */
package com.belrozo.videobox;

import android.os.IInterface;
import android.os.RemoteException;

/** The IPC interface of the conference side, as the PT side calls it. */
public interface IConfService extends IInterface {
    void sendMessage(byte[] data) throws RemoteException;
    boolean disableConfAudio() throws RemoteException;
    boolean alertWhenAvailable(String msg, String action, String messageId, boolean request, String message) throws RemoteException;
    boolean isCurrentMeetingHost() throws RemoteException;
    boolean isInFront() throws RemoteException;
    boolean isSharing() throws RemoteException;
    boolean isSupportHandoffMeetingToZR() throws RemoteException;
    boolean loginToJoinMeeting() throws RemoteException;
    void onBookmarkListPush() throws RemoteException;
    boolean tryRetrieveMicrophone() throws RemoteException;
}
