/*
 * View binding for the PBX session content layout. inflate builds the layout without attaching it
 * and hands the root to bind, which looks up twelve child views by id and stores them with the
 * LinearLayout root in final fields. bind throws NullPointerException naming the first id it
 * cannot find, so removing or renaming one of these ids in the layout fails when the binding is
 * created.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.sip.sms.PBXContentFilesListView;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class PbxSessionContentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton uploadFileButton;

    @NonNull
    public final FrameLayout listContainer;

    @NonNull
    public final PBXContentFilesListView filesListView;

    /**
     * Bound from panelEmptyView; do not confuse it with emptyView, which comes from txtEmptyView.
     */
    @NonNull
    public final LinearLayout emptyPanel;

    /**
     * Bound from panelTitleBar as the custom title bar layout type.
     */
    @NonNull
    public final ZMIOSStyleTitlebarLayout titleBar;

    @NonNull
    public final TextView contentLoadingText;

    @NonNull
    public final TextView emptyHintText;

    @NonNull
    public final TextView emptyTitleText;

    /**
     * Bound from txtEmptyView, which is typed as a LinearLayout despite its txt prefix.
     */
    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView loadingErrorText;

    @NonNull
    public final TextView titleText;

    private PbxSessionContentBinding(
        @NonNull LinearLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull ImageButton uploadFileButton,
        @NonNull FrameLayout listContainer,
        @NonNull PBXContentFilesListView filesListView,
        @NonNull LinearLayout emptyPanel,
        @NonNull ZMIOSStyleTitlebarLayout titleBar,
        @NonNull TextView contentLoadingText,
        @NonNull TextView emptyHintText,
        @NonNull TextView emptyTitleText,
        @NonNull LinearLayout emptyView,
        @NonNull TextView loadingErrorText,
        @NonNull TextView titleText
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.uploadFileButton = uploadFileButton;
        this.listContainer = listContainer;
        this.filesListView = filesListView;
        this.emptyPanel = emptyPanel;
        this.titleBar = titleBar;
        this.contentLoadingText = contentLoadingText;
        this.emptyHintText = emptyHintText;
        this.emptyTitleText = emptyTitleText;
        this.emptyView = emptyView;
        this.loadingErrorText = loadingErrorText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PbxSessionContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PbxSessionContentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching so bind gets the layout root; it is added to parent only when
        // requested, and then parent must not be null.
        View root = inflater.inflate(R.layout.zm_pbx_session_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PbxSessionContentBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        // Labeled block: each null lookup breaks out past the return and reaches the exception
        // below.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById returns null rather than throwing when no matching view exists,
            // which the null checks rely on.
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnUploadFile;
            ImageButton uploadFileButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadFileButton == null) {
                break missingId;
            }

            id = R.id.listContainer;
            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.listViewFiles;
            PBXContentFilesListView filesListView = ViewBindings.findChildViewById(rootView, id);
            if (filesListView == null) {
                break missingId;
            }

            id = R.id.panelEmptyView;
            LinearLayout emptyPanel = ViewBindings.findChildViewById(rootView, id);
            if (emptyPanel == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtContentLoading;
            TextView contentLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (contentLoadingText == null) {
                break missingId;
            }

            id = R.id.txtEmptyHint;
            TextView emptyHintText = ViewBindings.findChildViewById(rootView, id);
            if (emptyHintText == null) {
                break missingId;
            }

            id = R.id.txtEmptyTitle;
            TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleText == null) {
                break missingId;
            }

            // The element with this id must be a LinearLayout or a subclass of it, or the
            // assignment fails with a ClassCastException.
            id = R.id.txtEmptyView;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.txtLoadingError;
            TextView loadingErrorText = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorText == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root must be a LinearLayout for
            // this cast to pass.
            return new PbxSessionContentBinding((LinearLayout) rootView, backButton, uploadFileButton,
                    listContainer, filesListView, emptyPanel, titleBar, contentLoadingText,
                    emptyHintText, emptyTitleText, emptyView, loadingErrorText, titleText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
