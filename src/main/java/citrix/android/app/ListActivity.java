package citrix.android.app;

/**
 * Static stand-ins for android.app.ListActivity calls; all of those used are inherited.
 */
public class ListActivity extends Activity {
}
