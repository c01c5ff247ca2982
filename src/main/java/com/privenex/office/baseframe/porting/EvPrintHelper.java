/*
 * Prints the open document by having the engine render pages as PNG images into a hidden folder on
 * external storage, then handing those images to an external print app through intents.
 * RequestPrint prints the current page and RequestMultiPrint prints a page range. Each one creates
 * the folder, starts the engine with ISetPrintEx and shows the progress dialog. OnPrintMode then
 * counts each reported page, and OnPrintedCount renames the images and launches the print
 * activity. Errors are posted to m_printHelperHandler, which calls onRequestViewerPrint to reset
 * state and report to the activity. mbPrint, m_nPrintCount, m_nPrintMaxPage and mPrintDir carry
 * state between these calls.
 */
package com.privenex.office.baseframe.porting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

import com.privenex.common.define.CMModelDefine;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DlgFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

@SuppressWarnings("deprecation")
public class EvPrintHelper {
	
	
	//Message 
	private static final int HANDLE_CB_PRINTED_COUNT_ERROR = 1;
	/**
	 * What codes posted to m_printHelperHandler; both end the job through
	 * onRequestViewerPrint(false, false), and PRINT_MODE_ERROR also cancels the engine first.
	 */
	private static final int HANDLE_CB_PRINT_MODE_ERROR = 2;
	
	/**
	 * Request codes passed to startActivityForResult, so the activity can tell the print result
	 * from the printer-choice result.
	 */
	public static final int PRINT_REQUEST_ACTIVITY = 7369332;
	public static final int CHOOSE_PRINTER_ACTIVITY = 6516850;
	
	/**
	 * Both are set from the configuration when printing starts; onConfigurationChanged then keeps
	 * the current orientation here and moves the earlier one to the "before" field.
	 */
	protected int m_nPrintOrientationState;		//방향상태
	protected int m_nBeforePrintOrientationState;		//이전 방향 상태

	EvBaseViewerActivity m_oActivity;			//References Activity
	
	
	
	/**
	 * The print folder is this root plus ".PolarisPrint/"; it is built from external storage, not
	 * app-private storage.
	 */
	private final String DEFAULT_PATH = Environment.getExternalStorageDirectory().toString() + "/";
	
	
	/**
	 * Intent actions for printing one image, printing a list of images, and choosing a printer.
	 */
	private final String ACER_WIFI_PRINTING			= "com.directoffice.android.intent.action.PRINT";
	private final String ACER_WIFI_PRINTING_MULTIPLE= "com.directoffice.android.intent.action.PRINT_MULTIPLE_AS_DOCUMENT";
	private final String ACER_WIFI_CHOOSE_PRINTER	= "com.directoffice.android.intent.action.CHOOSE_PRINTER";
	
	
	/**
	 * When true, OnPrintedCount closes the progress dialog and returns without sending anything.
	 */
	protected boolean				mbPrintCancel = false;
	/**
	 * Null until a request method runs; deletePrintImageFiles then does nothing, because new
	 * File(null) throws a NullPointerException that it catches.
	 */
	private String 					mPrintDir = null; // 출력시 이미지파일이 저장되는 디렉토리명
	
	/**
	 * Raised once per non-null OnPrintMode call and reset to 0 at the end of OnPrintedCount; a
	 * value above 1 selects the multi-image intent.
	 */
	protected int					m_nPrintCount = 0;	//프린트 카운트
	/**
	 * Set only for multi-page ranges spanning more than one page, e.g. pages 3 to 7 give 7 - 3 + 1
	 * = 5.
	 */
	protected int					m_nPrintMaxPage = 0; //문서에서의 출력할 최대 페이지 
	protected int					m_nPrintStartPage = 0;	//프린트 시작 페이지
	protected int					m_nPrintEndPage = 0;	//프린트 종료 페이지
	protected int					m_nPrintZoom = 0;	//프린트 확대비율
	/**
	 * Gates OnPrintedCount and onConfigurationChanged; no method shown here clears it except
	 * setPrint.
	 */
	protected boolean				mbPrint = false;	//프린트 시작 Flag
	
