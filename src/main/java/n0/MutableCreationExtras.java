package n0;

/**
 * Starts as a copy of another CreationExtras by putting all of its map entries into this map.
 */
public final class MutableCreationExtras extends ac.CreationExtras {
    public MutableCreationExtras(ac.CreationExtras initial) {
        map.putAll(initial.map);
    }
}
