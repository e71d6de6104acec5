package reward

import com.evdetro.framework.core.repository.mmkv.MmkvOwner
import com.evdetro.framework.core.repository.mmkv.boolProperty

/**
 * RewardPrefs是用于存储奖励相关配置的偏好设置类
 *
 * 主要功能：
 * - 存储注册奖励是否已显示的标志
 * - 使用MMKV作为底层存储机制
 *
 * 存储命名空间：
 * - 使用"evdetro.app"作为标识符
 */
class RewardPrefs : MmkvOwner {
    /**
     * 注册奖励是否已显示的标志
     */
    var isRegisterRewardShowed by boolProperty(false)

    /**
     * 获取MMKV存储的标识符
     *
     * @return MMKV存储的标识符
     */
    override val id: String get() = "evdetro.app"
}
