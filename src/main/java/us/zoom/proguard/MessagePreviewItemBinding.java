/*
 * Binds the views of a message preview item whose root is a LinearLayout. The children are a
 * talkback text, a favicon row, a link icon, title and subtitle text, a link title, a link
 * description, a site name, and an unfurling section made of a template group, a container, a
 * sidebar and a title row. inflate builds the layout and passes it to bind, which resolves all
 * thirteen children by id before the private constructor stores them together with the root. Every
 * child is required: the first one not found ends binding with a NullPointerException naming its
 * resource id, and no partial binding is returned.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.markdown.RoundedSpanBgTextView;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.MMMessageTemplateSectionGroupView;

import us.zoom.videomeetings.R;

public final class MessagePreviewItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; it is the same view that was
     * passed to bind, cast to LinearLayout.
     */
    private final LinearLayout root;

    public final TextView talkbackText;

    public final LinearLayout faviconLinear;

    public final ImageView favicon;

    public final ZMGifView linkIcon;

    /**
     * Title and subtitle are RoundedSpanBgTextView while the link title, description and site name
     * are plain TextView, so code that uses these fields must match each field's declared type.
     */
    public final RoundedSpanBgTextView subTitle;

    public final RoundedSpanBgTextView title;

    public final TextView linkDescription;

    public final TextView linkTitle;

    public final TextView siteName;

    /**
     * This field and the three after it form the unfurling section, bound from the ids
     * unfuring_group, unfuringLinear, unfuring_sidebar and unfuringTitle.
     */
    public final MMMessageTemplateSectionGroupView unfuringGroup;

    public final LinearLayout unfuringLayout;

    public final ImageView unfuringSidebar;

    public final LinearLayout unfuringTitleLayout;

    /**
     * Private, so instances come only from bind, which calls it only after every child lookup has
     * returned non-null.
     */
    private MessagePreviewItemBinding(LinearLayout root,
            TextView talkbackText,
            LinearLayout faviconLinear,
            ImageView favicon,
            ZMGifView linkIcon,
            RoundedSpanBgTextView subTitle,
            RoundedSpanBgTextView title,
            TextView linkDescription,
            TextView linkTitle,
            TextView siteName,
            MMMessageTemplateSectionGroupView unfuringGroup,
            LinearLayout unfuringLayout,
            ImageView unfuringSidebar,
            LinearLayout unfuringTitleLayout) {
        this.root = root;
        this.talkbackText = talkbackText;
        this.faviconLinear = faviconLinear;
        this.favicon = favicon;
        this.linkIcon = linkIcon;
        this.subTitle = subTitle;
        this.title = title;
        this.linkDescription = linkDescription;
        this.linkTitle = linkTitle;
        this.siteName = siteName;
        this.unfuringGroup = unfuringGroup;
        this.unfuringLayout = unfuringLayout;
        this.unfuringSidebar = unfuringSidebar;
        this.unfuringTitleLayout = unfuringTitleLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MessagePreviewItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static MessagePreviewItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout params; attaching
        // happens in the next step, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_message_preview_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in declaration order and stop at the first miss, so a layout missing both the
     * favicon and the site name reports only imgFavicon.
     */
    public static MessagePreviewItemBinding bind(View rootView) {
        int id;
        // Leaves the block with the id of the first required child that is missing
        missingId: {
            id = R.id.accessibility_talkback_text;
            TextView talkbackText = ViewBindings.findChildViewById(rootView, id);
            if (talkbackText == null) {
                break missingId;
            }

            id = R.id.faviconLinear;
            LinearLayout faviconLinear = ViewBindings.findChildViewById(rootView, id);
            if (faviconLinear == null) {
                break missingId;
            }

            id = R.id.imgFavicon;
            ImageView favicon = ViewBindings.findChildViewById(rootView, id);
            if (favicon == null) {
                break missingId;
            }

            id = R.id.imgLinkIcon;
            ZMGifView linkIcon = ViewBindings.findChildViewById(rootView, id);
            if (linkIcon == null) {
                break missingId;
            }

            id = R.id.subTitleTxt;
            RoundedSpanBgTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            RoundedSpanBgTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.txtLinkDes;
            TextView linkDescription = ViewBindings.findChildViewById(rootView, id);
            if (linkDescription == null) {
                break missingId;
            }

            id = R.id.txtLinkTitle;
            TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
            if (linkTitle == null) {
                break missingId;
            }

            id = R.id.txtSiteName;
            TextView siteName = ViewBindings.findChildViewById(rootView, id);
            if (siteName == null) {
                break missingId;
            }

            id = R.id.unfuring_group;
            // The unfurling group is typed as MMMessageTemplateSectionGroupView, so a different
            // view with this id would fail the generic lookup's cast rather than return null.
            MMMessageTemplateSectionGroupView unfuringGroup = ViewBindings.findChildViewById(rootView, id);
            if (unfuringGroup == null) {
                break missingId;
            }

            id = R.id.unfuringLinear;
            LinearLayout unfuringLayout = ViewBindings.findChildViewById(rootView, id);
            if (unfuringLayout == null) {
                break missingId;
            }

            id = R.id.unfuring_sidebar;
            ImageView unfuringSidebar = ViewBindings.findChildViewById(rootView, id);
            if (unfuringSidebar == null) {
                break missingId;
            }

            id = R.id.unfuringTitle;
            LinearLayout unfuringTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (unfuringTitleLayout == null) {
                break missingId;
            }

            // The cast assumes the root of the layout is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new MessagePreviewItemBinding((LinearLayout) rootView, talkbackText, faviconLinear,
                    favicon, linkIcon, subTitle, title, linkDescription, linkTitle, siteName, unfuringGroup,
                    unfuringLayout, unfuringSidebar, unfuringTitleLayout);
        }
        // id holds the value assigned just before the failed lookup, for example R.id.txtLinkTitle
        // if every earlier child was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
