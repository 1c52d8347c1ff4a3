// Stand-in for Value of Google Fit (com.google.android.gms:play-services-fitness, not served here): the number held
// by one field of a data point.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private boolean set;
    private float number;

    Value(int format) {
        this.format = format;
    }

    public boolean isSet() {
        return set;
    }

    public int asInt() {
        return (int) number;
    }

    /**
     * Works for any format, unlike the library, which throws unless the format is float.
     */
    public float asFloat() {
        return number;
    }

    public void setInt(int value) {
        number = value;
        set = true;
    }

    public void setFloat(float value) {
        number = value;
        set = true;
    }

    @Override
    public String toString() {
        if (!set) {
            return "unset";
        }
        return format == Field.FORMAT_INT32 ? Integer.toString(asInt()) : Float.toString(number);
    }
}
