package us.zoom.proguard;

public final class ClassNameBuilder {
    /**
     * Appends the class name and then str. It returns the builder's whole content, including
     * anything already in it.
     */
    public static String appendClassName(Class clazz, final StringBuilder stringBuilder, String str) {
        stringBuilder.append(clazz.getName());
        stringBuilder.append(str);
        return stringBuilder.toString();
    }
}
