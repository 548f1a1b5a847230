// Stand-in for the support library's ActionBarActivity (android.support.v7.app), which appcompat-v7 28.0.0 (the
// version on the class path) no longer has: since 22.1 it was only a deprecated subclass of AppCompatActivity, as
// here. The old generation's activities (ui/activities/BaseActivity and others) extend it.
package android.support.v7.app;

public class ActionBarActivity extends AppCompatActivity {
}
