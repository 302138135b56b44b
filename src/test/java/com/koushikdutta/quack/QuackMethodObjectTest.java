package com.koushikdutta.quack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class QuackMethodObjectTest {
    @Test
    public void methodObjectAnswersAsAFunctionWithoutProperties() {
        QuackMethodObject method = new QuackMethodObject$3(null);
        assertEquals("function", method.callMethod(null, 1, 2));
        assertEquals("function", method.construct("a"));
        assertNull(method.get("length"));
        assertFalse(method.set("name", "x"));
        assertFalse(method.has("name"));
    }
}
