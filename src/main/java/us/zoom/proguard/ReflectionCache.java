/*
 * Holds two static ConcurrentHashMap tables of RouterTarget entries shared by all callers, one
 * keyed by Class and one by name. putEntry fills only the class table, so the name table can be
 * filled only through the live map that getNameEntries returns. Null keys or values make these
 * maps throw NullPointerException.
 */
package us.zoom.proguard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ReflectionCache {
    private static Map<Class, RouterTarget> classEntries = new ConcurrentHashMap();
    private static Map<String, RouterTarget> nameEntries = new ConcurrentHashMap();

    public static RouterTarget getEntry(Class type) {
        return classEntries.get(type);
    }

    public static RouterTarget getEntryByName(String name) {
        return nameEntries.get(name);
    }

    static void clearAll() {
        classEntries.clear();
        nameEntries.clear();
    }

    public static void putEntry(Class type, RouterTarget entry) {
        classEntries.put(type, entry);
    }

    public static Map<Class, RouterTarget> getClassEntries() {
        return classEntries;
    }

    public static void removeEntry(Class type) {
        classEntries.remove(type);
    }

    public static void removeEntryByName(String name) {
        nameEntries.remove(name);
    }

    public static Map<String, RouterTarget> getNameEntries() {
        return nameEntries;
    }
}
