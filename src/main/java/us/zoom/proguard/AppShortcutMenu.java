/*
 * Shows a chat app's shortcuts as a context-menu dialog headed by the app's name and picture, and
 * reports the chosen shortcut through ShortcutListener. show builds one ShortcutItem per shortcut
 * into a ShortcutMenuAdapter and keeps the dialog and adapter in fields while the menu is open; an
 * item click or dismiss clears both. While the menu is open, updateItemIcon can swap an item's
 * icon path. loadIcon draws both the header picture and the row icons from local file paths with
 * Glide. A list with a single shortcut skips the menu and goes straight to the listener.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.ptapp.ZMsgProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.io.File;
import java.util.List;

import us.zoom.videomeetings.R;

public class AppShortcutMenu {
    /**
     * Only updateItemIcon reads this, to drop icon updates meant for another app; show takes its
     * robot from the shortcuts passed to it instead.
     */
    private final String robotJid;
    /**
     * Non-null only between a shown menu and its dismissal or an item click; dismiss checks it to
     * decide whether there is anything to close.
     */
    private @Nullable ReactionContextMenuDialog currentDialog;
    /**
     * Read by updateItemIcon, so while it is null every icon update is a no-op.
     */
    private AppShortcutMenu.ShortcutMenuAdapter menuAdapter;
    private final @Nullable ShortcutListener listener;
    private final Fragment fragment;

    public AppShortcutMenu(Fragment fragment, String robotJid,  @Nullable ShortcutListener listener) {
        this.fragment = fragment;
        this.robotJid = robotJid;
        this.listener = listener;
    }

    /**
     * Returns null when there is no context or the name is empty, and the dialog then gets a null
     * anchor view.
     */
    private View createHeader(Context ctx, String name, String icon) {
        if (ctx == null || TextUtils.isEmpty(name))
            return null;
        View headerView =  View.inflate(ctx, R.layout.zm_drawable_dialog_header, null);
        ((TextView) headerView.findViewById(R.id.txtName)).setText(name);
        ImageView myImageView = (ImageView) headerView.findViewById(R.id.appIcon);
        loadIcon(myImageView, icon);
        return headerView;
    }

    /**
     * The id is the item's index in the shortcut list, so a click position maps straight back to
     * its shortcut. show sets actionId after construction, and updateItemIcon may later replace
     * iconPath; the title doubles as the icon's content description.
     */
    private static class ShortcutItem extends ActionItem {
        private String iconPath;
        private String actionId;

        public ShortcutItem(int id, String title, String iconPath) {
            super(id, title);
            this.iconPath = iconPath;
            setIconContentDescription(title);
        }
    }

    private static class ShortcutMenuAdapter extends MultiLabelContextMenuAdapter<ShortcutItem> {

        public ShortcutMenuAdapter(Context context) {
            super(context);
        }

        @Override
        public void onBindViewHolder(final ActionSheetAdapter.BaseViewHolder holder, int position) {
            ShortcutItem menuItem = getItem(position);
            bindItemView(holder, menuItem);
        }

        private void bindItemView(final ActionSheetAdapter.BaseViewHolder holder, final ShortcutItem menuItem) {
            TextView textView = (TextView) holder.itemView.findViewById(R.id.menu_text);
            ImageView iconImage = (ImageView) holder.itemView.findViewById(R.id.menu_icon);
            TextView descTextView = (TextView) holder.itemView.findViewById(R.id.menu_desc);
            if (textView != null) {
                textView.setText(menuItem.getLabel());
                // Zero means no color was set, so the layout's own text color stays.
                if (menuItem.getTextColor() != 0) {
                    textView.setTextColor(menuItem.getTextColor());
                }
                textView.setEnabled(!menuItem.isDisable());
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setSingleLine(true);
            }
            if (iconImage != null) {
                iconImage.setEnabled(!menuItem.isDisable());
                // Rows without a local icon clear and hide the image view, because a reused holder
                // may still show an earlier row's picture.
                if (!StringUtils.isEmptyOrNull(menuItem.iconPath)) {
                    iconImage.setVisibility(View.VISIBLE);
                    loadIcon(iconImage, menuItem.iconPath);
                } else {
                    AccessibilityHelper.clearImage(holder.itemView.getContext(), iconImage);
                    iconImage.setVisibility(View.GONE);
                }
                String iconCD = menuItem.getIconContentDescription();
                if (iconCD != null) {
                    iconImage.setContentDescription(iconCD);
                }
            }
            if (descTextView != null) {
                descTextView.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, because
                    // the holder can be rebound to another row.
                    if (mListener != null) {
                        mListener.onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Context ctx = viewGroup.getContext();
            View view = LayoutInflater.from(ctx).inflate(R.layout.zm_context_menu_item, viewGroup, false);
            return new ActionSheetAdapter.BaseViewHolder(view);
        }
    }

    /**
     * Does nothing for an empty path. When the file exists, its last-modified time becomes the
     * Glide cache signature, so a newer file written to the same path loads fresh instead of the
     * cached image; a missing file keeps Glide's default key. Null placeholder and error drawables
     * leave the view blank while loading or on failure.
     */
    public static void loadIcon(ImageView iconView, String iconPath) {
        if (TextUtils.isEmpty(iconPath)) return;
        File iconFile = new File(iconPath);
        String signature = null;
        if (iconFile.exists()) {
            signature = String.valueOf(iconFile.lastModified());
        }
        com.bumptech.glide.RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(iconView.getContext()).load(iconPath).placeholder((Drawable) null).error((Drawable) null);
        if (signature != null) {
            builder.signature(new com.bumptech.glide.signature.ObjectKey(signature));
        }
        builder.into(iconView);
    }

    /**
     * Has no effect when no menu is open; otherwise it closes the dialog and drops the adapter, so
     * later icon updates are ignored.
     */
    public void dismiss() {
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
            menuAdapter = null;
        }
    }

    /**
     * Does nothing for an empty list. With exactly one shortcut it passes that shortcut to the
     * listener and shows no menu. Otherwise it needs the messenger, the robot's buddy entry and a
     * fragment manager, and returns without showing anything if any of them is missing.
     */
    public void show(final ZMsgProtos.OneChatAppShortcuts shortcuts) {
        List<ZMsgProtos.OneChatAppShortcut> shortcutList = shortcuts.getShortcutsList();
        if (shortcutList == null || shortcutList.isEmpty()) return;
        int size = shortcutList.size();
        if (size == 1){
            if (listener != null) {
                listener.onShortcutClick(shortcuts.getShortcuts(0));
            }
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) return;

        ZoomBuddy robot = zoomMessenger.getBuddyWithJID(shortcuts.getRobotJid());
        if (robot == null) return;
        String name = robot.getScreenName();
        String icon = robot.getLocalPicturePath();
        FragmentActivity activity = fragment.getActivity();
        menuAdapter =  new AppShortcutMenu.ShortcutMenuAdapter(activity);
        // Each item's id is its list index, so the third shortcut gets id 2, which matches the
        // position the dialog reports on click.
        int index = 0;
        for (ZMsgProtos.OneChatAppShortcut shortcut : shortcutList) {
            AppShortcutMenu.ShortcutItem item = new AppShortcutMenu.ShortcutItem(index, shortcut.getLabel(), shortcut.getIconLocalPath());
            item.actionId = shortcut.getActionId();
            menuAdapter.add(item);
            index++;
        }
        FragmentManager fm = fragment.getFragmentManager();
        if (fm == null) return;
        ReactionContextMenuDialog dlg= new ReactionContextMenuDialog.Builder(activity)
                .setAnchorView(createHeader(activity, name, icon))
                .setItems(menuAdapter, new ContextMenuListener(){
                    @Override
                    public void onContextMenuClick(View view, int position) {
                        // State is cleared before the listener runs, so the menu already counts as
                        // closed if the listener opens a new one.
                        currentDialog = null;
                        menuAdapter = null;
                        if (listener != null) {
                            listener.onShortcutClick(shortcuts.getShortcuts(position));
                        }
                    }
                }).build();
        dlg.showDialog(fm);
        // Stored only after the dialog is shown, so that dismiss can close it later.
        currentDialog =  dlg;
    }

    /**
     * Ignores updates for another robot or when no menu is open. Only the first item whose
     * actionId matches gets the new path; notifyDataSetChanged then rebinds the rows, and that
     * reloads the icon through loadIcon.
     */
    public void updateItemIcon(String robot, String actionId, String iconPath) {
        if (!StringUtils.isEqual(this.robotJid, robot)) return;
        if (menuAdapter != null) {
            List<AppShortcutMenu.ShortcutItem> data = menuAdapter.getData();
            if (CollectionUtils.isEmpty(data)) return;
            for (AppShortcutMenu.ShortcutItem item : data) {
                if (StringUtils.isEqual(item.actionId, actionId)) {
                    item.iconPath = iconPath;
                    menuAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    public interface ShortcutListener {
        void onShortcutClick(ZMsgProtos.OneChatAppShortcut action);
    }

}
