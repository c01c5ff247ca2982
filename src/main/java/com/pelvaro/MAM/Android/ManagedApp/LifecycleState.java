package com.pelvaro.MAM.Android.ManagedApp;

/**
 * Lifecycle states of an activity
 * 
 */
public enum LifecycleState {IN_UNKNOWN, IN_ONCREATE, IN_ONSTART, IN_ONRESTART, IN_ONRESUME, IN_ONPAUSE, IN_ONSTOP, IN_ONDESTROY}
