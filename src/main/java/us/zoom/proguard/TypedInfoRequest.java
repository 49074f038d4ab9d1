/*
 * Item built from a title plus an optional PollingAnswer and subtitle, both null when omitted;
 * every constructor leaves position at 21.
 */
package us.zoom.proguard;

public class TypedInfoRequest extends BaseItem {

    public TypedInfoRequest(String title) {
        this(title, null, null);
    }

    public TypedInfoRequest(String title, PollingAnswer answer) {
        this(title, answer, null);
    }

    public TypedInfoRequest(String title, PollingAnswer answer, String subtitle) {
        super(title, answer, subtitle);
        this.position = 21;
    }
}
