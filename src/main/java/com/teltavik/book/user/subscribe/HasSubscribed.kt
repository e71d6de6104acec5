/*
 * A singleton BaseEffect with no payload, so all its uses are equal.
 */
package com.teltavik.book.user.subscribe

import com.teltavik.book.base.BaseEffect

data object HasSubscribed : BaseEffect()
