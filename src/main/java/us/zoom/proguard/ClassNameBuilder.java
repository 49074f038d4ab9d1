package us.zoom.proguard;

public final class ClassNameBuilder {
    /**
     * Appends the class name and then suffix. It returns the builder's whole content, including
     * anything already in it.
     */
    public static String appendClassName(Class clazz, final StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(clazz.getName());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }
}
