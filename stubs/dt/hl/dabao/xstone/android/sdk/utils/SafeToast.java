/*
 * Stand-in for the maker's toast helper: shows the toast.
 */
package dt.hl.dabao.xstone.android.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class SafeToast {
    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
