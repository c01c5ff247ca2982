/*
 * Wraps one shared PrtManage print engine and the PrtJobInfo that holds the settings of its
 * current job. createPrtManage must run first, because every setter, getter and engine call checks
 * the engine or job info for null and otherwise does nothing or returns a default. Each setter
 * translates this class's option constants, declared in the nested interfaces, into the codes
 * PrtJobInfo stores. Callbacks reach the engine through four wrapper objects made in
 * createPrtManage, so the setXCallback methods only take effect after that call.
 */
package com.privenex.polarisprint.print.printer;

import android.content.Context;

import com.eg.anprint.PrtManage.DocRequireInterface;
import com.eg.anprint.PrtManage.Printer;
import com.eg.anprint.PrtManage.PrtManage;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;

public class  PrinterManager {
    
	private static final String TAG = PrinterManager.class.getSimpleName();
	/**
	 * Volatile so the double-checked lazy creation in getInstance hands other threads a fully
	 * constructed object.
	 */
	private static volatile PrinterManager mPrintMgr = null;      
	
	/**
	 * Null until createPrintDir runs.
	 */
	public static String PRINT_DIR_PATH = null;
	/**
	 * Result of the last USB open in setUseUsbPrinter; it is not reset when USB use is switched
	 * off.
	 */
	public static boolean isOpenUsbPrinter = false;
	public static boolean isPrintPreview = false;
	public static int PrintPreviewCount = 0;
	public static boolean isUserCancel = false;
	
	/**
	 * Both null until createPrtManage; the job info must come from this engine because PrtJobInfo
	 * is its inner class.
	 */
	private PrtManage mPrtManage = null;
	private PrtManage.PrtJobInfo mPrtJobInfo = null;
	
	/**
	 * Forwarding wrappers handed to the engine; the public callback setters change their targets
	 * instead of the engine's own references.
	 */
	private RequireCallback mRequireCallback = null;
	private ExitCallback mExitCallback = null;
	private DlgCallback mDlgCallback = null;
	private WarningCallback mWarningCallback = null;
	
	/**
     * 프린트 디렉토리 생성
     */
    public static String createPrintDir( Context context ) {
    	
    	// The directory path is also kept in the static PRINT_DIR_PATH for later readers.
    	PRINT_DIR_PATH = FileUtils.makeDirectory(PrintFilePath.PRINT_DIR_NAME, false, context);
    		
    	return PRINT_DIR_PATH;
    }
	
	public static PrinterManager getInstance(){

		// The second null check inside the lock stops two threads that both saw null from creating
		// two instances.
		if (mPrintMgr == null) {
			synchronized (PrinterManager.class) {
				if (mPrintMgr == null) {
					mPrintMgr = new PrinterManager();

				}
			}
		}
	
		return mPrintMgr;
	}
	
	/**
	 * Each call replaces the engine, the job info and all four wrappers, so callbacks and job
	 * settings made before a repeat call are lost and must be set again.
	 */
	public PrtManage createPrtManage(Context context, String tempDir) {
		
		CMLog.i(TAG, "createPrtManage");
		
		// Wrappers are built before the engine because its constructor takes three of them; the
		// require wrapper goes into the job info instead.
		mRequireCallback = new RequireCallback();
		
		mExitCallback = new ExitCallback();
		mDlgCallback = new DlgCallback();
		
		mWarningCallback = new WarningCallback(context);
		
		mPrtManage = new PrtManage(context, tempDir, mExitCallback, mDlgCallback, mWarningCallback);
		mPrtJobInfo = mPrtManage.new PrtJobInfo();
		mPrtJobInfo.mRequireCallback = mRequireCallback;
		
		return mPrtManage;
	}
	
	/**
	 * Print job 정보 접근자
	 * @return PrtJobInfo
	 */
	public PrtManage.PrtJobInfo getPrtJobInfo() {
		// Creates job info lazily only when an engine exists; before createPrtManage this returns
		// null.
		if ( mPrtManage != null && mPrtJobInfo == null )
			mPrtJobInfo = mPrtManage.new PrtJobInfo();

		return mPrtJobInfo;
	}
	
