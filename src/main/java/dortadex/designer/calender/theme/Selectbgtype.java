package dortadex.designer.calender.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Theme hub: one button opens the photo editor, the other the album of saved themes.
 */
public class Selectbgtype extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectbgtype);
        // Each tap starts a new activity, and this hub stays beneath it on the back stack.
        findViewById(R.id.open_editor).setOnClickListener(v -> startActivity(new Intent(this, SimpleActivity.class)));
        findViewById(R.id.open_album).setOnClickListener(v -> startActivity(new Intent(this, FrLoadTree.class)));
    }
}
