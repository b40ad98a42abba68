/*
 * Lists whose add and addAll skip elements already present, found by contains and so by equals;
 * the first position is kept.
 */
package se.elderel.android.classes;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list that keeps insertion order but holds each element once: adding an element already in the
 * list does nothing.
 */
public class ArraySetList<T> extends ArrayList<T> {

    @Override
    public boolean add(T element) {
        // contains is checked first, so a duplicate returns false and leaves the list unchanged.
        return !contains(element) && super.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends T> elements) {
        // Goes through add for each element, so duplicates within elements are dropped as well;
        // returns true if at least one was added.
        boolean changed = false;
        for (T element : elements) {
            changed |= add(element);
        }
        return changed;
    }
}
