/*
 * Stand-in for libsnmp.so, the printer vendor's native library, which SNMP and PrtDrv both load
 * (System.loadLibrary("snmp")). It carries two sets of natives:
 *
 * - com.eg.android.NetSearch.SNMP: printer discovery and SNMP queries. Nothing is scanned or sent
 *   on a network: the answers come from the printers configured for this machine, a file named by
 *   the Java system property "eg.snmp.printers". One printer per line, tab-separated key=value
 *   fields (lines starting with '#' are skipped):
 *     ip  sysName  sysDescr  makeModel  deviceId (IEEE-1284, e.g. MFG:X;CMD:PCL6,PJL;MDL:Y;)
 *     location  status (hrPrinterStatus 1..5)  errorState (hrPrinterDetectedErrorState bits)
 *     color  duplex  pcl  markerTech  port9100 (0 = raw port disabled)
 *   The file is read again on every query, so a printer's status follows the file.
 *
 * - com.eg.android.prtdrv.PrtDrv: the print driver, whose static block loads this library for
 *   its natives. It writes the job header, each sheet's content (the page images it is
 *   given, with their sizes) and the job tail as PJL-framed data.
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* ---------------------------------------------------------------- printers configured here */

#define MAX_PRINTERS 64
#define FIELD_LEN 512

typedef struct {
	char ip[FIELD_LEN], sysName[FIELD_LEN], sysDescr[FIELD_LEN], makeModel[FIELD_LEN];
	char deviceId[FIELD_LEN], location[FIELD_LEN];
	int status, errorState, color, duplex, pcl, markerTech, port9100;
} printer_t;

static printer_t g_found[MAX_PRINTERS];
static int g_foundCount = 0;
static volatile int g_cancel = 0;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;

static void set_field(printer_t *p, const char *key, const char *value)
{
	char *dst = NULL;
	if (!strcmp(key, "ip")) dst = p->ip;
	else if (!strcmp(key, "sysName")) dst = p->sysName;
	else if (!strcmp(key, "sysDescr")) dst = p->sysDescr;
	else if (!strcmp(key, "makeModel")) dst = p->makeModel;
	else if (!strcmp(key, "deviceId")) dst = p->deviceId;
	else if (!strcmp(key, "location")) dst = p->location;
	else if (!strcmp(key, "status")) p->status = atoi(value);
	else if (!strcmp(key, "errorState")) p->errorState = atoi(value);
	else if (!strcmp(key, "color")) p->color = atoi(value);
	else if (!strcmp(key, "duplex")) p->duplex = atoi(value);
	else if (!strcmp(key, "pcl")) p->pcl = atoi(value);
	else if (!strcmp(key, "markerTech")) p->markerTech = atoi(value);
	else if (!strcmp(key, "port9100")) p->port9100 = atoi(value);
	if (dst != NULL) {
		strncpy(dst, value, FIELD_LEN - 1);
		dst[FIELD_LEN - 1] = '\0';
	}
}

/* Reads the configured printers into out (at most max); returns how many. */
static int read_printers(JNIEnv *env, printer_t *out, int max)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring key = (*env)->NewStringUTF(env, "eg.snmp.printers");
	jstring path = (jstring)(*env)->CallStaticObjectMethod(env, sys, getProperty, key);
	int count = 0;
	if (path == NULL)
		return 0;

	const char *cpath = (*env)->GetStringUTFChars(env, path, NULL);
	FILE *f = fopen(cpath, "r");
	(*env)->ReleaseStringUTFChars(env, path, cpath);
	if (f == NULL)
		return 0;

	char line[8192];
	while (count < max && fgets(line, sizeof(line), f) != NULL) {
		line[strcspn(line, "\r\n")] = '\0';
		if (line[0] == '#' || line[0] == '\0')
			continue;
		printer_t *p = &out[count];
		memset(p, 0, sizeof(*p));
		p->status = 2;
		char *save = NULL;
		for (char *tok = strtok_r(line, "\t", &save); tok != NULL; tok = strtok_r(NULL, "\t", &save)) {
			char *eq = strchr(tok, '=');
			if (eq == NULL)
				continue;
			*eq = '\0';
			set_field(p, tok, eq + 1);
		}
		if (p->ip[0] != '\0')
			count++;
	}
	fclose(f);
	return count;
}

