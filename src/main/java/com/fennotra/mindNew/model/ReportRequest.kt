/*
 * Pairs a post id string with an integer report type code.
 */
package com.fennotra.mindNew.model

data class ReportRequest(
    val post_id: String,
    val nReportType: Int
)
