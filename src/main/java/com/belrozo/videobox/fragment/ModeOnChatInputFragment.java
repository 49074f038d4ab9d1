package com.belrozo.videobox.fragment;

/** The chat input used while the business mode is on (see TempChatUtils.createChatFragment). */
public class ModeOnChatInputFragment extends MMChatInputFragment {
}
