/*
 * Drives a USB printer-class device, from detection to sending a print job. The constructor finds
 * the first printer interface and its first OUT endpoint, then opens the device. It reads the
 * device ID string with a class control request and reports success (arg1 12) or failure (arg1 11)
 * to the main handler. getPrinterEmulator, getMakeModel and isPDFDirect parse that stored ID. For
 * printing, setParams must run before startPrintingThread, whose thread has the driver render
 * pages into content.prt and streams the file through writeData's 4096-byte staging buffer. The
 * volatile isDestory flag, shared across threads, stops the transfer loops, and the outcome goes
 * back as handler messages.
 */
package com.eg.anprint.PrtManage;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;

import citrix.android.util.Log;

import com.eg.android.prtdrv.PrtDrv;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public class UsbPrinter
{

	private Context			 mContext		= null;
	private UsbManager		 mUsbManager	= null;
	private UsbDevice		 mUsbDevice		= null;
	private UsbInterface	 mUsbInterface	= null;
	private UsbDeviceConnection	mConnection		= null;
	private UsbEndpoint		 mEndpointOut	= null;
	/**
	 * Cleared through setUsed, which then calls close(false); that call leaves the connection and
	 * the claim untouched.
	 */
	private boolean			 isUsed			= false;
	private String			 deviceID;
	/**
	 * Set once isOpen has claimed the interface and reset by close(true); the flush retry loop
	 * gives up as soon as it is false.
	 */
	private boolean			 claimFlag		= false;
	private boolean isUSBPrinterFound = false;
	/**
	 * Max packet size of the OUT endpoint, or 0 when none was found; writeData refuses to send
	 * while it is 0.
	 */
	private int				 transferSize		= 0;
	/**
	 * Staging buffer shared by writeData and flushTransferBufferDataToUSB;
	 * transferBufferDataLength counts the bytes held from offset 0, and unsent bytes stay here
	 * between writeData calls.
	 */
	private byte[ ]						usbTransferBuffer  = new byte[ 4096];
	private int				 transferBufferDataLength = 0;
	/**
	 * Written by other threads through setDestoryFlag and read inside the copy, read and retry
	 * loops, so volatile makes a cancel visible without locking.
	 */
	private volatile boolean isDestory = false;
	private String[] pageArray;
	private PrtDrv printDriver;
	/**
	 * nextProcedure and proParam become what and arg1 of the message sent when printing ends
	 * without cancel or failure.
	 */
	private int nextProcedure;
	private String TEMP_DIR;
	private PrtManage.PrtJobInfo curPrtJob;
	private int proParam;
	private boolean isWriteDataFail = false;
	
	/**
	 * The flush loop polls printer status after more than this many failed bulk transfers in a
	 * row.
	 */
	private final static int REWIRITE_COUNT = 10;
	private Handler mHandler;

	//here, i declare default interface type.
	public static final int PRINTER_INTERFACE_CLASS = 7;
	public static final int PRINTER_INTERFACE_SUBCLASS = 1;
	private static final int TIMEOUT = 3000;
	/**
	 * 0xA1 is a device-to-host, class, interface-recipient request type, used for both the device
	 * ID and the status reads.
	 */
	public static final int REQUEST_TYPE  = 0XA1;
	public static final int REQUEST       = 0x0; 
	public static final int VALUE         = 0x1;
	public static final int REQUEST_GETSTATUS       = 0x1;
	public static final int SRREQUEST 	  = 0x2;
	public static final int SRVALUE 	  = 0x0;
	/**
	 * Host-to-device, class, interface request type, paired with SRREQUEST in softresetUSBPrinter.
	 */
	public static final int SOFTRESET 	  = 0x21;
	
	
	public UsbPrinter(Context context, Handler mainHandler,
			UsbManager usbManager, UsbDevice device)
	{

		this.mContext = context;
		this.mUsbManager = usbManager;
		mUsbDevice = device;

		// Takes the first interface with class 7 and subclass 1; when none matches, mUsbInterface
		// stays null, isOpen returns false and the failure message is sent.
		int count = mUsbDevice.getInterfaceCount();

		for ( int i = 0; i < count; i++ )
		{
			UsbInterface intf = mUsbDevice.getInterface(i);
			int interfaceClass = intf.getInterfaceClass();
			int interfaceSubclass  = intf.getInterfaceSubclass();
			if ( interfaceClass == PRINTER_INTERFACE_CLASS
					&& interfaceSubclass == PRINTER_INTERFACE_SUBCLASS )
			{
				mUsbInterface = intf;
				break;
			}
		}

		if ( mUsbInterface != null )
		{
			int endpointCount = mUsbInterface.getEndpointCount();
			// The first OUT endpoint fixes the packet size: with 64, for example, a full 4096-byte
			// buffer is sent as 64 bulk transfers.
			for ( int i = 0; i < endpointCount; i++ )
			{
				UsbEndpoint endpoint = mUsbInterface.getEndpoint(i);
				if ( endpoint.getDirection() == UsbConstants.USB_DIR_OUT )
				{
					mEndpointOut = endpoint;
					transferSize = mEndpointOut.getMaxPacketSize();
					transferBufferDataLength = 0;
					break;
				}
			}
		}

		// USB state message, arg1: 12 printer loaded, 11 load failed
		Message msg = mainHandler.obtainMessage(PrtDocInterface.USB_PRINTER_CONN_STATE);
		// Opens a new connection; the isOpen call below then claims the interface.
		open(true);
		
		if ( isOpen() )
		{
			try
			{
			
	        int deviceIDLength=0;
	        byte[] deviceIDByte = new byte[512];
	        int index = 0;
	        if (mUsbInterface != null) {
	            // The interface number goes in the high byte of wIndex and the low byte stays 0;
	            // interface 1 gives 0x0100.
	            index = ((mUsbInterface.getId() << 8) & 0xFF00);
	        }
	        // controlTransfer returns the byte count read, or a negative value on failure.
	        int count_tmp = mConnection.controlTransfer(REQUEST_TYPE, REQUEST, VALUE, index, deviceIDByte, deviceIDByte.length, TIMEOUT);
	        if (count_tmp < 0) {
	            msg.arg1 = 11;
	            mainHandler.sendMessage(msg);
	        }
	        if (count_tmp >= 0) {

	            // the first two bytes hold the device ID length, big-endian
	            deviceIDLength = ((deviceIDByte[0] & 0xFF) << 8) | (deviceIDByte[1] & 0xFF);
	            // Capped so that offset 2 plus the length stays inside the 512-byte buffer; a
	            // length field of 0x01 0x2C gives 300 characters.
	            if (deviceIDLength >= 500)
	                deviceIDLength = 500;
	            deviceID = new String(deviceIDByte, 2, deviceIDLength);
	            Log.d("UsbPrinter","deviceID[ "+deviceID+" ]");
	            isUSBPrinterFound = true;

	            msg.arg1 = 12;
	            mainHandler.sendMessage(msg);
	            
	           
	        }
				
			}
			catch (Exception e)
			{
				isUSBPrinterFound = false;
				e.printStackTrace();
				msg.arg1 = 11;
				mainHandler.sendMessage(msg);
			}
			finally
			{
				// After a successful read the connection and claim are kept for printing
				// (close(false) does nothing); after a failure the interface is released and the
				// connection closed.
				if ( isUSBPrinterFound )
				{
					close(false);
				}
				else
				{
					close(true);
				}
			}
			
		}
		else
		{
			// The device may have opened but the interface was not claimed, so the connection is
			// closed here without a release.
			isUSBPrinterFound = false;
			if ( mConnection != null )
			{
				mConnection.close();
				mConnection = null;
			}
			msg.arg1 = 11;
			mainHandler.sendMessage(msg);
		}

	}
	
	public void setParams(String[] pages, PrtManage.PrtJobInfo curJob, String tempDir, PrtDrv pDriver, int pro, int param,
			Handler handler) {
		
		pageArray = pages;
		curPrtJob = curJob;
		TEMP_DIR = tempDir;
		printDriver = pDriver;
		nextProcedure = pro;
		proParam = param;
		mHandler = handler;
		// Clearing the flag lets an instance that was cancelled before print again.
		isDestory = false;
	}
	
	public boolean isUSBPrinterFound()
	{
		return isUSBPrinterFound;
	}

	public boolean isUsed()
	{
		return isUsed;
	}

	public void setUsed(boolean set)
	{
		isUsed = set;
		if ( isUsed == false )
		{
			close(false);
		}
	}
	
	
	public void setDestoryFlag(boolean flag)
	{
		isDestory = flag;
	}

	// returns the emulator code derived from the CMD field of the device ID, -1 if unknown
	public byte getPrinterEmulator()
	{
		byte ret = -1;
		// An ID shorter than two characters counts as absent.
		if ( deviceID == null || deviceID.length() < 2 )
		{
			return ret;
		}

		String makemodel = getMakeModel();

		int index = -1;
		index = deviceID.indexOf("CMD:");
		if ( index == -1 )
		{
			// no CMD field: only these models are given code 0
			if(deviceID.contains("Photosmart") || deviceID.contains("Officejet Pro"))
			{
				ret = 0;
			}
			return ret;
		}

		// Takes the CMD value up to the first ';'; "CMD:PCL,PJL;" gives "PCL,PJL", which matches
		// "PCL," and yields 1, or 0 when the ID names Photosmart or Deskjet.
		String cmdline = deviceID.substring(index + 4);
		int semicolon = cmdline.indexOf(";");
		if ( semicolon == -1 )
		{
			return ret;
		}

		cmdline = cmdline.substring(0, semicolon).toUpperCase();
		// The first matching branch wins: "PCL6,PCL5E" yields 2, because PCL6 is tested before
		// PCL5E.
		if ( cmdline.indexOf("PCL6") != -1 || cmdline.indexOf("PCLXL") != -1 )
		{
			ret = 2;
		}
		else if(cmdline.indexOf("PCL3") != -1)
		{
			ret = 0;
		}
		else if(cmdline.indexOf("PCL5E") != -1 || cmdline.indexOf("PCL,")!= -1)
		{
			ret = 1;
			if(cmdline.indexOf("PCL5E") == -1&&(deviceID.contains("Photosmart") || deviceID.contains("Deskjet")))
			{
				ret = 0;
			}

		}
		else if (cmdline.indexOf("ESCPR") != -1 )
		{
			ret = 6;
		}
		else if(cmdline.indexOf("HBPL") != -1)
		{
			// HBPL yields 5 only when the MDL value equals one of Printer.FXGDI_SUP_NAME;
			// otherwise the result stays -1 and no later branch is tried.
			for ( String name : Printer.FXGDI_SUP_NAME )
			{
				if ( name.equals(makemodel) )
				{
					ret = 5;
					break;
				}
			}

		}
		else if(cmdline.indexOf("SPL") != -1)
		{
	        // These tests look at the whole ID, not just CMD: "SPL3" with "SPLC" anywhere gives 7,
	        // and "SPL5" alone gives 14.
	        if ((deviceID.contains("SPL3") || deviceID.contains("SPL5")) && 
			(!deviceID.contains("SPLC") && 
			!deviceID.contains("SPL7") && 
			!deviceID.contains("SPL-C")))
			{
				ret = 14;
			}
	        else
	        {
				ret = 7;
	        }

		}
		else if(cmdline.indexOf("BJRASTER") != -1)
		{
			ret = 8;
		}
		else if(cmdline.indexOf("ESCPL2") != -1)
		{
			ret = 10;
		}
		else if(cmdline.indexOf("ZJS") != -1)
		{
			ret = 11;
		}
		else if(makemodel != null && makemodel.contains("Photosmart") )
		{
			ret = 0;
		}
		else if (deviceID.contains("Brother") && cmdline.indexOf("HBP") != -1)
			{
			ret = 12;
			}
		else if (deviceID.contains("HP LaserJet") && cmdline.indexOf("ACL") != -1)
			{
			ret = 13;
			}
		else if((deviceID.contains("Photosmart") || deviceID.contains("Officejet")))
			{
			ret = 0;
			}
		return ret;

	}

	public String getMakeModel()
	{
		if ( deviceID == null || deviceID.length() < 2 )
		{
			return null;
		}

		int index = deviceID.indexOf("MDL:");
		if ( index == -1 )
		{
			return null;
		}

		// Without a ';' the MDL value runs to the end of the ID; null means no ID or no MDL field.
		String makemodel = deviceID.substring(index + 4);
		int semicolon = makemodel.indexOf(";");
		if ( semicolon != -1 )
		{
			makemodel = makemodel.substring(0, semicolon);
		}

		return makemodel;
	}

	public boolean isPDFDirect()
	{
		boolean ret = false;
		if ( deviceID == null || deviceID.length() < 2 )
		{
			return ret;
		}

		int index = deviceID.indexOf("CMD:");
		if ( index == -1 )
		{
			return ret;
		}

		String cmdline = deviceID.substring(index + 4);
		int semicolon = cmdline.indexOf(";");
		// Unlike getPrinterEmulator, a CMD value with no closing ';' yields false, and only "PDF"
		// or "pdf" match, not mixed case.
		if ( semicolon != -1 )
		{
			cmdline = cmdline.substring(0, semicolon);
			if ( cmdline.indexOf("PDF") != -1
					|| cmdline.indexOf("pdf") != -1 )
			{
				ret = true;
			}
		}

		return ret;
	}
	
	// returns 1 when bit 0x20 is set, 0 when bit 0x04 is set, 2 otherwise; 3 when no status can be read
	public byte getUSBPrinterStatus()
	{
        int index = 0;
        byte isStopReceiving=3;
        // Without an interface no request is sent and 3 is returned.
        if (mUsbInterface != null)
        {
        	//get index value of printer. (status,deviceID 's index is same.)
            int id = mUsbInterface.getId();
            byte[] status = new byte[1];
            index = (id << 8) & 0xFF00;
            int count_status = mConnection.controlTransfer(REQUEST_TYPE, REQUEST_GETSTATUS, 0, index, status, 1, 3000);
            if (count_status >= 0)
            {	
                // Bit 0x20 is tested first, so a byte with both 0x20 and 0x04 set yields 1.
                if ((status[0] & 0x20) == 0x20)
                {
                    isStopReceiving = 1;
                }
                else if ((status[0] & 0x04) == 0x04)
                {
                    isStopReceiving = 0;
                }
                else
                {
                    isStopReceiving = 2;
                }
            }
           //we can't get status information. it means printer were removed or printer is processing another app.
            else
            {
                isStopReceiving = 3;
            }
        }
        return isStopReceiving;
	}
	public void softresetUSBPrinter()
	{
        int index = 0;
        if (mUsbInterface != null) 
        {
            int id = mUsbInterface.getId();
            index = (id << 8) & 0xFF00;
            byte[] unknown = new byte[1];
            // Length 0 means the one-byte array carries no data.
            mConnection.controlTransfer(SOFTRESET, SRREQUEST, SRVALUE, index, unknown, 0, TIMEOUT);
        }

	}
	public boolean isOpen()
	{
		boolean ret = false;
		if ( mUsbInterface != null && mConnection != null )
		{
			// Claims lazily on the first call, with force true so a kernel driver is detached;
			// later calls return true without checking the claim again.
			if ( claimFlag == false )
			{
				if ( mConnection.claimInterface(mUsbInterface, true) )
				{
					claimFlag = true;
					ret = true;
				}
			}
			else
				ret = true;
		}
		return ret;
	}

	public boolean open(boolean openNew)
	{
		// open(false) only reports whether a connection already exists.
		if ( openNew )
		{
			mConnection = mUsbManager.openDevice(mUsbDevice);
		}

		if ( mConnection == null )
		{
			return false;
		}
		else
		{
			return true;
		}

	}

	public void close(boolean closeConnect)
	{
		if ( closeConnect )
		{
			if ( mUsbInterface != null && mConnection != null )
			{
				mConnection.releaseInterface(mUsbInterface);
				mConnection.close();
			}
			// The interface is only located in the constructor, so after close(true) isOpen stays
			// false and writeData always fails for this instance.
			mUsbInterface = null;
			mConnection = null;
			claimFlag = false;
		}
	}

	public void startPrintingThread()
	{
		// Each call starts a new thread that reads the fields set by setParams.
		new Thread( new Runnable()
		{
			@Override
			public void run( )
			{
				print();
			}
		} ).start();
	}
	
	public boolean flushTransferBufferDataToUSB()
	{
		boolean ret = false;
		int startOff = 0;
		int count = -1;
		int onceUsbTransferSIze = 0;
		int loopTimes=0;
		byte[] tempData = new byte[ transferSize];
		// Drains the buffer from offset 0 in endpoint-sized chunks; 4096 bytes with transferSize
		// 512 take 8 chunks, leaving the length at 0.
		while ( transferBufferDataLength > 0 )
		{
			if ( transferBufferDataLength > transferSize )
			{
				onceUsbTransferSIze = transferSize;
				transferBufferDataLength -= transferSize;
			}
			else
			{
				onceUsbTransferSIze = transferBufferDataLength;
				transferBufferDataLength = 0;
			}

			System.arraycopy(usbTransferBuffer, startOff, tempData, 0, onceUsbTransferSIze);
			startOff += onceUsbTransferSIze;

			count = -1;
			loopTimes = 0;
			// A chunk is retried until bulkTransfer returns a positive count; the loop ends
			// otherwise only on a lost claim, a cancel or a closed connection, and then false is
			// returned.
			while ( count <= 0 )
			{
				// check the printer status after repeated failed transfers
				if(loopTimes > REWIRITE_COUNT)
				{
					loopTimes = 0;
					byte printerstatus = getUSBPrinterStatus();
					if(printerstatus==3) {
						mHandler.sendEmptyMessage(PrtDocInterface.USB_MAY_DISCONNECT);
					}

				}
				if ( claimFlag == false || isDestory || mConnection == null)
				{
					break;
				}
				count = mConnection.bulkTransfer(mEndpointOut, tempData,
						onceUsbTransferSIze, 3000);
				loopTimes++;
			}
			if ( count <= 0 )
			{
				return ret;
			}
		}

		if ( transferBufferDataLength <= 0 )
		{
			ret = true;
		}
		return ret;

	}

	public boolean writeData(byte[] data, int length, boolean isLastData)
	{
		boolean ret = false;
		// isOpen here may claim the interface on first use.
		if ( mEndpointOut == null || isOpen() == false || transferSize == 0 )
		{
			return ret;
		}

		int copyedData = 0; // all data to transferbuffer
		int currCopyData = 0; // once data to transferbuffer
		int transferBufferFreeSpace;

		// Data is copied in pieces that fit the free space, flushing each time the buffer fills;
		// 5000 bytes into an empty buffer copy 4096, flush, then copy 904.
		while ( length > 0 )
		{
			transferBufferFreeSpace = usbTransferBuffer.length
					- transferBufferDataLength;
			if ( length > transferBufferFreeSpace )
			{
				currCopyData = transferBufferFreeSpace;
				length -= transferBufferFreeSpace;
			}
			else
			{
				currCopyData = length;
				length = 0;
			}

			System.arraycopy(data, copyedData, usbTransferBuffer,
					transferBufferDataLength, currCopyData);
			copyedData += currCopyData;
			transferBufferDataLength += currCopyData;

			if ( transferBufferDataLength == usbTransferBuffer.length )
			{
				if ( flushTransferBufferDataToUSB() == false )
				{
					// writedata fail
					return ret;
				}
			}
		}

		// Only with isLastData are the leftover bytes sent now; otherwise they wait for later
		// calls.
		if ( isLastData && transferBufferDataLength != 0 )
		{
			// send last data to printer
			ret = flushTransferBufferDataToUSB();
		}
		else
		{
			ret = true;
		}
		return ret;
	}
	
	private void print()
	{
		int totalData = 0;
		int sumData = 0;
		
		String filename = TEMP_DIR+"content.prt";
		
		int ret;
		// several pages: take the n-up orientation from the first page's bounds
		if(pageArray.length != 1){
			{
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(pageArray[0],option);
			int orientation =  (option.outWidth > option.outHeight )? 1 : 0;
			printDriver.DrvSetNupParameters(curPrtJob.nUp, curPrtJob.nup_order, curPrtJob.nup_border, (byte) orientation);
			}
		}
		// The driver's last flag is 1 only when the emulator is not 4, duplex mode is 2, duplex
		// order is 1 and the parent page count is even.
		if (curPrtJob.printEmulator != 4 && curPrtJob.duplexMode == 2 && curPrtJob.duplexOrder == 1 && curPrtJob.sequence.parent.printPageNum % 2 == 0)
			{
			ret = 1;
			}
		else
			{
			ret = 0;
			}
		int copy = curPrtJob.copy;
		int drvResult;
		
		// The sixth driver argument is 0 only for a first page while isPrintFirstPage is false;
		// when it is true it is used once and then cleared.
		if( curPrtJob.isFirstPage )
		{
			if(!curPrtJob.isPrintFirstPage)
			{
				drvResult = printDriver.DrvOutputPage(pageArray,pageArray.length,curPrtJob.copy,filename,curPrtJob.pageSize,(byte)0,(byte)ret);
			}
			else
			{
				drvResult = printDriver.DrvOutputPage(pageArray,pageArray.length,curPrtJob.copy,filename,curPrtJob.pageSize,(byte)1,(byte)ret);
				curPrtJob.isPrintFirstPage = false;
			}
		}
		else
		{
			drvResult = printDriver.DrvOutputPage(pageArray,pageArray.length,curPrtJob.copy,filename,curPrtJob.pageSize,(byte)1,(byte)ret);
		}

		// Driver result 12 sends LIMIT_VERSION and nothing is sent to the printer.
		if(drvResult != 0 && drvResult == 12 )
		{
			
			Message msg = new Message();
			msg.what = PrtDocInterface.LIMIT_VERSION;
			mHandler.sendMessage(msg);

		}
		else
		{
			File file = new File(filename);
			int fileLength = (int)(file.length());

			// Collated jobs with an emulator other than 0, and emulator 2 jobs, send the file
			// once; otherwise it is sent copy times, and totalData covers all copies for progress.
			if(curPrtJob.isCollate && curPrtJob.printEmulator != 0)
			{
				copy = 1;
			}
			if(copy > 1 && curPrtJob.printEmulator == 2)
			{
				copy = 1;
			}

			totalData = fileLength*copy;
			int copyCount = 0;
			try
			{
				for (copyCount=0; (copyCount<copy)&&(isDestory==false);copyCount++) 
				{
					InputStream inputstream = new FileInputStream(file);
					try
					{
					byte bytes[] = new byte[4096];
					boolean isWriteHeader = false;
					int n ;
					while ( ( n = inputstream.read(bytes)) > 0&&(isDestory==false))
					{
						int isOK = 1;
						// The static isHeader flag makes header.prt go in front of only the first
						// chunk that is written successfully; it is cleared after that write.
						if ( PrtManage.isHeader )
						{
							// writeData
							byte[] headerData = PrtManage.getBytesFromFile(TEMP_DIR + "header.prt");
							byte[] realData = new byte[n + headerData.length];
							System.arraycopy(headerData, 0, realData, 0,headerData.length);
							System.arraycopy(bytes, 0, realData, headerData.length, n);
							isOK = writeData(realData, n + headerData.length, false)?1:-1;
							if(isOK == 1)
							{
								isWriteHeader = true;
							}
							else
							{
								isDestory = true;
								isWriteDataFail = true;
							break;
				}
						}
						
						if ( isWriteHeader == false )
						{
							isOK = writeData(bytes, n, false)?1:-1;
						}
					if(isOK==1)
					{
						
						isWriteHeader = false;
						PrtManage.isHeader = false;
						sumData+=n;
						//send message to show progress dialog.
						Message msg = new Message();
						msg.what = PrtDocInterface.UPDATE_PROGRESS;
						// Percent sent, at least 1: 4096 of 40960 bytes gives 10.
						msg.arg1 = (int)((float)sumData/totalData*100);
						msg.arg1 = msg.arg1<1?1:msg.arg1;
						mHandler.sendMessage(msg);
						// Only the file chunk goes to the collate stream, never the header, and
						// errors writing it are logged and ignored.
						if(curPrtJob.pcl3GuiCollateStream != null)
						{
						try
						{
								curPrtJob.pcl3GuiCollateStream.write(bytes, 0, n);
						} catch (Exception e)
						{
							e.printStackTrace();
						}
						}
					}
					else
					{
						isDestory = true;
						isWriteDataFail = true;
							break;
						}
					}
					}
					finally
					{
						inputstream.close();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				isWriteDataFail = true;
			}
			finally
			{
				if(isDestory || isWriteDataFail)
				{
					// stop print
					Message msg = new Message();
					msg.what = PrtDocInterface.CANCEL_THREAD;
					// arg1 is 1 for a write failure and left at 0 for a plain cancel; the failure
					// flag is cleared so the next job starts fresh.
					if( isWriteDataFail )
					{
						msg.arg1 = 1;
						isWriteDataFail = false;
					}
					mHandler.sendMessage(msg);
				}
				else
				{
					// continue with the next procedure
					Message msg = new Message();
					msg.what = nextProcedure;
					msg.arg1 = proParam;
					mHandler.sendMessage(msg);
				}
			}
		}
	}
	
	
}
