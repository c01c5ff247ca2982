/*
 * Declares the native print-driver entry points, along with the byte and int codes and the
 * page-size tables used with them. Each Drv method passes its arguments unchanged, in the same
 * order, to the matching native method and returns its result. All rendering and validation
 * therefore happen in native code. Nothing here tracks state between calls or enforces an order of
 * calls.
 */
package com.eg.android.prtdrv;

/**
 * Thin Java wrappers over native methods, which libsnmp (see SNMP) provides. If it cannot be
 * loaded, the first Drv call throws UnsatisfiedLinkError.
 */
public class PrtDrv
{
	static {
		// Loading happens once, when the class initializes. Catching the error lets initialization
		// finish, so a failure only shows when a native method is called. SNMP loads the same
		// library, and a repeat load in the same class loader has no effect.
		try {
			System.loadLibrary("snmp");
		}
		catch (UnsatisfiedLinkError le) {
		}
	}
	
	/**
	 * Int status codes 0 through 12, with OK as zero. Nothing in this class converts native
	 * results to them, so callers compare the returned ints directly.
	 */
	public final static int OK 					= 0x0000;	// No Error occur
	public final static int INVALID_PARAMETER 		= 0x0001;	// Parameter error
	public final static int INVALID_PNG_FILE 		= 0x0002;	// PNG file error
	public final static int INVALID_PNG_FILE_NAME 	= 0x0003;	// PNG file name error
	public final static int MEMORY_OVERFLOW 		= 0x0004;	// memory allocation fail
	public final static int FILE_WRITE_ERROR 		= 0x0005;	// file write error
	public final static int FILE_READ_ERROR 		= 0x0006;	// file read error
	public final static int PNG_FILE_ERROR 		= 0x0007;	// the input picture data error
	public final static int PNG_WRITE_ERROR 		= 0x0008;	// PNG write error
	public final static int UNSUPPORT_IMAGE_TYPE 	= 0x0009;	// unsupported image type
	public final static int UNSUPPORT_TIFF_FILE 	= 0x000a;	// unsupported TIFF file
	public final static int UNSUPPORT_GIF_FILE 	= 0x000b;	// not support GIF file
	public final static int UNKNOWN_ERROR 		= 0x000c;	// unknown error
	
	/**
	 * The byte constants below are plain values; no Java code checks that an argument passed to a
	 * native method is one of them.
	 */
	public static final byte MONO_MODE = (byte)0;
	public static final byte COLOR_MODE = (byte)1;
	
	public final static byte DRAFT_QUALITY = (byte)0;
	public final static byte NOMRAL_QUALITY = (byte)1;
	public final static byte HIGH_QUALITY = (byte)2;
	public final static byte RES300_QUALITY = (byte)3;
	public final static byte RES400_QUALITY = (byte)4;
	public final static byte RES600_QUALITY = (byte)5;
	public final static byte RES120_QUALITY = (byte)6;
	public final static byte RES240_QUALITY = (byte)7;
	public final static byte RES360_QUALITY = (byte)8;
	
	public final static byte DUPLEX_OFF = (byte)0;
	public final static byte DUPLEX_MANUAL = (byte)1;
	public final static byte DUPLEX_AUTO = (byte)2;
	public final static byte SIMPLEX = (byte)2;
	
	/**
	 * DUPLEX_LEFT, DUPLEX_UP and the two booklet values together take 0 to 3 without overlap.
	 */
	public final static byte DUPLEX_LEFT = (byte)0;
	public final static byte DUPLEX_UP = (byte)1;
	
	public final static byte DUPLEX_BOOKLET_LEFT = (byte)2;
	public final static byte DUPLEX_BOOKLET_RIGHT = (byte)3;
	
	
	public final static byte OFF = (byte)0;
	public final static byte ON = (byte)1;
	
