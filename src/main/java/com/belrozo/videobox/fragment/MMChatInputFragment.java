package com.belrozo.videobox.fragment;

import androidx.fragment.app.Fragment;

/**
 * The input bar of a chat (TempChatUtils.createChatFragment builds one for a session and thread,
 * arguments "sessionId", "threadId", "enabale_send_to", "EXTRA_CHAT_ITEM"). The sending itself is
 * ChatSessionFragment's; this holds the arguments for whoever attaches it.
 */
public class MMChatInputFragment extends Fragment {
}
