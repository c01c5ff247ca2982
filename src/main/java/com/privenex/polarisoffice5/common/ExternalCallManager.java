/*
 * Launches other apps and editor screens through Android intents from a document viewer:
 * hyperlinks, the dialer, SMS, adding a contact, sharing, web search, Wikipedia lookup and cell
 * splitting. Every method is static and takes the viewer activity, which each launch passes to the
 * wrapper's startActivity call. The share and search methods take text from the current sheet cell
 * when the document type is 2, and from the engine's marked string otherwise. buildLookupUrl
 * leaves its result in static fields that runWikipediaSearch reads back right after calling it.
 * The three hyperlink methods do nothing unless the model flag USE_HYPERLINK is on.
 */
package com.privenex.polarisoffice5.common;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;

import citrix.android.app.Activity;

import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.CMLog;
import com.privenex.office.baseframe.EvBaseEditorActivity;
import com.privenex.office.baseframe.EvBaseViewerActivity;
import com.privenex.office.evengine.E;
import com.privenex.office.evengine.EV;
import com.privenex.office.evengine.EvInterface;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.sheet.SheetEditorActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ExternalCallManager implements E.EV_DOCTYPE {

    /**
     * The lookup URL is built as this prefix, then the language code, then this infix, then the
     * encoded word.
     */
    private static final String                   Dictionary_URL_prefix_wiki = "http://";

    private static final String                   Dictionary_URL_infix_wiki = ".wikipedia.org/wiki/";

    /**
     * Static lookup state written by buildLookupUrl; m_strLookupUrl is read by runWikipediaSearch
     * and keeps its previous value if encoding throws.
     */
    private static String                            m_strTargetLanguage        = null;

    private static String                            m_strLookupWord            = null;
    
    private static String                            m_strLookupUrl             = null;

    /**
     * Package-private constructor whose body ignores both arguments; every working member is
     * static.
     */
    ExternalCallManager(EvBaseViewerActivity a_main, EV.HYPERLINK_INFO a_hyper){}
    
    /**
     * Opens the designated hyperlink in a matching app.
     */
    static public void runHyperlink(EvBaseViewerActivity a_main, String a_data) {
        if (CMModelDefine.B.USE_HYPERLINK()) {
            // Only the scheme before the first colon is lowercased and the rest, colon included,
            // is kept, so "HTTP:Abc" becomes "http:Abc"; data with no colon is only logged.
            int nIndex = a_data.indexOf(":");
            if (nIndex == -1) {
                CMLog.e("ExternalCallManager", "cannot run hyperlink - data: " + a_data);
            } else {
                String szType = a_data.substring(0, nIndex).toLowerCase();  // Generate the lowercase type string.
                String szAddr = a_data.substring(nIndex);
                // Generate the URI with its type string lowercased.
                String szUri = szType + szAddr;
                // When no app can handle the URI, the failure is logged and not rethrown.
                try {
                    Activity.startActivity(a_main, new Intent(Intent.ACTION_VIEW, Uri.parse(szUri)));
                } catch (ActivityNotFoundException e) {
                    CMLog.e("ExternalCallManager", "cannot run hyperlink - data type: " + szType + "data: " + szUri);
                }
            }
        }
    }
    
    /**
     * Edits the hyperlink of a viewer display.
     */
    static public void editHyperlink(EvBaseViewerActivity a_main) {
        if (CMModelDefine.B.USE_HYPERLINK()) {
            // Calls InsertHyperlinkActivity.
            ((EvBaseEditorActivity)a_main).OnInsertHyperlinkActivity("edit");
        }
    }
    
    /**
     * Removes the designated hyperlink.
     */
    static public void removeHyperlink(EvBaseViewerActivity a_main, EV.HYPERLINK_INFO a_hyper) {
        if (CMModelDefine.B.USE_HYPERLINK()) {
            // Inserts an empty string.
            a_main.mEvInterface.IHyperlinkEditor(a_hyper.szHyperText, "");
        }
    }
    
    static public void runCall(EvBaseViewerActivity a_main, String a_Data){
        // a_Data goes to the dialer unchanged, so it must already be a dial URI; no
        // ActivityNotFoundException handler wraps this call.
        Activity.startActivity(a_main, new Intent(Intent.ACTION_DIAL, Uri.parse(a_Data)));
    }
    
    static public void runSMS(EvBaseViewerActivity a_main, String a_Data){
        // a_Data must contain a colon: index 1 of the split, the text between the first and second
        // colon, is read before the try.
        String tel = a_Data.split(":")[1];
        Intent mSMSIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        try {
            mSMSIntent.setData(Uri.parse("smsto:" + tel));
            Activity.startActivity(a_main, mSMSIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    static public void run_addContact(EvBaseViewerActivity a_main, String a_Data){
        // Same colon precondition as runSMS; the number fills the PHONE field of the new-contact
        // form.
        String tel = a_Data.split(":")[1];
        try {
            Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
            Bundle bundle = new Bundle();
            bundle.putString(ContactsContract.Intents.Insert.PHONE, tel);
            intent.putExtras(bundle);
            Activity.startActivity(a_main, intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
    
    static public void runShare(EvBaseViewerActivity a_main){
        Intent intent =  new Intent(Intent.ACTION_SEND);
        try {
            intent.setType("text/plain");
            
            // Generates a title for the chooser dialog.
            String strTitle = Activity.getResources(a_main).getString(R.string.popup_str_share);
            
            // Doc type 2 reads the selected cell and needs a_main to be a SheetEditorActivity;
            // other types read the engine's marked string.
            String strBuffer = null;
            
            // Get text!
            if(a_main.getDocType() == 2)
                strBuffer = ( (SheetEditorActivity) a_main).getCellText();
            else 
                strBuffer = EvInterface.getInterface().IGetMarkString();
            
            // Null or empty text is left out, so the chooser still opens, just with no body.
            if(strBuffer != null && strBuffer.length() > 0)
                intent.putExtra(Intent.EXTRA_TEXT, strBuffer);
            
            Activity.startActivity(a_main, Intent.createChooser(intent, strTitle));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Besides the stack trace, the user gets a toast saying no app is available.
            a_main.onToastMessage(Activity.getResources(a_main).getString(R.string.toastpopup_err_no_available_apps));
        }
    }
    
    static public void runGoogleSearch(EvBaseViewerActivity a_main){
        String strBuffer = null;
     // Get text!
        if(a_main.getDocType() == 2)
            strBuffer = ( (SheetEditorActivity) a_main).getCellText();
        else 
            strBuffer = EvInterface.getInterface().IGetMarkString();
        
        // A null or empty selection becomes a single space, so QUERY is never empty.
        if(strBuffer == null || strBuffer.length() == 0)
            strBuffer = " ";
        
        try {
            final Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, strBuffer);
            Activity.startActivity(a_main, intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } 
    }
    
    static public void runEmail(EvBaseViewerActivity a_main, String a_Data){
        
        try{
            // Inside the try, so a missing colon is caught by the general Exception handler,
            // unlike in runSMS.
            String targetUrl = a_Data.split(":")[1];
            Intent emailintent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("mailto:" + targetUrl));
            Activity.startActivity(a_main, emailintent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public static void buildLookupUrl(String selectedword, String language) {
        m_strTargetLanguage = language;
        m_strLookupWord = selectedword;
        String tempUrl = null;

        try {
            // URLEncoder turns spaces into "+", and the next line swaps them for "%20"; a literal
            // "+" is already encoded as "%2B" and is untouched. Example: "ice cream" with "en"
            // ends in "/wiki/ice%20cream".
            tempUrl = Dictionary_URL_prefix_wiki + m_strTargetLanguage + Dictionary_URL_infix_wiki + URLEncoder.encode(m_strLookupWord, "UTF-8");
            tempUrl = tempUrl.replaceAll("\\+", "%20");
            m_strLookupUrl = tempUrl;
        } catch (UnsupportedEncodingException e0) {
            e0.printStackTrace();
        }
    }
    
    static public void runWikipediaSearch(EvBaseViewerActivity a_main){
        String strBuffer = null;
        // Get text!
        if(a_main.getDocType() == 2)
            strBuffer = ( (SheetEditorActivity) a_main).getCellText();
        else 
            strBuffer = EvInterface.getInterface().IGetMarkString();
        
        // The app's current locale language picks the Wikipedia subdomain, falling back to "en"
        // when null.
        String language = Activity.getResources(a_main).getConfiguration().locale.getLanguage();
        
        if(language == null)
            language = "en";
        
        // Nothing opens for null text; buildLookupUrl has to run first because the URL is read
        // back from its static field.
        if (strBuffer != null) {
            buildLookupUrl(strBuffer, language);

            Uri targetUri = Uri.parse(m_strLookupUrl);
            Intent callBrowserIntent = new Intent(Intent.ACTION_VIEW, targetUri);
            try {
                Activity.startActivity(a_main, callBrowserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
    
    static public void SplitCell(EvBaseViewerActivity a_main){
        // Explicit intent to SplitCellActivity with no extras.
        Intent splitCellIntent = new Intent(a_main, SplitCellActivity.class);
        Activity.startActivity(a_main, splitCellIntent);
    }
}
