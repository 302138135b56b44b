/*
 * Implements QuackMethodObject so that invoking it yields the fixed string "function", while
 * construction, key checks and assignment are passed to shared static helpers with this object as
 * target.
 */
package com.koushikdutta.quack;

class QuackMethodObject$3 implements QuackMethodObject {
   final QuackMethodObject owner;

   public QuackMethodObject$3(QuackMethodObject owner) {
      this.owner = owner;
   }

   /**
    * Both thisArg and args are ignored, so every call returns the same value.
    */
   public Object callMethod(Object thisArg, Object... args) {
      return "function";
   }

   public Object construct(Object... args) {
      return QuackMethodObjectDefaults.construct(this, args);
   }

   /**
    * Property reads go through QuackMethodObject.get rather than QuackMethodObjectDefaults.
    */
   public Object get(Object key) {
      return QuackMethodObject.get(this, key);
   }

   public boolean has(Object key) {
      return QuackMethodObjectDefaults.has(this, key);
   }

   public boolean set(Object key, Object value) {
      return QuackMethodObjectDefaults.set(this, key, value);
   }
}
