/*
 * Lists the messenger's chat sessions by title and opens one on tap. refresh rebuilds the titles
 * and a parallel session list from the messenger. It runs when the view is created and whenever
 * the listener hears of a changed session list or a received message. The listener is registered
 * in onCreateView and removed in onDestroyView. A tapped row's position picks its session from the
 * parallel list.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.BaseFragment;
import us.zoom.proguard.MMSessionItem;
import us.zoom.proguard.MmChatsListBinding;
import us.zoom.proguard.TempChatUtils;
import us.zoom.proguard.ZoomMessengerProvider;

/**
 * The chats list (the chat tab's left pane): one row for each chat session the messenger holds,
 * titled with the group's name or the contact's, refreshed when the sessions or their messages
 * change.
 */
public class IMChatsFragment extends BaseFragment {
    private MmChatsListBinding binding;
    private ArrayAdapter<String> adapter;
    /**
     * Holds the sessions in row order. refresh fills it and the adapter in the same loop, skipping
     * null sessions in both, so row i is always sessions.get(i).
     */
    private final List<ZoomChatSession> sessions = new ArrayList<>();

    private final IZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {
        @Override
        public void onNotify_ChatSessionListUpdate() {
            refresh();
        }

        @Override
        public boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
            refresh();
            // Refreshes for a message in any session and always answers false.
            return false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MmChatsListBinding.inflate(inflater, container, false);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        binding.chatsListView.setAdapter(adapter);
        binding.chatsListView.setOnItemClickListener((list, row, position, id) -> openChat(sessions.get(position)));
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener);
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener);
        super.onDestroyView();
    }

    private void refresh() {
        // Before onCreateView there is no adapter to fill, so nothing happens.
        if (adapter == null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        sessions.clear();
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // With no messenger the count is 0, and the list ends up empty.
        int count = messenger == null ? 0 : messenger.getChatSessionCount();
        for (int i = 0; i < count; i++) {
            ZoomChatSession session = messenger.getChatSessionAt(i);
            if (session != null) {
                titles.add(MMSessionItem.fromSession(session, messenger, getContext(), false).getTitle());
                sessions.add(session);
            }
        }
        // Titles are gathered first, then the adapter is cleared and refilled in one step.
        adapter.clear();
        adapter.addAll(titles);
    }

    /** A tap on a row opens its chat: a phone's on the chat screen, a tablet's beside the list. */
    private void openChat(ZoomChatSession session) {
        if (session.isGroup()) {
            // Group chats open by session id, one-to-one chats by the session's buddy.
            TempChatUtils.startGroupChat(this, session.getSessionId(), null, false);
        } else {
            TempChatUtils.startOneToOneChat(this, null, session.getSessionBuddy(), false);
        }
    }
}
