/*
 * Eagerly created singleton whose setLevel hands the level value straight to native code.
 */
package com.belrozo.cmmlib;

public class Logger {
    private native void setLevelImpl(int value);

    private static final Logger instance = new Logger();

    public static Logger getInstance() {
        return instance;
    }

    public void setLevel(int value) {
        setLevelImpl(value);
    }
}
