package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. The screens use only the AppCompatActivity API through it.
 */
public class BaseActivity extends AppCompatActivity {
}
