/*
 * callMethod on this method object answers "function", even with a null target and arbitrary
 * arguments.
 */
package com.koushikdutta.quack;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QuackMethodObjectTest {
    @Test
    public void methodObjectAnswersAsAFunction() {
        assertEquals("function", new QuackMethodObject$3(null).callMethod(null, 1, 2));
    }
}
