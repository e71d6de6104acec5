/*
 * Declares Tag, an empty interface with no members of its own.
 */
package com.teltavik.book.base.ui.tags

interface Tag
