/*
 * Declares one lookup that maps an optional ResolveContext, or any subtype of it, to an optional
 * CipherStrings.
 */
package net;

import java.util.Optional;

public interface Resolver {
    Optional<CipherStrings> resolve(Optional<? extends ResolveContext> context);
}
