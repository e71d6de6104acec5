package com.teltavik.book.reader.dialog

/**
 * Fixed option lists for the report dialog; list order is the display order.
 */
object ReportOptions {
    val reportReasons get() = listOf(
        ReportBookData("Suspected illegal"),
        ReportBookData("Offended"),
        ReportBookData("Other"),
        ReportBookData("Content Sensitivity"),
        ReportBookData("Plagiarism/infringement"),
    )

    /**
     * Every content option starts unselected; each dialog gets new options (get), since it marks
     * its choices on them.
     */
    val reportContents get() = listOf(
        ReportContentData("The Chapters are missing", false),
        ReportContentData("Misty words", false),
        ReportContentData("Show disorder", false),
        ReportContentData("Incoherent", false),
        ReportContentData("Disorderly scene", false),
        ReportContentData("Poor story", false),
    )
}
