/*
 * Inflates the zm_item_call_queue_opt layout and binds its four required children to typed fields
 * under a ZMSettingsCategory root: two TextViews, a ZMCheckedTextView and a LinearLayout. inflate
 * always passes the new view to bind. bind checks the children in a fixed order and throws on the
 * first one absent, so a binding object exists only when all four were found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class CallQueueOptBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ZMSettingsCategory rootView;
    
    @NonNull
    public final TextView callQueueName;
    
    @NonNull
    public final ZMCheckedTextView chkReceiveCallsFromSpecificCallQueue;
    
    @NonNull
    public final TextView optOutReason;
    
    @NonNull
    public final LinearLayout optionView;
    
    /**
     * Reached only through bind. The fields are final, so a binding always refers to the views
     * found at bind time.
     */
    private CallQueueOptBinding(
            @NonNull ZMSettingsCategory rootView,
            @NonNull TextView callQueueName,
            @NonNull ZMCheckedTextView chkReceiveCallsFromSpecificCallQueue,
            @NonNull TextView optOutReason,
            @NonNull LinearLayout optionView) {
        this.rootView = rootView;
        this.callQueueName = callQueueName;
        this.chkReceiveCallsFromSpecificCallQueue = chkReceiveCallsFromSpecificCallQueue;
        this.optOutReason = optOutReason;
        this.optionView = optionView;
    }
    
    @NonNull
    public static CallQueueOptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static CallQueueOptBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is given only for layout parameters, and attaching happens below, so bind
        // receives the inflated item itself. When attachToParent is true, viewGroup must be
        // non-null.
        View rootView = layoutInflater.inflate(R.layout.zm_item_call_queue_opt, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }
    
    @NonNull
    public static CallQueueOptBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so the exception names whichever child was absent
        // first. With callQueueName and the checked text view present but optOutReason absent, the
        // message names optOutReason.
        int i = R.id.callQueueName;
        TextView callQueueName = (TextView) ViewBindings.findChildViewById(view, i);
        if (callQueueName != null) {
            i = R.id.chkReceiveCallsFromSpecificCallQueue;
            ZMCheckedTextView chkReceiveCallsFromSpecificCallQueue = 
                (ZMCheckedTextView) ViewBindings.findChildViewById(view, i);
            if (chkReceiveCallsFromSpecificCallQueue != null) {
                i = R.id.optOutReason;
                TextView optOutReason = (TextView) ViewBindings.findChildViewById(view, i);
                if (optOutReason != null) {
                    i = R.id.optionView;
                    LinearLayout optionView = 
                        (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (optionView != null) {
                        // The root is cast to ZMSettingsCategory, so binding a view whose root is
                        // another type throws ClassCastException even when all four children
                        // exist.
                        return new CallQueueOptBinding(
                            (ZMSettingsCategory) view, 
                            callQueueName, 
                            chkReceiveCallsFromSpecificCallQueue, 
                            optOutReason, 
                            optionView);
                    }
                }
            }
        }
        // getResourceName gives the id in package:type/entry form, which is appended to the fixed
        // message text.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(i)
            )
        );
    }
    
    @NonNull
    @Override
    public ZMSettingsCategory getRoot() {
        return rootView;
    }
}
