package us.zoom.feature.videoeffects;

import androidx.annotation.NonNull;

import us.zoom.proguard.VideoEffectItem;
import us.zoom.videomeetings.R;

/**
 * One entry of an effect grid in the meeting (a filter, an avatar, a studio effect, or a title
 * row, the none entry or the add entry). The engine makes the entries: type and index name the
 * effect's data, category the grid it belongs to.
 */
public class ConfFaceMakeupItem extends VideoEffectItem {
    private final int type;
    private final int index;
    private final int category;
    private final String name;
    private final String thumbnail;
    private final int drawableRes;
    private final boolean title;
    private final boolean noneBtn;
    private final boolean addBtn;
    private final boolean enabled;
    /**
     * Only selected and accText can change after the entry is built.
     */
    private boolean selected;
    private String accText;

    public ConfFaceMakeupItem(int type, int index, int category, String name, String thumbnail, int drawableRes,
                              boolean title, boolean noneBtn, boolean addBtn, boolean enabled, boolean selected) {
        this.type = type;
        this.index = index;
        this.category = category;
        this.name = name;
        this.thumbnail = thumbnail;
        this.drawableRes = drawableRes;
        this.title = title;
        this.noneBtn = noneBtn;
        this.addBtn = addBtn;
        this.enabled = enabled;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public boolean isTitle() {
        return title;
    }

    public boolean isNoneBtn() {
        return noneBtn;
    }

    public boolean isAddBtn() {
        return addBtn;
    }

    /**
     * False when the effect cannot be used together with the effects already on (a filter
     * while an avatar is on).
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAccText() {
        return accText;
    }

    public void setAccText(String accText) {
        this.accText = accText;
    }

    @Override
    public String getDisplayImagePath() {
        return thumbnail;
    }

    /** The add and none entries show their drawable (none with its label), the others the thumbnail. */
    @NonNull
    @Override
    public ButtonInfo getBtnInfo() {
        // 0 is Android's no-resource id. The add entry gets only its drawable, and ordinary
        // entries get neither label nor drawable.
        return new ButtonInfo(noneBtn ? R.string.zm_lbl_virtual_background_none_item_262452 : 0, 0,
                addBtn || noneBtn ? drawableRes : 0);
    }

    @Override
    public void configureAccText(int position) {
        // position is not used. The spoken text becomes the name, replacing any value set through
        // setAccText.
        accText = name;
    }
}
