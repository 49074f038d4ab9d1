/*
 * A rounded row that shows one attachment of a multi-file message: a type icon, the name, a size
 * or progress line, a status badge and a progress bar. bindFile is the entry point. For another
 * user's download-restricted file it switches to the restriction display and removes the click
 * handlers. Otherwise it installs click forwarding, copies the file's transfer fields into a
 * FileTransferInfo and passes it to bindFileInfo. bindFileInfo picks the progress or completed
 * rendering from the transfer state, then builds the accessibility description from the texts just
 * set. The constructors run initViews, so the child views exist before any binding, and onMeasure
 * derives the width from the display width.
 */
package com.belrozo.videobox.view.mm.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.view.mm.MMMessageItem;
import com.belrozo.videobox.view.mm.MMZoomFile;

import java.text.NumberFormat;

import us.zoom.proguard.FileUtils;
import us.zoom.proguard.ZmUiUtils;
import us.zoom.proguard.FileIconHelper;
import us.zoom.proguard.DeviceUtils;
import us.zoom.proguard.TabletUtils;
import us.zoom.proguard.ZoomMessengerProvider;
import us.zoom.proguard.IMUtils;
import us.zoom.videomeetings.R;

public class MultiFileImprovementsView extends RoundRelativeLayout {
    /**
     * Binary size thresholds: 1024 bytes make a KB, and 1024 × 1024 make an MB.
     */
    private static final int BYTES_PER_KB = 1024;
    private static final int BYTES_PER_MB = 1024 * 1024;
    /**
     * Takes the background instead of this view; see setBackgroundResource.
     */
    private RelativeLayout fileLayout;
    private MMZoomFile currentFile;

    // 文件名
    @Nullable
    private TextView nameView;
    // 文件大小
    @Nullable
    private TextView sizeView;
    @Nullable
    private ImageView fileIcon;
    // 进度条
    @Nullable
    protected ProgressBar progressBar;
    // 状态图标
    @Nullable
    protected ImageView statusIcon;

    @Nullable
    private TextView errorView;

    /**
     * Not set in this class. Every read null-checks it: when null, error text falls back to the
     * plain size, the canceled label is skipped, and state-0 descriptions are not chosen.
     */
    protected MMMessageItem messageItem;
    /**
     * Read only when a click happens, so it may be set before or after bindFile; a null listener
     * makes clicks do nothing.
     */
    MultiFileClickListener clickListener;

    /**
     * Each constructor calls initViews after super, so the child view fields are filled before any
     * other method runs.
     */
    public MultiFileImprovementsView(Context context) {
        super(context);
        initViews(context);
    }

    public MultiFileImprovementsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MultiFileImprovementsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
    @Override
    public void setBackgroundResource(int resId) {
        fileLayout.setBackgroundResource(resId);
    }