	protected EvInterface			mEvInterface = null;
	/**
	 * When setChooseIntent has stored a printer choice, that intent is reused for the next launch;
	 * onRequestViewerPrint clears it.
	 */
	protected Intent				mChooseIntent = null;
	public interface OnPrintListener{
		public void onPrintResult(boolean a_bResult, boolean a_bCancle);
	}
	
	private Toast m_ToastMsg = null;
	
	
	  /**
	  * Member variable
	  **/
	protected DlgFactory.ACERPrintProgressDlg		m_oPrintProgressBar; // 프린트 Progress bar
	
	/**
	 * Decides by vendor code: FT03 needs the named package to be installed, FV13 and FV05 always
	 * print, and every other code returns false.
	 */
	public static boolean isSupportPrint(Context context) {
		if (CMModelDefine.S.CURRENT_VENDOR().equals("FT03")) {
			try {
				citrix.android.content.pm.PackageManager.getPackageInfo(citrix.android.content.Context.getPackageManager(context), "com.sec.android.app.mobileprint", 0);
				return true;
			} catch (android.content.pm.PackageManager.NameNotFoundException e) {
				return false;
			}
		} else if (CMModelDefine.S.CURRENT_VENDOR().equals("FV13") || 
				   CMModelDefine.S.CURRENT_VENDOR().equals("FV05")) {
			return true;
		}
		
		return false;
	}
  
  /**
  * Constructor
  **/
  public EvPrintHelper(Activity activity){
	  
	  // Throws ClassCastException unless the activity is an EvBaseViewerActivity.
	  m_oActivity = (EvBaseViewerActivity)activity;
	  mEvInterface = EvInterface.getInterface();
	  // Created once and reused for every job; each use checks it for null.
	  m_oPrintProgressBar = DlgFactory.getInstance().createACERPrintProgressDlg(m_oActivity,true);
	  
	  mChooseIntent  = null;
  }
  
  
  /**
  * @brief  resets the print state and reports the result to the activity
  * @param  a_bResult
  * @param  a_bCancle
  * @return void
  **/
  public void onRequestViewerPrint(boolean a_bResult, boolean a_bCancle){
	  // mbPrint and m_nPrintCount are not reset here, so callers must clear mbPrint through
	  // setPrint if needed.
	  m_nPrintOrientationState = 0;
	  m_nBeforePrintOrientationState = 0;

	  m_nPrintEndPage = 0;
	  m_nPrintStartPage = 0;
	  m_nPrintMaxPage = 0;
	  
	  mChooseIntent  = null;
	  m_oActivity.onPrintResult(a_bResult, a_bCancle);
  }
  
  /**
   * Deletes each entry and then the folder itself; listFiles returning null causes a
   * NullPointerException, which is swallowed.
   */
  public void deletePrintImageFiles() {
	  try {
		  File f = new File( mPrintDir );
		  if ( f.isDirectory() ) {
			  File[] files = f.listFiles();
			  for ( File file : files ) {
				  file.delete();
			  }
			  f.delete();
		  }	  
	  } catch (NullPointerException e) { 
		  
	  }
  }
  
