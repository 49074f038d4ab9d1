/*
 * One cell of a multi-image message grid. It shows a preview (GIFs through ZMGifView, other images
 * through ImageLoader), an overlay layer with a "+N" count, a circular transfer progress and a
 * separate linear download bar. setMultiImageViewBean stores the bean and applies the same
 * ownership and restriction check as the file row. It then installs click forwarding, resolves an
 * image path with a fallback to the preview picture, and renders the cell through updatePreview.
 * updateDownloadProgress is called on its own to move the linear bar and toggle the overlay.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.ZMGifView;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.io.File;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.FileUtils;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.proguard.ImageLoader;
import us.zoom.videomeetings.R;

public class MultiImageImprovementsView extends RelativeLayout {

    private static final String TAG = "MultiImageView";
    // 图片
    private ZMGifView previewView;
    // 预览信息浮层
    private View layerView;
    private TextView numberView;
    // 进度条
    private MessageSimpleCircularProgressView circularProgress;
    // 新下载进度条
    private ProgressBar downloadProgress;
    /**
     * Stored for the cell, but the click handlers read the bean captured when they were installed.
     */
    private MessageMultiImageImprovementsLayout.ImageItemBean bean;
    private View restrictionPanel;
    private TextView errorMessageView;

    /**
     * Never set in this class, so a 100 percent update always reaches the branch that hides the
     * layer.
     */
    private boolean downloadDone = false;
    public MultiImageImprovementsView(Context context) {
        super(context);
        initViews();
    }

    public MultiImageImprovementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MultiImageImprovementsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The layer shows while fileState is 1 or more images remain. The circular progress shows for
     * states 1, 10 and 14. The "+N" count shows only when the file exists, for example "+3" for
     * three remaining. An empty path names no existing file, so it takes the missing-file branch.
     */
    private void updatePreview(int fileType,
                               @NonNull String imagePath,
                               @NonNull MessageMultiImageImprovementsLayout.ImageItemBean bean,
                               int fileState) {
        File imageFile = new File(imagePath);

        boolean showLayer = fileState == 1
                || bean.remainingCount != 0;
        boolean showProgress = fileState == 1
                || fileState == 10
                || fileState == 14;
        boolean showNumber = imageFile.exists() && bean.remainingCount != 0;
        String contentDescription = imageFile.exists() ? imageFile.getName() : "";
        layerView.setVisibility(showLayer ? View.VISIBLE : View.GONE);
        circularProgress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        numberView.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        setContentDescription(contentDescription);
        if (imageFile.exists()) {
            previewView.setScaleType(bean.scaleType);
            if (bean.remainingCount != 0) {
                numberView.setText(String.format(Locale.getDefault(), "+%d", bean.remainingCount));
            }
            // fileType 5 goes through loadGif; every other type is loaded as a still image with an
            // error drawable.
            if (5 == fileType) {
                previewView.loadGif(imagePath, null, null);
            } else {
                ImageLoader.getInstance().load(previewView,
                        imagePath, 0, R.drawable.zm_image_download_error);
            }
        } else {
            // For error code 5061 the progress value is left as it was; otherwise it is set from
            // bean.progress.
            boolean indeterminate = (bean.errorCode == 5061);
            if (!indeterminate) {
                setProgress(bean.progress);
            }
            // Clears any earlier image from the preview, so a reused cell without a file shows
            // none.
            ImageLoader.getInstance().clear(previewView);
        }
    }
    /**
     * Shows the restriction panel on top and sets its message. Restriction state 5 selects the
     * other-user text; all others select the generic one.
     */
    private void showRestriction(MMZoomFile fileItem) {
        restrictionPanel.setVisibility(View.VISIBLE);
        int ret = ZoomMessengerProvider.getFileRestrictionState(fileItem.getWebID());
        if (ret == 5) {
            errorMessageView.setText(R.string.zm_mm_retriction_other_user_disable_file_311833);
        } else {
            errorMessageView.setText(R.string.zm_mm_retriction_disable_file_311833);
        }
    }
    private MultiFileClickListener clickListener;
    /**
     * Inflates the cell, sets the attachment background and starts with the linear download bar
     * hidden until updateDownloadProgress shows it.
     */
    private void initViews() {
        RelativeLayout.inflate(getContext(), R.layout.multi_imageview, this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.zm_image_attachment_background));
        previewView = findViewById(R.id.preview);
        layerView = findViewById(R.id.layer);
        circularProgress = findViewById(R.id.progressBar);
        downloadProgress = findViewById(R.id.progressBarDownload);
        downloadProgress.setVisibility(View.GONE);
        numberView = findViewById(R.id.number);
        restrictionPanel = findViewById(R.id.panelMessage);
        errorMessageView = findViewById(R.id.errorMsg);
    }

    public void reset() {
    }

    private void setProgress(int progress) {
        if (circularProgress != null) {
            circularProgress.setProgress(progress);
        }
    }

    /**
     * Below 100 the bar and the layer are shown. At 100 the layer is hidden while the bar keeps
     * its visibility, unless downloadDone is set, in which case nothing more changes. For example,
     * 40 shows both, and a later 100 hides the layer.
     */
    public void updateDownloadProgress(int msgId, int percent) {
        if (downloadProgress != null) {
            downloadProgress.setProgress(percent);
            if (percent == 100) {
                if (downloadDone) {
                    return;
                } else {
                    layerView.setVisibility(View.GONE);
                }
            } else {
                downloadProgress.setVisibility(View.VISIBLE);
                layerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs the progress, file index and transfer state. A restricted file returns before the click
     * handlers, the panel reset and the preview are applied.
     */
    public void setMultiImageViewBean(MessageMultiImageImprovementsLayout.ImageItemBean bean) {
        int state = bean.file.getFileTransferState();
        ZMLog.i(TAG, "progress: " + bean.progress + " index:"
                + bean.file.getFileIndex() + "  transferstate:" + state);
        this.bean = bean;
        MMZoomFile fileItem = bean.file;
        boolean isMyFile = false;
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            ZoomBuddy buddy = zoomMessenger.getMyself();
            if (buddy != null && TextUtils.equals(buddy.getJid(), fileItem.getOwnerJid())) {
                isMyFile = true;
            }
            if (buddy != null && !isMyFile) {
                if (fileItem.isRestrictionDownload()) {
                    showRestriction(fileItem);
                    this.setOnClickListener(null);
                    this.setOnLongClickListener(null);
                    return;
                }
            }
        }
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && bean.file != null) {
                    clickListener.onItemClick(bean.file);
                }
            }
        });
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null && bean.file != null) {
                    clickListener.onItemLongClick(bean.file);
                }
                return true;
            }
        });

        // Hides a restriction panel left from an earlier binding before the normal preview is
        // drawn.
        if (restrictionPanel != null) {
            restrictionPanel.setVisibility(View.GONE);
        }
        String localPath = fileItem.getLocalPath();
        String picturePath = fileItem.getPicturePreviewPath();
        // fall back to the preview picture when the local file is missing
        if (StringUtils.isEmptyOrNull(localPath)
                || !FileUtils.fileExists(localPath)) {
            if (!StringUtils.isEmptyOrNull(picturePath)
                    && FileUtils.fileExists(picturePath)) {
                localPath = picturePath;
            } else {
                // An empty path tells updatePreview that neither the local file nor the preview
                // picture exists.
                localPath = "";
            }
        }

        updatePreview(fileItem.getFileType(), localPath, bean, fileItem.getFileTransferState());

    }

    /**
     * Read only at click time, and clicks need both this listener and bean.file to be non-null.
     */
    public void setMultiImageViewClick(MultiFileClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
