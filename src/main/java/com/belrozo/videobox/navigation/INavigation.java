package com.belrozo.videobox.navigation;

/** The tablet's main navigation, whatever view shows it. */
public interface INavigation {
}
