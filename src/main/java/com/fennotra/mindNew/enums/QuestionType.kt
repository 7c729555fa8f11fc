/*
 * Four question categories, declared on one line, with no values.
 */
package com.fennotra.mindNew.enums

enum class QuestionType {
    MIND, PERIOD, OCCUPATION, GENDER
}
