/*
 * An empty abstract class; it declares no fields or methods of its own.
 */
package com.quateno.babymaths.exercise;

public abstract class AbstractExercise {
}
