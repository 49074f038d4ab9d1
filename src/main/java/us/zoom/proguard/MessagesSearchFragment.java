package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.view.mm.MMContentSearchMessagesListView;

/**
 * The "Messages" page of the chat search: the list of messages found for the keyword. The
 * messenger's Java side offers no message search call, so the page keeps the keyword and shows
 * its list.
 */
public class MessagesSearchFragment extends Fragment {
    private String keyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The page's whole view is the result list, made anew each time the view is created.
        return new MMContentSearchMessagesListView(inflater.getContext());
    }

    public void setSearchKeyword(String keyword) {
        this.keyword = keyword;
    }
}
