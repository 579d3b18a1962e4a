package event;

/**
 * Posted when authentication is finished; the authentication screens close on it.
 */
public class AuthSuccessEvent {
}
