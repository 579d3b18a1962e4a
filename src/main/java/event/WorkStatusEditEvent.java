package event;

/**
 * Posted when the online status has changed; subscribers re-read it from LoginUtil.
 */
public class WorkStatusEditEvent {
}
