/*
 * Static registries shared across the process: tasks maps session ids to RequestTasks and
 * callbacks maps event keys to ResultCallbacks, both held in ConcurrentHashMaps.
 */
package auth;

import java.util.concurrent.ConcurrentHashMap;

//任务仓库,保存着请求任务以及回调
public class TaskStore {
  public static ConcurrentHashMap callbacks = new ConcurrentHashMap( 16);
  public static ConcurrentHashMap tasks = new ConcurrentHashMap();

  //注册一个任务,他是一个静态方法
  public static void register(String sessionid, RequestTask task) {
    // ConcurrentHashMap rejects null keys and values, so null input is dropped here instead of
    // throwing.
    if ((sessionid == null) || (task == null)) {
      return;
    }
    tasks.put(sessionid, task);
  }

  public static boolean isUnregistered(String event) {
    // Checks only the callbacks map, never tasks.
    return !callbacks.containsKey(event);
  }

  public static ResultCallback getCallback(String event) {
    return (ResultCallback) callbacks.get(event);
  }

  public static RequestTask getTask(String sessionId) {
    if (sessionId != null) {
      return (RequestTask) tasks.get(sessionId);
    }
    // A null id returns a new RequestTask(0) rather than null, while an unknown non-null id still
    // returns null.
    return new RequestTask(0);
  }
}
