/*
 * Intercepts getText, hasText and setText on the legacy text clipboard. Each public method passes
 * its receiver to an advice. The advice runs ClipboardAspect's isProxy check on that receiver.
 * When the check holds, the advice calls the Original method on the platform clipboard; otherwise
 * it reads or writes through the CtxClipboardStrategy returned by getStrategy.
 */
package citrix.android.text;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.clipboard.CtxClipboardStrategy;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ClipboardManager {
    @InterceptMethod
    public static CharSequence getText(Object ptr_None) {
        return (CharSequence) getTextAdvice(ptr_None, ClipboardAspect.aspectOf(), ptr_None, null);
    }

    private static final CharSequence getTextOriginal(Object ptr_None) {
        return ((android.text.ClipboardManager) ptr_None).getText();
    }

    private static final Object getTextAdvice(Object ptr_None, ClipboardAspect aspect, Object ptr_None1, AroundClosure ajc$aroundClosure) {
        // The strategy is fetched before the check, even on calls that end up using the platform
        // clipboard instead.
        CtxClipboardStrategy clipboard = CtxClipboardStrategy.getStrategy();
        return ClipboardAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ClipboardAspect$com_pelvaro_APIContainment_aspects_ClipboardAspect$isProxy(aspect, ptr_None1) ? getTextOriginal(ptr_None1) : clipboard.getText();
    }

    @InterceptMethod
    public static boolean hasText(Object ptr_None) {
        // The advice returns Object, so the boolean is boxed inside the advice and unboxed here.
        return Conversions.booleanValue(hasTextAdvice(ptr_None, ClipboardAspect.aspectOf(), ptr_None, null));
    }

    private static final boolean hasTextOriginal(Object ptr_None) {
        return ((android.text.ClipboardManager) ptr_None).hasText();
    }

    private static final Object hasTextAdvice(Object ptr_None, ClipboardAspect aspect, Object ptr_None1, AroundClosure ajc$aroundClosure) {
        CtxClipboardStrategy clipboard = CtxClipboardStrategy.getStrategy();
        // Both branches yield a Boolean: Conversions.booleanObject boxes the platform result, and
        // Boolean.valueOf boxes the strategy's.
        return ClipboardAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ClipboardAspect$com_pelvaro_APIContainment_aspects_ClipboardAspect$isProxy(aspect, ptr_None1) ? Conversions.booleanObject(hasTextOriginal(ptr_None1)) : Boolean.valueOf(clipboard.hasText());
    }

    @InterceptMethod
    public static void setText(Object ptr_None, CharSequence text) {
        setTextAdvice(ptr_None, text, ClipboardAspect.aspectOf(), ptr_None, text, null);
    }

    private static final void setTextOriginal(Object ptr_None, CharSequence text) {
        ((android.text.ClipboardManager) ptr_None).setText(text);
    }

    private static final Object setTextAdvice(Object ptr_None, CharSequence text, ClipboardAspect aspect, Object ptr_None1, CharSequence text1, AroundClosure ajc$aroundClosure) {
        CtxClipboardStrategy clipboard = CtxClipboardStrategy.getStrategy();
        // Only one destination receives the text: the platform clipboard when isProxy holds,
        // otherwise the strategy. Null is returned either way.
        if (ClipboardAspect.ajc$inlineAccessMethod$com_pelvaro_APIContainment_aspects_ClipboardAspect$com_pelvaro_APIContainment_aspects_ClipboardAspect$isProxy(aspect, ptr_None1)) {
            setTextOriginal(ptr_None1, text1);
            return null;
        }
        clipboard.setText(text1);
        return null;
    }
}
