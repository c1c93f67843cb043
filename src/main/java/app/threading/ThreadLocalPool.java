package app.threading;

/**
 * A fixed set of thread locals created up front.
 */
public abstract class ThreadLocalPool {

    public static final boolean debugEnabled;

    public static final ThreadLocal[] threadLocals;

    static {
        debugEnabled = false;
        // Exactly four slots are created once at class load, and every thread starts with null in
        // each.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int tli = 0; tli < 4; tli++) {
            locals[tli] = new ThreadLocal<>();
        }
        threadLocals = locals;
    }

    /**
     * @return the debug flag.
     */
    public static final boolean isDebugEnabled() {
        // Always false.
        return debugEnabled;
    }
}
