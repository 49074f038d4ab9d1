/*
 * Declares an empty abstract generic base with no members to inherit.
 */
package com.belrozo.videobox.confapp;

public abstract class ZmBaseRenderUnitOld<T> {
}
