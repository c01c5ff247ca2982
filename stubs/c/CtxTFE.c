/*
 * Stand-in for libCtxTFE.so, the management layer's transparent file encryption: a native layer
 * under all the app's file input and output, which is not rebuilt here. Files stay plain: nothing
 * is encrypted or decrypted, and the app's file I/O goes to the files as they are. It carries the
 * natives of com.pelvaro.mdx.lib.MDXTransparentFileEnc (System.loadLibrary("CtxTFE")):
 * - setFipsMode answers 1 (set); setFileEncryptionVersion, setLogLevel, enableTFE, enableVault
 *   and setVaultKey succeed; enableAccessLimits sets nothing; isTfeImplemented answers true and
 *   TestOne its input;
 * - performHash(256, in) is the SHA-256 of in (as MDXCryptoFunctions.performHash(256, ...)); any
 *   other hash type: null;
 * - fillWithRandom fills the array with random bytes from /dev/urandom;
 * - getEncryptionInfoNative and getEncryptionStatusFdNative report a file as not encrypted (-1),
 *   and getFileNameFdNative names the descriptor's file (/proc/self/fd/N), null if it has none.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>

#define FN(name) Java_com_pelvaro_mdx_lib_MDXTransparentFileEnc_##name

/* ---------------------------------------------------------------- SHA-256 (FIPS 180-4) */

static const uint32_t K[64] = {
	0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
	0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
	0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
	0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
	0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
	0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
	0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
	0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2 };

#define ROR(x, n) (((x) >> (n)) | ((x) << (32 - (n))))

static void sha256_block(uint32_t h[8], const unsigned char *p)
{
	uint32_t w[64], a[8], t1, t2;
	int i;
	for (i = 0; i < 16; i++)
		w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16 | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
	for (; i < 64; i++)
		w[i] = w[i - 16] + (ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3))
			+ w[i - 7] + (ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10));
	memcpy(a, h, sizeof(a));
	for (i = 0; i < 64; i++) {
		t1 = a[7] + (ROR(a[4], 6) ^ ROR(a[4], 11) ^ ROR(a[4], 25)) + ((a[4] & a[5]) ^ (~a[4] & a[6])) + K[i] + w[i];
		t2 = (ROR(a[0], 2) ^ ROR(a[0], 13) ^ ROR(a[0], 22)) + ((a[0] & a[1]) ^ (a[0] & a[2]) ^ (a[1] & a[2]));
		memmove(a + 1, a, 7 * sizeof(uint32_t));
		a[4] += t1;
		a[0] = t1 + t2;
	}
	for (i = 0; i < 8; i++)
		h[i] += a[i];
}

static void sha256(const unsigned char *data, size_t len, unsigned char out[32])
{
	uint32_t h[8] = { 0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a, 0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19 };
	unsigned char tail[128] = { 0 };
	size_t done = len - len % 64, rest = len % 64, tailLen = rest < 56 ? 64 : 128, i;
	uint64_t bits = (uint64_t)len * 8;
	for (i = 0; i < done; i += 64)
		sha256_block(h, data + i);
	memcpy(tail, data + done, rest);
	tail[rest] = 0x80;
	for (i = 0; i < 8; i++)
		tail[tailLen - 1 - i] = (unsigned char)(bits >> (8 * i));
	for (i = 0; i < tailLen; i += 64)
		sha256_block(h, tail + i);
	for (i = 0; i < 32; i++)
		out[i] = (unsigned char)(h[i / 4] >> (24 - 8 * (i % 4)));
}

/* ---------------------------------------------------------------- natives */

JNIEXPORT jint JNICALL FN(setFipsMode)(JNIEnv *env, jclass cls, jint fipsMode) { return 1; }
JNIEXPORT jboolean JNICALL FN(setFileEncryptionVersion)(JNIEnv *env, jclass cls, jint version) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL FN(setLogLevel)(JNIEnv *env, jclass cls, jint level) { return JNI_TRUE; }
JNIEXPORT jboolean JNICALL FN(enableTFE)(JNIEnv *env, jclass cls, jint sdkVersion) { return JNI_TRUE; }

JNIEXPORT jbyteArray JNICALL FN(performHash)(JNIEnv *env, jclass cls, jint hashType, jbyteArray in)
{
	unsigned char digest[32];
	jbyteArray out;
	jsize len;
	jbyte *data;
	if (hashType != 256 || in == NULL)
		return NULL;
	len = (*env)->GetArrayLength(env, in);
	data = (*env)->GetByteArrayElements(env, in, NULL);
	sha256((const unsigned char *)data, (size_t)len, digest);
	(*env)->ReleaseByteArrayElements(env, in, data, JNI_ABORT);
	out = (*env)->NewByteArray(env, 32);
	if (out != NULL)
		(*env)->SetByteArrayRegion(env, out, 0, 32, (const jbyte *)digest);
	return out;
}

JNIEXPORT jboolean JNICALL FN(fillWithRandom)(JNIEnv *env, jclass cls, jbyteArray key)
{
	FILE *f;
	jsize len;
	jbyte *data;
	size_t got;
	if (key == NULL || (f = fopen("/dev/urandom", "rb")) == NULL)
		return JNI_FALSE;
	len = (*env)->GetArrayLength(env, key);
	data = (*env)->GetByteArrayElements(env, key, NULL);
	got = fread(data, 1, (size_t)len, f);
	fclose(f);
	(*env)->ReleaseByteArrayElements(env, key, data, got == (size_t)len ? 0 : JNI_ABORT);
	return got == (size_t)len ? JNI_TRUE : JNI_FALSE;
}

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

JNIEXPORT jboolean JNICALL FN(isTfeImplemented)(JNIEnv *env, jobject self) { return JNI_TRUE; }
JNIEXPORT jint JNICALL FN(TestOne)(JNIEnv *env, jobject self, jint input) { return input; }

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
