/*
 * Three named animation states with no fields or behaviour.
 */
package unnamed;

public enum AnimationMode {
    STATIC,
    EXPANDING,
    RETRACTING
}
