/*
 * Binds a single-choice item layout to typed fields: a RelativeLayout root holding a CheckBox and
 * a name TextView. inflate creates the view and bind finds the check box first, then the name
 * text. bind throws a NullPointerException naming the first id it cannot find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class SingleChoiceItemBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CheckBox checkBox;
    public final TextView nameText;

    private SingleChoiceItemBinding(RelativeLayout relativeLayout, CheckBox checkBox2, TextView textView) {
        this.rootView = relativeLayout;
        this.checkBox = checkBox2;
        this.nameText = textView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static SingleChoiceItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root gets no layout params from one.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static SingleChoiceItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, since the view is added to it after
        // inflation.
        View inflate = layoutInflater.inflate(R.layout.zm_singlechoiceitem, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public static SingleChoiceItemBinding bind(View view) {
        // id of the view currently looked up, reported when it is missing
        int id = R.id.checkbutton;
        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox2 != null) {
            id = R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must be a RelativeLayout, or this cast throws ClassCastException.
                return new SingleChoiceItemBinding((RelativeLayout) view, checkBox2, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
