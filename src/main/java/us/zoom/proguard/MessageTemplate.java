/*
 * Models a message template read from a Gson JsonObject: an optional head section, an optional
 * settings section and an ordered body of typed items. fromJson builds the model, choosing a
 * parser for each body item by its type string. findOption and findSelect search the body for
 * items matching an event id, looking one level inside SectionGroup items. writeJson streams the
 * model back out in head, settings, body order, leaving out null fields. toJsonString wraps
 * writeJson and returns an empty string if writing fails.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class MessageTemplate {
    private static final String TAG = "IZoomMessageTemplate";
    @Nullable
    private HeadSection head;
    @Nullable
    private SettingsSection settings;
    /**
     * Stays null when the input has no array under body, while an empty array gives an empty list,
     * so callers must tell these two cases apart.
     */
    @Nullable
    private List<MessageTemplateItem> body;

    public static MessageTemplate fromJson(@Nullable com.google.gson.JsonObject root) {
        // Only a null root yields null. Any other object gives a template, even one with no
        // recognised keys, whose sections are then all null.
        if (root== null) {
            return null;
        }
        MessageTemplate template = new MessageTemplate();
        if(root.has("head")){
            com.google.gson.JsonElement headElement = root.get("head");
            // A head value that is not an object is ignored and leaves head null rather than
            // failing; settings is handled the same way below.
            if(headElement.isJsonObject()){
                com.google.gson.JsonObject headObject = headElement.getAsJsonObject();
                HeadSection head = HeadSection.fromJson(headObject);
                template.setHead(head);
            }
        }
        if(root.has("settings")){
            com.google.gson.JsonElement settingElement = root.get("settings");
            if(settingElement.isJsonObject()){
                com.google.gson.JsonObject settingObject = settingElement.getAsJsonObject();
                SettingsSection settingsSection = SettingsSection.fromJson(settingObject);
                template.setSettings(settingsSection);
            }
        }
        if(root.has("body")){
            com.google.gson.JsonElement bodyElement = root.get("body");
            if (bodyElement.isJsonArray()) {
                com.google.gson.JsonArray items = bodyElement.getAsJsonArray();
                if (items!= null) {
                    ArrayList<MessageTemplateItem> templateItems = new ArrayList<>();
                    // Items are kept in input order. An item is dropped when it is not an object,
                    // has no type, has a non-primitive type, or its parser returns null.
                    for (int i = 0; i<items.size(); i++){
                        com.google.gson.JsonElement item = items.get(i);
                        if(item.isJsonObject()){
                            com.google.gson.JsonObject itemObject = item.getAsJsonObject();
                            if(itemObject.has("type")){
                                com.google.gson.JsonElement typeElement = itemObject.get("type");
                                if(typeElement.isJsonPrimitive()){
                                    // getAsString also accepts number and boolean primitives, so a
                                    // type of 5 becomes the string 5 and falls to the default
                                    // branch.
                                    String type = typeElement.getAsString();
                                    switch (type) {
                                        case "fields":
                                            FieldsSection fields = FieldsSection.fromJson(itemObject);
                                            if(fields!= null){
                                                templateItems.add(fields);
                                            }
                                            break;
                                        case "message":
                                            MessageBlock message = MessageBlock.fromJson(itemObject);
                                            if(message!= null){
                                                templateItems.add(message);
                                            }
                                            break;
                                        case "actions":
                                            ActionsSection actions = ActionsSection.fromJson(itemObject);
                                            if(actions!= null){
                                                templateItems.add(actions);
                                            }
                                            break;
                                        case "section":
                                            SectionGroup section = SectionGroup.fromJson(itemObject);
                                            if(section!= null){
                                                templateItems.add(section);
                                            }
                                            break;
                                        case "select":
                                            SelectSection select = SelectSection.fromJson(itemObject);
                                            if(select!= null){
                                                templateItems.add(select);
                                            }
                                            break;
                                        case "image":
                                            ImageSection image = ImageSection.fromJson(itemObject);
                                            if(image!= null){
                                                templateItems.add(image);
                                            }
                                            break;
                                        case "attachments":
                                            AttachmentsSection attachments = AttachmentsSection.fromJson(itemObject);
                                            if(attachments!= null){
                                                templateItems.add(attachments);
                                            }
                                            break;
                                        default:
                                            // Other types are read into an empty section
                                            SectionGroup fallbackSection =
                                                    MessageTemplateItem.parse(itemObject, new SectionGroup());
                                            if(fallbackSection!= null){
                                                templateItems.add(fallbackSection);
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                    }
                    // Set even when no item survived, which gives an empty list rather than null.
                    template.setBody(templateItems);
                }
            }
        }
        return template;
    }
    /**
     * Returns the editable MessageBlock whose event ID matches, or the editable FieldOption
     * whose key matches inside a FieldsSection with that event ID; otherwise returns null. An
     * empty eventId always gives null.
     */
    public Object findOption(String eventId, String optionId) {
        if (TextUtils.isEmpty(eventId)) return null;
        if (this.body != null && !this.body.isEmpty()) {
            // Builds one flat list in body order. MessageBlock and FieldsSection items are added
            // as they stand, and every child of each SectionGroup is added in the group's place.
            // Other top-level items are left out.
            ArrayList<MessageTemplateItem> items = new ArrayList<>();
            Iterator<MessageTemplateItem> it = body.iterator();
            while (it.hasNext()) {
                MessageTemplateItem item = it.next();

                if (item instanceof SectionGroup) {
                    List<MessageTemplateItem> sectionItems = ((SectionGroup) item).getItems();
                    if (!CollectionUtils.isEmpty(sectionItems)) {
                        items.addAll(sectionItems);
                    }
                } else if (item instanceof MessageBlock || item instanceof FieldsSection) {
                    items.add(item);
                }
            }
            // The first match in that order wins: for a body of [SectionGroup holding a
            // MessageBlock for e1, MessageBlock for e1], the block inside the group is returned.
            // Group children that are themselves groups enter the list but are never matched, so
            // the search goes only one level down.
            for (MessageTemplateItem item :items) {
                if (item instanceof MessageBlock) {
                    MessageBlock message = (MessageBlock) item;
                    String itemId = message.getEventId();
                    // A matching event id on a non-editable block does not stop the search, so
                    // later items can still match.
                    if (message.isEditable()) {
                        if (TextUtils.equals(eventId, itemId)) {
                            return message;
                        }
                    }
                } else if (item instanceof FieldsSection) {
                    FieldsSection fields = (FieldsSection) item;
                    if (TextUtils.equals(fields.getEventId(), eventId)) {
                        List<FieldOption> options = fields.getFields();
                        if (options != null) {
                            // optionId is compared only within a FieldsSection whose event id
                            // matches. Non-editable options are skipped even when their key
                            // matches, and a null optionId matches only an option with a null key.
                            for (FieldOption option : options) {
                                if (!option.isEditable()) {
                                    continue;
                                }
                                if (TextUtils.equals(option.getKey(), optionId)) {
                                    return option;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    @Nullable
    public List<MessageTemplateItem> getBody() {
        return body;
    }
    /**
     * Returns the first SelectSection whose event id equals eventId, at the top level or directly
     * inside a SectionGroup, walking the body in order and each group's children in place. An
     * empty eventId or an empty body gives null.
     */
    @Nullable
    public SelectSection findSelect(@NonNull String eventId) {
        if (TextUtils.isEmpty(eventId)) return null;
        if (this.body != null && !this.body.isEmpty()) {
            Iterator<MessageTemplateItem> it = body.iterator();
            while (it.hasNext()) {
                MessageTemplateItem item = it.next();

                if (item instanceof SelectSection) {
                    SelectSection select = (SelectSection) item;
                    if(TextUtils.equals(select.getEventId(), eventId)){
                        return select;
                    }
                } else if (item instanceof SectionGroup) {
                    List<MessageTemplateItem> sectionItems = ((SectionGroup) item).getItems();
                    if (!CollectionUtils.isEmpty(sectionItems)) {
                        Iterator<MessageTemplateItem> it2 = sectionItems.iterator();
                        while (it2.hasNext()){
                            MessageTemplateItem item2 = it2.next();
                            if(item2 instanceof SelectSection){
                                SelectSection selection = (SelectSection) item2;
                                if(TextUtils.equals(selection.getEventId(), eventId)){
                                    return selection;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stores the list as passed, so later changes the caller makes to it show up in lookups and
     * output.
     */
    public void setBody(@Nullable List<MessageTemplateItem> body) {
        this.body = body;
    }
    /**
     * Writes one JSON object with head, settings and body keys in that order, leaving out each key
     * whose field is null. A non-null empty body is written as an empty array.
     */
    public void writeJson(@NonNull com.google.gson.stream.JsonWriter jsonWriter) throws java.io.IOException {
        jsonWriter.beginObject();
        if (head!= null) {
            jsonWriter.name("head");
            head.write(jsonWriter);
        }
        if (settings!= null) {
            jsonWriter.name("settings");
            settings.write(jsonWriter);
        }
        if (body!= null) {
            jsonWriter.name("body");
            jsonWriter.beginArray();
            for (MessageTemplateItem item : body) {
                // getType must not return null here, since a switch on a null String throws
                // NullPointerException.
                String type = item.getType();
                // Items whose class does not match their known type are skipped
                switch (type) {
                    case "fields":
                        // continue inside the switch moves on to the next body item, so this item
                        // is not written.
                        if (!(item instanceof FieldsSection)) continue;
                        break;
                    case "actions":
                        if (!(item instanceof ActionsSection)) continue;
                        break;
                    case "section":
                        if (!(item instanceof SectionGroup)) continue;
                        break;
                    case "select":
                        if (!(item instanceof SelectSection)) continue;
                        break;
                    case "message":
                        if (!(item instanceof MessageBlock)) continue;
                        break;
                    case "attachments":
                        // attachments is the last case, so it needs no break. Types outside these
                        // six cases, such as image, are written without any class check.
                        if(!(item instanceof AttachmentsSection)) continue;
                }
                item.write(jsonWriter);
            }
            jsonWriter.endArray();
        }
        jsonWriter.endObject();
    }

    public void setHead(@Nullable HeadSection head) {
        this.head = head;
    }

    public void setSettings(@Nullable SettingsSection settings) {
        this.settings = settings;
    }

    @Nullable
    public HeadSection getHead() {
        return head;
    }

    @Nullable
    public SettingsSection getSettings() {
        return settings;
    }
    @NonNull
    public String toJsonString() {
        String result;

        // The text is read before try-with-resources closes both writers. Any exception, from
        // writeJson or from closing, is logged with its message and turned into an empty string,
        // so callers see failure only as empty output.
        try (StringWriter stringWriter = new StringWriter();
             com.google.gson.stream.JsonWriter jsonWriter = new com.google.gson.stream.JsonWriter(stringWriter)) {
            writeJson(jsonWriter);
            result = stringWriter.toString();
        } catch (Exception e) {
            ZMLog.e(TAG, e.getMessage());
            return "";
        }
        return result;
    }
}
