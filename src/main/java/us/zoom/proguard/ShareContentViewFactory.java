/*
 * Builds the view that shows a piece of shared content, chosen by the view type of the typed
 * value. Each branch creates a view filling its parent, wires in the listener and loads the
 * payload. The image, PDF and web branches return the view only when loading reports success,
 * while the whiteboard and drawing branches return it unconditionally. Callers get the single
 * instance through getInstance.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.FrameLayout;

import com.belrozo.annotate.ZmNewAnnoDrawingView;
import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.conference.ui.view.share.ZmNewShareImageContentView;
import com.belrozo.videobox.conference.ui.view.share.ZmNewSharePDFContentView;
import com.belrozo.videobox.conference.ui.view.share.ZmNewShareWebContentView;
import com.belrozo.videobox.share.ShareBaseContentView;
import com.belrozo.videobox.share.model.ShareContentViewType;

public class ShareContentViewFactory extends ShareContentViewCreator {

    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static ShareContentViewFactory sInstance = new ShareContentViewFactory();

    private ShareContentViewFactory() {

    }

    public static ShareContentViewFactory getInstance() {
        return sInstance;
    }

    @Override
    public ShareBaseContentView createContentView(Context context, ShareTypedValue<?> value, ShareContentViewListener callback) {
        ShareContentViewType viewType = value.getViewType();
        // Camera pictures take the same path as images but pass their own type to setContentType.
        if (viewType == ShareContentViewType.IMAGE || viewType == ShareContentViewType.CameraPic) {
            ZmNewShareImageContentView contentView = new ZmNewShareImageContentView(context);
            contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            contentView.setShareContentViewListener(callback);
            contentView.setContentType(viewType, context);
            boolean result = false;
            Object tmpValue = value.getValue();
            // Image content may be a Uri or a Bitmap. Any other payload leaves result false, and
            // the method returns null.
            if (tmpValue instanceof Uri) {
                Uri uri = (Uri) tmpValue;
                result = contentView.showImage(uri);
                // AppUtil.delShareTmp is called with the Uri's path after showImage returns,
                // whatever the result.
                AppUtil.delShareTmp(uri.getPath());
            } else if (tmpValue instanceof Bitmap) {
                result = contentView.showBitmap((Bitmap) tmpValue);
            }
            if (result) {
                return contentView;
            }
        } else if (viewType == ShareContentViewType.WhiteBoard) {
            ZmNewShareImageContentView contentView = new ZmNewShareImageContentView(context);
            contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            contentView.setShareContentViewListener(callback);
            contentView.showWhiteboard();
            return contentView;
        } else if (viewType == ShareContentViewType.PDF) {
            ZmNewSharePDFContentView contentView = new ZmNewSharePDFContentView(context);
            contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            contentView.setShareContentViewListener(callback);
            boolean result = false;
            Object tmpValue = value.getValue();
            // A PDF arrives as a String passed to openPdf; other payload types give null.
            if (tmpValue instanceof String) {
                result = contentView.openPdf((String) tmpValue);
            }
            if (result) {
                return contentView;
            }
        } else if (viewType == ShareContentViewType.WebView) {
            ZmNewShareWebContentView contentView = new ZmNewShareWebContentView(context);
            contentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            contentView.setShareContentViewListener(callback);
            boolean result = false;
            Object tmpValue = value.getValue();
            // Web content comes as a WebViewUrl whose getData result is loaded; other payload
            // types give null.
            if (tmpValue instanceof WebViewUrl) {
                WebViewUrl dataBean = (WebViewUrl) tmpValue;
                result = contentView.loadContent(dataBean.getData());
            }
            if (result) {
                return contentView;
            }
        } else if (viewType == ShareContentViewType.DrawView) {
            ZmNewAnnoDrawingView contentView = new ZmNewAnnoDrawingView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            // Only the drawing view gets a top margin, taken from getTopMargin in the parent
            // creator.
            layoutParams.topMargin = getTopMargin();
            contentView.setLayoutParams(layoutParams);
            contentView.setShareContentViewListener(callback);
            return contentView;
        }

        // Null covers unknown view types, wrong payload types and failed loads, so callers must
        // check for it.
        return null;
    }
}
