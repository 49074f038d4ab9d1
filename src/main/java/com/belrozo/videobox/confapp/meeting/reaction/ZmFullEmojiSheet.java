/*
 * Builds a dialog listing every emoji in the parse handler's data, flattened in category order,
 * and sends the tapped one as a reaction through the default meeting instance.
 */
package com.belrozo.videobox.confapp.meeting.reaction;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.core.data.emoji.EmojiCategory;
import us.zoom.proguard.CommonEmojiHelper;
import us.zoom.proguard.ConfInstMgr;

/** Every emoji of the emoji package, to send one as a reaction in the meeting. */
public class ZmFullEmojiSheet extends DialogFragment {
    public static void show(FragmentManager fm) {
        // The class name serves as the fragment tag.
        new ZmFullEmojiSheet().show(fm, ZmFullEmojiSheet.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The click lambda captures this list, so its indices must match the dialog items built
        // from it.
        final List<String> emojis = new ArrayList<>();
        List<EmojiCategory> categories = CommonEmojiHelper.getInstance().getEmojiParseHandler().getEmojiData();
        // With no emoji data the dialog has no items, and nothing can be sent.
        if (categories != null) {
            for (EmojiCategory category : categories) {
                for (CommonEmoji emoji : category.getEmojis()) {
                    emojis.add(emoji.getOutput());
                }
            }
        }
        // which is the tapped row's index into emojis; e.g. after a first category of 3 emojis,
        // the second category's first emoji sits at index 3.
        return new AlertDialog.Builder(requireContext()).setItems(emojis.toArray(new String[0]),
                (dialog, which) -> ConfInstMgr.getInstance().getDefaultConfInst().sendEmojiReaction(emojis.get(which)))
                .create();
    }
}
