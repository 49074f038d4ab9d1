/*
 * Binds the rich-text font picker layout to two typed ZMFontPickerView fields. inflate loads the
 * layout and passes its root to bind, which finds both required children by id and wraps them with
 * the root in an instance with final fields. bind casts the root to LinearLayout, so the layout
 * must have that root type. A missing child stops bind at the first absent id and raises a
 * NullPointerException carrying that id's resource name.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.videomeetings.richtext.popup.ZMFontPickerView;

public final class RichTextFontPickerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMFontPickerView fontPickerView;
    public final ZMFontPickerView fontSizePickerView;

    private RichTextFontPickerBinding(LinearLayout rootView,
                                      ZMFontPickerView fontPickerView,
                                      ZMFontPickerView fontSizePickerView) {
        this.rootView = rootView;
        this.fontPickerView = fontPickerView;
        this.fontSizePickerView = fontSizePickerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RichTextFontPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RichTextFontPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflates without attaching, then adds the view itself when asked, so bind always
        // receives the layout's own root; attaching with a null parent throws at addView.
        View root = inflater.inflate(R.layout.zm_rich_text_font_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RichTextFontPickerBinding bind(View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the error.
        int id;
        // A null lookup breaks out of this block with id still holding the missing view's id,
        // which the code below turns into the error message.
        missingId: {
            id = R.id.fontPickerView;
            ZMFontPickerView fontPickerView = ViewBindings.findChildViewById(rootView, id);
            if (fontPickerView == null) {
                break missingId;
            }

            id = R.id.fontSizePickerView;
            ZMFontPickerView fontSizePickerView = ViewBindings.findChildViewById(rootView, id);
            if (fontSizePickerView == null) {
                break missingId;
            }

            // Reached only when both pickers are found; the cast fails if the layout root is not a
            // LinearLayout.
            return new RichTextFontPickerBinding((LinearLayout) rootView, fontPickerView,
                    fontSizePickerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
