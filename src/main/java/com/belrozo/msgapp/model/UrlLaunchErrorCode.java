package com.belrozo.msgapp.model;

/** Why launching a URL failed. */
public enum UrlLaunchErrorCode {
}
