/*
 * Keeps, per policy key, a list of Messenger endpoints and sends each new value to them as a
 * message. registerPolicyListener fills the static map, and policyChanged reads it and drops any
 * endpoint whose send fails. Both methods lock the class, so a registration and a delivery never
 * interleave.
 */
package com.pelvaro.mdx.policy;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.pelvaro.worx.sdk.CtxLog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Tells registered listeners when a policy's value changes: each gets a Message whose data
 * holds "policyKey" and "policyValue".
 */
public class PolicyUpdater {

    private static final HashMap<String, ArrayList<Messenger>> listeners = new HashMap<String, ArrayList<Messenger>>();

    public static synchronized void registerPolicyListener(String policyKey, Messenger messenger) {
        ArrayList<Messenger> list = listeners.get(policyKey);
        if (list == null) {
            list = new ArrayList<Messenger>();
            listeners.put(policyKey, list);
        }
        // A Messenger registered twice for one key is kept once, so it gets each change only once.
        if (!list.contains(messenger)) {
            list.add(messenger);
        }
    }

    public static synchronized void policyChanged(String policyKey, String value) {
        ArrayList<Messenger> list = listeners.get(policyKey);
        if (list == null) return;
        // Iterates over a copy because a failed send removes the Messenger from list inside the
        // loop, which would otherwise break the iteration.
        for (Messenger m : new ArrayList<Messenger>(list)) {
            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putString("policyKey", policyKey);
            data.putString("policyValue", value);
            msg.setData(data);
            try {
                m.send(msg);
            } catch (RemoteException e) {
                CtxLog.Warning("MDX-PolicyUpdater", "listener of " + policyKey + " gone");
                list.remove(m);
            }
        }
    }
}