	/**
	 * Require Callback
	 */
	public void setRequireCallback(DocRequireInterface callBack) {
		// Does nothing before createPrtManage, since the wrapper does not exist yet; the same
		// holds for the three setters below.
		if(mRequireCallback != null){
			mRequireCallback.setCallback(callBack);
		}
	}
	
	public void setExitCallback(PrtManage.prtManageExitCallBack callBack) {
		if(mExitCallback != null){
			mExitCallback.setCallback(callBack);
		}
	}
	
	public void setDlgCallback(PrtManage.prtManageDlgCallBack callBack) {
		if(mDlgCallback != null){
			mDlgCallback.setCallback(callBack);
		}
	}
	
	public void setWarningCallback(PrtManage.prtManageWarningCallBack callBack) {
		if(mWarningCallback != null){
			mWarningCallback.setCallback(callBack);
		}
	}
	
	public void setPrinterIp(String ip){
		if(mPrtJobInfo != null){
			mPrtJobInfo.ip = ip;
		}
	}
	
	public String getPrinterIp(){
		// Empty string when no job info exists.
		String strIp = "";
		
		if(mPrtJobInfo != null){
			strIp = mPrtJobInfo.ip;
		}
		
		return strIp;
	}
	
	/**
	 * Set printer language (mapped to the PrtManage language code)
	 */
	public void setPrinterEmulator(int printEmulator){
		if(mPrtJobInfo != null){
			// Translates EmulatorLanguage into the engine code, e.g. PCL6 (1) becomes 2 and ESCPR
			// (3) becomes 6. UNKNOWN also becomes 2, so it is treated like PCL6; values outside
			// the table leave the current code unchanged.
			switch (printEmulator) {
				case EmulatorLanguage.UNKNOWN:
					mPrtJobInfo.printEmulator = 2;
					break;
					
				case EmulatorLanguage.PCL6:
					mPrtJobInfo.printEmulator = 2;
					break;
					
				case EmulatorLanguage.PCL3GUI:
					mPrtJobInfo.printEmulator = 0;
					break;
					
				case EmulatorLanguage.ESCPR:
					mPrtJobInfo.printEmulator = 6;	
					break;
					
				case EmulatorLanguage.GDIL:
					mPrtJobInfo.printEmulator = 5;
					break;
					
				case EmulatorLanguage.PCL5:
					mPrtJobInfo.printEmulator = 1;
					break;
					
				case EmulatorLanguage.SPL:
					mPrtJobInfo.printEmulator = 7;
					break;
					
				case EmulatorLanguage.BJRASTER:
					mPrtJobInfo.printEmulator = 8;	
					break;
					
				case EmulatorLanguage.ESCPR2:
					mPrtJobInfo.printEmulator = 10;	
					break;
					
				case EmulatorLanguage.HPGDI:
					mPrtJobInfo.printEmulator = 11;
					break;

				case EmulatorLanguage.BROTHERGDI:
					mPrtJobInfo.printEmulator = 12;
					break;

				case EmulatorLanguage.HPACL:
					mPrtJobInfo.printEmulator = 13;
					break;

				case EmulatorLanguage.SPL3:
					mPrtJobInfo.printEmulator = 14;
					break;

				default:
					break;
			}
		}
	}
	
	/**
	 * Returns the raw engine code, not an EmulatorLanguage value; getPrinterEmulator(byte)
	 * translates it back. With no job info it returns 0, which is also the engine code for
	 * PCL3GUI.
	 */
	public byte getPrinterEmulator(){
		byte printEmulator = 0;
		
		if(mPrtJobInfo != null){
			printEmulator = mPrtJobInfo.printEmulator;
		}
		
		return printEmulator;
	}
	
