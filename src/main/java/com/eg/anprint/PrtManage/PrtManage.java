package com.eg.anprint.PrtManage;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import citrix.android.util.Log;

import com.eg.android.NetSearch.SNMP;
import com.eg.android.prtdrv.PrtDrv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * An instance must be created on a thread that has a Looper, because its handler binds to that
 * thread and every message posted to mainHandler by the document source, the output threads or the
 * collate thread is handled there, one at a time.
 */
public class PrtManage {

    // IP印刷中の時、バイトを発送する.
    public static final int SOCKET_WRITE_BLOCK_SIZE = 20 * 1024;

    /**
     * Main state for the loading dialog while pages are being sent; it goes to onLoadingDlgShow
     * together with the current sheet number.
     */
    public static final int PRINTING_DOC = 2;

    /**
     * Codes 1 to 14 below reach onManageWarning through ToastFunc, and a worker can pick any of
     * them by posting THREAD_MSG_TOAST with the code in arg1. ERROR_INITIAL is also a case label
     * in the handler, where a message with what 4 is treated like PRT_DOC_MSG_INIT.
     */
    public static final int ERROR_RENDER_PAGE    = 1;
    public static final int ERROR_ILLEGAL_PAGE    = 2;
    public static final int ERROR_FILE_NOT_EXSIT = 3;
    public static final int ERROR_INITIAL = 4;
    public static final int WARNING_FINISH_PRINTING  = 5;
    public static final int WARNING_LIMIT_VERSION = 6;
    public static final int ERROR_IP_CONNECT = 7;
    public static final int ERROR_PRINT_RANGE = 8;
    public static final int ERROR_WRITE_DATA = 9;
    public static final int USB_PRINTER_NOT_FOUND = 10;
    public static final int USB_PRINTER_CONN_FAILED = 11;
    public static final int USB_PRINTER_CONNECTED = 12;
    public static final int WARNING_NETWORKPRINTER_CONN_FAILED = 13;
    public static final int WARNING_USBPRINTER_MAY_DISCONNECT = 14;

    /**
     * Main state for the loading dialog while the document is being opened and counted;
     * SetLoadingStatus shows it at job start and PRT_DOC_MSG_INIT shows it again.
     */
    public static final int INITIAL_DOC = 1;
    // Print exit code.
    public static final int PRINT_EXIT_CODE = 1;
    // Preview exit code.
    public static final int PREVIEW_EXIT_CODE = 2;
    // スレッド内のコピー部数.
    public static final int COLLATE_PAGES = 3;

    /**
     * When true, a preview keeps each rendered sheet PNG in PageInfo.previewPagePath and goes on
     * rendering further sheets after the one shown. When false, StartPreParsing does nothing and
     * OutputPreviewPage deletes the PNG it has just written.
     */
    boolean isPreParsingOpened  = true;
    /**
     * When true, StartPrintJob cuts a print job (not a preview) to nUp * LIMITNUM document pages;
     * for example, 4-up allows 40 pages.
     */
    boolean isLimitVersion  = false;
    /**
     * Set once OutputPrintHeader has built a print header. It is static, so it stays set across
     * instances and later jobs.
     */
    public static boolean isHeader = false;
    /**
     * Negative page numbers in the sequence are markers, not document pages. This one is drawn as
     * a small white page by PrintBlankPage and, once registered, closes the current sheet even if
     * cells are still free.
     */
    private final int BLANK_PAGE_ID = -2;
    /**
     * Marks the point where the user must turn the paper over. RequestDestPage shows the
     * replace-paper dialog for it and requests no image.
     */
    private final int MANUAL_DUPLEX_ID = -3;
    /**
     * Also drawn as a white page, but unlike BLANK_PAGE_ID it fills one cell without ending the
     * sheet. The two-pages-per-side layout uses it for empty positions.
     */
    private final int BLANK_PAGE_JUST_REGISTE_ID = -4;

    /**
     * Width of the preview window, in sheets on either side of the sheet being viewed.
     * GetPreParsingPageNum uses it both to look for sheets to render and to decide which sheets'
     * files to delete.
     */
    private final int CACHE_COUNT = 65535;
    private Context mContext  = null;
    /**
     * Scratch folder for the header, tail, collate and page image files. The constructor always
     * replaces this literal before any file is written.
     */
    private String TEMP_DIR     = "/mnt/sdcard/";
    /**
     * Name of the file inside TEMP_DIR that stores the print data OutputCollatePage replays for
     * the extra collated copies.
     */
    private String prtContent     =  "prtcollate.prt";
    private Handler mainHandler = null;
    /**
     * Guards SetLoadingStatus and ClearLoadingStatus, so the enable and disable pair runs once per
     * job even when SetLoadingStatus is called again.
     */
    private boolean isLoading = false;
    /**
     * Stop request for the current job. ExitPrintJob or a failed collate write sets it, and
     * StartPrintJob clears it. It is volatile because the collate thread reads and writes it.
     */
    private volatile boolean isDestory = false;
    /**
     * Records a failed data write, either from THREAD_MSG_CANCEL with arg1 1 or from the collate
     * resend. On PRT_DOC_MSG_CLOSED it suppresses the finish message, raises ERROR_WRITE_DATA and
     * is then reset.
     */
    private boolean isWriteDataFail = false;
    /**
     * Network connection for print data. It is built once with mainHandler, and StartPrintJob
     * reconnects it for each network job.
     */
    private AppSocket socket;
    private PrtDrv printDriver = new PrtDrv();
    /**
     * Job being run, or null when idle. StartPrintJob sets it; PRT_DOC_MSG_CLOSED or a failed
     * network connection clears it. Most handler cases read it without a null check.
     */
    private PrtJobInfo curPrtJob = null;
    /**
     * Non-null only while a socket output thread started by RegistePagePath or
     * OutPutRemainPagePath is running. The FINISH, PAGE_FINISH, NEXT_PAGE, CANCEL and WARNING
     * cases clear it, and ExitPrintJob uses it to decide whether it can end the job at once.
     */
    private OutputDataThread outputDataThread = null;
    /**
     * PRINT_EXIT_CODE or PREVIEW_EXIT_CODE, chosen by StartPrintJob and passed to onManageExit.
     */
    int exitCode;
    /**
     * Sheet number last shown in the dialog. A THREAD_MSG_PROGRESS without an object reuses it, so
     * copy-count updates keep showing the same sheet.
     */
    private int lastDisplayPageNum = 0;
    /**
     * Sheets allowed per job in the limited version; StartPrintJob multiplies it by nUp to get a
     * page limit.
     */
    public static final int LIMITNUM = 10;
    private boolean isUSBPrinterAttached = false; // If USB printer attached or still not attached.
    private boolean isFirstConnectUSBPrinter = true; // If first time to connect with USB Printer.
    /**
     * Fetched by connUsbPrinter; the permission receiver passes it to the UsbPrinter it creates.
     */
    private UsbManager mUsbManager = null;
    /**
     * Created only in mUsbReceiver after permission is granted. While it exists and reports
     * isUsed, all page, tail and collate output goes to it instead of the socket.
     */
    private UsbPrinter mUsbPrinter = null;

    /**
     * Number of output sheets in the job. StartPrintJob resets it, PRT_DOC_MSG_INIT sets it after
     * sorting, and it is reported to onManageExit.
     */
    int totalPages;
    private prtManageExitCallBack mPrtExitCallback;
    private prtManageDlgCallBack mPrtManageDlgCallBack;
    private prtManageWarningCallBack mPrtManageWarningCallBack;

