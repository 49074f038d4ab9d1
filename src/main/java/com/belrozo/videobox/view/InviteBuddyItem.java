package com.belrozo.videobox.view;

/** A contact in the list of people to invite. */
public class InviteBuddyItem {
}