	/**
	 * Map a PrtManage language code back to EmulatorLanguage
	 */
	public byte getPrinterEmulator(byte printEmulator) {
		// -1 signals no match: it is returned for unlisted codes and also whenever no job info
		// exists, even though the lookup never reads the job info.
		byte emulator = -1;
		
		if(mPrtJobInfo != null){
			// Inverse of setPrinterEmulator; code 2 yields PCL6, never UNKNOWN, so UNKNOWN stored
			// there reads back here as PCL6.
			switch (printEmulator) {
				case 2:
					emulator = EmulatorLanguage.PCL6;
					break;
					
				case 0:
					emulator = EmulatorLanguage.PCL3GUI;
					break;
					
				case 6:
					emulator = EmulatorLanguage.ESCPR;	
					break;
					
				case 5:
					emulator = EmulatorLanguage.GDIL;
					break;
					
				case 1:
					emulator = EmulatorLanguage.PCL5;
					break;
					
				case 7:
					emulator = EmulatorLanguage.SPL;
					break;
					
				case 8:
					emulator = EmulatorLanguage.BJRASTER;	
					break;
					
				case 10:
					emulator = EmulatorLanguage.ESCPR2;	
					break;
					
				case 11:
					emulator = EmulatorLanguage.HPGDI;
					break;

				case 12:
					emulator = EmulatorLanguage.BROTHERGDI;
					break;

				case 13:
					emulator = EmulatorLanguage.HPACL;
					break;

				case 14:
					emulator = EmulatorLanguage.SPL3;
					break;

				default:
					break;
					
			}
		}
		return emulator;
	}
	
	/**
	 * Stores the caller's array itself, not a copy, so later changes to that array reach the job.
	 */
	public void setPageArray(int[] pageArray){
		if(mPrtJobInfo != null){
			mPrtJobInfo.pageArray = pageArray;
		}
	}
	
	public int[] getPageArray(){
		int[] pageArray = null;
		
		if(mPrtJobInfo != null){
			pageArray = mPrtJobInfo.pageArray;
		}
		
		return pageArray;
	}
	
	/**
	 * Color print, Gray print
	 */
	public void setColorMode(int colorMode){
		 if(mPrtJobInfo != null){
			// GRAY and COLOR keep their values 0 and 1; any other value leaves the stored mode
			// unchanged.
			switch (colorMode) 
			{
			    case ColorMode.GRAY:
				    mPrtJobInfo.colorMode = 0;
				    break;
		            
			    case ColorMode.COLOR:
				    mPrtJobInfo.colorMode = 1;
				    break;
		            
		        default:
		            break;
		    }
		}
	}
	
	public byte getColorMode(){
		byte colorMode = 0;
		
		if(mPrtJobInfo != null){
			colorMode = mPrtJobInfo.colorMode;
		}
		
		return colorMode;
	}
	
	/**
	 * Photo quality mode
	 */
	public void setQuality(int quality){
		 if(mPrtJobInfo != null){
			 // Maps DPI_100 to 0, DPI_200 to 2, DPI_300 to 3 and DPI_600 to 5. Unlike the other
			 // setters, an unknown value is not ignored but stores 2, the same code as DPI_200.
			 switch (quality) {
			    case QualityMode.DPI_100:
				    mPrtJobInfo.quality = 0;
				    break;
						
				case QualityMode.DPI_200:
				    mPrtJobInfo.quality = 2;
				    break;
				    
				case QualityMode.DPI_300:
				    mPrtJobInfo.quality = 3;
				    break;
				    
				case QualityMode.DPI_600:
				    mPrtJobInfo.quality = 5;
				    break;
				    
				default:
					mPrtJobInfo.quality = 2;
			}
		}
	}
	
	public byte getQuality(){
		byte quality = 0;
		
		if(mPrtJobInfo != null){
			quality = mPrtJobInfo.quality;
		}
		
		return quality;
	}
	
