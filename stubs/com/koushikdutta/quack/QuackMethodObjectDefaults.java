// Stand-in for the Quack JavaScript bridge's shared method-object behaviour: construct, has and set.
package com.koushikdutta.quack;

final class QuackMethodObjectDefaults {
    private QuackMethodObjectDefaults() {
    }

    /** Constructing a method object calls it with no receiver. */
    static Object construct(QuackMethodObject object, Object... args) {
        return object.callMethod(null, args);
    }

    /** A method object has no properties. */
    static boolean has(QuackMethodObject object, Object key) {
        return false;
    }

    /** A method object takes no properties: the write is refused. */
    static boolean set(QuackMethodObject object, Object key, Object value) {
        return false;
    }
}
