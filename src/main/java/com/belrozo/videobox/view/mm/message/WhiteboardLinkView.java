/*
 * Shows one whiteboard attachment as a tappable card with a title row, a preview image, a loading
 * panel and an error image, all inflated from a layout in init. setFile chooses which of these is
 * visible from the item's preview permission, its download flag and its transfer state, and loads
 * the preview from disk when a usable path exists. setTitlePanel fills the title row in every
 * state except transfer states 1 and 3. Click and long click pass the bound item to the listener
 * set through setWhiteBoardItemViewClick, and do nothing until both a listener and an item are
 * set.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;

import us.zoom.proguard.ImageLoader;
import us.zoom.proguard.StringUtils;
import us.zoom.videomeetings.R;

public class WhiteboardLinkView extends RelativeLayout {
    private static final String TAG = "WhiteboardLinkView";
    private TextView titleText;
    private ImageView previewImage;
    private ImageView errorImage;
    private MMZoomFile zoomFile;
    private LinearLayout loadingPanel;
    private View titlePanel;
    private View titleIcon;
    private WhiteboardItemClickListener itemClickListener;
    private MessageMultiImageLayout.MultiImageListener imageListener;

    public WhiteboardLinkView(Context context) {
        super(context);
        init();
    }

    public WhiteboardLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WhiteboardLinkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this, so the lookups below run against the freshly inflated layout.
     * A view missing from that layout leaves its field null, which is why later methods null-check
     * each view before touching it.
     */
    private void init() {
        View.inflate(getContext(), R.layout.whiteboard_link_view, this);

        titleText = findViewById(R.id.txt_whiteboard_title);
        titlePanel = findViewById(R.id.titlePanel);
        titleIcon = findViewById(R.id.imgTitleIcon);
        loadingPanel = findViewById(R.id.panelLoadingView);
        previewImage = findViewById(R.id.img_whiteboard);
        errorImage = findViewById(R.id.img_whiteboard_error);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read when the click happens, so a view rebound through setFile
                // reports its current item rather than an earlier one.
                if (itemClickListener != null && zoomFile != null) {
                    itemClickListener.onItemClick(zoomFile);
                }
            }
        });

        setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (itemClickListener != null && zoomFile != null) {
                    itemClickListener.onItemLongClick(zoomFile);
                }
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * The item is stored first because setTitlePanel reads it. The file must not be null, since it
     * is dereferenced on the next line. For example, an item without preview access goes straight
     * to showErrorState, whose setTitlePanel call then shows the no-permission text in place of
     * the title.
     */
    public void setFile(MMZoomFile file) {
        zoomFile = file;
        String title = file.getWhiteboardTitle();
        if (!file.hasWhiteboardPreviewAccess()) {
            showErrorState(title);
            return;
        }
        // Transfer states 13 and 16 are handled like a finished download and take the preview
        // path.
        if (file.isFileDownloaded()
                || (file.getFileTransferState() == 13)
                || (file.getFileTransferState() == 16)) {
            String imagePath = "";
            // The preview picture is preferred over the local file. Each path counts only if it is
            // non-empty and exists on disk, so a stale path falls through to the next one; if
            // neither qualifies, imagePath stays empty.
            if (!StringUtils.isEmptyOrNull(file.getPicturePreviewPath())
                    && new File(file.getPicturePreviewPath()).exists()) {
                imagePath = file.getPicturePreviewPath();
            } else if (!StringUtils.isEmptyOrNull(file.getLocalPath())
                    && new File(file.getLocalPath()).exists()) {
                imagePath = file.getLocalPath();
            }

            if (StringUtils.isEmptyOrNull(imagePath)) {
                showErrorState(title);
            } else {
                setTitlePanel(title);
                if (previewImage != null) {
                    previewImage.setVisibility(VISIBLE);
                }
                ImageLoader.getInstance().load(previewImage, imagePath, R.drawable.zm_image_placeholder, R.drawable.zm_image_download_error);
                if (loadingPanel != null) {
                    loadingPanel.setVisibility(GONE);
                }
                if (errorImage != null) {
                    errorImage.setVisibility(GONE);
                }
            }
        } else {
            // Not downloaded yet: show loading or error depending on the transfer state
            switch (file.getFileTransferState()) {
                case 0:
                case 4:
                case 10:
                case 14:
                    setTitlePanel(title);
                    if (previewImage != null) {
                        previewImage.setVisibility(GONE);
                    }
                    if (loadingPanel != null) {
                        loadingPanel.setVisibility(VISIBLE);
                    }
                    if (errorImage != null) {
                        errorImage.setVisibility(GONE);
                    }
                    break;
                // Unlike the other states, these hide the title row with INVISIBLE, so it keeps
                // its space in the layout. The title text is not updated here, so the row keeps
                // whatever text it had before.
                case 1:
                case 3:
                    if (titlePanel != null) {
                        titlePanel.setVisibility(INVISIBLE);
                    }
                    if (previewImage != null) {
                        previewImage.setVisibility(GONE);
                    }
                    if (loadingPanel != null) {
                        loadingPanel.setVisibility(VISIBLE);
                    }
                    if (errorImage != null) {
                        errorImage.setVisibility(GONE);
                    }
                    break;
                // Any transfer state not listed above ends in the error image.
                default:
                    showErrorState(title);
                    break;
            }
        }
    }

    private void showErrorState(String title) {
        setTitlePanel(title);
        if (loadingPanel != null) {
            loadingPanel.setVisibility(View.GONE);
        }
        if (previewImage != null) {
            previewImage.setVisibility(View.GONE);
        }
        if (errorImage != null) {
            errorImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the title icon first. If the bound item lacks preview access, the row shows a fixed
     * no-permission string and hides the icon, ignoring the given title. Otherwise the given title
     * is shown, and a null or empty title hides the whole row.
     */
    private void setTitlePanel(String title) {
        if (titleIcon != null) {
            titleIcon.setVisibility(View.VISIBLE);
        }
        if (zoomFile != null && !zoomFile.hasWhiteboardPreviewAccess()
                && titlePanel != null && titleText != null) {
            titlePanel.setVisibility(VISIBLE);
            titleIcon.setVisibility(View.GONE);
            titleText.setText(getContext().getString(R.string.zm_mm_no_title_no_permission_viw_wb_311968));
        } else if (titleText != null && titlePanel != null) {
            if (!StringUtils.isEmptyOrNull(title)) {
                titlePanel.setVisibility(VISIBLE);
                titleText.setText(title);
            } else {
                titlePanel.setVisibility(GONE);
            }
        }
    }

    public void setWhiteBoardItemViewClick(WhiteboardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
