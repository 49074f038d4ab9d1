/*
 * Builds one page listing who reacted to a message with a given emoji. newInstance packs the
 * session id, message id and emoji into the arguments. onCreateView reads them through
 * loadUserNames, which walks from messenger to session to message to the reacting user jids and
 * maps each jid to a display name. The finished list is then handed to NamesAdapter. Loading is
 * synchronous, so the progress view is hidden as soon as the adapter is set.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of ReactionPagerAdapter: the names of the users who reacted to a chat message with
 * one emoji.
 */
public class ReactionUsersFragment extends Fragment {
    private static final String ARG_SESSION_ID = "sessionId";
    private static final String ARG_MESSAGE_ID = "messageId";
    private static final String ARG_EMOJI = "emoji";

    /**
     * Values go into the arguments Bundle rather than fields so the fragment can be rebuilt from
     * them when recreated.
     */
    public static ReactionUsersFragment newInstance(String sessionId, String messageId, String emoji) {
        Bundle args = new Bundle();
        args.putString(ARG_SESSION_ID, sessionId);
        args.putString(ARG_MESSAGE_ID, messageId);
        args.putString(ARG_EMOJI, emoji);
        ReactionUsersFragment fragment = new ReactionUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        ReactionEmojiDetailFragmentBinding binding =
                ReactionEmojiDetailFragmentBinding.inflate(inflater, container, false);
        binding.listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.listView.setAdapter(new NamesAdapter(loadUserNames()));
        // loadUserNames has already returned by this point, so there is nothing left to wait for.
        binding.loadingProgress.setVisibility(View.GONE);
        return binding.getRoot();
    }

    private List<String> loadUserNames() {
        List<String> names = new ArrayList<>();
        Bundle args = getArguments();
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        // Any missing link in the chain (arguments, messenger, session, message or jid list)
        // yields an empty list, so the page shows no rows instead of failing.
        if (args == null || messenger == null)
            return names;
        ZoomChatSession session = messenger.getSessionById(args.getString(ARG_SESSION_ID));
        ZoomMessage message = session == null ? null : session.getMessageById(args.getString(ARG_MESSAGE_ID));
        List<String> jids = message == null ? null : message.getEmojiReactionUserJids(args.getString(ARG_EMOJI));
        if (jids == null)
            return names;
        for (String jid : jids) {
            ZoomBuddy buddy = messenger.getBuddyWithJID(jid);
            // A jid whose buddy is unknown or has an empty screen name is shown as the raw jid.
            // For jids [a, b] where only a maps to Ann, the rows are Ann and b. Order and
            // duplicates follow the jid list.
            names.add(buddy == null || StringUtils.isEmptyOrNull(buddy.getScreenName()) ? jid : buddy.getScreenName());
        }
        return names;
    }

    private static class NamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<String> names;

        NamesAdapter(List<String> names) {
            this.names = names;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a bare TextView; the anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(names.get(position));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }
    }
}
