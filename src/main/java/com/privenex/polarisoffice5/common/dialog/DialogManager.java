/*
 * Keeps at most one dialog reference at a time in an application-wide singleton. show records the
 * type, instantiates the class that DialogType maps it to through reflection, and shows it. The
 * activity forwards pause, resume, dismiss, cancel and locale changes here, and each is passed on
 * only while a dialog reference is held. The dialog calls FinalizeDialogInstance when it is
 * dismissed, which drops the reference, so each shown dialog lives through one show-dismiss cycle.
 */
package com.privenex.polarisoffice5.common.dialog;

import android.content.Context;

/**
 * - Dialog Life Cycle(Impl: Show, Pause, Resume, Dismiss)
 * - Dialog 의 Singleton Instance을 쉽게 생성할 수 있도록 하고,
 *   한 번의 Life-cycle을 가진 후, 해당 Instance는 삭제 된다.
 *          
 * **/
public class DialogManager implements Finalizable 
{
    /**
     * Each constant names the class that create instantiates; that class needs a constructor
     * taking Context, DialogType and DialogManager.
     */
    public static enum DialogType
    {
        SEARCH_RESULT           (OneButtonDialog.class),
        REPLACE_RESULT		    (OneButtonDialog.class),
        PROTECT_READ_ONLY       (OneButtonDialog.class),
        SHEET_MERGE			    (TwoButtonDialog.class),
        SHEET_DELETE		    (TwoButtonDialog.class),
        WRITE_PASSWORD_ONLY     (OneButtonDialog.class),
        READ_PASSWORD_ONLY      (OneButtonDialog.class),
        EDIT_PROTECT            (OneButtonDialog.class),
        PRINT_NO_CONTENT        (OneButtonDialog.class),
        CLOUD_ERROR             (OneButtonDialog.class),
        ;
        
        
        private Class mClass;
        
        DialogType(Class a_class)
        { mClass = a_class; }
        
        public Class getDialogClass()
        { return mClass; }
    }
    
    /**
     * The calls the manager uses to drive a dialog through its life cycle.
     */
    public static interface Dialogable
    {
        public abstract void onResume();
        public abstract void onPause();
        public abstract void dismiss();
        public abstract void cancel();
        public abstract boolean isShowing();
        public abstract void show(Object... a_args);
        public abstract void onLocaleChanged();
    }
    
    // Singleton Instance 형태로 관리.
    private static DialogManager sInstance;
    private Dialogable mDialogInstance;
    
    // 해당 Type의 Dialog Show 명령이 왔을 때,
    // - 현재 Dialog 영역 상태 체크.
    // - 해당 Dialog Type 및 인스턴스 생성 여부..(요청 된 Dialog에 대한 검증..)
    private DialogType mType;
    
    /**
     * Created lazily on the first call and reused afterwards.
     */
    public static DialogManager instance()
    {
        if(sInstance == null)
        {
            sInstance = new DialogManager();
        }
        return sInstance;
    }
    
    @Override
    public void FinalizeDialogInstance()
    {
        mDialogInstance = null;
    }
    
    public void onPause()
    {
        if(mDialogInstance != null)
            mDialogInstance.onPause();
    }
    
    public void onResume() 
    { 
        if(mDialogInstance != null)
            mDialogInstance.onResume(); 
    }
    
    public void onDismiss() 
    { 
        if(mDialogInstance != null)
            mDialogInstance.dismiss(); 
    }
    
    /**
     * Only a dialog that is still showing gets cancelled, unlike onDismiss, which forwards
     * whenever a reference exists.
     */
    public void onCancel() 
    { 
        if( isShowing() )
            mDialogInstance.cancel(); 
    }
    
    public void onLocaleChanged()
    {
        if(mDialogInstance != null)
            mDialogInstance.onLocaleChanged(); 
    }
    
    public boolean isShowing() 
    {
        return mDialogInstance == null ? false : mDialogInstance.isShowing(); 
    }
    
    /**
     * True only while a dialog is held and it was opened with this same type.
     */
    public boolean isValidType(DialogType a_type)
    {
        boolean result = (mDialogInstance != null)  &&
                         (mType == a_type);
                        
        return result;
    }
    
    /**
     * Replaces any held reference without dismissing an earlier dialog. sInstance is passed as the
     * finalizer, so the new dialog's dismissal clears this manager.
     */
    public void show(Context a_context, DialogType a_type, Object... a_args)
    {
        // 인스턴스의 정보 셋.
        mType                   = a_type;
        
        // Dialog Instance 생성..
        mDialogInstance         = create(a_context, a_type, sInstance);
        
        // Dialog Show 처리.
        mDialogInstance.show(a_args);
    }
    
    private Dialogable create(Context a_context, DialogType a_type, DialogManager a_finalizer)
    {
        // Dialog Class 에 대한 Declared Constructor Get
        try
        {
            // Looks up the (Context, DialogType, DialogManager) constructor by reflection and
            // calls it. Any failure, such as a missing constructor or a class that is not a
            // Dialogable, is printed to stderr and yields null.
            mDialogInstance = (Dialogable) a_type.getDialogClass().getDeclaredConstructor( new Class[] 
                                                {
                                                    Context.class,
                                                    DialogType.class,
                                                    DialogManager.class
                                                }).newInstance( new Object[]
                                                {
                                                    a_context,
                                                    a_type,
                                                    a_finalizer
                                                });

            return mDialogInstance;
        }
        catch (Exception e)
        {
            System.err.println(e.toString());
        }
        // Null 처리
        return null; 
    }
}
