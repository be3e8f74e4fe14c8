// Stand-in for Minecraft's DefaultedList (util.collection.DefaultedList), not the game's code.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * A list with an optional default value: of() grows freely; ofSize(n, default) has a fixed size,
 * refuses nulls and is refilled with the default by clear().
 */
public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E initialElement;

    protected class_2371(List<E> delegate, E initialElement) {
        this.delegate = delegate;
        this.initialElement = initialElement;
    }

    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); } // of

    public static <E> class_2371<E> method_10213(int size, E defaultValue) { // ofSize
        Objects.requireNonNull(defaultValue);
        Object[] values = new Object[size];
        Arrays.fill(values, defaultValue);
        @SuppressWarnings("unchecked")
        List<E> fixed = (List<E>) Arrays.asList(values);
        return new class_2371<>(fixed, defaultValue);
    }

    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) { // copyOf
        return new class_2371<>(Arrays.asList(values), defaultValue);
    }

    @Override public E get(int index) { return delegate.get(index); }
    @Override public int size() { return delegate.size(); }

    @Override
    public E set(int index, E element) {
        Objects.requireNonNull(element);
        return delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        Objects.requireNonNull(element);
        delegate.add(index, element);
    }

    @Override
    public E remove(int index) { return delegate.remove(index); }

    @Override
    public void clear() {
        if (initialElement == null) delegate.clear();
        else for (int i = 0; i < size(); i++) set(i, initialElement);
    }
}
