/*
 * Subclass of AbstractOption that adds no fields or methods.
 */
package unnamed;

public class DefaultHolder extends AbstractOption {
}
