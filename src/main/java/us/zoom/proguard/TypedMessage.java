/*
 * Chains its constructors, which default answer and title to null, to the three-argument one; that
 * one calls BaseItem's constructor, then sets the inherited position to 9.
 */
package us.zoom.proguard;

public class TypedMessage extends BaseItem {
    public TypedMessage(String name) {
        this(name, (PollingAnswer) null);
    }

    public TypedMessage(String name, PollingAnswer answer) {
        this(name, answer, null);
    }

    public TypedMessage(String name, PollingAnswer answer, String title) {
        super(name, answer, title);
        this.position = 9;
    }
}
