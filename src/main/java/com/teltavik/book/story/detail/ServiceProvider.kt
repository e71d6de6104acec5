package com.teltavik.book.story.detail

/** The detail screen's lazy services, under the name the view model gives them. */
typealias ServiceProvider = BookDetailLazyProvider
