/*
 * Binds the views of the zm_setting_work_location layout: a back button, a close button, a left
 * button container, an iOS-style title bar, a recycler view, a title text view and a right-hand
 * view, under a LinearLayout root. inflate creates the layout and optionally attaches it to a
 * parent before delegating to bind, which resolves every child by id and builds the binding only
 * when all seven are present. A missing child produces a NullPointerException naming that child's
 * resource id.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class SettingWorkLocationBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final Button btnClose;
    public final FrameLayout leftButton;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final ZMDynTextSizeTextView txtTitle;
    public final View viewRight;
    
    private SettingWorkLocationBinding(LinearLayout linearLayout,ImageButton imageButton,Button button,FrameLayout frameLayout,ZMIOSStyleTitlebarLayout titleBarLayout,RecyclerView listView,ZMDynTextSizeTextView titleView,View view) {
        this.rootView=linearLayout;
        this.btnBack=imageButton;
        this.btnClose=button;
        this.leftButton=frameLayout;
        this.panelTitleBar=titleBarLayout;
        this.recyclerView=listView;
        this.txtTitle=titleView;
        this.viewRight=view;
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    
    public static SettingWorkLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater,null,false);
    }
    
    /**
     * The layout is inflated with attachToRoot false and then added manually when asked, so the
     * parent still provides layout params; passing attachToParent true with a null viewGroup would
     * fail at addView.
     */
    public static SettingWorkLocationBinding inflate(LayoutInflater layoutInflater,ViewGroup viewGroup,boolean attachToParent) {
        View inflate=layoutInflater.inflate(R.layout.zm_setting_work_location,viewGroup,false);
        if(attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Looks children up one at a time in a fixed order, stopping at the first absent one; id is
     * reassigned before each lookup so it always names the view currently being sought.
     */
    public static SettingWorkLocationBinding bind(View view) {
        int id=R.id.btnBack;
        ImageButton imageButton=(ImageButton)ViewBindings.findChildViewById(view,id);
        if(imageButton!=null) {
            id=R.id.btnClose;
            Button button=(Button)ViewBindings.findChildViewById(view,id);
            if(button!=null) {
                id=R.id.leftButton;
                FrameLayout frameLayout=(FrameLayout)ViewBindings.findChildViewById(view,id);
                if(frameLayout!=null) {
                    id=R.id.panelTitleBar;
                    ZMIOSStyleTitlebarLayout titleBarLayout=(ZMIOSStyleTitlebarLayout)ViewBindings.findChildViewById(view,id);
                    if(titleBarLayout!=null) {
                        id=R.id.recyclerView;
                        RecyclerView listView=(RecyclerView)ViewBindings.findChildViewById(view,id);
                        if(listView!=null) {
                            id=R.id.txtTitle;
                            ZMDynTextSizeTextView titleView=(ZMDynTextSizeTextView)ViewBindings.findChildViewById(view,id);
                            if(titleView!=null) {
                                // viewRight is fetched as a plain View, so any view type with this
                                // id satisfies the check.
                                id=R.id.viewRight;
                                View rightView=ViewBindings.findChildViewById(view,id);
                                if(rightView!=null) {
                                    // Reached only when all seven lookups succeeded; the root
                                    // itself is cast to LinearLayout, so binding a view whose root
                                    // is another type throws ClassCastException.
                                    return new SettingWorkLocationBinding((LinearLayout)view,imageButton,button,frameLayout,titleBarLayout,listView,titleView,rightView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with id still set to the first missing view;
        // e.g. if btnBack and btnClose are found but leftButton is not, the message names
        // leftButton.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
