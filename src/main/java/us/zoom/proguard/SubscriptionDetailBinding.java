/*
 * Gives typed access to the views of the zm_subscription_detail layout. inflate builds the view
 * tree from that layout, optionally adds it to a parent, and passes the layout root to bind. bind
 * looks up 32 required children by id, one after another, and each lookup runs only if the
 * previous one found its view. When all are found, bind passes them by position to the private
 * constructor, which stores them in final fields beside the root that getRoot returns. When one is
 * missing, bind throws a NullPointerException naming the first absent id in lookup order, and no
 * binding is made.
 */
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
 * Instances come only from bind, since the constructor is private; both inflate overloads end in a
 * bind call.
 */
public final class SubscriptionDetailBinding implements ViewBinding {
    /**
     * Holds the view that bind received, cast to ConstraintLayout; it is private and reachable
     * only through getRoot, which is what ViewBinding requires.
     */
    private final ConstraintLayout root;
    /**
     * Each public view field below is final and, once bind returns, refers to a non-null view
     * found under root; the field order matches both the constructor parameter order and the
     * lookup order in bind.
     */
    public final ImageView btnClose;
    public final Button btnDiscount;
    public final Button btnProAnnual;
    /**
     * btnProAnnualFreeTrial and the three btnProAnnualPrice fields are typed TextView, not Button,
     * so only the TextView API is available on them without a cast.
     */
    public final TextView btnProAnnualFreeTrial;
    public final TextView btnProAnnualPrice;
    public final TextView btnProAnnualPriceCents;
    public final TextView btnProAnnualPriceDollar;
    /**
     * The monthly group mirrors the annual group field for field: one Button followed by four
     * TextView fields, looked up in the same relative order.
     */
    public final Button btnProMonthly;
    public final TextView btnProMonthlyFreeTrial;
    public final TextView btnProMonthlyPrice;
    public final TextView btnProMonthlyPriceCents;
    public final TextView btnProMonthlyPriceDollar;
    public final FrameLayout flDescriptions;
    /**
     * guidelineHorizontal2 is filled from the local named guideline in bind and from the parameter
     * named guideline in the constructor; the other two guidelines keep their own names
     * throughout.
     */
    public final Guideline guidelineHorizontal2;
    public final Guideline guidelineHorizontal3;
    public final Guideline guidelineVertical;
    /**
     * imgDone, imgDone2 and imgDone3 are three separate required lookups; if several are missing,
     * the exception names the earliest of them in this order.
     */
    public final ImageView imgDone;
    public final ImageView imgDone2;
    public final ImageView imgDone3;
    /**
     * Typed as ZMIOSStyleTitlebarLayout, so if the layout declares panelTitleBar as another view
     * class, bind's cast fails with ClassCastException rather than the missing-view exception.
     */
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
    /**
     * The only field typed as ZMDynTextSizeTextView, and the last view bind looks up.
     */
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Parameters are positional and many share the type TextView, so swapping two of them in
     * bind's call still compiles but wires the wrong view into a field. Keep this list, the
     * assignments below and bind's argument list in the same order.
     */
    private SubscriptionDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, Button button, Button btnProAnnual, TextView textView, TextView btnProAnnualPrice, TextView btnProAnnualPriceCents, TextView btnProAnnualPriceDollar, Button btnProMonthly, TextView btnProMonthlyFreeTrial, TextView btnProMonthlyPrice, TextView btnProMonthlyPriceCents, TextView btnProMonthlyPriceDollar, FrameLayout frameLayout, Guideline guideline, Guideline guidelineHorizontal3, Guideline guidelineVertical, ImageView imgDone, ImageView imgDone2, ImageView imgDone3, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, ProgressBar progressBar, TextView txtAnnual, TextView txtDescription, TextView txtDiscount, TextView txtErrorMsg, TextView txtMessage1, TextView txtMessage2, TextView txtMessage3, TextView txtMonthly, TextView txtSelect, TextView txtSubTitle, ZMDynTextSizeTextView zMDynTextSizeTextView) {
        // No null checks are needed here, because bind returns before this call whenever a child
        // is missing.
        this.root = constraintLayout;
        this.btnClose = imageView;
        this.btnDiscount = button;
        this.btnProAnnual = btnProAnnual;
        // The generically named parameters are matched by position, not by name: textView lands in
        // btnProAnnualFreeTrial, button in btnDiscount and imageView in btnClose.
        this.btnProAnnualFreeTrial = textView;
        this.btnProAnnualPrice = btnProAnnualPrice;
        this.btnProAnnualPriceCents = btnProAnnualPriceCents;
        this.btnProAnnualPriceDollar = btnProAnnualPriceDollar;
        this.btnProMonthly = btnProMonthly;
        this.btnProMonthlyFreeTrial = btnProMonthlyFreeTrial;
        this.btnProMonthlyPrice = btnProMonthlyPrice;
        this.btnProMonthlyPriceCents = btnProMonthlyPriceCents;
        this.btnProMonthlyPriceDollar = btnProMonthlyPriceDollar;
        this.flDescriptions = frameLayout;
        this.guidelineHorizontal2 = guideline;
        this.guidelineHorizontal3 = guidelineHorizontal3;
        this.guidelineVertical = guidelineVertical;
        this.imgDone = imgDone;
        this.imgDone2 = imgDone2;
        this.imgDone3 = imgDone3;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.progressBarLoading = progressBar;
        this.txtAnnual = txtAnnual;
        this.txtDescription = txtDescription;
        this.txtDiscount = txtDiscount;
        this.txtErrorMsg = txtErrorMsg;
        this.txtMessage1 = txtMessage1;
        this.txtMessage2 = txtMessage2;
        this.txtMessage3 = txtMessage3;
        this.txtMonthly = txtMonthly;
        this.txtSelect = txtSelect;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = zMDynTextSizeTextView;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
     * the root without a cast; it always returns the object stored at construction.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
     * layout_ attributes are not applied. The returned root is also not attached anywhere, and the
     * caller must add it to a parent itself.
     */
    public static SubscriptionDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, or addView throws. When attachToParent is false, viewGroup
     * only supplies layout params for the inflated root.
     */
    public static SubscriptionDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because
        // LayoutInflater.inflate returns the parent instead of the inflated root when it attaches,
        // and bind needs the layout root. Passing viewGroup still lets the inflater build layout
        // params for the root.
        View inflate = layoutInflater.inflate(R.layout.zm_subscription_detail, viewGroup, false);
        if (attachToParent) {
            // Adding the view after inflation keeps the layout params generated from viewGroup,
            // which gives the same attached tree as inflating with attachToRoot true.
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so when a required view is missing, the exception is thrown
        // with the inflated tree already added to viewGroup.
        return bind(inflate);
    }

    /**
     * Precondition: view is the root of this layout and is a ConstraintLayout; any other root type
     * passes every lookup and then fails with ClassCastException at the final cast. Each
     * ViewBindings.findChildViewById call searches the descendants of view for one id. Each result
     * is cast to its field's type before the null check, so a view of the wrong class throws
     * ClassCastException instead of the missing-view exception.
     */
    public static SubscriptionDetailBinding bind(View view) {
        // id always holds the id currently being looked up, so when a lookup fails the exception
        // below names that view.
        int id = R.id.btnClose;
        // If btnClose is absent, the whole nest is skipped and the throw reports btnClose, the
        // first id in order, however many other views are also missing.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.btnDiscount;
            Button button = (Button) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                // Worked case: btnClose and btnDiscount are found but btnProAnnual is missing. id
                // was just set to R.id.btnProAnnual, the null skips every deeper block, and the
                // message names btnProAnnual even if later views are missing too.
                id = R.id.btnProAnnual;
                Button btnProAnnual = (Button) ViewBindings.findChildViewById(view, id);
                if (btnProAnnual != null) {
                    id = R.id.btnProAnnualFreeTrial;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.btnProAnnualPrice;
                        TextView btnProAnnualPrice = (TextView) ViewBindings.findChildViewById(view, id);
                        if (btnProAnnualPrice != null) {
                            id = R.id.btnProAnnualPriceCents;
                            TextView btnProAnnualPriceCents = (TextView) ViewBindings.findChildViewById(view, id);
                            if (btnProAnnualPriceCents != null) {
                                id = R.id.btnProAnnualPriceDollar;
                                TextView btnProAnnualPriceDollar = (TextView) ViewBindings.findChildViewById(view, id);
                                if (btnProAnnualPriceDollar != null) {
                                    id = R.id.btnProMonthly;
                                    Button btnProMonthly = (Button) ViewBindings.findChildViewById(view, id);
                                    if (btnProMonthly != null) {
                                        id = R.id.btnProMonthlyFreeTrial;
                                        TextView btnProMonthlyFreeTrial = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (btnProMonthlyFreeTrial != null) {
                                            id = R.id.btnProMonthlyPrice;
                                            TextView btnProMonthlyPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (btnProMonthlyPrice != null) {
                                                id = R.id.btnProMonthlyPriceCents;
                                                TextView btnProMonthlyPriceCents = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (btnProMonthlyPriceCents != null) {
                                                    id = R.id.btnProMonthlyPriceDollar;
                                                    TextView btnProMonthlyPriceDollar = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (btnProMonthlyPriceDollar != null) {
                                                        // The resource id is fl_descriptions while the field
                                                        // is flDescriptions, so a failure for this view is
                                                        // reported as id/fl_descriptions.
                                                        id = R.id.fl_descriptions;
                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                                        if (frameLayout != null) {
                                                            id = R.id.guidelineHorizontal2;
                                                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                                            if (guideline != null) {
                                                                id = R.id.guidelineHorizontal3;
                                                                Guideline guidelineHorizontal3 = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                if (guidelineHorizontal3 != null) {
                                                                    id = R.id.guidelineVertical;
                                                                    Guideline guidelineVertical = (Guideline) ViewBindings.findChildViewById(view, id);
                                                                    if (guidelineVertical != null) {
                                                                        id = R.id.imgDone;
                                                                        ImageView imgDone = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (imgDone != null) {
                                                                            id = R.id.imgDone2;
                                                                            ImageView imgDone2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                            if (imgDone2 != null) {
                                                                                id = R.id.imgDone3;
                                                                                ImageView imgDone3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (imgDone3 != null) {
                                                                                    id = R.id.panelTitleBar;
                                                                                    ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (zMIOSStyleTitlebarLayout != null) {
                                                                                        id = R.id.progressBarLoading;
                                                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                                                        if (progressBar != null) {
                                                                                            id = R.id.txtAnnual;
                                                                                            TextView txtAnnual = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (txtAnnual != null) {
                                                                                                id = R.id.txtDescription;
                                                                                                TextView txtDescription = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (txtDescription != null) {
                                                                                                    id = R.id.txtDiscount;
                                                                                                    TextView txtDiscount = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (txtDiscount != null) {
                                                                                                        // txtErrorMsg is required like every other view
                                                                                                        // here; the binding has no optional fields, so a
                                                                                                        // layout variant that lacks any one of these ids
                                                                                                        // cannot be bound.
                                                                                                        id = R.id.txtErrorMsg;
                                                                                                        TextView txtErrorMsg = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (txtErrorMsg != null) {
                                                                                                            id = R.id.txtMessage1;
                                                                                                            TextView txtMessage1 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (txtMessage1 != null) {
                                                                                                                id = R.id.txtMessage2;
                                                                                                                TextView txtMessage2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (txtMessage2 != null) {
                                                                                                                    id = R.id.txtMessage3;
                                                                                                                    TextView txtMessage3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (txtMessage3 != null) {
                                                                                                                        id = R.id.txtMonthly;
                                                                                                                        TextView txtMonthly = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (txtMonthly != null) {
                                                                                                                            id = R.id.txtSelect;
                                                                                                                            TextView txtSelect = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (txtSelect != null) {
                                                                                                                                id = R.id.txtSubTitle;
                                                                                                                                TextView txtSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (txtSubTitle != null) {
                                                                                                                                    // Reaching this lookup means all 31 earlier views
                                                                                                                                    // were found, so a miss here is the only case in
                                                                                                                                    // which the exception names txtTitle.
                                                                                                                                    id = R.id.txtTitle;
                                                                                                                                    ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (zMDynTextSizeTextView != null) {
                                                                                                                                        // The root is cast only here, after all 32 lookups
                                                                                                                                        // succeed, and the 33 arguments (root plus 32
                                                                                                                                        // children) must stay in constructor order. This
                                                                                                                                        // return is the single exit that produces a binding;
                                                                                                                                        // every other path falls through the closing braces
                                                                                                                                        // to the throw.
                                                                                                                                        return new SubscriptionDetailBinding((ConstraintLayout) view, imageView, button, btnProAnnual, textView, btnProAnnualPrice, btnProAnnualPriceCents, btnProAnnualPriceDollar, btnProMonthly, btnProMonthlyFreeTrial, btnProMonthlyPrice, btnProMonthlyPriceCents, btnProMonthlyPriceDollar, frameLayout, guideline, guidelineHorizontal3, guidelineVertical, imgDone, imgDone2, imgDone3, zMIOSStyleTitlebarLayout, progressBar, txtAnnual, txtDescription, txtDiscount, txtErrorMsg, txtMessage1, txtMessage2, txtMessage3, txtMonthly, txtSelect, txtSubTitle, zMDynTextSizeTextView);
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
        // <package>:id/btnDiscount". getResourceName throws instead if id is not a valid resource
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
