package us.zoom.core.data.emoji;

/**
 * An emoji of the emoji package: its key, name and short name (":smile:"), the text it outputs,
 * and whether it is barred (illegal) or barred where optional emojis are not allowed.
 */
public class CommonEmoji {
    private final String key;
    private final String name;
    private final String shortName;
    private final String output;
    private final boolean illegal;
    private final boolean optIllegal;

    /**
     * Fixed at construction. illegal and optIllegal are separate flags, so a check for the
     * optional case must read optIllegal too.
     */
    public CommonEmoji(String key, String name, String shortName, String output, boolean illegal,
            boolean optIllegal) {
        this.key = key;
        this.name = name;
        this.shortName = shortName;
        this.output = output;
        this.illegal = illegal;
        this.optIllegal = optIllegal;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    /**
     * The text put into a message when the emoji is chosen, which need not equal shortName.
     */
    public String getOutput() {
        return output;
    }

    public boolean isIllegal() {
        return illegal;
    }

    public boolean isOptIllegal() {
        return optIllegal;
    }
}
