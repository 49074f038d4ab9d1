package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

/**
 * Sends a meeting's invitation through the apps on the device that share text: the email's
 * addressees, subject and text, the calendar file when there is one, titled with the chooser's
 * title.
 */
public class InviteDialogLauncher {
    public static void show(Context context, FragmentManager fragmentManager, String[] emails, String[] ccEmails,
            String subject, String emailText, String smsText, String icsFileUrl, String title, int requestCode) {
        // The text/plain type lets mail, messaging and other text apps all offer to send it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, emailText);
        // Null addressee lists are left out rather than sent as empty extras.
        if (emails != null) {
            send.putExtra(Intent.EXTRA_EMAIL, emails);
        }
        if (ccEmails != null) {
            send.putExtra(Intent.EXTRA_CC, ccEmails);
        }
        if (icsFileUrl != null) {
            send.putExtra(Intent.EXTRA_STREAM, Uri.parse(icsFileUrl));
        }
        // The chooser asks every time, even when a default app for ACTION_SEND is set.
        context.startActivity(Intent.createChooser(send, title));
    }
}
