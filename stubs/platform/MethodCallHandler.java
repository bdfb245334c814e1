/* Stand-in for the UI engine's method-call handler (the UI engine can't be had here). */
package platform;

import f5.q_2;

public interface MethodCallHandler {
    void onMethodCall(String method, Object arguments, q_2 result);
}
