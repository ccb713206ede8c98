/*
 * An empty interface that declares no methods.
 */
package unnamed;

public interface Dimensional {
}
