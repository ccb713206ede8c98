/*
 * A node of an expression tree: evaluate computes every argument in order, then applies the
 * operator to the values. toString prints the symbol followed by the arguments, for example "+[…,
 * …]".
 */
package net;

public class Operation implements Expression {
    private final ExpressionOperator operator;
    private final Expression[] arguments;

    public Operation(ExpressionOperator operator, Expression[] arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    @Override
    public float evaluate() {
        // Arguments are evaluated again on every call; no value is cached.
        float[] values = new float[this.arguments.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = this.arguments[i].evaluate();
        }
        return this.operator.apply(values);
    }

    @Override
    public String toString() {
        return this.operator.getSymbol() + java.util.Arrays.toString(this.arguments);
    }
}
