package us.zoom.proguard;

public final class StringBuilderHelper2 {
                /**
                 * A null text is appended as "null".
                 */
                public static StringBuilder createStringBuilder(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }
}
