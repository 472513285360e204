/* Replacement for the B4A runtime's JSONParser and JSONGenerator (not the maker's code), on org.json. */
package anywheresoftware.b4a.objects.collections;

import org.json.JSONObject;

import java.util.Iterator;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws Exception {
        JSONObject o = new JSONObject(text);
        Map m = new Map();
        m.Initialize();
        for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String k = keys.next();
            // Nested objects and arrays stay org.json JSONObject and JSONArray values here, while
            // B4A's parser turns them into Map and List.
            m.Put(k, o.isNull(k) ? null : o.get(k));
        }
        return m;
    }

    public static class JSONGenerator {
        private JSONObject json;

        public void Initialize(Map map) {
            json = new JSONObject(map.getObject());
        }

        public String ToString() {
            return json.toString();
        }
    }
}