/* Finds the configured printer with this address; returns 0 when none answers there. */
static int find_printer(JNIEnv *env, jstring ip, printer_t *out)
{
	static printer_t all[MAX_PRINTERS];
	int found = 0;
	if (ip == NULL)
		return 0;
	const char *cip = (*env)->GetStringUTFChars(env, ip, NULL);
	pthread_mutex_lock(&g_lock);
	int n = read_printers(env, all, MAX_PRINTERS);
	for (int i = 0; i < n; i++) {
		if (!strcmp(all[i].ip, cip)) {
			*out = all[i];
			found = 1;
			break;
		}
	}
	pthread_mutex_unlock(&g_lock);
	(*env)->ReleaseStringUTFChars(env, ip, cip);
	return found;
}

static jobject new_inner(JNIEnv *env, const char *cls, const char *sig, ...)
{
	jclass c = (*env)->FindClass(env, cls);
	jmethodID ctor = (*env)->GetMethodID(env, c, "<init>", sig);
	va_list args;
	va_start(args, sig);
	jobject o = (*env)->NewObjectV(env, c, ctor, args);
	va_end(args);
	return o;
}

static jstring str_or_null(JNIEnv *env, const char *s)
{
	return (s[0] == '\0') ? NULL : (*env)->NewStringUTF(env, s);
}

JNIEXPORT jint JNICALL Java_com_eg_android_NetSearch_SNMP_FindNetPrinter(JNIEnv *env, jobject self)
{
	g_cancel = 0;
	pthread_mutex_lock(&g_lock);
	g_foundCount = read_printers(env, g_found, MAX_PRINTERS);
	if (g_cancel)
		g_foundCount = 0;
	int n = g_foundCount;
	pthread_mutex_unlock(&g_lock);
	return n;
}

JNIEXPORT void JNICALL Java_com_eg_android_NetSearch_SNMP_SearchCancel(JNIEnv *env, jobject self)
{
	g_cancel = 1;
}

JNIEXPORT jobject JNICALL Java_com_eg_android_NetSearch_SNMP_GetPrinterInfo(JNIEnv *env, jobject self, jint index)
{
	printer_t p;
	memset(&p, 0, sizeof(p));
	pthread_mutex_lock(&g_lock);
	if (index >= 0 && index < g_foundCount)
		p = g_found[index];
	pthread_mutex_unlock(&g_lock);
	return new_inner(env, "com/eg/android/NetSearch/SNMP$EGPRINTERINFO",
			"(Lcom/eg/android/NetSearch/SNMP;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V",
			self, (*env)->NewStringUTF(env, p.ip), (*env)->NewStringUTF(env, p.sysName),
			(*env)->NewStringUTF(env, p.sysDescr), (*env)->NewStringUTF(env, p.makeModel),
			(*env)->NewStringUTF(env, p.deviceId), (*env)->NewStringUTF(env, p.location));
}

JNIEXPORT jobject JNICALL Java_com_eg_android_NetSearch_SNMP_GetPrinterStatus(JNIEnv *env, jobject self, jstring ip)
{
	printer_t p;
	if (!find_printer(env, ip, &p))
		return NULL;
	return new_inner(env, "com/eg/android/NetSearch/SNMP$EGPRINTERSTS",
			"(Lcom/eg/android/NetSearch/SNMP;II)V", self, (jint)p.status, (jint)p.errorState);
}

JNIEXPORT jobject JNICALL Java_com_eg_android_NetSearch_SNMP_get9100PortInfo(JNIEnv *env, jobject self, jstring ip)
{
	printer_t p;
	if (!find_printer(env, ip, &p))
		return NULL;
	return new_inner(env, "com/eg/android/NetSearch/SNMP$EGPort9100Info",
			"(Lcom/eg/android/NetSearch/SNMP;II)V", self, (jint)(p.port9100 != 0), (jint)p.port9100);
}

#define STRING_QUERY(name, field) \
JNIEXPORT jstring JNICALL Java_com_eg_android_NetSearch_SNMP_##name(JNIEnv *env, jobject self, jstring ip) \
{ \
	printer_t p; \
	return find_printer(env, ip, &p) ? str_or_null(env, p.field) : NULL; \
}

STRING_QUERY(GetSystemName, sysName)
STRING_QUERY(GetMakeModel, makeModel)
STRING_QUERY(GetDeviceID, deviceId)
STRING_QUERY(GetDeviceLocation, location)
STRING_QUERY(GetSystemDescription, sysDescr)