	/**
	 * Set number of copy print
	 */
	public void setNumberOfCopyPrint(int numberOfcopy){
		if(mPrtJobInfo != null){
			// Stored as given, with no range check.
			mPrtJobInfo.copy = numberOfcopy;
		}
	}
	
	public int getCopy(){
		int copy = 0;
		
		if(mPrtJobInfo != null){
			copy = mPrtJobInfo.copy;
		}
		
		return copy;
	}
	
	
	/**
     * Set paper size
     */
	public void setPageSize(int pageSize){
		if(mPrtJobInfo != null){
			// Each PageSizeMode value maps to the same number, e.g. A3 (1) to 1; unknown sizes
			// leave the field unchanged.
			switch (pageSize) {
				case PageSizeMode.A3:
					mPrtJobInfo.pageSize = 1;
					break;
					
				case PageSizeMode.A4:
					mPrtJobInfo.pageSize = 0;
					break;
					
				case PageSizeMode.A5:
					mPrtJobInfo.pageSize = 2;
					break;
					
				case PageSizeMode.LETTER:
					mPrtJobInfo.pageSize = 3;
					break;
					
				case PageSizeMode.LEGAL:
					mPrtJobInfo.pageSize = 4;
					break;
					
				case PageSizeMode.B5:
					mPrtJobInfo.pageSize = 5;
					break;
					
				case PageSizeMode.EXECUTIVE:
					mPrtJobInfo.pageSize = 6;
					break;
					
				case PageSizeMode.PIC_3:
					mPrtJobInfo.pageSize = 7;
					break;
					
				case PageSizeMode.PIC_4:
					mPrtJobInfo.pageSize = 8;
					break;
					
				case PageSizeMode.PIC_5:
					mPrtJobInfo.pageSize = 9;
					break;
					
				case PageSizeMode.PIC_7:
					mPrtJobInfo.pageSize = 10;
					break;
					
				default:
					break;
			}
		}
	}
	
	public byte getPageSize(){
		byte pageSize = 0;
		
		if(mPrtJobInfo != null){
			pageSize = mPrtJobInfo.pageSize;
		}
		
		return pageSize;
	}
	
	/**
	 * Set Sort&Collate
	 */
	public void setCollate(boolean isCollate){
		if(mPrtJobInfo != null){
			mPrtJobInfo.isCollate = isCollate;
		}
	}
	
	/**
	 * Set N-up
	 */
	public void setNup(int nUpNumber){
		if(mPrtJobInfo != null){
			// Turns the NupMode index into the N-up count: ONE_UP (0) to 1, TWO_UP (1) to 2,
			// FOUR_UP (2) to 4, EIGHT_UP (3) to 8.
			switch(nUpNumber){
			case NupMode.ONE_UP:
				mPrtJobInfo.nUp = 1;
				break;
				
			case NupMode.TWO_UP:
				mPrtJobInfo.nUp = 2;
				break;
				
			case NupMode.FOUR_UP:
				mPrtJobInfo.nUp = 4;
				break;
				
			case NupMode.EIGHT_UP:
				mPrtJobInfo.nUp = 8;
				break;
				
			default:
				break;
			}
		}
	}
	
	/**
	 * Set N-up order
	 */
	public void setNupOrder(int nUpOrder){
		if(mPrtJobInfo != null){
			// This setter and the orientation, border, mirror, duplex, duplex order, auto fit and
			// alignment setters below all store their constant's own value and ignore unknown
			// values.
			switch(nUpOrder){
			case NupOrderMode.NUP_TO_RIGHT_TO_DOWN:
				mPrtJobInfo.nup_order = 0;
				break;
				
			case NupOrderMode.NUP_TO_DOWN_TO_RIGHT:
				mPrtJobInfo.nup_order = 1;
				break;
				
			case NupOrderMode.NUP_TO_LEFT_TO_DOWN:
				mPrtJobInfo.nup_order = 2;
				break;
				
			case NupOrderMode.NUP_TO_DOWN_TO_LEFT:
				mPrtJobInfo.nup_order = 3;
				break;
				
			default:
				break;
			}
		}
	}
	
