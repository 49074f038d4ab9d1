package us.zoom.proguard;

/** The chat notifications' do-not-disturb settings screen; its dialog subclass shows it on a tablet. */
public class NotificationDndSettingsFragment extends ZMDialogFragment {
}
