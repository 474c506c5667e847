package com.melroza.gc365.api;

public final class ApiModelsKt {
    /**
     * Helper to convert polymorphic JSON values (Boolean, Number, String) to a boolean.
     * Handles 1, "1", true, "true", 1.0, etc.
     */
    public static final boolean isTruthy(Object value) {
        // Only the value one counts as true; any other number, including 2 or -1, is false.
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            return number.intValue() == 1 || number.longValue() == 1L || number.doubleValue() == 1.0;
        }
        if (value instanceof String) {
            // String matching is exact except for "true", which ignores case; " 1" or "yes" are
            // false.
            return value.equals("1") || ((String) value).equalsIgnoreCase("true") || value.equals("1.0");
        }
        return false;
    }
}
