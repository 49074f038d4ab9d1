/*
 * Declares one callback that receives a map from strings to RouterTarget values.
 */
package us.zoom.proguard;

import java.util.Map;

public interface DataLoader {
    void load(Map<String, RouterTarget> map);
}
