// Stand-in for FakedR of the Cordova Google Maps plugin (plugin.google.maps; not served): looks up
// an app resource's id by its type and name, as a plugin does that has no R class of its own.
// Written from the callers in src/main/java (com/cydaza/appboy/...).
package plugin.google.maps;

import android.content.Context;

public class FakedR {

    private final Context context;

    public FakedR(Context context) {
        this.context = context;
    }

    /** The id of the resource of the given type ("id", "layout"...) and name, or 0 when there is none. */
    public int getId(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
