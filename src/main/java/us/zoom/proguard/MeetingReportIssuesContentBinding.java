/*
 * Holds typed references to the views of the zm_meeting_report_issues_content layout: a
 * LinearLayout root with an email field, seven issue-category frames, seven tick images, an image
 * preview with a delete control, and three ZMCommonTextView views including the attach-photo
 * button. Callers inflate the layout, optionally adding it to a parent, or pass an existing root
 * to bind. bind resolves all twenty-one children by id in a fixed order. It either returns a fully
 * populated holder or throws, naming the first id it could not find.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.roundedview.RoundedImageView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class MeetingReportIssuesContentBinding implements androidx.viewbinding.ViewBinding{
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMCommonTextView attachPhotoButton;

  /**
   * Each of the seven tick ImageViews is required by bind, so the layout must contain every one of
   * them, whether or not it is shown.
   */
  @NonNull
  public final ImageView copyrightTick;

  @NonNull
  public final ImageView impersonationTick;

  @NonNull
  public final ImageView offensiveTick;

  @NonNull
  public final ImageView otherTick;

  /**
   * previewContainer, previewDelete and previewImage are all required by bind, so the layout must
   * contain them even before any photo is attached.
   */
  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final ImageView previewDelete;

  @NonNull
  public final RoundedImageView previewImage;

  @NonNull
  public final ImageView privateInfoTick;

  @NonNull
  public final ZMCommonTextView reportPrivacyDeclaration;

  /**
   * reportEmail is the first id bind checks, so a layout missing it reports this id even if other
   * views are missing too.
   */
  @NonNull
  public final EditText reportEmail;

  /**
   * All seven category FrameLayouts are required children; removing any one from the layout makes
   * bind throw.
   */
  @NonNull
  public final FrameLayout reportIssueCopyright;

  @NonNull
  public final FrameLayout reportIssueImpersonation;

  @NonNull
  public final FrameLayout reportIssueOffensive;

  @NonNull
  public final FrameLayout reportIssueOther;

  @NonNull
  public final FrameLayout reportIssuePrivateInfo;

  @NonNull
  public final FrameLayout reportIssueSpam;

  @NonNull
  public final FrameLayout reportIssueSuicide;

  @NonNull
  public final ImageView spamTick;

  @NonNull
  public final ImageView suicideTick;

  @NonNull
  public final ZMCommonTextView emailTitleText;

  /**
   * Parameters arrive in bind's lookup order, which differs from the field order, and the
   * assignments below map each one by name. Many parameters share a type, so swapping arguments at
   * the call site would compile and silently bind the wrong views.
   */
  private MeetingReportIssuesContentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText reportEmail, @NonNull FrameLayout reportIssueCopyright,
      @NonNull FrameLayout reportIssueImpersonation, @NonNull FrameLayout reportIssueOffensive,
      @NonNull FrameLayout reportIssueOther, @NonNull FrameLayout reportIssuePrivateInfo,
      @NonNull FrameLayout reportIssueSpam, @NonNull FrameLayout reportIssueSuicide,
      @NonNull ZMCommonTextView reportPrivacyDeclaration,
      @NonNull ZMCommonTextView attachPhotoButton, @NonNull ImageView copyrightTick,
      @NonNull ImageView impersonationTick, @NonNull ImageView offensiveTick,
      @NonNull ImageView otherTick, @NonNull FrameLayout previewContainer,
      @NonNull ImageView previewDelete, @NonNull RoundedImageView previewImage,
      @NonNull ImageView privateInfoTick, @NonNull ImageView spamTick,
      @NonNull ImageView suicideTick, @NonNull ZMCommonTextView emailTitleText) {
    this.rootView = rootView;
    this.attachPhotoButton = attachPhotoButton;
    this.copyrightTick = copyrightTick;
    this.impersonationTick = impersonationTick;
    this.offensiveTick = offensiveTick;
    this.otherTick = otherTick;
    this.previewContainer = previewContainer;
    this.previewDelete = previewDelete;
    this.previewImage = previewImage;
    this.privateInfoTick = privateInfoTick;
    this.reportPrivacyDeclaration = reportPrivacyDeclaration;
    this.reportEmail = reportEmail;
    this.reportIssueCopyright = reportIssueCopyright;
    this.reportIssueImpersonation = reportIssueImpersonation;
    this.reportIssueOffensive = reportIssueOffensive;
    this.reportIssueOther = reportIssueOther;
    this.reportIssuePrivateInfo = reportIssuePrivateInfo;
    this.reportIssueSpam = reportIssueSpam;
    this.reportIssueSuicide = reportIssueSuicide;
    this.spamTick = spamTick;
    this.suicideTick = suicideTick;
    this.emailTitleText = emailTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingReportIssuesContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so LayoutInflater ignores any layout params declared on the
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingReportIssuesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind receives the layout root and
    // not the parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.zm_meeting_report_issues_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingReportIssuesContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ZMReportEmail;
      // findChildViewById searches beneath rootView. The ids are tried in this fixed order, and
      // the first one that is missing stops the search.
      EditText reportEmail = ViewBindings.findChildViewById(rootView, id);
      if (reportEmail == null) {
        break missingId;
      }

      id = R.id.ZMReportIssueCopyright;
      FrameLayout reportIssueCopyright = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueCopyright == null) {
        break missingId;
      }

      id = R.id.ZMReportIssueImpersonation;
      FrameLayout reportIssueImpersonation = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueImpersonation == null) {
        break missingId;
      }

      id = R.id.ZMReportIssueOffensive;
      FrameLayout reportIssueOffensive = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueOffensive == null) {
        break missingId;
      }

      id = R.id.ZMReportIssueOther;
      FrameLayout reportIssueOther = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueOther == null) {
        break missingId;
      }

      id = R.id.ZMReportIssuePrivateInfo;
      FrameLayout reportIssuePrivateInfo = ViewBindings.findChildViewById(rootView, id);
      if (reportIssuePrivateInfo == null) {
        break missingId;
      }

      id = R.id.ZMReportIssueSpam;
      FrameLayout reportIssueSpam = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSpam == null) {
        break missingId;
      }

      id = R.id.ZMReportIssueSuicide;
      FrameLayout reportIssueSuicide = ViewBindings.findChildViewById(rootView, id);
      if (reportIssueSuicide == null) {
        break missingId;
      }

      id = R.id.ZMReportPrivacyDeclaration;
      ZMCommonTextView reportPrivacyDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (reportPrivacyDeclaration == null) {
        break missingId;
      }

      id = R.id.btnAttachPhoto;
      ZMCommonTextView attachPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (attachPhotoButton == null) {
        break missingId;
      }

      id = R.id.copyrightTick;
      ImageView copyrightTick = ViewBindings.findChildViewById(rootView, id);
      if (copyrightTick == null) {
        break missingId;
      }

      id = R.id.impersonationTick;
      ImageView impersonationTick = ViewBindings.findChildViewById(rootView, id);
      if (impersonationTick == null) {
        break missingId;
      }

      id = R.id.offensiveTick;
      ImageView offensiveTick = ViewBindings.findChildViewById(rootView, id);
      if (offensiveTick == null) {
        break missingId;
      }

      id = R.id.otherTick;
      ImageView otherTick = ViewBindings.findChildViewById(rootView, id);
      if (otherTick == null) {
        break missingId;
      }

      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.previewDelete;
      ImageView previewDelete = ViewBindings.findChildViewById(rootView, id);
      if (previewDelete == null) {
        break missingId;
      }

      id = R.id.previewImage;
      RoundedImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.privateInfoTick;
      ImageView privateInfoTick = ViewBindings.findChildViewById(rootView, id);
      if (privateInfoTick == null) {
        break missingId;
      }

      id = R.id.spamTick;
      ImageView spamTick = ViewBindings.findChildViewById(rootView, id);
      if (spamTick == null) {
        break missingId;
      }

      id = R.id.suicideTick;
      ImageView suicideTick = ViewBindings.findChildViewById(rootView, id);
      if (suicideTick == null) {
        break missingId;
      }

      id = R.id.txtEmailTitle;
      ZMCommonTextView emailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed. The root cast requires the layout's root
      // element to be a LinearLayout.
      return new MeetingReportIssuesContentBinding((LinearLayout) rootView, reportEmail,
          reportIssueCopyright, reportIssueImpersonation, reportIssueOffensive, reportIssueOther,
          reportIssuePrivateInfo, reportIssueSpam, reportIssueSuicide, reportPrivacyDeclaration,
          attachPhotoButton, copyrightTick, impersonationTick, offensiveTick, otherTick,
          previewContainer, previewDelete, previewImage, privateInfoTick, spamTick, suicideTick,
          emailTitleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // variable missingId does not clash with the label of the same name, because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
