/*
 * Declares an empty public class with no fields or methods.
 */
package com.fennotra.mind;

public class DataBindingTriggerClass {
}
