/*
 * Stand-in for libCtxTFE.so, the management layer's transparent file encryption: a native layer
 * under all the app's file input and output, which is not rebuilt here. Files stay plain: nothing
 * is encrypted or decrypted, and the app's file I/O goes to the files as they are. It carries the
 * natives of com.pelvaro.mdx.lib.MDXTransparentFileEnc (System.loadLibrary("CtxTFE")) that the app calls:
 * - setFipsMode answers 1 (set); setFileEncryptionVersion, setLogLevel, enableTFE, enableVault
 *   and setVaultKey succeed; enableAccessLimits sets nothing;
 * - getEncryptionInfoNative and getEncryptionStatusFdNative report a file as not encrypted (-1),
 *   and getFileNameFdNative names the descriptor's file (/proc/self/fd/N), null if it has none.
 */
#include <jni.h>
#include <stdio.h>
#include <unistd.h>

#define FN(name) Java_com_pelvaro_mdx_lib_MDXTransparentFileEnc_##name

JNIEXPORT jint JNICALL FN(setFipsMode)(JNIEnv *env, jclass cls, jint fipsMode) { return 1; }
JNIEXPORT jboolean JNICALL FN(setFileEncryptionVersion)(JNIEnv *env, jclass cls, jint version) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL FN(setLogLevel)(JNIEnv *env, jclass cls, jint level) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL FN(enableTFE)(JNIEnv *env, jclass cls, jint sdkVersion) { return JNI_TRUE; }

JNIEXPORT jboolean JNICALL FN(enableVault)(JNIEnv *env, jclass cls, jobjectArray inclusions,
		jobjectArray exclusions, jstring packageName, jbyteArray key, jint migrationPolicy)
{
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL FN(setVaultKey)(JNIEnv *env, jclass cls, jstring packageName, jbyteArray key) { return JNI_TRUE; }

JNIEXPORT void JNICALL FN(enableAccessLimits)(JNIEnv *env, jclass cls, jboolean externalStorage,
		jobjectArray array, jobjectArray pathsArray, jintArray limits, jint pathLength)
{
}

JNIEXPORT jstring JNICALL FN(getFileNameFdNative)(JNIEnv *env, jclass cls, jint fd)
{
	char link[64], path[4096];
	ssize_t n;
	snprintf(link, sizeof(link), "/proc/self/fd/%d", (int)fd);
	n = readlink(link, path, sizeof(path) - 1);
	if (n < 0)
		return NULL;
	path[n] = '\0';
	return (*env)->NewStringUTF(env, path);
}

JNIEXPORT jint JNICALL FN(getEncryptionStatusFdNative)(JNIEnv *env, jclass cls, jint fd) { return -1; }
JNIEXPORT jint JNICALL FN(getEncryptionInfoNative)(JNIEnv *env, jclass cls, jstring fileName) { return -1; }
