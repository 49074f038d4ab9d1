/*
 * Shows a search screen whose search button trims the typed text and, when the result is not
 * empty, opens AddToZoomContactBottomSheet in the child fragment manager. The back button and the
 * onContactAdded callback both finish this fragment, so the screen closes either on the user's
 * request or once the sheet reports a contact.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import us.zoom.videomeetings.R;

/**
 * The add-contact search ("MMAddBuddySearchFragment"): an email typed in opens the add-contact
 * sheet for it, which asks the messenger to add the contact; once added, the search closes.
 */
public class BaseSearchDialog extends ZMDialogFragment implements AddToZoomContactBottomSheet.OnContactAddedListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_mm_add_buddy_search, container, false);
        EditText edtSearch = view.findViewById(R.id.edtSearch);
        view.findViewById(R.id.btnBack).setOnClickListener(v -> finishFragment(true));
        view.findViewById(R.id.btnSearch).setOnClickListener(v -> {
            String email = edtSearch.getText().toString().trim();
            if (!email.isEmpty()) {
                // The email is passed as both of the sheet's string arguments.
                AddToZoomContactBottomSheet.show(getChildFragmentManager(), email, email);
            }
        });
        return view;
    }

    @Override
    public void onContactAdded(String email) {
        finishFragment(true);
    }
}