	/**
	 * Set paper orientation
	 */
	public void setPaperOrientation(int paperOrientation){
		if(mPrtJobInfo != null){
			switch (paperOrientation) {
				case PaperOrientationMode.PORTRAIT:
					mPrtJobInfo.nup_orientation = 0;
					break;
					
				case PaperOrientationMode.LANDSCAPE:
					mPrtJobInfo.nup_orientation = 1;
					break;

				default:
					break;
			}
		}
	}
	
	/**
	 * Set N-up border
	 */
	public void setNupBorder(int nUpBorder){
		if(mPrtJobInfo != null){
			switch (nUpBorder) {
				case SwitchMode.OFF:
					mPrtJobInfo.nup_border = 0;
					break;
					
				case SwitchMode.ON:
					mPrtJobInfo.nup_border = 1;
					break;
	
				default:
					break;
			}
		}
	}
	
	/**
	 * Set mirror mode
	 */
	public void setMirrorMode(int mirrorMode){
		if(mPrtJobInfo != null){
			switch (mirrorMode) {
				case SwitchMode.OFF:
					mPrtJobInfo.mirror = 0;
					break;
					
				case SwitchMode.ON:
					mPrtJobInfo.mirror = 1;
					break;
	
				default:
					break;
			}
		}
	}
	
	/**
	 * Set Duplex mode
	 */
	public void setDuplexMode(int duplexMode){
		if(mPrtJobInfo != null){
			switch (duplexMode) {
				case DuplexMode.DUPLEX_OFF:
					mPrtJobInfo.duplexMode = 0;
					break;
					
				case DuplexMode.DUPLEX_MANUAL:
					mPrtJobInfo.duplexMode = 1;
					break;
					
				case DuplexMode.DUPLEX_AUTO:
					mPrtJobInfo.duplexMode = 2;	
					break;
					
				default:
					break;
			}
		}
	}
	
	/**
	 * Set Duplex order
	 */
	public void setDuplexOrder(int duplexOrder){
		if(mPrtJobInfo != null){
			switch (duplexOrder) {
				case DuplexOrderMode.DUPLEX_LEFT:
					mPrtJobInfo.duplexOrder = 0;
					break;
					
				case DuplexOrderMode.DUPLEX_UP:
					mPrtJobInfo.duplexOrder = 1;
					break;
					
				case DuplexOrderMode.DUPLEX_BOOKLET_LEFT:
					mPrtJobInfo.duplexOrder = 2;	
					break;
					
				case DuplexOrderMode.DUPLEX_BOOKLET_RIGHT:
					mPrtJobInfo.duplexOrder = 3;
					break;
					
				default:
					break;
			}
		}
	}
	
	/**
	 * Set auto fit
	 */
	public void setAutoFit(int autoFit){
		if(mPrtJobInfo != null){
			switch (autoFit) {
				case AutoFitMode.NONE_FIT:
					mPrtJobInfo.picAutoFit = 0;
					break;
					
				case AutoFitMode.AUTO_FIT:
					mPrtJobInfo.picAutoFit = 1;
					break;
					
				case AutoFitMode.BEST_FIT:
					mPrtJobInfo.picAutoFit = 2;	
					break;
					
				default:
					break;
			}
		}
	}
	
	public void setAlignmentMode(int alignmentMode){
		if(mPrtJobInfo != null){
			switch (alignmentMode) {
				case AlignmentMode.NORMAL:
					mPrtJobInfo.alignmentMode = 0;
					break;
					
				case AlignmentMode.CENTER:
					mPrtJobInfo.alignmentMode = 1;
					break;
					
				default:
					break;
			}
			
		}
	}
	
	/**
	 * Set watermark png file path
	 */
	public void setWatermarkPNGFile(String path){
		if(mPrtJobInfo != null){
			// The path is stored as given; no file is checked or opened here.
			mPrtJobInfo.watermarkPNGFile = path;
		}
	}
	
