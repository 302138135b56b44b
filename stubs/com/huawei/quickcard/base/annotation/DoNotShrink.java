// Stand-in for the quick-card engine's marker that keeps a class from being shrunk.
package com.huawei.quickcard.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface DoNotShrink {
}
