/*
 * Wraps the platform AudioRecord API as static methods that take the recorder as a plain Object
 * and cast it before forwarding. Most wrappers forward directly with no policy check, including
 * construction, every read overload and stop. Only the two startRecording overloads and the two
 * setRecordPositionUpdateListener overloads go through an Advice method. That method logs entry,
 * asks PolicyManager whether "Microphone" is blocked while ClipboardAspect.ajc$cflowCounter$0 is
 * raised, then either logs the refused method name or calls the matching Impl. A refused call
 * returns normally with nothing done to the recorder.
 */
package citrix.android.media;

import android.util.Log;

import citrix.InterceptMethod;

import com.pelvaro.APIContainment.aspects.APIAspect;
import com.pelvaro.APIContainment.aspects.ClipboardAspect;
import com.pelvaro.APIContainment.policies.PolicyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class AudioRecord {
	/**
	 * Mode and status codes exposed to callers as plain ints; the wrappers pass readMode values
	 * and return codes through without consulting these fields.
	 */
	public static final int READ_BLOCKING = 0;
	public static final int READ_NON_BLOCKING = 1;
	public static final int RECORDSTATE_RECORDING = 3;
	public static final int RECORDSTATE_STOPPED = 1;
	public static final int STATE_UNINITIALIZED = 0;
	public static final int STATE_INITIALIZED = 1;
	public static final int SUCCESS = 0;
	public static final int ERROR = -1;
	public static final int ERROR_BAD_VALUE = -2;
	public static final int ERROR_INVALID_OPERATION = -3;

	/**
	 * Both startRecording overloads log under the same name, so their two static parts differ only
	 * in the parameter list; the same holds for the two listener overloads.
	 */
	private static final JoinPoint.StaticPart startRecordingJoinPoint;
	private static final JoinPoint.StaticPart startRecordingEventJoinPoint;
	private static final JoinPoint.StaticPart setRecordPositionUpdateListenerJoinPoint;
	private static final JoinPoint.StaticPart setRecordPositionUpdateListenerHandlerJoinPoint;

	// Join point descriptors whose signature names appear in the blocked-feature log
	static {
		// Same factory pattern as the camera wrappers: each parameter type string must match its
		// public overload so that the right static part is paired with it.
		Factory factory = new Factory("AudioRecord.java", AudioRecord.class);
		startRecordingJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "startRecording", "citrix.android.media.AudioRecord", "java.lang.Object",
				"arg0", "java.lang.IllegalStateException", "void"), 0);
		startRecordingEventJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "startRecording", "citrix.android.media.AudioRecord",
				"java.lang.Object:android.media.MediaSyncEvent", "arg0:arg1", "java.lang.IllegalStateException", "void"),
				0);
		// An empty exception string means the listener descriptors list no exception, unlike the
		// startRecording ones, which name IllegalStateException.
		setRecordPositionUpdateListenerJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "setRecordPositionUpdateListener", "citrix.android.media.AudioRecord",
				"java.lang.Object:android.media.AudioRecord$OnRecordPositionUpdateListener", "arg0:arg1", "", "void"),
				0);
		setRecordPositionUpdateListenerHandlerJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("9", "setRecordPositionUpdateListener", "citrix.android.media.AudioRecord",
				"java.lang.Object:android.media.AudioRecord$OnRecordPositionUpdateListener:android.os.Handler",
				"arg0:arg1:arg2", "", "void"), 0);
	}

	/**
	 * Builds the recorder with no policy check, so a recorder can be created and queried even
	 * while the microphone is blocked; the gate applies only when recording starts or a position
	 * listener is set.
	 */
	@InterceptMethod
	public static android.media.AudioRecord createObject (final int audioSource,
														  final int sampleRateInHz,
														  final int channelConfig,
														  final int audioFormat,
														  final int bufferSizeInBytes){
		return new android.media.AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat,
				bufferSizeInBytes);
	}
	/**
	 * Plain pass-through that casts and forwards. Passing anything other than a platform
	 * AudioRecord throws ClassCastException, and the same holds for every recorderRef wrapper
	 * here.
	 */
	@InterceptMethod
	public static int getAudioFormat (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getAudioFormat();
	}
	@InterceptMethod
	public static int getAudioSessionId (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getAudioSessionId();
	}
	@InterceptMethod
	public static int getAudioSource (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getAudioSource();
	}
	@InterceptMethod
	public static int getBufferSizeInFrames (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getBufferSizeInFrames();
	}
	@InterceptMethod
	public static int getChannelConfiguration (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getChannelConfiguration();
	}
	@InterceptMethod
	public static int getChannelCount (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getChannelCount();
	}
	@InterceptMethod
	public static android.media.AudioFormat getFormat (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getFormat();
	}
	/**
	 * Static query that needs no recorder, so it takes only the three format arguments and is
	 * never gated.
	 */
	@InterceptMethod
	public static int getMinBufferSize (final int sampleRateInHz,
										final int channelConfig,
										final int audioFormat){
		return android.media.AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
	}
	@InterceptMethod
	public static int getNotificationMarkerPosition (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getNotificationMarkerPosition();
	}
	@InterceptMethod
	public static int getPositionNotificationPeriod (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getPositionNotificationPeriod();
	}
	@InterceptMethod
	public static android.media.AudioDeviceInfo getPreferredDevice (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getPreferredDevice();
	}
	/**
	 * Routing listeners are registered directly; unlike the position listener, they are not
	 * subject to the microphone policy.
	 */
	@InterceptMethod
	public static void addOnRoutingChangedListener (final java.lang.Object recorderRef,
													final android.media.AudioRecord.OnRoutingChangedListener listenerRef,
													final android.os.Handler handlerRef){
		((android.media.AudioRecord) recorderRef).addOnRoutingChangedListener(listenerRef,
				handlerRef);

	}

	@InterceptMethod
	public static int getRecordingState (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getRecordingState();
	}
	@InterceptMethod
	public static android.media.AudioDeviceInfo getRoutedDevice (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getRoutedDevice();
	}
	@InterceptMethod
	public static int getSampleRate (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getSampleRate();
	}
	@InterceptMethod
	public static int getState (final java.lang.Object recorderRef){
		return ((android.media.AudioRecord) recorderRef).getState();
	}
	/**
	 * The read overloads forward without a gate. The byte, short, float and ByteBuffer forms
	 * differ in buffer type and in whether a readMode is given, and each returns the platform's
	 * result unchanged.
	 */
	@InterceptMethod
	public static int read (final java.lang.Object recorderRef,
							final java.nio.ByteBuffer audioBufferRef,
							final int sizeInBytes){
		return ((android.media.AudioRecord) recorderRef).read(audioBufferRef, sizeInBytes);
	}
	@InterceptMethod
	public static int read (final java.lang.Object recorderRef,
							final java.nio.ByteBuffer audioBufferRef,
							final int sizeInBytes,
							final int readMode){
		return ((android.media.AudioRecord) recorderRef).read(audioBufferRef, sizeInBytes, readMode);
	}
	@InterceptMethod
	public static int read (final java.lang.Object recorderRef,
							final byte[] audioDataRef,
							final int offsetInBytes,
							final int sizeInBytes){
		return ((android.media.AudioRecord) recorderRef).read(audioDataRef, offsetInBytes, sizeInBytes);
	}
	@InterceptMethod
	public static int read (final java.lang.Object recorderRef,
							final byte[] audioDataRef,
							final int offsetInBytes,
							final int sizeInBytes,
							final int readMode){
		return ((android.media.AudioRecord) recorderRef).read(audioDataRef, offsetInBytes, sizeInBytes, readMode);
	}

	/**
	 * Only the float form requires readMode; there is no four-argument float overload here.
	 */
	@InterceptMethod
	public static int read (final java.lang.Object recorderRef,
							final float[] audioDataRef,
							final int offsetInFloats,
							final int sizeInFloats,
							final int readMode){
		return ((android.media.AudioRecord) recorderRef).read(audioDataRef, offsetInFloats, sizeInFloats,
				readMode);
	}
	@InterceptMethod
	public static int read (final java.lang.Object recorderRef,
							final short[] audioDataRef,
							final int offsetInShorts,
							final int sizeInShorts){
		return ((android.media.AudioRecord) recorderRef).read(audioDataRef, offsetInShorts, sizeInShorts);
	}
	@InterceptMethod
	public static int read (final java.lang.Object recorderRef,
							final short[] audioDataRef,
							final int offsetInShorts,
							final int sizeInShorts,
							final int readMode){
		return ((android.media.AudioRecord) recorderRef).read(audioDataRef, offsetInShorts, sizeInShorts,
				readMode);
	}

	/**
	 * Release is forwarded even while the microphone is blocked, so a recorder can be torn down
	 * whatever the policy says.
	 */
	@InterceptMethod
	public static void release(final java.lang.Object recorderRef){
		((android.media.AudioRecord) recorderRef).release();
	}
	@InterceptMethod
	public static void removeOnRoutingChangedListener(final java.lang.Object recorderRef,
													  final android.media.AudioRecord.OnRoutingChangedListener listenerRef){
		((android.media.AudioRecord) recorderRef).removeOnRoutingChangedListener(listenerRef);
	}
	/**
	 * Marker and period setters are forwarded without a gate; only the listener that would receive
	 * those notifications is policy-checked.
	 */
	@InterceptMethod
	public static int setNotificationMarkerPosition (final java.lang.Object recorderRef,
			final int markerInFrames){
		return ((android.media.AudioRecord) recorderRef).setNotificationMarkerPosition(markerInFrames);
	}
	@InterceptMethod
	public static int setPositionNotificationPeriod (final java.lang.Object recorderRef,
			final int periodInFrames){
		return ((android.media.AudioRecord) recorderRef).setPositionNotificationPeriod(periodInFrames);
	}

	@InterceptMethod
	public static boolean setPreferredDevice(final java.lang.Object recorderRef,
											 final android.media.AudioDeviceInfo deviceInfoRef) {
		return ((android.media.AudioRecord) recorderRef).setPreferredDevice(deviceInfoRef);
	}


	/**
	 * Gated listener registration without a Handler. When it is refused the listener is not
	 * attached, and the caller gets no error and receives no position callbacks through this call.
	 */
	@InterceptMethod
	public static void setRecordPositionUpdateListener	 (final java.lang.Object recorderRef,
			final android.media.AudioRecord.OnRecordPositionUpdateListener listenerRef){
		// The advice always returns null, and that value is dropped here.
		setRecordPositionUpdateListenerAdvice(recorderRef, listenerRef, APIAspect.aspectOf(), null, setRecordPositionUpdateListenerJoinPoint);
	}

	private static final void setRecordPositionUpdateListenerImpl	 (final java.lang.Object recorderRef,
															 final android.media.AudioRecord.OnRecordPositionUpdateListener listenerRef){
		((android.media.AudioRecord) recorderRef).setRecordPositionUpdateListener(listenerRef);
	}

	/**
	 * Advice for the one-argument listener form; it returns null on both branches because it acts
	 * only through its side effects.
	 */
	private static final Object setRecordPositionUpdateListenerAdvice(final java.lang.Object recorderRef,
															  final android.media.AudioRecord.OnRecordPositionUpdateListener listenerRef,
															  final APIAspect aspectOfClass,
															  final org.aspectj.runtime.internal.AroundClosure beforeClosure,
															  final JoinPoint.StaticPart originalJoinPoint){
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: audio");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		// The counter is raised only for the policy query and lowered in finally, which keeps it
		// balanced if isBlocked throws.
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Microphone", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			// Logs "Microphone setRecordPositionUpdateListener"; both listener overloads log the
			// same text, so the log does not tell them apart.
			String displayMessage = "Microphone "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
		} else {
			setRecordPositionUpdateListenerImpl(recorderRef, listenerRef);
		}
		return null;
	}

	/**
	 * Handler variant of the listener registration, gated the same way; the handler reaches the
	 * recorder only when the call is allowed.
	 */
	@InterceptMethod
	public static void setRecordPositionUpdateListener	 (final java.lang.Object recorderRef,
														  final android.media.AudioRecord.OnRecordPositionUpdateListener listenerRef,
														  final android.os.Handler handlerRef){
		setRecordPositionUpdateListenerHandlerAdvice(recorderRef, listenerRef, handlerRef, APIAspect.aspectOf(), null,
				setRecordPositionUpdateListenerHandlerJoinPoint);
	}
	private static final void setRecordPositionUpdateListenerHandlerImpl	 (final java.lang.Object recorderRef,
			final android.media.AudioRecord.OnRecordPositionUpdateListener listenerRef,
			final android.os.Handler handlerRef){
		((android.media.AudioRecord) recorderRef).setRecordPositionUpdateListener(listenerRef,
				handlerRef);
	}
	private static final Object setRecordPositionUpdateListenerHandlerAdvice(final java.lang.Object recorderRef,
																	 final android.media.AudioRecord.OnRecordPositionUpdateListener listenerRef,
																	 final android.os.Handler handlerRef,
																	 final APIAspect aspectOfClass,
																	 final org.aspectj.runtime.internal.AroundClosure beforeClosure,
																	 final JoinPoint.StaticPart originalJoinPoint){
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: audio");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Microphone", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			String displayMessage = "Microphone "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
		} else {
			setRecordPositionUpdateListenerHandlerImpl(recorderRef, listenerRef, handlerRef);
		}
		return null;
	}
	/**
	 * Starts recording only if the policy allows it. A refused call leaves the recorder in
	 * whatever state it had and returns normally, with no exception to signal the refusal.
	 */
	@InterceptMethod
	public static void startRecording (final java.lang.Object recorderRef){
		startRecordingAdvice(recorderRef, APIAspect.aspectOf(), null, startRecordingJoinPoint);
	}

	/**
	 * When the call is allowed, an IllegalStateException from the platform (the exception named in
	 * this method's join point) propagates out through the advice and the public entry.
	 */
	private static final void startRecordingImpl (final java.lang.Object recorderRef){
		((android.media.AudioRecord) recorderRef).startRecording();
	}

	private static final Object startRecordingAdvice(final java.lang.Object recorderRef,
													 final APIAspect aspectOfClass,
													 final org.aspectj.runtime.internal.AroundClosure beforeClosure,
													 final JoinPoint.StaticPart originalJoinPoint){
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: audio");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Microphone", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		// The counter is already lowered here, so an exception from startRecordingImpl cannot
		// leave it raised.
		if (blocked) {
			String displayMessage = "Microphone "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
		} else {
			startRecordingImpl(recorderRef);
		}
		return null;
	}

	/**
	 * Sync-event variant; its refusal is logged as "Microphone startRecording", the same text the
	 * plain overload logs.
	 */
	@InterceptMethod
	public static void startRecording (final java.lang.Object recorderRef,
									   final android.media.MediaSyncEvent syncEventRef){
		startRecordingEventAdvice(recorderRef, syncEventRef, APIAspect.aspectOf(), null, startRecordingEventJoinPoint);
	}

	private static final void startRecordingEventImpl (final java.lang.Object recorderRef,
											   final android.media.MediaSyncEvent syncEventRef){
		((android.media.AudioRecord) recorderRef).startRecording(syncEventRef);
	}

	private static final Object startRecordingEventAdvice(final java.lang.Object recorderRef,
															final android.media.MediaSyncEvent syncEventRef,
															final APIAspect aspectOfClass,
															final org.aspectj.runtime.internal.AroundClosure beforeClosure,
															final JoinPoint.StaticPart originalJoinPoint){
		Log.d(APIAspect.ajc$inlineAccessFieldGet$com_pelvaro_APIContainment_aspects_APIAspect$com_pelvaro_APIContainment_aspects_APIAspect$TAG(),
				"Entering aspect: audio");
		MethodSignature mthdSignature = (MethodSignature)originalJoinPoint.getSignature();
		ClipboardAspect.ajc$cflowCounter$0.inc();
		boolean blocked;
		try {
			blocked = PolicyManager.isBlocked("Microphone", true);
		} finally {
			ClipboardAspect.ajc$cflowCounter$0.dec();
		}
		if (blocked) {
			String displayMessage = "Microphone "+mthdSignature.getName();
			Log.d("blocked feature",displayMessage);
		} else {
			startRecordingEventImpl(recorderRef, syncEventRef);
		}
		return null;
	}
	/**
	 * Stop is never gated, so it is forwarded both for a recorder whose start was refused and for
	 * one that is recording.
	 */
	@InterceptMethod
	public static void stop(final java.lang.Object recorderRef){
		((android.media.AudioRecord) recorderRef).stop();
	}
}
