/*
 * Finds network printers over SNMP and fills one PrinterInfo per printer with identity strings,
 * status, emulator code, colour and duplex support, port 9100 details and a PDF-direct flag.
 * SearchSpecificPrinter queries a single IP address, while SearchAllPrinter runs discovery and
 * reads each result by index. Both overwrite the public totalCount and item fields, which callers
 * read after the search. The emulator is chosen in stages: first the device ID's CMD: command set,
 * then the make-and-model string, and then, only when bit 0 of the PCL-support query is set, the
 * marker technology value.
 */
package com.eg.anprint.PrtManage;

import citrix.android.util.Log;

import com.eg.android.NetSearch.SNMP;

public class Printer {
	// printer emulator types
	public static final int UNKNOWN = 0;
	public static final int LASERJET_PCL_SUPPORTED = 1;
	public static final int INKJET_PCL_SUPPORTED = 2;
	public static final int ESCAPE_PR_SUPPORTED = 3;
	public static final int FXGDI_PR_SUPPORTED = 4;
	public static final int PCL5E_SUPPORTED = 5;
	public static final int SAMSUNG_SPL_SUPPORTED = 6;	
	public static final int BJRASTER_SUPPORTED = 7;
	public static final int ESCAPE_P2_SUPPORTED = 8;
	public static final int HPGDI_SUPPORTED = 9;
	public static final int BROTHERGDI_SUPPORTED = 10;
	public static final int HPACL_SUPPORTED = 11;
	public static final int SAMSUNG_SPL3_SUPPORTED = 12;
	
	// printers supporting the FX-GDI protocol
	public static final String[] FXGDI_SUP_NAME = new String[]{
	"DocuPrint P158 b",
	"DocuPrint M158 b",
	"DocuPrint M158 ab",
	"DocuPrint M158 f",
	"DocuPrint P218 b",
	"DocuPrint P215 b",
	"DocuPrint M215 b",
	"DocuPrint M218 fw",
	"DocuPrint M215 fw",
	"Dell 1355cn Color MFP",
	"Dell 1355cnw Color MFP",
	"Dell C1765nf Color Multifunction Printer",
	"Dell C1765nfw Color Multifunction Printer",
	"DocuPrint CM205 b",
	"DocuPrint CM205 f",
	"DocuPrint CM205 fw",
	"DocuPrint CM215 b",
	"DocuPrint CM215 f",
	"DocuPrint CM215 fw",
	"DocuPrint P105 b",
	"DocuPrint P205 b",
	"DocuPrint M105 b",
	"DocuPrint M205 b",
	"DocuPrint M105 ab",
	"DocuPrint M105 f",
	"DocuPrint M205 f",
	"DocuPrint M205 fw",
		
	"WorkCenre 6015B",
	"WorkCenre 6015N",
	"WorkCenre 6015NI",
	"Phaser 3010",
	"Phaser 3040",
	"WorkCenre 3045B",
	"WorkCenre 3045NI",

	"AcuLaser CX17",
	"AcuLaser CX17NF",
	"LP-M620F",
	"AcuLaser CX17WF",
	"AcuLaser M1400",
	"LP-S120",
	"AcuLaser MX14",
	"LP-M120",
	"AcuLaser MX14NF",
	"LP-M120F",
	
	"DocuPrint CM200 fw",
	"MultiWriter 5650F",
	"DocuPrint CM200 b",
	"DocuPrint P200 b",
	"DocuPrint M200 fw",
	"MultiWriter 5100",
	"MultiWriter 5100F",
	};

	/**
	 * One SNMP instance serves every search, and SearchCancel forwards to it.
	 */
	private SNMP snmp = new SNMP();
	public int totalCount = 0;
	/**
	 * Replaced by each search and set to null when nothing is found; callers should read it
	 * together with totalCount.
	 */
	public PrinterInfo[] item = null;

	/**
	 * duplexSupported holds the raw SNMP result, and emulator holds one of the codes above. Being
	 * an inner class, each instance belongs to a Printer.
	 */
	public class PrinterInfo {
		public String ip;
		public String makeModel;
		public String sysName;
		public String sysDescrition;
		
		public int emulator;
		public boolean isColorSupported;// color supported or not
		public int duplexSupported;//duplex supported or not
		
		public SNMP.EGPRINTERINFO m_printerInfo;
		public SNMP.EGPRINTERSTS m_printersts;
		public SNMP.EGPort9100Info m_portinfo;
		
