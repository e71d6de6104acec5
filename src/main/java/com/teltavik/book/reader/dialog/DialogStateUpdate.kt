package com.teltavik.book.reader.dialog

/** The reader's name for this hub; its case 2 makes the loaded text the open chapter text. */
typealias DialogStateUpdate = ReportDialogCallback
