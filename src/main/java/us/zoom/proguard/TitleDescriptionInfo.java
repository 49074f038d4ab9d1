package us.zoom.proguard;

import androidx.annotation.Nullable;

public class TitleDescriptionInfo {
    private TitleText title;

    private StyledText description;

    /**
     * Returns null for null input; missing or non-object "title" or "description" entries leave
     * the matching field null.
     */
    public static TitleDescriptionInfo fromJson(@Nullable e6.o_2 jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        TitleDescriptionInfo titleDescriptionInfo = new TitleDescriptionInfo();

        if (jsonObject.s("title")) {
            e6.l_2 titleJsonValue = jsonObject.p("title");
            // Only object values are parsed; other JSON types for this key are skipped silently.
            if (titleJsonValue.k()) {
                TitleText title = TitleText.fromJson(titleJsonValue.e());
                titleDescriptionInfo.setTitle(title);
            }
        }

        if (jsonObject.s("description")) {
            e6.l_2 descriptionJsonValue = jsonObject.p("description");
            if (descriptionJsonValue.k()) {
                StyledText description = StyledText.fromJson(descriptionJsonValue.e());
                titleDescriptionInfo.setDescription(description);
            }
        }
        return titleDescriptionInfo;
    }

    public StyledText getDescription() {
        return description;
    }

    /**
     * Writes one object; null fields are omitted rather than written as JSON null, so fromJson
     * restores them as null.
     */
    public void writeJson(k6.c_2 jsonBuilder) {
        jsonBuilder.h();
        if (title != null) {
            jsonBuilder.M("title");
            this.title.writeJson(jsonBuilder);
        }

        if (description != null) {
            jsonBuilder.M("description");
            this.description.writeJson(jsonBuilder);
        }

        jsonBuilder.v();
    }

    public void setDescription(StyledText description) {
        this.description = description;
    }

    public void setTitle(TitleText title) {
        this.title = title;
    }

    public TitleText getTitle() {
        return title;
    }
}
