package com.evdetro.remoteConfig

/**
 * 将远端配置的使用抽象出来，实现远端配置的统一管理
 * 使用java/kotlin的属性代理，简化远端配置的使用过程
 * 支持多种类型的远端配置的获取
 */
interface RemoteConfigSource {
}
