/*
 * RecyclerView view holder that finds child views of itemView by id once and memoizes them in a
 * SparseArray. It offers chainable setters, each of which fetches its view through getView,
 * changes one property and returns this, so several properties can be set in one expression.
 * createFromLayout inflates a row layout against the parent without attaching it.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * This is a per-holder cache; an id not found in itemView is stored as null, so the next
     * getView for it runs findViewById again.
     */
    private final SparseArray<View> views;

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    @NonNull
    public static CommonViewHolder of(@NonNull View itemView) {
        return new CommonViewHolder(itemView);
    }

    @NonNull
    public static CommonViewHolder createFromLayout(@NonNull ViewGroup parent, @LayoutRes int resource) {
        // attachToRoot is false because RecyclerView adds item views itself; the parent is passed
        // only so the layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return of(v);
    }

    // 通过viewId获取控件
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a T that doesn't match the real view type throws
        // ClassCastException at the caller's assignment; an id missing from itemView yields null,
        // and the setters then throw NullPointerException.
        return (T) view;
    }

    @NonNull
    public CommonViewHolder setBackgroundColor2(@IdRes int viewId, @ColorInt int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * View.setTag(int, Object) requires the key to be an application resource id, and other keys
     * throw IllegalArgumentException.
     */
    public CommonViewHolder setTagWithKey(int id, int key, Object tag) {
        View view = getView(id);
        view.setTag(key, tag);
        return this;
    }

    public CommonViewHolder setImageBitmap2(@IdRes int viewId, Bitmap bitmap) {
        // The view for viewId must be an ImageView, or the assignment throws ClassCastException.
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    public CommonViewHolder setImageDrawable2(@IdRes int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    public CommonViewHolder setOnClickListener2(@IdRes int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnLongClickListener2(@IdRes int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnTouchListener2(@IdRes int viewId, View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public CommonViewHolder setTag2(@IdRes int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    public CommonViewHolder setText2(@IdRes int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public CommonViewHolder setChecked3(@IdRes int viewId, boolean checked) {
        // The view must implement Checkable, such as a CheckBox or Switch.
        Checkable view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public CommonViewHolder setBackgroundResource2(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setEnabled3(int viewId, boolean enable) {
        getView(viewId).setEnabled(enable);
        return this;
    }

    public CommonViewHolder setImageResource2(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * GONE removes the view from layout, while setVisible below uses INVISIBLE, which keeps its
     * space; setGone(id, false) and setVisible(id, true) both end at VISIBLE.
     */
    public CommonViewHolder setGone(@IdRes int viewId, boolean gone) {
        View view = getView(viewId);
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonViewHolder setTextColor2(@IdRes int viewId, @ColorInt int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public CommonViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public CommonViewHolder setTextColorRes(@IdRes int viewId, @ColorRes int textColorRes) {
        TextView view = getView(viewId);
        // The color resource is resolved against itemView's context on every call, whereas
        // setTextColor2 takes an already resolved color int.
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), textColorRes));
        return this;
    }

}
