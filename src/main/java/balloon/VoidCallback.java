package balloon;

/**
 * A single-method callback that takes and returns nothing, so a lambda can implement it.
 */
public interface VoidCallback {
    void run();
}
