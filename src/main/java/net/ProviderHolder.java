/*
 * Same three accessors as ClassHolder: location, type token and instance.
 */
package net;

public interface ProviderHolder<T> {

    net.minecraft.ar.p getLocation();

    Class<T> getType();

    T getInstance();

}
