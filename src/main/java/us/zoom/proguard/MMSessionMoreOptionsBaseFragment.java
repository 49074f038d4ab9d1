package us.zoom.proguard;

/**
 * The more-options sheet of a group chat (arguments "groupJid"), shown under the tag
 * "MMSessionMoreOptionsFragment"; its options are not in the first commit.
 */
public class MMSessionMoreOptionsBaseFragment extends ZMDialogFragment {
}
