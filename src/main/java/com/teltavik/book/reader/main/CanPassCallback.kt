package com.teltavik.book.reader.main

/** The watch-ad dialog's name for the reward ad's result handler. */
typealias CanPassCallback = RechargeResultHandler
