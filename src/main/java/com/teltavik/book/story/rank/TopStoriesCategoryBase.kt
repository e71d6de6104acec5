/*
 * Declares a class that only inherits VisibleItemScrollListener and adds nothing to it.
 */
package com.teltavik.book.story.rank

import app.ui.VisibleItemScrollListener

class TopStoriesCategoryBase : VisibleItemScrollListener()