    //********************
    // Class initial.
    //********************
    public PrtManage(Context ctx, String rootPath, prtManageExitCallBack prtExitCallback, prtManageDlgCallBack prtDlgCallback, prtManageWarningCallBack prtWarningCallBack) {
        mContext = ctx;
        mPrtExitCallback = prtExitCallback;
        mPrtManageDlgCallBack = prtDlgCallback;
        mPrtManageWarningCallBack = prtWarningCallBack;
        // The default scratch folder is the app's files directory. A non-blank rootPath replaces
        // it only if that path exists, or can be created, as a directory, so a failing mkdirs
        // keeps the default.
        TEMP_DIR = citrix.android.content.Context.getFilesDir(ctx).getAbsolutePath() + "/";
        if(rootPath != null && !"".equals(rootPath.trim())) {
            File file = new File(rootPath);
            if (!file.exists())
                file.mkdirs();
            if(file.exists() && file.isDirectory())
                TEMP_DIR = file.getAbsolutePath() + "/";
        }
        // Deletes every file whose name contains ".prt" (header.prt, tail.prt, prtcollate.prt)
        // left in the scratch folder; page and preview PNG files are kept.
        ClearTempDirectory();
        // A Handler built with no Looper argument binds to the Looper of the thread running this
        // constructor, so every case below runs on that thread.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                // msg.arg1 carries the document's page count. The dialog is updated before the
                // stop check, so a job stopped by ExitPrintJob before this message arrives is left
                // unsorted. SortRenderPageSequence builds the request list and sets printPageCount
                // to the number of output sheets. Zero sheets, for example from a pageArray with
                // no page inside 1..count, is a range error: the job ends without the finish
                // message.
                case PRT_DOC_MSG_INIT:
                case ERROR_INITIAL:
                    PRT_LOG("MAIN MSG", "PRT_DOC_MSG_INIT!");
                    UpdateLoadingDlgMsg(INITIAL_DOC);
                    if (isDestory) {
                        return;
                    }
                    curPrtJob.totalPageCount = msg.arg1;
                    SortRenderPageSequence(curPrtJob.totalPageCount);
                    totalPages = curPrtJob.printPageCount;
                    if (curPrtJob.printPageCount == 0) {
                        ToastFunc(ERROR_PRINT_RANGE);
                        curPrtJob.rangeEror = true;
                        DocExit();
                        return;
                    }
                    // The driver is opened and the header produced before any page is requested.
                    // GetNextRenderPage(0) then requests the head of the list without moving past
                    // it.
                    OutputPrintHeader();
                    GetNextRenderPage(0);
                    break;

                // msg.arg1 is the page number, a blank-page marker, or a negative error, and
                // msg.obj is the image path. RequestDestPage posts -22 when the page callback
                // returns no path; msg.obj is then null as well, so the missing-file warning is
                // raised too. Any error ends the job through DocExit.
                case PRT_DOC_MSG_PAGE_RENDED:
                    PRT_LOG("MAIN MSG", "PRT_DOC_MSG_PAGE_RENDED!");
                    if (isDestory) {
                        return;
                    }
                    if (curPrtJob == null) {
                        return;
                    }
                    boolean isError = false;
                    if (msg.arg1 == -22) {
                        isError = true;
                        ToastFunc(ERROR_RENDER_PAGE);
                    } else if (msg.arg1 == -23) {
                        isError = true;
                        ToastFunc(ERROR_ILLEGAL_PAGE);
                    }

                    File file = msg.obj != null ? new File((String)msg.obj) : null;
                    if (file == null || !file.exists()) {
                        isError = true;
                        ToastFunc(ERROR_FILE_NOT_EXSIT);
                    }

                    if (!isError) {
                        // Preview mode.
                        if (curPrtJob.printEmulator == 4) {
                            // In preview, the page is registered only when CheckWaitingPtr reports
                            // no other sheet waiting. Otherwise CheckWaitingPtr has already
                            // requested a page of the awaited sheet, and this image, which was
                            // never stored, is deleted; its cell stays unrendered, so the page is
                            // rendered again when reached.
                            curPrtJob.isBusy = false;
                            if (CheckWaitingPtr()) {
                                RegistePagePath(msg.arg1, (String)msg.obj);
                                return;
                            }
                            file.delete();

                        } else {
                            // Print mode: every page, blank or real, goes into the next free N-up
                            // cell.
                            RegistePagePath(msg.arg1, (String)msg.obj);
                        }
                    } else {
                        DocExit();
                    }
                    break;
                // An arg1 of -21 means the page count came back as zero or less, and msg.obj may
                // carry a Looper to stop. ClearLoadingStatus must run before curPrtJob is cleared,
                // because it does nothing without a job. Only .prt files are removed from the
                // scratch folder here.
                case PRT_DOC_MSG_CLOSED:
                    PRT_LOG("MAIN MSG", "PRT_DOC_MSG_CLOSED!");
                    ClearLoadingStatus();
                    ClearTempDirectory();
                    // msg.objで渡されたLooperを終了する
                    if (msg.obj != null) {
                        Looper l = (Looper) msg.obj;
                        l.quit();
                    }

                    if (socket != null) {
                        socket.Close();
                    }

                    if (isUseUsbPrinter()) {
                        mUsbPrinter.close(false);
                    }

                    if (curPrtJob != null) {
                        curPrtJob.isBusy = false;
                    }
                    // The range flag is read now because curPrtJob is cleared just below. A range
                    // error or a write failure suppresses the finish message.
                    boolean isRangeError = false;
                    if (curPrtJob != null && curPrtJob.rangeEror) {
                        isRangeError = true;
                    }
                    if (!isDestory) {
                        curPrtJob = null;
                        if (msg.arg1 == -21) {
                            ToastFunc(ERROR_INITIAL);
                        } else if (!isRangeError && !isWriteDataFail){
                            ToastFunc(WARNING_FINISH_PRINTING);
                        }
                    } else {
                        if (curPrtJob != null) {
                            curPrtJob = null;
                        }
                    }
                    if (isWriteDataFail) {
                        ToastFunc(ERROR_WRITE_DATA);
                        isWriteDataFail = false;
                    }

                    // Runs on every PRT_DOC_MSG_CLOSED, including errors and previews, so the
                    // owner is given exitCode and the sheet count whenever a job closes this way.
                    if (mPrtExitCallback != null)
                        mPrtExitCallback.onManageExit(exitCode, totalPages);

                    break;
                // Posted when a thread started with THREAD_MSG_FINISH from the end-of-list flush
                // has sent the last partial sheet. The cells are emptied, the tail is written, and
                // when a collate file is kept the extra copies are sent before the job closes.
                case THREAD_MSG_FINISH:
                    outputDataThread = null;
                    int a;
                    for (a = 0; a < curPrtJob.nUp; a++) {
                        if (curPrtJob.nUpPagePath[a] != null) {
                            curPrtJob.nUpPagePath[a] = null;
                        }
                    }
                    OutputPrintTail();
                    if (curPrtJob.pcl3GuiCollateStream != null) {
                        OutputCollatePage();
                    } else {
                        DocExit();
                    }
                    break;
                // Posted after a thread started for a -1 marker has sent a partial sheet. The
                // sequence still points at the marker, so one step skips it and the next page is
                // requested. If the marker was last, the now empty cells make OutPutRemainPagePath
                // return true at once and the tail is written here.
                case THREAD_MSG_PAGE_FINISH:
                    outputDataThread = null;
                    // Just one page is finished.
                    for (a = 0; a < curPrtJob.nUp; a++) {
                        if (curPrtJob.nUpPagePath[a] != null) {
                            curPrtJob.nUpPagePath[a] = null;
                        }
                    }
                    curPrtJob.sequence = curPrtJob.sequence.next;
                    if (curPrtJob.sequence != null) {
                        // Request to parsing the next page.
                        if (curPrtJob.sequence.parent != null) {
                            UpdateLoadingDlgMsg(PRINTING_DOC, curPrtJob.sequence.parent.printPageNum);
                            lastDisplayPageNum = curPrtJob.sequence.parent.printPageNum;
                        }
                        RequestDestPage(curPrtJob.sequence.pageNum);
                        // Next MSG is PRT_DOC_MSG_PAGE_RENDED.
                    } else {
                    	// 印刷終了時、残りのページと尾部情報を出力する.
                    	if (OutPutRemainPagePath(THREAD_MSG_FINISH)) {
	                        OutputPrintTail();
	                        if (curPrtJob.pcl3GuiCollateStream != null) {
	                            OutputCollatePage();
	                        } else {
	                            DocExit();
	                        }
                    	}
                    }
                    break;
                // Posted after a full sheet started by RegistePagePath (which passes 9, this
                // message's value) has been sent. The cells are emptied for the next sheet. Any
                // non-zero arg1 makes GetNextRenderPage step to the next list entry; zero would
                // request the current head again.
                case THREAD_MSG_NEXT_PAGE:
                    // Just one page is finished.
                    outputDataThread = null;
                    for (a = 0; a < curPrtJob.nUp; a++) {
                        if (curPrtJob.nUpPagePath[a] != null) {
                            curPrtJob.nUpPagePath[a] = null;
                        }
                    }
                    GetNextRenderPage(msg.arg1);
                    break;
                // An arg1 of 1 reports a failed write. With no job there is nothing for DocExit to
                // close, so the dialog, the socket and the exit callback are handled here
                // directly, as ExitPrintJob does.
                case THREAD_MSG_CANCEL:
                    PRT_LOG("prtManager -- handleMessage", "Cancel thread processing");
                    if (msg.arg1 == 1) {
                        // Writing data failed.
                        isWriteDataFail = true;
                    }
                    outputDataThread = null;
                    if (curPrtJob != null) {
                        DocExit();
                    } else {
                        // Files or draw data is not prepared.
                        if (mPrtManageDlgCallBack != null) {
                            mPrtManageDlgCallBack.onLoadingDlgDismiss();
                        }

                        if (socket != null)
                            socket.Close();
                        if (mPrtExitCallback != null) {
                            mPrtExitCallback.onManageExit(exitCode, totalPages);
                        }
                    }
                    break;
                // A limited-version warning from a worker stops the whole job through
                // ExitPrintJob.
                case THREAD_MSG_WARNING:
                    outputDataThread = null;
                    ToastFunc(WARNING_LIMIT_VERSION);
                    ExitPrintJob();
                    break;
                // With msg.obj, the object is the dialog main state and arg1 the number shown; for
                // example, OutputCollatePage sends obj COLLATE_PAGES with arg1 2 for the second
                // copy. Without msg.obj, arg1 is shown as a copy number next to the last sheet
                // number.
                case THREAD_MSG_PROGRESS :
                    if (msg.obj != null) {
                        UpdateLoadingDlgMsg(((Integer)(msg.obj)).intValue(), msg.arg1);
                    } else {
                        UpdateLoadingDlgMsg(PRINTING_DOC, lastDisplayPageNum, msg.arg1);
                    }
                    break;
                // Resumes a manual duplex job after the paper has been turned. The non-zero marker
                // id makes GetNextRenderPage step past the MANUAL_DUPLEX_ID entry; no other case
                // continues from that marker.
                case PRT_DOC_MSG_REPLACE_PAPER:
                    GetNextRenderPage(MANUAL_DUPLEX_ID);
                    break;
                case THREAD_MSG_NETWORK_FAILED :
                	ToastFunc(WARNING_NETWORKPRINTER_CONN_FAILED);
                	break;
                case THREAD_MSG_TOAST :
                    ToastFunc(msg.arg1);
                    break;
                case THREAD_MSG_USB_DISCONNECT :
                    ToastFunc(WARNING_USBPRINTER_MAY_DISCONNECT);
                    break;
                default:
                    break;
                }
            }
        };

        // The socket is given the handler, so it can only be built once the handler exists.
        socket = new AppSocket(mainHandler);

    }

    /**
     * Builds a job that is not yet started, from PrtJobInfo defaults plus the address, emulator
     * and colour setting; isColor maps to colorMode 1, otherwise 0. The caller still has to pass
     * it to StartPrintJob.
     */
    public PrtJobInfo getFastSetting(String ip, byte pemu, boolean isColor, DocRequireInterface requrieCallBack) {
        PrtJobInfo prtJob = new PrtJobInfo();
        prtJob.ip = ip;
        prtJob.printEmulator = pemu;
        prtJob.colorMode = isColor ? (byte)1 : (byte)0;
        prtJob.mRequireCallback = requrieCallBack;
        return prtJob;
    }

    //****************************************************
    // Print function.
    //****************************************************
    // 1. Connect the printer with IP if USB printer is not used (print only).
    // 2. Compute the page sizes and print parameters.
    // 3. Request the total page count of the document.
    //****************************************************
    public boolean StartPrintJob(PrtJobInfo prtJob) {
        // Clears any stop request left by an earlier job. The new job is stored before any check,
        // so later steps and handler cases see it.
        isDestory = false;
        curPrtJob = prtJob;
        if (curPrtJob == null) {
            return false;
        }

        Assert(outputDataThread != null);

        // Only these emulator values are accepted; any other value returns false before any
        // dialog, socket or page work.
        if (curPrtJob.printEmulator != 0
            && curPrtJob.printEmulator != 1
            && curPrtJob.printEmulator != 2
            && curPrtJob.printEmulator != 4
            && curPrtJob.printEmulator != 5
            && curPrtJob.printEmulator != 6
            && curPrtJob.printEmulator != 7
            && curPrtJob.printEmulator != 8
            && curPrtJob.printEmulator != 10
            && curPrtJob.printEmulator != 11
            && curPrtJob.printEmulator != 12
            && curPrtJob.printEmulator != 13
            && curPrtJob.printEmulator != 14
            && curPrtJob.printEmulator != 15
            ) {
            return false;
        }

        totalPages = 0;

        // A preview (emulator 4) renders one copy without collation, starts at sheet 1 and opens
        // no network connection.
        if (curPrtJob.printEmulator == 4) {
            exitCode = PREVIEW_EXIT_CODE;
            curPrtJob.copy = 1;
            curPrtJob.isCollate = false;
            curPrtJob.previewCurrentPage = 1;
        } else {
            exitCode = PRINT_EXIT_CODE;
            // The page list is cut to nUp * LIMITNUM entries. With no list, pages 1 up to the
            // limit are selected; a longer list keeps only its first entries. For example, nUp 2
            // allows 20 pages.
            if (isLimitVersion) {
                int pageLimits = curPrtJob.nUp * LIMITNUM;
                if (curPrtJob.pageArray == null) {
                    curPrtJob.pageArray = new int[pageLimits];
                    for (int j = 0; j < pageLimits; j++) {
                        curPrtJob.pageArray[j] = j + 1;
                    }
                } else {
                    if (curPrtJob.pageArray.length > pageLimits) {
                        int[] ia = new int[pageLimits];
                        System.arraycopy(curPrtJob.pageArray, 0, ia, 0, pageLimits);
                        curPrtJob.pageArray = ia;
                    }
                }
            }

            // Network printing needs a connected socket before any page is prepared. A missing ip,
            // or a non-zero result from Connect, raises ERROR_IP_CONNECT, drops the job and
            // returns false. USB output skips this step.
            if (!isUseUsbPrinter()) {
	            // Get the socket connection.
	            socket.setport(curPrtJob.port);
	            if (curPrtJob.ip == null || socket.Connect(curPrtJob.ip,
	                6000) != 0) {
	                ToastFunc(ERROR_IP_CONNECT);
	                curPrtJob = null;
	                return false;
	            }
            }
        }

        // Portrait or Landscape (orientation) 0 = portrait , 1 = landscape.
        if (curPrtJob.nup_orientation != (byte)1) {
            // pageSize indexes the driver's default size tables. For landscape, width and height
            // are swapped, so pixelWH and physicalWH describe the sheet as printed.
            curPrtJob.pixelWH[0] = printDriver.DefaultPagePixelSize[curPrtJob.pageSize].width;
            curPrtJob.pixelWH[1] = printDriver.DefaultPagePixelSize[curPrtJob.pageSize].height;
            curPrtJob.physicalWH[0] = printDriver.DefaultPhysicalSize[curPrtJob.pageSize].width;
            curPrtJob.physicalWH[1] = printDriver.DefaultPhysicalSize[curPrtJob.pageSize].height;
        } else {
            curPrtJob.pixelWH[0] = printDriver.DefaultPagePixelSize[curPrtJob.pageSize].height;
            curPrtJob.pixelWH[1] = printDriver.DefaultPagePixelSize[curPrtJob.pageSize].width;
            curPrtJob.physicalWH[0] = printDriver.DefaultPhysicalSize[curPrtJob.pageSize].height;
            curPrtJob.physicalWH[1] = printDriver.DefaultPhysicalSize[curPrtJob.pageSize].width;
        }

        double nWspace = 1.0;
        double nHspace = 1.0;

        // Scales the default pixel size by print quality. For emulator 6 the quality is also
        // rewritten to 6, 7 or 8, and that new value is what DrvOpenPrintDevice receives. A
        // quality not listed leaves the factor at 1.0, and for emulator 6 leaves the quality
        // unchanged.
        double curFactor = 1.0;
        // update curPrtJob quality
        if (curPrtJob.printEmulator != 6) {
            switch (curPrtJob.quality) {
            case 1:
                curFactor = 1.5;
                break;
            case 2:
                curFactor = 2.0;
                break;
            case 3:
                curFactor = 3.0;
                break;
            case 4:
                curFactor = 4.0;
                break;
            case 5:
                curFactor = 6.0;
                break;
            default:
                break;
            }
        } else {
            switch (curPrtJob.quality) {
            case 0:
                curFactor = 1.2;
                curPrtJob.quality = 6;
                break;
            case 2:
                curFactor = 2.4;
                curPrtJob.quality = 7;
                break;
            case 3:
                curFactor = 3.6;
                curPrtJob.quality = 8;
                break;
            default:
                break;
            }
        }
        nWspace = curFactor;
        nHspace = curFactor;

        // For N-up, pixelWH becomes the pixel size of one cell. For example, 4-up at quality 2
        // halves both factors to 1.0, so a 1000 x 1400 default gives 1000 x 1400 cells, half of
        // the 2000 x 2800 full page each way. The compound assignment truncates each product back
        // to int. An nUp value other than 1, 2, 4, 8 or 16 keeps the plain quality factor.
        if (curPrtJob.nUp != 1) {
            if (curPrtJob.nUp == 2) {
                // Portrait or Landscape (orientation) 0 = portrait , 1 = landscape.
                if (curPrtJob.nup_orientation != (byte)1) {
                    // Portrait.
                    nWspace = (curPrtJob.pixelWH[1] * nWspace) / 2.0 / curPrtJob.pixelWH[0];
                    nHspace = (curPrtJob.pixelWH[0] * nHspace) / curPrtJob.pixelWH[1];
                } else {
                    // Landscape.
                    nHspace /= 2.0;
                }
            } else if (curPrtJob.nUp == 4) {
                nWspace /= 2.0;
                nHspace /= 2.0;
            } else if (curPrtJob.nUp == 8) {
                // Portrait or Landscape (orientation) 0 = portrait , 1 = landscape.
                if (curPrtJob.nup_orientation != (byte)1) {
                    // Portrait.
                    nWspace = (curPrtJob.pixelWH[1] * nWspace) / 4.0 / curPrtJob.pixelWH[0];
                    nHspace = (curPrtJob.pixelWH[0] * nHspace) / curPrtJob.pixelWH[1] / 2.0;
                } else {
                    // Landscape.
                    nWspace = nWspace / 2.0;
                    nHspace = nHspace / 4.0;
                }
            } else if (curPrtJob.nUp == 16) {
                nWspace = nWspace / 4.0;
                nHspace = nHspace / 4.0;
            }
            curPrtJob.pixelWH[0] *= nWspace;
            curPrtJob.pixelWH[1] *= nHspace;
        } else {
            nWspace = curFactor;
            nHspace = nWspace; // To make pixelWH[0] and pixelWH[1] proportional.
            curPrtJob.pixelWH[0] *= nWspace;
            curPrtJob.pixelWH[1] *= nHspace;
        }

        // Counts of zero or less are raised to 1 here, after the scaling above and before the cell
        // array is sized.
        if (curPrtJob.nUp <= 0) {
            curPrtJob.nUp = 1;
        }
        if (curPrtJob.copy <= 0) {
            curPrtJob.copy = 1;
        }

        // One path slot per cell of the sheet being filled; RegistePagePath fills them and the
        // THREAD_MSG_* cases empty them.
        curPrtJob.nUpPagePath = new String[curPrtJob.nUp];
        PRT_LOG("StartPrintJob", ",physicalWH[0] = " + curPrtJob.physicalWH[0] + ",physicalWH[1] = " + curPrtJob.physicalWH[1] + ",pixelWH[0] = " + curPrtJob.pixelWH[0] + ",pixelWH[1] = " + curPrtJob.pixelWH[1]);
        // Print parameter.
        if (curPrtJob.isCollate) {
            curPrtJob.collateCount = curPrtJob.copy;
            curPrtJob.copy = 1;
        } else {
            curPrtJob.collateCount = 1;
        }

        // Derives the driver's duplex value: no duplex gives 2; otherwise duplexOrder 0 gives 0
        // and any other order gives 1.
        if (curPrtJob.duplexMode == 0) {
            curPrtJob.duplex = 2;
        } else {
            if(curPrtJob.duplexOrder == 1) {
                curPrtJob.duplex = 1;
            } else if(curPrtJob.duplexOrder == 0) {
                curPrtJob.duplex = 0;
            } else {
                curPrtJob.duplex = 1;
            }
        }
        if (curPrtJob.duplexMode != (byte)0) {
            if (curPrtJob.copy != 1 || curPrtJob.collateCount != 1) {
                Assert(true);
            }
            // The two-pages-per-side orders (2 and 3) force nup_order to 0.
            if (curPrtJob.duplexOrder == 2 || curPrtJob.duplexOrder == 3) {
                curPrtJob.nup_order = (byte)0;
            }
        }

        // Resets flags for the new run. isBusy stays true until a preview page arrives or the job
        // closes.
        curPrtJob.rangeEror = false;
        curPrtJob.isPrintFirstPage = false;
        curPrtJob.isBusy = true;
        SetLoadingStatus(INITIAL_DOC);
        // Only the callback source is started from here. It returns the page count synchronously:
        // a positive count posts PRT_DOC_MSG_INIT, while zero or less posts PRT_DOC_MSG_CLOSED
        // with arg1 -21 after 500 ms. When printDoc is set, this method posts nothing.
        if (curPrtJob.printDoc != null) {
            Assert(true);
        } else {
            Assert(curPrtJob.mRequireCallback == null);
            int totalPageCount = curPrtJob.mRequireCallback.RequireDocTotalPageNumberCallback(curPrtJob.physicalWH, curPrtJob.nup_orientation);
            if (totalPageCount > 0) {
                PostMsg(mainHandler, PRT_DOC_MSG_INIT, totalPageCount, null, 0);
            } else {
                PostMsg(mainHandler, PRT_DOC_MSG_CLOSED, -21, null, 500);
            }
        }
        // true only means the job was accepted; its outcome arrives later through the callbacks.
        return true;
    }

    // Exit print happens when user press CLOSE button or finished all pages.
    public void ExitPrintJob() {
        // The stop flag makes pending INIT and PAGE_RENDED messages return early and ends the
        // collate loop; the USB printer receives the same request.
        isDestory = true;
        if (isUseUsbPrinter()) {
            mUsbPrinter.setDestoryFlag(true);
        }
        // With no output thread and a job, DocExit leads to PRT_DOC_MSG_CLOSED and full cleanup.
        // With no job, the dialog, the socket and the exit callback are handled right here.
        if (outputDataThread == null) {
            PRT_LOG("ExitPrintJob", "outputDataThread is NULL");
            if (curPrtJob != null) {
                PRT_LOG("ExitPrintJob", "curPrtJob is not NULL");
                DocExit();

            } else {
                PRT_LOG("ExitPrintJob", "curPrtJob is NULL");
                // Files or draw data is not prepared.
                if (mPrtManageDlgCallBack != null) {
                    mPrtManageDlgCallBack.onLoadingDlgDismiss();
                }
                if (socket != null)
                    socket.Close();
                if (mPrtExitCallback != null) {
                    mPrtExitCallback.onManageExit(exitCode, totalPages);
                }
            }
        } else {
            // Thread is running: close the socket and tell the thread to stop.
            PRT_LOG("ExitPrintJob", "outputDataTHread is not NULL");
            // DocExit is not called in this branch.
            if (socket != null)
                socket.Close();
            if (outputDataThread != null)
                outputDataThread.SetDestoryFlag(true);
        }
    }

    //****************************************************
    // end of print function.
    //****************************************************

    //****************************************************
    // Preview function.
    //****************************************************

    private boolean CheckWaitingPtr() {
        // A waitingPageNum of 0 means no sheet is awaited, and the page is accepted. If the
        // awaited sheet is the one being rendered, the wait is cleared and the page accepted.
        // Otherwise rendering jumps to the first unrendered cell of previewCurrentPage, and false
        // tells the caller to discard the image it received.
        if (curPrtJob.waitingPageNum != 0) {
            // If waiting page isn't current page, manager should show the
            // current page first.
            curPrtJob.isPreParsing = false;
            if (curPrtJob.sequence.parent.printPageNum == curPrtJob.waitingPageNum) {
                curPrtJob.waitingPageNum = 0;
            } else {

                curPrtJob.waitingPageNum = 0;
                int previewCurPage = curPrtJob.previewCurrentPage;
                curPrtJob.sequence = CheckPreviewPage(curPrtJob.previewPageInfo[previewCurPage - 1].array[0]);

                UpdateLoadingDlgMsg(PRINTING_DOC, curPrtJob.sequence.parent.printPageNum);
                lastDisplayPageNum = curPrtJob.sequence.parent.printPageNum;
                curPrtJob.isBusy = true;

                RequestDestPage(curPrtJob.sequence.pageNum);
                // Next MSG is PRT_DOC_MSG_PAGE_RENDED.
                return false;
            }
        }
        return true;
    }

    // Just for preview function.
    // isMust: If manager should start a new preparsing from current page,
    // ignore curPrtJob.isPreParsing.
    private void StartPreParsing(boolean isMust) {
        // Returns at once when rendering ahead is switched off, or when a run is already going and
        // isMust is false.
        if (!isPreParsingOpened || (!isMust && curPrtJob.isPreParsing)) {
            return;
        }
        // A non-zero result is a 1-based sheet number; its first unrendered cell is requested and
        // isPreParsing marks the run. Zero means every sheet in reach already has a preview, which
        // stops rendering ahead and ends the preview job through ExitPrintJob.
        int subPage = GetPreParsingPageNum(curPrtJob.previewCurrentPage, curPrtJob.isPreParsing);
        if (subPage != 0) {
            curPrtJob.isPreParsing = true;
            curPrtJob.sequence = CheckPreviewPage(curPrtJob.previewPageInfo[subPage - 1].array[0]);
            UpdateLoadingDlgMsg(PRINTING_DOC, curPrtJob.sequence.parent.printPageNum);
            lastDisplayPageNum = curPrtJob.sequence.parent.printPageNum;
            curPrtJob.isBusy = true;
            RequestDestPage(curPrtJob.sequence.pageNum);
            // Next MSG is PRT_DOC_MSG_PAGE_RENDED.
        } else {
            curPrtJob.isPreParsing = false;
            ExitPrintJob();
        }
    }

    /**
     * Rebuilds curPrtJob.sequence for manual duplex from the sheets in previewPageInfo, discarding
     * the list built so far. Each insert goes to the front, so the entry inserted last prints
     * first, and the inner loops insert cells from last to first so each sheet keeps its cell
     * order. A non-zero isEven means the last sheet is the added blank sheet; bSide is the cell
     * count of the partial last real sheet, or 0 when it is full. Example (isOrder, isPrintFront,
     * four full sheets): sheets 4 and 2, the paper prompt, then sheets 1 and 3.
     */
    private void ResortForManualDuplex(int isEven, int bSide) {
        curPrtJob.sequence = null;
        // curPrtJob.isOrder :true is 1 2 3 4 .
        if (curPrtJob.isOrder) {
            if (curPrtJob.isPrintFront) {
                // Even sheets print from the highest down, then the prompt, then odd sheets from
                // the lowest up; for example, six sheets print as 6, 4, 2, prompt, 1, 3, 5.
                if (isEven == 0) {
                    int allPages = curPrtJob.previewPageInfo.length;
                    for (int j = (allPages - 1); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    for (int j = 2; j < allPages; j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    // A partial last sheet gets a -1 marker inserted before its cells, so the
                    // marker follows them in print order and GetNextRenderPage sends that short
                    // sheet before continuing.
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int j = 0; j < bSide; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 1].array[bSide - j - 1]);
                        }
                    } else {
                        for (int j = 0; j < curPrtJob.nUp; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 1].array[curPrtJob.nUp - j - 1]);
                        }
                    }
                } else {
                    // With an added blank sheet the real sheet count is odd. The blank prints
                    // first, then even sheets downward, the prompt, and odd sheets upward; for
                    // example, five real sheets print as blank, 4, 2, prompt, 1, 3, 5.
                    int allPages = curPrtJob.previewPageInfo.length;
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int k = 0; k < bSide; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 2].array[bSide - k - 1]);
                        }
                    } else {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 2].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    for (int j = (allPages - 3); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    for (int j = 2; j < (allPages - 1); j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[allPages - 1], 1);
                }
            } else {
                // Back-side-first variant: even sheets print in rising order, then the prompt,
                // then odd sheets rising; for example, four sheets print as 2, 4, prompt, 1, 3.
                if (isEven == 0) {
                    int allPages = curPrtJob.previewPageInfo.length;
                    for (int j = (allPages - 1); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int j = 0; j < bSide; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 1].array[bSide - j - 1]);
                        }
                    } else {
                        for (int j = 0; j < curPrtJob.nUp; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 1].array[curPrtJob.nUp - j - 1]);
                        }
                    }
                    for (int j = (allPages - 2); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                } else {
                    // With the blank sheet added, for example five real sheets print as 2, 4,
                    // blank, prompt, 1, 3, 5.
                    int allPages = curPrtJob.previewPageInfo.length;
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int k = 0; k < bSide; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 2].array[bSide - k - 1]);
                        }
                    } else {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 2].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    for (int j = (allPages - 3); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[allPages - 1], 1);
                    for (int j = (allPages - 2); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                }
            }
        } else {
            if (curPrtJob.isPrintFront) {
                // Reverse order with an even count: for example, four sheets print as 4, 2,
                // prompt, 3, 1.
                if (isEven == 0) {
                    int allPages = curPrtJob.previewPageInfo.length;
                    for (int j = 1; j < allPages; j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    for (int j = 2; j < allPages; j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int j = 0; j < bSide; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 1].array[bSide - j - 1]);
                        }
                    } else {
                        for (int j = 0; j < curPrtJob.nUp; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 1].array[curPrtJob.nUp - j - 1]);
                        }
                    }
                } else {
                    // Reverse order with the blank sheet added: for example, five real sheets
                    // print as blank, 4, 2, prompt, 5, 3, 1.
                    int allPages = curPrtJob.previewPageInfo.length;
                    for (int j = 1; j < (allPages - 1); j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int k = 0; k < bSide; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 2].array[bSide - k - 1]);
                        }
                    } else {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 2].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    for (int j = 2; j < allPages; j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[allPages - 1], 1);
                }
            } else {
                // Back-side-first reverse order: for example, four sheets print as 2, 4, prompt,
                // 3, 1.
                if (isEven == 0) {
                    int allPages = curPrtJob.previewPageInfo.length;
                    for (int j = 1; j < allPages; j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int j = 0; j < bSide; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 1].array[bSide - j - 1]);
                        }
                    } else {
                        for (int j = 0; j < curPrtJob.nUp; j++) {
                            InsertSequence(curPrtJob.previewPageInfo[curPrtJob.previewPageInfo.length - 1].array[curPrtJob.nUp - j - 1]);
                        }
                    }
                    for (int j = (allPages - 2); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                } else {
                    // Back-side-first reverse order with the blank sheet added: for example, five
                    // real sheets print as 2, 4, blank, prompt, 5, 3, 1.
                    int allPages = curPrtJob.previewPageInfo.length;
                    for (int j = 1; j < (allPages - 1); j += 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    if (bSide != 0) {
                        AddSequence(-1, null, 0);
                        for (int k = 0; k < bSide; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 2].array[bSide - k - 1]);
                        }
                    } else {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[allPages - 2].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                    AddSequence(MANUAL_DUPLEX_ID, null, 0);
                    AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[allPages - 1], 1);
                    for (int j = (allPages - 2); j > 0; j -= 2) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[curPrtJob.nUp - k - 1]);
                        }
                    }
                }
            }
        }
    }

    // Each array add to common list.
    private void AddSequence(int pageNum, PageInfo pageInfo, int index) {
        // Creates a new entry at the front of the list. When a sheet is given, the entry is also
        // stored as that sheet's cell index - 1 and linked back to it; for example, index 2 fills
        // array[1]. With no sheet (the -1 and MANUAL_DUPLEX_ID markers) the entry has no parent,
        // so no sheet number is shown when it is reached.
        PageSequence temp = new PageSequence();
        temp.pageNum = pageNum;
        if (pageInfo != null) {
            temp.parent = pageInfo;
            pageInfo.array[index - 1] = temp;
        }
        temp.next = curPrtJob.sequence;
        curPrtJob.sequence = temp;
    }

    // Insert temp PageInfo's PageSequence to common list.
    private void InsertSequence(PageSequence pageSequence) {
        // Moves an existing cell entry to the front by overwriting its next link. The sheet arrays
        // keep referring to it, and the same entry must not be inserted twice into one list, or
        // the list would loop.
        pageSequence.next = curPrtJob.sequence;
        curPrtJob.sequence = pageSequence;
    }

    //********************************** Sort Functions ****************************************
    // This module makes the pages sequence for nup, duplex, manual duplex
    // and page order, inserting blank pages where needed.
    //**************************************************************************************
    private void SortRenderPageSequence(int totalPage) {
        // Two-pages-per-side layout, for duplexMode 1 or 2 with duplexOrder 2 or 3. Each sheet
        // entry is one side holding two pages, and the side count is the page count rounded up to
        // a multiple of 4, then halved. Example, 5 pages, order 2: 8 / 4 * 2 = 4 sides, filled as
        // [blank, 1], [2, blank], [blank, 3], [4, 5]; order 3 swaps the two cells of each side.
        if ((curPrtJob.duplexMode == 2 || curPrtJob.duplexMode == 1) &&
            (curPrtJob.duplexOrder == 2 || curPrtJob.duplexOrder == 3)) {
            // Two pages on a sheet of paper.
            int isEven = 0;
            Assert(curPrtJob.nUp != 2);
            if (curPrtJob.pageArray == null) {
                int sheetPages = (totalPage + 3) / 4 * 2;
                if (curPrtJob.duplexMode == 1 && sheetPages % 2 != 0) {
                    isEven ++;
                }
                if (isEven == 0) {
                    curPrtJob.previewPageInfo = new PageInfo[sheetPages];
                } else {
                    curPrtJob.previewPageInfo = new PageInfo[sheetPages + 1];
                    curPrtJob.previewPageInfo[sheetPages] = new PageInfo();
                    curPrtJob.previewPageInfo[sheetPages].array = new PageSequence[1];
                    curPrtJob.previewPageInfo[sheetPages].printPageNum = sheetPages + 1;
                    AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[sheetPages], 1);
                }
                // Each side gets two cells linked back to it. side selects which cell takes the
                // page counted from the back (sheetPages * 2 - i); the other cell takes page i +
                // 1. BLANK_PAGE_JUST_REGISTE_ID fills any cell whose number is past the end.
                for (int i = 0; i < sheetPages; i++) {
                    curPrtJob.previewPageInfo[i] = new PageInfo();
                    curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                    curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                    curPrtJob.previewPageInfo[i].array[0] = new PageSequence();
                    curPrtJob.previewPageInfo[i].array[0].parent = curPrtJob.previewPageInfo[i];
                    curPrtJob.previewPageInfo[i].array[1] = new PageSequence();
                    curPrtJob.previewPageInfo[i].array[1].parent = curPrtJob.previewPageInfo[i];
                    int side;
                    if (curPrtJob.duplexOrder == 2) {
                        if (i % 2 == 0) {
                            side = 0;
                        } else {
                            side = 1;
                        }
                    } else if (i % 2 == 0) {
                        side = 1;
                    } else {
                        side = 0;
                    }
                    if (sheetPages * 2 - i <= totalPage) {
                        curPrtJob.previewPageInfo[i].array[side].pageNum = sheetPages * 2 - i;
                    } else {
                        curPrtJob.previewPageInfo[i].array[side].pageNum = BLANK_PAGE_JUST_REGISTE_ID;
                    }
                    if (i < totalPage) {
                        curPrtJob.previewPageInfo[i].array[side == 0 ? 1 : 0].pageNum = i + 1;
                    } else {
                        curPrtJob.previewPageInfo[i].array[side == 0 ? 1 : 0].pageNum = BLANK_PAGE_JUST_REGISTE_ID;
                    }
                }
            } else {
                // With a page list, entries outside 1..totalPageCount are dropped; for example,
                // {0, 3, 9} with 5 pages leaves {3}. If all entries are valid the list itself is
                // used; if none are, no sheets are built here.
                int[] selectPageArray = null;
                int count = 0;
                for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                    if (curPrtJob.pageArray[i] > 0
                        && curPrtJob.pageArray[i]
                        <= curPrtJob.totalPageCount) {
                        count ++;
                    }
                }
                if (count == curPrtJob.pageArray.length) {
                    selectPageArray = curPrtJob.pageArray;
                } else if (count != 0) {
                    int k = 0;
                    selectPageArray = new int[count];
                    for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                        if (curPrtJob.pageArray[i] > 0
                            && curPrtJob.pageArray[i]
                            <= curPrtJob.totalPageCount) {
                            selectPageArray[k] = curPrtJob.pageArray[i];
                            k++;
                        }
                    }
                }

                if (selectPageArray != null) {
                    // Same layout as above, except that position n in the filtered list takes the
                    // place of page n, so cells read selectPageArray[n - 1].
                    int sheetPages = (count + 3) / 4 * 2;
                    if (curPrtJob.duplexMode == 1 && sheetPages % 2 != 0) {
                        isEven ++;
                    }
                    if (isEven == 0) {
                        curPrtJob.previewPageInfo = new PageInfo[sheetPages];
                    } else {
                        curPrtJob.previewPageInfo = new PageInfo[sheetPages + 1];
                        curPrtJob.previewPageInfo[sheetPages] = new PageInfo();
                        curPrtJob.previewPageInfo[sheetPages].array = new PageSequence[1];
                        curPrtJob.previewPageInfo[sheetPages].printPageNum = sheetPages + 1;
                        AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[sheetPages], 1);
                    }
                    for (int i = 0; i < sheetPages; i++) {
                        curPrtJob.previewPageInfo[i] = new PageInfo();
                        curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                        curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        curPrtJob.previewPageInfo[i].array[0] = new PageSequence();
                        curPrtJob.previewPageInfo[i].array[0].parent = curPrtJob.previewPageInfo[i];
                        curPrtJob.previewPageInfo[i].array[1] = new PageSequence();
                        curPrtJob.previewPageInfo[i].array[1].parent = curPrtJob.previewPageInfo[i];
                        int side;
                        if (curPrtJob.duplexOrder == 2) {
                            if (i % 2 == 0) {
                                side = 0;
                            } else {
                                side = 1;
                            }
                        } else if (i % 2 == 0) {
                            side = 1;
                        } else {
                            side = 0;
                        }
                        if (sheetPages * 2 - i <= count) {
                            curPrtJob.previewPageInfo[i].array[side].pageNum = selectPageArray[sheetPages * 2 - i - 1];
                        } else {
                            curPrtJob.previewPageInfo[i].array[side].pageNum = BLANK_PAGE_JUST_REGISTE_ID;
                        }
                        if (i < count) {
                            curPrtJob.previewPageInfo[i].array[side == 0 ? 1 : 0].pageNum = selectPageArray[i];
                        } else {
                            curPrtJob.previewPageInfo[i].array[side == 0 ? 1 : 0].pageNum = BLANK_PAGE_JUST_REGISTE_ID;
                        }
                    }
                }
            }
            // Order of the sides. For duplexMode 1 on a printer run, ResortForManualDuplex
            // rebuilds the list with paper prompts. Otherwise the sides go in forward order when
            // isOrder is set, or with each pair swapped, so four sides print as 2, 1, 4, 3.
            if (curPrtJob.previewPageInfo != null) {
                curPrtJob.sequence = null;
                if (curPrtJob.duplexMode != 2 && curPrtJob.printEmulator != 4) {
                    ResortForManualDuplex(curPrtJob.previewPageInfo.length % 2 != 0 ? isEven + 1 : isEven, 0);
                } else if (curPrtJob.isOrder) {
                    for (int j = curPrtJob.previewPageInfo.length - 1; j >= 0; j--) {
                        for (int k = 0; k < 2; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j].array[1 - k]);
                        }
                    }
                } else {
                    for (int j = curPrtJob.previewPageInfo.length - 1; j >= 0; j -= 2) {
                        for (int k = 0; k < 2; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j - 1].array[1 - k]);
                        }
                        for (int k = 0; k < 2; k++) {
                            InsertSequence(curPrtJob.previewPageInfo[j].array[1 - k]);
                        }
                    }
                }
            }
        } else if (curPrtJob.printEmulator != 4 && curPrtJob.duplexMode == 1
            && (curPrtJob.duplexOrder == 0 || curPrtJob.duplexOrder == 1)) {
            // Manual duplex.
            int isEven = 0;
            // Manual duplex, one page per cell: tSide full sheets of nUp pages plus a partial
            // sheet for the sSide pages left over. When the sheet count is odd, an extra sheet
            // holding one BLANK_PAGE_ID entry is added so fronts and backs pair up. Example, 5
            // pages 2-up: two full sheets and a partial one holding page 5, three in all, so a
            // blank fourth sheet is added.
            if (curPrtJob.pageArray == null) {
                int resultArr = totalPage % curPrtJob.nUp;
                int s = totalPage / curPrtJob.nUp;
                int sSide = resultArr;
                int tSide = s;

                if (sSide != 0) {
                    if ((tSide + 1) % 2 != 0) {
                        isEven ++;
                    }
                    if (isEven == 0) {
                        curPrtJob.previewPageInfo = new PageInfo[tSide + 1];
                        curPrtJob.previewPageInfo[tSide] = new PageInfo();
                        curPrtJob.previewPageInfo[tSide].array = new PageSequence[sSide];
                        curPrtJob.previewPageInfo[tSide].printPageNum = tSide + 1;
                        for (int i = 0; i < tSide; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                        for (int i = 0; i < sSide; i++) {
                            AddSequence(totalPage - i, curPrtJob.previewPageInfo[tSide],
                                sSide - i);
                        }
                    } else {
                        curPrtJob.previewPageInfo = new PageInfo[tSide + 2];
                        curPrtJob.previewPageInfo[tSide + 1] = new PageInfo();
                        curPrtJob.previewPageInfo[tSide + 1].array = new PageSequence[1];
                        curPrtJob.previewPageInfo[tSide + 1].printPageNum = tSide + 2;
                        AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[tSide + 1], 1);

                        curPrtJob.previewPageInfo[tSide] = new PageInfo();
                        curPrtJob.previewPageInfo[tSide].array = new PageSequence[sSide];
                        curPrtJob.previewPageInfo[tSide].printPageNum = tSide + 1;
                        for (int i = 0; i < tSide; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                        for (int i = 0; i < sSide; i++) {
                            AddSequence(totalPage - i, curPrtJob.previewPageInfo[tSide],
                                sSide - i);
                        }
                    }
                } else {
                    if (tSide % 2 != 0) {
                        isEven ++;
                    }
                    if (isEven == 0) {
                        curPrtJob.previewPageInfo = new PageInfo[tSide];
                        for (int i = 0; i < tSide; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                    } else {
                        curPrtJob.previewPageInfo = new PageInfo[tSide + 1];
                        curPrtJob.previewPageInfo[tSide] = new PageInfo();
                        curPrtJob.previewPageInfo[tSide].array = new PageSequence[1];
                        curPrtJob.previewPageInfo[tSide].printPageNum = tSide + 1;
                        AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[tSide], 1);

                        for (int i = 0; i < tSide; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                    }
                }

                // Fills every full sheet with consecutive pages; for example, in 2-up, sheet j
                // gets pages 2j - 1 and 2j. ResortForManualDuplex then replaces the list these
                // inserts build and keeps only the cells.
                for (int j = tSide; j > 0; j--) {
                    for (int k = 0; k < curPrtJob.nUp; k++) {
                        AddSequence(curPrtJob.nUp * j - k, curPrtJob.previewPageInfo[j - 1],
                            curPrtJob.nUp - k);
                    }
                }
                ResortForManualDuplex(isEven, sSide);
            } else {
                // Same manual duplex layout on the filtered page list, with position n of the list
                // in place of page n.
                int[] selectPageArray = null;
                int count = 0;
                for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                    if (curPrtJob.pageArray[i] > 0
                        && curPrtJob.pageArray[i]
                        <= curPrtJob.totalPageCount) {
                        count ++;
                    }
                }
                if (count == curPrtJob.pageArray.length) {
                    selectPageArray = curPrtJob.pageArray;
                } else if (count != 0) {
                    int k = 0;
                    selectPageArray = new int[count];
                    for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                        if (curPrtJob.pageArray[i] > 0
                            && curPrtJob.pageArray[i]
                            <= curPrtJob.totalPageCount) {
                            selectPageArray[k] = curPrtJob.pageArray[i];
                            k++;
                        }
                    }
                }

                if (selectPageArray != null) {
                    int s = count % curPrtJob.nUp;
                    int t = count / curPrtJob.nUp;
                    int d = s;

                    int tempA = t;

                    if (d != 0) {
                        if ((tempA + 1) % 2 != 0) {
                            isEven ++;
                        }
                        if (isEven == 0) {
                            curPrtJob.previewPageInfo = new PageInfo[tempA + 1];
                            curPrtJob.previewPageInfo[tempA] = new PageInfo();
                            curPrtJob.previewPageInfo[tempA].array = new PageSequence[d];
                            curPrtJob.previewPageInfo[tempA].printPageNum = tempA + 1;
                            for (int i = 0; i < tempA; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array =
                                    new PageSequence[curPrtJob.nUp];
                            }
                            for (int i = 0; i < d; i++) {
                                AddSequence(selectPageArray[count - i - 1],
                                    curPrtJob.previewPageInfo[tempA], d - i);
                            }
                        } else {
                            curPrtJob.previewPageInfo = new PageInfo[tempA + 2];
                            curPrtJob.previewPageInfo[tempA + 1] = new PageInfo();
                            curPrtJob.previewPageInfo[tempA + 1].array = new PageSequence[1];
                            curPrtJob.previewPageInfo[tempA + 1].printPageNum = tempA + 2;

                            curPrtJob.previewPageInfo[tempA] = new PageInfo();
                            curPrtJob.previewPageInfo[tempA].array = new PageSequence[d];
                            curPrtJob.previewPageInfo[tempA].printPageNum = tempA + 1;
                            for (int i = 0; i < tempA; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                            }
                            for (int i = 0; i < d; i++) {
                                AddSequence(selectPageArray[count - i - 1],
                                    curPrtJob.previewPageInfo[tempA], d - i);
                            }
                        }
                    } else {
                        if (tempA % 2 != 0) {
                            isEven ++;
                        }
                        if (isEven == 0) {
                            curPrtJob.previewPageInfo = new PageInfo[tempA];
                            for (int i = 0; i < tempA; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                            }
                        } else {
                            curPrtJob.previewPageInfo = new PageInfo[tempA + 1];
                            curPrtJob.previewPageInfo[tempA] = new PageInfo();
                            curPrtJob.previewPageInfo[tempA].array = new PageSequence[1];
                            curPrtJob.previewPageInfo[tempA].printPageNum = tempA + 1;

                            for (int i = 0; i < tempA; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                            }
                        }
                    }
                    for (int j = tempA; j > 0; j--) {
                        for (int k = 0; k < curPrtJob.nUp; k++) {
                            AddSequence(selectPageArray[curPrtJob.nUp * j - k - 1],
                                curPrtJob.previewPageInfo[j - 1], curPrtJob.nUp - k);
                        }
                    }
                    ResortForManualDuplex(isEven, d);
                }
            }
        } else if (!curPrtJob.isOrder) {
            // Reverse order: the partial sheet, if any, becomes sheet 1 and the full sheets
            // follow, full sheet i going to index t - i + isEven + isEven2, so the last pages
            // print first. Example, 5 pages 2-up: sheets [5], [3, 4], [1, 2], printed as 5, a -1
            // flush marker, 3, 4, 1, 2.
            if (curPrtJob.pageArray == null) {
                int isEven = 0;
                int isEven2 = 0;
                int s = totalPage % curPrtJob.nUp;
                int t = totalPage / curPrtJob.nUp;
                if (s != 0) {
                    isEven ++;
                    // isEven2 applies to duplexMode 2 with order 0 or 1 on a printer run: an odd
                    // sheet count gets a leading blank sheet, which prints first. For example, 3
                    // pages 1-up print as blank, 3, 2, 1.
                    if ((curPrtJob.printEmulator != 4 && curPrtJob.duplexMode ==
                        2 && (curPrtJob.duplexOrder == 0 || curPrtJob.duplexOrder == 1)) && (t + 1) % 2 != 0) {
                        isEven2 ++;
                    }
                    if (isEven2 == 0) {
                        curPrtJob.previewPageInfo = new PageInfo[t + 1];
                        curPrtJob.previewPageInfo[0] = new PageInfo();
                        curPrtJob.previewPageInfo[0].array = new PageSequence[s];
                        curPrtJob.previewPageInfo[0].printPageNum = 1;
                        for (int i = 1; i <= t; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                    } else {
                        curPrtJob.previewPageInfo = new PageInfo[t + 2];
                        curPrtJob.previewPageInfo[0] = new PageInfo();
                        curPrtJob.previewPageInfo[0].array = new PageSequence[1];
                        curPrtJob.previewPageInfo[0].printPageNum = 1;

                        curPrtJob.previewPageInfo[1] = new PageInfo();
                        curPrtJob.previewPageInfo[1].array = new PageSequence[s];
                        curPrtJob.previewPageInfo[1].printPageNum = 2;
                        for (int i = 2; i <= t + 1; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                    }
                } else {
                    if ((curPrtJob.printEmulator != 4 && curPrtJob.duplexMode ==
                        2 && (curPrtJob.duplexOrder == 0 || curPrtJob.duplexOrder == 1)) && t % 2 != 0 ) {
                        isEven2 ++;
                    }
                    if (isEven2 == 0) {
                        curPrtJob.previewPageInfo = new PageInfo[t];
                        for (int i = 0; i < t; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                    } else {
                        curPrtJob.previewPageInfo = new PageInfo[t + 1];
                        curPrtJob.previewPageInfo[0] = new PageInfo();
                        curPrtJob.previewPageInfo[0].array = new PageSequence[1];
                        curPrtJob.previewPageInfo[0].printPageNum = 1;
                        for (int i = 1; i < t + 1; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                    }
                }

                for (int i = 1; i <= t; i++) {
                    for (int j = 0; j < curPrtJob.nUp; j++) {
                        AddSequence(curPrtJob.nUp * i - j,
                            curPrtJob.previewPageInfo[t - i + isEven + isEven2],
                            curPrtJob.nUp - j);
                    }
                }

                // The -1 marker is inserted before the partial sheet's cells, so in print order it
                // follows them and makes GetNextRenderPage send the short sheet before the full
                // ones. Previews leave it out.
                if (s != 0) {
                    if (curPrtJob.printEmulator != 4) {
                        AddSequence(-1, null, 0);
                    }
                    for (int i = 0; i < s; i++) {
                        AddSequence(totalPage - i, curPrtJob.previewPageInfo[isEven2],
                            s - i);
                    }
                }
                if (isEven2 != 0) {
                    AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[0], 1);
                }
            } else {
                int[] selectPageArray = null;
                int count = 0;
                for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                    if (curPrtJob.pageArray[i] > 0
                        && curPrtJob.pageArray[i]
                        <= curPrtJob.totalPageCount) {
                        count ++;
                    }
                }
                if (count == curPrtJob.pageArray.length) {
                    selectPageArray = curPrtJob.pageArray;
                } else if (count != 0) {
                    int k = 0;
                    selectPageArray = new int[count];
                    for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                        if (curPrtJob.pageArray[i] > 0
                            && curPrtJob.pageArray[i]
                            <= curPrtJob.totalPageCount) {
                            selectPageArray[k] = curPrtJob.pageArray[i];
                            k++;
                        }
                    }
                }

                // Same reverse layout on the filtered page list.
                if (selectPageArray != null) {
                    int isEven = 0;
                    int isEven2 = 0;
                    int s = count % curPrtJob.nUp;
                    int t = count / curPrtJob.nUp;
                    if (s != 0) {
                        isEven ++;
                        if ((curPrtJob.printEmulator != 4 && curPrtJob.duplexMode ==
                            2 && (curPrtJob.duplexOrder == 0 || curPrtJob.duplexOrder == 1)) && (t + 1) % 2 != 0) {
                            isEven2 ++;
                        }
                        if (isEven2 == 0) {
                            curPrtJob.previewPageInfo = new PageInfo[t + 1];
                            curPrtJob.previewPageInfo[0] = new PageInfo();
                            curPrtJob.previewPageInfo[0].array = new PageSequence[s];
                            curPrtJob.previewPageInfo[0].printPageNum = 1;
                            for (int i = 1; i <= t; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array =
                                    new PageSequence[curPrtJob.nUp];
                            }
                        } else {
                            curPrtJob.previewPageInfo = new PageInfo[t + 2];
                            curPrtJob.previewPageInfo[0] = new PageInfo();
                            curPrtJob.previewPageInfo[0].array = new PageSequence[1];
                            curPrtJob.previewPageInfo[0].printPageNum = 1;

                            curPrtJob.previewPageInfo[1] = new PageInfo();
                            curPrtJob.previewPageInfo[1].array = new PageSequence[s];
                            curPrtJob.previewPageInfo[1].printPageNum = 2;
                            for (int i = 2; i <= t + 1; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array =
                                    new PageSequence[curPrtJob.nUp];
                            }
                        }
                    } else {
                        if ((curPrtJob.printEmulator != 4 && curPrtJob.duplexMode ==
                            2 && (curPrtJob.duplexOrder == 0 || curPrtJob.duplexOrder == 1)) && t % 2 != 0) {
                            isEven2 ++;
                        }
                        if (isEven2 == 0) {
                            curPrtJob.previewPageInfo = new PageInfo[t];
                            for (int i = 0; i < t; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array =
                                    new PageSequence[curPrtJob.nUp];
                            }
                        } else {
                            curPrtJob.previewPageInfo = new PageInfo[t + 1];
                            curPrtJob.previewPageInfo[0] = new PageInfo();
                            curPrtJob.previewPageInfo[0].array = new PageSequence[1];
                            curPrtJob.previewPageInfo[0].printPageNum = 1;
                            for (int i = 1; i < t + 1; i++) {
                                curPrtJob.previewPageInfo[i] = new PageInfo();
                                curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                                curPrtJob.previewPageInfo[i].array =
                                    new PageSequence[curPrtJob.nUp];
                            }
                        }
                    }

                    for (int i = 1; i <= t; i++) {
                        for (int j = 0; j < curPrtJob.nUp; j++) {
                            AddSequence(selectPageArray[curPrtJob.nUp * i - j - 1],
                                curPrtJob.previewPageInfo[t - i + isEven + isEven2],
                                curPrtJob.nUp - j);
                        }
                    }

                    if (s != 0) {
                        if (curPrtJob.printEmulator != 4) {
                            AddSequence(-1, null, 0);
                        }
                        for (int i = 0; i < s; i++) {
                            AddSequence(selectPageArray[count - i - 1],
                                curPrtJob.previewPageInfo[isEven2], s - i);
                        }
                    }
                    if (isEven2 != 0) {
                        AddSequence(BLANK_PAGE_ID, curPrtJob.previewPageInfo[0], 1);
                    }
                }
            }
        } else {
            // Forward order, the default: full sheets first and the partial sheet last. No -1
            // marker is needed, because the end-of-list flush in GetNextRenderPage sends the short
            // last sheet.
            if (curPrtJob.pageArray != null) {
                int[] selectPageArray = null;
                int count = 0;
                for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                    if (curPrtJob.pageArray[i] > 0
                        && curPrtJob.pageArray[i]
                        <= curPrtJob.totalPageCount) {
                        count ++;
                    }
                }

                if (count == curPrtJob.pageArray.length) {
                    selectPageArray = curPrtJob.pageArray;
                } else if (count != 0) {
                    int k = 0;
                    selectPageArray = new int[count];
                    for (int i = 0; i < curPrtJob.pageArray.length; i++) {
                        if (curPrtJob.pageArray[i] > 0
                            && curPrtJob.pageArray[i]
                            <= curPrtJob.totalPageCount) {
                            selectPageArray[k] = curPrtJob.pageArray[i];
                            k++;
                        }
                    }
                }

                if (selectPageArray != null) {
                    int s = count % curPrtJob.nUp;
                    int t = count / curPrtJob.nUp;
                    if (s != 0) {
                        curPrtJob.previewPageInfo = new PageInfo[t + 1];
                        curPrtJob.previewPageInfo[t] = new PageInfo();
                        curPrtJob.previewPageInfo[t].array = new PageSequence[s];
                        curPrtJob.previewPageInfo[t].printPageNum = t + 1;
                        for (int i = 0; i < t; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                        for (int i = 0; i < s; i++) {
                            AddSequence(selectPageArray[count - i - 1],
                                curPrtJob.previewPageInfo[t], s - i);
                        }
                    } else {
                        curPrtJob.previewPageInfo = new PageInfo[t];
                        for (int i = 0; i < t; i++) {
                            curPrtJob.previewPageInfo[i] = new PageInfo();
                            curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                            curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                        }
                    }
                    for (int i = t; i > 0; i--) {
                        for (int j = 0; j < curPrtJob.nUp; j++) {
                            AddSequence(selectPageArray[curPrtJob.nUp * i - j - 1],
                                curPrtJob.previewPageInfo[i - 1], curPrtJob.nUp - j);
                        }
                    }
                } // if (selectPageArray != null) {
            } else {
                // Generate page array. continuous.
                int s = totalPage % curPrtJob.nUp;
                // Example, 5 pages 2-up: t is 2 and s is 1, giving sheets [1, 2], [3, 4], [5]. The
                // inserts run from page 5 down, so the list starts at page 1.
                int t = totalPage / curPrtJob.nUp;
                if (s != 0) {
                    curPrtJob.previewPageInfo = new PageInfo[t + 1];
                    curPrtJob.previewPageInfo[t] = new PageInfo();
                    curPrtJob.previewPageInfo[t].array = new PageSequence[s];
                    curPrtJob.previewPageInfo[t].printPageNum = t + 1;
                    for (int i = 0; i < t; i++) {
                        curPrtJob.previewPageInfo[i] = new PageInfo();
                        curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                        curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                    }
                    for (int i = 0; i < s; i++) {
                        AddSequence(totalPage - i, curPrtJob.previewPageInfo[t], s - i);
                    }
                } else {
                    curPrtJob.previewPageInfo = new PageInfo[t];
                    for (int i = 0; i < t; i++) {
                        curPrtJob.previewPageInfo[i] = new PageInfo();
                        curPrtJob.previewPageInfo[i].printPageNum = i + 1;
                        curPrtJob.previewPageInfo[i].array = new PageSequence[curPrtJob.nUp];
                    }
                }
                for (int i = t; i > 0; i--) {
                    for (int j = 0; j < curPrtJob.nUp; j++) {
                        AddSequence(curPrtJob.nUp * i - j, curPrtJob.previewPageInfo[i - 1],
                            curPrtJob.nUp - j);
                    }
                }
            }
        }

        // printPageCount counts output sheets, including any added blank sheets, not document
        // pages; zero is the range error handled in PRT_DOC_MSG_INIT.
        if (curPrtJob.previewPageInfo != null) {
            curPrtJob.printPageCount = curPrtJob.previewPageInfo.length;
        } else {
            curPrtJob.printPageCount = 0;
        }
    }

    /**
     * Advances through the request list and asks for the next image. A curPageNum of 0 means
     * start: the head entry is requested without moving. Any other value steps one entry forward
     * first. A -1 entry sends the partly filled sheet and, if an output thread was started for it,
     * returns to wait; otherwise it skips the marker. At the end of the list the last partial
     * sheet is flushed the same way, and only when nothing was left to send do the tail and the
     * collated copies, or DocExit, run here.
     */
    private void GetNextRenderPage(int curPageNum) {
        // To check the curPageNum parsing is Finished.
        if (curPageNum != 0) {
            Assert(curPageNum != curPrtJob.sequence.pageNum);
            curPrtJob.sequence = curPrtJob.sequence.next;
            PageSequence sequencePage = null;
            if (curPrtJob.sequence != null) {
                // -1 marks the end of a group: output the remaining pages first.
                if (curPrtJob.sequence.pageNum != -1) {
                    sequencePage = curPrtJob.sequence;
                } else {
                    // The sequence stays on the marker while the short sheet is sent;
                    // THREAD_MSG_PAGE_FINISH steps past it later.
                    if (!OutPutRemainPagePath(THREAD_MSG_PAGE_FINISH)) return;
                    curPrtJob.sequence = curPrtJob.sequence.next;
                    if (curPrtJob.sequence != null) {
                        sequencePage = curPrtJob.sequence;
                    }
                }
            }

            if (sequencePage != null) {
                // Request to parsing the next page.
                if (sequencePage.parent != null) {
                    UpdateLoadingDlgMsg(PRINTING_DOC, sequencePage.parent.printPageNum);
                    lastDisplayPageNum = sequencePage.parent.printPageNum;
                }
                RequestDestPage(sequencePage.pageNum);
            } else {
                // 印刷終了時、残りのページと尾部情報を出力する.
                if(OutPutRemainPagePath(THREAD_MSG_FINISH)) {
	                OutputPrintTail();
	                if (curPrtJob.pcl3GuiCollateStream != null) {
	                    OutputCollatePage();
	                } else {
	                    DocExit();
	                }
                }
                // Next MSG is PRT_DOC_MSG_CLOSED.
            }
        } else {
            // For First page!
            if (curPrtJob.sequence != null) {
                if (curPrtJob.sequence.parent != null) {
                    UpdateLoadingDlgMsg(PRINTING_DOC, curPrtJob.sequence.parent.printPageNum);
                    lastDisplayPageNum = curPrtJob.sequence.parent.printPageNum;
                }
                RequestDestPage(curPrtJob.sequence.pageNum);
                // Next MSG is PRT_DOC_MSG_PAGE_RENDED.
            } else {
                // It should not happen, which means parsing page is not registered.
                Assert(true);
            }
        }
    }

    /**
     * Writes a white PNG named after the marker id, for example "-2.png", so every blank page of
     * one kind reuses the same file. The bitmap is only 10 x 20 pixels, or 20 x 10 when the cell
     * is wider than tall, so it matches the cell's orientation rather than its size. The id is
     * posted back as the page number, which lets RegistePagePath tell BLANK_PAGE_ID from
     * BLANK_PAGE_JUST_REGISTE_ID.
     */
    private void PrintBlankPage(int pageID) {
        Bitmap pageBitmap = null;
        if (curPrtJob.pixelWH[0] <= curPrtJob.pixelWH[1]) {
            pageBitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.RGB_565);
        } else {
            pageBitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.RGB_565);
        }
        Canvas bitmapCanvas = new Canvas(pageBitmap);
        bitmapCanvas.drawColor(Color.WHITE);

        boolean isCompressFail = false;
        String outputfile = TEMP_DIR + pageID + ".png";
        File f = new File(outputfile);
        String filepath = f.getPath();

        try {
            if (f.exists()) {
                PRT_LOG("BlankPage", filepath + " file exsit!!!!!!!!!!!!!!!!!!");
                f.delete();
            }
            if (!f.createNewFile()) {
                PRT_LOG("BlankPage", "fail to create file!!!!!!!!!!!" + filepath);
            } else {
                FileOutputStream fOut = new FileOutputStream(f);
                // PNG is lossless, so the quality argument 0 has no effect.
                if (!pageBitmap.compress(Bitmap.CompressFormat.PNG, 0, fOut)) {
                    isCompressFail = true;
                }
                fOut.flush();
                fOut.close();
            }
        } catch (Exception e) {
            Log.e("MyLog", e.toString());
        }
        if (!isCompressFail) {
            Assert(true);
        }
        // 空の圖片をプリント THRED に渡します.
        PostMsg(mainHandler, PRT_DOC_MSG_PAGE_RENDED, pageID, outputfile, 0);
        // Next MSG is PRT_DOC_MSG_PAGE_RENDED.
    }

    /*
     * 描画してもらったファイルより、情報を取って出力スレットを起動する。
     * 1.スレットを起動
     * 2.引き続そのページの描画を要求
     */
    private void RegistePagePath(int curPageNum, String filePath) {
        // Print mode: the image takes the first empty cell. The sheet is complete when its last
        // cell is filled or the page is BLANK_PAGE_ID. For example, 4-up fills cells 0 to 3 and
        // starts sending on the fourth page, while a sheet-ending blank in cell 1 sends the sheet
        // with cells 2 and 3 empty.
        if (curPrtJob.printEmulator != 4) {
            boolean isPageEnd = false;
            for (int nUpNum = 0; nUpNum < curPrtJob.nUp; nUpNum++) {
                if (curPrtJob.nUpPagePath[nUpNum] != null) {
                    continue;
                }
                curPrtJob.nUpPagePath[nUpNum] = filePath;
                // Sign the first page is parsed.
                if (curPageNum == 1)
                    curPrtJob.isPrintFirstPage = true;

                if (nUpNum == (curPrtJob.nUp - 1) || curPageNum == BLANK_PAGE_ID) {
                    isPageEnd = true;
                }
                break;
            }

            // A complete sheet goes to the USB printer thread or to a new socket thread, with
            // message code 9 (THREAD_MSG_NEXT_PAGE) and this page number. An incomplete sheet only
            // leads to a request for the next page.
            if (isPageEnd) {
                if(isUseUsbPrinter()) {
                    // USB功能
                    mUsbPrinter.setParams(curPrtJob.nUpPagePath, curPrtJob, TEMP_DIR, printDriver, 9, curPageNum, mainHandler);
                    mUsbPrinter.startPrintingThread();
                } else {
	                Assert(outputDataThread != null);
	                outputDataThread = new OutputDataThread(curPrtJob.nUpPagePath, curPrtJob, TEMP_DIR, printDriver, socket, 9, curPageNum, mainHandler);
	                outputDataThread.start();
                }
            } else {
                // The sheet is not full yet, request the next page.
                GetNextRenderPage(curPageNum);
            }

        } else {
            // Preview: the path is stored on the entry just rendered. CheckPreviewPage then either
            // outputs the finished sheet and returns null, or returns the next unrendered cell of
            // the same sheet, which is requested at once. After a finished sheet, rendering ahead
            // restarts from the sheet being viewed.
            Assert(curPageNum != curPrtJob.sequence.pageNum);

            curPrtJob.sequence.filePath = filePath;
            curPrtJob.sequence = CheckPreviewPage(curPrtJob.sequence);

            if (curPrtJob.sequence != null) {
                UpdateLoadingDlgMsg(PRINTING_DOC, curPrtJob.sequence.parent.printPageNum);
                lastDisplayPageNum = curPrtJob.sequence.parent.printPageNum;
                curPrtJob.isBusy = true;
                RequestDestPage(curPrtJob.sequence.pageNum);
                // Next MSG is PRT_DOC_MSG_PAGE_RENDED.
            } else {
                // Preview mode: Start a new preparsing from current page,
                // ignore curPrtJob.isPreParsing.
                StartPreParsing(true);
            }
        }
    }

    /**
     * Scans the sheet of the given entry and returns its first cell without an image. When every
     * cell has one, the paths are copied into an nUp-long array (trailing slots stay null on a
     * partial sheet), the sheet is written as a preview PNG and null is returned. The first-sheet
     * flag marks the sheet holding the document's first pages: sheet 1 in forward order, the last
     * sheet in reverse order.
     */
    private PageSequence CheckPreviewPage(PageSequence pageSequence) {
        // Output the preview page when all its sub pages are parsed,
        // otherwise return the next sub page to parse.
        boolean isPreview = true;
        PageInfo pageInfo = pageSequence.parent;
        Assert(pageInfo.previewPagePath != null || pageInfo.array.length == 0);
        int i = 0;
        for (i = 0; i < pageInfo.array.length; i++) {
            if (pageInfo.array[i].filePath == null) {
                isPreview = false;
                break;
            }
        }

        if (isPreview) {
            String[] pagePathArray = new String[curPrtJob.nUp];
            for (int j = 0; j < pageInfo.array.length; j++) {
                pagePathArray[j] = pageInfo.array[j].filePath;
            }

            boolean isFirstpage = false;
            if (curPrtJob.isOrder) {
                if(pageInfo.printPageNum == 1) {
                    isFirstpage = true;
                }
            }
            else {
                if(pageInfo.printPageNum == curPrtJob.printPageCount) {
                    isFirstpage = true;
                }
            }
            OutputPreviewPage(pageInfo, pagePathArray, isFirstpage);
            PRT_LOG("CheckPreviewPage", "pageInfo.printPageNum = " + pageInfo.printPageNum+ " Finished!!");
            return null;
        } else {
            return pageInfo.array[i];
        }
    }

    /**
     * At the first filled cell, the whole cell array is handed to the USB printer thread or to a
     * new socket thread together with pro, and false is returned so the caller waits. pro is
     * THREAD_MSG_PAGE_FINISH for a -1 marker and THREAD_MSG_FINISH at the end of the list; the
     * handler cases of those names continue the job.
     */
    private boolean OutPutRemainPagePath(int pro) {
        // Output the remaining pages of an incomplete N-up sheet.
        // Returns true when there is nothing left to output.
        Assert(curPrtJob.printEmulator == 4);
        for (int nUpNum = 0; nUpNum < curPrtJob.nUp; nUpNum++) {
            if (curPrtJob.nUpPagePath[nUpNum] == null) {
                continue;
            } else if(isUseUsbPrinter()){

                // USB功能
                mUsbPrinter.setParams(curPrtJob.nUpPagePath, curPrtJob, TEMP_DIR, printDriver, pro, 0, mainHandler);
                mUsbPrinter.startPrintingThread();
                return false;
        } else {
	            Assert(outputDataThread != null);
	            outputDataThread = new OutputDataThread(curPrtJob.nUpPagePath, curPrtJob, TEMP_DIR, printDriver, socket, pro, 0, mainHandler);
	            outputDataThread.start();
	            // wait for thread finish
	            return false;
	        }
        }
        return true;
    }

    // File header.
    private void OutputPrintHeader()
    {
        // The driver writes the job header to header.prt; if the device cannot be opened, the job
        // is stopped.
        String headerPDLFile = TEMP_DIR + "header.prt";

        PRT_LOG("OutputPrintHeader", "colorMode = " + curPrtJob.colorMode + ",printEmulator = " + curPrtJob.printEmulator + ",quality = " + curPrtJob.quality + ",mirror = " + curPrtJob.mirror + ",collateCount = " + curPrtJob.collateCount + ",duplex = " + curPrtJob.duplex + ",nUp = " + curPrtJob.nUp + ",nup_order = " + curPrtJob.nup_order + ",nup_border = " + curPrtJob.nup_border + ",nup_orientation = " + curPrtJob.nup_orientation);

        if(!printDriver.DrvOpenPrintDevice(curPrtJob.colorMode, curPrtJob.printEmulator, curPrtJob.quality,
            curPrtJob.mirror, curPrtJob.collateCount, curPrtJob.duplex, headerPDLFile, curPrtJob.watermarkPNGFile, curPrtJob.watermarkFactor,
            curPrtJob.backgroundPNGFile, curPrtJob.isFitto, curPrtJob.backGroundAlphaFactor, TEMP_DIR, curPrtJob.printPageCount, curPrtJob.picAutoFit,
            curPrtJob.makeModel, curPrtJob.nup_orientation, curPrtJob.alignmentMode, curPrtJob.inputSrcMode)) {
            ExitPrintJob();
            return;
        }

        // N-up parameters are set here only for 1-up; multi-cell previews set them per sheet in
        // OutputPreviewPage.
        if (curPrtJob.nUp == 1) {
            printDriver.DrvSetNupParameters(curPrtJob.nUp, curPrtJob.nup_order, curPrtJob.nup_border, curPrtJob.nup_orientation);
        }
        if (curPrtJob.printEmulator != 4) {
            byte[] headerData = null;
            headerData = getBytesFromFile(headerPDLFile);
            if (headerData == null) {
                Assert(true);
            }
            isHeader = true;

            // Save collate pdl content in a file.
            if (curPrtJob.printEmulator == 0 && curPrtJob.collateCount > 1) {
                // Only emulator 0 with more than one collated copy keeps a replay file. Any old
                // file is removed, a new one is opened in pcl3GuiCollateStream and the header is
                // written into it first; OutputPrintTail later appends the tail.
                try {
                    File collatefile = new File(TEMP_DIR + prtContent);
                    if (collatefile != null && collatefile.exists()) {
                        collatefile.delete();
                    }
                    curPrtJob.pcl3GuiCollateStream = openStream(TEMP_DIR + prtContent);
                    saveStream(curPrtJob.pcl3GuiCollateStream, headerData, 0, headerData.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void OutputPreviewPage(PageInfo pageInfo, String[] pageArray, boolean bIsFirstPage)
    {
        // Each sheet becomes preview_<sheet number>.png in the scratch folder.
        String pdlFile = TEMP_DIR + "preview_" + pageInfo.printPageNum + ".png";
        PRT_LOG("OutputPageData", ",curPrtJob.pageSize = " + curPrtJob.pageSize);
        int nRtn = 0;
        // Set nup_orientation here.
        if (pageArray.length != 1) {
            // Only the first cell's image size is read; inJustDecodeBounds decodes no pixels. An
            // image wider than tall, such as 1400 x 1000, selects landscape 1; otherwise portrait
            // 0.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pageArray[0], options);
            byte nup_orientation = (byte)((options.outWidth <= options.outHeight) ? 0 : 1);
            printDriver.DrvSetNupParameters(curPrtJob.nUp, curPrtJob.nup_order, curPrtJob.nup_border, nup_orientation);
        }

        // isFirstpage 判断第一页.
        if (curPrtJob.isFirstPage) {
            // With isFirstPage set, only the sheet holding the first pages gets flag 1 and all
            // others get 0; without it, every sheet gets 1.
            if (bIsFirstPage) {
            	nRtn = printDriver.DrvOutputPage(pageArray, pageArray.length, curPrtJob.copy, pdlFile, curPrtJob.pageSize, (byte)1, (byte)0);
            } else {
    	        nRtn = printDriver.DrvOutputPage(pageArray, pageArray.length, curPrtJob.copy, pdlFile, curPrtJob.pageSize, (byte)0, (byte)0);
            }
        } else {
	        nRtn = printDriver.DrvOutputPage(pageArray, pageArray.length, curPrtJob.copy, pdlFile, curPrtJob.pageSize, (byte)1, (byte)0);
        }
        // Result 12 is the limited-version stop; any other non-zero result does not stop the
        // preview.
        if (nRtn != 0) {
            if (nRtn == 12) {
	            ToastFunc(WARNING_LIMIT_VERSION);
	            ExitPrintJob();
	            return;
	        } else {
	            Assert(true);
	        }
        }

        // Choose by isPreParsingOpened value.
        if (isPreParsingOpened) {
            pageInfo.previewPagePath = pdlFile;
        } else {
            File f = new File(pdlFile);
            if (f != null && f.exists()) {
                f.delete();
            }
        }

        // Release parent page storage.
        for (int index = 0; index < pageInfo.array.length; index++) {
            // The image files stay on disk, but the cleared paths make the cells look unrendered,
            // so GetPreParsingPageNum tracks finished sheets by previewPagePath instead.
            pageInfo.array[index].filePath = null;
        }
    }

    // File tail.
    private void OutputPrintTail() {
        // Closing the driver writes the job trailer to tail.prt. For a printer run the trailer is
        // sent straight from the handler thread to the USB printer or the socket and, when a
        // replay file is open, appended to that file.
        String tailPDLFile = TEMP_DIR + "tail.prt";
        printDriver.DrvClosePrintDevice(tailPDLFile);

        if (curPrtJob.printEmulator != 4) {
            byte[] tailData = null;
            tailData = getBytesFromFile(tailPDLFile);

            if (tailData == null) {
                Assert(true);
            }

            if(isUseUsbPrinter()) {
                mUsbPrinter.writeData(tailData, tailData.length, true);
            } else {
                socket.WriteData(tailData, 0, tailData.length);
            }

            if (curPrtJob.pcl3GuiCollateStream != null) {
                try {
                    saveStream(curPrtJob.pcl3GuiCollateStream, tailData, 0, tailData.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // Send the saved collate file again for the remaining copies in a new thread.
    private void OutputCollatePage() {
        // The replay file is closed first so it is complete before it is read. The background
        // thread then sends it collateCount - 1 more times in 20 KB blocks; for example,
        // collateCount 3 sends copies 2 and 3 and reports them as progress 2 and 3. A stop request
        // ends it between blocks, and a failed write stops it and records the failure.
        closeStream(curPrtJob.pcl3GuiCollateStream);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String ip = null;
                    if (curPrtJob != null)
                        ip = curPrtJob.ip;
                    boolean isWriteError = false;

                    File file = null;
                    file = new File(TEMP_DIR + prtContent);
                    if (file != null && file.exists()) {
                        long fileLen = file.length();
                        if (fileLen > 0x7fffffff) {
                            Log.d("OutputCollatePage", "file is too large, file.length==" + fileLen);
                        }

                        int Max_COLLATE = curPrtJob.collateCount;

                        for (int i = 1; i < Max_COLLATE && !isDestory; i++) {
                            FileInputStream collateFileInputStream = null;
                            collateFileInputStream = new FileInputStream(file);
                            try {
                            // Send MSG to Main Thread!
                            PostMsg(mainHandler, THREAD_MSG_PROGRESS, i + 1, COLLATE_PAGES, 0);

                            byte[] inputBuf = new byte[SOCKET_WRITE_BLOCK_SIZE]; // 20K
                            int len = 0;
                            // read returns -1 at the end of the file, which ends the loop; the
                            // stop flag is checked after every block.
                            while ((len = collateFileInputStream.read(inputBuf)) > 0 && !isDestory) {
                                if (isUseUsbPrinter() ? !mUsbPrinter.writeData(inputBuf, len, true) : socket.WriteData(inputBuf, 0, len) != 0) {
                                    // Write data error, terminate the print job.
                                    isDestory = true;
                                    isWriteError = true;
                                    isWriteDataFail = true;
                                    break;
                                }
                            }
                            } finally {
                                collateFileInputStream.close();
                            }
                        }
                    }
                    // The job check runs on the main handler, the thread that clears curPrtJob. A
                    // user cancel has already closed the job there, so only a finished or failed
                    // resend closes it here.
                    final boolean isStoppedByError = isWriteError;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (curPrtJob != null && (!isDestory || isStoppedByError)) {
                                DocExit();
                            }
                        }
                    });
                    // Next MSG is PRT_DOC_MSG_CLOSED.
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //****************************************************
    // end of preview function.
    //****************************************************

    Printer eg_printer = null;
    /**
     * Each search uses a new Printer object, kept so that SearchCancel reaches the latest one.
     */
    public Printer SearchAllPrinter() {
        eg_printer = new Printer();
        eg_printer.SearchAllPrinter();
        return eg_printer;
    }
    public Printer SearchSpecificPrinter(String ip) {
        // Returns null without searching when the socket reports that ip cannot be reached.
        if (!socket.isCanConnection(ip)) {
            return null;
        } else {
            eg_printer = new Printer();
            eg_printer.SearchSpecificPrinter(ip);
            return eg_printer;
        }
    }
    public void SearchCancel() {
        if (eg_printer != null) {
            eg_printer.SearchCancel();
        }
    }

    public PrinterStatus getPrinterStatus(String ip) {
        // Returns null for a missing ip or when the SNMP query returns nothing; otherwise it
        // copies the printer status and the detected error state into a new PrinterStatus.
        if (ip == null || "".equals(ip)) {
            return null;
        }
        PrinterStatus status = new PrinterStatus();
        SNMP snmp = new SNMP();
        SNMP.EGPRINTERSTS sts = snmp.GetPrinterStatus(ip);
        if (sts == null)
            return null;
        status.printerStatus = sts.prnStatus;
        status.printerErrorState = sts.prnDetectedErrorState;
        return status;
    }
    public class PrinterStatus {
        // PRN Status.
        public int printerStatus;
        // PRN Detected Error State.
        public int printerErrorState;
    }

    //****************************************************
    // For initial part.
    //****************************************************
    public class PrtJobInfo {
        // 印刷キューアクセスロック.
        boolean isBusy;
        // 印刷リクエストキャンセルFLAG.
        boolean isCancel;
        // プリントジョブ範囲設定エラー有り無しFLAG.
        boolean rangeEror;
        // 第一ページ作成FLAG.
        boolean isPrintFirstPage;
        // Request callback.
        public DocRequireInterface mRequireCallback;
        // プリントジョブで利用FILEリスト.
        // nUpPagePath[nUp]
        String[] nUpPagePath;
        /**
         * One entry per output sheet, at index printPageNum - 1, built by SortRenderPageSequence;
         * each entry holds that sheet's cell entries.
         */
        PageInfo[] previewPageInfo;
        /**
         * Current entry of the request list; each step moves it to next, and null marks the end.
         */
        PageSequence sequence;
        // Save collate pdl to a fileStream when printing PDL.
        FileOutputStream pcl3GuiCollateStream;
        /**
         * When set, page images and closing go through this document object instead of
         * mRequireCallback.
         */
        public PrtDocInterface printDoc;
        /**
         * True while preview sheets are being rendered ahead of the one shown.
         */
        boolean isPreParsing;

        // プリントジョブ.
        public int[] pageArray;
        /**
         * Size of one cell after quality and N-up scaling; passed to the page callback.
         */
        private int[] pixelWH = new int[2]; // pixelWH[0]:pixelWidth, pixelWH[1]:pixelHeight
        /**
         * Paper size from the driver table, swapped for landscape; passed to the page-count and
         * page callbacks.
         */
        private int[] physicalWH = new int[2];
        // プリントジョブのページ数.
        int totalPageCount;
        // プリントジョブが印刷するページ数.
        int printPageCount;
        /**
         * Output format number. 4 selects preview, and StartPrintJob accepts only a fixed set of
         * values.
         */
        public byte printEmulator = 2;
        public String ip;
        public String makeModel = "";
        /**
         * Printer port handed to the socket before it connects.
         */
        public int port = 9100;
        /**
         * Preview sheet the viewer is waiting for, or 0 for none; CheckWaitingPtr clears it.
         */
        int waitingPageNum;
        public byte alignmentMode = 0;
        public byte inputSrcMode = 0;
        // プリント色の印刷設定.
        public byte colorMode = 1;
        // プリント用紙の設定.
        public byte pageSize = 0;
        /**
         * Quality level, which StartPrintJob turns into a pixel scale factor.
         */
        public byte quality = 2;
        /**
         * Copies; for collated jobs StartPrintJob moves this count into collateCount.
         */
        public int copy = 1;
        // 濃度.
        public int watermarkFactor = 50;
        public boolean isCollate = false;
        /**
         * true prints sheets from the first page forward; false prints from the last page back.
         */
        public boolean isOrder = true;
        /**
         * Overwritten by StartPrintJob from duplexMode and duplexOrder.
         */
        public byte duplex = 2;
        public byte isFitto = 1;
        /**
         * When true, OutputPreviewPage gives flag 1 only to the sheet holding the first pages.
         */
        public boolean isFirstPage = false;
        public byte mirror = 0;
        /**
         * 0 means no duplex, 1 the manual duplex with paper prompts, and 2 duplex without prompts;
         * duplexOrder 2 and 3 select the two-pages-per-side layout.
         */
        public byte duplexMode = 0;
        public byte duplexOrder = 0;
        /**
         * Chooses the manual duplex order in ResortForManualDuplex and is passed to the
         * replace-paper dialog.
         */
        public boolean isPrintFront = false;
        /**
         * Number of full passes over the job, derived from copy when collating and 1 otherwise.
         */
        int collateCount;

        /**
         * Document pages per output sheet; StartPrintJob has cell scaling for 1, 2, 4, 8 and 16.
         */
        public byte nUp = 1;
        public byte nup_order = 0;
        public byte nup_border = 0;
        public byte nup_orientation = 0;
        public String watermarkPNGFile;

        public String backgroundPNGFile;
        public int backGroundAlphaFactor = 50;
        public byte picAutoFit = 1;

        /**
         * 1-based sheet shown in the preview; starts at 1.
         */
        int previewCurrentPage;
        int pageArrayPos;
    }

    /**
     * Called on every PRT_DOC_MSG_CLOSED, and on exits that happen without a job, with the sheet
     * count as pages.
     */
    public interface prtManageExitCallBack {
        /**
         * @param exitCode 1: Print, 2:Preview
         * @param pages 全体ページ数
         */
        void onManageExit(int exitCode, int pages);
    }

    /**
     * onLoadingDlgShow is never called for previews; during the copy resend, mainState may also be
     * COLLATE_PAGES, with the copy number as current.
     */
    public interface prtManageDlgCallBack {
        /**
         * 印刷ダイアログ表示
         * @param mainState(INITIAL_DOC, PRINTING_DOC)
         * @param current 現在ページ数
         * @param curCopyNum 現在コピーNo
         */
        void onLoadingDlgShow(int mainState, int current, int curCopyNum);
        /**
         * 印刷ダイアログドップ
         */
        void onLoadingDlgDismiss();
        /**
         * 用紙を入れ替えのダイアログ表紙
         * @param handler
         * @param isFrontSide
         */
        void replacePaperDlgShow(Handler handler, boolean isFrontSide);
    }

    /**
     * Also receives WARNING_USBPRINTER_MAY_DISCONNECT (14), and any code a worker posts with
     * THREAD_MSG_TOAST.
     */
    public interface prtManageWarningCallBack {
        /**
         * @param code
         * (ERROR_RENDER_PAGE, 1) プリンター内処理Error
         * (ERROR_ILLEGAL_PAGE ,2) 無効なFILE
         * (ERROR_FILE_NOT_EXSIT, 3) FILE存在しません
         * (ERROR_INITIAL, 4) 初期化Error
         * (WARNING_FINISH_PRINTING, 5) 印刷終了
         * (WARNING_LIMIT_VERSION, 6) Limit版
         * (ERROR_IP_CONNECT, 7) 印刷サーバー接続Error
         * (ERROR_PRINT_RANGE, 8) 印刷プレージエラー
         * (ERROR_WRITE_DATA, 9) 印刷データ発送Error
         * (USB_PRINTER_NOT_FOUND, 10) USBプリンター見つけない
         * (USB_PRINTER_CONN_FAILED, 11) USB接続Error
         * (USB_PRINTER_CONNECTED, 12) USBプリンター接続準備ができた
         * (WARNING_NETWORKPRINTER_CONN_FAILED, 13) 印刷サーバー接続不可
         */
        void onManageWarning(int code);
    }

    //*************************************************
    // end of callback interface.
    //*************************************************

    //**************************************************
    // structure element.
    //**************************************************
    // Every page is stored here.
    class PageSequence {
        /**
         * Next entry in print order; rewritten whenever the list is rebuilt.
         */
        PageSequence next;
        /**
         * Document page number, or one of the markers -1, BLANK_PAGE_ID, MANUAL_DUPLEX_ID or
         * BLANK_PAGE_JUST_REGISTE_ID.
         */
        int pageNum;
        /**
         * Sheet that owns this cell; null for markers that belong to no sheet.
         */
        PageInfo parent;
        /**
         * Rendered image path, set only in preview and cleared once the sheet preview is made.
         */
        String filePath;
    }

    // Store page inforamtion, one nup_page has inculded N parsing_page.
    class PageInfo {
        /**
         * 1-based sheet number shown in the dialog.
         */
        int printPageNum;
        /**
         * Cells in placement order; shorter than nUp on a partial sheet, and a single entry on an
         * added blank sheet.
         */
        PageSequence[] array;
        /**
         * Preview PNG of the sheet; null until it is made, and again after it is deleted.
         */
        String previewPagePath;
    }

    //**************************************
    // end of structure element.
    //**************************************

    private void ToastFunc(int code) {
        if (mPrtManageWarningCallBack != null) {
            mPrtManageWarningCallBack.onManageWarning(code);
        }
    }

    /**
     * The overloads fill the missing page and copy numbers with 0.
     */
    private void UpdateLoadingDlgMsg(int mainState) {
        UpdateLoadingDlgMsg(mainState, 0);
    }

    private void UpdateLoadingDlgMsg(int mainState, int IdStr) {
        UpdateLoadingDlgMsg(mainState, IdStr, 0);
    }

    private void UpdateLoadingDlgMsg(int mainState, int IdStr, int curCopyNum) {
    	// プレービアは表示していません。
        if (curPrtJob != null && curPrtJob.printEmulator != 4) {
            if (mPrtManageDlgCallBack != null)
                mPrtManageDlgCallBack.onLoadingDlgShow(mainState, IdStr, curCopyNum);
        }
    }

    private void CreateCancelingDialog(String message) {
        if (curPrtJob != null) {

        }
    }

    /**
     * Requires a job; previews show no dialog. The dialog is shown on every call, the enable
     * switch changed only on the first.
     */
    private void SetLoadingStatus(int mainState) {
        if (curPrtJob.printEmulator != 4) {
            if (!isLoading) {
                isLoading = true;
                SetAllFuncEnable(false);
            }
            if (mPrtManageDlgCallBack != null)
                mPrtManageDlgCallBack.onLoadingDlgShow(mainState, 0, 0);
        }
    }

    /**
     * Needs curPrtJob, which is why the close handler calls it before dropping the job; it
     * dismisses the dialog only if one was marked as shown.
     */
    private void ClearLoadingStatus() {
        if (curPrtJob != null && curPrtJob.printEmulator != 4) {
            if (isLoading) {
                isLoading = false;
                SetAllFuncEnable(true);
                if (mPrtManageDlgCallBack != null)
                    mPrtManageDlgCallBack.onLoadingDlgDismiss();
            }
        }
    }

    private void SetAllFuncEnable(boolean flag) {
    }

    // Returns the next preview page to parse (1-based), 0 if none.
    private int GetPreParsingPageNum(int curPage, boolean isPreParsing) {
        // curPage is 1-based. The next sheet is tried first; for example, with five sheets and
        // curPage 2, an unrendered sheet 3 is returned. If the next sheet is done and the previous
        // one is too (or curPage is 1), the search runs forward from sheet curPage + 2 within
        // CACHE_COUNT, then from sheet curPage - CACHE_COUNT up to the current sheet itself. If
        // the previous sheet is not done, it is returned directly.
        int allPages = curPrtJob.previewPageInfo.length;
        int subPage = 0;
        if (curPage != allPages && curPrtJob.previewPageInfo[curPage].previewPagePath == null) {
            subPage = curPage + 1;
        } else if (curPage == 1 || curPrtJob.previewPageInfo[curPage - 2].previewPagePath != null) {
            int endPage = CACHE_COUNT + curPage;
            if (endPage > allPages) {
                endPage = allPages;
            }
            for (int i = curPage + 1; i < endPage; i++) {
                if (curPrtJob.previewPageInfo[i].previewPagePath == null) {
                    subPage = i + 1;
                    break;
                }
            }
            if (subPage == 0) {
                int startPage = curPage - 1 - CACHE_COUNT;
                for (int i = startPage < 0 ? 0 : startPage; i < curPage; i++) {
                    if (curPrtJob.previewPageInfo[i].previewPagePath == null) {
                        subPage = i + 1;
                        break;
                    }
                }
            }
        } else {
            subPage = curPage - 1;
        }
        // During a render-ahead run, sheets more than CACHE_COUNT away from curPage lose their
        // cell images and preview PNG on disk, and their paths are cleared so they count as
        // unrendered.
        if (isPreParsing) {
            // Release files of pages out of the cache range.
            PageInfo[] pageInfos = curPrtJob.previewPageInfo;
            for (int i = 0; i < pageInfos.length; i++) {
                if (Math.abs(pageInfos[i].printPageNum - curPage) > CACHE_COUNT) {
                    PageSequence[] array = pageInfos[i].array;
                    for (int j = 0; j < array.length; j++) {
                        if (array[j].filePath != null) {
                            File f = new File(array[j].filePath);
                            if (f != null && f.exists()) {
                                f.delete();
                                System.out.println(" ***Delete Print PageSequence " + array[j].parent.printPageNum);
                            } else {
                                System.out.println(" if (f.exists())\t  PageSequence == false " + array[j].filePath);
                            }
                            array[j].filePath = null;
                        }
                    }
                    if (pageInfos[i].previewPagePath != null) {
                        File f = new File(pageInfos[i].previewPagePath);
                        if (f != null && f.exists()) {
                            f.delete();
                            System.out.println(" ***Delete Page " + pageInfos[i].printPageNum);
                        } else {
                            System.out.println(" if (f.exists())\tPage   == false "
                                + pageInfos[i].previewPagePath);
                        }
                        pageInfos[i].previewPagePath = null;
                    }
                }
            }
        }
        return subPage;
    }

    /**
     * With a document object, closing is left to PrtDocExit; otherwise PRT_DOC_MSG_CLOSED is
     * posted at once with arg1 0, the normal end.
     */
    private void DocExit() {
        if (curPrtJob.printDoc != null) {
            curPrtJob.printDoc.PrtDocExit();
        } else {
            PostMsg(mainHandler, PRT_DOC_MSG_CLOSED, 0, null, 0);
        }
    }

    /**
     * Turns one list entry into a request. MANUAL_DUPLEX_ID opens the replace-paper dialog and
     * waits. A document page goes to the document object, which answers later, or to the callback,
     * whose path is posted at once as PRT_DOC_MSG_PAGE_RENDED, with -22 as the page number when no
     * path came back. Blank markers are drawn locally.
     */
    private void RequestDestPage(int pageNum) {
        if (pageNum == MANUAL_DUPLEX_ID) {
            // Ask the user to replace the paper.
            if (mPrtManageDlgCallBack != null) {
                mPrtManageDlgCallBack.replacePaperDlgShow(mainHandler, curPrtJob.isPrintFront);
            }
        } else if (pageNum != BLANK_PAGE_ID && pageNum != BLANK_PAGE_JUST_REGISTE_ID) {
            if (curPrtJob.printDoc != null) {
                curPrtJob.printDoc.PrtDocRequestPagePngFile(pageNum);
            } else {
                String pagePath = curPrtJob.mRequireCallback.RequirePrintDataCallback(curPrtJob.physicalWH,
                    curPrtJob.nup_orientation, pageNum, curPrtJob.pixelWH, curPrtJob.colorMode);
                if (pagePath != null) {
                    PostMsg(mainHandler, PRT_DOC_MSG_PAGE_RENDED, pageNum, pagePath, 0);
                } else {
                    PostMsg(mainHandler, PRT_DOC_MSG_PAGE_RENDED, -22, pagePath, 0);
                }
            }
        } else {
            PrintBlankPage(pageNum);
        }
    }

    //************************************************
    // Message ids for the main handler.
    //************************************************
    private static final int PRT_DOC_MSG_INIT = 1;
    private static final int PRT_DOC_MSG_PAGE_RENDED = 2;
    private static final int PRT_DOC_MSG_CLOSED = 3;

    /**
     * THREAD_MSG_* codes come from output threads, USB printing and the collate thread;
     * THREAD_MSG_FINISH and THREAD_MSG_PAGE_FINISH are also handed to threads as the pro value of
     * OutPutRemainPagePath.
     */
    private static final int THREAD_MSG_FINISH = 7;
    private static final int THREAD_MSG_PAGE_FINISH = 8;
    private static final int THREAD_MSG_NEXT_PAGE = 9;
    private static final int THREAD_MSG_CANCEL = 10;
    private static final int THREAD_MSG_WARNING = 11;
    private static final int THREAD_MSG_PROGRESS = 12;
    private static final int PRT_DOC_MSG_REPLACE_PAPER = 13;
    private static final int THREAD_MSG_NETWORK_FAILED = 20;
    private static final int THREAD_MSG_TOAST = 21;
    private static final int THREAD_MSG_USB_DISCONNECT = 22;

    public void usbDeviceAttached() {
        // Only flags the printer as present; because isFirstConnectUSBPrinter stays true, the next
        // connUsbPrinter asks for permission again.
        isUSBPrinterAttached = true;
        isFirstConnectUSBPrinter = true;
    }

    public void usbDeviceDeattached() {
        closeUSBPrinter();
    }

    public void closeUSBPrinter() {
        // Closes and drops the printer object, so isUseUsbPrinter returns false and output goes to
        // the socket until a new permission grant.
        if(mUsbPrinter != null) {
            mUsbPrinter.close(true);
            mUsbPrinter = null;
        }
        isUSBPrinterAttached = false;
        isFirstConnectUSBPrinter = true;
    }

    public void connUsbPrinter() {

        // 初め接続.
        if(!isUSBPrinterAttached || isFirstConnectUSBPrinter || mUsbPrinter == null || (!mUsbPrinter.isUSBPrinterFound())) {
            // The permission path runs unless a found printer already exists. It picks the first
            // device with a printer interface, registers mUsbReceiver and asks UsbManager for
            // permission; the printer object is created only when the grant arrives. Each failure
            // along the way raises USB_PRINTER_NOT_FOUND.
            Log.d(TAG, "First time to connect with USB Printer, get accessing permission !");
            mUsbManager = (UsbManager)citrix.android.content.Context.getSystemService(mContext, Context.USB_SERVICE);
            if(mUsbManager == null) {
                //USBプリンターが見つけない.
                ToastFunc(USB_PRINTER_NOT_FOUND);
                return;
            }

            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            if(deviceList == null) {
                //USBプリンターが見つけない.
                ToastFunc(USB_PRINTER_NOT_FOUND);
                return;
            }

            UsbDevice testDevice = null;
            // Stops at the first matching interface of the first matching device, so with several
            // printers the first one in the map's iteration order is used.
            for (UsbDevice device : deviceList.values()) {
                int deviceInterfacCount = device.getInterfaceCount();
                for(int i = 0 ; i < deviceInterfacCount ; i++){
                    UsbInterface usbInterface = device.getInterface(i);
                    int clazz = usbInterface.getInterfaceClass();
                    int subClazz = usbInterface.getInterfaceSubclass();
                    //Printer Interface Class:7  Sub Interface Class:1
                    if (clazz == 7 && subClazz == 1) {
                        testDevice = device;
                        break;
                    }
                }
                if(testDevice != null) break;
            }
            if(testDevice == null) {
                //USBプリンターが見つけない.
                ToastFunc(USB_PRINTER_NOT_FOUND);
                return;
            }

            // USBACCESSING権利ALLOW受け取るためBroadcastreceiver.
            citrix.android.content.Context.registerReceiver(mContext, mUsbReceiver, new IntentFilter(ACTION_USB_PERMISSION));

        	// USBACCESSING権利認証BroadcastReceiver
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION), 0);
        	// USB ACCESSING権利をリクエスト
            mUsbManager.requestPermission(testDevice, pendingIntent);

        } else if(isUSBPrinterAttached && mUsbPrinter != null && mUsbPrinter.isUSBPrinterFound()) {
            // The printer has already been found, so only USB_PRINTER_CONNECTED is reported.
            if(mUsbPrinter != null && mUsbPrinter.isUSBPrinterFound()) {
                Log.d(TAG, "USB Printer already found and opened, using directly !");
                ToastFunc(USB_PRINTER_CONNECTED);
            } else {
                Log.d(TAG, "USBPrinter class not ready or USB Printer doesn't found !");
                isFirstConnectUSBPrinter = true;
                isUSBPrinterAttached = false;
                ToastFunc(USB_PRINTER_NOT_FOUND);
            }
        }
    }

    public String getUsbPrinterMakeModel() {
        if(mUsbPrinter == null) {
            Log.d(TAG, "Try to get USB Printer model name, but mUSBPrinter is NULL !");
            return null;
        }
        return mUsbPrinter.getMakeModel();
    }

    public byte getUsbPrinterEmulator() {
        // -1 means no printer object exists.
        if(mUsbPrinter == null) {
            Log.d(TAG, "Try to get USB Printer emulator, but mUSBPrinter is NULL !");
            return (byte)-1;
        }
        return mUsbPrinter.getPrinterEmulator();
    }

    public boolean isUsbPrinterPDFDirect() {
        if(mUsbPrinter == null) {
            return false;
        }
        return mUsbPrinter.isPDFDirect();
    }

    /**
     * Decides every output route: true sends pages, tails and collated copies to the USB printer,
     * false sends them to the socket; it returns false when there is no printer object.
     */
    public boolean isUseUsbPrinter() {
        if(mUsbPrinter == null) {
            return false;
        }
        return mUsbPrinter.isUsed();
    }

    /**
     * Ignored when there is no printer object.
     */
    public void setUseUsbPrinter(boolean isUse) {
        if(mUsbPrinter != null)
            mUsbPrinter.setUsed(isUse);
    }

    public boolean openUsbPrinter() {
        if(mUsbPrinter != null)
            return mUsbPrinter.open(false);
        else
            return false;
    }

    /**
     * Returns 3 when there is no printer object.
     */
    public byte getUsbPrinterStatus() {
        if(mUsbPrinter == null)
            return (byte)3;

        return mUsbPrinter.getUSBPrinterStatus();
    }

    public void softresetUsbPrinter() {
        if (mUsbPrinter != null) {
            mUsbPrinter.softresetUSBPrinter();
        }
    }

    private void ClearTempDirectory() {
        // Matches ".prt" anywhere in a file name, such as header.prt and prtcollate.prt; preview
        // and page PNG files are left in place.
        File dir = new File(TEMP_DIR);
        if (dir.exists()) {
            File[] files = new File(TEMP_DIR).listFiles();
            for (File f : files) {
                if (f.getName().indexOf(".prt") >= 0) {
                    f.delete();
                }
            }
        }
    }

    private void Assert(boolean result) {
    }

    private void PRT_LOG(String method, String desc) {
        Log.d(method, desc);
    }

    private FileOutputStream openStream(String path) {
        // Returns null when the file cannot be created; saveStream and closeStream then do nothing
        // with it.
        FileOutputStream output_stream = null;
        // Create_forWrite.
        try {
            output_stream = new FileOutputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return output_stream;
    }

    private void closeStream(FileOutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveStream(FileOutputStream outputStream, byte[] outputByte, int position, int len) {
        // Null streams are skipped, and write errors are only printed or ignored.
        if (outputStream != null) {
            try {
                outputStream.write(outputByte, position, len);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) { /* ignore IOExceptions */
            }
        }
    }

    private void PostMsg(Handler handler, int msgWhat, int msgArg1, Object msgObj, int delayMsec) {
        // Builds a new Message per call; a null handler drops it. A delay of 0 still queues the
        // message behind those already waiting instead of running it immediately.
        if (handler != null) {
            Message msg = new Message();
            msg.what = msgWhat;
            msg.arg1 = msgArg1;
            msg.obj = msgObj;
            handler.sendMessageDelayed(msg, delayMsec);
        }
    }

    public int getCurrentJARVersion() {
        return 201306053;
    }

    public static byte[] getBytesFromFile(String pdlPath) {
        byte[] headerData = null;
        // Returns null for a null path or a missing file; otherwise returns an array the size of
        // the file, filled by reading until it is full or the stream ends.
        if (pdlPath != null) {
            try {
                File file = new File(pdlPath);
                if (file == null || !file.exists()) {
                    return headerData;
                }
                InputStream is = new FileInputStream(file);
                headerData = new byte[(int)file.length()];
                int offset = 0;
                int numRead = 0;
                while (offset < headerData.length && (numRead = is.read(headerData, offset, headerData.length - offset)) >= 0) {
                    offset += numRead;
                }
                // Ensure all the bytes have been read in
                if (offset < headerData.length) {
                    throw new IOException("Could not completely read file "+file.getName());
                }
                // Close the input stream and return bytes
                is.close();
            } catch (IOException e) {
            }
        }
        return headerData;
    }

    private static final String TAG = "PrtManage";

    // USB ACCESSING許可リクエストコール
    private static final String ACTION_USB_PERMISSION = "com.eg.android.USB_PERMISSION";

    /**
     * Receives the answer to the permission request. On a grant, a UsbPrinter is built for the
     * device in the intent, and the flags record whether it found the printer; a refusal leaves
     * the existing printer object alone. The receiver unregisters itself after the first broadcast
     * it gets, so each registration in connUsbPrinter serves one answer.
     */
    private final BroadcastReceiver mUsbReceiver = new draleVel.android.content.BroadcastReceiver() {
        @Override
        public void ctx_onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        mUsbPrinter = new UsbPrinter(mContext, mainHandler, mUsbManager, usbDevice);
                        if(mUsbPrinter != null && mUsbPrinter.isUSBPrinterFound()) {
                            isFirstConnectUSBPrinter = false;
                            isUSBPrinterAttached = true;
                        } else {
                            isFirstConnectUSBPrinter = true;
                            isUSBPrinterAttached = false;
                        }
                    }
                }
            }
            citrix.android.content.Context.unregisterReceiver(mContext, this);
        }
    };
}
