/*
 * Checked exception carrying a message and, optionally, the causing throwable.
 */
package net;

public class ResourceException extends Exception {

    public ResourceException(String message) {
        super(message);
    }

    public ResourceException(String message, Throwable cause) {
        super(message, cause);
    }

}
