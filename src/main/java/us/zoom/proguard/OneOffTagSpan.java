package us.zoom.proguard;

import androidx.annotation.NonNull;

/** A tag for a one-off link to a session (its jid is the tag), as SpannableHelper.appendSessionLink sets it. */
public class OneOffTagSpan extends TextTagSpan {
    public OneOffTagSpan(int color, @NonNull String jid) {
        // The jid is passed on as the tag.
        super(color, jid);
    }
}
