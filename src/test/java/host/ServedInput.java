package host;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/**
 * The system's input method manager as a device runs it for the view it serves: a focused text
 * editor is active, so the screens keep it told of their caret (Robolectric's own answers that no
 * view is). Named in robolectric.properties.
 */
@Implements(InputMethodManager.class)
public class ServedInput extends ShadowInputMethodManager {

    @Implementation
    @Override
    protected boolean isActive(View view) {
        return view.hasFocus() && view.onCheckIsTextEditor();
    }
}
