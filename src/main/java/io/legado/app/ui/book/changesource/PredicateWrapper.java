/*
 * Adapts a function object to java.util.function.Predicate. test passes its argument to the
 * function and unboxes the result as a boolean. and, or and negate use the j$ default
 * implementations, with this wrapper as the left operand.
 */
package io.legado.app.ui.book.changesource;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class PredicateWrapper implements Predicate {
    public final vb.l function;

    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public PredicateWrapper(FilterFunction function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj) {
        // A null result throws NullPointerException when unboxed, and a result that is not a
        // Boolean throws ClassCastException.
        return (Boolean) this.function.invoke(obj);
    }
}
