/*
 * Keeps a list of chat messages next to an ArrayAdapter of their "sender: text" lines, so entry i
 * of the list and row i of the adapter describe the same message. addMessages appends only ids not
 * yet held and scrolls to the last row unless paused. removeMessage drops one message and rebuilds
 * every row. onParentPause and onParentResume switch that auto-scroll off and on, and a resume
 * also jumps to the end.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.ChatMessage;

/**
 * The chat messages a user in the waiting room sees (from the host), oldest first, each as
 * "sender: text"; new messages scroll into view unless the screen is paused.
 */
public class ConfChatListViewForWaitingRoom extends ListView {
    /**
     * Searched by indexOf and kept in the same order as the adapter's rows.
     */
    private final List<ChatMessage> messages = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    /**
     * While true, new messages are added without scrolling.
     */
    private boolean paused;

    public ConfChatListViewForWaitingRoom(Context context) {
        this(context, null);
    }

    public ConfChatListViewForWaitingRoom(Context context, AttributeSet attrs) {
        super(context, attrs);
        // simple_list_item_1 shows each string in a single TextView row.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        setAdapter(adapter);
    }

    /** Adds the messages not shown yet; true when any was added. */
    public boolean addMessages(List<ChatMessage> newMessages) {
        boolean added = false;
        for (ChatMessage message : newMessages) {
            // This also drops repeats inside one batch, because each message added earlier in the
            // loop is already in the list when later ones are searched.
            if (indexOf(message.getMsgId()) < 0) {
                messages.add(message);
                adapter.add(message.getSenderDisplayName() + ": " + message.getContent());
                added = true;
            }
        }
        // Scrolls once per batch, to the last row: with 3 rows the selection is index 2.
        if (added && !paused) {
            setSelection(adapter.getCount() - 1);
        }
        return added;
    }

    public void removeMessage(String messageId) {
        int index = indexOf(messageId);
        if (index >= 0) {
            messages.remove(index);
            // Rebuilding every row from the list keeps rows aligned with messages after the
            // removal; no scroll happens here.
            adapter.clear();
            for (ChatMessage message : messages) {
                adapter.add(message.getSenderDisplayName() + ": " + message.getContent());
            }
        }
    }

    private int indexOf(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            // An entry with a null id never matches, so it can't be found by any id.
            if (messages.get(i).getMsgId() != null && messages.get(i).getMsgId().equals(messageId)) {
                return i;
            }
        }
        return -1;
    }

    public void onParentPause() {
        paused = true;
    }

    public void onParentResume() {
        paused = false;
        // Guards against setSelection(-1) when there are no rows.
        if (adapter.getCount() > 0) {
            setSelection(adapter.getCount() - 1);
        }
    }
}
