package network

import app.http.NetworkClientFactory
import retrofit2.Retrofit
import kotlin.reflect.KProperty

class ServiceCreator<T: Any> (val clazz:Class<T>) {

    /**
     * Each property read builds a fresh service proxy from the shared client's Retrofit instance.
     */
    operator fun getValue(owner: Any?, property: KProperty<*>): T = create(clazz)

    companion object {
        /**
         * Builds a service proxy from the shared client's Retrofit instance, outside a delegated
         * property.
         */
        fun <T : Any> create(clazz: Class<T>): T {
            // Assumes getClient() returns a NetworkClientFactory; any other type throws
            // ClassCastException.
            val retrofit = (NetworkManager.getClient() as NetworkClientFactory).retrofit.value
            return (retrofit as Retrofit).create(clazz)
        }
    }
}
