/*
 * Cursor loader over the external MediaStore Files table that returns image and video rows, newest
 * first, limited to a list of allowed MIME types. GIF files and playable videos are added to that
 * list only when the constructor flags allow them.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.content.CursorLoader;

import java.util.ArrayList;

public class MediaFilesLoader extends CursorLoader {

    /**
     * Field initializers run after super(context) and before the rest of the constructor, so this
     * array is already set when setProjection reads it.
     */
    @SuppressLint("InlinedApi")
    final String[] projection = new String[]{
            "_id",
            "_data",
            "_display_name",
            "bucket_id",
            "bucket_display_name",
            "date_added",
            "_size",
            "datetaken",
            "mime_type",
            "duration"
    };


    public MediaFilesLoader(@NonNull Context context, boolean canSelectGIF, boolean canSelectGIFVideo) {
        super(context);
        setProjection(projection);
        setUri(MediaStore.Files.getContentUri("external"));
        setSortOrder("date_added DESC");
        // Videos are admitted only when IMUtils.isPlayableVideoOnly() and canSelectGIFVideo are
        // both true.
        boolean isShowGIFPlayableMedia = IMUtils.isPlayableVideoOnly() && canSelectGIFVideo;
        String variableFile = isShowGIFPlayableMedia ? "or mime_type like ? " : "";
        StringBuilder builder = new StringBuilder();
        builder.append("(media_type=");
        builder.append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        builder.append(" OR ");
        builder.append("media_type=");
        builder.append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        // The media type clauses are grouped so the mime filter applies to both image and video
        // rows.
        builder.append(") AND (");
        builder.append("mime_type");
        builder.append("=? or ");
        builder.append("mime_type");
        builder.append("=? or ");
        builder.append("mime_type");
        builder.append("=? ");
        builder.append(variableFile);
        builder.append(canSelectGIF ? "or mime_type=?" : "");
        builder.append(")");
        setSelection(builder.toString());
        // Arguments are appended in the same order as their placeholders. With both flags on, the
        // clause ends with mime_type like ? and then mime_type=?, which bind to video/% and
        // image/gif after jpeg, png and jpg, for five arguments in all.
        ArrayList<String> list = new ArrayList<>();
        list.add("image/jpeg");
        list.add("image/png");
        list.add("image/jpg");
        if (isShowGIFPlayableMedia) {
            list.add("video/%");
        }
        if (canSelectGIF) {
            list.add("image/gif");
        }
        String[] selectionArgs = new String[list.size()];
        list.toArray(selectionArgs);
        setSelectionArgs(selectionArgs);
    }

}
