/*
 * Binds a lobby start card layout, rooted at a CardView, to six typed child views: a progress bar,
 * a tips text view, two text buttons and two linear layouts. inflate and bind work as a pair, with
 * bind doing all the lookups and refusing to build a partial binding. A missing child ends in a
 * NullPointerException that names it.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class CardViewLobbyStartBinding implements ViewBinding {
    /**
     * Returned by getRoot, typed as CardView.
     */
    private final CardView rootView;
    public final ProgressBar progressBarBroadcasting;
    public final TextView tips;
    public final ZMTextButton zmBtnNotNow;
    public final ZMTextButton zmBtnStart;
    public final LinearLayout zmNotnowArea;
    public final LinearLayout zmStartArea;

    /**
     * Reached only from bind, once all six views are non-null.
     */
    private CardViewLobbyStartBinding(CardView rootView, ProgressBar progressBarBroadcasting,
            TextView tips, ZMTextButton zmBtnNotNow, ZMTextButton zmBtnStart,
            LinearLayout zmNotnowArea, LinearLayout zmStartArea) {
        this.rootView = rootView;
        this.progressBarBroadcasting = progressBarBroadcasting;
        this.tips = tips;
        this.zmBtnNotNow = zmBtnNotNow;
        this.zmBtnStart = zmBtnStart;
        this.zmNotnowArea = zmNotnowArea;
        this.zmStartArea = zmStartArea;
    }

    @NonNull
    public static CardViewLobbyStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardViewLobbyStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is this layout's own root even when a parent is
        // given; the parent only shapes layout params until addView attaches the root on request.
        View root = inflater.inflate(R.layout.zm_cardview_lobby_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewLobbyStartBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with id naming the missing view.
        int id;
        // The block ends in a return, so the code after it runs only after a break.
        missingId: {
            id = R.id.progressBarBroadcasting;
            // First of six ordered lookups; if zm_btn_start were missing, the first three would be
            // found, the fourth would return null, and zmNotnowArea and zmStartArea would never be
            // looked up.
            ProgressBar progressBarBroadcasting = ViewBindings.findChildViewById(rootView, id);
            if (progressBarBroadcasting == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // Lookups go by resource id only, so these snake_case ids need not match the camelCase
            // field names.
            id = R.id.zm_btn_not_now;
            ZMTextButton zmBtnNotNow = ViewBindings.findChildViewById(rootView, id);
            if (zmBtnNotNow == null) {
                break missingId;
            }

            id = R.id.zm_btn_start;
            ZMTextButton zmBtnStart = ViewBindings.findChildViewById(rootView, id);
            if (zmBtnStart == null) {
                break missingId;
            }

            id = R.id.zmNotnowArea;
            LinearLayout zmNotnowArea = ViewBindings.findChildViewById(rootView, id);
            if (zmNotnowArea == null) {
                break missingId;
            }

            id = R.id.zmStartArea;
            LinearLayout zmStartArea = ViewBindings.findChildViewById(rootView, id);
            if (zmStartArea == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a CardView or a subclass of it.
            return new CardViewLobbyStartBinding((CardView) rootView, progressBarBroadcasting, tips,
                    zmBtnNotNow, zmBtnStart, zmNotnowArea, zmStartArea);
        }
        // Builds the message from the resource name of the id that failed, such as the name for
        // zm_btn_start in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
