/*
 * Receives AsyncListDiffer current-list changes for the MultiTypeListAdapter it is given.
 */
package app.home.list

import androidx.recyclerview.widget.AsyncListDiffer

class ListUpdateListener(val adapter: MultiTypeListAdapter<out Any>) : AsyncListDiffer.ListListener<Any> {

    override fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {
    }
}
