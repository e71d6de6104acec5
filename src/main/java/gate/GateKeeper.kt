package gate

/**
 * GateKeeper是一个数据类（data class），用于表示单个特性门控
 *
 * @property name 门控的名称
 * @property value 门控的开关值
 */
data class GateKeeper(val name: String, val value: Boolean)