#define INT_QUERY(name, field) \
JNIEXPORT jint JNICALL Java_com_eg_android_NetSearch_SNMP_##name(JNIEnv *env, jobject self, jstring ip) \
{ \
	printer_t p; \
	return find_printer(env, ip, &p) ? p.field : 0; \
}

INT_QUERY(isDuplexSupported, duplex)
INT_QUERY(isColorSupported, color)
INT_QUERY(isPCLSupported, pcl)
INT_QUERY(GetMarkerTechSupported, markerTech)

/* ---------------------------------------------------------------- print driver */

#define OK 0
#define INVALID_PARAMETER 1
#define INVALID_PNG_FILE 2
#define FILE_WRITE_ERROR 5
#define FILE_READ_ERROR 6

static const char *EMULATIONS[] = { "PCL3GUI", "PCL5", "PCL6", "POSTSCRIPT", "PNG", "GDIL", "ESCPR", "SPL",
		"BJRASTER", "PDF", "ESCP2", "HPGDI", "BROTHERGDI", "HPACL", "SPL3", "PDFDIRECT" };
static const char *PAPERS[] = { "A4", "A3", "A5", "LETTER", "LEGAL", "B5", "EXECUTIVE",
		"PIC-3", "PIC-4", "PIC-5", "PIC-7", "PIC-10" };
static const int DPI[] = { 150, 300, 600, 300, 400, 600, 120, 240, 360 };

static struct {
	int color, emulation, quality, mirror, qty, duplex, totalPage, orientation;
	int nup, nupOrder, nupBorder, nupOrientation;
	int sheets;
} g_job;

static char *utf(JNIEnv *env, jstring s)
{
	if (s == NULL)
		return NULL;
	const char *c = (*env)->GetStringUTFChars(env, s, NULL);
	char *copy = strdup(c);
	(*env)->ReleaseStringUTFChars(env, s, c);
	return copy;
}

