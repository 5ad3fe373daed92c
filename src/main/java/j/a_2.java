/*
 * Stateless static helpers for consumer chaining, java.time fields and queries, overflow-checked
 * long arithmetic, an Unsafe null-to-value swap and copying FileAttribute arrays. d subtracts an
 * amount through plus, while e and f give query and range results. g is a modulo 7 whose result is
 * never negative. h, i, n and o narrow, add, multiply and subtract, throwing ArithmeticException
 * instead of wrapping.
 */
package j$.com.android.tools.r8;

import java.nio.file.attribute.FileAttribute;
import java.time.DateTimeException;
import java.time.temporal.ChronoField;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalField;
import java.time.temporal.TemporalQueries;
import java.time.temporal.TemporalQuery;
import java.time.temporal.TemporalUnit;
import java.time.temporal.UnsupportedTemporalTypeException;
import java.time.temporal.ValueRange;
import java.util.AbstractMap;
import java.util.Objects;
import java.util.function.DoubleConsumer;
import java.util.function.LongConsumer;

import sun.misc.Unsafe;

public abstract class a_2 {
    public static DoubleConsumer a(DoubleConsumer first, DoubleConsumer second) {
        return first.andThen(second);
    }

    public static LongConsumer b(LongConsumer first, LongConsumer second) {
        return first.andThen(second);
    }

    /**
     * Reads a field as int. It throws UnsupportedTemporalTypeException when the range is not an
     * int range, and DateTimeException when the value is out of range; only then is it narrowed.
     */
    public static int c(TemporalAccessor temporal, TemporalField field) {
        ValueRange range = temporal.range(field);
        if (!range.isIntValue()) {
            throw new UnsupportedTemporalTypeException("Invalid field " + field + " for get() method, use getLong() instead");
        }
        long value = temporal.getLong(field);
        if (!range.isValidValue(value)) {
            throw new DateTimeException("Invalid value for " + field + " (valid values " + range + "): " + value);
        }
        return (int) value;
    }

    public static Temporal d(Temporal temporal, long amount, TemporalUnit temporalUnit) {
        // Negating Long.MIN_VALUE would wrap back to itself, so that case adds Long.MAX_VALUE and
        // then 1, which is -Long.MIN_VALUE in two steps.
        if (amount == Long.MIN_VALUE) {
            temporal = temporal.plus(Long.MAX_VALUE, temporalUnit);
            amount = 1;
        } else {
            amount = -amount;
        }
        return temporal.plus(amount, temporalUnit);
    }

    public static Object e(TemporalAccessor temporal, TemporalQuery query) {
        // These three queries answer null here; every other query is left to the query's own
        // queryFrom.
        if (query == TemporalQueries.zoneId() || query == TemporalQueries.chronology() || query == TemporalQueries.precision()) {
            return null;
        }
        return query.queryFrom(temporal);
    }

    public static ValueRange f(TemporalAccessor temporal, TemporalField field) {
        // ChronoField ranges come straight from the field after a support check; other fields
        // refine their range against the temporal.
        if (field instanceof ChronoField) {
            if (!temporal.isSupported(field)) {
                throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }
            return field.range();
        }
        // Reached for every non-ChronoField value, including null, which fails here with the
        // message field.
        Objects.requireNonNull(field, "field");
        return field.rangeRefinedBy(temporal);
    }

    public static int g(int i) {
        int remainder = i % 7;
        if (remainder == 0) {
            return 0;
        }
        // (i ^ 7) has the sign of i, so the OR gives -1 for negative i and 1 otherwise; e.g.
        // g(-3): -3 % 7 is -3, negative, so 4 is returned, while g(10) returns 3.
        return (((i ^ 7) >> 31) | 1) <= 0 ? remainder + 7 : remainder;
    }

    public static int h(long value) {
        int i = (int) value;
        // The cast keeps the low 32 bits, and the value fits only if widening it back gives the
        // same long; e.g. 2^31 narrows to -2^31 and throws.
        if (value == i) {
            return i;
        }
        throw new ArithmeticException();
    }

    public static long i(long x, long y) {
        long sum = x + y;
        // Overflow needs both operands of one sign and a sum of the other sign; e.g.
        // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, both tests fail, and it throws.
        if (((x ^ sum) >= 0) | ((x ^ y) < 0)) {
            return sum;
        }
        throw new ArithmeticException();
    }

    public static AbstractMap.SimpleImmutableEntry j(String key, String value) {
        // A null key or value throws NullPointerException before the entry is built.
        return new AbstractMap.SimpleImmutableEntry(Objects.requireNonNull(key), Objects.requireNonNull(value));
    }

    public static boolean k(Unsafe unsafe, Object target, long offset, Object value) {
        do {
            // Installs value only while the slot is null, retrying as long as it still reads null,
            // and returns false once another value is present.
            if (unsafe.compareAndSwapObject(target, offset, null, value)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == null);
        return false;
    }

    /**
     * Null maps to null; otherwise each element is copied into a new array of the same length.
     */
    public static FileAttribute[] l(FileAttribute[] attributes) {
        if (attributes == null) {
            return null;
        }
        return attributes.clone();
    }

    public static FileAttribute[] m(FileAttribute[] attributes) {
        return l(attributes);
    }

    public static long n(long x, long y) {
        // Sums the leading zeros of x, ~x, y and ~y as a bound on the product's significant bits;
        // above 65 it always fits, e.g. 3 * 4 gives 62+0+61+0 = 123.
        int leadingZeros = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x);
        int totalLeadingZeros = Long.numberOfLeadingZeros(y) + leadingZeros + Long.numberOfLeadingZeros(~y);
        if (totalLeadingZeros > 65) {
            return x * y;
        }
        // At 64 or 65 the product is checked by dividing it back; x = -1 with y = Long.MIN_VALUE
        // is rejected first, since that product and its quotient both wrap to Long.MIN_VALUE and
        // would pass.
        if (totalLeadingZeros >= 64 && ((x >= 0) | (y != Long.MIN_VALUE)) && (x == 0 || x * y / x == y)) {
            return x * y;
        }
        throw new ArithmeticException();
    }

    public static long o(long x, long y) {
        long difference = x - y;
        // Subtraction overflows only when x and y differ in sign and the result's sign differs
        // from x; e.g. Long.MIN_VALUE - 1 gives Long.MAX_VALUE and throws.
        if (((y ^ x) >= 0) | ((x ^ difference) >= 0)) {
            return difference;
        }
        throw new ArithmeticException();
    }
}
