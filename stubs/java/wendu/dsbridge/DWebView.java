// Replacement of DSBridge (wendux/DSBridge-Android) for this project: a WebView with a JavaScript bridge both ways.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The page calls Java with {@code _dsbridge.call("namespace.method", JSON.stringify({data: x, callback: "fn"}))}
 * and gets the method's return value as JSON text; a method that takes a CompletionHandler answers
 * later through {@code window.fn(value)}. Java calls the page's {@code window._dsbridgeHandlers[name]}.
 */
public class DWebView extends WebView {
    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Only call is exposed; DSBridge's built-in _dsb methods, such as hasNativeMethod and
        // closePage, are not provided.
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** A null namespace puts the object's methods at the top level. */
    public void addJavascriptObject(Object object, String namespace) {
        javascriptObjects.put(namespace == null ? "" : namespace, object);
    }

    public <T> void callHandler(String method, Object[] args, final OnReturnValue<T> handler) {
        final String script = "(function(){var h=window._dsbridgeHandlers&&window._dsbridgeHandlers["
                + JSONObject.quote(method) + "];return h?h.apply(null," + new JSONArray(Arrays.asList(args))
                + "):null;})()";
        // Runs at once, whereas DSBridge queues calls made before the page's bridge script has
        // initialised.
        runOnMain(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onReceiveValue(String value) {
                        if (handler != null) {
                            handler.onValue((T) fromJson(value));
                        }
                    }
                });
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private static Object fromJson(String json) {
        try {
            Object value = json == null ? null : new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return json;
        }
    }

    private static String toJson(Object value) {
        Object wrapped = JSONObject.wrap(value);
        return wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
    }

    private class Bridge {

        @JavascriptInterface
        public String call(String name, String args) {
            int dot = name.lastIndexOf('.');
            Object target = javascriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
            String methodName = name.substring(dot + 1);
            try {
                JSONObject json = new JSONObject(args);
                Object data = json.isNull("data") ? null : json.get("data");
                final String callback = json.optString("callback");
                Method[] methods = target == null ? new Method[0] : target.getClass().getMethods();
                for (Method method : methods) {
                    if (!method.getName().equals(methodName) || !method.isAnnotationPresent(JavascriptInterface.class)) {
                        continue;
                    }
                    method.setAccessible(true);
                    // Chosen by parameter count alone, not by DSBridge's lookup of an Object plus
                    // CompletionHandler signature.
                    if (method.getParameterTypes().length == 2) {
                        method.invoke(target, data, new PageCompletion(callback));
                        return null;
                    }
                    // The bare JSON value goes back, while DSBridge wraps results in an object
                    // with code and data fields.
                    return toJson(method.invoke(target, data));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An unknown object or method gives null, where DSBridge answers with an error result
            // carrying code -1.
            return null;
        }
    }

    private class PageCompletion implements CompletionHandler<Object> {
        private final String callback;

        PageCompletion(String callback) {
            this.callback = callback;
        }

        @Override
        public void complete(Object retValue) {
            answer(retValue, true);
        }

        @Override
        public void complete() {
            answer(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            answer(value, false);
        }

        /** The page's callback gets the value; a completed call removes it. */
        private void answer(Object value, boolean last) {
            String fn = "window[" + JSONObject.quote(callback) + "]";
            final String script = fn + "&&" + fn + "(" + toJson(value) + ")" + (last ? ";delete " + fn : "");
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }
}
