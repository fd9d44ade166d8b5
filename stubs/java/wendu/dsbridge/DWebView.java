// Stand-in for DSBridge (wendu.dsbridge): a WebView whose page calls the Java objects' @JavascriptInterface methods and answers Java's handler calls.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The page calls {@code _dsbridge.call(method, argJson, callbackName)}: method is "name" or
 * "namespace.name", the answer is {"code":0,"data":...} (code -1 when the call fails). Asynchronous
 * methods answer later through {@code window[callbackName](data, isComplete)}. The page offers
 * handlers to Java as functions in {@code window._dsHandlers}.
 */
public class DWebView extends WebView {
    private final Map<String, Object> mObjects = new HashMap<>();
    private final Map<String, LinkedList<OnReturnValue<Object>>> mPending = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Exposes the object's @JavascriptInterface methods to the page; a null namespace is the default one. */
    public void addJavascriptObject(Object object, String namespace) {
        mObjects.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Does what the page's bridge call does: calls the method with the argument parsed from
     * argJson (a JSONObject, JSONArray, String, number or boolean; the raw text if it is no JSON).
     * An asynchronous method answers through the handler.
     */
    public String callFromPage(String method, String argJson, CompletionHandler<Object> handler) {
        int dot = method.lastIndexOf('.');
        Object target = mObjects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        Object arg = parse(argJson);
        for (Method candidate : target == null ? new Method[0] : target.getClass().getMethods()) {
            Class<?>[] params = candidate.getParameterTypes();
            if (!candidate.getName().equals(name) || !candidate.isAnnotationPresent(JavascriptInterface.class)) {
                continue;
            }
            try {
                if (params.length == 1) {
                    return answer(0, candidate.invoke(target, arg));
                }
                if (params.length == 2 && params[1] == CompletionHandler.class) {
                    candidate.invoke(target, arg, handler);
                    return answer(0, null);
                }
            } catch (InvocationTargetException e) {
                return answer(-1, String.valueOf(e.getCause()));
            } catch (IllegalAccessException e) {
                return answer(-1, e.toString());
            }
        }
        return answer(-1, "No method " + method);
    }

    /** Calls the page's handler; its answer goes to the handler unless the page has none or it answers null. */
    @SuppressWarnings("unchecked")
    public <T> void callHandler(final String method, OnReturnValue<T> handler) {
        LinkedList<OnReturnValue<Object>> pending = mPending.get(method);
        if (pending == null) {
            pending = new LinkedList<>();
            mPending.put(method, pending);
        }
        // Answers are paired with calls first in, first out for each method name. DSBridge matches
        // each answer to its call by id.
        pending.add((OnReturnValue<Object>) handler);
        String handlerJs = "window._dsHandlers && window._dsHandlers[" + JSONObject.quote(method) + "]";
        evaluateJavascript("(function(){var h = " + handlerJs + "; return h ? h() : null;})()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                answerHandler(method, parse(value));
            }
        });
    }

    /** The page's answer to the oldest pending callHandler of that name, as the page gives it. */
    public void answerHandler(String method, Object value) {
        LinkedList<OnReturnValue<Object>> pending = mPending.get(method);
        OnReturnValue<Object> handler = pending == null ? null : pending.poll();
        // A null answer reaches no handler here, while DSBridge passes it on to the handler.
        if (handler != null && value != null) {
            handler.onValue(value);
        }
    }

    private static Object parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return json;
        }
    }

    private static String toJson(Object value) {
        return value instanceof String ? JSONObject.quote((String) value) : String.valueOf(JSONObject.wrap(value));
    }

    private static String answer(int code, Object data) {
        return "{\"code\":" + code + ",\"data\":" + toJson(data) + "}";
    }

    /** The object the page reaches as window._dsbridge. */
    public class Bridge {
        @JavascriptInterface
        public String call(String method, String argJson, final String callback) {
            return callFromPage(method, argJson, new CompletionHandler<Object>() {
                @Override
                public void complete(Object retValue) {
                    answerPage(retValue, true);
                }

                @Override
                public void complete() {
                    answerPage(null, true);
                }

                @Override
                public void setProgressData(Object value) {
                    answerPage(value, false);
                }

                private void answerPage(Object value, boolean complete) {
                    final String fn = "window[" + JSONObject.quote(String.valueOf(callback)) + "]";
                    final String js = fn + " && " + fn + "(" + toJson(value) + ", " + complete + ")";
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJavascript(js, null);
                        }
                    });
                }
            });
        }
    }
}
