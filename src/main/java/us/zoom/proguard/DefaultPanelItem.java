/*
 * Passes the title and question model to the base item and fixes its position field at 8.
 */
package us.zoom.proguard;

public class DefaultPanelItem extends BaseQaItem {
    public DefaultPanelItem(String title, IQAQuestion model) {
        super(title, model);
        this.position = 8;
    }
}