	/**
	 * Set watermark transparency level
	 */
	public void setWatermarkTransparency(int level){
		if(mPrtJobInfo != null){
			// Stored as given into watermarkFactor, with no range check.
			mPrtJobInfo.watermarkFactor = level;
		}
	}
	
	/**
	 * Use Usb printer
	 */
	public boolean setUseUsbPrinter(boolean isUse){
		CMLog.i(TAG, "call setUseUsbPrinter : " + isUse);
		
		// Without an engine nothing changes and the previous static open state is returned.
		if(mPrtManage != null){
			mPrtManage.setUseUsbPrinter(isUse);
			// Only enabling does more; disabling just informs the engine and leaves
			// isOpenUsbPrinter at its old value.
			if(isUse) {
				
				if(mPrtJobInfo != null) {
					// The reset runs first, then the USB printer's emulator code and make/model
					// overwrite the job's values, replacing any earlier setPrinterEmulator choice.
					mPrtManage.softresetUsbPrinter();
					mPrtJobInfo.printEmulator = mPrtManage.getUsbPrinterEmulator();
					mPrtJobInfo.makeModel = mPrtManage.getUsbPrinterMakeModel();
				}
				// The open result is kept in the static flag and also returned.
				isOpenUsbPrinter = mPrtManage.openUsbPrinter();
			}
		}
		
		CMLog.i(TAG, "isOpenUsbPrinter : " + isOpenUsbPrinter);
		return isOpenUsbPrinter;
	}
	
	/**
	 * Get usb printer make & model
	 */
	public String getUsbPrinterMakeModel(){	
		
		// Empty string when no engine exists.
		String usbPrinterMakeModel = "";
		
		if(mPrtManage != null){
			usbPrinterMakeModel = mPrtManage.getUsbPrinterMakeModel();
		}
		
		CMLog.i(TAG, "usbPrinterMakeModel : " + usbPrinterMakeModel);
		
		return usbPrinterMakeModel;
	}
	
	/**
	 * Get usb printer language
	 */
	public byte getUsbPrinterEmulator(){	

		// -1 when no engine exists; otherwise the raw engine code, the same value setUseUsbPrinter
		// copies into the job.
		byte usbPrinterEmulator = -1;
		
		if(mPrtManage != null){
			usbPrinterEmulator = mPrtManage.getUsbPrinterEmulator();
		}
		
		CMLog.i(TAG, "usbPrinterEmulator : " + usbPrinterEmulator);
		
		return usbPrinterEmulator;
	}
	
	public boolean startPrintJob() {

		boolean isWorking = false;
		
		CMLog.i(TAG, "call!!.. startPrintJob mPrtManage:"+ mPrtManage + "mPrtJobInfo :" + mPrtJobInfo);
		
		// Returns false without starting anything unless both the engine and the job info exist;
		// otherwise it returns the engine's own result.
		if(mPrtManage != null && mPrtJobInfo != null){
			CMLog.i(TAG, "call!!.. startPrintJob");
			isWorking = mPrtManage.StartPrintJob(mPrtJobInfo);
		}
		
		return isWorking;
	}
	
	public void exitPrintJob(){
		if(mPrtManage != null){
			CMLog.i(TAG, "call!!.. ExitPrintJob wait exitCallback");
			mPrtManage.ExitPrintJob();
		}
	}
	
	public Printer searchAllPrinter(){
		CMLog.i(TAG, "call!!.. SearchAllPrinter");
		// Returns null before createPrtManage.
		return (mPrtManage != null) ? mPrtManage.SearchAllPrinter() : null;
	}
	
	public Printer searchSpecificPrinter(String IP){
		Printer ip = null;
		
		// Returns null when no engine exists; the log line is written after the search call
		// returns.
		if(mPrtManage != null){
			ip = mPrtManage.SearchSpecificPrinter(IP);
			CMLog.i(TAG, "call!!.. SearchSpecificPrinter : " + IP);
		}
		return ip;
	}
	
