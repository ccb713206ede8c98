/*
 * Lists the arithmetic operators and functions that animation expressions can use, each with its
 * symbol, the number of arguments it takes and a precedence. Operation stores one of these with
 * its argument expressions and calls apply with their values in argument order. Binary + and -
 * have precedence 1; *, / and % have 2; the named functions and pi have 0.
 */
package net;

public enum ExpressionOperator {
    PLUS("+", 2, 1),
    MINUS("-", 2, 1),
    MUL("*", 2, 2),
    DIV("/", 2, 2),
    MOD("%", 2, 2),
    NEG("neg", 1, 0),
    PI("pi", 0, 0),
    SIN("sin", 1, 0),
    COS("cos", 1, 0),
    ABS("abs", 1, 0),
    MIN("min", 2, 0),
    MAX("max", 2, 0);

    private final String symbol;
    private final int arity;
    private final int precedence;

    ExpressionOperator(String symbol, int arity, int precedence) {
        this.symbol = symbol;
        this.arity = arity;
        this.precedence = precedence;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public int getArity() {
        return this.arity;
    }

    public int getPrecedence() {
        return this.precedence;
    }

    /**
     * Reads args by position, so the array needs at least getArity() entries: PI reads none, and
     * NEG, SIN, COS and ABS read only args[0]. DIV and MOD follow float rules, so 1 / 0 gives
     * Infinity and 1 % 0 gives NaN. The default branch is MAX.
     */
    public float apply(float[] args) {
        switch (this) {
            case PLUS: return args[0] + args[1];
            case MINUS: return args[0] - args[1];
            case MUL: return args[0] * args[1];
            case DIV: return args[0] / args[1];
            case MOD: return args[0] % args[1];
            case NEG: return -args[0];
            case PI: return (float) Math.PI;
            case SIN: return (float) Math.sin(args[0]);
            case COS: return (float) Math.cos(args[0]);
            case ABS: return Math.abs(args[0]);
            case MIN: return Math.min(args[0], args[1]);
            default: return Math.max(args[0], args[1]);
        }
    }

    /**
     * Linear search on the exact symbol; returns null when nothing matches, as for "^".
     */
    public static ExpressionOperator fromSymbol(String symbol) {
        for (ExpressionOperator operator : values()) {
            if (operator.symbol.equals(symbol)) {
                return operator;
            }
        }
        return null;
    }
}
