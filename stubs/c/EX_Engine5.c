/*
 * Stand-in for libEX_Engine5.so, the native text-to-image engine that the text editor prints
 * through (com.privenex.polarisoffice5.text.nativeinterface.TextNative). It is not the real
 * renderer: it lays the lines that PrintManager has already wrapped out on A4 pages at the
 * requested resolution and writes every page as an 8-bit grayscale PNG "<prefix>NNNN.png"
 * (NNNN = page number from 0001), each character drawn as a solid block in its cell.
 *
 * ISetInitializeInfo(prefix, dpi type 0..5 = A4 at 72/100/150/200/300/600 dpi, line count)
 * starts a job. IMakeImage(line) takes one line and returns -1 while more lines are expected;
 * on the last line it writes the last page and returns the number of pages + 1 (0 when a page
 * could not be written). IStopPrint() drops the job.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

/* A4 in pixels and the scale against 72 dpi, by dpi type (as in TEConstant / PrintManager) */
static const int PAGE_W[6] = { 595, 826, 1240, 1653, 2480, 4961 };
static const int PAGE_H[6] = { 842, 1169, 1754, 2339, 3508, 7016 };
static const float SCALE[6] = { 1.0f, 1.39f, 2.08f, 2.78f, 4.17f, 8.33f };
#define MARGIN 80.98f        /* page margin at 72 dpi, as PrintManager uses */
#define FONT_SIZE 12.0f      /* android.graphics.Paint's default text size, which PrintManager measures with */

static char g_prefix[4096];
static unsigned char *g_page = NULL;
static int g_w, g_h, g_margin, g_fontSize, g_lineHeight, g_cellWidth, g_linesPerPage;
static int g_totalLines, g_linesDone, g_lineOnPage, g_pages;

static void endJob(void)
{
	free(g_page);
	g_page = NULL;
}

/* ---- PNG writing (stored deflate blocks, no compression library needed) ---- */

static unsigned long g_crcTable[256];

static void makeCrcTable(void)
{
	unsigned long c;
	int n, k;
	for (n = 0; n < 256; n++) {
		c = (unsigned long) n;
		for (k = 0; k < 8; k++)
			c = (c & 1) ? 0xedb88320UL ^ (c >> 1) : c >> 1;
		g_crcTable[n] = c;
	}
}

typedef struct {
	FILE *f;
	unsigned long crc;
	unsigned long a, b;	/* adler-32 */
} PngOut;

static void putBytes(PngOut *o, const unsigned char *p, size_t n, int adler)
{
	size_t i;
	fwrite(p, 1, n, o->f);
	for (i = 0; i < n; i++) {
		o->crc = g_crcTable[(o->crc ^ p[i]) & 0xff] ^ (o->crc >> 8);
		if (adler) {
			o->a = (o->a + p[i]) % 65521;
			o->b = (o->b + o->a) % 65521;
		}
	}
}

static void putU32(PngOut *o, unsigned long v)
{
	unsigned char b[4] = { (unsigned char) (v >> 24), (unsigned char) (v >> 16), (unsigned char) (v >> 8), (unsigned char) v };
	putBytes(o, b, 4, 0);
}

static void beginChunk(PngOut *o, unsigned long len, const char *type)
{
	putU32(o, len);
	o->crc = 0xffffffffUL;
	putBytes(o, (const unsigned char *) type, 4, 0);
}

static void endChunk(PngOut *o)
{
	putU32(o, o->crc ^ 0xffffffffUL);
}

static int writePage(const char *path)
{
	static const unsigned char sig[8] = { 137, 80, 78, 71, 13, 10, 26, 10 };
	unsigned char ihdr[13];
	unsigned long raw = (unsigned long) g_h * (unsigned long) (g_w + 1);
	unsigned long blocks = (raw + 65534) / 65535;
	unsigned long left = raw, inBlock = 0;
	unsigned char zero = 0;
	PngOut o;
	int y;

	o.f = fopen(path, "wb");
	if (o.f == NULL)
		return 0;
	if (g_crcTable[1] == 0)
		makeCrcTable();
	fwrite(sig, 1, 8, o.f);

	ihdr[0] = g_w >> 24; ihdr[1] = g_w >> 16; ihdr[2] = g_w >> 8; ihdr[3] = g_w;
	ihdr[4] = g_h >> 24; ihdr[5] = g_h >> 16; ihdr[6] = g_h >> 8; ihdr[7] = g_h;
	ihdr[8] = 8;	/* bit depth */
	ihdr[9] = 0;	/* grayscale */
	ihdr[10] = ihdr[11] = ihdr[12] = 0;
	beginChunk(&o, 13, "IHDR");
	putBytes(&o, ihdr, 13, 0);
	endChunk(&o);

	beginChunk(&o, 2 + raw + blocks * 5 + 4, "IDAT");
	{
		unsigned char zhdr[2] = { 0x78, 0x01 };
		putBytes(&o, zhdr, 2, 0);
	}
	o.a = 1; o.b = 0;
	/* rows are "filter type 0" + pixels; the stream is cut into stored blocks of at most 65535 bytes */
	for (y = 0; y < g_h; y++) {
		const unsigned char *row = g_page + (size_t) y * g_w;
		int x = -1;
		while (x < g_w) {
			unsigned long n;
			if (inBlock == 0) {
				unsigned long len = left < 65535 ? left : 65535;
				unsigned char bh[5];
				bh[0] = (left <= 65535) ? 1 : 0;
				bh[1] = len & 0xff; bh[2] = len >> 8;
				bh[3] = ~len & 0xff; bh[4] = (~len >> 8) & 0xff;
				putBytes(&o, bh, 5, 0);
				inBlock = len;
			}
			if (x < 0) {
				putBytes(&o, &zero, 1, 1);
				x = 0; inBlock--; left--;
				continue;
			}
			n = (unsigned long) (g_w - x);
			if (n > inBlock)
				n = inBlock;
			putBytes(&o, row + x, n, 1);
			x += (int) n; inBlock -= n; left -= n;
		}
	}
	putU32(&o, (o.b << 16) | o.a);
	endChunk(&o);

	beginChunk(&o, 0, "IEND");
	endChunk(&o);
	return fclose(o.f) == 0;
}

