/*
 * Lets an implementation act on the RenderStateListener passed to accept.
 */
package net;

public interface RenderStateVisitor {
    void accept(RenderStateListener consumer);
}
