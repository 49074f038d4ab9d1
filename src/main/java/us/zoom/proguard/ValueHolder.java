package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Holder of a value with a name, code, label and flag.
 */
public class ValueHolder<T> {
    private int code;
    private boolean flag;
    private String label;
    private String name;
    private T value;

    public ValueHolder(T value, String name, int code, String label) {
        this.value = value;
        this.name = name;
        this.code = code;
        this.label = label;
    }

    public T getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getLabel() {
        return this.label;
    }

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public boolean isFlag() {
        return this.flag;
    }

    /**
     * Equality and hash use only the name and value; code, label and flag are ignored, so changing
     * the name changes where an instance falls in a hash-based collection.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValueHolder other = (ValueHolder) obj;
        return Objects.equals(this.name, other.name) && Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.value);
    }

    public ValueHolder(T value, String name, int code, String label, boolean flag) {
        this.value = value;
        this.name = name;
        this.flag = flag;
        this.code = code;
        this.label = label;
    }
}