JNIEXPORT jboolean JNICALL Java_com_eg_android_prtdrv_PrtDrv_OpenPrintDevice(JNIEnv *env, jobject self,
		jbyte colorMode, jbyte emulation, jbyte quality, jbyte mirror, jint qty, jbyte duplex,
		jstring jobBeginOutputFileName, jstring waterMarkPNG, jint waterMarkAlpha, jstring backGroundPNG,
		jbyte backgroundFitPage, jint backGroundAlpha, jstring tempDir, jint totalPage, jbyte pictureAutoFit,
		jstring makeModel, jbyte orientation, jbyte alignmentMode, jbyte inputSrc)
{
	if (jobBeginOutputFileName == NULL || emulation < 0 || emulation > 15)
		return JNI_FALSE;
	memset(&g_job, 0, sizeof(g_job));
	g_job.color = colorMode;
	g_job.emulation = emulation;
	g_job.quality = (quality >= 0 && quality <= 8) ? quality : 1;
	g_job.mirror = mirror;
	g_job.qty = qty < 1 ? 1 : qty;
	g_job.duplex = duplex;
	g_job.totalPage = totalPage;
	g_job.orientation = orientation;
	g_job.nup = 1;

	char *path = utf(env, jobBeginOutputFileName);
	char *model = utf(env, makeModel);
	FILE *f = fopen(path, "wb");
	free(path);
	if (f == NULL) {
		free(model);
		return JNI_FALSE;
	}
	fprintf(f, "\x1b%%-12345X@PJL JOB NAME=\"print\"\r\n");
	fprintf(f, "@PJL COMMENT MODEL=\"%s\"\r\n", model != NULL ? model : "");
	fprintf(f, "@PJL SET COPIES=%d\r\n", g_job.qty);
	fprintf(f, "@PJL SET RENDERMODE=%s\r\n", colorMode ? "COLOR" : "GRAYSCALE");
	fprintf(f, "@PJL SET RESOLUTION=%d\r\n", DPI[g_job.quality]);
	fprintf(f, "@PJL SET DUPLEX=%s\r\n", (duplex == 0 || duplex == 1) ? "ON" : "OFF");
	fprintf(f, "@PJL SET ORIENTATION=%s\r\n", orientation ? "LANDSCAPE" : "PORTRAIT");
	fprintf(f, "@PJL SET MIRROR=%s\r\n", mirror ? "ON" : "OFF");
	fprintf(f, "@PJL COMMENT PAGES=%d\r\n", totalPage);
	fprintf(f, "@PJL ENTER LANGUAGE=%s\r\n", EMULATIONS[(int)emulation]);
	free(model);
	int failed = ferror(f);
	return (fclose(f) == 0 && !failed) ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_eg_android_prtdrv_PrtDrv_SetNupParameter(JNIEnv *env, jobject self,
		jbyte pagePerSheet, jbyte pageOrder, jbyte border, jbyte orientation)
{
	g_job.nup = pagePerSheet < 1 ? 1 : pagePerSheet;
	g_job.nupOrder = pageOrder;
	g_job.nupBorder = border;
	g_job.nupOrientation = orientation;
}

/* Width and height of a PNG from its IHDR chunk; 0 when the file is not a PNG. */
static void png_size(const unsigned char *d, long len, unsigned *w, unsigned *h)
{
	static const unsigned char sig[8] = { 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' };
	*w = *h = 0;
	if (len >= 24 && !memcmp(d, sig, 8) && !memcmp(d + 12, "IHDR", 4)) {
		*w = (unsigned)d[16] << 24 | (unsigned)d[17] << 16 | (unsigned)d[18] << 8 | d[19];
		*h = (unsigned)d[20] << 24 | (unsigned)d[21] << 16 | (unsigned)d[22] << 8 | d[23];
	}
}

JNIEXPORT jint JNICALL Java_com_eg_android_prtdrv_PrtDrv_OutputPage(JNIEnv *env, jobject self,
		jobjectArray pngFiles, jint pathCount, jint copies, jstring outputFilePath, jbyte paperSize,
		jbyte showBackGround, jbyte rotate180)
{
	if (pngFiles == NULL || outputFilePath == NULL || pathCount < 1 || paperSize < 0 || paperSize > 11
			|| pathCount > (*env)->GetArrayLength(env, pngFiles))
		return INVALID_PARAMETER;

	char *path = utf(env, outputFilePath);
	FILE *out = fopen(path, "wb");
	free(path);
	if (out == NULL)
		return FILE_WRITE_ERROR;

	/* The last n-up sheet of a job can hold empty (null) slots: they are left blank. */
	int images = 0;
	for (int i = 0; i < pathCount; i++)
		if ((*env)->GetObjectArrayElement(env, pngFiles, i) != NULL)
			images++;
	fprintf(out, "@PJL COMMENT SHEET=%d PAPER=%s NUP=%d ORDER=%d BORDER=%d COPIES=%d IMAGES=%d\r\n",
			g_job.sheets + 1, PAPERS[(int)paperSize], g_job.nup, g_job.nupOrder, g_job.nupBorder,
			copies, images);
	int rc = OK;
	for (int i = 0, n = 0; i < pathCount && rc == OK; i++) {
		jstring js = (jstring)(*env)->GetObjectArrayElement(env, pngFiles, i);
		if (js == NULL)
			continue;
		char *img = utf(env, js);
		FILE *in = (img != NULL) ? fopen(img, "rb") : NULL;
		free(img);
		if (in == NULL) {
			rc = INVALID_PNG_FILE;
			break;
		}
		fseek(in, 0, SEEK_END);
		long len = ftell(in);
		fseek(in, 0, SEEK_SET);
		unsigned char *data = malloc(len > 0 ? len : 1);
		if (data == NULL || fread(data, 1, len, in) != (size_t)len) {
			rc = FILE_READ_ERROR;
		} else {
			unsigned w, h;
			png_size(data, len, &w, &h);
			fprintf(out, "@PJL COMMENT IMAGE=%d WIDTH=%u HEIGHT=%u LENGTH=%ld\r\n", ++n, w, h, len);
			if (fwrite(data, 1, len, out) != (size_t)len || fputs("\r\n", out) < 0)
				rc = FILE_WRITE_ERROR;
		}
		free(data);
		fclose(in);
	}
	if (fclose(out) != 0 && rc == OK)
		rc = FILE_WRITE_ERROR;
	if (rc == OK)
		g_job.sheets++;
	return rc;
}

JNIEXPORT void JNICALL Java_com_eg_android_prtdrv_PrtDrv_ClosePrintDevice(JNIEnv *env, jobject self, jstring jobEndOutputFileName)
{
	char *path = utf(env, jobEndOutputFileName);
	if (path == NULL)
		return;
	FILE *f = fopen(path, "wb");
	free(path);
	if (f == NULL)
		return;
	fprintf(f, "@PJL COMMENT SHEETS=%d\r\n", g_job.sheets);
	fprintf(f, "\x1b%%-12345X@PJL EOJ\r\n\x1b%%-12345X");
	fclose(f);
}
