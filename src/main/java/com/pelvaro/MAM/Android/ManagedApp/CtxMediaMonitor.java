package com.pelvaro.MAM.Android.ManagedApp;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.SurfaceHolder;

import com.pelvaro.APIContainment.helper.CtxInvocationHandler;
import com.pelvaro.mdx.lib.MDXTransparentFileEnc;
import com.pelvaro.mdx.managers.ErrorCodes;
import com.pelvaro.mdx.managers.PolicyManager;
import com.pelvaro.worx.sdk.CtxLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hooks MediaPlayer. Encrypted sources lock the app for decryption, and calls arriving in the
 * meantime are queued until completeMediaPlayerStack replays them.
 */
public class CtxMediaMonitor extends CtxInvocationHandler{
  /**
   * Passed as the length when the real length is unknown: for file paths, for descriptors without
   * an offset and length, and when the declared length is negative.
   */
  private static long unknownLength = 576460752303423487L; //Length used when the real length is not known
  public static ArrayList methodQueue = new ArrayList();
  public static boolean isSetDataSourceRunning = false;
  /**
   * Maps an original path to its decrypted temporary File. An entry is used once, then removed and
   * its file deleted.
   */
  public static Map tempFileMapping = Collections.synchronizedMap(new HashMap<String, File>());


  private String resolveContentUri(final Object target, final java.lang.reflect.Method method,
                                   MediaPlayer mMediaPlayer, Context context,
                                   Uri contentUri) {
    String tempFileName = null;
    AssetFileDescriptor assetFd = null;
    String contentUriScheme = contentUri.getScheme();
    // A URI with no scheme is treated as a plain file path.
    if ("file".equals(contentUriScheme) || (contentUriScheme == null)) {
      tempFileName = resolveFileUri(target, method, mMediaPlayer, contentUri);

    } else if ("content".equals(contentUriScheme) && ("settings".equals(contentUri.getAuthority()))) {
      CtxLog.Info("MDX-MediaMonitor", "Media Content is Ringtone. Will default to original URI." );
    } else {
      try {
        //openAssetFileDescriptor will return null in the event that no actual file exists or throw an exception directly.
        assetFd = context.getContentResolver().openAssetFileDescriptor(contentUri, "r");
        if (assetFd == null) {
          CtxLog.Info("MDX-MediaMonitor", "Could not obtain AssetFileDescriptor. Defaulting to original file.");
        } else if (assetFd.getDeclaredLength() < 0) {
          tempFileName = resolveFileDescriptor(target, method, mMediaPlayer, null, assetFd.getFileDescriptor(), 0, unknownLength);
        } else {
          tempFileName = resolveFileDescriptor(target, method, mMediaPlayer, null, assetFd.getFileDescriptor(), assetFd.getStartOffset(), assetFd.getDeclaredLength());
        }
      } catch (Exception e) {
        CtxLog.Info("MDX-MediaMonitor", "Not a local file URI. Will default to original URI.", e);
      } finally {
        if (assetFd != null) {
          try {
            assetFd.close();
          } catch (IOException e) {
            CtxLog.Warning("MDX-MediaMonitor", "Failure to close AssetFileDescriptor.", e);
          }
        }
      }
    }
    return tempFileName;
  }


  /*
   * Resolves a file URI, queuing the data source call if the file is encrypted.
   * Returns the original path when the call was queued, null otherwise.
   */
  private String resolveFileUri(final Object target, final java.lang.reflect.Method method, MediaPlayer mMediaPlayer, Uri contentUri) {
    FileInputStream mInputStream = null;
    String filename = null;
    String tempFileName = null;
    try {
      filename = contentUri.getPath();
      File mFile = new File(filename);
      mInputStream = new FileInputStream(mFile);
      FileDescriptor fd = mInputStream.getFD();

      tempFileName = resolveFileDescriptor(target, method, mMediaPlayer, filename, fd, 0, unknownLength);
      if (tempFileName != null) {
        tempFileName = filename;
      }

    } catch (Exception e) {
      CtxLog.Warning("MDX-MediaMonitor", "Unable to load temp media file. Will default to original file.", e);
    } finally {
      if (mInputStream != null) {
        try {
          mInputStream.close();
        } catch (IOException e) {
          CtxLog.Warning("MDX-MediaMonitor", "Failure to close FileInputStream on path:" + filename, e);
        }
      }
    }
    return tempFileName;
  }


