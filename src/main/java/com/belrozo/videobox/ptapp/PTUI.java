package com.belrozo.videobox.ptapp;

import us.zoom.proguard.BillingDataReceiver;
import us.zoom.proguard.CreateAccountDialog;
import us.zoom.proguard.HomeFragment;
import us.zoom.proguard.MyMeetingsFragment;
import us.zoom.proguard.QrCheckinConfirmFragment;
import us.zoom.proguard.RoomSystemCallHelper;
import us.zoom.proguard.SignupFragment;
import us.zoom.proguard.SsoLoginFragment;
import us.zoom.proguard.WhiteboardWebViewFragment;

public class PTUI {
    private native void ClearLoginDisclaimerConfirmFlagImpl();
    private native void addCalendarAuthListenerImpl(MyMeetingsFragment myMeetingsFragment);
    private native void addCheckVanityUrlListenerImpl(SsoLoginFragment ssoLoginFragment);
    private native void addGDPRListenerImpl(CreateAccountDialog createAccountDialog);
    private native void addINotifyZAKListenerImpl(INotifyZAKListener zakListener);
    private native void addInAppSubscriptionListenerImpl(BillingDataReceiver billingDataReceiver);
    private native Object addLoginDisclaimerShowListenerImpl(ILoginDisclaimerShowListener loginDisclaimerListener);
    private native void addLoginFailListenerImpl(CreateAccountDialog createAccountDialog);
    private native void addNotifySignUpListenerImpl(SignupFragment signupFragment);
    private native void addOnZoomAllCallbackImpl(IOnZoomAllCallback allCallback);
    private native void addPTMeetingListenerImpl(HomeFragment homeFragment);
    private native void addPTUIListenerImpl(QrCheckinConfirmFragment qrCheckinConfirmFragment);
    private native Object addParingCodeListenerImpl(RoomSystemCallHelper roomSystemCallHelper);
    private native void addPresentToRoomStatusListenerImpl(IPresentToRoomStatusListener presentToRoomListener);
    private native void addQrdataListenerImpl(QrCheckinConfirmFragment qrCheckinConfirmFragment);
    private native void addRoomCallListenerImpl(RoomSystemCallHelper roomSystemCallHelper);
    private native Object addSDKAuthListenerImpl(ISDKAuthListener sdkAuthListener);
    private native void addWhiteboardListenerImpl(WhiteboardWebViewFragment whiteboardWebViewFragment);
    private native void removeCalendarAuthListenerImpl(MyMeetingsFragment myMeetingsFragment);
    private native Object removeCheckVanityUrlListenerImpl(SsoLoginFragment ssoLoginFragment);
    private native void removeGDPRListenerImpl(CreateAccountDialog createAccountDialog);
    private native void removeInAppSubscriptionListenerImpl(BillingDataReceiver billingDataReceiver);
    private native void removeLoginDisclaimerShowListenerImpl(ILoginDisclaimerShowListener loginDisclaimerListener);
    private native void removeLoginFailListenerImpl(CreateAccountDialog createAccountDialog);
    private native void removeNotifySignUpListenerImpl(SignupFragment signupFragment);
    private native void removeOnZoomAllCallbackImpl(IOnZoomAllCallback allCallback);
    private native void removePTMeetingListenerImpl(HomeFragment homeFragment);
    private native void removePTUIListenerImpl(QrCheckinConfirmFragment qrCheckinConfirmFragment);
    private native void removeQrDataListenerImpl(QrCheckinConfirmFragment qrCheckinConfirmFragment);
    private native void removeWhiteboardListenerImpl(WhiteboardWebViewFragment whiteboardWebViewFragment);
    private native void setNetworkConnectionListenerImpl(INetworkConnectionListener networkListener);

    private static final PTUI instance = new PTUI();

    public static PTUI getInstance() {
        return instance;
    }

    public void ClearLoginDisclaimerConfirmFlag() {
        ClearLoginDisclaimerConfirmFlagImpl();
    }

    public void addCalendarAuthListener(MyMeetingsFragment myMeetingsFragment) {
        addCalendarAuthListenerImpl(myMeetingsFragment);
    }

    public void addCheckVanityUrlListener(SsoLoginFragment ssoLoginFragment) {
        addCheckVanityUrlListenerImpl(ssoLoginFragment);
    }

    public void addGDPRListener(CreateAccountDialog createAccountDialog) {
        addGDPRListenerImpl(createAccountDialog);
    }

    public void addINotifyZAKListener(INotifyZAKListener zakListener) {
        addINotifyZAKListenerImpl(zakListener);
    }

    public void addInAppSubscriptionListener(BillingDataReceiver billingDataReceiver) {
        addInAppSubscriptionListenerImpl(billingDataReceiver);
    }

    public Object addLoginDisclaimerShowListener(ILoginDisclaimerShowListener loginDisclaimerListener) {
        return addLoginDisclaimerShowListenerImpl(loginDisclaimerListener);
    }

