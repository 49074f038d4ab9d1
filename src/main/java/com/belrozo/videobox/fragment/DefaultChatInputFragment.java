package com.belrozo.videobox.fragment;

/** The chat input used while the business mode is off (see TempChatUtils.createChatFragment). */
public class DefaultChatInputFragment extends MMChatInputFragment {
}
