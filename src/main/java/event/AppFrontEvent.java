package event;

/**
 * Posted when the app comes back to the foreground.
 */
public class AppFrontEvent {
}
