package us.zoom.proguard;

import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.model.FragmentManagerType;

/**
 * Gives access to FragmentManagers by type.
 */
public interface FragmentManagerProvider {
    /**
     * Get FragmentManager by specified type.
     *
     * @param fmType the type of the FragmentManager
     * @return the FragmentManager of that type
     * @see FragmentManagerType
     */
    FragmentManager getFragmentManagerByType(@FragmentManagerType int fmType);
}
