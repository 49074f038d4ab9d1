package us.zoom.uicommon.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Which FragmentManager of a fragment: 1 its parent manager, 2 its child manager.
 */
@IntDef({1, 2})
@Retention(RetentionPolicy.SOURCE)
public @interface FragmentManagerType {
}
