/*
 * Orders slash command items by screen name with a locale-aware Collator, treating a null name as
 * empty.
 */
package us.zoom.proguard;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class NameComparator implements Comparator<SlashCommandPopup.CommandItem> {
    private Collator collator;

    public NameComparator(Locale locale) {
        collator = Collator.getInstance(locale);
        // PRIMARY strength ignores case and accent differences, so two names differing only in
        // letter case compare as equal.
        collator.setStrength(Collator.PRIMARY);
    }

    private String nameOf(SlashCommandPopup.CommandItem object1) {
        String name1 = object1.getScreenName();
        return name1 == null ? "" : name1;
    }

    @Override
    public int compare(SlashCommandPopup.CommandItem o1, SlashCommandPopup.CommandItem o2) {
        if (o1 == o2) {
            return 0;
        }
        String jo1Name = this.nameOf(o1);
        String jo2Name = this.nameOf(o2);
        return this.collator.compare(jo1Name, jo2Name);
    }
}
