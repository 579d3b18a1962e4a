/*
 * Adds a key membership test to SafeIterableMap; contains answers from a private HashMap of keys
 * to nodes instead of walking the inherited iterators.
 */
package app.collections;

import android.support.annotation.RestrictTo;

import java.util.HashMap;

/**
 * @hide
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LookupIterableMap<K, V> extends SafeIterableMap<K,V> {

    private HashMap<K, Node<K,V>> nodes = new HashMap<>();

    /**
     * 如果存在则返回{@code true}，否则返回{@code false}。
     */
    public boolean contains(K k) {
        return nodes.containsKey(k);
    }
}