  private String resolveSourceString(final Object target, final java.lang.reflect.Method method,
                                     MediaPlayer mMediaPlayer, String filename) {
    String tempFileName = null;
    Uri source = null;
    source = Uri.parse(filename);
    String uriScheme = source.getScheme();
    // Any scheme other than "file", such as http, returns null so the original call runs
    // unchanged.
    if ((uriScheme != null) && !"file".equals(uriScheme)) {
      // Not a file URI, leave the source as it is
      CtxLog.Info("MDX-MediaMonitor", "Media source not a file, continuing as normal");
      tempFileName = null;
    } else {
      tempFileName =  resolveFileUri(target,method,mMediaPlayer,source);
    }
    return tempFileName;
  }


  private String resolveFileDescriptor(final Object target, final java.lang.reflect.Method method, MediaPlayer mMediaPlayer, String filename, FileDescriptor source, long offset, long length){
    String tempFileName = null;
    // An unencrypted source returns null, which means no replacement.
    if (MDXTransparentFileEnc.isFdEncrypted(source)) {
      tempFileName = MDXTransparentFileEnc.getFileNameFdNative(source);
      if (tempFileName != null) {
        // The call is queued only when a native name exists. Its arguments are the player, the
        // original path if given or else the native name, the descriptor, and the offset and
        // length boxed as Long.
        methodQueue.add(new MediaPlayerCall(target, method, new Object[]{mMediaPlayer, (filename != null) ? filename : tempFileName, source, Long.valueOf(offset), Long.valueOf(length)}));
      }
      CtxLog.Info("MDX-MediaMonitor", "File: " + tempFileName + "is encrypted.");
    } else {
      CtxLog.Info("MDX-MediaMonitor", "File is not encrypted, defaulting to original file.");
    }
    return tempFileName;
  }

  /**
  This method determines if the file is currently found in the temporary folder.
   If the file is found in the temporary folder, this will be then used in call to setDataSource.
   If the file is not found in the temporary folder, this will lock the app & decrypt the file.
  * @param mMediaPlayer the player to set the data source on
  * @param filename the original file name
  * @return true if the app was locked to decrypt the file
   */
  private boolean playTempFileIfDecrypted(MediaPlayer mMediaPlayer, String filename) {
    boolean uiShown = false;
    File temporaryFile;
    CtxLog.Debug5("MDX-MediaMonitor", "Determining if file:" + filename + " is in temporary folder.");
    // A null name means no replacement: nothing is locked and false is returned.
    if (filename != null) {
      temporaryFile = (File) tempFileMapping.get(filename);
      CtxLog.Debug5("MDX-MediaMonitor", "File Mapping Original:" + filename + " Temporary File:" + temporaryFile);
      // A missing entry, or an entry whose file is gone, locks the app for decryption. The flag is
      // set before the lock UI starts so that calls arriving meanwhile get queued.
      if ((temporaryFile == null) || !temporaryFile.exists()) { //Can't find the file in the temporary folder. Need to lock app.
        CtxLog.Info("MDX-MediaMonitor", "Need to lock app to decrypt media file.");
        isSetDataSourceRunning = true;
        ErrorCodes.setCurrent(PolicyManager.getMediaCodes().decryptMedia);
        CtxAppLocked.launchFromBackground(com.pelvaro.APIContainment.policies.PolicyManager.getAppContext());
        ManagedAppHelper.processState.lock(com.pelvaro.APIContainment.policies.PolicyManager.getAppContext());
        uiShown = true;
      } else { //Can find name in temporary folder, use in set datasource.
        CtxLog.Info("MDX-MediaMonitor", "File has already been decrypted. Proceeding on temporary file.");
        // The temporary file is used directly, so every queued call is discarded, including the
        // setDataSource queued while the source was resolved.
        methodQueue.clear();
        try {
          mMediaPlayer.setDataSource(temporaryFile.getAbsolutePath());
          // Deleted right after use and removed from the map, so playing the same path again
          // triggers another decryption.
          boolean deleteResult = temporaryFile.delete();
          CtxLog.Debug5("MDX-MediaMonitor", "Deleting temporary media file + " + temporaryFile.getAbsolutePath() + " Success:" + deleteResult);
          tempFileMapping.remove(filename);
        } catch (IOException e) {
          CtxLog.Error("MDX-MediaMonitor", "Unable to call setDataSource on temporary file", e);
        }
      }
    }
  return uiShown;
  }