	public void searchCancel(){
		if(mPrtManage != null){
			mPrtManage.SearchCancel();
			CMLog.i(TAG, "call!!.. SearchCancel");
		}
	}
	
	public void connUsbPrinter(){
		if(mPrtManage != null){
			CMLog.i(TAG, "call!!.. connUsbPrinter");
			mPrtManage.connUsbPrinter();
		}
	}
	
	public PrtManage.PrinterStatus getPrinterStatus(String IP){
		PrtManage.PrinterStatus status = null;
		
		if(mPrtManage != null){
			status = mPrtManage.getPrinterStatus(IP);
			CMLog.i(TAG, "call!!.. getPrinterStatus : " + IP);
		}
		
		return status;
	}
	
	public int getJarVersion(){
		int jarVersion = 0;
		
		if(mPrtManage != null){
			// Stays 0 when no engine exists.
			jarVersion = mPrtManage.getCurrentJARVersion();
		}
		CMLog.i(TAG, "JarVersion : " + jarVersion);
		
		return jarVersion;
	}
	
	public void setInputSrcMode(byte inputSrcMode){
		if(mPrtJobInfo != null){
			mPrtJobInfo.inputSrcMode = inputSrcMode;
		}
	}
	
    /**
     * 인쇄설정값들 로그
     */
    public void dump() {
        // Reads the engine and job info without null checks, so it must run after createPrtManage;
        // the logged values are engine codes, not this class's constants.
        CMLog.i(TAG, "========== printer setting start ==========");
        
        CMLog.i(TAG, "Printer Ip : " + mPrtJobInfo.ip);
        CMLog.i(TAG, "Printer Emulator : " + mPrtJobInfo.printEmulator);
        CMLog.i(TAG, "Printer Usb : " + mPrtManage.isUseUsbPrinter());
        CMLog.i(TAG, "Printer PageSize : " + mPrtJobInfo.pageSize);
        CMLog.i(TAG, "Printer ColorMode : " + mPrtJobInfo.colorMode);
        CMLog.i(TAG, "Printer Quality : " + mPrtJobInfo.quality);
        CMLog.i(TAG, "Printer NumberOfCopyPrint : " + mPrtJobInfo.copy);
        CMLog.i(TAG, "Printer PaperOrientation : " + mPrtJobInfo.nup_orientation);
        CMLog.i(TAG, "Printer AutoFit : " + mPrtJobInfo.picAutoFit);
        CMLog.i(TAG, "Printer AlignmentMode : " + mPrtJobInfo.alignmentMode);
        CMLog.i(TAG, "Printer DuplexMode : " + mPrtJobInfo.duplexMode);
        CMLog.i(TAG, "Printer DuplexOrder : " + mPrtJobInfo.duplexOrder);
        CMLog.i(TAG, "Printer WatermarkPNGFile : " + mPrtJobInfo.watermarkPNGFile);
        CMLog.i(TAG, "Printer WatermarkTransparency : " + mPrtJobInfo.watermarkFactor);
        CMLog.i(TAG, "Printer Collate : " + mPrtJobInfo.isCollate);
        CMLog.i(TAG, "Printer N-up : " + mPrtJobInfo.nUp);
        CMLog.i(TAG, "Printer N-upOrder : " + mPrtJobInfo.nup_order);
        CMLog.i(TAG, "Printer N-upBorder : " + mPrtJobInfo.nup_border);
        CMLog.i(TAG, "Printer MirrorMode : " + mPrtJobInfo.mirror);
        CMLog.i(TAG, "Printer inputSrcMode : " + mPrtJobInfo.inputSrcMode);
        
        CMLog.i(TAG, "========== printer setting end ==========");
    }
    
	//Intent key
    public interface IntentKey{
    	String FILE_NAME = "key_filename";
    	String TYPE = "key_file_type"; 
    	String DIRECT = "key_is_landscape";
    	String PAGE_COUNT = "key_page_count";
    }

