/*
 * Adds only the argument key to ZMDialogFragment and defines no behavior of its own.
 */
package us.zoom.proguard;

/**
 * The screen that changes the personal link; it is given the current link under ARG_VANITY_URL.
 */
public class BaseVanityUrlDialogFragment extends ZMDialogFragment {
    public static final String ARG_VANITY_URL = "arg_vanity_url";
}
