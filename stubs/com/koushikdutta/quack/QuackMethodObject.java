// Stand-in for the Quack JavaScript bridge's method object: a Java method that JavaScript calls as a function.
package com.koushikdutta.quack;

public interface QuackMethodObject {
    Object callMethod(Object thisArg, Object... args);

    Object construct(Object... args);

    Object get(Object key);

    boolean has(Object key);

    boolean set(Object key, Object value);

    /** A method object carries no properties: every read is undefined (null). */
    static Object get(QuackMethodObject object, Object key) {
        return null;
    }
}
