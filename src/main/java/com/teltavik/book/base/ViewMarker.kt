/*
 * Empty marker interface with no members or behavior of its own.
 */
package com.teltavik.book.base

interface ViewMarker
