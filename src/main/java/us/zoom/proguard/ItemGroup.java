package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {

    private String groupName;

    private List<SelectableItem3> items;

    /**
     * Returns null for a null input. A missing key leaves the matching field null rather than
     * empty.
     */
    public static ItemGroup fromJson(e6.o_2 jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        ItemGroup group = new ItemGroup();
        if (jsonObject.s("group")) {
            e6.l_2 jsonValue = jsonObject.p("group");

            if (jsonValue != null) {
                group.setGroupName(jsonValue.h());
            }
        }

        if (jsonObject.s("items")) {
            List<SelectableItem3> mItems = new ArrayList<>();
            e6.i_2 jsonArray = jsonObject.q("items");
            // Each array element is converted to an object before parsing, so a non-object element
            // is not handled as an item.
            for (int i = 0; i < jsonArray.size(); i++) {
                mItems.add(SelectableItem3.fromJson(jsonArray.n(i).e()));
            }
            group.setItems(mItems);
        }
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setItems(List<SelectableItem3> items) {
        this.items = items;
    }

    /**
     * Writes a single object. Null fields are left out, which fromJson reads back as null, while
     * an empty list is written as an empty array.
     */
    public void writeJson(k6.c_2 jsonWriter) {
        jsonWriter.h();

        if (this.groupName != null) {
            jsonWriter.M("group").g0(groupName);
        }

        if (this.items != null) {
            jsonWriter.M("items");
            jsonWriter.f();
            for (SelectableItem3 item : items) {
                item.writeJson(jsonWriter);
            }
            jsonWriter.r();
        }

        jsonWriter.v();
    }

    public List<SelectableItem3> getItems() {
        return items;
    }
}
