/*
 * Builds and parses plain key=value strings joined by '&'. buildPostParams joins every map entry,
 * then api_key and tran_id, without URL encoding. parseQuery splits such a string back into a map.
 */
package params;

import java.util.HashMap;

public final class ParamEncoder {

    public static String buildPostParams(HashMap<String, String> params, String key, String tranID) {
        StringBuffer buffer = new StringBuffer();

        // HashMap order is unspecified, so the caller's pairs may appear in any order. api_key and
        // tran_id are always last.
        for (String k : params.keySet()) {
            buffer.append(encodePair(k, params.get(k)));
        }

        String api_key = "api_key";
        buffer.append(encodePair(api_key, key));

        String tranKey = "tran_id";
        buffer.append(encodePair(tranKey, tranID));

        String ret;
        // Every pair ends in '&', so the last one is trimmed. For example, {a=1} with key k and id
        // t gives "a=1&api_key=k&tran_id=t". The buffer always holds at least two pairs, so charAt
        // never sees an empty buffer.
        if (buffer.charAt(buffer.length() - 1) == '&') {
            ret = buffer.substring(0, buffer.length() - 1).toString();
        } else {
            ret = buffer.toString();
        }
        return ret;
    }

    /**
     * Key and value are appended raw. A null value becomes "null", and an '&' or '=' inside a
     * value is not escaped.
     */
    public static String encodePair(String key, String val) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(key);
        buffer.append('=');
        buffer.append(val);
        buffer.append('&');
        return buffer.toString();
    }


    public static HashMap<String, String> parseQuery(String unsafeQuery) {
        HashMap<String, String> queryMap = new HashMap<>();
        // An empty query still gives one pair, so the map holds "" mapped to "".
        String[] pairs = unsafeQuery.split("&");
        for (String pair : pairs) {
            // Only the first two parts are kept, so "a=b=c" maps a to "b". "a" and "a=" both map a
            // to "". A repeated key keeps its last value.
            String[] keyVal = pair.split("=");
            if (keyVal.length >= 2)
                queryMap.put(keyVal[0], keyVal[1]);
            else
                queryMap.put(keyVal[0], "");

        }
        return queryMap;
    }
}