  /**
   * 인쇄 요청처리 
   */
  protected void RequestPrint( boolean bFitToPage )
  {
	  // 인쇄시 저장하지 않은 정보가 있는 지 체크 한다.
	  if ( mEvInterface.IDocumentModified_Editor() )
	  {
		  // Unsaved edits block printing: only a toast appears, and no engine call or state change
		  // follows.
		  onToastMessage(R.string.dm_progress_print_notice);
	  }
	  else
	  {	  		  
		  // 폴더가 존재 하지 않으면 생성한다.
	      mPrintDir = DEFAULT_PATH + ".PolarisPrint" + "/";
	      
		  // mkdir creates only the last folder level; the storage root must already exist.
		  File f = new File( mPrintDir );
		  if ( f.exists() == false )
		  {
			  f.mkdir();
		  }	
		  
		  // 프린트 관련 설정
		  mEvInterface.ISaveBookMark();
		  // The same orientation goes into both fields so that a later rotation can record which
		  // orientation came before it.
		  int orientation = citrix.android.app.Activity.getResources(m_oActivity).getConfiguration().orientation;
		  m_nPrintOrientationState =  orientation;
		  m_nBeforePrintOrientationState = orientation;
		  
		  
		  // 확장 Print Option 설정
		  int nPrintOption = 2;
		  if ( bFitToPage == false && m_oActivity instanceof EvBaseViewerActivity )
		  {
			  // Option 2 alone fits the page; adding bit 0x100 gives 0x102 when bFitToPage is
			  // false.
			  nPrintOption |= 0x100;
		  }
		  
		  // 프린트 실행
		  mEvInterface.ISetPrintEx( 5, mEvInterface.IGetConfig().nCurPage, 
				  mEvInterface.IGetConfig().nCurPage,  null, nPrintOption, null, mPrintDir, 0, 0, 0, 0 );		  
		  
		  // A single page has no count to show, so the dialog is indeterminate and m_nPrintMaxPage
		  // stays 0.
		  if( m_oPrintProgressBar != null )
		  {
			  String strMsg = citrix.android.app.Activity.getString(m_oActivity,R.string.dm_progress_printing_acer);
			  m_oPrintProgressBar.setHorizonProgressText( strMsg, null);
			  m_oPrintProgressBar.setIndeterminate(true);				  
			  m_oPrintProgressBar.show();						  		
		  }
		  
		  mbPrint = true;		  
	  }

  }
  
  

  /**
   * 다중 페이지 인쇄 요청처리 
   * @param nStartPage
   * @param nEndPage
   * @param bFitToPage
   */
  public void RequestMultiPrint( int nStartPage, int nEndPage, boolean bFitToPage )
  {
	  // The range is kept in the fields only when the request is refused because of unsaved edits.
	  m_nPrintStartPage = 0;
	  m_nPrintEndPage = 0;
	  
	  if ( mEvInterface.IDocumentModified_Editor() )
	  {
		  onToastMessage(R.string.dm_progress_print_notice);
		  
		  m_nPrintStartPage = nStartPage;		  
		  m_nPrintEndPage = nEndPage;
	  }
	  else
	  {	  		  
		  // 폴더가 존재 하지 않으면 생성한다.
	      mPrintDir = DEFAULT_PATH + ".PolarisPrint" + "/";
		  File f = new File( mPrintDir );
		  if ( f.exists() == false )
		  {
			  f.mkdir();
		  }		
		  
		  
		  // The heap is raised by 10 over the initial size before multi-page rendering;
		  // RequestPrint skips this.
		  mEvInterface.ISetHeapSize(mEvInterface.IGetInitialHeapSize() + 10);
		  
		  // 프린트 관련 설정
		  mEvInterface.ISaveBookMark();
		  int orientation = citrix.android.app.Activity.getResources(m_oActivity).getConfiguration().orientation;
		  m_nPrintOrientationState =  orientation;
		  m_nBeforePrintOrientationState = orientation;
		  
		  
		  // 확장 Print Option 설정
		  int nPrintOption = 2;
		  if ( bFitToPage == false && m_oActivity instanceof EvBaseViewerActivity )
		  {
			  nPrintOption |= 0x100;
		  }
		  
		  // 다중 프린트 실행
		  mEvInterface.ISetPrintEx( 5, nStartPage, nEndPage, 
				  						null, nPrintOption, 
				  						null, mPrintDir, 0, 0, 0, 0 );	  
		  
		  	  
		  if( m_oPrintProgressBar != null )
		  {
			  // A one-page range such as 4 to 4 takes the indeterminate branch, leaving
			  // m_nPrintMaxPage at 0 so OnPrintMode shows no count.
			  if ( ( nEndPage - nStartPage ) > 0 )
			  {
				  // text
				  String strMsg = citrix.android.app.Activity.getString(m_oActivity,R.string.dm_progress_printing_acer);
				  m_oPrintProgressBar.setHorizonProgressText( strMsg, null);
				  
				  // indeterminate type => progress style
				  m_oPrintProgressBar.setIndeterminate(false);
				  
				  // max
				  m_nPrintMaxPage = nEndPage - nStartPage + 1;
				  m_oPrintProgressBar.setProgressMax(m_nPrintMaxPage);
				  m_oPrintProgressBar.setProgress(0);		
				  m_oPrintProgressBar.show(); 
			  }
			  else
			  {
				  // text
				  String strMsg = citrix.android.app.Activity.getString(m_oActivity,R.string.dm_progress_printing_acer);
				  m_oPrintProgressBar.setHorizonProgressText( strMsg, null);
				  m_oPrintProgressBar.setIndeterminate(true);				  
				  m_oPrintProgressBar.show(); 			  
			  }
		  }
		  
		  // Zoom is saved only here, so getZoomBeforePrint returns 0 or a stale value after
		  // single-page prints.
		  m_nPrintZoom = mEvInterface.IGetConfig().nZoomRatio;		  
		  mbPrint = true;					
	  }
  }
  
  
  
