package bus;

import com.squareup.otto.Bus;

/**
 * Holder of the one app-wide otto Bus. Posts reach only subscribers registered on this instance.
 */
public class EventBus {

    /**
     * otto's default Bus enforces the main thread, so post and register only from there.
     */
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
