package citrix.android.media;

import citrix.CtxPluginAnnotation;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The annotation ties this class to the named plugin class; the plugin string has to match that
 * class name exactly.
 */
@CtxPluginAnnotation(plugin="com.pelvaro.MAM.Android.ManagedApp.CtxMediaMonitor")
public class MediaPlayer {
    /**
     * Each field holds one static join point descriptor and stays null until initJoinPoints
     * assigns it. The number in a field's name is its place in initJoinPoints and has nothing to
     * do with the method it describes.
     */
    private static JoinPoint.StaticPart joinPoint0;
    private static JoinPoint.StaticPart joinPoint1;
    private static JoinPoint.StaticPart joinPoint2;
    private static JoinPoint.StaticPart joinPoint3;
    private static JoinPoint.StaticPart joinPoint4;
    private static JoinPoint.StaticPart joinPoint5;
    private static JoinPoint.StaticPart joinPoint6;
    private static JoinPoint.StaticPart joinPoint7;
    private static JoinPoint.StaticPart joinPoint8;
    private static JoinPoint.StaticPart joinPoint9;
    private static JoinPoint.StaticPart joinPoint10;
    private static JoinPoint.StaticPart joinPoint11;
    private static JoinPoint.StaticPart joinPoint12;
    private static JoinPoint.StaticPart joinPoint13;
    private static JoinPoint.StaticPart joinPoint14;
    private static JoinPoint.StaticPart joinPoint15;
    private static JoinPoint.StaticPart joinPoint16;
    private static JoinPoint.StaticPart joinPoint17;
    private static JoinPoint.StaticPart joinPoint18;
    private static JoinPoint.StaticPart joinPoint19;
    private static JoinPoint.StaticPart joinPoint20;
    private static JoinPoint.StaticPart joinPoint21;
    private static JoinPoint.StaticPart joinPoint22;
    private static JoinPoint.StaticPart joinPoint23;
    private static JoinPoint.StaticPart joinPoint24;
    private static JoinPoint.StaticPart joinPoint25;
    private static JoinPoint.StaticPart joinPoint26;
    private static JoinPoint.StaticPart joinPoint27;
    private static JoinPoint.StaticPart joinPoint28;
    private static JoinPoint.StaticPart joinPoint29;
    private static JoinPoint.StaticPart joinPoint30;
    private static JoinPoint.StaticPart joinPoint31;
    private static JoinPoint.StaticPart joinPoint32;
    private static JoinPoint.StaticPart joinPoint33;
    private static JoinPoint.StaticPart joinPoint34;
    private static JoinPoint.StaticPart joinPoint35;
    private static JoinPoint.StaticPart joinPoint36;
    private static JoinPoint.StaticPart joinPoint37;
    private static JoinPoint.StaticPart joinPoint38;
    private static JoinPoint.StaticPart joinPoint39;
    private static JoinPoint.StaticPart joinPoint40;
    private static JoinPoint.StaticPart joinPoint41;
    private static JoinPoint.StaticPart joinPoint42;
    private static JoinPoint.StaticPart joinPoint43;
    private static JoinPoint.StaticPart joinPoint44;
    private static JoinPoint.StaticPart joinPoint45;
    private static JoinPoint.StaticPart joinPoint46;
    private static JoinPoint.StaticPart joinPoint47;
    private static JoinPoint.StaticPart joinPoint48;
    private static JoinPoint.StaticPart joinPoint49;
    private static JoinPoint.StaticPart joinPoint50;
    private static JoinPoint.StaticPart joinPoint51;
    private static JoinPoint.StaticPart joinPoint52;
    private static JoinPoint.StaticPart joinPoint53;
    private static JoinPoint.StaticPart joinPoint54;
    private static JoinPoint.StaticPart joinPoint55;
    private static JoinPoint.StaticPart joinPoint56;
    private static JoinPoint.StaticPart joinPoint57;
    private static JoinPoint.StaticPart joinPoint58;
    private static JoinPoint.StaticPart joinPoint59;
    private static JoinPoint.StaticPart joinPoint60;
    private static JoinPoint.StaticPart joinPoint61;

