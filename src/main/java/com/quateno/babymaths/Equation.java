/*
 * Holds one generated exercise: the template it came from, its operands, result and remainder, all
 * filled in through setters. It renders them as display text by substituting letters in the
 * template pattern. Operands and result start at -1 until set, and text stays empty until
 * updateText is called after the values are in place.
 */
package com.quateno.babymaths;

import com.quateno.babymaths.EquationTemplates.ExerciseTemplate;

public class Equation {
    public ExerciseTemplate template;
    public int firstOperand = -1;
    public int secondOperand = -1;
    public int thirdOperand = -1;
    public int result = -1;
    public int remainder = 0;
    public String text = "";

    public Equation(ExerciseTemplate exerciseTemplate) {
        this.template = exerciseTemplate;
    }

    public int getFirstOperand() {
        return this.firstOperand;
    }

    public int getSecondOperand() {
        return this.secondOperand;
    }

    public int getThirdOperand() {
        return this.thirdOperand;
    }

    public ExerciseTemplate getTemplate() {
        return this.template;
    }

    public void setFirstOperand(int firstOperand) {
        this.firstOperand = firstOperand;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSecondOperand(int secondOperand) {
        this.secondOperand = secondOperand;
    }

    public void setThirdOperand(int thirdOperand) {
        this.thirdOperand = thirdOperand;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public void updateText() {
        this.text = toString();
    }

    @Override
    public String toString() {
        ExerciseTemplate exerciseTemplate = this.template;
        // Letters are replaced in the order s, a, b; the inserted numbers contain no letters, so a
        // later substitution cannot hit an earlier one.
        String str = exerciseTemplate.template.replace("s", this.result + "").replace("a", this.firstOperand + "").replace("b", this.secondOperand + "");
        if (str.contains("c")) {
            str = str.replace("c", this.thirdOperand + "");
        }
        // For "a÷b=s_r" with 7, 2, result 3 and remainder 1 this gives "7÷2=3_1"; with remainder 0
        // the "_r" marker is removed, giving e.g. "6÷2=3".
        if (str.contains("r")) {
            if (this.remainder != 0) {
                return str.replace("r", this.remainder + "");
            }
            return str.replace("_r", "");
        }
        return str;
    }
}
