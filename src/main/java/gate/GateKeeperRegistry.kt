package gate

import java.util.concurrent.ConcurrentHashMap

/**
 * GateKeeperRegistry是一个在内存中缓存GateKeeper的注册表
 *
 * 使用ConcurrentHashMap，支持并发访问
 */
class GateKeeperRegistry {
    /**
     * 两级映射表：外层按分组的键，内层按门控的键存放GateKeeper对象
     */
    val gatesByGroup: ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> = ConcurrentHashMap()
}
