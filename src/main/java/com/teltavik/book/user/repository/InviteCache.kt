/*
 * Holds one user's invite info and a login coin-transfer flag as MMKV-backed properties, with the
 * owner id derived from userId.
 */
package com.teltavik.book.user.repository

import com.teltavik.book.user.export.data.InviteInfo
import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.MmkvParcelableType
import com.evdetro.framework.core.repository.mmkv.boolProperty

class InviteCache(val userId: Long) : MmkvOwner {

    /**
     * The owner id is userId in decimal, so a user id of 0 gives the id "0".
     */
    override val id: String get() = userId.toString()

    // 邀请信息缓存到 MMKV
    var myInviteInfo by MmkvParcelableType(InviteInfo::class.java)

    var loginNeedTransCoin by boolProperty(false)
}
