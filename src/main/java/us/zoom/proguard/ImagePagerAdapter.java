/*
 * Supplies ViewPager pages, each showing one media path as a GIF view, a still image loaded
 * through Glide, or a video frame with a play button. instantiateItem inflates a page, classifies
 * the path by prefix and MIME type, starts the load and adds the page to the container.
 * destroyItem removes the page and clears its Glide request. Every page shares one RequestManager,
 * whose default options are replaced on each Glide load. Taps on the still image go to the
 * optional callback, and the play button opens ZMMediaPlayerActivity for the path.
 */
package us.zoom.proguard;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrozo.videobox.mediaplayer.ZMMediaPlayerActivity;
import com.belrozo.videobox.ptapp.mm.FileInfoChecker;
import com.belrozo.videobox.view.ZMGifView;

import java.io.File;
import java.util.List;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * One path or URL string per page; getCount is its size and instantiateItem indexes it by
     * position.
     */
    private List<String> items;
    private ViewClickCallback clickListener;
    private com.bumptech.glide.RequestManager requestManager;

    public ImagePagerAdapter(com.bumptech.glide.RequestManager requestManager, List<String> list, ViewClickCallback viewClickCallback) {
        this.items = list;
        this.requestManager = requestManager;
        this.clickListener = viewClickCallback;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        View view = (View) object;
        viewGroup.removeView(view);
        // Asks the shared RequestManager to clear any request tied to the removed page view.
        this.requestManager.clear(view);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so notifyDataSetChanged destroys and rebuilds every
        // page, even pages whose path did not move.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final String path = this.items.get(position);
        Context context = container.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.zm_picker_picker_item_pager, container, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.viewImage);
        ZMGifView zMGifView = (ZMGifView) inflate.findViewById(R.id.viewGif);
        ImageView playButton = (ImageView) inflate.findViewById(R.id.btnPlay);
        // Starts hidden and becomes visible only on the Glide branch when the path was classified
        // as video.
        playButton.setVisibility(View.GONE);
        boolean isGif = false;
        boolean isVideo = false;
        final Uri fromFile;
        // http also matches https; such URLs are parsed but get no MIME lookup, so isGif and
        // isVideo stay false. content: and file: URIs take their type from FileUtils2.getMimeType,
        // and any other string is treated as a local file path and checked with
        // ZmMimeTypeUtils.isVideoFile.
        if (path.startsWith("http")) {
            fromFile = Uri.parse(path);
        } else if (path.startsWith("content:") || path.startsWith("file:")) {
            fromFile = Uri.parse(path);
            String mimeType = FileUtils2.getMimeType(context, fromFile);
            if (!StringUtils.isEmptyOrNull(mimeType)) {
                isGif = "image/gif".equals(mimeType);
                isVideo = mimeType.startsWith("video/");
            }
        } else {
            fromFile = Uri.fromFile(new File(path));
            boolean videoFile = ZmMimeTypeUtils.isVideoFile(path);
            isVideo = videoFile;
        }
        // When the context is not alive, nothing is loaded, but listeners are still set and the
        // page is still added and returned.
        boolean contextValid = ImageUtils.isContextAlive(context);
        boolean equals = "image/gif".equals(ImageUtil.resolveImagePath(path));
        if (contextValid) {
            // If resolveImagePath reports image/gif, that wins over the MIME result. The GIF is
            // shown only when a checker exists and isLegalGif accepts the path; otherwise the
            // error drawable replaces it.
            if (equals) {
                FileInfoChecker checker = ZoomMessengerProvider.getZoomFileInfoChecker2();
                if (checker == null || !checker.isLegalGif(path)) {
                    zMGifView.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.zm_image_download_error);
                } else {
                    zMGifView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    zMGifView.setGifResourse(path);
                }
            } else if (isGif) {
                zMGifView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                zMGifView.setGifResourse(path);
            } else {
                zMGifView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                if (isVideo) {
                    playButton.setVisibility(View.VISIBLE);
                }
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
                // Caps the decode at 800 by 800 pixels, skips animation and transformation, and
                // sets the placeholder and error drawables. These become the shared
                // RequestManager's defaults, and thumbnail(0.1f) first shows a copy at a tenth of
                // the target size.
                options.dontAnimate().dontTransform().override(800, 800).placeholder(R.drawable.zm_image_placeholder).error(R.drawable.zm_image_download_error);
                this.requestManager.setDefaultRequestOptions(options).load(fromFile).thumbnail(0.1f).into(imageView);
            }
        }
        // Only the still-image view forwards taps; the GIF view gets no listener, and
        // clickListener may be null.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ImagePagerAdapter.this.clickListener != null) {
                    ImagePagerAdapter.this.clickListener.onViewClick(view);
                }
            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZMMediaPlayerActivity.start(view.getContext(), path);
            }
        });
        // The inflated page is both added to the container and returned as its key, which
        // isViewFromObject matches by identity.
        container.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
