/*
 * Holds a share state code plus three boolean flags; complete sets code 6 and marks finished,
 * reset returns everything to zero and false.
 */
package us.zoom.proguard;

public class ShareState {
    private int state = 0;
    private boolean flagB = false;
    private boolean flagC = false;
    private boolean finished = false;

    /**
     * Only complete sets finished; setState leaves it untouched, so finished can stay true while
     * the code changes.
     */
    public void complete() {
        this.state = 6;
        this.finished = true;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setFlagB(boolean flagB) {
        this.flagB = flagB;
    }

    public int getState() {
        return state;
    }

    public void setFlagC(boolean flagC) {
        this.flagC = flagC;
    }

    public boolean isFlagB() {
        return flagB;
    }

    public boolean isFlagC() {
        return flagC;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStateFive() {
        return state == 5;
    }

    public boolean isStateThree() {
        return state == 3;
    }

    /**
     * Any nonzero code counts as active, including 6 after complete.
     */
    public boolean isActive() {
        return state != 0;
    }

    public void reset() {
        this.state = 0;
        this.finished = false;
        this.flagB = false;
        this.flagC = false;
    }
}
