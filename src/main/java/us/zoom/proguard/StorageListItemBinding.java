/*
 * Inflates one storage list row and binds its LinearLayout root, storage icon and storage name
 * text. bind throws a NullPointerException naming the first of the two ids that is not found.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class StorageListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView storageIcon;
    @NonNull
    public final TextView storageName;

    private StorageListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView storageIcon,
        @NonNull TextView storageName) {
        this.rootView = rootView;
        this.storageIcon = storageIcon;
        this.storageName = storageName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StorageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StorageListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflated detached and added by hand, so bind receives the row root; with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.zm_storage_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StorageListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            // The icon is checked before txtStorageName, so with both absent the message names
            // storageIcon.
            id = R.id.storageIcon;
            ImageView storageIcon = ViewBindings.findChildViewById(rootView, id);
            if (storageIcon == null) {
                break missingId;
            }

            id = R.id.txtStorageName;
            TextView storageName = ViewBindings.findChildViewById(rootView, id);
            if (storageName == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // have succeeded.
            return new StorageListItemBinding((LinearLayout) rootView, storageIcon, storageName);
        }
        // Reached only through a break, with id still set to the missing view's id;
        // getResourceName turns it into the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
