/*
 * Exposes a type token, an instance and a location of that type.
 */
package net;

public interface ClassHolder<T> {

    Class<T> getType();
    T getInstance();

    net.minecraft.ar.p getLocation();
}
