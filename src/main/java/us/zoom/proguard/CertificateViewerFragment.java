/*
 * Shows the fields of the certificate carried by a VerifyCertEvent in a full-screen dialog.
 * newInstance stores the event in the arguments as a Serializable, and onCreateView reads it back
 * and fills one text view per field. The close button and the back key both dismiss the dialog.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.VerifyCertEvent;
import com.belrozo.videobox.ptapp.ZoomCertItem;

import us.zoom.videomeetings.R;

public class CertificateViewerFragment extends ZMDialogFragment implements View.OnClickListener, SimpleActivity.BackKeyListener {
    private static final String ARG_VERIFY_CERT_EVENT = "verifyCertEvent";

    /**
     * Arguments are used rather than constructor fields so the event is restored when the fragment
     * is recreated.
     */
    public static CertificateViewerFragment newInstance(VerifyCertEvent verifyCertEvent) {
        CertificateViewerFragment certificateViewerFragment = new CertificateViewerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_VERIFY_CERT_EVENT, verifyCertEvent);
        certificateViewerFragment.setArguments(bundle);
        return certificateViewerFragment;
    }

    /**
     * A missing view is skipped, and the text goes through StringUtils.safeString before display.
     */
    private void bindText(TextView view, String text) {
        if (view != null) {
            view.setText(StringUtils.safeString(text));
        }
    }

    @Override
    public boolean onBackPressed() {
        dismiss();
        // Returning true consumes the back key after dismissing.
        return true;
    }

    @Override
    public boolean onSearchRequested() {
        return false;
    }

    @Override
    public boolean shouldInterceptBackKey() {
        return false;
    }

    @Override
    public void onKeyboardOpen() {
    }

    @Override
    public void onKeyboardClosed() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.zm_btn_close) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment's no-title style, combined with a full-screen theme.
        setStyle(1, R.style.ZMDialog_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        VerifyCertEvent verifyCertEvent;
        View inflate = layoutInflater.inflate(R.layout.zm_certificate_viewer, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.zm_btn_close);
        TextView txtIssuedToCommonName = (TextView) inflate.findViewById(R.id.txtIssuedToCommonName);
        TextView txtIssuedToOrganization = (TextView) inflate.findViewById(R.id.txtIssuedToOrganization);
        TextView txtIssuedToSerialNumber = (TextView) inflate.findViewById(R.id.txtIssuedToSerialNumber);
        TextView txtIssuedByCommonName = (TextView) inflate.findViewById(R.id.txtIssuedByCommonName);
        TextView txtIssuedByOrganization = (TextView) inflate.findViewById(R.id.txtIssuedByOrganization);
        TextView txtIssuedOn = (TextView) inflate.findViewById(R.id.txtIssuedOn);
        TextView txtExpiresOn = (TextView) inflate.findViewById(R.id.txtExpiresOn);
        TextView txtFingerprints = (TextView) inflate.findViewById(R.id.txtFingerprints);
        Bundle arguments = getArguments();
        // With no arguments or no stored event, the layout is returned with every field left as
        // inflated; the close button is still wired.
        if (arguments != null && (verifyCertEvent = (VerifyCertEvent) arguments.getSerializable(ARG_VERIFY_CERT_EVENT)) != null) {
            ZoomCertItem zoomCertItem = verifyCertEvent.cert_item_;
            bindText(txtIssuedToCommonName, zoomCertItem.issued_to_common_name_);
            bindText(txtIssuedToOrganization, zoomCertItem.issued_to_organization_);
            bindText(txtIssuedToSerialNumber, zoomCertItem.serial_number_);
            bindText(txtIssuedByCommonName, zoomCertItem.issuer_);
            bindText(txtIssuedByOrganization, zoomCertItem.issued_by_organization_);
            bindText(txtIssuedOn, zoomCertItem.issed_on_);
            bindText(txtExpiresOn, zoomCertItem.expires_on_);
            bindText(txtFingerprints, zoomCertItem.finger_print_);
        }
        textView.setOnClickListener(this);
        return inflate;
    }
}