    /**
     * Formats both values with at most one fraction digit in the default locale. The transferred
     * value goes to the string as the first argument and the total as the second. For example,
     * 2.46 and 5.0 become "2.5" and "5".
     */
    private String formatSizePair(double totalSize, double transferredSize, @StringRes int stringId) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);

        String totalSizeText = numberFormat.format(totalSize);
        String transferredSizeText = numberFormat.format(transferredSize);

        return getResources().getString(stringId, transferredSizeText, totalSizeText);
    }
    /**
     * Single-value form of formatSizePair. For example, 1.5 KB yields "1.5" inserted into the
     * given resource string.
     */
    private String formatSize(double totalSize, @StringRes int stringId) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);
        String totalSizeText = numberFormat.format(totalSize);

        return getResources().getString(stringId, totalSizeText);
    }

    /**
     * The explicit state decides first: 2 selects the fail-to-send text and 11 the
     * fail-to-download text. Otherwise messageItem.messageType 11 or 10 picks the same two texts.
     * The size always comes from getFileSize, that is, from messageItem's first file info and not
     * from the bound file, so it is empty when messageItem is null.
     */
    private String buildErrorText(int state) {
        String sizeString = getFileSize();
        if (state == 2) {
            return getContext().getString(R.string.zm_ft_error_fail_to_send_70707, sizeString);
        } else if (state == 11) {
            return getContext().getString(R.string.zm_ft_error_fail_to_download_70707, sizeString);
        }

        if (messageItem != null && messageItem.messageType == 11) {
            return getContext().getString(R.string.zm_ft_error_fail_to_send_70707, sizeString);
        } else if (messageItem != null && messageItem.messageType == 10) {
            return getContext().getString(R.string.zm_ft_error_fail_to_download_70707, sizeString);
        }

        return sizeString;
    }

    private void updateProgressState(long transferredSize, long totalSize, boolean paused, int error, int state) {
        boolean showAsCompleted = false;
        // A paused transfer is drawn as completed when messageItem exists and either IMUtils
        // rejects its session or the item is CC; no progress or pause badge is then shown.
        if (paused && messageItem != null) {
            boolean isShowByPt = IMUtils.isValidSession(messageItem.sessionId);
            boolean isCC = messageItem.isCC;
            if (!isShowByPt || isCC) {
                showAsCompleted = true;
            }
        }

        if (showAsCompleted) {
            updateCompletedState(totalSize, false);
            return;
        }

        // Negative totals or a set error leave the size text untouched here; the error branch
        // below writes its own text.
        if (error == 0 && sizeView != null && totalSize >= 0) {
            double transferredSizeValue = transferredSize;
            double totalSizeValue = totalSize;
            int stringId;

            // Units are chosen from the total, and the transferred amount is scaled the same way.
            // For example, 5,242,880 total and 2,621,440 transferred give 5 and 2.5 with the MB
            // string, and 1,536 total gives 1.5 with the KB string.
            if (totalSize >= BYTES_PER_MB) {
                totalSizeValue = totalSizeValue / BYTES_PER_MB;
                transferredSizeValue = (double) transferredSize / BYTES_PER_MB;
                stringId = R.string.zm_ft_transfered_size_mb;

            } else if (totalSize >= BYTES_PER_KB) {
                totalSizeValue = totalSizeValue / BYTES_PER_KB;
                transferredSizeValue = (double) transferredSize / BYTES_PER_KB;
                stringId = R.string.zm_ft_transfered_size_kb;

            } else {
                // Below 1024 both values stay raw byte counts.
                stringId = R.string.zm_ft_transfered_size_bytes;
            }

            String sizeString;

            sizeString = formatSizePair(totalSizeValue, transferredSizeValue, stringId);

            // A paused transfer wraps the size pair in the paused string instead of showing it
            // bare.
            if (paused) {
                sizeView.setText(getResources().getString(R.string.zm_ft_state_paused_70707, sizeString));
            } else {
                sizeView.setText(sizeString);
            }
        }

        // A non-zero error replaces the size text written above with the error text. The progress
        // bar is hidden only when statusIcon exists, because the visibility call sits inside that
        // check.
        if (error != 0) {
            if (statusIcon != null) {
                statusIcon.setImageResource(R.drawable.zm_filebadge_error2);
                setViewVisibility(progressBar, View.GONE);
            }
            if (sizeView != null) {
                sizeView.setText(buildErrorText(state));
            }
            return;
        }

        // States 2 and 11 are drawn as failed even when error is 0. Other states show the paused
        // badge, or a cleared badge with the progress bar visible.
        if (state != 2 && state != 11) {
            if (paused) {
                if (statusIcon != null) {
                    statusIcon.setImageResource(R.drawable.zm_filebadge_paused2);
                    setViewVisibility(progressBar, View.GONE);
                }
            } else {
                if (statusIcon != null) {
                    statusIcon.setImageDrawable(null);
                    setViewVisibility(progressBar, View.VISIBLE);
                }
            }
        } else {
            if (statusIcon != null) {
                statusIcon.setImageResource(R.drawable.zm_filebadge_error2);
                setViewVisibility(progressBar, View.GONE);
            }
            if (sizeView != null) {
                sizeView.setText(buildErrorText(state));
            }
        }

    }

    /**
     * downloadReady chooses between the success badge and a cleared badge. The progress bar is
     * hidden in both cases, but only if statusIcon exists, since a missing icon returns early.
     */
    private void updateCompletedState(long fileSize, boolean downloadReady) {

        if (sizeView != null && fileSize >= 0) {
            double sizeValue;
            int stringId;
            // Same unit scaling as the progress line, but with the plain file-size strings. For
            // example, 3,145,728 gives 3 with the MB string.
            if (fileSize >= BYTES_PER_MB) {
                sizeValue = (double) fileSize / BYTES_PER_MB;
                stringId = R.string.zm_file_size_mb;
            } else if (fileSize >= BYTES_PER_KB) {
                sizeValue = (double) fileSize / BYTES_PER_KB;
                stringId = R.string.zm_file_size_kb;
            } else {
                sizeValue = fileSize;
                stringId = R.string.zm_file_size_bytes;
            }
            String sizeString;
            sizeString = formatSize(sizeValue, stringId);
            if (messageItem != null) {
                // messageState 6 wraps the size in the canceled string.
                if (messageItem.messageState == 6) {
                    sizeView.setText(getResources().getString(R.string.zm_ft_state_canceled_101390, sizeString));
                } else {
                    sizeView.setText(sizeString);
                }
            } else {
                sizeView.setText(sizeString);
            }

        }

        if (statusIcon == null) {
            return;
        }
        if (downloadReady) {
            statusIcon.setImageResource(R.drawable.zm_filebadge_success3);
            nameView.requestLayout();
        } else {
            statusIcon.setImageDrawable(null);
        }
        setViewVisibility(progressBar, View.GONE);

    }

    private void setViewVisibility(@Nullable View view, int visiblity) {
        if (view != null) {
            view.setVisibility(visiblity);
        }

    }

    /**
     * Any argument may be null: the name is then null, the size 0, and the state 0, which falls to
     * the default completed rendering without a badge.
     */
    private void bindFileInfo(@Nullable ZoomMessage.FileInfo fileInfo,
                              @Nullable String filePath,
                              @Nullable ZoomMessage.FileTransferInfo fileTransferInfo) {
        int error = 0;

        long size = 0;
        String name = null;
        long transferredSize = 0;
        int state = 0;

        // Stays false when no path is given, so states 4 and 13 are then reset to 0 below.
        boolean exists = false;
        if (filePath != null) {
            exists = FileUtils.fileExists(filePath);
        }

        if (fileInfo != null) {
            name = fileInfo.name;
            size = fileInfo.size;
        }

        if (fileTransferInfo != null) {
            transferredSize = fileTransferInfo.transferredSize;
            error = fileTransferInfo.prevError;
            state = fileTransferInfo.state;

            // a finished transfer whose local file is gone is shown as not transferred
            if (!exists && (state == 13 || state == 4)) {
                state = 0;
            }
        }

        // Undoes what showRestrictedState hides, so a view that once showed a restriction can be
        // bound again normally.
        if (errorView != null) {
            errorView.setVisibility(GONE);
        }
        if (sizeView != null) {
            sizeView.setVisibility(View.VISIBLE);
        }
        if (statusIcon != null) {
            statusIcon.setVisibility(View.VISIBLE);
        }
        if (nameView != null) {
            nameView.setVisibility(View.VISIBLE);
            nameView.setText(name);
        }
        if (fileIcon != null) {
            // The icon follows the name, which may be null when fileInfo is absent.
            int defaultIcon = FileIconHelper.getIconForPath(name);
            fileIcon.setImageResource(defaultIcon);
        }
        // 1 and 10 render active progress. 3 and 12 render paused without an error. 2 and 11
        // render paused with prevError passed on. 4 and 13 render completed, with the success
        // badge only if the local file exists. Every other value renders completed without a
        // badge.
        switch (state) {
            case 1:
                updateProgressState(transferredSize, size, false, 0, state);
                break;
            case 2:
                updateProgressState(transferredSize, size, true, error, state);
                break;
            case 3:
                updateProgressState(transferredSize, size, true, 0, state);
                break;
            case 4:
                updateCompletedState(size, exists);
                break;
            case 10:
                updateProgressState(transferredSize, size, false, 0, state);
                break;
            case 11:
                updateProgressState(transferredSize, size, true, error, state);
                break;
            case 12:
                updateProgressState(transferredSize, size, true, 0, state);
                break;
            case 13:
                updateCompletedState(size, exists);
                break;
            default:
                updateCompletedState(size, false);
                break;
        }

        // Must follow the rendering above, because the description reads the name and size texts
        // set there.
        setContentDescription(fileTransferInfo);
    }

    /**
     * Inflates the layout into this view and caches the child references that every other method
     * uses. An id missing from the layout leaves its field null.
     */
    public void initViews(@NonNull Context context) {
        inflate(context, R.layout.multi_file_improvements_view, this);
        nameView = findViewById(R.id.txtFileName);
        sizeView = findViewById(R.id.txtFileSize);
        fileIcon = findViewById(R.id.imgFileIcon);
        progressBar = findViewById(R.id.pbFileStatus);
        statusIcon = findViewById(R.id.imgFileStatus);
        errorView = findViewById(R.id.error);
        fileLayout = findViewById(R.id.multi_file_layout);
    }
    /**
     * Keeps only the icon, switched to the restriction drawable, and the error view visible.
     * Restriction state 5 selects the other-user message; every other value selects the generic
     * one.
     */
    private void showRestrictedState(MMZoomFile fileItem) {
        if (fileIcon != null) {
            fileIcon.setImageResource(R.drawable.ic_restriction_disable);
        }
        if (nameView != null) {
            nameView.setVisibility(View.GONE);
        }
        if (statusIcon != null) {
            statusIcon.setVisibility(GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (sizeView != null) {
            sizeView.setVisibility(GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
        }
        int ret = ZoomMessengerProvider.getFileRestrictionState(fileItem.getWebID());
        if (ret == 5) {
            errorView.setText(R.string.zm_mm_retriction_other_user_disable_file_311833);
        } else {
            errorView.setText(R.string.zm_mm_retriction_disable_file_311833);
        }
    }
    /**
     * Builds FileInfo and FileTransferInfo from the MMZoomFile and renders them through
     * bindFileInfo. Each call replaces the click handlers, so a rebound view always forwards its
     * latest file.
     */
    public void bindFile(MMZoomFile fileItem) {
        currentFile = fileItem;
        ZoomMessage.FileInfo info = new ZoomMessage.FileInfo();
        String fileName = fileItem.getFileName();
        long fileSize = fileItem.getFileSize();
        info.name = fileName;
        info.size = fileSize;
        boolean isMyFile = false;
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger != null) {
            ZoomBuddy buddy = zoomMessenger.getMyself();
            // TextUtils.equals tolerates nulls: two null JIDs count as the user's own file.
            if (buddy != null && TextUtils.equals(buddy.getJid(), fileItem.getOwnerJid())) {
                isMyFile = true;
            }

            // The restriction check runs only when the messenger and the current user are known
            // and the file belongs to someone else. Otherwise the file binds normally.
            if (buddy != null && !isMyFile) {
                if (fileItem.isRestrictionDownload()) {
                    showRestrictedState(fileItem);
                    this.setOnClickListener(null);
                    this.setOnLongClickListener(null);
                    return;
                }
            }
        }
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(fileItem);
                }
            }
        });
        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemLongClick(fileItem);
                }
                // Returning true consumes the long press, so the normal click does not also fire.
                return true;
            }
        });
        ZoomMessage.FileTransferInfo transferInfo = new ZoomMessage.FileTransferInfo();
        transferInfo.bitsPerSecond = fileItem.getBitPerSecond();
        transferInfo.transferredSize = fileItem.getCompleteSize();
        transferInfo.prevError = fileItem.getPreError();
        transferInfo.state = fileItem.getFileTransferState();
        bindFileInfo(info, fileItem.getLocalPath(), transferInfo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the measured height is kept, and only the width is replaced. For
        // example, a display width of 1080 and a dip2px result of 330 give 750.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // width follows the display width less a fixed margin
        setMeasuredDimension((int) ((float) getDisplayWidth() - ZmUiUtils.dip2px(getContext(), 110.0F)),
                getMeasuredHeight());
    }

    /**
     * Reads the size from messageItem's file info at index 0 and formats it with the same unit
     * thresholds as updateCompletedState. It returns an empty string when either is missing.
     */
    private String getFileSize() {
        if (messageItem != null) {
            ZoomMessage.FileInfo info = messageItem.getFileInfo(0L);
            if (info != null) {
                double sizeValue;
                long totalSize = info.size;
                int stringId;
                if (totalSize >= BYTES_PER_MB) {
                    sizeValue = (double) totalSize / BYTES_PER_MB;
                    stringId = R.string.zm_file_size_mb;
                } else if (totalSize >= BYTES_PER_KB) {
                    sizeValue = (double) totalSize / BYTES_PER_KB;
                    stringId = R.string.zm_file_size_kb;
                } else {
                    sizeValue = totalSize;
                    stringId = R.string.zm_file_size_bytes;
                }
                String sizeString;
                sizeString = formatSize(sizeValue, stringId);
                return sizeString;
            }
        }
        return "";
    }
    /**
     * On tablets the width comes from the bottom of calculateTabletBounds, minus its left value in
     * landscape. Other devices use the display width directly.
     */
    private int getDisplayWidth() {
        int displayWidth = 0;
        boolean isTablet = DeviceUtils.isTablet(getContext());
        if (isTablet) {
            boolean isLandscape = ZmUiUtils.isLandscape(getContext());
            ZmUiUtils.Insets layoutSize = TabletUtils.calculateTabletBounds(getContext(), isLandscape);

            displayWidth = layoutSize.getBottom();
            int sideWidth = layoutSize.getLeft();
            if (isLandscape) {
                displayWidth -= sideWidth;
            }
        } else {
            displayWidth = ZmUiUtils.getDisplayWidth(getContext());
        }

        return displayWidth;
    }

    /**
     * Joins name, size text and a state label with spaces, for example "report.pdf 2 MB" followed
     * by the downloaded label. A null info, or a state with no label, leaves the previous
     * description in place.
     */
    private void setContentDescription(@Nullable ZoomMessage.FileTransferInfo fileTransferInfo) {
        if (fileTransferInfo == null) {
            return;
        }

        int state = fileTransferInfo.state;

        String name = "";
        if (nameView == null) {
            name = "";
        } else {
            name = nameView.getText().toString();
        }

        String size = "";
        if (sizeView != null) {
            size = sizeView.getText().toString();
        }

        int stateDescription = 0;
        if (state == 4) {
            // uploaded
            stateDescription = R.string.zm_msg_file_state_uploaded_69051;
        } else if (state == 13) {
            // downloaded
            stateDescription = R.string.zm_msg_file_state_downloaded_69051;
        } else if (state == 0
                && messageItem != null
                && messageItem.messageType == 11) {
            // uploaded
            stateDescription = R.string.zm_msg_file_state_uploaded_69051;
        } else if (state == 0
                && messageItem != null
                && messageItem.messageType == 10) {
            // ready for download
            stateDescription = R.string.zm_msg_file_state_ready_for_download_69051;
        } else if (state == 12 ||
                state == 3) {
            // paused
            stateDescription = R.string.zm_msg_file_state_paused_97194;
        } else if (state == 2) {
            // fail to upload
            stateDescription = R.string.zm_msg_file_state_failed_upload_97194;
        } else if (state == 11) {
            // fail to download
            stateDescription = R.string.zm_msg_file_state_failed_download_97194;
        }

        // Zero means no state matched above.
        if (stateDescription != 0) {
            String descriptionString = getResources().getString(stateDescription);
            setContentDescription(name + " " + size + " " + descriptionString);
        }
    }
    public void setMultiItemViewClick(MultiFileClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
