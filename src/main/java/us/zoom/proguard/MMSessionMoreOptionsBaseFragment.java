package us.zoom.proguard;

/**
 * The more-options sheet of a group chat (arguments "groupJid"), shown under the tag
 * "MMSessionMoreOptionsFragment"; its options are not part of this app.
 */
public class MMSessionMoreOptionsBaseFragment extends ZMDialogFragment {
}
