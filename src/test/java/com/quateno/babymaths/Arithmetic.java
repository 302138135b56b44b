package com.quateno.babymaths;

/**
 * Evaluates a printed expression such as "12+(3×4)" in whole numbers, with × and ÷ before + and -.
 */
final class Arithmetic {
    private final String text;
    private int position;
    final long value;
    // Remainder of the operation applied last, when it is a division.
    long remainder;
    // Whether an earlier division than the last operation left a remainder.
    boolean inexactStep;

    Arithmetic(String text) {
        this.text = text;
        this.value = sum();
    }

    private char next() {
        return position < text.length() ? text.charAt(position) : 0;
    }

    private long sum() {
        long value = product();
        while (next() == '+' || next() == '-') {
            char operator = text.charAt(position++);
            long right = product();
            applied();
            value = operator == '+' ? value + right : value - right;
        }
        return value;
    }

    private long product() {
        long value = number();
        while (next() == '×' || next() == '÷') {
            char operator = text.charAt(position++);
            long right = number();
            applied();
            if (operator == '×') {
                value *= right;
            } else {
                remainder = value % right;
                value /= right;
            }
        }
        return value;
    }

    private long number() {
        if (next() == '(') {
            position++;
            long value = sum();
            position++;
            return value;
        }
        int start = position;
        while (Character.isDigit(next())) {
            position++;
        }
        return Long.parseLong(text.substring(start, position));
    }

    private void applied() {
        inexactStep |= remainder != 0;
        remainder = 0;
    }
}
