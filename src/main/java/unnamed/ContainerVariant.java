/*
 * Six container kinds: horse, donkey, mule, llama, dispenser, dropper.
 */
package unnamed;

public enum ContainerVariant {
    HORSE, DONKEY, MULE, LLAMA, DISPENSER, DROPPER
}
