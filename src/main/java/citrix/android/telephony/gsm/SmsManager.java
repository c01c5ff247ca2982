/*
 * Stands in for the platform's GSM SmsManager. Each intercepted static method takes the real
 * manager instance as its first argument and either forwards the call or routes it through an
 * advice method. For the three send methods, the public entry hands its pending intents to a
 * matching advice. The advice asks PolicyManager whether the "Sms" feature is blocked, then either
 * calls the matching Original method to send, or fires the sent intent or intents with RESULT_OK
 * instead. getDefault and divideMessage forward straight to the platform without any policy check.
 */
package citrix.android.telephony.gsm;

import android.app.PendingIntent;
import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.APIAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import java.util.ArrayList;

import org.aspectj.runtime.internal.AroundClosure;

public final class SmsManager  {

	/**
	 * Each constant copies the platform class's value, so code that switches on these result and
	 * SIM status codes sees the same ints as with the platform class.
	 */
	@Deprecated
	public static final int RESULT_ERROR_NO_SERVICE = android.telephony.gsm.SmsManager.RESULT_ERROR_NO_SERVICE;

	@Deprecated
	public static final int RESULT_ERROR_RADIO_OFF = android.telephony.gsm.SmsManager.RESULT_ERROR_RADIO_OFF;

	@Deprecated
	public static final int RESULT_ERROR_NULL_PDU = android.telephony.gsm.SmsManager.RESULT_ERROR_NULL_PDU;

	@Deprecated
	public static final int RESULT_ERROR_GENERIC_FAILURE = android.telephony.gsm.SmsManager.RESULT_ERROR_GENERIC_FAILURE;

	@Deprecated
	public static final int STATUS_ON_SIM_FREE = android.telephony.gsm.SmsManager.STATUS_ON_SIM_FREE;

	@Deprecated
	public static final int STATUS_ON_SIM_READ = android.telephony.gsm.SmsManager.STATUS_ON_SIM_READ;

	@Deprecated
	public static final int STATUS_ON_SIM_UNREAD = android.telephony.gsm.SmsManager.STATUS_ON_SIM_UNREAD;

	@Deprecated
	public static final int STATUS_ON_SIM_SENT = android.telephony.gsm.SmsManager.STATUS_ON_SIM_SENT;

	@Deprecated
	public static final int STATUS_ON_SIM_UNSENT = android.telephony.gsm.SmsManager.STATUS_ON_SIM_UNSENT;

	/**
	 * Returns the platform's own default instance rather than an instance of this class, so later
	 * intercepted calls receive the platform type as their first argument.
	 */
	@InterceptMethod
	public static final android.telephony.gsm.SmsManager getDefault() {
		return android.telephony.gsm.SmsManager.getDefault();
	}

	@InterceptMethod
	public static final void sendDataMessage(Object ptr_None, String destinationAddress, String scAddress, short destinationPort, byte[] data, PendingIntent sentIntent, PendingIntent deliveryIntent) {
		// The sent and delivery intents are passed twice, once as call arguments and once as
		// advice parameters; the advice sends and fires only the second pair. The closure is null
		// because the advice never proceeds through it.
		sendDataMessageAdvice(ptr_None, destinationAddress, scAddress, destinationPort, data, sentIntent, deliveryIntent, APIAspect.aspectOf(), sentIntent, deliveryIntent, null);
	}

	@InterceptMethod
	public static final void sendMultipartTextMessage(Object ptr_None, String destinationAddress, String scAddress, ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents) {
		sendMultipartTextMessageAdvice(ptr_None, destinationAddress, scAddress, parts, sentIntents, deliveryIntents, APIAspect.aspectOf(), sentIntents, deliveryIntents, null);
	}

	@InterceptMethod
	public static final void sendTextMessage(Object ptr_None, String destinationAddress, String scAddress, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
		sendTextMessageAdvice(ptr_None, destinationAddress, scAddress, text, sentIntent, deliveryIntent, APIAspect.aspectOf(), sentIntent, deliveryIntent, null);
	}

	/**
	 * Forwards without consulting the policy, so splitting a message stays allowed even when
	 * sending is blocked.
	 */
	@InterceptMethod
	public static final ArrayList divideMessage(Object ptr_None, String text) {
		return ((android.telephony.gsm.SmsManager) ptr_None).divideMessage(text);
	}
	
	
    /**
     * Performs the real send on the platform instance; a receiver that is not a platform
     * SmsManager causes a ClassCastException here.
     */
    private static final void sendDataMessageOriginal(Object sms, String destinationAddress, String scAddress, short destinationPort, byte[] data, PendingIntent sentIntent, PendingIntent deliveryIntent) {
    	((android.telephony.gsm.SmsManager) sms).sendDataMessage(destinationAddress, scAddress, destinationPort, data, sentIntent, deliveryIntent);
	}
    
