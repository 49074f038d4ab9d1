package us.zoom.proguard;

/**
 * Handed to {@link FragmentNavigator#showFragmentWithCallback} along with the fragment it shows.
 */
public interface FragmentTransactionCallback {
}
