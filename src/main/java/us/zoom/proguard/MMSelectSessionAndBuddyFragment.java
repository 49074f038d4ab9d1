package us.zoom.proguard;

/**
 * Picks a chat or a contact to share to (arguments "resultData", "containE2E", "containBlock",
 * "containMyNotes", ...), shown under the tag "MMSelectSessionAndBuddyFragment" by its two tablet
 * dialogs; the picker itself is not part of this app.
 */
public class MMSelectSessionAndBuddyFragment extends ZMDialogFragment {
}