		public boolean isPDFDirect;
	}

	
	public void SearchSpecificPrinter(String specificIP) {
		// A null or empty address clears any earlier results instead of querying.
		if(specificIP == null || "".equals(specificIP)) {			
			//invalidate data stream, just return
			totalCount = 0 ;
			item = null ;
			return ;
		}
		
		totalCount = 1 ;		
		item = new PrinterInfo[totalCount];
		item[0] = new PrinterInfo();

		item[0].ip = specificIP ;
		String name = snmp.GetSystemName(specificIP) ;
		String des = snmp.GetSystemDescription(specificIP) ;
		item[0].sysName = name;
		item[0].sysDescrition = des;
		String mm = snmp.GetMakeModel(specificIP) ;
		item[0].makeModel = mm ;
		String deviceId = snmp.GetDeviceID(specificIP);
		String location = snmp.GetDeviceLocation(specificIP) ;
		// The device ID fetched here drives both emulator parsing and PDF detection below.
		item[0].m_printerInfo = snmp.new EGPRINTERINFO(specificIP, name,des,mm,deviceId,location);
		
		item[0].isPDFDirect = isPDFDirect(item[0].m_printerInfo.deviceId);
		
		if(item[0].m_printerInfo != null) {
			// GetPrinterStatus(String ip) 只获得打印机状态信息
			item[0].m_printersts = snmp.GetPrinterStatus(specificIP) ;
			// 获取打印机PCL仿真类型,流相关
			int streamSupported = snmp.isPCLSupported(specificIP);
			int markerTechSupported = snmp.GetMarkerTechSupported(specificIP);
			// Bit 0 decides whether marker technology may supply a fallback. For example, a device
			// ID without CMD: plus an unmatched model with marker value 4 gives
			// LASERJET_PCL_SUPPORTED when the bit is set, and UNKNOWN when it is not.
			if((streamSupported & 1) != 0){
				//第一步从deviceID获取具体的仿真
				int printerEmulator = ParseDeviceID(item[0].m_printerInfo.deviceId,item[0].m_printerInfo.MakeModel
						,markerTechSupported);
				//第二步根据ID和mm都获取不到，只能通过markerTechSupported支持类型来确定
				if(printerEmulator == UNKNOWN){
					printerEmulator = ParseMakeModel(item[0].m_printerInfo.MakeModel);
				}
				if(printerEmulator == UNKNOWN){
					if(markerTechSupported == 3 || markerTechSupported == 4
							|| markerTechSupported == 5){
						printerEmulator = LASERJET_PCL_SUPPORTED;
					}
					else if(markerTechSupported == 12 || markerTechSupported == 13
							|| markerTechSupported == 14){
						/* markerTechSupported为喷墨类型 */
						printerEmulator = INKJET_PCL_SUPPORTED;
					}
				}
				item[0].emulator = printerEmulator;
			}
			else{
				int printerEmulator = ParseDeviceID(item[0].m_printerInfo.deviceId,item[0].m_printerInfo.MakeModel
														,markerTechSupported);
				if(printerEmulator == UNKNOWN){
					printerEmulator = ParseMakeModel(item[0].m_printerInfo.MakeModel);
				}
				item[0].emulator = printerEmulator;
			}
			// Get color supported or not
			if(snmp.isColorSupported(specificIP) == 1){
				item[0].isColorSupported = true;
			}
			// get duplex supported
			int duplexsupport = snmp.isDuplexSupported(specificIP);
			item[0].duplexSupported = duplexsupport;
			
			item[0].m_portinfo = snmp.get9100PortInfo(specificIP);
		}
	}
	