	/**
	 * The fifteen codes from here to SPL3 each take a different value from 0 to 14, listed out of
	 * order; PDFDIRECT below takes 15.
	 */
	public final static byte BJRASTER = (byte)8;
	public final static byte PNG = (byte)4;
	public final static byte HPGDI = (byte)11;
	public final static byte BROTHERGDI = (byte)12;
	public final static byte HPACL = (byte)13;
	public final static byte PCL5 = (byte)1;
	public final static byte PCL6 = (byte)2;
	public final static byte PCL3GUI = (byte)0;
	public final static byte POSTSCRIPT = (byte)3;
	public final static byte SPL = (byte)7;
	public final static byte PDF = (byte)9;
	public final static byte GDIL = (byte)5;
	public static final byte ESCPR = (byte)6;
	public static final byte ESCP2 = (byte)10;
	public static final byte SPL3 = (byte)14;
	
	/**
	 * Paper-size codes 0 to 11 double as indexes into DefaultPagePixelSize and
	 * DefaultPhysicalSize, so both arrays must keep this order: A4 is 0, A3 is 1, and so on.
	 */
	public final static byte A3 = (byte)1;
	public final static byte A4 = (byte)0;
	public final static byte A5 = (byte)2;
	public final static byte LETTER = (byte)3;
	public final static byte LEGAL = (byte)4;
	public final static byte B5 = (byte)5;
	public final static byte EXECUTIVE = (byte)6;
	public final static byte PIC_3 = (byte)7;
	public final static byte PIC_4 = (byte)8;
	public final static byte PIC_5 = (byte)9;
	public final static byte PIC_7 = (byte)10;
	public final static byte PIC_10 = (byte)11;
	
	/**
	 * Pages-per-sheet values are the actual counts, powers of two from 1 to 16.
	 */
	public final static byte ONE_UP = (byte)1;
	public final static byte TWO_UP = (byte)2;
	public final static byte FOUR_UP = (byte)4;
	public final static byte EIGHT_UP = (byte)8;
	public final static byte SIXTEEN_UP = (byte)16;
	
	public final static byte NUP_TO_RIGHT_TO_DOWN = (byte)0;
	public final static byte NUP_TO_DOWN_TO_RIGHT = (byte)1;
	public final static byte NUP_TO_LEFT_TO_DOWN = (byte)2;
	public final static byte NUP_TO_DOWN_TO_LEFT = (byte)3;
	
	public final static byte NUP_PORTRAIT = (byte)0;
	public final static byte NUP_LANDSCAPE = (byte)1;
	
	public final static byte HORIZONTAL_BINDING = (byte)0;
	public final static byte VERTICAL_BINDING = (byte)1;
	
	
	//InputSrc File Mode
	public static final byte inputSrcFileMode = (byte)0;
	//InputSrc RawImage Mode
	public static final byte inputSrcRawImageMode = (byte)1;
	//InputSrc GraphicsCommand Mode
	public static final byte inputSrcGraphicsCMDMode = (byte)2;
	
	public static final byte alignmentNormal = (byte)0;
	public static final byte alignmentCenter = (byte)1;
	
	public static final byte PDFDIRECT = (byte)15;
	
	// indexed by the paper size constants
	public final PageSize[] DefaultPagePixelSize = {
			new PageSize(793, 1135),	//A4
			new PageSize(1135, 1620),	//A3
			new PageSize(551, 785),		//A5
			new PageSize(816, 1066),	//Letter
			new PageSize(816, 1366),	//Legal
			new PageSize(659, 784),		//B5
			new PageSize(691, 1016),	//Executive
			new PageSize(316, 466),		//PIC-3
			new PageSize(366, 566),		//PIC-4
			new PageSize(466, 666),		//PIC-5
			new PageSize(666, 866),		//PIC-7
			new PageSize(766, 966)		//PIC-10
	};
			
	/**
	 * Worked lookup: LETTER is 3, so DefaultPagePixelSize[3] is 816 by 1066 and
	 * DefaultPhysicalSize[3] is 216 by 279 mm. An index outside 0 to 11 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public final PageSize[] DefaultPhysicalSize = {		
			//Physical Size: in millimeters
			
			new PageSize(210, 297),		//A4
			new PageSize(297, 420),		//A3
			new PageSize(148, 210),		//A5
			new PageSize(216, 279),		//Letter
			new PageSize(216, 356),		//Legal
			new PageSize(182, 257),		//B5
			new PageSize(184, 267),	//Executive
			new PageSize(89, 127),	//PIC-3
			new PageSize(102, 152),	//PIC-4
			new PageSize(127, 178),	//PIC-5
			new PageSize(178, 228),	//PIC-7
			new PageSize(203, 254)	//PIC-10
	};	
	
	/**
	 * A non-static inner class, so creating one needs a PrtDrv instance; that is why both tables
	 * are instance fields filled at construction. Its fields are public and mutable, so a change
	 * made through one reference is seen by every reader of that instance's table.
	 */
	public class PageSize{
		public int width;
		public int height;
		public PageSize(int w, int h)
		{
			width = w;
			height = h;
		}
	}
	
