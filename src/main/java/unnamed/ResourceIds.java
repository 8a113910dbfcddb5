package unnamed;

public abstract class ResourceIds {

    /**
     * These are public and mutable, so any code can reassign them at runtime.
     */
    public static int dimenDefault = 0x7f07006f;

    public static int dimenAlternate = 0x7f070070;
}
