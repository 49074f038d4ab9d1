/*
 * Binds the zm_inputurl layout's prompt TextView and EditText to typed fields under a LinearLayout
 * root. inflate hands the new view to bind, which finds the two children in order and throws with
 * the first absent id. A binding therefore holds both views or is never created.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class InputUrlBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final TextView inputPrompt;
    
    @NonNull
    public final EditText inputUrl;
    
    /**
     * Parameters map by position: the TextView becomes inputPrompt and the EditText becomes
     * inputUrl.
     */
    private InputUrlBinding(
            @NonNull LinearLayout linearLayout, 
            @NonNull TextView textView, 
            @NonNull EditText editText) {
        this.rootView = linearLayout;
        this.inputPrompt = textView;
        this.inputUrl = editText;
    }
    
    @NonNull
    public static InputUrlBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    @NonNull
    public static InputUrlBinding inflate(@NonNull LayoutInflater layoutInflater, 
                                          @Nullable ViewGroup viewGroup, 
                                          boolean attachToParent) {
        // Inflates without attaching so that attaching is done only on request below; when attachToParent is
        // true viewGroup must not be null.
        View rootView = layoutInflater.inflate(R.layout.zm_inputurl, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(rootView);
        }
        return bind(rootView);
    }
    
    @NonNull
    public static InputUrlBinding bind(@NonNull View view) {
        // id holds whichever lookup ran last, so if the prompt is found but the edit field is not,
        // the message names the R.id.inputurl resource.
        int id = R.id.inputPromt;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.inputurl;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                // Casting the root to LinearLayout means bind needs a view whose root is that
                // type, or it throws ClassCastException.
                return new InputUrlBinding((LinearLayout) view, textView, editText);
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
            )
        );
    }
    
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
