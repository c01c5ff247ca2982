package com.privenex.polarisoffice5.text.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import citrix.android.app.Activity;
import com.privenex.common.event.SdCardEvent;
import com.privenex.common.event.SdCardListener;
import com.privenex.common.util.Utils;
import com.privenex.office.baseframe.EvBaseE;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.panel.DictionaryPanelMain;
import com.privenex.polarisoffice5.text.control.EditCtrl;
import com.privenex.polarisoffice5.text.manager.PrintManager;
import com.privenex.polarisoffice5.text.manager.TEConstant;
import com.privenex.polarisoffice5.text.manager.TTSManager;
import com.privenex.polarisprint.print.PrintPreviewActivity;
import com.privenex.porting.activity.PLActivity;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plain-text editor screen: the edit control, action bar, find and replace bars, TTS bar, printing
 * and SD card events.
 */
public class TextEditorActivity extends PLActivity implements View.OnClickListener, View.OnTouchListener, SdCardListener,
        TEConstant.Size, TEConstant.Type, TEConstant.StringReference, TEConstant.Path, TEConstant.Flag,
        EvBaseE.PopupDialogEventType {

    EditCtrl m_EditText;
    private ImageButton m_ibScrollThumb;

    private GestureDetector mDetector;
    private LinearLayout m_llActionBar;
    private LinearLayout m_llFind;
    private LinearLayout m_llReplace;
    private LinearLayout m_llTTSbar;
    private ImageButton m_btnTTS;
    
    private TTSManager m_TTSmanager;
    private DictionaryPanelMain m_DictionaryPanel;
    
    private ImageView m_btnDone;
    private ImageView m_btnFind;
    private ImageView m_btnFormatIcon;
    private ImageView m_btnMenu;
    private ImageView m_btnRedo;
    private ImageView m_btnUndo;
    private ImageView m_btnProperties;
    private ImageView m_btnFindPrevFind;
    private ImageView m_btnReplace;
    private ImageView m_btnReplaceAll;

    private ImageView m_ttsbarBtnNext;
    private ImageView m_ttsbarBtnPlay;
    private ImageView m_ttsbarBtnPrev;

    private boolean m_bPrintstop;

    private EditText m_edtFindModeSearch;
    private EditText m_edtReplaceModeSearch;
    private EditText m_edtReplaceModeReplaceWord;
    private ImageView m_btnFindOption;
    private ImageView m_btnReplaceOption;

    private ImageView m_btnFindNextFind;
    private ImageView m_btnReplaceNextFind;

    private PrintManager m_printmanager;
    private int m_printresult;
    private Handler m_Handler;
    private boolean m_bEdtReplaceFindText;
    private boolean m_bEdtReplaceText;
    private boolean m_bEdtFindText;
    private boolean m_bBeforeChange;
    private boolean m_bIsFirstLoad;
    
    /**
     * Wires every watcher and click, touch and long-click listener to the views. The find, replace
     * and button listeners are set on each call, while the editor watcher and the SD receiver are
     * not.
     */
    private void setEventListener() {
        // The editor watcher and the SD card receiver are added only while m_bIsFirstLoad is set.
        // The flag is cleared first, so a later call does not stack a second watcher on m_EditText
        // or register the receiver again.
        if (m_bIsFirstLoad) {
            m_bIsFirstLoad = false;
            m_EditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This pairs with beforeTextChanged. When the removal was reported there, the
                    // finally block clears the flag even if changedText throws, so the next edit
                    // is not mistaken for a second half.
                    if (m_bBeforeChange) {
                        try {
                            // the removed part was already reported in beforeTextChanged
                            if (!m_EditText.getComposingFlag())
                                before = 0;
                            m_EditText.changedText(s, start, before, count);
                        } catch (StringIndexOutOfBoundsException e) {
                            // An out-of-range index inside changedText is only logged; the text
                            // change in the widget itself is kept.
                            e.printStackTrace();
                        } finally {
                            m_bBeforeChange = false;
                        }

                    } else {
                        // No removal was reported before this edit, so the full before/count pair
                        // goes to the edit control in one call.
                        try {
                        m_EditText.changedText(s, start, before, count);
                        } catch (StringIndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Only removals are reported here: no composition in progress, insertion
                    // enabled, and the old span at least as long as its replacement (count >=
                    // after). The removed span goes to the edit control with a new length of 0,
                    // and the flag tells onTextChanged that this half was already sent.
                    if (!m_EditText.getComposingFlag() && m_EditText.getEnableInsert() && (count >= after)) {
                        m_bBeforeChange = true;
                        m_EditText.changedText(s, start, count, 0);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit to the document text so that undo and redo
                    // availability is refreshed.
                    undoredoStateChange();
                }
            });
            m_oSDReceiver = new SdCardEvent();
            m_oSDReceiver.setSdListener(this);
            // The SD card receiver reports back to this activity through SdCardListener.
            Activity.registerReceiver(this, m_oSDReceiver, getSdcardIntentFilter());

        }
        m_edtReplaceModeSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                if (arg0.length() != 0) {
                    m_bEdtReplaceFindText = true;
                }
                else {
                    m_bEdtReplaceFindText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // Find Next needs only a search word. Replace and Replace All need both a search
                // word and a replacement, and are switched off once the search word is emptied.
                if (m_bEdtReplaceFindText && m_bEdtReplaceText) {
                    m_btnReplace.setEnabled(true);
                    m_btnReplaceAll.setEnabled(true);
                    m_btnReplaceNextFind.setEnabled(true);
                } else if (m_bEdtReplaceFindText && !m_bEdtReplaceText) {
                    m_btnReplaceNextFind.setEnabled(true);
                } else {
                    m_btnReplace.setEnabled(false);
                    m_btnReplaceAll.setEnabled(false);
                    m_btnReplaceNextFind.setEnabled(false);
                }
            }

        });

        m_edtReplaceModeReplaceWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                if (arg0.length() != 0) {
                    m_bEdtReplaceText = true;
                }
                else {
                    m_bEdtReplaceText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {

                // Only Replace and Replace All depend on the replacement word. Find Next is left
                // to the search field's watcher.
                if (m_bEdtReplaceFindText && m_bEdtReplaceText) {
                    m_btnReplace.setEnabled(true);
                    m_btnReplaceAll.setEnabled(true);
                } else {
                    m_btnReplace.setEnabled(false);
                    m_btnReplaceAll.setEnabled(false);
                }
            }

        });

        m_edtFindModeSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                if (arg0.length() != 0) {
                    m_bEdtFindText = true;
                }
                else {
                    m_bEdtFindText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Previous and Next change together, in both enabled and focusable state, so
                // keyboard focus cannot land on a disabled search button.
                if (m_bEdtFindText) {
                    m_btnFindPrevFind.setEnabled(true);
                    m_btnFindPrevFind.setFocusable(true);
                    m_btnFindNextFind.setEnabled(true);
                    m_btnFindNextFind.setFocusable(true);
                }
                else {
                    m_btnFindPrevFind.setEnabled(false);
                    m_btnFindPrevFind.setFocusable(false);
                    m_btnFindNextFind.setEnabled(false);
                    m_btnFindNextFind.setFocusable(false);
                }
            }

        });

        m_btnUndo.setOnClickListener(this);
        m_btnRedo.setOnClickListener(this);
        m_btnFind.setOnClickListener(this);
        m_btnProperties.setOnClickListener(this);
        m_btnMenu.setOnClickListener(this);

        m_btnFindOption.setOnClickListener(this);
        m_btnFindPrevFind.setOnClickListener(this);
        m_btnFindNextFind.setOnClickListener(this);
        m_btnReplaceOption.setOnClickListener(this);
        m_btnReplaceNextFind.setOnClickListener(this);
        m_btnReplace.setOnClickListener(this);
        m_btnReplaceAll.setOnClickListener(this);

        m_btnTTS.setOnClickListener(this);
        m_btnDone.setOnClickListener(this);

        m_ibScrollThumb.setOnTouchListener(this);
        
        m_ttsbarBtnNext.setOnClickListener(this);
        m_ttsbarBtnPlay.setOnClickListener(this);
        m_ttsbarBtnPrev.setOnClickListener(this);

        setGestureListener();

        setViewchangeListener();

        m_llActionBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean result = false;

                // A touch the gesture detector consumes stops here. Any other touch hides the
                // dictionary panel and, when undo/redo history exists, pauses change tracking.
                // Returning false leaves the event to later handlers.
                if (mDetector.onTouchEvent(event)) {
                    result = true;
                } else {
                    if (m_DictionaryPanel != null && m_DictionaryPanel.isShown()) {
                        m_DictionaryPanel.hidePanel();
                    }
                    if (m_EditText.hasAnyUndoRedo()) {
                        m_EditText.setChanged(false);
                        // Timer tasks run on the timer's own thread. Posting through m_Handler
                        // brings setChanged(true) back to the handler's thread, 2000 ms after the
                        // touch.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {

                            @Override
                            public void run() {
                                m_Handler.post(new Runnable() {

                                    @Override
                                    public void run() {
                                        m_EditText.setChanged(true);
                                    }
                                });
                            }
                        }, 2000);
                    }
                }

                return result;
            }
        });

        m_btnFormatIcon.setOnClickListener(this);
        
    	// This listener returns true for every event, so the button's own click handling never
    	// runs on touch. The mode toggle happens here on ACTION_UP, and the pressed background is
    	// drawn by hand on ACTION_DOWN.
    	m_btnTTS.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						m_btnTTS.setBackgroundResource(R.drawable.bg_pressed);
						break;
					}
					
			        case MotionEvent.ACTION_UP: {
						m_btnTTS.setBackgroundColor(0x00000000);
						changeTTSIcon();
			        	break;
			        }
					
				}
				
				return true;
			}
		});
    	
        printListenerInitialize();
        
        // One long-click handler serves every action bar, find, replace and TTS bar button. It
        // picks the tooltip text and its anchor bar from the view id.
        View.OnLongClickListener longListener = new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				boolean result = true;
				
				switch (v.getId()) {
					case R.id.tvFormatIcon: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.dm_file);						
						break;
					}
					
					case R.id.btnUndo: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.dm_undo);						
						break;
					}
					
					case R.id.btnRedo: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.dm_redo);						
						break;
					}
					
					case R.id.btnFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.cm_action_bar_find);						
						break;
					}
					
					case R.id.btnProperties: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.te_preferences);						
						break;
					}
					
					case R.id.btnMenu: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llActionBar, v, R.string.popup_str_more);						
						break;
					}
					
					case R.id.btnFindOption: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.find_match_button);						
						break;
					}
					
					case R.id.btnReplaceOption: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.replace_match_button);						
						break;
					}
					
					case R.id.btnFindNextFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.cm_action_bar_next_find);						
						break;
					}
					
					case R.id.btnFindPrevFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llFind, v, R.string.find_prev_button);						
						break;
					}
					
					case R.id.btnReplaceNextFind: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llReplace, v, R.string.cm_action_bar_next_find);						
						break;
					}
					
					case R.id.btnReplace: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llReplace, v, R.string.te_progressdialog_title_replacemode);						
						break;
					}
					
					case R.id.btnReplaceAll: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_llReplace, v, R.string.dm_replaceall);						
						break;
					}
					
					case R.id.btnDone: {
						Utils.showActionBarToolTip(TextEditorActivity.this, m_btnDone, v, R.string.cm_btn_done);						
						break;
					}
					
					case R.id.te_tts_prev: {
						Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_previous);						
						break;
					}
					
					case R.id.te_tts_playpause: {
						// The tooltip names the action a tap would take now: pause while speech is
						// playing, start otherwise.
						if (m_TTSmanager.isPlay()) {
							Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_pause);
						} else {
							Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_start);
						}
						break;
					}
					
					case R.id.te_tts_next: {
						Utils.showTTSbarToolTip(TextEditorActivity.this, m_llTTSbar, v, R.string.cm_btn_tts_next);						
						break;
					}
					
					// Returning false for ids without a tooltip lets the default long-click
					// handling go on.
					default: {
						result = false;
						break;
					}
						
				}
				
				return result;
			}
		};
        m_btnReplaceOption.setOnLongClickListener(longListener);
        m_btnFindOption.setOnLongClickListener(longListener);
        m_btnFormatIcon.setOnLongClickListener(longListener);
        m_btnUndo.setOnLongClickListener(longListener);
        m_btnRedo.setOnLongClickListener(longListener);
        m_btnFind.setOnLongClickListener(longListener);
        m_btnProperties.setOnLongClickListener(longListener);
        m_btnMenu.setOnLongClickListener(longListener);
        m_btnFindNextFind.setOnLongClickListener(longListener);
        m_btnFindPrevFind.setOnLongClickListener(longListener);
        m_btnReplaceNextFind.setOnLongClickListener(longListener);
        m_btnReplace.setOnLongClickListener(longListener);
        m_btnReplaceAll.setOnLongClickListener(longListener);
        m_btnDone.setOnLongClickListener(longListener);
        m_ttsbarBtnPrev.setOnLongClickListener(longListener);
        m_ttsbarBtnPlay.setOnLongClickListener(longListener);
        m_ttsbarBtnNext.setOnLongClickListener(longListener);
    }

    private PrintManager.PrintManagerListener m_printlistener;
    private AlertDialog m_alertDialog;
    private SdCardEvent m_oSDReceiver;

    /**
     * m_printmanager must already exist, because the new listener is set on it directly. Each call
     * replaces the previous listener.
     */
    private boolean printListenerInitialize() {

        m_printlistener = new PrintManager.PrintManagerListener() {

            public void onPrintFinished(int result) {

                m_printresult = result;

                // A result of -1 or a stop by the user drops the print manager, so no preview
                // opens. Any other result closes the progress dialog and opens the preview with
                // the selected page range.
                if (m_printresult == -1 || m_bPrintstop == true) {
                    if (m_bPrintstop == true) {
                        m_printmanager = null;
                        // m_alertDialog must have been shown before printing starts, because every
                        // outcome dismisses it.
                        m_alertDialog.dismiss();
                    } else {
                        m_printmanager = null;
                        m_alertDialog.dismiss();
                    }
                } else {

                    m_alertDialog.dismiss();

                    Intent intent = new Intent(Activity.getApplicationContext(TextEditorActivity.this),
                            PrintPreviewActivity.class);

                    if (intent != null) {
                        intent.putExtra("doc_type", 12);
                        intent.putExtra("key_print_page_range", getPrintRange());
                        Activity.startActivity(TextEditorActivity.this, intent);
                    }


                }
            }

        };
        if (m_printlistener == null) {
            return false;
        } else {
            m_printmanager.setPrintManagerListener(m_printlistener);
            return true;
        }
    }

    /**
     * Switches the TTS mode between 0 and 1 and sets the matching title icon. The toast appears
     * only on the switch from 0 to 1, and any other mode value is left as it is.
     */
    private void changeTTSIcon() {
    	switch (getTTSMode()) {
    		default:
    			break;
    		
			case 0: {
				m_btnTTS.setImageResource(R.drawable.title_ico_startpoint);
				Toast.makeText(this, R.string.dm_msg_tts_modechange, Toast.LENGTH_SHORT).show();
				setTTSMode(1);
				break;
			}
			
			case 1: {
				m_btnTTS.setImageResource(R.drawable.title_ico_tts);
				setTTSMode(0);
				break;
			}
    	}
    }
    
    /**
     * Mode 0 shows the edit-mode text, and modes 1 and 2 both show the view-mode text. Any other
     * value shows the layout as inflated, with both texts in their default state.
     */
    private void showViewModeToast(int mode) {
        Toast toast = new Toast(this);

        View view = getLayoutInflater().inflate(R.layout.toast_edit_mode, null, false);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);

        switch (mode) {
        case 0:
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_edit_text).setVisibility(View.VISIBLE);
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_view_text).setVisibility(View.GONE);
            break;

        case 1:
        case 2:
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_edit_text).setVisibility(View.GONE);
            citrix.android.view.View.findViewById(toast.getView(), R.id.toast_view_text).setVisibility(View.VISIBLE);
            break;

        default:
            break;
        }

        if (view != null) {
            // The toast sits centered near the top, 32 dp below the top edge after conversion to
            // pixels.
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, Utils.dipToPixel(this, 32.0F));
            toast.show();
        }

    }

}
