/*
 * View binding for the phone search layout. inflate builds the layout without attaching it, and
 * bind looks up five child views by id: the clear button, search field, search icon, search bar
 * panel and phone list. It stores them with the LinearLayout root and throws NullPointerException
 * naming the first id it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.ZoomSipPhoneListView;

import us.zoom.videomeetings.R;

public final class PhoneSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from btnClearSearchView.
     */
    @NonNull
    public final Button clearSearchButton;

    /**
     * Bound from edtSearchReal.
     */
    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Bound from panelSearchBarReal; the search field and icon are looked up from the root, not
     * from this panel.
     */
    @NonNull
    public final RelativeLayout searchBarPanel;

    /**
     * Bound from sipPhoneListView as the custom phone list view type.
     */
    @NonNull
    public final ZoomSipPhoneListView phoneListView;

    private PhoneSearchBinding(
        @NonNull LinearLayout rootView,
        @NonNull Button clearSearchButton,
        @NonNull EditText searchEdit,
        @NonNull ImageView searchIcon,
        @NonNull RelativeLayout searchBarPanel,
        @NonNull ZoomSipPhoneListView phoneListView
    ) {
        this.rootView = rootView;
        this.clearSearchButton = clearSearchButton;
        this.searchEdit = searchEdit;
        this.searchIcon = searchIcon;
        this.searchBarPanel = searchBarPanel;
        this.phoneListView = phoneListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneSearchBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The root is added to parent only when attachToParent is true, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.zm_phone_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneSearchBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the exception below can name the one that was missing.
        int id;
        // Any null lookup breaks out of this block, skipping the return and falling through to the
        // exception.
        missingId: {
            id = R.id.btnClearSearchView;
            Button clearSearchButton = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchButton == null) {
                break missingId;
            }

            id = R.id.edtSearchReal;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.imgSearch;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.panelSearchBarReal;
            RelativeLayout searchBarPanel = ViewBindings.findChildViewById(rootView, id);
            if (searchBarPanel == null) {
                break missingId;
            }

            id = R.id.sipPhoneListView;
            ZoomSipPhoneListView phoneListView = ViewBindings.findChildViewById(rootView, id);
            if (phoneListView == null) {
                break missingId;
            }

            // Reached only when all five views are found; the root must be a LinearLayout for this
            // cast to succeed.
            return new PhoneSearchBinding((LinearLayout) rootView, clearSearchButton, searchEdit,
                    searchIcon, searchBarPanel, phoneListView);
        }
        // getResourceName gives the full resource name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
