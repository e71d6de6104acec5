/*
 * Shares one DeviceIdProvider, preset so its first ID build reads total memory.
 */
package device

object DeviceIdHolder {

    val instance: DeviceIdProvider = DeviceIdProvider().apply {
        totalMemory = -1L
    }
}
