/*
 * Base class for tasks that carry a name, which callers read with getName, and whose work
 * subclasses define in execute.
 */
package us.zoom.proguard;

abstract public class NamedTask {
    private String mName = null;

    public NamedTask(String name) {
        mName = name;
    }
    
    public String getName() {
        return mName;
    }
    
    abstract public void execute();
}
