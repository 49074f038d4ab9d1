/*
 * Turns message action strings into parameter maps and sends HTTP requests described by such maps.
 * parseActionParams picks a MessageActionType, cuts the argument text out of the action and hands
 * it, with the type's keys, to parseArgs. parseArgs splits on commas while keeping quoted values
 * whole. sendRequestWithParams reads a map's method and url entries and sends a GET or POST
 * through the ZoomMessenger from ZoomMessengerProvider, returning that call's string, or null when
 * an input is unusable.
 */
package us.zoom.proguard;

import android.net.Uri;
import android.text.TextUtils;

import com.belrozo.videobox.model.MessageActionType;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageActionHelper {
    public static final String EVENT_ID = "eventid";
    public static final String GET = "GET";
    public static final String MESSAGE = "message";
    public static final String POST = "POST";
    public static final String TEXT = "text";
    public static final String TYPE = "type";
    public static final String URL = "url";
    public static final String VALUE_ONE = "1";
    public static final String VALUE_TWO = "2";
    public static final String METHOD = "method";

    public static String sendRequest(Map<String, String> map) {
        // Same as sendRequestWithParams with activeUser false, so text and eventid entries are
        // never added to a POST.
        return sendRequestWithParams(map, false);
    }

    public static String sendRequestWithParams(Map<String, String> params, boolean activeUser) {
        // Null is returned for every unusable input: no method key, an empty url, no messenger, or
        // a method that is neither GET nor POST in any letter case, including a null method.
        if (params == null || params.isEmpty() || !params.containsKey(METHOD)) {
            return null;
        }
        String method = params.get(METHOD);
        String url = params.get(URL);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ZoomMessenger messenger = ZoomMessengerProvider.getZoomMessenger2();
        if (messenger == null) {
            return null;
        }
        if (GET.equalsIgnoreCase(method)) {
            return messenger.sendGetHttp(url);
        }
        if (!POST.equalsIgnoreCase(method)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return null;
        }
        // Query parameters of the URL are sent as POST parameters instead
        Set<String> queryParameterNames = uri.getQueryParameterNames();
        // One entry per distinct query name. For a repeated name, getQueryParameter supplies only
        // the first value.
        HashMap postParams = new HashMap();
        for (String name : queryParameterNames) {
            postParams.put(name, uri.getQueryParameter(name));
        }
        // Only for activeUser are the caller's text and eventid entries added, and each overwrites
        // a query parameter of the same name.
        if (activeUser) {
            if (params.get("text") != null) {
                postParams.put("text", params.get("text"));
            }
            if (params.get(EVENT_ID) != null) {
                postParams.put(EVENT_ID, params.get(EVENT_ID));
            }
        }
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String path = uri.getPath();
        return messenger.sendPostHttp(scheme + "://" + authority + path, postParams);
    }

    /**
     * Splits args at commas and re-joins the pieces between an opening and a closing quote. It
     * then strips the outer quote pair and assigns values to keys by position. Example: 'a,b', c
     * with keys x,y splits into 'a / b' / c, re-joins to 'a,b' and c, and yields x=a,b and y=c.
     * Empty args or null keys give an empty map.
     */
    public static Map<String, String> parseArgs(String args, String... keys) {
        HashMap<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(args)) {
            return result;
        }
        String[] parts = args.split(",");
        if (parts.length <= 0) {
            return result;
        }
        // Re-join quoted values that were split at commas inside the quotes
        ArrayList values = new ArrayList();
        StringBuilder pending = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
            if (!parts[i].startsWith("'") && !parts[i].startsWith("\"")) {
                if (parts[i].endsWith("'") || parts[i].endsWith("\"")) {
                    pending.append(",");
                    pending.append(parts[i]);
                    values.add(pending.toString());
                    pending = new StringBuilder();
                } else if (pending.length() > 0) {
                    pending.append(",");
                    pending.append(parts[i]);
                } else {
                    values.add(parts[i]);
                }
            } else if (parts[i].length() > 1 && (parts[i].endsWith("'") || parts[i].endsWith("\""))) {
                values.add(parts[i]);
            } else {
                pending.append(parts[i]);
            }
        }
        String[] valueArray = (String[]) values.toArray(new String[values.size()]);
        if (keys != null) {
            for (int index = 0; index < keys.length; index++) {
                if (index < valueArray.length) {
                    if (valueArray[index].startsWith("'") || valueArray[index].startsWith("\"")) {
                        int length = valueArray[index].length();
                        // Drops the first and last characters, e.g. 'a,b' becomes a,b; the guard
                        // keeps the end index from falling below 1.
                        if (length - 1 > 0) {
                            length = length - 1;
                        }
                        valueArray[index] = valueArray[index].substring(1, length);
                    }
                }
                // With fewer values than keys, the values are matched to the last keys
                String value;
                // Values beyond the number of keys are ignored, since the loop runs over keys
                // only.
                if (valueArray.length >= keys.length) {
                    value = valueArray[index];
                } else if (keys.length - index > valueArray.length) {
                    value = "";
                } else {
                    value = valueArray[valueArray.length - (keys.length - index)];
                }
                result.put(keys[index], value);
            }
        }
        return result;
    }

    /**
     * Returns null unless the action parses to SENDMSG, COPYMSG or SENDHTTPMSG and is long enough
     * to hold argument text. The cases differ only in how many leading characters they cut.
     */
    public static Map<String, String> parseActionParams(String action) {
        MessageActionType type = MessageActionType.parseType(action);
        if (type != null) {
            switch (type) {
                case SENDMSG:
                case COPYMSG:
                    if (action.length() > 9) {
                        // Cuts the first 8 characters and the final one. The length check
                        // guarantees at least one argument character; e.g. a 10-character action
                        // yields only the character at index 8.
                        String argsText = action.substring(8, action.length() - 1);
                        List<String> keys = type.getKeys();
                        if (keys.isEmpty()) {
                            // With no keys for the type, the argument text is itself parsed as an
                            // action, and the result is null unless that text parses as one of the
                            // handled types.
                            return parseActionParams(argsText);
                        }
                        return parseArgs(argsText, keys.toArray(new String[keys.size()]));
                    }
                    break;
                case SENDHTTPMSG:
                    if (action.length() > 13) {
                        // Same scheme with 12 leading characters removed; a length above 13 leaves
                        // at least one argument character.
                        String argsText = action.substring(12, action.length() - 1);
                        List<String> keys = type.getKeys();
                        if (keys.isEmpty()) {
                            return parseActionParams(argsText);
                        }
                        return parseArgs(argsText, keys.toArray(new String[keys.size()]));
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }
}
