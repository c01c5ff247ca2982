package citrix.android.app;

/**
 * Static stand-ins for android.app.TabActivity calls; all of those used are inherited.
 */
public class TabActivity extends Activity {
}
