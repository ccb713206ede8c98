/*
 * Describes one value type V by its class and id, tests values with accepts, and turns them into
 * strings.
 */
package net;

public interface TypedValueCodec<V> {

    Class<V> getValueClass();


    String getId();


    boolean accepts(V v);


    String serialize(V v);
}
