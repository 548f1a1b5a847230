package app.json2;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checks whether a value, or any value nested in its JSON arrays and objects, is a byte array.
 */
public class JsonUtils {

  public final static Logger logger =Logger.getLogger(JsonUtils.class.getName());

  /**
   * Null gives false. Nested containers are searched depth first, and the first byte array found
   * ends the search with true.
   */
  public static boolean containsBytes(Object object) {
    if (object == null) {
      return false;
    }

    if (object instanceof byte[]) {
      return true;
    }

    if (object instanceof JSONArray) {
      JSONArray array = (JSONArray) object;
      int length = array.length();
      for(int i = 0; i < length ; i++){
        Object value = null;
        try {
          // An index for which isNull(i) is true is left null, so it never counts as bytes.
          if (!array.isNull(i)) {
            value = array.get(i);
          }
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
          // A failed read ends the whole search with false, even if a later entry holds bytes.
          return false;
        }
        if (containsBytes(value)) {
          return true;
        }
      }
    } else if (object instanceof JSONObject) {
      JSONObject obj = (JSONObject) object;
      Iterator<String> keys = obj.keys();
      while (keys.hasNext()) {
        Object value = null;
        String key = keys.next();
        try {
          value = obj.get(key);
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
          return false;
        }
        if (containsBytes(value)) {
          return true;
        }
      }
    }

    return false;
  }

  public static boolean hasBytes(Object object) {
    return containsBytes(object);
  }

  private JsonUtils() {}

}
