/*
 * Listens for headset plug broadcasts. When the "state" extra is 0 (unplugged), it sends an empty
 * message with what code 0 to the handler given through setHandler, which must be set before such
 * a broadcast arrives. State 1 and broadcasts without the extra are ignored.
 */
package com.privenex.polarisoffice5.common;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import draleVel.android.content.BroadcastReceiver;

/***
 * 헤드셋 연결 상태 확인
 * 연결 되어 있지 않으면 Msg 날려준다
 */
public class HeadsetBroadcastReceiver extends BroadcastReceiver {

    private Handler mHandler   = null;
    private boolean mbCheck    = false;
    public void setHandler(Handler mHadler){
        this.mHandler = mHadler;
    }
    
    @Override
    public void ctx_onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)){
            if(intent.hasExtra("state")) {
                if(intent.getIntExtra("state", 0) == 0) {
                    // Disconnected
                    mHandler.sendEmptyMessage(0);
                } else if(intent.getIntExtra("state", 0) == 1) {
                    // Connected: nothing to do
                }
            }
        }
    }

}
