package app.navigation;

import android.os.Bundle;

/**
 * Base for argument types that move a value between a Bundle, a string form and a name. toString
 * returns getName.
 */
public abstract class NavType {
    /**
     * These shared instances are created once, when NavType loads.
     */
    public static final BasicNavType intType = new BasicNavType(2, false);

    public static final BasicNavType boolType = new BasicNavType(1, false);

    public static final BasicNavType floatType = new BasicNavType(3, false);

    public static final BasicNavType stringType = new BasicNavType(0, false);

    public static final BasicNavType longType = new BasicNavType(4, false);

    public static final BasicNavType serializableType = new BasicNavType(5, true);

    public static final NullableNavType nullableFloatType = new NullableNavType(5, true);

    public static final NullableNavType parcelableType = new NullableNavType(8, true);

    public static final NullableNavType parcelableArrayType = new NullableNavType(9, true);

    public static final NullableNavType nullableLongType = new NullableNavType(4, true);

    public static final NullableNavType nullableStringType = new NullableNavType(0, true);

    public static final NullableNavType nullableIntType = new NullableNavType(3, true);

    public static final NullableNavType nullableBoolType = new NullableNavType(2, true);

    public static final NullableNavType nullableIntArrayType = new NullableNavType(6, true);

    public static final NullableNavType nullableBoolArrayType = new NullableNavType(1, true);

    public static final NullableNavType nullableStringArrayType = new NullableNavType(7, true);

    /**
     * This is fixed at construction; subclasses set it through the constructor.
     */
    public final boolean isNullableAllowed;

    public NavType(boolean isNullableAllowed) {
        this.isNullableAllowed = isNullableAllowed;
    }

    /**
     * Put a value of this type into a bundle.
     *
     * @param bundle bundle to put the value
     * @param key key in the bundle to associate the value
     * @param value value stored in the bundle
     */
    public abstract void put(Bundle bundle, String key, Object value);

    /**
     * Get the value associated with a key from a bundle.
     *
     * @param key key in the bundle associated with a value of this type
     * @param bundle bundle containing the value
     * @return value associated with key in the bundle
     */
    public abstract Object get(String key, Bundle bundle);

    /**
     * Parse a value from a string argument.
     *
     * @param value string representing the value
     * @return parsed value
     */
    public abstract Object parseValue(String value);

    /**
     * Parse a value from a string argument; by default the previous value is ignored
     * and this falls back to [parseValue].
     *
     * @param value string representing the value
     * @param previousValue previous value associated with the same key
     * @return parsed value
     */
    public Object parseValueOrDefault(String value, Object previousValue) {
        // previousValue is ignored here; an override is needed for it to have any effect.
        return parseValue(value);
    }

    /**
     * Return a string that represents the given value.
     *
     * @param value value stored in the bundle
     */
    public String serializeValue(Object value) {
        // A null value becomes the four-letter string "null", not a null reference.
        return String.valueOf(value);
    }

    public abstract String getName();

    @Override
    public final String toString() {
        return getName();
    }
}