    public interface PrintFilePath {
        /** 프린트 파일 저장될 디렉토리 명칭 */
        public static final String PRINT_DIR_NAME = "polarisPrint";
    }

    /**
     * Values callers pass to the setters; only NupMode, QualityMode and EmulatorLanguage values
     * differ from the codes stored in the job.
     */
    public interface ColorMode{
    	int GRAY = 0;
    	int COLOR = 1;
    }
    
    public interface NupMode{
    	int ONE_UP = 0;
    	int TWO_UP = 1;
    	int FOUR_UP = 2;
    	int EIGHT_UP = 3;
    }
    
    public interface NupOrderMode{
    	int NUP_TO_RIGHT_TO_DOWN = 0;
    	int NUP_TO_DOWN_TO_RIGHT = 1;
    	int NUP_TO_LEFT_TO_DOWN = 2;
    	int NUP_TO_DOWN_TO_LEFT = 3;
    }
    
    public interface QualityMode{
    	int DPI_100 = 0;
    	int DPI_200 = 1;
    	int DPI_300 = 2;
    	int DPI_600 = 3;
    }
    
    public interface PageSizeMode{
    	int A4 = 0;
    	int A3 = 1;
    	int A5 = 2;
    	int LETTER = 3;
    	int LEGAL = 4;
    	int B5 = 5;
    	int EXECUTIVE = 6;
    	int PIC_3 = 7;
    	int PIC_4 = 8;
    	int PIC_5 = 9;
    	int PIC_7 = 10;
    }
    
    public interface SwitchMode{
    	int OFF = 0;
    	int ON = 1;	
    }
    
    public interface PaperOrientationMode{
    	int PORTRAIT = 0;
    	int LANDSCAPE = 1;
    }
    
    public interface AlignmentMode{
    	int NORMAL = 0;
    	int CENTER = 1;
    }
    
    public interface DuplexMode{
    	int DUPLEX_OFF = 0;
    	int DUPLEX_MANUAL = 1;
    	int DUPLEX_AUTO = 2;
    }
    
    public interface DuplexOrderMode{
    	int DUPLEX_LEFT = 0;
    	int DUPLEX_UP = 1;
    	int DUPLEX_BOOKLET_LEFT = 2;
    	int DUPLEX_BOOKLET_RIGHT = 3;
    }
    
    public interface AutoFitMode{
    	int NONE_FIT = 0;
    	int AUTO_FIT = 1;
    	int BEST_FIT = 2;
    }
    
    public interface EmulatorLanguage{
    	int UNKNOWN = 0;
    	int PCL6 = 1;
    	int PCL3GUI = 2;
    	int ESCPR = 3;
    	int GDIL = 4;
    	int PCL5 = 5;
    	int SPL = 6;
    	int BJRASTER = 7;
    	int ESCPR2 = 8;
    	int HPGDI = 9;
    	int BROTHERGDI = 10;
    	int HPACL = 11;
    	int SPL3 = 12;
    	
    }
    
    public interface IPrinterStatus {
    	int OTHER = 1;
    	int UNKNOWN = 2;
    	int IDLE = 3;
    	int PRINTING = 4;
    	int WARMUP = 5;
    }

    public interface IPrinterErrorStatus {
		int OVERDUE_PREVENT_MAINT = 1;
		int INPUT_TRAY_EMPTY = 2;
		int OUTPUT_FULL = 3;
		int OUTPUTNEAR_FULL = 4;
		int MAKER_SUPPLY_MISSING = 5;
		int OUTPUT_TRAY_MISSING = 6;
		int INPUT_TRAY_MISSING = 7;
		int SERVICE_REQUESTED = 8;
		int OFFLINE = 9;
		int JAMMED = 10;
		int DOOR_OPEN = 11;
		int NO_TONER = 12;
		int LOW_TONER = 13;
		int NO_PAPER = 14;
		int LOW_PAPER = 15;
    }
}
