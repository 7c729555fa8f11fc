package com.fennotra.mindNew.utils

import android.util.Patterns

object FormValidationUtils {

    private const val MIN_PASSWORD_LENGTH = 8

    /**
     * Callers pass trimmed text, so only an empty value fails.
     */
    fun isValidText(text: String): Boolean {
        return text.isNotEmpty()
    }

    fun isValidEmail(email: String): Boolean {
        // EMAIL_ADDRESS must match the whole string, not just a part of it.
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * A password must hold at least 8 characters that are not all spaces; the login screen shows
     * the 8-character message when this fails.
     */
    fun isValidPassword(password: String): Boolean {
        // Leading and trailing spaces do not count, e.g. "  abcdefg " has 7 characters and fails.
        return password.isNotBlank() && password.trim().length >= MIN_PASSWORD_LENGTH
    }

    fun isValidPasswordLength(password: String, minLength: Int): Boolean {
        // Counts every character, spaces included, unlike isValidPassword.
        return password.length >= minLength
    }

    /**
     * The retyped password must equal the new one exactly; callers trim both first.
     */
    fun isValidRePassword(password: String, rePassword: String): Boolean {
        return password == rePassword
    }

    fun isValidPhone(phone: String): Boolean {
        return phone.isNotEmpty() && Patterns.PHONE.matcher(phone).matches()
    }
}
