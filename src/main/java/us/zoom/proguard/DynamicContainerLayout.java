/*
 * Registers five in-meeting panel layouts, builds a presenter for each one on request, and stacks
 * the views of the panels that currently exist into one vertical chain. initDynamicViews fills
 * layoutIds, which maps each layout resource to the view ID of its slot in the container.
 * createDynamicState and onDynamicContainersChanged both read that map, so it must be filled
 * before either runs. onDynamicContainersChanged walks layoutIds2 in order, keeps each panel that
 * has an entry in the inherited dynamicContainers and a view that can be found, rewrites the
 * ConstraintLayout constraints of those views into a top-to-bottom chain, and then posts a
 * relayout.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belrozo.videobox.VideoBoxApplication;

import java.util.ArrayList;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public abstract class DynamicContainerLayout extends AbstractDynamicViewContainer {
    /**
     * Sets the top-to-bottom stacking order of the dynamic panels.
     */
    private final int[] layoutIds2 = {R.layout.zm_dynamic_conf_language_interpretation, R.layout.zm_dynamic_conf_legal_transcription_panel, R.layout.zm_dynamic_caption_panel, R.layout.zm_dynamic_idp_verify_panel, R.layout.zm_dynamic_live_webinar};

    @Override
    protected BaseHostedPresenter createDynamicState(int layoutId) {
        String errorMessage;
        // layoutIds.get returns 0 for a key that was never put, so any layout not registered in
        // initDynamicViews is reported as "create" and yields null.
        if (this.layoutIds.get(layoutId) == 0) {
            errorMessage = "create";
        } else if (layoutId == R.layout.zm_dynamic_conf_legal_transcription_panel) {
            return new DynamicLegalTranscriptionPanel(this);
        } else {
            if (layoutId == R.layout.zm_dynamic_conf_language_interpretation) {
                return new DynamicLiveTranscriptContainer(this);
            }
            if (layoutId == R.layout.zm_dynamic_caption_panel) {
                return new DynamicCaptionPanel(this);
            }
            if (layoutId == R.layout.zm_dynamic_idp_verify_panel) {
                return new DynamicIdpVerifyPanel(this);
            }
            if (layoutId == R.layout.zm_dynamic_live_webinar) {
                return new DynamicLiveWebinarPanel(this);
            }
            // Reached only for a layout that is registered but has no presenter branch above,
            // which reports "createDynamicContainer" and returns null.
            errorMessage = "createDynamicContainer";
        }
        ErrorReporter.reportError(errorMessage);
        return null;
    }

    @Override
    protected void initDynamicViews() {
        // Keys are layout resources and values are view IDs inside the container;
        // onDynamicContainersChanged reads them back with a default of -1 to skip unknown layouts.
        this.layoutIds.put(R.layout.zm_dynamic_conf_language_interpretation, R.id.dynamiclanguageInterpretatio);
        this.layoutIds.put(R.layout.zm_dynamic_conf_legal_transcription_panel, R.id.dynamicLegalTranscription);
        this.layoutIds.put(R.layout.zm_dynamic_caption_panel, R.id.dynamicClosedCaption);
        this.layoutIds.put(R.layout.zm_dynamic_idp_verify_panel, R.id.dynamicIdpVerify);
        this.layoutIds.put(R.layout.zm_dynamic_live_webinar, R.id.dynamicLiveWebinar);
    }

    @Override
    public void onDynamicContainersChanged() {
        int viewId;
        super.onDynamicContainersChanged();
        ViewGroup container = createContainer();
        ZMLog.d(getLogTag(), "onDynamicContainesChanged viewGroup=" + container);
        // Nothing is rearranged when there is no container or no panel is present.
        if (container != null && this.dynamicContainers.size() != 0) {
            ArrayList items = new ArrayList<>();
            for (int layoutId : this.layoutIds2) {
                // Walking layoutIds2 rather than dynamicContainers fixes the stacking order
                // whatever order the panels were added in.
                if (this.dynamicContainers.get(layoutId, null) != null && (viewId = this.layoutIds.get(layoutId, -1)) != -1) {
                    View view = container.findViewById(viewId);
                    if (view != null) {
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                            items.add(new DynamicViewItem(viewId, (ConstraintLayout.LayoutParams) layoutParams, view));
                        }
                    }
                }
            }
            // A mismatch means some present panel has no view or no ConstraintLayout params; it is
            // only logged, and the panels that were found are still chained.
            if (this.dynamicContainers.size() != items.size()) {
                ZMLog.e(getLogTag(), "onDynamicContainesChanged some error happens");
            }
            ZMLog.d(getLogTag(), "onDynamicContainesChanged dynamicViewItems size=%d", Integer.valueOf(items.size()));
            int lastIndex = items.size() - 1;
            int index = 0;
            DynamicViewItem previousItem = null;
            // Chain the dynamic views vertically: each one sits below the previous and above the next
            while (index <= lastIndex) {
                DynamicViewItem item = (DynamicViewItem) items.get(index);
                ConstraintLayout.LayoutParams params = item.getLayoutParams();
                // In ConstraintLayout 0 is the parent and -1 clears a constraint. With three
                // panels A, B and C: A's top goes to the parent and its bottom to B's top; B sits
                // between A and C; C's bottom goes to the parent. A single panel is pinned to the
                // parent at both ends.
                if (index == 0) {
                    params.topToTop = 0;
                    params.topToBottom = -1;
                } else {
                    params.topToTop = -1;
                    params.topToBottom = previousItem.getViewId();
                }
                if (index < lastIndex) {
                    params.bottomToTop = ((DynamicViewItem) items.get(index + 1)).getViewId();
                    params.bottomToBottom = -1;
                } else {
                    params.bottomToBottom = 0;
                    params.bottomToTop = -1;
                }
                // These two panels get a bottom margin of one twentieth of the screen height, e.g.
                // 100 px on a 2000 px screen.
                if (item.getViewId() == R.id.dynamicLegalTranscription || item.getViewId() == R.id.dynamiclanguageInterpretatio) {
                    params.bottomMargin = ZmUiUtils.getScreenHeight(VideoBoxApplication.getNonNullInstance()) / 20;
                    ZMLog.d(getLogTag(), StringBuilderHelper.createStringBuilder("onDynamicContainesChanged layoutParams.bottomMargin=").append(params.bottomMargin).toString());
                }
                // The params object is the view's own and was changed in place; setting it again
                // makes the view pick up the new constraints.
                item.getView().setLayoutParams(params);
                index++;
                previousItem = item;
            }
            // Posting defers the relayout to the UI thread's queue, after the current pass has
            // finished.
            container.post(new Runnable() {
                @Override
                public void run() {
                    container.requestLayout();
                    container.invalidate();
                }
            });
        }
    }

    /**
     * Pairs a panel view with its slot ID and its live layout params, so the chaining loop can
     * link each panel to its neighbours' IDs.
     */
    private static class DynamicViewItem {
        private final ConstraintLayout.LayoutParams layoutParams;
        private final View view;
        private final int viewId;

        private DynamicViewItem(int viewId, ConstraintLayout.LayoutParams layoutParams, View view) {
            this.viewId = viewId;
            this.layoutParams = layoutParams;
            this.view = view;
        }

        public int getViewId() {
            return this.viewId;
        }

        public ConstraintLayout.LayoutParams getLayoutParams() {
            return this.layoutParams;
        }

        public View getView() {
            return this.view;
        }
    }
}
