package com.koushikdutta.quack;

class QuackMethodObject$3 implements QuackMethodObject {
   final QuackMethodObject owner;

   public QuackMethodObject$3(QuackMethodObject owner) {
      this.owner = owner;
   }

   /**
    * Ignores both receiver and arguments; every call returns the constant string "function".
    */
   public Object callMethod(Object thisArg, Object... args) {
      return "function";
   }

   public Object construct(Object... args) {
      return m0_2.b(this, args);
   }

   /**
    * Property reads go through QuackMethodObject.a rather than m0_2.
    */
   public Object get(Object key) {
      return QuackMethodObject.a(this, key);
   }

   public boolean has(Object key) {
      return m0_2.d(this, key);
   }

   public boolean set(Object key, Object value) {
      return m0_2.e(this, key, value);
   }
}
