/*
 * Sets isReady before fetching, so later calls return at once; the fetched id is not kept.
 */
package com.teltavik.global.googleservice

internal suspend fun GoogleServiceImpl.fetchGAIdOnce() {
    if (isReady) {
        return
    }
    this.isReady = true
    suspendGetGAId()
}