    // Builds the static join point descriptors for every intercepted MediaPlayer method.
    private static void initJoinPoints(){
        // The file name and class given here become the source location of every descriptor built
        // below. Each makeSJP call passes 0 as its line, so the descriptors carry the file but no
        // real line number.
        Factory factory = new Factory("MediaPlayer.java", MediaPlayer.class);
        // Every signature has the same shape: modifiers, method name, declaring type, parameter
        // types, parameter names, declared exceptions, return type. Lists are colon-separated, and
        // an empty string means an empty list. The modifiers "9" are the
        // java.lang.reflect.Modifier bits PUBLIC (1) plus STATIC (8), so every described method is
        // public static. createObject has no parameters and returns the platform player.
        joinPoint0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createObject", "citrix.android.media.MediaPlayer", "", "", "", "android.media.MediaPlayer"), 0);
        // The wrapper methods are static, so the player being acted on is passed as the leading
        // java.lang.Object parameter (arg0). The real call arguments follow it. For example,
        // setDisplay has the signature (Object, SurfaceHolder) for the platform call
        // player.setDisplay(holder).
        joinPoint1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDisplay", "citrix.android.media.MediaPlayer", "java.lang.Object:android.view.SurfaceHolder", "arg0:arg1", "", "void"), 0);
        joinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setSurface", "citrix.android.media.MediaPlayer", "java.lang.Object:android.view.Surface", "arg0:arg1", "", "void"), 0);
        joinPoint3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setVideoScalingMode", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "", "void"), 0);
        // The create overloads differ only in their parameter type lists. Those lists must stay
        // distinct, or two descriptors would report the same signature. These factory forms take
        // no leading Object, because no player exists yet.
        joinPoint4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:android.net.Uri", "arg0:arg1", "", "android.media.MediaPlayer"), 0);
        joinPoint5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:android.net.Uri:android.view.SurfaceHolder", "arg0:arg1:arg2", "", "android.media.MediaPlayer"), 0);
        joinPoint6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:android.net.Uri:android.view.SurfaceHolder:android.media.AudioAttributes:int", "arg0:arg1:arg2:arg3:arg4", "", "android.media.MediaPlayer"), 0);
        joinPoint7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:int", "arg0:arg1", "", "android.media.MediaPlayer"), 0);
        joinPoint8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "create", "citrix.android.media.MediaPlayer", "android.content.Context:int:android.media.AudioAttributes:int", "arg0:arg1:arg2:arg3", "", "android.media.MediaPlayer"), 0);
        // Declared exceptions are listed by fully qualified name, separated by colons. The lists
        // differ by overload: the Context, Uri and String forms of setDataSource name
        // SecurityException, and the FileDescriptor forms do not. A change to a wrapper's throws
        // clause needs the same change here, or the reported signature will disagree with the
        // method.
        joinPoint9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:android.net.Uri", "arg0:arg1:arg2", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.SecurityException:java.lang.IllegalStateException", "void"), 0);
        joinPoint10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:android.net.Uri:java.util.Map", "arg0:arg1:arg2:arg3", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.SecurityException:java.lang.IllegalStateException", "void"), 0);
        joinPoint11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.lang.String", "arg0:arg1", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.SecurityException:java.lang.IllegalStateException", "void"), 0);
        // The long:long pair in the next overload is the offset and length into the descriptor.
        // Parameter names are positional (arg0, arg1, ...), so there must be exactly one name for
        // each type.
        joinPoint12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor", "arg0:arg1", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor:long:long", "arg0:arg1:arg2:arg3", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        // The MediaDataSource overload declares no IOException, unlike the other setDataSource
        // forms.
        joinPoint14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setDataSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaDataSource", "arg0:arg1", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "prepare", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.io.IOException:java.lang.IllegalStateException", "void"), 0);
        joinPoint16 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "prepareAsync", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint17 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "start", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint18 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "stop", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint19 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "pause", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "void"), 0);
        joinPoint20 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setWakeMode", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:int", "arg0:arg1:arg2", "", "void"), 0);
        joinPoint21 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setScreenOnWhilePlaying", "citrix.android.media.MediaPlayer", "java.lang.Object:boolean", "arg0:arg1", "", "void"), 0);
        // Getters still take the player as arg0 and declare the primitive or platform type they
        // return, such as int here.
        joinPoint22 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVideoWidth", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint23 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getVideoHeight", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isPlaying", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "boolean"), 0);
        joinPoint25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setPlaybackParams", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.PlaybackParams", "arg0:arg1", "", "void"), 0);
        joinPoint26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getPlaybackParams", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "android.media.PlaybackParams"), 0);
        joinPoint27 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setSyncParams", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.SyncParams", "arg0:arg1", "", "void"), 0);
        joinPoint28 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSyncParams", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "android.media.SyncParams"), 0);
        joinPoint29 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "seekTo", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "void"), 0);
        joinPoint30 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTimestamp", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "android.media.MediaTimestamp"), 0);
        joinPoint31 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getCurrentPosition", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint32 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDuration", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint33 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setNextMediaPlayer", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer", "arg0:arg1", "", "void"), 0);
        joinPoint34 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "release", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "void"), 0);
        joinPoint35 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "reset", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "void"), 0);
        joinPoint36 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAudioStreamType", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "", "void"), 0);
        joinPoint37 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAudioAttributes", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.AudioAttributes", "arg0:arg1", "java.lang.IllegalArgumentException", "void"), 0);
        joinPoint38 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setLooping", "citrix.android.media.MediaPlayer", "java.lang.Object:boolean", "arg0:arg1", "", "void"), 0);
        joinPoint39 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isLooping", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "boolean"), 0);
        joinPoint40 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setVolume", "citrix.android.media.MediaPlayer", "java.lang.Object:float:float", "arg0:arg1:arg2", "", "void"), 0);
        joinPoint41 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAudioSessionId", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint42 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAudioSessionId", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "", "int"), 0);
        joinPoint43 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "attachAuxEffect", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "", "void"), 0);
        joinPoint44 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setAuxEffectSendLevel", "citrix.android.media.MediaPlayer", "java.lang.Object:float", "arg0:arg1", "", "void"), 0);
        // Array return types use the JVM binary form: a leading "[", an "L", the class name and a
        // closing ";". Nested classes use "$" rather than ".". In this form the return type is an
        // array of MediaPlayer.TrackInfo.
        joinPoint45 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTrackInfo", "citrix.android.media.MediaPlayer", "java.lang.Object", "arg0", "java.lang.IllegalStateException", "[Landroid.media.MediaPlayer$TrackInfo;"), 0);
        // The four addTimedTextSource overloads are told apart by type list alone: (String,
        // String), (Context, Uri, String), (FileDescriptor, String) and (FileDescriptor, long,
        // long, String). Only the first two declare IOException.
        joinPoint46 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.lang.String:java.lang.String", "arg0:arg1:arg2", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint47 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:android.content.Context:android.net.Uri:java.lang.String", "arg0:arg1:arg2:arg3", "java.io.IOException:java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint48 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor:java.lang.String", "arg0:arg1:arg2", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint49 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addTimedTextSource", "citrix.android.media.MediaPlayer", "java.lang.Object:java.io.FileDescriptor:long:long:java.lang.String", "arg0:arg1:arg2:arg3:arg4", "java.lang.IllegalArgumentException:java.lang.IllegalStateException", "void"), 0);
        joinPoint50 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getSelectedTrack", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "int"), 0);
        joinPoint51 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "selectTrack", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "void"), 0);
        joinPoint52 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "deselectTrack", "citrix.android.media.MediaPlayer", "java.lang.Object:int", "arg0:arg1", "java.lang.IllegalStateException", "void"), 0);
        // Listener setters name the nested listener interface in binary form, for example
        // MediaPlayer$OnPreparedListener, in the same way as the TrackInfo return type.
        joinPoint53 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnPreparedListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnPreparedListener", "arg0:arg1", "", "void"), 0);
        joinPoint54 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnCompletionListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnCompletionListener", "arg0:arg1", "", "void"), 0);
        joinPoint55 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnBufferingUpdateListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnBufferingUpdateListener", "arg0:arg1", "", "void"), 0);
        joinPoint56 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnSeekCompleteListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnSeekCompleteListener", "arg0:arg1", "", "void"), 0);
        joinPoint57 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnVideoSizeChangedListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnVideoSizeChangedListener", "arg0:arg1", "", "void"), 0);
        joinPoint58 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnTimedTextListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnTimedTextListener", "arg0:arg1", "", "void"), 0);
        joinPoint59 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnTimedMetaDataAvailableListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnTimedMetaDataAvailableListener", "arg0:arg1", "", "void"), 0);
        joinPoint60 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnErrorListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnErrorListener", "arg0:arg1", "", "void"), 0);
        // This is the last descriptor. Adding an intercepted method needs both a new static field
        // and a new assignment here, and the new signature must not duplicate an existing one.
        joinPoint61 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "setOnInfoListener", "citrix.android.media.MediaPlayer", "java.lang.Object:android.media.MediaPlayer$OnInfoListener", "arg0:arg1", "", "void"), 0);
    }
}
