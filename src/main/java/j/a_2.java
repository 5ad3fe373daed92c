package j$.com.android.tools.r8;

import j$.nio.file.attribute.n_2;
import j$.time.c_2;
import j$.time.temporal.ChronoField;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAccessor;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;
import j$.time.temporal.ValueRange;
import j$.time.temporal.m_2;
import j$.util.Objects;
import j$.util.function.d;
import j$.util.function.h_2;

import java.util.AbstractMap;
import java.util.function.DoubleConsumer;
import java.util.function.LongConsumer;

import sun.misc.Unsafe;

public abstract class a_2 {
    public static d a(DoubleConsumer first, DoubleConsumer second) {
        // Only second is checked here; first is passed on as given.
        Objects.requireNonNull(second);
        return new d(first, second);
    }

    public static h_2 b(LongConsumer first, LongConsumer second) {
        Objects.requireNonNull(second);
        return new h_2(first, second);
    }

    /**
     * Reads a field as int. It throws UnsupportedTemporalTypeException when range.g() is false,
     * and c_2 when range.h rejects the value; only then is the value narrowed.
     */
    public static int c(TemporalAccessor temporal, TemporalField field) {
        ValueRange range = temporal.f(field);
        if (!range.g()) {
            throw new UnsupportedTemporalTypeException("Invalid field " + field + " for get() method, use getLong() instead");
        }
        long value = temporal.s(field);
        if (!range.h(value)) {
            throw new c_2("Invalid value for " + field + " (valid values " + range + "): " + value);
        }
        return (int) value;
    }

    public static Temporal d(Temporal temporal, long amount, TemporalUnit temporalUnit) {
        // -Long.MIN_VALUE overflows back to itself, so the subtraction is split into adding
        // Long.MAX_VALUE and then 1, which totals 2^63.
        if (amount == Long.MIN_VALUE) {
            temporal = temporal.plus(Long.MAX_VALUE, temporalUnit);
            amount = 1;
        } else {
            amount = -amount;
        }
        return temporal.plus(amount, temporalUnit);
    }

    public static Object e(TemporalAccessor temporal, TemporalQuery query) {
        // These three queries are answered with null directly; all others are delegated to the
        // query.
        if (query == m_2.g() || query == m_2.a() || query == m_2.e()) {
            return null;
        }
        return query.queryFrom(temporal);
    }

    public static ValueRange f(TemporalAccessor temporal, TemporalField field) {
        if (field instanceof ChronoField) {
            if (!temporal.isSupported(field)) {
                throw new UnsupportedTemporalTypeException(j$.time.d.a("Unsupported field: ", field));
            }
            return field.range();
        }
        // A null field fails the instanceof test above and ends here with a NullPointerException
        // naming "field".
        Objects.requireNonNull(field, "field");
        return field.P(temporal);
    }

    /**
     * Remainder that is never negative. For example, -1 gives 6, -7 gives 0, and 10 gives 3. A
     * negative i makes i^7 negative, so 7 is added.
     */
    public static int g(int i) {
        int remainder = i % 7;
        if (remainder == 0) {
            return 0;
        }
        return (((i ^ 7) >> 31) | 1) <= 0 ? remainder + 7 : remainder;
    }

    /**
     * Narrows to int, or throws when the value does not fit. For example, 2^31 throws.
     */
    public static int h(long value) {
        int i = (int) value;
        if (value == i) {
            return i;
        }
        throw new ArithmeticException();
    }

    public static long i(long x, long y) {
        long sum = x + y;
        // Overflow is only possible when x and y share a sign and the sum's sign differs. For
        // example, Long.MAX_VALUE + 1 throws.
        if (((x ^ sum) >= 0) | ((x ^ y) < 0)) {
            return sum;
        }
        throw new ArithmeticException();
    }

    public static AbstractMap.SimpleImmutableEntry j(String key, String value) {
        return new AbstractMap.SimpleImmutableEntry(Objects.requireNonNull(key), Objects.requireNonNull(value));
    }

    /**
     * Stores value only while the slot is null. It returns false once another value is present,
     * without overwriting it.
     */
    public static boolean k(Unsafe unsafe, Object target, long offset, Object value) {
        do {
            if (unsafe.compareAndSwapObject(target, offset, null, value)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == null);
        return false;
    }

    /**
     * Null maps to null; otherwise each element is converted into a new array of the same length.
     */
    public static j$.nio.file.attribute.FileAttribute[] l(java.nio.file.attribute.FileAttribute[] attributes) {
        if (attributes == null) {
            return null;
        }
        int length = attributes.length;
        j$.nio.file.attribute.FileAttribute[] converted = new j$.nio.file.attribute.FileAttribute[length];
        for (int i = 0; i < length; i++) {
            converted[i] = n_2.b(attributes[i]);
        }
        return converted;
    }

    /**
     * Null maps to null; otherwise each element is converted into a new array of the same length.
     */
    public static java.nio.file.attribute.FileAttribute[] m(j$.nio.file.attribute.FileAttribute[] attributes) {
        if (attributes == null) {
            return null;
        }
        int length = attributes.length;
        java.nio.file.attribute.FileAttribute[] converted = new java.nio.file.attribute.FileAttribute[length];
        for (int i = 0; i < length; i++) {
            converted[i] = n_2.d(attributes[i]);
        }
        return converted;
    }

    public static long n(long x, long y) {
        // More than 65 combined leading zeros means the product fits in 64 bits. With 64 or 65,
        // the result is checked by dividing back, and a negative x times Long.MIN_VALUE is
        // rejected. For example, 2^32 × 2^32 has 62 and throws.
        int leadingZeros = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x);
        int totalLeadingZeros = Long.numberOfLeadingZeros(y) + leadingZeros + Long.numberOfLeadingZeros(~y);
        if (totalLeadingZeros > 65) {
            return x * y;
        }
        if (totalLeadingZeros >= 64 && ((x >= 0) | (y != Long.MIN_VALUE)) && (x == 0 || x * y / x == y)) {
            return x * y;
        }
        throw new ArithmeticException();
    }

    public static long o(long x, long y) {
        long difference = x - y;
        // Overflow is only possible when x and y differ in sign and the result's sign differs from
        // x. For example, Long.MIN_VALUE - 1 throws.
        if (((y ^ x) >= 0) | ((x ^ difference) >= 0)) {
            return difference;
        }
        throw new ArithmeticException();
    }
}
