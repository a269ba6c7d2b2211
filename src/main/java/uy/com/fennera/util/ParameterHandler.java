/*
 * Lazily created single instance with no state or behaviour beyond getInstance.
 */
package uy.com.fennera.util;

public class ParameterHandler {

    private static ParameterHandler instance = null;

    private ParameterHandler() {
    }

    public static ParameterHandler getInstance() {
        if (instance == null) {
            instance = new ParameterHandler();
        }
        return instance;
    }

}
