package network

import app.http.NetworkClientFactory
import retrofit2.Retrofit
import kotlin.reflect.KProperty

class ServiceCreator<T: Any> (val clazz:Class<T>) {

    /**
     * Each property read builds a fresh service proxy from the shared client's Retrofit instance.
     */
    operator fun getValue(owner: Any?, property: KProperty<*>): T {
        // Assumes getClient() returns a NetworkClientFactory; any other type throws
        // ClassCastException.
        val retrofit = (NetworkManager.getClient() as NetworkClientFactory).retrofit.value
        return (retrofit as Retrofit).create(clazz)
    }
}
