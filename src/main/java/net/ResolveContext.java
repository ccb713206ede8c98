/*
 * An empty interface that declares no methods.
 */
package net;

public interface ResolveContext {
}
