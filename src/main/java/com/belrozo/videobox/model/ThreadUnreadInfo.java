package com.belrozo.videobox.model;

import java.io.Serializable;

/**
 * A thread's unread state, handed to the thread and comment screens in their arguments
 * ("ThreadUnreadInfo"). The callers only pass it on.
 */
public class ThreadUnreadInfo implements Serializable {
}