/* ---- layout ---- */

static void fillRect(int x0, int y0, int x1, int y1)
{
	int x, y;
	if (x0 < 0) x0 = 0;
	if (y0 < 0) y0 = 0;
	if (x1 > g_w) x1 = g_w;
	if (y1 > g_h) y1 = g_h;
	for (y = y0; y < y1; y++)
		for (x = x0; x < x1; x++)
			g_page[(size_t) y * g_w + x] = 0;
}

/* draws one line given in (modified) UTF-8 at text line index nLine of the current page */
static void drawLine(const char *s, int nLine)
{
	int baseline = g_margin + (nLine + 1) * g_lineHeight;
	int x = g_margin;
	const unsigned char *p = (const unsigned char *) s;

	while (*p) {
		int cells = 1, ink = 1;
		unsigned int cp;
		if (*p < 0x80) {
			cp = *p++;
		} else if ((*p & 0xe0) == 0xc0) {
			cp = ((p[0] & 0x1f) << 6) | (p[1] & 0x3f);
			p += p[1] ? 2 : 1;
		} else {
			cp = ((p[0] & 0x0f) << 12) | ((p[1] & 0x3f) << 6) | (p[2] & 0x3f);
			p += (p[1] && p[2]) ? 3 : 1;
		}
		if (cp == ' ' || cp == '\r' || cp == '\n')
			ink = 0;
		else if (cp == '\t') {
			ink = 0; cells = 4;
		} else if (cp >= 0x1100)
			cells = 2;
		if (ink)
			fillRect(x + 1, baseline - g_fontSize * 7 / 10, x + cells * g_cellWidth - 1, baseline);
		x += cells * g_cellWidth;
	}
}

JNIEXPORT jboolean JNICALL
Java_com_privenex_polarisoffice5_text_nativeinterface_TextNative_ISetInitializeInfo(JNIEnv *env, jobject thiz,
		jstring jFileName, jint nDpiType, jint nLineCount)
{
	const char *name;
	(void) thiz;

	endJob();
	if (jFileName == NULL || nDpiType < 0 || nDpiType > 5 || nLineCount < 0)
		return JNI_FALSE;
	name = (*env)->GetStringUTFChars(env, jFileName, NULL);
	if (name == NULL)
		return JNI_FALSE;
	snprintf(g_prefix, sizeof(g_prefix), "%s", name);
	(*env)->ReleaseStringUTFChars(env, jFileName, name);

	g_w = PAGE_W[nDpiType];
	g_h = PAGE_H[nDpiType];
	g_margin = (int) (MARGIN * SCALE[nDpiType]);
	g_fontSize = (int) (FONT_SIZE * SCALE[nDpiType]);
	g_lineHeight = g_fontSize * 5 / 4;
	g_cellWidth = g_fontSize * 11 / 20;
	g_linesPerPage = (g_h - 2 * g_margin) / g_lineHeight;
	g_totalLines = nLineCount;
	g_linesDone = 0;
	g_lineOnPage = 0;
	g_pages = 0;

	g_page = (unsigned char *) malloc((size_t) g_w * g_h);
	if (g_page == NULL)
		return JNI_FALSE;
	memset(g_page, 255, (size_t) g_w * g_h);
	return JNI_TRUE;
}

static int flushPage(void)
{
	char path[4200];
	g_pages++;
	snprintf(path, sizeof(path), "%s%04d.png", g_prefix, g_pages);
	if (!writePage(path))
		return 0;
	memset(g_page, 255, (size_t) g_w * g_h);
	g_lineOnPage = 0;
	return 1;
}

JNIEXPORT jint JNICALL
Java_com_privenex_polarisoffice5_text_nativeinterface_TextNative_IMakeImage(JNIEnv *env, jobject thiz, jstring jLine)
{
	(void) thiz;

	if (g_page == NULL)
		return 0;
	if (g_lineOnPage >= g_linesPerPage && !flushPage()) {
		endJob();
		return 0;
	}
	if (jLine != NULL) {
		const char *line = (*env)->GetStringUTFChars(env, jLine, NULL);
		if (line != NULL) {
			drawLine(line, g_lineOnPage);
			(*env)->ReleaseStringUTFChars(env, jLine, line);
		}
	}
	g_lineOnPage++;
	g_linesDone++;

	if (g_linesDone < g_totalLines)
		return -1;

	/* last line: the page in progress is the last page */
	if (!flushPage()) {
		endJob();
		return 0;
	}
	endJob();
	return g_pages + 1;
}

JNIEXPORT jboolean JNICALL
Java_com_privenex_polarisoffice5_text_nativeinterface_TextNative_IStopPrint(JNIEnv *env, jobject thiz)
{
	(void) env; (void) thiz;
	endJob();
	return JNI_TRUE;
}
