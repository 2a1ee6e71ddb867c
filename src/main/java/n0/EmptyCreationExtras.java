package n0;

/**
 * Exposes one shared instance of this CreationExtras subclass.
 */
public final class EmptyCreationExtras extends ac.CreationExtras {
    public static final EmptyCreationExtras instance = new EmptyCreationExtras();
}
