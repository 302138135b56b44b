// Stand-in for the Quack JavaScript bridge's shared method-object behaviour: construct, has and set.
package com.koushikdutta.quack;

final class m0_2 {
    private m0_2() {
    }

    /** Constructing a method object calls it with no receiver. */
    static Object b(QuackMethodObject object, Object... args) {
        return object.callMethod(null, args);
    }

    /** A method object has no properties. */
    static boolean d(QuackMethodObject object, Object key) {
        return false;
    }

    /** A method object takes no properties: the write is refused. */
    static boolean e(QuackMethodObject object, Object key, Object value) {
        return false;
    }
}
