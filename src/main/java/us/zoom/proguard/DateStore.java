/*
 * Contract for reading and writing Date values stored under a string name.
 */
package us.zoom.proguard;

import java.util.Date;

public interface DateStore {
    Date getDate(String name);
    void setDate(String name, Date value);
}
