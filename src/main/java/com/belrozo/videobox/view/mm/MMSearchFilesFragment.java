package com.belrozo.videobox.view.mm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The "Files" page of the chat search: the list of files found for the keyword. The messenger's
 * Java side offers no file search call, so the page keeps the keyword and shows its list.
 */
public class MMSearchFilesFragment extends Fragment {
    private String keyword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A new list view each time the view is built, made with the inflater's context so it
        // takes the host's theme.
        return new MMContentSearchFilesListView(inflater.getContext());
    }

    /**
     * Only stores the keyword, so it can be called before the view exists.
     */
    public void setSearchKeyword(String keyword) {
        this.keyword = keyword;
    }
}
