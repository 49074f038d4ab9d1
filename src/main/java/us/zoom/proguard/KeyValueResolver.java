/*
 * Turns a map of string keys and values into one string result.
 */
package us.zoom.proguard;

import java.util.Map;

interface KeyValueResolver {
    String resolve(Map<String, String> values);
}