    /**
     * Sends the message unless the SMS policy blocks it; a blocked send
     * still fires the sent intent.
     */
    private static final Object sendDataMessageAdvice(Object sms, String destinationAddress, String scAddress, short destinationPort, byte[] data, PendingIntent sentIntent, PendingIntent deliveryIntent, APIAspect aspect, PendingIntent adviceSentIntent, PendingIntent adviceDeliveryIntent, AroundClosure thisAroundClosure) {
        android.util.Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(), "Entering aspect: send");
        // The counter is raised only while the policy is queried. The finally block lowers it even
        // if isBlocked throws, so every increment is paired with a decrement.
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean blocked;
        try {
            // The result alone decides between the real send and the blocked path that follows.
            blocked = PolicyManager.isBlocked("Sms", true);
        } finally {

            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
		if (!blocked) {

			sendDataMessageOriginal(sms, destinationAddress, scAddress, destinationPort, data, adviceSentIntent, adviceDeliveryIntent);
		} else {
			android.util.Log.d("blocked feature", "Sms");
			// A null sent intent means no callback is fired. The delivery intent is not fired on
			// this path.
			if (adviceSentIntent != null) {
				try {
					// Reports RESULT_OK, the same code a caller's sent callback gets for a
					// successful send. A cancelled intent is ignored and the method still returns
					// normally.
					adviceSentIntent.send(android.app.Activity.RESULT_OK);
				} catch (android.app.PendingIntent.CanceledException ce) {
					// just eat this
				}
			}
		}
        // Returns null in both branches, because the Object return type carries no value for this
        // void operation.
        return null;
    }

    private static final void sendMultipartTextMessageOriginal(Object sms, String destinationAddress, String scAddress, ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents) {
		((android.telephony.gsm.SmsManager) sms).sendMultipartTextMessage(destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
	}
    
    /**
     * Follows the same policy flow as sendDataMessageAdvice, but works with lists of sent and
     * delivery intents.
     */
    private static final Object sendMultipartTextMessageAdvice(Object sms, String destinationAddress, String scAddress, ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents, APIAspect aspect, ArrayList adviceSentIntents, ArrayList adviceDeliveryIntents, AroundClosure thisAroundClosure) {
        android.util.Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(), "Entering aspect: sendmultipart");
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean b;
        try {
            b = PolicyManager.isBlocked("Sms", true);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
		if (!b) {
			sendMultipartTextMessageOriginal(sms, destinationAddress, scAddress, parts, adviceSentIntents, adviceDeliveryIntents);
		} else {
			android.util.Log.d("blocked feature", "Sms");
			try {
				// Each element is cast to PendingIntent and fired with RESULT_OK in list order.
				// The try wraps the whole loop, so any exception stops it and later intents in the
				// list are not fired. That includes a cancelled intent or an element that is not a
				// PendingIntent.
				if (adviceSentIntents != null) {
					for (Object pintent : adviceSentIntents) {
						((PendingIntent) pintent).send(android.app.Activity.RESULT_OK);
					}
				}
			} catch (Exception ce) {
				// just eat this
			}
		}
        return null;
    } 
    
    private static final void sendTextMessageOriginal(Object sms, String destinationAddress, String scAddress, String text, PendingIntent sentIntent, PendingIntent deliveryIntent) {
		((android.telephony.gsm.SmsManager) sms).sendTextMessage(destinationAddress, scAddress, text, sentIntent, deliveryIntent);
	}
    
    /**
     * Mirrors sendDataMessageAdvice for a single text message, including the blocked path, which
     * fires only the sent intent.
     */
    private static final Object sendTextMessageAdvice(Object sms, String destinationAddress, String scAddress, String text, PendingIntent sentIntent, PendingIntent deliveryIntent, APIAspect aspect, PendingIntent adviceSentIntent, PendingIntent adviceDeliveryIntent, AroundClosure thisAroundClosure) {
        android.util.Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(), "Entering aspect: send");
        ClipboardAspect.ajc$cflowCounter$0.inc();
        boolean blocked;
        try {
            blocked = PolicyManager.isBlocked("Sms", true);
        } finally {
            ClipboardAspect.ajc$cflowCounter$0.dec();
        }
		if (!blocked) {
			sendTextMessageOriginal(sms, destinationAddress, scAddress, text, adviceSentIntent, adviceDeliveryIntent);
		} else {
			android.util.Log.d("blocked feature", "Sms");
			if (adviceSentIntent != null) {
				try {
					adviceSentIntent.send(android.app.Activity.RESULT_OK);
				} catch (android.app.PendingIntent.CanceledException ce) {
					// just eat this
				}
			}
		}
        return null;
    }
}
