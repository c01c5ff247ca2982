package com.privenex.polarisoffice5.common.dialog;

import android.content.res.Configuration;

import java.util.ArrayList;

/**
 * - 화면 전환 시 Activity 생명 주기에 의한,
 *   Dialog 들에 대한 변화를 일관 적으로 관리하기 위한 Notifier 관련 Util,
 *   
 *   Observer Pattern 으로 생성 된 Dialog 들을 관리 하고,
 *   Activity 의 생명 주기에 의해, 적절한 변화를 Dialog들에 Notify 해주는 방식,
 *   
 * **/
public class ConfigurationChangeNotifier
{
    /**
     * Duplicates are allowed: an observer registered twice is notified twice, and remove takes out
     * one occurrence.
     */
    public ArrayList<ConfigurationChangeObserver> observers = new ArrayList<ConfigurationChangeObserver>();
    
    public void registerObserver(ConfigurationChangeObserver a_observer)
    {
        if(a_observer != null)
            observers.add(a_observer);
    }
    
    public void removeObserver(ConfigurationChangeObserver a_observer)
    {
        if(a_observer != null)
            observers.remove(a_observer);
    }
    
    public void notifyObserver(Configuration a_newConfig)
    {
        // Size is re-read on each pass. Null entries, which can reach this public list directly,
        // are skipped.
        for( int i = 0; i < observers.size(); ++i )
        {
            ConfigurationChangeObserver observer = observers.get(i);
            if(observer != null){
                observer.onConfigurationChanged(a_newConfig);
            }
        }
    }
}