	public void SearchAllPrinter() {
		// The count from FindNetPrinter sizes item, and each slot is read by index through
		// GetPrinterInfo.
		totalCount = snmp.FindNetPrinter();
		if(totalCount > 0) {
			item = new PrinterInfo[totalCount];
			for (int i = 0; i < totalCount; i++) {
				item[i] = new PrinterInfo();
				item[i].m_printerInfo = snmp.GetPrinterInfo(i);
				
				// When GetPrinterInfo returns null the slot keeps its defaults, such as a null ip
				// and emulator 0.
				if(item[i].m_printerInfo != null) {
					item[i].ip = item[i].m_printerInfo.ip;
					item[i].makeModel = item[i].m_printerInfo.MakeModel;	
					item[i].sysName = item[i].m_printerInfo.sysName;
					item[i].sysDescrition = item[i].m_printerInfo.sysDescrition;
					String ip = item[i].m_printerInfo.ip;
					// GetPrinterStatus(String ip) 只获得打印机状态信息
					item[i].m_printersts = snmp.GetPrinterStatus(ip) ;
					// 获取打印机PCL仿真类型,流相关
					int streamSupported = snmp.isPCLSupported(ip);
					int markerTechSupported = snmp.GetMarkerTechSupported(ip);
					if((streamSupported & 1) != 0){
						//第一步从deviceID获取具体的仿真
						int printerEmulator = ParseDeviceID(item[i].m_printerInfo.deviceId,item[i].m_printerInfo.MakeModel
								,markerTechSupported);
						//第二步根据ID和mm都获取不到，只能通过markerTechSupported支持类型来确定
						if(printerEmulator == UNKNOWN){
							printerEmulator = ParseMakeModel(item[i].m_printerInfo.MakeModel);
						}
						if(printerEmulator == UNKNOWN){
							if(markerTechSupported == 3 || markerTechSupported == 4
									|| markerTechSupported == 5){
								printerEmulator = LASERJET_PCL_SUPPORTED;
							}
							else if(markerTechSupported == 12 || markerTechSupported == 13
									|| markerTechSupported == 14){
								/* markerTechSupported为喷墨类型 */
								printerEmulator = INKJET_PCL_SUPPORTED;
							}
						}
						item[i].emulator = printerEmulator;
					}
					else{
						int printerEmulator = ParseDeviceID(item[i].m_printerInfo.deviceId,item[i].m_printerInfo.MakeModel,markerTechSupported);
						if(printerEmulator == UNKNOWN){
							printerEmulator = ParseMakeModel(item[i].m_printerInfo.MakeModel);
						}
						item[i].emulator = printerEmulator;
					}	
					// Get color supported or not
					if(snmp.isColorSupported(ip) == 1){
						item[i].isColorSupported = true;
					}
					// get duplex supported
					int duplexsupport = snmp.isDuplexSupported(ip);
					item[i].duplexSupported = duplexsupport;
					
					item[i].m_portinfo = snmp.get9100PortInfo(ip);
					
					// In this path PDF detection runs last, after the port query.
					item[i].isPDFDirect = isPDFDirect(item[i].m_printerInfo.deviceId);
				}
			}
		} else {
			item = null ;
		}
	}
	
	public void SearchCancel() {
		if(snmp != null) snmp.SearchCancel() ;
	}
	
