package coroutines.util

// Always allocates a new Integer instance.
fun boxInt(value: Int): java.lang.Integer = java.lang.Integer(value)
