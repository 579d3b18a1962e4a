package event;

/**
 * Posted by the "my" tab when it is created or its hidden state changes; carries the value as given.
 */
public class MyHiddenEvent {
    /**
     * Kept as passed; whether true means shown is up to the poster.
     */
    private boolean visible;

    public MyHiddenEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
