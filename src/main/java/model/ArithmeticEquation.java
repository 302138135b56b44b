package model;

/**
 * Two operands, their operator and result. blankPosition is the term the learner fills in (0 the
 * first operand, 1 the second, any other value the result) and answer is that term's value.
 */
public class ArithmeticEquation {
    public int firstOperand;
    public int secondOperand;
    public String operator;
    // The relation that takes the place of "=" in a comparison, such as "<".
    public String comparator;
    public int result;
    public int remainder;
    public int answer;
    public int blankPosition;
    public int blankCount;
    public int operandCount;

    /**
     * Equations that read the same are equal, so removing duplicates keeps one of them.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ArithmeticEquation && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