	/**
	 * 确定具体仿真类型
	 * @param deviceID
	 * @param modelName
	 * @param markerMarkTec
	 * @return
	 */
	private int ParseDeviceID(String deviceID,String modelName,int markerMarkTec){
		int ret = UNKNOWN;
		Log.d("WiFi Printer","deviceID[ " + deviceID + " ]");
		// A null device ID or one shorter than 2 characters yields UNKNOWN.
		if(deviceID != null && deviceID.length() >= 2){
			int pos1 = deviceID.indexOf("CMD:");
			String simulate = "";
			// Without a CMD: field, only two model-name substrings anywhere in the ID map to
			// inkjet.
			if(pos1 == -1){
				int hpColorPos1 = deviceID.indexOf("Photosmart");
				int hpColorPos2 = deviceID.indexOf("Officejet Pro");
				if(hpColorPos1 != -1 || hpColorPos2 != -1){
					return INKJET_PCL_SUPPORTED;
				}
				else{
					return UNKNOWN;
				}
			}
			else{
				// The command set is the text after CMD: up to the first ';', and a missing ';'
				// yields UNKNOWN. For example, MFG:X;CMD:PJL,PCL5E,PCLXL;MDL:Y; gives
				// PJL,PCL5E,PCLXL, where PCLXL matches first and gives LASERJET_PCL_SUPPORTED.
				simulate = deviceID.substring(pos1+4);//Command set:SPL,SPDL,PJL
				int pos2 = simulate.indexOf(";");
				if(pos2 == -1){
					return ret;
				}
				simulate = simulate.substring(0,pos2);
				//PCL6,PCLXL
				pos1 = simulate.indexOf("PCL6");
				// The first branch that matches in this chain wins, so a command set listing both
				// PCL6 and SPL is treated as laser PCL.
				if(pos1 == -1){
					pos1 = simulate.indexOf("PCLXL");
				}
				if(pos1 != -1){
					ret = LASERJET_PCL_SUPPORTED;
				}
				// PCL3
				else if((pos1 = simulate.indexOf("PCL3")) != -1){
					ret = INKJET_PCL_SUPPORTED;
				}
				// PCL,PCL5E
				else if((pos1 = simulate.indexOf("PCL5E")) != -1 
						|| (pos1 = simulate.indexOf("PCL,")) != -1 ){
					// PCL5E always gives PCL5E_SUPPORTED. A bare "PCL," with either inkjet model
					// substring in the ID gives inkjet, and "PCL" is only matched when a comma
					// follows it.
					if(((pos1 = simulate.indexOf("PCL5E")) == -1) 
							 && (deviceID.contains("Photosmart")
									|| deviceID.contains("Deskjet"))){
						ret = INKJET_PCL_SUPPORTED;
					}
					else{
						ret = PCL5E_SUPPORTED;
					}
				}
				// ESCPR
				else if((pos1 = simulate.indexOf("ESCPR")) != -1){
					ret = ESCAPE_PR_SUPPORTED;
				}
				// HBPL: FX-GDI
				else if((pos1 = simulate.indexOf("HBPL")) != -1){

					// HBPL gives FX-GDI only when modelName exactly equals a list entry,
					// case-sensitively; otherwise the result stays UNKNOWN and the caller falls
					// back.
					for(String m : FXGDI_SUP_NAME){
						if(m.equals(modelName)){
							ret = FXGDI_PR_SUPPORTED;
							break;
						}
					}
				}
				// SPL
				else if((pos1 = simulate.indexOf("SPL")) != -1){
					// The SPL3 and SPL5 checks look at the whole device ID, not just the command
					// set, and any SPLC, SPL7 or SPL-C anywhere forces the generic SPL code.
					if((deviceID.contains("SPL3") || deviceID.contains("SPL5")) && !deviceID.contains("SPLC")
							&& !deviceID.contains("SPL7") && !deviceID.contains("SPL-C")){
						ret = SAMSUNG_SPL3_SUPPORTED;
					}
					else{
						ret = SAMSUNG_SPL_SUPPORTED;	
					}
				}
				// BJRASTER
				else if((pos1 = simulate.indexOf("BJRASTER")) != -1){
					ret = BJRASTER_SUPPORTED;
				}
				// ESCPL2
				else if((pos1 = simulate.indexOf("ESCPL2")) != -1){
					ret = ESCAPE_P2_SUPPORTED;
				}
				// ZJS
				else if((pos1 = simulate.indexOf("ZJS")) != -1){
					ret = HPGDI_SUPPORTED;
				}
				// Brother HBP
				else if(deviceID.contains("Brother") && (pos1 = simulate.indexOf("HBP")) != -1){
					ret = BROTHERGDI_SUPPORTED;
				}
				// HP ACL
				else if(deviceID.contains("HP LaserJet")
						&& (pos1 = simulate.indexOf("ACL")) != -1){
					ret = HPACL_SUPPORTED;
				}
				//HP Photosmart 
				else if(deviceID.contains("Photosmart")
						|| deviceID.contains("Officejet")) {
					ret = INKJET_PCL_SUPPORTED;
				}
			}
		}		
		return ret;
	}
	
	/**
	 * @param deviceID
	 * @return
	 */
	private boolean isPDFDirect(String deviceID){
		boolean isPDFDirect = false;
		if(deviceID != null && deviceID.length() >= 2){
			int pos1 = deviceID.indexOf("CMD:");
			String simulate = "";
			if(pos1 != -1){
				simulate = deviceID.substring(pos1+4);//Command set:SPL,SPDL,PJL
				int pos2 = simulate.indexOf(";");
				if(pos2 == -1){
					return isPDFDirect;
				}
				simulate = simulate.substring(0,pos2);
				// Only "PDF" or "pdf" inside the command set counts, so "Pdf" does not; for
				// example, PJL,PDF,PS gives true.
				if((pos1 = simulate.indexOf("PDF")) != -1 
						|| (pos1 = simulate.indexOf("pdf")) != -1){
					isPDFDirect = true;
				}
			}
		}
				
		return isPDFDirect;
	}

	/**
	 * use makeandmodel to determine its emulator
	 * @param makeModel
	 * @return
	 */
	private int ParseMakeModel(String makeModel){
		// Make-and-model matching checks a single substring and otherwise returns UNKNOWN.
		String hpColorPrt = "Photosmart";
		if(makeModel != null){
			if(makeModel.contains(hpColorPrt)){
				return INKJET_PCL_SUPPORTED;
			}
		}
	
		return UNKNOWN;
	}
}
