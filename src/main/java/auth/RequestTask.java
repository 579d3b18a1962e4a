package auth;

import java.util.HashMap;

/**
 * Parameters of one request to the carrier client, by name.
 */
public class RequestTask extends HashMap<String, Object> {
  /**
   * The capacity only sizes the map at first; it does not cap the number of parameters.
   */
  public RequestTask(int initialCapacity) {
    super(initialCapacity);
  }
}