  public static void completeMediaPlayerStack()
  {
    // The flag is cleared before replay. Calls run in arrival order, each removed before it is
    // invoked.
    isSetDataSourceRunning = false;
    CtxLog.Debug5("MDX-MediaMonitor", "Remaining Queue:" + methodQueue.toString());
    while (!methodQueue.isEmpty()) {
      MediaPlayerCall methodCall = (MediaPlayerCall) methodQueue.remove(0);
      methodCall.invokeOnTarget();
      CtxLog.Info("MDX-MediaMonitor", "Completing queued up method: " , methodCall.getMethodName() + " args: " + Arrays.toString(methodCall.getArguments()));
    }
  }

  /* Method which determines real file backing media
  * args[1] can be a string URI, a Context followed by a Uri, or a file descriptor
  * @args arguments passed into the setDataSource method
  * 1st arg = MediaPlayer 2nd arg = string uri, context or file descriptor
  * @return fileName of file to set datasource to or NULL if no replacement should be made */
  public String determineDataSource(final Object target, final java.lang.reflect.Method method, Object args[]) {
    MediaPlayer mMediaPlayer;
    String tempFileName = null;
    try {
      // args[0] must be a MediaPlayer, otherwise null is returned. args must hold at least two
      // elements, because args[1] is read unguarded.
      mMediaPlayer = (MediaPlayer) args[0];
    } catch (Exception e) {
      CtxLog.Critical("MDX-MediaMonitor", "Object is not media player, continuing as normal", e);
      return tempFileName;
    }
    Object dataSource = args[1];
    if (dataSource instanceof String) {
      tempFileName = resolveSourceString(target,method,mMediaPlayer,(String) args[1]);
    } else if (dataSource instanceof Context) {

      Context context = (Context) dataSource;
      Uri contentUri = null;
      // The last Uri among the trailing arguments wins; if there is none, contentUri stays null.
      for (int i = 2; i < args.length; i++)
      {
        Object arg = args[i];
        if (arg instanceof Uri) {
          contentUri = (Uri) arg;
        }
      }
      tempFileName = resolveContentUri(target,method,mMediaPlayer,context, contentUri);

    } else if (dataSource instanceof FileDescriptor) {
      FileDescriptor source = (FileDescriptor) dataSource;
      long offset = 0;
      long length = unknownLength;
      // With more than two arguments, args[2] and args[3] are unboxed as the offset and length.
      if (args.length > 2) {
        offset = (long)args[2];
        length = (long)args[3];
      }
      tempFileName = resolveFileDescriptor(target,method,mMediaPlayer,null, source, offset, length);
    }
    return tempFileName;
  }


