/*
 * Inflates or wraps the zm_device_test_result_sheet layout and returns one object holding typed
 * references to its ten required child views. Both inflate overloads end in bind, which casts the
 * root, looks up each child by id in a fixed order and only then calls the private constructor, so
 * an instance exists only when every view was found. The root ConstraintLayout is stored twice: as
 * the private rootView returned by getRoot and as the public rootLayout field.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DeviceTestResultSheetBinding implements androidx.viewbinding.ViewBinding {
    public final ImageView btnClose;
    public final Button btnEndTest;
    public final TextView help;
    /**
     * Always the same object as rootView, because bind passes the one cast root for both
     * constructor arguments.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView statusCamera;
    public final ImageView statusMicroPhone;
    public final TextView tvHeader;
    public final TextView txtCameraAccess;
    public final TextView txtCameraPermission;
    public final TextView txtMicroPhoneAccess;
    public final TextView txtMicroPhonePermission;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after every lookup succeeded, so none of the stored references is
     * null.
     */
    private DeviceTestResultSheetBinding(ConstraintLayout rootView2, ConstraintLayout rootLayout2, ImageView btnClose2, Button btnEndTest2, TextView help2, ImageView statusCamera2, ImageView statusMicroPhone2, TextView tvHeader2, TextView txtCameraAccess2, TextView txtCameraPermission2, TextView txtMicroPhoneAccess2, TextView txtMicroPhonePermission2) {
        this.rootView = rootView2;
        this.rootLayout = rootLayout2;
        this.btnClose = btnClose2;
        this.btnEndTest = btnEndTest2;
        this.help = help2;
        this.statusCamera = statusCamera2;
        this.statusMicroPhone = statusMicroPhone2;
        this.tvHeader = tvHeader2;
        this.txtCameraAccess = txtCameraAccess2;
        this.txtCameraPermission = txtCameraPermission2;
        this.txtMicroPhoneAccess = txtMicroPhoneAccess2;
        this.txtMicroPhonePermission = txtMicroPhonePermission2;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    public static DeviceTestResultSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceTestResultSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from that parent while leaving attachment to the addView step below; attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_device_test_result_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceTestResultSheetBinding bind(View rootView2) {
        // Holds the id of the lookup in progress, so the exception at the end names the first view
        // that was not found; for example, if statusCamera is absent, id is R.id.statusCamera when
        // control falls out of the nested checks.
        int id;
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // before a single child is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView2;
        id = R.id.btnClose;
        // btnClose is an ImageView here, not a Button, so the layout must declare an ImageView or
        // a subclass under this id.
        ImageView btnClose2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.btnClose);
        if (btnClose2 != null) {
            id = R.id.btnEndTest;
            Button btnEndTest2 = (Button) ViewBindings.findChildViewById(rootView2, R.id.btnEndTest);
            if (btnEndTest2 != null) {
                id = R.id.help;
                TextView help2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.help);
                if (help2 != null) {
                    id = R.id.statusCamera;
                    ImageView statusCamera2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.statusCamera);
                    if (statusCamera2 != null) {
                        id = R.id.statusMicroPhone;
                        ImageView statusMicroPhone2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.statusMicroPhone);
                        if (statusMicroPhone2 != null) {
                            id = R.id.tvHeader;
                            TextView tvHeader2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tvHeader);
                            if (tvHeader2 != null) {
                                id = R.id.txtCameraAccess;
                                TextView txtCameraAccess2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtCameraAccess);
                                if (txtCameraAccess2 != null) {
                                    id = R.id.txtCameraPermission;
                                    TextView txtCameraPermission2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtCameraPermission);
                                    if (txtCameraPermission2 != null) {
                                        id = R.id.txtMicroPhoneAccess;
                                        TextView txtMicroPhoneAccess2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtMicroPhoneAccess);
                                        if (txtMicroPhoneAccess2 != null) {
                                            id = R.id.txtMicroPhonePermission;
                                            TextView txtMicroPhonePermission2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.txtMicroPhonePermission);
                                            if (txtMicroPhonePermission2 != null) {
                                                // Reached only with all ten children non-null; the
                                                // single cast root fills both the rootView and
                                                // rootLayout parameters.
                                                return new DeviceTestResultSheetBinding(constraintLayout, constraintLayout, btnClose2, btnEndTest2, help2, statusCamera2, statusMicroPhone2, tvHeader2, txtCameraAccess2, txtCameraPermission2, txtMicroPhoneAccess2, txtMicroPhonePermission2);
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
        // Reached only when a lookup returned null; getResourceName turns the id saved above into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
