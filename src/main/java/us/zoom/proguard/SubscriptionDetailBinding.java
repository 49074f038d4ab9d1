package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * View binding for R.layout.zm_subscription_detail. It holds one final reference per view the
 * class needs, so callers reach views through fields instead of looking them up by id.
 */
public final class SubscriptionDetailBinding implements ViewBinding {
    private final ConstraintLayout root;
    public final ImageView btnClose;
    public final Button btnDiscount;
    public final Button btnProAnnual;
    public final TextView btnProAnnualFreeTrial;
    public final TextView btnProAnnualPrice;
    public final TextView btnProAnnualPriceCents;
    public final TextView btnProAnnualPriceDollar;
    public final Button btnProMonthly;
    public final TextView btnProMonthlyFreeTrial;
    public final TextView btnProMonthlyPrice;
    public final TextView btnProMonthlyPriceCents;
    public final TextView btnProMonthlyPriceDollar;
    public final FrameLayout flDescriptions;
    public final Guideline guidelineHorizontal2;
    public final Guideline guidelineHorizontal3;
    public final Guideline guidelineVertical;
    public final ImageView imgDone;
    public final ImageView imgDone2;
    public final ImageView imgDone3;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ProgressBar progressBarLoading;
    public final TextView txtAnnual;
    public final TextView txtDescription;
    public final TextView txtDiscount;
    public final TextView txtErrorMsg;
    public final TextView txtMessage1;
    public final TextView txtMessage2;
    public final TextView txtMessage3;
    public final TextView txtMonthly;
    public final TextView txtSelect;
    public final TextView txtSubTitle;
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * The argument order must match the constructor call in bind(); several arguments share a
     * type, so a swap still compiles but wires the wrong view to a field.
     */
    private SubscriptionDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, Button button, Button button2, TextView textView, TextView textView2, TextView textView3, TextView textView4, Button button3, TextView textView5, TextView textView6, TextView textView7, TextView textView8, FrameLayout frameLayout, Guideline guideline, Guideline guideline2, Guideline guideline3, ImageView imageView2, ImageView imageView3, ImageView imageView4, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ProgressBar progressBar, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.root = constraintLayout;
        this.btnClose = imageView;
        this.btnDiscount = button;
        this.btnProAnnual = button2;
        this.btnProAnnualFreeTrial = textView;
        this.btnProAnnualPrice = textView2;
        this.btnProAnnualPriceCents = textView3;
        this.btnProAnnualPriceDollar = textView4;
        this.btnProMonthly = button3;
        this.btnProMonthlyFreeTrial = textView5;
        this.btnProMonthlyPrice = textView6;
        this.btnProMonthlyPriceCents = textView7;
        this.btnProMonthlyPriceDollar = textView8;
        this.flDescriptions = frameLayout;
        this.guidelineHorizontal2 = guideline;
        this.guidelineHorizontal3 = guideline2;
        this.guidelineVertical = guideline3;
        this.imgDone = imageView2;
        this.imgDone2 = imageView3;
        this.imgDone3 = imageView4;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.progressBarLoading = progressBar;
        this.txtAnnual = textView9;
        this.txtDescription = textView10;
        this.txtDiscount = textView11;
        this.txtErrorMsg = textView12;
        this.txtMessage1 = textView13;
        this.txtMessage2 = textView14;
        this.txtMessage3 = textView15;
        this.txtMonthly = textView16;
        this.txtSelect = textView17;
        this.txtSubTitle = textView18;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and attaches nothing. Layout params from the root tag are not
     * applied until a caller adds the root to a parent.
     */
    public static SubscriptionDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, or addView throws. When z is false, viewGroup
     * only supplies layout params for the inflated root.
     */
    public static SubscriptionDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that inflate returns the inflated root itself. With true it
        // would return viewGroup, and bind() would then search the wrong tree.
        View inflate = layoutInflater.inflate(R.layout.zm_subscription_detail, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up every required child in a fixed order and stops at the first one that is absent.
     * The root must itself be a ConstraintLayout; any other view type fails the cast at
     * construction with a ClassCastException, not a NullPointerException.
     */
    public static SubscriptionDetailBinding bind(View view) {
        // i always holds the id currently being looked up, so when a lookup fails the exception
        // below names that view.
        int i = R.id.btnClose;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.btnDiscount;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = R.id.btnProAnnual;
                Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                if (button2 != null) {
                    i = R.id.btnProAnnualFreeTrial;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.btnProAnnualPrice;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.btnProAnnualPriceCents;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.btnProAnnualPriceDollar;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.btnProMonthly;
                                    Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                                    if (button3 != null) {
                                        i = R.id.btnProMonthlyFreeTrial;
                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView5 != null) {
                                            i = R.id.btnProMonthlyPrice;
                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView6 != null) {
                                                i = R.id.btnProMonthlyPriceCents;
                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView7 != null) {
                                                    i = R.id.btnProMonthlyPriceDollar;
                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView8 != null) {
                                                        i = R.id.fl_descriptions;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                        if (frameLayout != null) {
                                                            i = R.id.guidelineHorizontal2;
                                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                                            if (guideline != null) {
                                                                i = R.id.guidelineHorizontal3;
                                                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                if (guideline2 != null) {
                                                                    i = R.id.guidelineVertical;
                                                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, i);
                                                                    if (guideline3 != null) {
                                                                        i = R.id.imgDone;
                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (imageView2 != null) {
                                                                            i = R.id.imgDone2;
                                                                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imageView3 != null) {
                                                                                i = R.id.imgDone3;
                                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (imageView4 != null) {
                                                                                    i = R.id.panelTitleBar;
                                                                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (zMIOSStyleTitlebarLayout != null) {
                                                                                        i = R.id.progressBarLoading;
                                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i);
                                                                                        if (progressBar != null) {
                                                                                            i = R.id.txtAnnual;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView9 != null) {
                                                                                                i = R.id.txtDescription;
                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView10 != null) {
                                                                                                    i = R.id.txtDiscount;
                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView11 != null) {
                                                                                                        i = R.id.txtErrorMsg;
                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView12 != null) {
                                                                                                            i = R.id.txtMessage1;
                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView13 != null) {
                                                                                                                i = R.id.txtMessage2;
                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView14 != null) {
                                                                                                                    i = R.id.txtMessage3;
                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView15 != null) {
                                                                                                                        i = R.id.txtMonthly;
                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView16 != null) {
                                                                                                                            i = R.id.txtSelect;
                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView17 != null) {
                                                                                                                                i = R.id.txtSubTitle;
                                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView18 != null) {
                                                                                                                                    i = R.id.txtTitle;
                                                                                                                                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (zMDynTextSizeTextView != null) {
                                                                                                                                        // This is reached only when all 32 lookups returned
                                                                                                                                        // non-null, so every public field of the binding is
                                                                                                                                        // non-null.
                                                                                                                                        return new SubscriptionDetailBinding((ConstraintLayout) view, imageView, button, button2, textView, textView2, textView3, textView4, button3, textView5, textView6, textView7, textView8, frameLayout, guideline, guideline2, guideline3, imageView2, imageView3, imageView4, zMIOSStyleTitlebarLayout, progressBar, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, zMDynTextSizeTextView);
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
            }
        }
        // The message names the first missing view, as in "Missing required view with ID:
        // <package>:id/btnDiscount". getResourceName throws instead if i is not a valid resource
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
