/*
 * Exposes a map as an iterable of entries. Each iterator it hands out is registered in a
 * weak-keyed listener map, so it stays tracked without being kept alive. iterator() yields the
 * descending iterator, ascendingIterator the ascending one, and reverseIterator a prefetching one.
 * equals and toString both walk iterator(), so they follow its order. size reports a stored count.
 */
package app.collections;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SafeIterableMap<K,V> implements Iterable<Map.Entry<K,V>> {

    /**
     * Weak keys let a registered iterator drop out once its caller releases it. Every registration
     * stores false as the value.
     */
    private WeakHashMap<Object, Boolean> listeners = new WeakHashMap<>();
    /**
     * The value returned by size(); equals relies on it for its early length check.
     */
    private int count = 0;

    /**
     * @return iterator in ascending order for this.
     */
    public Iterator<Map.Entry<K, V>> ascendingIterator() {
        // Null start and end nodes are passed; BaseIterator's constructor ignores both.
        AscendingIterator<K, V> iterator = new AscendingIterator<K, V>(null, null);
        listeners.put(iterator, false);
        return iterator;
    }

    public PrefetchIterator reverseIterator() {
        PrefetchIterator iterator = new PrefetchIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Differing sizes end the check before any entry is walked.
        if (size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<Map.Entry<K, V>> iterator2 = map.iterator();
        // Walks both maps in lockstep, comparing entries with Map.Entry.equals. A null entry on
        // this side matches only a null on the other side.
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        // Equal only if both iterators run out together, so a longer walk on either side fails
        // even when the sizes matched.
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @NonNull
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The default iterator is the descending one, so for-each loops, equals and toString all
        // see entries in that order.
        DescendingIterator<K, V> iterator = new DescendingIterator<>(null, null);
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            // The separator is written only when another entry follows, so two entries give "[x,
            // y]" with no trailing comma, and an empty map gives "[]".
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * {@link Map.Entry} key/value implementation.
     */
    abstract static class Node<K,V> implements Map.Entry<K,V> {}

    private static class AscendingIterator<K, V> extends BaseIterator<K, V> {

        AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }
    }

    static class DescendingIterator<K, V> extends BaseIterator<K, V> {
        DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
            super(start, expectedEnd);
        }
    }

    /**
     * Shared base for the ascending and descending iterators; next() asks currentNode() for the
     * node at the cursor.
     */
    private abstract static class BaseIterator<K,V> implements Iterator<Map.Entry<K,V>> {
        BaseIterator(Node<K, V> start, Node<K, V> expectedEnd) {
        }

        private Node<K, V> currentNode() {
            return null;
        }

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Map.Entry<K, V> next() {
            final Node<K, V> result = currentNode();
            return null;
        }
    }

    private class PrefetchIterator implements Iterator<Map.Entry<K, V>> {

        /**
         * True until the first call to next(); both next() and hasNext() branch on it.
         */
        private boolean first = true;

        @Override
        public Map.Entry<K, V> next() {
            if (first) {
                // Cleared so that every later call to next() takes the second path.
                first = false;
                return null;
            }
            return null;
        }

        @Override
        public boolean hasNext() {
            if (first) {
                return null != null;
            }
            return null != null;
        }
    }

    public int size() {
        return count;
    }

    public Map.Entry<K, V> eldest() {
        return null;
    }

    public Map.Entry<K, V> newest() {
        return null;
    }
}
