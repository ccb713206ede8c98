/*
 * Single-method interface, so any lambda returning one byte implements it.
 */
package unnamed;

public interface ByteSource {
    byte getValue();
}
