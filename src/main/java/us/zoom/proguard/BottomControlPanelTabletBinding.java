/*
 * Binds the tablet bottom control panel layout to typed button fields. inflate inflates
 * R.layout.zm_conf_meeting_bottom_control_panel_tablet, optionally adds it to a parent, then
 * passes the root to bind. bind looks up each required button by id beneath that root and hands
 * all of them to the private constructor. If any lookup returns null, bind stops and throws a
 * NullPointerException naming the first missing id, so an instance exists only when every button
 * was found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.PListButton;
import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.uicommon.widget.view.ZMToolbarLayout;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once, so a binding never changes which views it refers to.
 */
public final class BottomControlPanelTabletBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the view it receives to
     * ZMToolbarLayout, so the layout's top element must be of that type.
     */
    @NonNull
    private final ZMToolbarLayout rootView;
    @NonNull
    public final ToolbarButton audioButton;
    /**
     * Typed PListButton rather than ToolbarButton, as are moreButton and pListButton, so the
     * layout element under btnChats must be a PListButton or bind fails with ClassCastException.
     */
    @NonNull
    public final PListButton chatsButton;
    @NonNull
    public final ToolbarButton lowerHandButton;
    @NonNull
    public final PListButton moreButton;
    @NonNull
    public final PListButton pListButton;
    @NonNull
    public final ToolbarButton raiseHandButton;
    @NonNull
    public final ToolbarButton reactionsButton;
    @NonNull
    public final ToolbarButton shareButton;
    @NonNull
    public final ToolbarButton stopShareButton;
    @NonNull
    public final ToolbarButton videoButton;
    @NonNull
    public final ToolbarButton zrcButton;
    /**
     * Filled from the id tlbtnQA, whose prefix differs from the btn ids of the other buttons, so
     * search the layout by that id when changing it.
     */
    @NonNull
    public final ToolbarButton qaButton;
    
    /**
     * Private, so bind is the only way to build an instance and the non-null fields rest on its
     * checks. Several parameters share a type, so a swapped argument would compile yet bind the
     * wrong view.
     */
    private BottomControlPanelTabletBinding(@NonNull final ZMToolbarLayout rootView, @NonNull final ToolbarButton audioButton, @NonNull final PListButton chatsButton, @NonNull final ToolbarButton lowerHandButton, @NonNull final PListButton moreButton, @NonNull final PListButton pListButton, @NonNull final ToolbarButton raiseHandButton, @NonNull final ToolbarButton reactionsButton, @NonNull final ToolbarButton shareButton, @NonNull final ToolbarButton stopShareButton, @NonNull final ToolbarButton videoButton, @NonNull final ToolbarButton zrcButton, @NonNull final ToolbarButton qaButton) {
        this.rootView = rootView;
        this.audioButton = audioButton;
        this.chatsButton = chatsButton;
        this.lowerHandButton = lowerHandButton;
        this.moreButton = moreButton;
        this.pListButton = pListButton;
        this.raiseHandButton = raiseHandButton;
        this.reactionsButton = reactionsButton;
        this.shareButton = shareButton;
        this.stopShareButton = stopShareButton;
        this.videoButton = videoButton;
        this.zrcButton = zrcButton;
        this.qaButton = qaButton;
    }
    
    @Override
    @NonNull
    public ZMToolbarLayout getRoot() {
        return this.rootView;
    }
    
    /**
     * Inflates with no parent, so the root gets no layout params from a parent until the caller
     * adds it somewhere.
     */
    @NonNull
    public static BottomControlPanelTabletBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static BottomControlPanelTabletBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Passing the parent with attachToRoot false lets the inflater build the root's layout
        // params from that parent while attaching is left to the step below; when b is true,
        // viewGroup must be non-null.
        final View inflate = layoutInflater.inflate(R.layout.zm_conf_meeting_bottom_control_panel_tablet, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public static BottomControlPanelTabletBinding bind(@NonNull final View view) {
        // Holds the id of the view being looked up, so the error names the missing one
        int id = R.id.btnAudio;
        // findChildViewById searches below the given root, not the root itself, and returns null
        // when no view has the id; the cast then requires the found view to be a ToolbarButton.
        final ToolbarButton toolbarButton = (ToolbarButton)ViewBindings.findChildViewById(view, id);
        if (toolbarButton != null) {
            id = R.id.btnChats;
            final PListButton pListButton = (PListButton)ViewBindings.findChildViewById(view, id);
            if (pListButton != null) {
                id = R.id.btnLowerHand;
                final ToolbarButton toolbarButton2 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                if (toolbarButton2 != null) {
                    id = R.id.btnMore;
                    final PListButton pListButton2 = (PListButton)ViewBindings.findChildViewById(view, id);
                    if (pListButton2 != null) {
                        id = R.id.btnPList;
                        final PListButton pListButton3 = (PListButton)ViewBindings.findChildViewById(view, id);
                        if (pListButton3 != null) {
                            id = R.id.btnRaiseHand;
                            final ToolbarButton toolbarButton3 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                            if (toolbarButton3 != null) {
                                id = R.id.btnReactions;
                                final ToolbarButton toolbarButton4 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                                if (toolbarButton4 != null) {
                                    id = R.id.btnShare;
                                    final ToolbarButton toolbarButton5 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                                    if (toolbarButton5 != null) {
                                        id = R.id.btnStopShare;
                                        final ToolbarButton toolbarButton6 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                                        if (toolbarButton6 != null) {
                                            id = R.id.btnVideo;
                                            final ToolbarButton toolbarButton7 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                                            if (toolbarButton7 != null) {
                                                id = R.id.btnZRC;
                                                final ToolbarButton toolbarButton8 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                                                if (toolbarButton8 != null) {
                                                    id = R.id.tlbtnQA;
                                                    final ToolbarButton toolbarButton9 = (ToolbarButton)ViewBindings.findChildViewById(view, id);
                                                    if (toolbarButton9 != null) {
                                                        // Reached only when every lookup succeeded.
                                                        return new BottomControlPanelTabletBinding((ZMToolbarLayout)view, toolbarButton, pListButton, toolbarButton2, pListButton2, pListButton3, toolbarButton3, toolbarButton4, toolbarButton5, toolbarButton6, toolbarButton7, toolbarButton8, toolbarButton9);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup with id still set to that lookup's id. For example, if
        // btnAudio and btnChats are found but btnLowerHand is not, the message names the
        // btnLowerHand resource; getResourceName gives its full package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
