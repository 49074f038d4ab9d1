/*
 * Shows chat search results in an IMSearchView built in onCreateView. While that view exists, a
 * listener registered with IMCallbackUI forwards local contact search responses to it;
 * onDestroyView unregisters the listener and drops the view. The keyword is remembered, so a
 * keyword set before the view exists is searched when the view is created.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.ptapp.IMCallbackUI;
import com.belrozo.videobox.view.IMSearchView;

import java.util.List;

/**
 * The "All" page of the chat search: contacts and channels that match the keyword, from the
 * messenger's local contact search.
 */
public class AllSearchFragment extends Fragment {
    private IMSearchView searchView;
    private String keyword;
    private final IMCallbackUI.IIMCallbackUIListener listener = new IMCallbackUI.SimpleIMCallbackUIListener() {
        @Override
        public void Indicate_LocalSearchContactResponse(String key, List<String> jids) {
            if (searchView != null) {
                searchView.onLocalSearchContactResponse(key, jids);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        searchView = new IMSearchView(inflater.getContext());
        IMCallbackUI.getInstance().addListener(listener);
        // A null keyword means none has been set yet, so no search starts.
        if (keyword != null) {
            searchView.search(keyword, true, true, false);
        }
        return searchView;
    }

    @Override
    public void onDestroyView() {
        // Undoes the addListener from onCreateView, so callbacks stop reaching a view that is
        // gone.
        IMCallbackUI.getInstance().removeListener(listener);
        searchView = null;
        super.onDestroyView();
    }

    public void setSearchKeyword(String keyword) {
        this.keyword = keyword;
        if (searchView != null) {
            searchView.search(keyword, true, true, false);
        }
    }
}