  /**
   * Finishes a render job: the dialog is dismissed first, so it also closes on every early return.
   */
  public void OnPrintedCount(int nTotalCount){
	  
	  //Progress 표시를 중지한다.
	  if( m_oPrintProgressBar != null ) {
		  m_oPrintProgressBar.dismiss();
	  }
	  
	  if (mbPrint == false || mbPrintCancel == true) return;
	  if(nTotalCount < 1 ){		
		  m_printHelperHandler.sendEmptyMessage(HANDLE_CB_PRINTED_COUNT_ERROR);
		  return;
	  }
	  
	  try {

		  // The branch depends on the pages counted through OnPrintMode, not on nTotalCount.
		  if (m_nPrintCount > 1)
		  {
			  ArrayList<Uri> printUris = new ArrayList<Uri>();
			  File targetFile = new File( mPrintDir );
			  if( targetFile != null && targetFile.exists() ) {

				  File filelist[] = targetFile.listFiles();
				  // Sorts the files newest first; since each match is then inserted at index 0,
				  // printUris ends up oldest first.
				  Arrays.sort(filelist, new Comparator<File>() {
					  @Override
					  public int compare(File file1, File file2){
						  return (int)file2.lastModified() - (int)file1.lastModified();
					  }
				  });      	        
				  
				  if(filelist.length > 0){
					  // A timestamp prefix keeps the renamed files distinct from earlier runs;
					  // substring(9) keeps the original name from its tenth character on.
					  String strTmpFileName = Long.toString( System.currentTimeMillis() );
					  for(int i=0; i<filelist.length; i++){
						  File file = filelist[i];
						  // Files not starting with "print" are neither renamed nor sent.
						  if (file.getName().startsWith("print")) {
							  File f = new File ( mPrintDir + strTmpFileName + "_" + file.getName().substring(9) );
							  file.renameTo(f);
							  printUris.add(0, Uri.fromFile(f));
						  }
					  }
					  
					  
					  // Reusing a stored intent keeps the component and package chosen in
					  // setChooseIntent.
					  if ( mChooseIntent == null )
					  {
						  mChooseIntent = new Intent();						
					  }
					  
					  mChooseIntent.setAction(ACER_WIFI_PRINTING_MULTIPLE);
					  mChooseIntent.setType("image/png");
					  mChooseIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,printUris);
					  // Asks the receiving app to delete the images, since this path leaves them
					  // in place.
					  mChooseIntent.putExtra("com.directoffice.android.intent.extra.DELETE_FILES",true);
					  mChooseIntent.putExtra("com.directoffice.android.intent.extra.SOURCE_APPLICATION","PRIVENEX.POLARIS_OFFICE");					
					  mChooseIntent.putExtra("com.directoffice.android.intent.extra.TITLE",m_oActivity.getDocName());
					  
					  m_oActivity.startActivityForResult(mChooseIntent, PRINT_REQUEST_ACTIVITY);
		    	  }
			  }		   			 

		  }
		  else
		  {
			 
			  File targetFile = new File( mPrintDir );
			  if( targetFile != null && targetFile.exists() ) {
				  File fileList[] = targetFile.listFiles();
				  
				  if(fileList.length > 0){
					  Uri printUri = null;
					  String strTmpFileName = Long.toString( System.currentTimeMillis() );
					  
					  // Only the first matching file is used, renamed to timestamp plus
					  // "_0001.png".
					  for (File tmpSingleFile : targetFile.listFiles()){

						  if (tmpSingleFile.getName().startsWith("print")) {
							  File f = new File ( mPrintDir + strTmpFileName + "_0001.png");
							  tmpSingleFile.renameTo(f);
							  // If no file matches, printUri stays null and the intent is still
							  // sent.
							  printUri= Uri.fromFile(f);
							  break;
						  }
					  }
					  
					  
					  
					  
					  if ( mChooseIntent == null )
					  {
						  mChooseIntent = new Intent();						
					  }
					  
					  mChooseIntent.setAction(ACER_WIFI_PRINTING);
					  mChooseIntent.setType("image/png");
					  mChooseIntent.putExtra(Intent.EXTRA_STREAM,printUri);
					  mChooseIntent.putExtra("com.directoffice.android.intent.extra.DELETE_FILES",true);
					  mChooseIntent.putExtra("com.directoffice.android.intent.extra.SOURCE_APPLICATION","PRIVENEX.POLARIS_OFFICE");					
					  mChooseIntent.putExtra("com.directoffice.android.intent.extra.TITLE",m_oActivity.getDocName());
					  
					  m_oActivity.startActivityForResult(mChooseIntent, PRINT_REQUEST_ACTIVITY);		    	  
				  }
			  }		    		  
		  }		  
	  }
	  catch (ActivityNotFoundException e) {	
		  // No print app handled the intent, so the counters are reset and the images are removed
		  // here.
		  onToastMessage(R.string.fm_err_unknown);
		  
		  m_nPrintCount = 0;
		  m_nPrintMaxPage = 0;
		  deletePrintImageFiles();
	  }	  
	  	  
