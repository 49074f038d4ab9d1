package com.belrozo.videobox.fragment;

/**
 * The chat opened on tablets through the "tablet_chats_fragment_route" result; its arguments
 * (isGroup, groupId / buddyId) are the ones ChatSessionFragment reads.
 */
public class TabletChatFragment extends ChatSessionFragment {
}
