/*
 * Binds the views of the zm_select_phone_number_item layout, a LinearLayout holding a name text
 * view and a number text view. Callers either inflate the layout here, optionally attaching it to
 * a parent, or bind an already inflated view; both paths end in bind, which throws if either child
 * is absent.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class SelectPhoneNumberItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMCommonTextView txtName;
    public final ZMCommonTextView txtNumber;
    
    private SelectPhoneNumberItemBinding(LinearLayout rootView, ZMCommonTextView txtName, ZMCommonTextView txtNumber) {
        this.rootView=rootView;
        this.txtName=txtName;
        this.txtNumber=txtNumber;
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    public static SelectPhoneNumberItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater,null,false);
    }
    
    /**
     * Inflates with attachToRoot false and adds the view manually, so the parent still supplies
     * layout params; attachToParent true requires a non-null viewGroup.
     */
    public static SelectPhoneNumberItemBinding inflate(LayoutInflater layoutInflater,ViewGroup viewGroup,boolean attachToParent) {
        View inflate=layoutInflater.inflate(R.layout.zm_select_phone_number_item,viewGroup,false);
        if(attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public static SelectPhoneNumberItemBinding bind(View view) {
        // id always holds the id of the lookup that last ran, so the exception below can name the
        // view that was not found.
        int id=R.id.txtName;
        ZMCommonTextView nameView=(ZMCommonTextView)ViewBindings.findChildViewById(view,id);
        if(nameView!=null) {
            int numberId=R.id.txtNumber;
            ZMCommonTextView numberView=(ZMCommonTextView)ViewBindings.findChildViewById(view,numberId);
            if(numberView!=null) {
                // Casts the given view to LinearLayout, so bind only accepts the root of this
                // layout.
                return new SelectPhoneNumberItemBinding((LinearLayout)view,nameView,numberView);
            }
            // Records txtNumber as the missing id; e.g. if txtName exists but txtNumber does not,
            // the message names txtNumber, and if txtName is missing it stays txtName.
            id=numberId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
