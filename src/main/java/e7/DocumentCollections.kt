package e7

object DocumentCollections {
    @JvmField val a = p6.ImmutableSortedMap()
}
