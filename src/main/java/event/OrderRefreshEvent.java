package event;

/**
 * Posted after the driver has dispatched a car for a delivery.
 */
public class OrderRefreshEvent {
}
