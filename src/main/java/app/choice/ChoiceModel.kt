/*
 * One selectable option: its id, display title and checked state.
 */
package app.choice

data class ChoiceModel(var id: Int, var title: CharSequence, var isCheck: Boolean = false)
