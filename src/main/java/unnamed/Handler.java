/*
 * Callback that takes any number of string arguments; it can be written as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface Handler {
    public void handle(String ... args);
}
