package com.privenex.polarisprint.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.common.LocaleChangeListener;

import java.util.ArrayList;

/**
 * Strip of exactly four buttons. Clicks are reported to the handler as 1-based indexes, while the
 * public accessors take 0-based indexes.
 */
public class CommonImageButton extends LinearLayout implements LocaleChangeListener, OnClickListener, OnKeyListener {
    private int m_nButtonCount; // 버튼의 갯수
    private boolean m_bTobble;  // 버튼 태글의 여부
    private ArrayList<Button> mBtnList;    // 버튼 스트립 리스트
    private Handler mHandler;       // 핸들러
    public int mLayerId;            // LayerId

    private Context mContext;       // context
    private int mButtonTextArrayId = 0;

    public CommonImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /* 버튼 스트립 생성 */
    private void initLayer( int layerId, boolean bTobble, boolean bRoundCorner ) {
        LayoutInflater inflater = (LayoutInflater) citrix.android.content.Context.getSystemService(mContext, Context.LAYOUT_INFLATER_SERVICE);

        m_bTobble = bTobble;
        // Fixed at four; the inflated layout must contain button_01 to button_04.
        m_nButtonCount = 4;
        inflater.inflate(layerId, this, true);
    }

    /* 버튼 초기화 */
    private void initButton() {
        mBtnList = new ArrayList<Button>(m_nButtonCount);
        // 버튼 설정
        mBtnList.add((Button) findViewById(R.id.button_01));
        mBtnList.add((Button) findViewById(R.id.button_02));
        mBtnList.add((Button) findViewById(R.id.button_03));
        mBtnList.add((Button) findViewById(R.id.button_04));

        // 버튼 핸들러 설정
        for (int i = 0; i < m_nButtonCount; ++i) {
            mBtnList.get(i).setOnClickListener(this);
            // 버튼 스트립의 마지막 아이템에 오른쪽 버튼키 이벤트를 처리할 목적으로 OnKey Listener를 등록한다.
            if (i+1 == m_nButtonCount) {
                mBtnList.get(i).setOnKeyListener(this);
            }
        }

        // 토글버튼의 경우 기본 selection을 현재로 설정
        if (m_bTobble) {
            mBtnList.get(0).setSelected(true);
        }
    }

    /* 버튼 이미지 리소스 libarary 생성 */
    private void initImageResource( int dataArrayID) {
        // obtain the resource array given by dataArrayID
        TypedArray attrArray = getResources().obtainTypedArray(dataArrayID);

        // set button image
        for( int idx = 0; idx < attrArray.length(); ++idx )
        {
            int resource = attrArray.getResourceId(idx, 0);
            // The array may not hold more entries than there are buttons.
            mBtnList.get(idx).setBackgroundResource(resource);
        }
        attrArray.recycle();
    }

    /* 버튼 초기화 함수 */
    public void initImage(int layerId,  boolean bTobble, int dataArrayID) {
        // Order matters: inflate the layout, then look up the buttons, then set backgrounds on
        // them.
        initLayer(layerId, bTobble, true);
        initButton();
        initImageResource(dataArrayID);
        mButtonTextArrayId = dataArrayID;
    }

    /* 버튼 클릭 이벤트 핸들러 */
    @Override
    public void onClick(View v) {
        // 1-based button number; an unknown id leaves 0.
        int index = 0;
        if(v.getId() == R.id.button_01)
            index = 1;
        else if(v.getId() == R.id.button_02)
            index = 2;
        else if(v.getId() == R.id.button_03)
            index = 3;
        else if(v.getId() == R.id.button_04)
            index = 4;

        if (m_bTobble == true) {
            // In toggle mode, clicking the already selected button sends nothing.
            if(v.isSelected()==false) {
                clearSelection();
                v.setSelected(true);
                onSendMessage(index);
            }
        } else {
            if(v.isSelected()) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
            }
            // In non-toggle mode every click flips the state and always sends.
            onSendMessage(index);
        }

    }

    /* index좌표에 해당하는 버튼을 클릭 상태로 */
    public void  setSelection(int index) {
        if (mBtnList != null) {
            // 토글 버튼의 경우 다른 버튼을 선택여부를 해제
            if (m_bTobble) {
                // The selection is cleared even if the index below is out of range.
                clearSelection();
            }

            // 스트립의 index 좌표에 위치한 버튼을 클릭상태로 표시
            if (index >= 0 && index < m_nButtonCount) {
                mBtnList.get(index).setSelected(true);
            }
        }
    }

    /* index 좌표에 해당하는 버튼의 visibility 설정 (View.VISIBLE or View.GONE or View.INVISIBLE ) */
    public void setVisibility(int index, int visibility)
    {
        mBtnList.get(index).setVisibility(visibility);
    }

    /* index좌표에 해당하는 버튼이 클릭 상태인지 여부 반환 */
    public boolean isSelected(int index) {
        if (index < m_nButtonCount) {
            return mBtnList.get(index).isSelected();
        }
        return false;
    }

    /* 현재 클릭상태인 버튼의 index좌표 반환*/
    public int getSelection() {
        for (int i = 0; i < m_nButtonCount; ++i) {
            if (mBtnList.get(i).isSelected() == true) {
                // 현재 홧성화된(활성화됨) 버튼 스트립의 index 좌표값을 반환한다.
                return i;
            }
        }
        // Returns the first selected button, or -1 when none is selected.
        return -1;
    }

    /* 모든 버튼의 클릭상태를 해제한다 */
    public void clearSelection() {
        for (int i = 0; i < m_nButtonCount; ++i) {
            mBtnList.get(i).setSelected(false);
        }
    }

    public void clearSelection( int index )
    {
        mBtnList.get(index).setSelected(false);
    }

    /* 모든 버튼의 Enable 여부 설정 */
    public void setAllEnable(boolean bEnabled) {
        for (int i = 0; i < m_nButtonCount; ++i) {
            mBtnList.get(i).setEnabled(bEnabled);
        }
    }

    /* 스트립 버튼의 Handler 설정 및 Layer ID 설정 */
    public void addHandler(int layerId, Handler handler) {
        mHandler = handler;
        mLayerId = layerId;
    }

    /* 메시지 전송 */
    public void onSendMessage(int button) {
        if(mHandler != null) {
            Message msg = Message.obtain();
            // what is the layer id, arg1 the 1-based button, and arg2 is 1 if selected, else 0.
            msg.what = mLayerId;
            msg.arg1 = button;  /* 현재 선택된 버튼의 좌표*/
            // Converts the 1-based button back to a 0-based list index.
            if (isSelected(button - 1)) {
                msg.arg2 = 1;   /* 버튼의 선택상태, On */
            } else {
                msg.arg2 = 0;   /* 버튼의 선택상태, Off */
            }
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onLocaleChanged() {
        /*Locale 변경된 경우에 호출하여 text의 resource의 변경되게 한다.*/
        if (mButtonTextArrayId != 0) {
            initImageResource(mButtonTextArrayId);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the last button has this listener, so right-key down events there are consumed and
        // focus stays inside the strip.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    /* 마지막 버튼에서 오른쪽 키 이벤트를 소비한다 */
                    return true;

                default:
                    break;
            }
        }
        return false;
    }


    public void setEnabled( int index, boolean bEnabled )
    {
        mBtnList.get(index).setEnabled(bEnabled);
    }

    public void setText( int index, int resID )
    {
        mBtnList.get(index).setText(resID);
    }
}
