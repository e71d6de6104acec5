package page

/** The page view's owner-side hooks, as the reader's page callbacks name them. */
typealias PageAdapter = com.teltavik.book.reader.core.PageView.Callback
