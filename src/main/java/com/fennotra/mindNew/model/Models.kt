/*
 * Defines one top-level const String, inlined wherever it is referenced.
 */
package com.fennotra.mindNew.model

const val REMINDER = "reminder"
