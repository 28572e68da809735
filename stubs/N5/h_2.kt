package N5

/** Stand-in for kotlinx's producer scope: k(value) sends the value into its channel. */
class h_2(@JvmField val a: kotlinx.coroutines.channels.SendChannel<Any?>) {
    suspend fun k(value: Any?) = a.send(value)
}
