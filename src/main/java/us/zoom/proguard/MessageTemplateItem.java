package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate;

public class MessageTemplateItem {

    protected String type;
    private String fallBack = null;
    private int version;

    public void setType(@Nullable String type) {
        this.type = type;
    }

    @Nullable
    public static <T extends MessageTemplateItem> T parse(@NonNull e6.o_2 jsonObject, @NonNull T item) {
        if (item == null || jsonObject == null) {
            return null;
        }
        if (jsonObject.s("type")) {
            e6.l_2 jsonValue = jsonObject.p("type");
            // type and fall_back are read only when the value passes the l() check; other values
            // leave the field as it was.
            if(jsonValue.l()) {
                item.setType(jsonValue.h());
            }
        }

        if(jsonObject.s("fall_back")) {
            e6.l_2 jsonValue = jsonObject.p("fall_back");
            if(jsonValue.l()) {
                item.setFallBack(jsonValue.h());
            }
        }

        if (jsonObject.s("version")) {
            e6.l_2 jsonValue = jsonObject.p("version");
            if (jsonValue != null) {
                // version is read whenever the key exists, without the check the string fields
                // use.
                item.setVersion(jsonValue.b());
            }
        }
        return item;
    }

    @Nullable
    public String getFallBack() {
        return fallBack;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setFallBack(@Nullable String fallBack) {
        this.fallBack = fallBack;
    }

    public void write(k6.c_2 jsonWriter) {
        if (jsonWriter == null) {
            return;
        }
        if (type != null) {
            jsonWriter.M("type").g0(type);
        }
        if (fallBack != null) {
            jsonWriter.M("fall_back").g0(fallBack);
        }
        // A negative version is left out of the output; the default 0 is always written.
        if (version >= 0) {
            jsonWriter.M("version").d0(version);
        }
    }

    public String getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Without a message template the item is treated as unsupported.
     */
    public boolean isSupported() {
        final ZoomMessageTemplate template = ZoomMessengerProvider.getZoomMessageTemplate();
        if (template == null) {
            return false;
        }
        return template.isSupportItem(type, version);
    }
}
