/*
 * Contract for a result type that carries its failure as a Throwable.
 */
package com.fennotra.mindNew.network

interface ErrorResult {
    val exception: Throwable
}
