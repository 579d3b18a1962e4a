package event;

/**
 * Posted after the rider has grabbed an order.
 */
public class RobOrderSuccessEvent {
}
