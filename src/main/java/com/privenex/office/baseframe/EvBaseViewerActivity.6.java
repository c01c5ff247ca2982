package com.privenex.office.baseframe;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.baseactivity.BaseActivity;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;
import com.privenex.office.baseframe.gestureproc.EvGestureCallback;
import com.privenex.office.baseframe.porting.EvPrintHelper;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EvInterface;
import com.privenex.office.evengine.EvListener;
import com.privenex.office.util.EvUtil;
import com.privenex.office.util.InputValueFilter;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.DlgFactory;
import com.privenex.polarisoffice5.common.ImmManager;
import com.privenex.polarisprint.print.PrintPreviewActivity;

public abstract class EvBaseViewerActivity extends BaseActivity implements SdCardListener, EvListener.ViewerListener, EvGestureCallback, EvPrintHelper.OnPrintListener, EvGestureCallback.msg, E, E.EV_DOCTYPE, E.EV_VIEW_MODE, E.EV_ZOOM_TYPE, E.EV_VIEWMODE_TYPE, E.EV_PROTECT_INFO, E.EV_REPLACE_TYPE, E.EV_GUI_EVENT, E.EV_SEARCH_TYPE, 
																		E.EV_DOCEXTENSION_TYPE, EvBaseE.EV_TABLE_DRAW, E.EV_SHEET_FIND_REPLACE, E.EV_ERROR_CODE, EvBaseE.BaseActivityEventType, EvBaseE.PopupDialogEventType,
																		E.EV_EVENT_SET_ERROR_VALUE, E.EV_RES_STRING_ID, EvBaseE.EV_ACTIONBAR_EVENT, E.EV_SCROLL_COMMAND_TYPE, E.EV_SCROLL_FACTOR_TYPE,
																		E.EV_KEY_TYPE, E.EV_THUMBNAIL_OPTION_TYPE
{
	protected String mstrOpenFilePath;
	
	public EvInterface mEvInterface;

	//
	private AlertDialog mProtectWritePasswordDlg;
	private AlertDialog mProtectReadPasswordDlg;
	
	public int mDocExtensionType;

	private AlertDialog mDlgMsg;
	private AlertDialog mCannotModifyDlg;

	//Print start
	private AlertDialog mPrintPrevDlg;
	private AlertDialog mPrintPagePopup;
	private AlertDialog mPrintProgressPopup; 
	
	public EvPrintHelper mEvPrintHelper;

	private TextView mPrintProgressText;
	private ProgressBar mProgress;
	
	//print task
	private LinearLayout 				mPrintEditLayout;
	
	private LinearLayout 				mPrintEditLayoutAcer;//ACER tab FV13
	
	private RadioButton 				mPrintAll;
	private RadioButton					mPrintCurrent;
	private RadioButton 				mPrintPage;
	
	private EditText 					mPrintStartEdit;
	private EditText					mPrintEndEdit;
	
	private EditText 					mPrintEditStart;
	private EditText					mPrintEditEnd;	

	//
	private CheckBox 					mPrintFitToPage;//ACER tab FV13
	private boolean						mbPrintFitToPageSheet; //ACER tab FV13
	
	//
	private int m_nPrintMaxPage;
	private int mPrintPageCount;
	private int mPrintCurPage;

	View.OnFocusChangeListener mPrintEditFocusChange;
	
	//Print End

	protected Dialog onCreateDialog(int id, Bundle args)
	{
		CMLog.d("EvBaseViewerActivity", "onCreateDialog id = " + id);
		Dialog dialog = null;
        LayoutInflater inflater;
        View alertDialogView;

		switch (id)
		{
			case 9: // open progress
			    return DlgFactory.getInstance().createOpenProgressDlg( this, FileUtils.getFileName( mstrOpenFilePath ) );
			case 10: // search progress
			    return DlgFactory.getInstance().createSearchProgressDlg( this );
			case 40: // write password
				mProtectWritePasswordDlg = DlgFactory.getInstance().createProtectWritePasswordDlg(this);
				return mProtectWritePasswordDlg;
			case 41: // read password
				mProtectReadPasswordDlg = DlgFactory.getInstance().createProtectReadPasswordDlg(this);
				return mProtectReadPasswordDlg;				
			case 58: // cannot modify document
				mCannotModifyDlg = DlgFactory.getInstance().createCannotModifyDlg(this);
				return mCannotModifyDlg;
			
			// Print
			case 27: // print preview progress
				{
					View alertDialogViewProgress = ((LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.print_progress_popup, null);
					
					TextView message = (TextView)citrix.android.view.View.findViewById(alertDialogViewProgress, R.id.tv_printing);
					message.setText(Activity.getResources(this).getString(R.string.dm_progress_print_prev));
					
					// The Builder constructor that takes a theme exists only from API 11, so older
					// devices use the default theme.
					mPrintPrevDlg = (Build.VERSION.SDK_INT >= 11
							? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
							: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_print))
						.setView(alertDialogViewProgress)
						.create();
					// Touches outside the dialog do not close it. The same rule holds for every
					// dialog built here.
					mPrintPrevDlg.setCanceledOnTouchOutside(false);
			        
					return mPrintPrevDlg;
				}
			case 30: // print range
				{
					inflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
					// The FV13 vendor gets its own layout with separate page fields and a
					// fit-to-page checkbox. Both branches store their dialog in mPrintPagePopup.
					if ( ( CMModelDefine.S.CURRENT_VENDOR()).equals("FV13") )
					{
						alertDialogView = inflater.inflate(R.layout.print_popup_acer, null);
					
						mPrintAll = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_all);
						mPrintCurrent = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_current);
						mPrintPage = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_page);

						mPrintEditLayoutAcer = (LinearLayout) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_layout);
						mPrintEditStart = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_page_start);
						mPrintEditEnd = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_page_end);
						
						mPrintFitToPage = (CheckBox)citrix.android.view.View.findViewById(alertDialogView, R.id.print_check_fit_to_page);
						
						mPrintEditStart.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
						// The range fields start at page 1 and the last page. They stay disabled
						// until a custom range is picked.
						mPrintEditStart.setText("1");
						mPrintEditStart.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mEvInterface.IGetConfig().nTotalPages)});
						mPrintEditStart.setEnabled(false);
						mPrintEditStart.setFocusable(false);
						mPrintEditStart.setFocusableInTouchMode(false);

						mPrintEditEnd.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
						mPrintEditEnd.setText(String.valueOf(mEvInterface.IGetConfig().nTotalPages));
						mPrintEditEnd.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mEvInterface.IGetConfig().nTotalPages)});
						mPrintEditEnd.setEnabled(false);
						mPrintEditEnd.setFocusable(false);
						mPrintEditEnd.setFocusableInTouchMode(false);
						
						mPrintAll.setText( R.string.dm_print_all );
						// The checkbox starts from the field, so the fit-to-page choice carries
						// over when this dialog is rebuilt.
						mPrintFitToPage.setChecked(mbPrintFitToPageSheet);
						
						// Types 1 and 19 get slide wording and 5 and 20 get sheet wording. For the
						// sheet types the range fields are hidden and fit-to-page is shown. Type
						// 38 is not grouped here, so it falls to the default case.
						switch ( mDocExtensionType )
						{
							case 1:
							case 19:
							{
								mPrintCurrent.setText( R.string.dm_print_current_slide );
								mPrintPage.setText( R.string.dm_print_pages );
								mPrintEditLayoutAcer.setVisibility(View.VISIBLE);
								mPrintFitToPage.setVisibility(View.GONE);
								break;
							}
							case 5:
							case 20:
							{
								mPrintCurrent.setText( R.string.dm_print_current_sheet );
								mPrintEditLayoutAcer.setVisibility(View.GONE);
								
								mPrintFitToPage.setVisibility(View.VISIBLE);
								break;
							}
							default:
							{
								mPrintCurrent.setText( R.string.dm_print_current );
								mPrintPage.setText( R.string.dm_print_pages );
								mPrintEditLayoutAcer.setVisibility(View.VISIBLE);
								mPrintFitToPage.setVisibility(View.GONE);
								break;
							}
						}

						mPrintAll.setOnClickListener(new View.OnClickListener() {

							public void onClick(View v) {

								mPrintCurrent.setChecked(false);
								mPrintPage.setChecked(false);
								
								mPrintEditStart.setEnabled(false);
								mPrintEditStart.setFocusable(false);
								mPrintEditStart.setFocusableInTouchMode(false);
								
								mPrintEditEnd.setEnabled(false);
								mPrintEditEnd.setFocusable(false);
								mPrintEditEnd.setFocusableInTouchMode(false);
								
								// mPrintPagePopup is only assigned further down. This listener
								// reads it when the button is clicked, and by then the dialog
								// exists and is showing, so getButton returns the button.
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								// The keyboard is hidden only if the start field is on screen,
								// because its window token is needed.
								if(mPrintEditStart != null && mPrintEditStart.isShown())
						        	((InputMethodManager)Activity.getSystemService(EvBaseViewerActivity.this, INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPrintEditStart.getWindowToken(), 0); 

							}
						});
						
						mPrintCurrent.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								
								mPrintAll.setChecked(false);
								mPrintPage.setChecked(false);
								
								mPrintEditStart.setEnabled(false);
								mPrintEditStart.setFocusable(false);
								mPrintEditStart.setFocusableInTouchMode(false);
								
								mPrintEditEnd.setEnabled(false);
								mPrintEditEnd.setFocusable(false);
								mPrintEditEnd.setFocusableInTouchMode(false);
								
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								if(mPrintEditStart != null && mPrintEditStart.isShown())
						        	((InputMethodManager)Activity.getSystemService(EvBaseViewerActivity.this, INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mPrintEditStart.getWindowToken(), 0); 
								
							}
						});

						mPrintPage.setOnClickListener(new View.OnClickListener() {
							
							public void onClick(View v) {
								mPrintAll.setChecked(false);
								mPrintCurrent.setChecked(false);
								
								mPrintEditStart.setEnabled(true);
								mPrintEditStart.setFocusable(true);
								mPrintEditStart.setFocusableInTouchMode(true);
								
								mPrintEditEnd.setEnabled(true);
								mPrintEditEnd.setFocusable(true);
								mPrintEditEnd.setFocusableInTouchMode(true);

								// Picking a custom range turns OK off until both page fields hold
								// text.
								if(mPrintEditStart.getText().length() == 0 || mPrintEditEnd.getText().length() == 0 ) {
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								} else {
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								}
							}
						});
						
						mPrintEditStart.addTextChangedListener(new TextWatcher() {

							public void afterTextChanged(Editable s) {
							}

							public void beforeTextChanged(CharSequence s, int start,
									int count, int after) {
							}

							public void onTextChanged(CharSequence s, int start,
									int before, int count) {
								
								int nTotalPage = mEvInterface.IGetConfig().nTotalPages; 

								String strStart = mPrintEditStart.getText().toString().trim();
								String strEnd  = mPrintEditEnd.getText().toString().trim();

								if( strStart.length() == 0 )
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								}
								else if( strStart.length() != 0 && strEnd.length() != 0)
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								}
								else
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								
								}
								
								// keep at most 10 digits, then clamp to [1, total pages]
								if ( s.toString().length() > 10 )
					            {
									mPrintEditStart.setText( s.toString().substring(0, 10) );
					            }
								else if( s.length() != 0 ) {
									
									if( Long.parseLong( s.toString() ) < 1 ) {
										mPrintEditStart.setText(new Integer(1).toString());	
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
									// Long.parseLong is used because the text can hold up to 10
									// digits, e.g. 9999999999, which is past the int range.
									// Calling setText here fires this watcher again with the
									// clamped value, which is in range, so the clamping stops
									// after one extra pass.
									if( Long.parseLong( s.toString() ) > mEvInterface.IGetConfig().nTotalPages) {
										mPrintEditStart.setText(new Integer( nTotalPage).toString());
										
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						});
						
						mPrintEditEnd.addTextChangedListener(new TextWatcher() {

							public void afterTextChanged(Editable s) {
							}

							public void beforeTextChanged(CharSequence s, int start,
									int count, int after) {
							}

							public void onTextChanged(CharSequence s, int start,
									int before, int count) {

								int nTotalPage = mEvInterface.IGetConfig().nTotalPages; 
								
								String strStart = mPrintEditStart.getText().toString().trim();
								String strEnd  = mPrintEditEnd.getText().toString().trim();
								
								if( strStart.length() == 0 || strEnd.length() == 0)
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
								}
								else
								{
									mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
								}

								// keep at most 10 digits, then clamp to [1, total pages]
								if ( s.toString().length() > 10 )
					            {
									mPrintEditEnd.setText( s.toString().substring(0, 10) );
					            }
								else if( s.length() != 0 ) {

									if( Long.parseLong( s.toString() ) < 1 ) {
										mPrintEditEnd.setText(new Integer(1).toString());
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
									if(Long.parseLong( s.toString() ) > nTotalPage)	{
										mPrintEditEnd.setText(new Integer(nTotalPage).toString());
										String strMsg = Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value);
										if( strMsg != null )
										{
											Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), String.format(strMsg, nTotalPage), Toast.LENGTH_SHORT).show();
										}
									}
								}
							}
						});
						
						mPrintFitToPage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							
							public void onCheckedChanged(CompoundButton button, boolean isChecked) {
								
								mbPrintFitToPageSheet = isChecked;
								
							}
						});
						
						mPrintPagePopup = (Build.VERSION.SDK_INT >= 11
								? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
								: new AlertDialog.Builder(this))
							.setTitle(R.string.dm_print_range)
							.setView(alertDialogView)
							.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int whichButton) {

									// If no radio button is checked, nothing is printed and the
									// dialog just closes.
									if ( mPrintAll.isChecked() )
									{
										// The fit-to-page flag is passed for every choice. It is
										// only shown for the sheet types, but it is sent even when
										// hidden.
										mEvPrintHelper.RequestMultiPrint(1, mEvInterface.IGetConfig().nTotalPages, mbPrintFitToPageSheet);	// print all
									}
									else if ( mPrintCurrent.isChecked() )
									{
										mEvPrintHelper.RequestMultiPrint(mEvInterface.IGetConfig().nCurPage, mEvInterface.IGetConfig().nCurPage, mbPrintFitToPageSheet);	// print current page
									}
									else if ( mPrintPage.isChecked() )
									{
										if( mPrintEditStart.getText() != null && mPrintEditEnd.getText() != null ) {
											
											if(!mPrintEditStart.getText().toString().trim().equals("") && !mPrintEditEnd.getText().toString().trim().equals("")) {
												
												int startPage = Integer.parseInt(mPrintEditStart.getText().toString());
												int endPage = Integer.parseInt(mPrintEditEnd.getText().toString());
												// Page count of the range, e.g. pages 3 to 7 gives 7
												// - 3 + 1 = 5.
												m_nPrintMaxPage = endPage - startPage +1;
												
												// A reversed range is rejected with a toast, and no
												// preview is started.
												if(startPage > endPage) {
													String strMsg = String.format( Activity.getResources(EvBaseViewerActivity.this).getString(R.string.dm_err_page_value), m_nPrintMaxPage);
													Toast.makeText( Activity.getApplicationContext(EvBaseViewerActivity.this), strMsg, Toast.LENGTH_SHORT).show();
													return;
												}
												
												// The preview is posted with a delay, so it runs
												// after this click handler returns and the dialog
												// has been dismissed. Request code 15 is the code
												// that comes back in onActivityResult.
												new Handler().postDelayed(new Runnable() {
													
													public void run() {
														Intent intent = new Intent(Activity.getApplicationContext(EvBaseViewerActivity.this), PrintPreviewActivity.class);
														
														if( intent != null )
														{
															intent.putExtra("key_print_page_range", getPrintRange());
															intent.putExtra("doc_type", mDocExtensionType);
															intent.putExtra("page_sheet", mbPrintFitToPageSheet);
															intent.putExtra("INTERFACEHANDLE", GetInterfaceHandle());
															startActivityForResult(intent, 15);
														}
													}
												}, 600); 
												
											}

										}

									}
									dialog.dismiss();									
								}
							})
							.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {

									dialog.dismiss();  
								}
							})	
							.create();
						
						mPrintPagePopup.setCanceledOnTouchOutside(false);

						return mPrintPagePopup;
					}
					
					
					alertDialogView = inflater.inflate(R.layout.print_popup, null);
					
					mPrintAll = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_all);
					mPrintCurrent = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_current);
					mPrintPage = (RadioButton)citrix.android.view.View.findViewById(alertDialogView, R.id.print_page);
					
					mPrintEditLayout = (LinearLayout) citrix.android.view.View.findViewById(alertDialogView, R.id.print_edit_layout);
					mPrintStartEdit = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_start_page);
					mPrintEndEdit = (EditText) citrix.android.view.View.findViewById(alertDialogView, R.id.print_end_page);
					
					mPrintStartEdit.setRawInputType( EditorInfo.TYPE_CLASS_NUMBER );
					// In this layout both fields are prefilled with the current page rather than
					// with 1 and the total.
					mPrintStartEdit.setText(String.valueOf(mEvInterface.IGetConfig().nCurPage));
					mPrintStartEdit.setFocusable(false);
					mPrintStartEdit.setEnabled(false);
					mPrintStartEdit.setFocusableInTouchMode(false);
					
					mPrintEndEdit.setRawInputType( EditorInfo.TYPE_CLASS_NUMBER );
					mPrintEndEdit.setText(String.valueOf(mEvInterface.IGetConfig().nCurPage));
					mPrintEndEdit.setFocusable(false);
					mPrintEndEdit.setEnabled(false);
					mPrintEndEdit.setFocusableInTouchMode(false);
					
					// The filter allows one digit more than the page total has, e.g. 250 pages
					// gives "250", so the limit is 4. A value over the total can still be typed,
					// and the text watchers below then clamp it.
					int inputLimit = String.valueOf(mEvInterface.IGetConfig().nTotalPages).length() + 1;
					int nTotalPages = mEvInterface.IGetConfig().nTotalPages;
					InputValueFilter filter = new InputValueFilter( this, inputLimit, nTotalPages);
					
					mPrintStartEdit.setFilters( filter.getFilters() );
					mPrintEndEdit.setFilters( filter.getFilters() );
					
					mPrintStartEdit.setOnFocusChangeListener( mPrintEditFocusChange );
					mPrintEndEdit.setOnFocusChangeListener( mPrintEditFocusChange );
					
					// Here type 38 is grouped with the sheet types, and their range fields are
					// hidden.
					switch( mDocExtensionType )
					{
						case 1:
						case 19:
						{
							mPrintAll.setText( R.string.dm_print_all_slides );
							mPrintCurrent.setText( R.string.dm_print_current_slide );
							mPrintPage.setText( R.string.dm_print_custom_range );
							mPrintEditLayout.setVisibility(View.VISIBLE);
							break;
						}
						case 5:
						case 20:
						case 38:
						{
							mPrintAll.setText( R.string.dm_print_all_sheets );
							mPrintCurrent.setText( R.string.dm_print_current_sheet );
							mPrintEditLayout.setVisibility(View.GONE);
							break;
						}
						default:
						{
							mPrintCurrent.setText( R.string.dm_print_current );
							mPrintPage.setText( R.string.dm_print_custom_range );
							mPrintEditLayout.setVisibility(View.VISIBLE);
							break;
						}
					}
					
					// Only types outside the slide and sheet groups get the "all pages" label. The
					// default case above does not set it.
					if ( ( mDocExtensionType != 5 )&&
						 ( mDocExtensionType != 20 )&&
						 ( mDocExtensionType != 38 )&&
						 ( mDocExtensionType != 1 )&&
						 ( mDocExtensionType != 19 ) )
						mPrintAll.setText( R.string.dm_print_all_pages );
					
					mPrintAll.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mPrintCurrent.setChecked(false);
							mPrintPage.setChecked(false);
							mPrintPage.setSelected(false);
							
							mPrintStartEdit.setEnabled(false);
							mPrintStartEdit.setFocusable(false);
							mPrintStartEdit.setFocusableInTouchMode(false);
							
							mPrintEndEdit.setEnabled(false);
							mPrintEndEdit.setFocusable(false);
							mPrintEndEdit.setFocusableInTouchMode(false);
							
							mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
						}
					});
					
					mPrintCurrent.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mPrintAll.setChecked(false);
							mPrintPage.setChecked(false);
							mPrintPage.setSelected(false);
							
							mPrintStartEdit.setEnabled(false);
							mPrintStartEdit.setFocusable(false);
							mPrintStartEdit.setFocusableInTouchMode(false);
							
							mPrintEndEdit.setEnabled(false);
							mPrintEndEdit.setFocusable(false);
							mPrintEndEdit.setFocusableInTouchMode(false);
							
							mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
						}
					});

					mPrintPage.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							mPrintPage.setSelected(true);
							mPrintAll.setChecked(false);
							mPrintCurrent.setChecked(false);
							
							mPrintStartEdit.setEnabled(true);
							mPrintStartEdit.setFocusable(true);
							mPrintStartEdit.setFocusableInTouchMode(true);
							
							// The start field takes focus and the keyboard opens at once, so a
							// range can be typed without another tap.
							mPrintStartEdit.requestFocus();
							EvUtil.showIme(mPrintStartEdit);
							
							mPrintEndEdit.setEnabled(true);
							mPrintEndEdit.setFocusable(true);
							mPrintEndEdit.setFocusableInTouchMode(true);

							if(mPrintStartEdit.getText().length() == 0 || mPrintEndEdit.getText().length() == 0 ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							}
						}
					});
					
					mPrintStartEdit.addTextChangedListener(new TextWatcher() {
						public void afterTextChanged(Editable s) {
						}
						
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}
						
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							
							String strStart = mPrintStartEdit.getText().toString().trim();
							String strEnd  = mPrintEndEdit.getText().toString().trim();
							
							if( strStart.length() == 0 ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else if( Integer.valueOf(strStart) != 0 && strEnd.length() != 0 && Integer.valueOf(strEnd) != 0
									&& Integer.valueOf(strStart) <= mEvInterface.IGetConfig().nTotalPages 
									&& Integer.valueOf(strEnd) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
							} else if( Integer.valueOf(strStart) != 0 && Integer.valueOf(strStart) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else {
								// start page out of range: clamp it
								if( Integer.valueOf(strStart) == 0 ) {
									mPrintStartEdit.setText("1");
								} else {
									mPrintStartEdit.setText(String.valueOf(mEvInterface.IGetConfig().nTotalPages));
								}
							
								mPrintStartEdit.setSelection(mPrintStartEdit.getText().length());
								
								onToastMessage(String.format(Activity.getString(EvBaseViewerActivity.this, R.string.dm_err_page_value), 
										mEvInterface.IGetConfig().nTotalPages));
							}
						}
					});
					
					mPrintEndEdit.addTextChangedListener(new TextWatcher() {
						public void afterTextChanged(Editable s) {
						}
						
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}
						
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							
							String strStart = mPrintStartEdit.getText().toString().trim();
							String strEnd  = mPrintEndEdit.getText().toString().trim();

							if( strEnd.length() == 0 ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else if( strStart.length() != 0 && Integer.valueOf(strStart) != 0 && Integer.valueOf(strEnd) != 0 
									&& Integer.valueOf(strStart) <= mEvInterface.IGetConfig().nTotalPages 
									&& Integer.valueOf(strEnd) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
							} else if( Integer.valueOf(strEnd) != 0 && Integer.valueOf(strEnd) <= mEvInterface.IGetConfig().nTotalPages ) {
								mPrintPagePopup.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
							} else {
								// end page out of range: clamp it
								if(Integer.valueOf(strEnd) == 0) {
									mPrintEndEdit.setText("1");
								} else {
									mPrintEndEdit.setText(String.valueOf(mEvInterface.IGetConfig().nTotalPages));
								}
								mPrintEndEdit.setSelection(mPrintEndEdit.getText().length());
								
								onToastMessage(String.format(Activity.getString(EvBaseViewerActivity.this, R.string.dm_err_page_value), 
										mEvInterface.IGetConfig().nTotalPages));
							}
						}
					});

					mPrintPagePopup = (Build.VERSION.SDK_INT >= 11
							? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
							: new AlertDialog.Builder(this))
						.setTitle(R.string.dm_print_range)
						.setView(alertDialogView)
						.setPositiveButton(R.string.cm_btn_ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

								ImmManager.hideDisposableIme(EvBaseViewerActivity.this);

								// The soft keyboard is hidden first, and the preview launch is
								// posted after a delay. The dialog dismisses itself on the
								// positive button by default, so there is no explicit dismiss
								// here.
								new Handler().postDelayed(new Runnable() {
									
									public void run() {
										Intent intent = new Intent(Activity.getApplicationContext(EvBaseViewerActivity.this), PrintPreviewActivity.class);
										
										if( intent != null )
										{
											intent.putExtra("key_print_page_range", getPrintRange());
											intent.putExtra("doc_type", mDocExtensionType);
											intent.putExtra("page_sheet", mbPrintFitToPageSheet);
											intent.putExtra("INTERFACEHANDLE", GetInterfaceHandle());
											startActivityForResult(intent, 15);
										}
									}
								}, 300);
							}
						})
						.setNegativeButton(R.string.cm_btn_cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {

								dialog.dismiss();  
							}
						})	
						.create();
					
					// The dialog opens with "all" selected. The FV13 branch does not preselect any
					// button.
					mPrintAll.setChecked(true);
					
					mPrintCurrent.setChecked(false);
					mPrintPage.setChecked(false);
					
					mPrintPagePopup.setCanceledOnTouchOutside(false);
					
					return mPrintPagePopup;
				}	
			case 26: // printing progress
				{
					inflater = (LayoutInflater)Activity.getSystemService(this, Context.LAYOUT_INFLATER_SERVICE);
					alertDialogView = inflater.inflate(R.layout.print_progress_popup, null);

					mPrintProgressText = (TextView)citrix.android.view.View.findViewById(alertDialogView, R.id.tv_printing);
					mProgress = (ProgressBar)citrix.android.view.View.findViewById(alertDialogView, android.R.id.progress);

					// The bar and text show the current page and count when the dialog is built,
					// e.g. "(3/10)".
					mProgress.setMax(mPrintPageCount);
					mProgress.setProgress(mPrintCurPage);
					mPrintProgressText.setText(String.format("%s (%d/%d)", Activity.getString(this, R.string.dm_progress_printing), mPrintCurPage, mPrintPageCount));
					
					mPrintProgressPopup = (Build.VERSION.SDK_INT >= 11
							? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
							: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_print))
						.setView(alertDialogView)
						.setNegativeButton(Activity.getText(this, R.string.cm_btn_cancel), new DialogInterface.OnClickListener() {
							
							public void onClick(DialogInterface dialog, int whichButton) {
								mPrintProgressPopup.dismiss();
								// removeDialog drops the cached dialog, so the next showDialog(26)
								// builds it again with fresh page counts. Clearing mEvPrintHelper
								// makes the back-key path below skip a second cancel.
								removeDialog(26);
								mEvPrintHelper = null;
								
								// On the FV13 vendor build the engine heap is set back to its
								// initial size before the print job is cancelled.
								if ( (CMModelDefine.S.CURRENT_VENDOR()).equals("FV13") )
								{
									mEvInterface.ISetHeapSize( mEvInterface.IGetInitialHeapSize() );
								}
				            	
				            	EvInterface.getInterface().ICancel();
				            	
				            	RequestViewerPrint();
							}
						})
						.setOnKeyListener(new DialogInterface.OnKeyListener() {

							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								
								boolean bRet = false;
								
								switch ( keyCode )
								{
									case KeyEvent.KEYCODE_BACK:
										{
											// 출력 취소
											if ( mEvPrintHelper != null )
											{
												mPrintProgressPopup.dismiss();
												removeDialog(26);
												mEvPrintHelper = null;

												if ( (CMModelDefine.S.CURRENT_VENDOR()).equals("FV13") )
												{
													mEvInterface.ISetHeapSize( mEvInterface.IGetInitialHeapSize() );
												}
								            	
								            	EvInterface.getInterface().ICancel();
												
								            	RequestViewerPrint();
											}
										}
										break;
								}	
								
								return bRet;
							}
						})	
						.create();
					
					mPrintProgressPopup.setCanceledOnTouchOutside(false);
					return mPrintProgressPopup;
			}
			case 28: // print failed notice
			{
				AlertDialog printNoticeDlg = (Build.VERSION.SDK_INT >= 11
						? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
						: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_print))
						.setMessage(R.string.dm_progress_print_notice)
						.setPositiveButton(Activity.getText(this, R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
									}
								})
						.create();
				
				printNoticeDlg.setCanceledOnTouchOutside(false);
				
				return printNoticeDlg;
			}
			case 32: // e-mail error message
			{
				AlertDialog emailMsgdig = (Build.VERSION.SDK_INT >= 11
						? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
						: new AlertDialog.Builder(this))
						.setTitle(Activity.getResources(this).getString(R.string.dm_send_email))
						.setMessage(R.string.dm_save_sendfile)
						.setPositiveButton(Activity.getText(this, R.string.cm_btn_ok), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
									}
								})
						.create();
				
				emailMsgdig.setCanceledOnTouchOutside(false);
				
				return emailMsgdig;
			}
			case 55: // cannot show file
			{
				
				mDlgMsg = (Build.VERSION.SDK_INT >= 11
						? new AlertDialog.Builder(this, CMModelDefine.I.DIALOG_THEME())
						: new AlertDialog.Builder(this))
				.setTitle( R.string.app_name )
				.setMessage( R.string.fm_err_src_not_defined )
				.setPositiveButton( Activity.getResources( EvBaseViewerActivity.this ).getString( R.string.cm_btn_ok ), new DialogInterface.OnClickListener() {
					public void onClick( DialogInterface dialog, int which ) {
						finish();
					}
				} )
				.setOnKeyListener( new DialogInterface.OnKeyListener() {
					public boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event ) {
						boolean bRet = false;
						// Back closes the activity, just as OK does, and consumes the key, so no
						// document is left open behind this message.
						switch ( keyCode ) {
							case KeyEvent.KEYCODE_BACK:{
								finish();
								bRet = true;
							}
							break;
						}
						return bRet;
				    }
				} )
				.create();
				mDlgMsg.setCanceledOnTouchOutside(false);
		
				return mDlgMsg;
			}
		}
		
		// IDs not handled here go to the base activity.
		dialog = super.onCreateDialog(id, args);
		return dialog;
	}
}
