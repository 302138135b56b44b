/*
 * Defines the exercise patterns as strings in which a, b and c stand for operands and s for the
 * result, and a trailing _r marks a remainder slot; Equation.toString fills these in. One shared
 * instance is created when the class is initialised and is handed out by getInstance. The patterns
 * are set once in the constructor and are final. ExerciseTemplate pairs a pattern with bounds on
 * its numbers.
 */
package com.quateno.babymaths;

public class EquationTemplates {
    public final String additionAddition;
    public final String additionDivision;
    public final String additionMultiplication;
    public final String additionSubtraction;
    public final String additionTwo;
    public final String divisionAddition;
    public final String divisionDivision;
    public final String divisionGroupedAddition;
    public final String divisionGroupedSubtraction;
    public final String divisionMultiplication;
    public final String divisionSubtraction;
    public final String divisionTwo;
    public final String groupedAdditionDivision;
    public final String groupedAdditionMultiplication;
    public final String groupedSubtractionDivision;
    public final String groupedSubtractionMultiplication;
    public final String multiplicationAddition;
    public final String multiplicationDivision;
    public final String multiplicationGroupedAddition;
    public final String multiplicationGroupedSubtraction;
    public final String multiplicationMultiplication;
    public final String multiplicationSubtraction;
    public final String multiplicationTwo;
    public final String subtractionAddition;
    public final String subtractionDivision;
    public final String subtractionMultiplication;
    public final String subtractionSubtraction;
    public final String subtractionTwo;

    /**
     * One pattern with the largest value each operand and the result may take. A pattern with no
     * "c" ignores maxThird.
     */
    public class ExerciseTemplate {
        /**
         * Uses the same letter placeholders as the outer patterns; getFormula returns this same
         * string.
         */
        public String template;
        public int maxFirst;
        public int maxSecond;
        public int maxThird;
        public int maxSum;

        /**
         * ExerciseTemplate is an inner, non-static class, so building one needs an enclosing
         * object, e.g. getInstance().new ExerciseTemplate(...).
         */
        public ExerciseTemplate(String pattern, int maxFirst, int maxSecond, int maxThird, int maxSum) {
            this.template = pattern;
            this.maxFirst = maxFirst;
            this.maxSecond = maxSecond;
            this.maxThird = maxThird;
            this.maxSum = maxSum;
        }

        public String getFormula() {
            return template;
        }
    }

    public static EquationTemplates getInstance() {
        return instance;
    }

    /**
     * Exactly the patterns whose last operation is a division carry _r, such as "a×b÷c=s_r" or
     * "(a+b)÷c=s_r". Patterns where a division is followed by another operation, like "a÷b+c=s",
     * have none.
     */
    public EquationTemplates() {
        this.additionTwo = "a+b=s";
        this.subtractionTwo = "a-b=s";
        this.multiplicationTwo = "a×b=s";
        this.divisionTwo = "a÷b=s_r";
        this.additionAddition = "a+b+c=s";
        this.additionSubtraction = "a+b-c=s";
        this.additionMultiplication = "a+b×c=s";
        this.additionDivision = "a+b÷c=s";
        this.subtractionAddition = "a-b+c=s";
        this.subtractionSubtraction = "a-b-c=s";
        this.subtractionMultiplication = "a-b×c=s";
        this.subtractionDivision = "a-b÷c=s";
        this.multiplicationAddition = "a×b+c=s";
        this.multiplicationSubtraction = "a×b-c=s";
        this.multiplicationMultiplication = "a×b×c=s";
        this.multiplicationDivision = "a×b÷c=s_r";
        this.divisionAddition = "a÷b+c=s";
        this.divisionSubtraction = "a÷b-c=s";
        this.divisionMultiplication = "a÷b×c=s";
        this.divisionDivision = "a÷b÷c=s_r";
        this.groupedAdditionMultiplication = "(a+b)×c=s";
        this.groupedAdditionDivision = "(a+b)÷c=s_r";
        this.groupedSubtractionMultiplication = "(a-b)×c=s";
        this.groupedSubtractionDivision = "(a-b)÷c=s_r";
        this.multiplicationGroupedAddition = "a×(b+c)=s";
        this.multiplicationGroupedSubtraction = "a×(b-c)=s";
        this.divisionGroupedAddition = "a÷(b+c)=s_r";
        this.divisionGroupedSubtraction = "a÷(b-c)=s_r";
    }

    /**
     * Created once when the class is initialised; getInstance returns this same object.
     */
    public static EquationTemplates instance = new EquationTemplates();
}
