package photo.frame.editor.base;

import android.app.Activity;

/**
 * Activity base of the photo editor.
 */
public class BaseActivity extends Activity {
}
