package us.zoom.proguard;

public final class StringConcat {
    /**
     * The int is appended as decimal text. For example, ("a", 5, "b") gives "a5b".
     */
    public static StringBuilder concat(String name1, int number, String name2) {
        return new StringBuilder().append(name1).append(number).append(name2);
    }

    /** The value is appended as text, e.g. ("id==", 5) gives "id==5". */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
