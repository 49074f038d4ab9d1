/*
 * View binding for the zm_mm_emoji_input_view layout. inflate builds the layout and passes its
 * root to bind, which finds twelve required child views by id and stores them with the root in
 * final fields. Binding is all or nothing: if any view is missing, bind throws a
 * NullPointerException naming that view's resource instead of returning a partial binding. The
 * root view must be a LinearLayout, because bind casts it.
 */
package us.zoom.proguard;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.GiphyPreviewView;
import com.belrozo.videobox.view.emoji.CommonIEmojiPanelView;
import com.belrozo.videobox.view.mm.ReactionEmojiSampleView;

import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;

public final class EmojiInputViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMViewPager emojiPager;

  @NonNull
  public final CommonIEmojiPanelView panelCommonEmojisView;

  @NonNull
  public final RelativeLayout panelEmoji;

  @NonNull
  public final LinearLayout panelEmojiIndicator;

  @NonNull
  public final LinearLayout panelEmojiType;

  @NonNull
  public final LinearLayout panelGiphyLogo;

  @NonNull
  public final GiphyPreviewView panelGiphyPreview;

  @NonNull
  public final LinearLayout panelGiphyType;

  @NonNull
  public final LinearLayout panelStickerType;

  @NonNull
  public final LinearLayout panelType;

  @NonNull
  public final ReactionEmojiSampleView reactionEmojiSampleView;

  /**
   * A ViewStub keeps this reference after inflation. Inflating the stub takes it out of the
   * hierarchy, so this field then points at the removed stub, not at the inflated view.
   */
  @NonNull
  public final ViewStub stickerStub;

  /**
   * Private, so bind is the only way to create an instance, and it passes only non-null views.
   */
  private EmojiInputViewBinding(@NonNull LinearLayout rootView, @NonNull ZMViewPager emojiPager,
      @NonNull CommonIEmojiPanelView panelCommonEmojisView, @NonNull RelativeLayout panelEmoji,
      @NonNull LinearLayout panelEmojiIndicator, @NonNull LinearLayout panelEmojiType,
      @NonNull LinearLayout panelGiphyLogo, @NonNull GiphyPreviewView panelGiphyPreview,
      @NonNull LinearLayout panelGiphyType, @NonNull LinearLayout panelStickerType,
      @NonNull LinearLayout panelType, @NonNull ReactionEmojiSampleView reactionEmojiSampleView,
      @NonNull ViewStub stickerStub) {
    this.rootView = rootView;
    this.emojiPager = emojiPager;
    this.panelCommonEmojisView = panelCommonEmojisView;
    this.panelEmoji = panelEmoji;
    this.panelEmojiIndicator = panelEmojiIndicator;
    this.panelEmojiType = panelEmojiType;
    this.panelGiphyLogo = panelGiphyLogo;
    this.panelGiphyPreview = panelGiphyPreview;
    this.panelGiphyType = panelGiphyType;
    this.panelStickerType = panelStickerType;
    this.panelType = panelType;
    this.reactionEmojiSampleView = reactionEmojiSampleView;
    this.stickerStub = stickerStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the layout's root are not turned into layout params.
   */
  @NonNull
  public static EmojiInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, and then added by hand. That way root is
    // the inflated view; attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.zm_mm_emoji_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiInputViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried. When a lookup fails, the break leaves id at
    // that view, so the message names the first missing view in lookup order. For example, if
    // panelEmoji is absent, the lookups stop there and its resource name is reported.
    int id;
    // Any break from this labelled block jumps past the return to the throw below. The block ends
    // normally only when all twelve lookups succeed.
    missingId: {
      id = R.id.emojiPager;
      ZMViewPager emojiPager = ViewBindings.findChildViewById(rootView, id);
      if (emojiPager == null) {
        break missingId;
      }

      id = R.id.panelCommonEmojisView;
      CommonIEmojiPanelView panelCommonEmojisView = ViewBindings.findChildViewById(rootView, id);
      if (panelCommonEmojisView == null) {
        break missingId;
      }

      id = R.id.panelEmoji;
      RelativeLayout panelEmoji = ViewBindings.findChildViewById(rootView, id);
      if (panelEmoji == null) {
        break missingId;
      }

      id = R.id.panelEmojiIndicator;
      LinearLayout panelEmojiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiIndicator == null) {
        break missingId;
      }

      id = R.id.panelEmojiType;
      LinearLayout panelEmojiType = ViewBindings.findChildViewById(rootView, id);
      if (panelEmojiType == null) {
        break missingId;
      }

      id = R.id.panelGiphyLogo;
      LinearLayout panelGiphyLogo = ViewBindings.findChildViewById(rootView, id);
      if (panelGiphyLogo == null) {
        break missingId;
      }

      id = R.id.panelGiphyPreview;
      GiphyPreviewView panelGiphyPreview = ViewBindings.findChildViewById(rootView, id);
      if (panelGiphyPreview == null) {
        break missingId;
      }

      id = R.id.panelGiphyType;
      LinearLayout panelGiphyType = ViewBindings.findChildViewById(rootView, id);
      if (panelGiphyType == null) {
        break missingId;
      }

      id = R.id.panelStickerType;
      LinearLayout panelStickerType = ViewBindings.findChildViewById(rootView, id);
      if (panelStickerType == null) {
        break missingId;
      }

      id = R.id.panelType;
      LinearLayout panelType = ViewBindings.findChildViewById(rootView, id);
      if (panelType == null) {
        break missingId;
      }

      id = R.id.reactionEmojiSampleView;
      ReactionEmojiSampleView reactionEmojiSampleView = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiSampleView == null) {
        break missingId;
      }

      id = R.id.stickerStub;
      ViewStub stickerStub = ViewBindings.findChildViewById(rootView, id);
      if (stickerStub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new EmojiInputViewBinding((LinearLayout) rootView, emojiPager,
          panelCommonEmojisView, panelEmoji, panelEmojiIndicator, panelEmojiType,
          panelGiphyLogo, panelGiphyPreview, panelGiphyType, panelStickerType, panelType,
          reactionEmojiSampleView, stickerStub);
    }
    // Reached only through a break, so id is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