	/**
	 * Nineteen arguments, many of them bytes, so a swapped pair still compiles. Only the position
	 * in the list tells the native side which value is which.
	 */
	public final native boolean OpenPrintDevice(
			byte ColorMode,
			byte Emulation,			
			byte OutputQuality,
			byte Mirror,
			int  Qty,
			byte Duplex,
			String JobBeginOutputFileName,
			String WaterMarkPNGFileName,
			int  WaterMarkAlphaFactor,
			String BackGroundPNGFileName,
			byte BackgroundFitPage,
			int  BackGroundAlphaFactor,
			String TempDir,
			int  TotalPage,
			byte  PictureAutoFit,
			String MakeModel,
			byte   Orientation,
			byte   AlignmentMode,
			byte   inputSrc);
	
	public final native void ClosePrintDevice(String JobEndOutputFileName);
	
	/**
	 * The Java side does not check PathCount against the length of OutputPNGFileArray; both go to
	 * native code as given.
	 */
	public final native int OutputPage(String[] OutputPNGFileArray, 
			int  PathCount, 
			int  Copies,
			String OutputFilePath,
			byte   PaperSize,
			byte   ShowBackGround,
			byte   Rotate180);
	
	public final native void SetNupParameter(
			byte pagePerSheet,
			byte pageOrder, 
			byte border,
			byte orientation);
	
	/**
	 * Forwards to OpenPrintDevice with the identical nineteen parameters in the same order and
	 * returns its boolean unchanged. Adding or reordering a parameter here needs the same change
	 * in the native declaration and in the call below.
	 */
	public boolean DrvOpenPrintDevice(
			byte ColorMode,
			byte Emulation,			
			byte OutputQuality,
			byte Mirror,
			int  Qty,
			byte Duplex,
			String JobBeginOutputFileName,
			String WaterMarkPNGFileName,
			int  WaterMarkAlphaFactor,
			String BackGroundPNGFileName,
			byte BackgroundFitPage,
			int  BackGroundAlphaFactor,
			String TempDir,
			int  TotalPage,
			byte  PictureAutoFit,
			String MakeModel,
			byte   Orientation,
			byte   AlignmentMode,
			byte   inputSrc)
	{
		return OpenPrintDevice(ColorMode, 
				Emulation, 
				OutputQuality, 
				Mirror,
				Qty, 
				Duplex, 
				JobBeginOutputFileName, 
				WaterMarkPNGFileName, 
				WaterMarkAlphaFactor, 
				BackGroundPNGFileName, 
				BackgroundFitPage, 
				BackGroundAlphaFactor, 
				TempDir, 
				TotalPage, 
				PictureAutoFit, 
				MakeModel, 
				Orientation, 
				AlignmentMode, 
				inputSrc);
	}
	
	public void DrvClosePrintDevice(String JobEndOutputFileName)
	{
		ClosePrintDevice(JobEndOutputFileName);
	}
	
	public int DrvOutputPage(
			String[] OutputPNGFileArray, 
			int  PathCount, 
			int  Copies,
			String OutputFilePath,
			byte   PaperSize,
			byte   ShowBackGround,
			byte   Rotate180)
	{
		return OutputPage(
				OutputPNGFileArray,
				PathCount, 
				Copies, 
				OutputFilePath, 
				PaperSize, 
				ShowBackGround, 
				Rotate180);
	}
	
	public void DrvSetNupParameters(
			byte pagePerSheet,
			byte pageOrder, 
			byte border,
			byte orientation)
	{	
		SetNupParameter(pagePerSheet, pageOrder, border, orientation);		
	}
}
