/*
 * Single-method interface that resolves a name to an Expression.
 */
package net;

public interface PartLookup {
   Expression lookup(String name);
}
