/*
 * Holds a request name with its string parameters; the map is kept as the same reference that was
 * passed in.
 */
package app.util2;

import java.util.Map;

public class RequestParams {

    public final String name;
    public final Map<String, String> params;

    public RequestParams(String name, Map<String, String> params) {
        this.name = name;
        this.params = params;
    }
}
