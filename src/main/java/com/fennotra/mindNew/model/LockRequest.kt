/*
 * Pairs a pin value with a bio value, both as integers.
 */
package com.fennotra.mindNew.model

data class LockRequest(
    val pin: Int,
    val bio: Int

)
