/*
 * Declares an empty class with no state or behavior of its own.
 */
package com.belrozo.videobox.ptapp.mm;

public class GroupMemberSynchronizer {
}