  @Override
  public Object invoke(int hookId, Object target, Method method, Object[] callArgs, Object defaultToken) {
    String methodName = "";
    if (method != null){
      methodName = method.getName();
    }

    Object result = Boolean.valueOf(true);
    
    /*
     * Process based on the hookId vs. the method object
     */
    switch(hookId){
      case 0:
        result = Boolean.valueOf(true);
        break;
      case 1:
        methodName = "" + methodName;
      /* FALLTHROUGH */
      default:
        /*
         * Our main section of code for everything else.
         */

        /*
         * Log our entry if the method is not null.
         */
        if (method != null)
          CtxLog.Detail("MDX-MediaMonitor","invoke:"+methodName+" method params:"+Arrays.toString(method.getParameterTypes()));
        else
          CtxLog.Detail("MDX-MediaMonitor","invoke:"+methodName+" on null method");

        /*
         * Handle the setDataSource breakoff as we can queue some parts up
         */
        if(methodName.equals("setDataSource")) {
          /*
           * Determine what kind of setDataSource we are dealing with
           */
          String tempFileName = determineDataSource(target,method,callArgs);

          /*
           * Based upon what we found, determine if specific pieces are in the temporary folder
           * and if not queue up the decrypt action
           */
          playTempFileIfDecrypted((MediaPlayer)callArgs[0],tempFileName);

          /*
           * If we got a value, don't let main code run.
           */
          result = Boolean.valueOf(tempFileName == null);

        } else if(methodName.equals("create")) {
          String tempFileName = null;
          SurfaceHolder sh = null;
          Object audio = null;
          int audioSessionId = 0;
          Context context = (Context) callArgs[0];
          Uri contentUri;
          // A second argument that is not a Uri returns true at once, so the original create runs.
          if (callArgs[1] instanceof Uri) {
            contentUri = (Uri) callArgs[1];
          } else {
            // Not a Uri, continue as normal
            return Boolean.valueOf(true);
          }
          // The last value of each type wins. The audio session id defaults to 0 when no Integer
          // is passed.
          for (int i = 2; i < callArgs.length; i++)
          {
            Object arg = callArgs[i];
            if (arg instanceof SurfaceHolder) {
              sh = (SurfaceHolder) arg;
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && (arg instanceof AudioAttributes)) {
              audio = arg;
            } else if (arg instanceof Integer) {
              audioSessionId = (Integer) arg;
            }
          }
          try {
            MediaPlayer mp = new MediaPlayer();
            // The new player becomes the hook result only when a replacement file was found.
            // Otherwise result is reset to true and the original create runs.
            result = mp;
            // Audio attributes exist only from Lollipop on. An empty builder is used when none
            // were passed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              if (audio != null) {
                mp.setAudioAttributes((AudioAttributes) audio);
              } else {
                mp.setAudioAttributes( new AudioAttributes.Builder().build());
              }
            }
            mp.setAudioSessionId(audioSessionId);
            tempFileName = resolveContentUri(target,method,mp,context, contentUri);
            CtxLog.Info("MDX-MediaMonitor","create: Filename: " + tempFileName);
            /*
             * If we got a value, don't let main code run.
             */
            if (tempFileName == null){
              mp.release();
              result = Boolean.valueOf(true);
            } else {
              // When the lock UI is shown, setDisplay (if given) and prepare are queued to run
              // after decryption. Otherwise they run now on the temporary file.
              if (playTempFileIfDecrypted(mp, tempFileName)) {
                CtxLog.Debug5("MDX-MediaMonitor","create: UI shown, queue up subsequent messages");
                // Reflection supplies the Method objects that the queued calls invoke later.
                Class<?> mMediaPlayer = Class.forName("android.media.MediaPlayer");
                if (sh != null) {
                  Method mMethod = mMediaPlayer.getDeclaredMethod("setDisplay", SurfaceHolder.class);
                  methodQueue.add(new MediaPlayerCall(result, mMethod, new Object[]{sh}));
                }
                Method method2 = mMediaPlayer.getDeclaredMethod("prepare");
                methodQueue.add(new MediaPlayerCall(result, method2, new Object[]{}));
              } else {
                CtxLog.Debug5("MDX-MediaMonitor","create: UI not shown, continue as normal.");
                if (sh != null) {
                  mp.setDisplay(sh);
                }
                mp.prepare();
              }
            }
          }catch (Exception e)
          {
            // Any failure falls back to the original create by returning true.
            CtxLog.Warning("MDX-MediaMonitor","mediaplayer:create failed. Proceeding on original.", e);
            if (result instanceof MediaPlayer) {
              ((MediaPlayer) result).release();
            }
            result = Boolean.valueOf(true);
          }


        } else {
          /*
           * While the data source is being decrypted, following calls are
           * queued so they run after the data source has been set
           */
          if (isSetDataSourceRunning)
          {
              CtxLog.Info("MDX-MediaMonitor", "Method added to Queue: " + methodName + " args: " + Arrays.toString(callArgs));
              // Returning false stops the call now; it runs when the queue is replayed.
              methodQueue.add(new MediaPlayerCall(target, method, callArgs));
              result = Boolean.valueOf(false);
          }
          else
          {
            /*
             * Continue down the code path and let the main method handle it
             */
            CtxLog.Detail("MDX-MediaMonitor", "Method proceeding: " + methodName + " args: " + Arrays.toString(callArgs));
            result = Boolean.valueOf(true);
          }
        }
        break;
      case 2:
        /*
         * Continue down the code path and let the main method handle it
         */
        result = Boolean.valueOf(true);
        break;
    }
    
    return result;
  }
}
