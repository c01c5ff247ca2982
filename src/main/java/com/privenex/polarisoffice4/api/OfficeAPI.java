/*
 * Entry points for outside callers: OpenDocument and NewDocument start OfficeLauncher for a result
 * with INTCMD 0 or 1, getThumbnail returns a cached or placeholder bitmap for a supported file,
 * getCipherModule builds an AES or ARIA module, and registerSdkInterface passes a callback object
 * to the InterfaceManager singleton. The launch methods take an Activity or PLActivity as a plain
 * Object and route it through getIntent and startActivity, which branch on the same two types.
 */
package com.privenex.polarisoffice4.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privenex.common.database.ThumbnailManager;
import com.privenex.common.util.FileUtils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice4.api.interfaces.SdkInterface;
import com.privenex.polarisoffice4.cipher.AESModule;
import com.privenex.polarisoffice4.cipher.ARIAModule;
import com.privenex.polarisoffice4.cipher.CipherModule;
import com.privenex.polarisoffice5.InterfaceManager;
import com.privenex.porting.activity.PLActivity;

import java.io.File;
import java.security.InvalidKeyException;

public class OfficeAPI {

    public enum CIPHER_TYPE {
        ARIA,
        AES
    };

    /**
     * Returns null for null or any other type, and OpenDocument and NewDocument then throw
     * NullPointerException on their next call on the intent.
     */
    private static Intent getIntent(Object in, Class<?> cls) {
        if(in == null) return null;

        Intent intent = null;

        if (in instanceof Activity) {
            Activity ac = (Activity)in;
            intent = new Intent(ac, cls);
        } else if(in instanceof PLActivity) {
            PLActivity pl = (PLActivity)in;
            intent = new Intent(pl, cls);
        }

        return intent;
    }

    /**
     * Other types are ignored; the launched screen reports back through the caller's
     * onActivityResult with requestCode.
     */
    private static void startActivity(Object in, Intent intent, int requestCode) {
        if(in instanceof Activity) {
            Activity ac = (Activity)in;
            ac.startActivityForResult(intent, requestCode);
        } else if(in instanceof PLActivity) {
            PLActivity pl = (PLActivity)in;
            pl.startActivityForResult(intent, requestCode);
        }
    }

    public static void OpenDocument(Object mainContext, String filePath, int requestCode) {
        Intent intent = getIntent(mainContext, OfficeLauncher.class);
        // NO_HISTORY keeps the launcher out of the back stack once the user leaves it; NewDocument
        // does not set it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("INTCMD", 0);
        intent.putExtra("key_filename", filePath);

        startActivity(mainContext, intent, requestCode);
    }

    public static void NewDocument(Object mainContext, String filePath, int requestCode) {
        Intent intent = getIntent(mainContext, OfficeLauncher.class);
        intent.putExtra("INTCMD", 1);
        intent.putExtra("key_new_file", filePath);

        startActivity(mainContext, intent, requestCode);
    }

    /**
     * Same as the three-argument form with placeholder images turned on.
     */
    public static Bitmap getThumbnail(Context context, String filePath) {
        return getThumbnail(context, filePath, true);
    }

    public static Bitmap getThumbnail(Context context, String filePath, boolean isDefault_Img) {

        // The extension is the text after the last dot, so "q3.final.xlsx" gives "xlsx"; a path
        // with no dot returns null before any lookup.
        int nTypeDot = filePath.lastIndexOf('.');
        if(nTypeDot < 0) {
            return null;
        }

        String strFileExtension = filePath.substring(nTypeDot + 1);
        if(!FileUtils.isSupported(strFileExtension)){
            return null;
        }

        Bitmap bitmaps = null;
        File thumbNailFile = new File(filePath);
        bitmaps = ThumbnailManager.getInstance(context).getThumbnail(context, thumbNailFile);
        // With no cached thumbnail and isDefault_Img true, the placeholder comes from the first
        // FileUtils.isDocumentType code that matches, tried in the order 2, 3, 8, 14, with the
        // wordpdf image otherwise; with isDefault_Img false the result stays null.
        if(bitmaps == null) {
            if(isDefault_Img) {
                if(FileUtils.isDocumentType(2, strFileExtension)) {
                    bitmaps = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(context), R.drawable.home_thumbnail_dummybg_slide);
                } else if(FileUtils.isDocumentType(3, strFileExtension)) {
                    bitmaps = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(context), R.drawable.home_thumbnail_dummybg_sheet);
                } else if(FileUtils.isDocumentType(8, strFileExtension)) {
                    bitmaps = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(context), R.drawable.home_thumbnail_dummybg_txt);
                } else if(FileUtils.isDocumentType(14, strFileExtension)) {
                    bitmaps = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(context), R.drawable.home_thumbnail_dummybg_zip);
                } else {
                    bitmaps = BitmapFactory.decodeResource(citrix.android.content.Context.getResources(context), R.drawable.home_thumbnail_dummybg_wordpdf);
                }
            }
        }

        return bitmaps;
    }

    /**
     *  암호화 모듈을 가져오는 함수
     * @param cipherType : 암호화 타입 ( AES / ARIA )
     * @param cipherKey : 암호화 키
     * @return
     * @throws InvalidKeyException : 잘못된 키를 넣었을 경우 예외처리
     */
    public static CipherModule getCipherModule(CIPHER_TYPE cipherType, final byte[] cipherKey) throws InvalidKeyException {
        // A null cipherType matches neither branch and yields null; an InvalidKeyException from
        // either module constructor goes straight to the caller.
        CipherModule module = null;
        if(cipherType == CIPHER_TYPE.AES)   module = new AESModule(cipherKey);
        else if(cipherType == CIPHER_TYPE.ARIA)  module = new ARIAModule(cipherKey);

        return module;
    }

    public static void registerSdkInterface(SdkInterface sdkInterface) {
        InterfaceManager.getInstance().setSdkInterface(sdkInterface);
    }
}