    public void addLoginFailListener(CreateAccountDialog createAccountDialog) {
        addLoginFailListenerImpl(createAccountDialog);
    }

    public void addNotifySignUpListener(SignupFragment signupFragment) {
        addNotifySignUpListenerImpl(signupFragment);
    }

    public void addOnZoomAllCallback(IOnZoomAllCallback allCallback) {
        addOnZoomAllCallbackImpl(allCallback);
    }

    public void addPTMeetingListener(HomeFragment homeFragment) {
        addPTMeetingListenerImpl(homeFragment);
    }

    public void addPTUIListener(QrCheckinConfirmFragment qrCheckinConfirmFragment) {
        addPTUIListenerImpl(qrCheckinConfirmFragment);
    }

    public Object addParingCodeListener(RoomSystemCallHelper roomSystemCallHelper) {
        return addParingCodeListenerImpl(roomSystemCallHelper);
    }

    public void addPresentToRoomStatusListener(IPresentToRoomStatusListener presentToRoomListener) {
        addPresentToRoomStatusListenerImpl(presentToRoomListener);
    }

    public void addQrdataListener(QrCheckinConfirmFragment qrCheckinConfirmFragment) {
        addQrdataListenerImpl(qrCheckinConfirmFragment);
    }

    public void addRoomCallListener(RoomSystemCallHelper roomSystemCallHelper) {
        addRoomCallListenerImpl(roomSystemCallHelper);
    }

    public Object addSDKAuthListener(ISDKAuthListener sdkAuthListener) {
        return addSDKAuthListenerImpl(sdkAuthListener);
    }

    public void addWhiteboardListener(WhiteboardWebViewFragment whiteboardWebViewFragment) {
        addWhiteboardListenerImpl(whiteboardWebViewFragment);
    }

    public void removeCalendarAuthListener(MyMeetingsFragment myMeetingsFragment) {
        removeCalendarAuthListenerImpl(myMeetingsFragment);
    }

    public Object removeCheckVanityUrlListener(SsoLoginFragment ssoLoginFragment) {
        return removeCheckVanityUrlListenerImpl(ssoLoginFragment);
    }

    public void removeGDPRListener(CreateAccountDialog createAccountDialog) {
        removeGDPRListenerImpl(createAccountDialog);
    }

    public void removeInAppSubscriptionListener(BillingDataReceiver billingDataReceiver) {
        removeInAppSubscriptionListenerImpl(billingDataReceiver);
    }

    public void removeLoginDisclaimerShowListener(ILoginDisclaimerShowListener loginDisclaimerListener) {
        removeLoginDisclaimerShowListenerImpl(loginDisclaimerListener);
    }

    public void removeLoginFailListener(CreateAccountDialog createAccountDialog) {
        removeLoginFailListenerImpl(createAccountDialog);
    }

    public void removeNotifySignUpListener(SignupFragment signupFragment) {
        removeNotifySignUpListenerImpl(signupFragment);
    }

    public void removeOnZoomAllCallback(IOnZoomAllCallback allCallback) {
        removeOnZoomAllCallbackImpl(allCallback);
    }

    public void removePTMeetingListener(HomeFragment homeFragment) {
        removePTMeetingListenerImpl(homeFragment);
    }

    public void removePTUIListener(QrCheckinConfirmFragment qrCheckinConfirmFragment) {
        removePTUIListenerImpl(qrCheckinConfirmFragment);
    }

    public void removeQrDataListener(QrCheckinConfirmFragment qrCheckinConfirmFragment) {
        removeQrDataListenerImpl(qrCheckinConfirmFragment);
    }

    public void removeWhiteboardListener(WhiteboardWebViewFragment whiteboardWebViewFragment) {
        removeWhiteboardListenerImpl(whiteboardWebViewFragment);
    }

    public void setNetworkConnectionListener(INetworkConnectionListener networkListener) {
        setNetworkConnectionListenerImpl(networkListener);
    }

    public interface ICalendarAuthListener {
    }

    public interface ICheckVanityUrlListener {
    }

    public interface IGDPRListener {
    }

    public interface IInAppSubscriptionListener {
    }

    public interface ILoginDisclaimerShowListener {
    }

    public interface ILoginFailListener {
    }

    public interface INetworkConnectionListener {
    }

    public interface INotifySignUpListener {
    }

    public interface INotifyZAKListener {
    }

    public interface IOnZoomAllCallback {
    }

    public interface IPTMeetingListener {
    }

    public interface IPTUIListener {
    }

    public interface IParingCodeListener {
    }

    public interface IQrDataListener {
    }

    public interface IRoomCallListener {
    }

    public interface ISDKAuthListener {
    }

    public interface IWhiteboardListener {
    }

    public static class SimplePTUIListener {
    }
}