	  // Runs after either branch, including after the catch.
	  m_nPrintCount = 0;
	  m_nPrintMaxPage = 0;
  }  
  
  
  /**
   * Wraps the request in the system chooser; if no app is found the exception is ignored with no
   * message.
   */
  public void choosePrinter()
  {
	  Intent intent = new Intent(ACER_WIFI_CHOOSE_PRINTER);
	  intent.setType("image/png");
	  intent.putExtra("com.directoffice.android.intent.extra.TITLE",m_oActivity.getDocName());
	  intent.putExtra("com.directoffice.android.intent.extra.SOURCE_APPLICATION","PRIVENEX.POLARIS_OFFICE");					
	  
	  try
	  {
		  m_oActivity.startActivityForResult(Intent.createChooser(intent,"Choose Printer"), CHOOSE_PRINTER_ACTIVITY);
	  }
	  catch (ActivityNotFoundException e) {}
  }

  
  /**
   * A null path is treated as a render failure; any other path only advances the page count.
   */
  public void OnPrintMode(String a_strPrintPath){
	  
	  if( a_strPrintPath == null ){
		  //Progress 표시를 중지한다.
		  if( m_oPrintProgressBar != null ) {
			  m_oPrintProgressBar.dismiss();
		  }
		  
		  m_printHelperHandler.sendEmptyMessage(HANDLE_CB_PRINT_MODE_ERROR);
	  }		
	  
	  else{
		  m_nPrintCount++;
		  
		  //Print_Progress Bar의 갱신 표시
		  if (m_oPrintProgressBar != null)
		  {
			  // Shows a count only for determinate jobs, e.g. the third page of five reads "( 3 /
			  // 5 )".
			  if(m_oPrintProgressBar.isShowing() && m_nPrintMaxPage > 0){
					
					String strMsg = citrix.android.app.Activity.getString(m_oActivity,R.string.dm_progress_printing_acer);
					m_oPrintProgressBar.setHorizonProgressText( 
														strMsg,
														"( " + new Integer(m_nPrintCount).toString()+ 
														" / " + new Integer(m_nPrintMaxPage).toString() + " )");				
					m_oPrintProgressBar.setProgress(m_nPrintCount);				
			  }				
		  }
	  }	  
  }
  
  public boolean isPrint(){
	  
	  return mbPrint;
  }  
  
  public void setPrint(boolean a_bPrint){
	  mbPrint = a_bPrint;
  }
  
  /**
   * Filled only by RequestMultiPrint.
   */
  public int getZoomBeforePrint(){
	  return m_nPrintZoom;
  }  
  
  public int getPrintBeforeOrientationState(){
	  return m_nBeforePrintOrientationState;
  }
  
  /**
   * While printing, each rotation shifts the orientation: for example, starting in portrait and
   * turning to landscape leaves "before" as portrait and the current state as landscape.
   */
  public void onConfigurationChanged(Configuration newConfig) {

	  if (mbPrint == true)
	  {
		  if( newConfig.orientation != m_nPrintOrientationState ){
			  m_nBeforePrintOrientationState = m_nPrintOrientationState;
			  m_nPrintOrientationState = newConfig.orientation;
		  }
	  }
  }


  /**
   * Copies the result intent while keeping its component and package; the flags are cleared so
   * none carry over into the later launch.
   */
  public void setChooseIntent(Intent aIntent) {
	  mChooseIntent = new Intent(aIntent);
	  mChooseIntent.setComponent(aIntent.getComponent());
	  mChooseIntent.setPackage(aIntent.getPackage());
	  mChooseIntent.setFlags(0);
  }
  
  /**
   * A single Toast is reused, and setText replaces its message so repeated calls update it instead
   * of stacking.
   */
  private void onToastMessage(int nstrId){
	  
	  String strMsg = citrix.android.app.Activity.getResources(m_oActivity).getString(nstrId);
	  if(m_ToastMsg == null)
		  m_ToastMsg = Toast.makeText(citrix.android.app.Activity.getBaseContext(m_oActivity), strMsg, Toast.LENGTH_SHORT);
	  else
		  m_ToastMsg.setText(strMsg);
	  
	  m_ToastMsg.setGravity(Gravity.CENTER, 0, 0);
	  m_ToastMsg.show();
  }
  
  
  /**
   * A Handler built with no Looper binds to the thread that constructs this helper, so error
   * handling runs on that thread.
   */
  Handler m_printHelperHandler = new Handler(){
	  
	  @Override
	  public void handleMessage(Message msg)
	  {
		switch( msg.what )
		{
			case HANDLE_CB_PRINT_MODE_ERROR : 
				// The engine is cancelled only for a page render error; a bad total count just
				// ends the job.
				mEvInterface.ICancel();
				onRequestViewerPrint(false, false);
				break;
				
			case HANDLE_CB_PRINTED_COUNT_ERROR :
				onRequestViewerPrint(false, false);
				break;
		}
	  }
  };
}
