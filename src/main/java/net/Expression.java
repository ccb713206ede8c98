/*
 * A float value that is computed again on each call to evaluate.
 */
package net;

public interface Expression {
    float evaluate();
}
