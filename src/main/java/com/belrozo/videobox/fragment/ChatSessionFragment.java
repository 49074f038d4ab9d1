/*
 * Shows one chat session in views built in code. onCreateView reads the session id from the
 * arguments, builds a message list, a text box and a send button, fills the list from the
 * session's stored messages and registers a messenger listener. The listener appends each newly
 * received message of this session, and onDestroyView unregisters it. sendMessage trims the box's
 * text, sends it through the messenger, and clears the box only when the send call returns a
 * result.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.SimpleZoomMessengerUIListener;
import com.belrozo.videobox.ptapp.ZoomMessengerUIListenerMgr;
import com.belrozo.videobox.ptapp.mm.SendMessageParamBean;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;

import us.zoom.proguard.BaseFragment;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.videomeetings.R;

/**
 * One chat session (opened from the chats list with "isGroup" and "groupId" or "buddyId"): its
 * messages, and a box whose text is sent to the session; an empty text is not sent. A message the
 * engine adds to the session shows at the end.
 */
public class ChatSessionFragment extends BaseFragment {
    /**
     * Set in onCreateView from groupId or buddyId. It is null when that argument is missing, and
     * sendMessage then refuses to send.
     */
    private String sessionId;
    /**
     * Rebuilt with each new view; the listener appends to whichever adapter is current.
     */
    private ArrayAdapter<String> adapter;
    private EditText edtMessage;

    private final IZoomMessengerUIListener messengerListener = new SimpleZoomMessengerUIListener() {
        @Override
        public boolean onIndicateMessageReceived(String sessionId, String senderId, String messageId) {
            // Messages of other sessions are ignored and answered with false. This session's
            // messages give true even when the message cannot be found.
            if (!StringUtils.isSameString(sessionId, ChatSessionFragment.this.sessionId)) {
                return false;
            }
            ZoomChatSession session = session();
            // Looked up again by id in the current session; if the messenger, session or message
            // is absent, no row is added.
            ZoomMessage message = session == null ? null : session.getMessageById(messageId);
            if (message != null) {
                adapter.add(String.valueOf(message.getBody()));
            }
            return true;
        }
    };

    @Nullable
    private ZoomChatSession session() {
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        return messenger == null ? null : messenger.getSessionById(sessionId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments read as an empty bundle: isGroup is then false and buddyId null.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        sessionId = args.getString(args.getBoolean("isGroup") ? "groupId" : "buddyId");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.color.zm_white); // over the home tabs on a phone
        ListView messages = new ListView(inflater.getContext());
        messages.setId(R.id.messageList);
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        messages.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take whatever height the box and button leave.
        root.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        edtMessage = new EditText(inflater.getContext());
        edtMessage.setId(R.id.edtMessage);
        root.addView(edtMessage);
        Button btnSend = new Button(inflater.getContext());
        btnSend.setId(R.id.btnSend);
        btnSend.setText(R.string.zm_btn_send);
        btnSend.setOnClickListener(v -> sendMessage());
        root.addView(btnSend);

        ZoomChatSession session = session();
        // n is 0 when there is no session, so the loop body never touches a null session.
        for (int i = 0, n = session == null ? 0 : session.getMessageCount(); i < n; i++) {
            ZoomMessage message = session.getMessageAt(i);
            if (message != null) {
                adapter.add(String.valueOf(message.getBody()));
            }
        }
        // Registered after the stored messages are copied, so the list starts with the history and
        // then grows.
        ZoomMessengerUIListenerMgr.getInstance().addListener(messengerListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        ZoomMessengerUIListenerMgr.getInstance().removeListener(messengerListener);
        super.onDestroyView();
    }

    private void sendMessage() {
        // Trimming means a box of only spaces counts as empty and nothing is sent.
        String text = edtMessage.getText().toString().trim();
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (text.isEmpty() || messenger == null || StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }
        SendMessageParamBean param = new SendMessageParamBean();
        param.setSessionID(sessionId);
        param.setBody(text);
        param.setMsgType(0);
        // A null result leaves the text in the box so it can be sent again.
        if (messenger.sendMessage(param, false) != null) {
            edtMessage.setText("");
        }
    }
}
