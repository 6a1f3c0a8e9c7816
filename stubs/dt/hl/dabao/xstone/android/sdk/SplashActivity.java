/*
 * Stand-in for the maker's SDK splash screen (the launcher): it opens MainActivity and finishes.
 */
package dt.hl.dabao.xstone.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valvavo.android.answer_db.ui.activity.MainActivity;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
