/*
 * Static helpers for the document app's file handling: path and name parsing, mapping extensions
 * to integer type codes and MIME types, building storage lists, creating and deleting directories,
 * sizing and formatting files, and loading text with charset detection. The shared storage list is
 * filled in two steps: initStorageList puts the primary external storage first, then
 * getMicroSDCardDirectory appends mount points that appear in both /proc/mounts and vold.fstab and
 * pass the path filters; isSavableDirectory rebuilds that list before each check. The same numeric
 * type codes link getFileExtension, getTypeByExt, isDocumentType and getTypeSelection.
 * makeThumbnailDir and createCustomPath both call makeDirectory through a chain of fallback
 * locations.
 */
package com.privenex.common.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.DateFormat;
import android.webkit.MimeTypeMap;

import com.privenex.common.define.CMDefine;
import com.privenex.common.define.CMModelDefine;
import com.privenex.common.util.text.CharsetDetector;
import com.privenex.polarisoffice.entbiz.citrix.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * <pre>
 * com.privenex.common.util
 * FileUtils.java
 * 파일 입출력 관련 함수
 * Function          주요기능
 * initStorageList    Get external devices list
 * getFileName            Get file name
 * getFileNameWithoutExt
 * getFileExtString         Get extension from file name
 * getFileExtension       Get file extension for representing string
 * getTypeByExt            Get file type from extension
 * getTypeByFileName Get file type from file name
 * isDirectory               Check if is a directory
 * hasChildDirectory   Check if has at least one child directory
 * getArrayChildFileName  Get list of file names
 * makeDirectory             Make a directory
 * deleteAllFilesInDirectory
 * deleteDirectory             delete directory contents.
 * isSufficientStorage
 * getDateString
 * getSizeString
 * addPathDelemeter
 *  changePermissons     Change permission of directory contents
 * </pre>
 *
 */
public abstract class FileUtils
{
    /**
     * Storage info
     */
    public static ArrayList<String> m_oStorageList = null;

    /**
     * Function to get file name from full path of a file.
     *
     * @param a_strFilePath String. File path.
     */
    public static String getFileName(String a_strFilePath)
    {
        // A null or whitespace-only path comes back unchanged instead of producing an empty name.
        if ((a_strFilePath == null) || (a_strFilePath.trim().length() == 0)) return a_strFilePath;

        String strFileName = a_strFilePath;
        // Only '/' counts as a separator. "/sdcard/Docs/plan.docx" gives "plan.docx", and
        // "plan.docx" (nPos -1) is returned as it is.
        int    nPos        = a_strFilePath.lastIndexOf('/');

        if (nPos >= 0)
        {
            strFileName = a_strFilePath.substring(nPos + 1);
        }

        return strFileName;
    }

    public static String getFileNameWithoutExt(String a_strFilename)
    {
        String strFilenameWithoutExt = a_strFilename;

        if ((a_strFilename != null) && (a_strFilename.length() != 0))
        {
            // The last dot splits the name, so "archive.tar.gz" becomes "archive.tar". The whole
            // string is searched, so pass a bare name: "/a.b/c" would become "/a".
            int nPos = a_strFilename.lastIndexOf(".");
            if (nPos != -1)
            {
                strFilenameWithoutExt = a_strFilename.substring(0, nPos);
            }
        }

        return strFilenameWithoutExt;
    }

    /**
     * Function to get file extension string from full path of a file.
     *
     * @param a_strFileName String. File path.
     */
    public static String getFileExtString(String a_strFileName)
    {
        String strFileExt  = null;
        // The directory part is stripped first so dots in folder names are ignored. "/x.y/readme"
        // gives null, "name." gives an empty string, and ".hidden" gives "hidden".
        String strFileName = FileUtils.getFileName(a_strFileName);
        if (strFileName != null)
        {
            int nExtPos = strFileName.lastIndexOf('.');
            if (nExtPos != -1)
            {
                strFileExt = strFileName.substring(nExtPos + 1);
            }
        }

        return strFileExt;
    }

    public static String addPathDelemeter(String strFolderPath)
    {
        // Null passes through. A path that already ends in '/' is left alone, so calling this
        // twice still adds only one slash.
        if ((strFolderPath != null) && !strFolderPath.endsWith("/"))
        {
            strFolderPath = strFolderPath + "/";
        }

        return strFolderPath;
    }

    /**
     * Check if the file has at least one child directory.
     *
     * @param f                File handle of directory
     * @param a_bContainHidden if this value is true, hidden file is also checked.
     * @return True if file has at least one child directory. Otherwise false.
     */
    public static boolean hasChildDirectory(File f, boolean a_bContainHidden)
    {
        boolean bHasChildDirectory = false;

        // f must be non-null. listFiles returns null when f is not a readable directory, and the
        // method then reports false.
        File[] array = f.listFiles();
        int    nSize = 0;

        if (array != null)
        {
            nSize = array.length;
            File cur = null;
            for (int i = 0; i < nSize; i++)
            {
                cur = array[i];
                // A null entry ends the scan at that point, and any later entries are not
                // examined.
                if (cur == null) break;

                // When hidden entries are excluded, a hidden subdirectory such as ".cache" does
                // not count as a child directory.
                if (!a_bContainHidden && cur.isHidden()) continue;

                if (cur.isDirectory())
                {
                    bHasChildDirectory = true;
                    break;
                }
            }
        }

        return bHasChildDirectory;
    }

    /**
     * Initializes the list of external storages.
     */
    public static void initStorageList(Context oContext)
    {
        // The list is replaced on every call, so earlier entries are discarded. The primary
        // external storage is always the first entry, and getMicroSDCardDirectory appends after
        // it.
        m_oStorageList = new ArrayList<String>();
        m_oStorageList.add(Environment.getExternalStorageDirectory().toString());

        // Add Micro SDCard Path
        getMicroSDCardDirectory(oContext);
    }

    /**
     * Appends to m_oStorageList, so initStorageList must have created the list first. A mount
     * point is kept only when it is listed in both files, exists as a directory and passes
     * isAvailableFileSystem.
     */
    public static void getMicroSDCardDirectory(Context context)
    {
        // 1. find mount point
        List<String> mountedPath = readMountsFile();
        // 2. find unmount point by vold file
        List<String> voldPath = readVoldFile();

        // 3. compare mount point by vold
        for (int i = 0; i < mountedPath.size(); i++)
        {
            // Each mount point is checked against the vold list by exact string equality, so the
            // ':' suffix stripped in readVoldFile matters here.
            String value = mountedPath.get(i);
            if (!voldPath.contains(value))
            {
                // The decrement keeps the loop on the element that slid into slot i. For [A,B,C],
                // removing A at i=0 sets i to -1, the loop increments it to 0, and B is checked
                // next.
                mountedPath.remove(i--);
            }
            else
            {
                File mountPoint = new File(value);
                if (mountPoint.exists() && mountPoint.isDirectory())
                {
                    // 4. check available file system for access
                    if (!isAvailableFileSystem(value))
                    {
                        mountedPath.remove(i--);
                    }
                }
                else
                {
                    mountedPath.remove(i--);
                }

            }
        }

        // Survivors are appended in /proc/mounts order, after the primary storage entry.
        if (mountedPath.size() >= 1)
        {
            for (int i = 0; i < mountedPath.size(); i++)
            {
                String path = mountedPath.get(i);
                m_oStorageList.add(path);
            }
        }
    }

    /**
     * Reads the mount file.
     *
     * @return An ArrayList that contains the device list.
     */
    private static List<String> readMountsFile()
    {
        /**
         * Scan the /proc/mounts file and look for lines like this: /dev/block/vold/179:1 /mnt/sdcard When one is found, split it into its elements and then pull out the path to the that mount point and add it to the array
         */
        List<String> mountPoints = new ArrayList<String>();
        Scanner      scanner     = null;

        try
        {
            // Any failure while reading prints a stack trace, and the mount points collected so
            // far are still returned.
            scanner = new Scanner(new File("/proc/mounts"));
            while (scanner.hasNext())
            {
                String line = scanner.nextLine();
                if (line.startsWith("/dev/block/vold/"))
                {
                    String[] lineElements = line.split("[ \t]+");
                    // Fields are split on runs of spaces or tabs. Index 0 is the block device and
                    // index 1 is its mount point.
                    String   element      = lineElements[1];
                    mountPoints.add(element);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (scanner != null) scanner.close();
        }

        return mountPoints;
    }

    /**
     * Reads the vold file.
     *
     * @return An ArrayList that contains the device list.
     */
    private static List<String> readVoldFile()
    {
        /**
         * Scan the /system/etc/vold.fstab file and look for lines like this: dev_mount <external_sdcard> /mnt/sdcard 2 /devices/platform/s3c-sdhci.0/mmc_host/mmc1 When one is found, split it into its elements and then pull out the path to the that mount point and add it to the array
         */
        List<String> mountPoints = new ArrayList<String>();
        Scanner      scanner     = null;

        try
        {
            File file = new File("/system/etc/");

            // Only the folder's existence is tested. A missing vold.fstab throws inside the try
            // and yields an empty list, which makes getMicroSDCardDirectory drop every mount
            // point.
            if (file.exists())
            {
                scanner = new Scanner(new File("/system/etc/vold.fstab"));

                while (scanner.hasNext())
                {
                    String line = scanner.nextLine();
                    if (line.startsWith("dev_mount"))
                    {
                        String[] lineElements = line.split("[ \t]+");
                        // In a dev_mount line, index 1 is the label and index 2 is the mount path.
                        String   element      = lineElements[2];

                        if (element.contains(":"))
                        {
                            // Anything from the first ':' is dropped, so "/mnt/ext_sd:auto"
                            // becomes "/mnt/ext_sd".
                            element = element.substring(0, element.indexOf(":"));
                        }

                        mountPoints.add(element);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (scanner != null) scanner.close();
        }

        return mountPoints;
    }

    private static boolean isAvailableFileSystem(String value)
    {
        // Matching uses contains, so a rejected fragment anywhere in the path excludes it. For
        // example, "/mnt/media/datastore" is excluded because it contains "/data".
        String[] exceptPath = new String[]{"/dev", "/mnt/asec", "/mnt/obb", "/system", "/data", "/cache", "/efs", "/firmware"};
        for (String path : exceptPath)
        {
            if (value.contains(path))
                return false;
        }

        // The primary external storage is excluded because initStorageList has already added it,
        // which keeps it from being listed twice.
        if (Environment.getExternalStorageDirectory().getAbsolutePath().equals(value))
            return false;

        return true;
    }

    public static boolean isSavableDirectory(Context oContext, String a_strFileName)
    {
        boolean bSavableDir = false;

        // The shared storage list is rebuilt here, so each call sees the mounts as they are now.
        initStorageList(oContext);

        for (int i = 0; i < m_oStorageList.size(); i++)
        {
            String strStorage = m_oStorageList.get(i);
            File   storage    = new File(strStorage);
            // Storages that are missing or cannot be listed are skipped and never match.
            if (!storage.exists() || storage.listFiles() == null)
            {
                continue;
            }

            // Appending "/" stops "/mnt/sdcard2/a.doc" from matching a storage named
            // "/mnt/sdcard". The storage path itself, with no trailing part, does not match.
            if (a_strFileName.startsWith(strStorage + "/"))
            {
                // Walk up to the storage root; a hidden folder on the way makes the path unsavable.
                File cur = new File(a_strFileName);
                while (cur != null)
                {
                    // The walk succeeds on exact string equality between the absolute path and the
                    // storage entry.
                    if (cur.getAbsolutePath().equals(strStorage))
                    {
                        // Found storage.
                        bSavableDir = true;
                        break;
                    }

                    // isHidden on these file systems means the name starts with a dot. The walk
                    // starts at the target itself, so both "/mnt/sdcard/.thumbs/a.doc" and
                    // "/mnt/sdcard/.a.doc" give false.
                    if (cur.isHidden())
                    {
                        break;
                    }

                    cur = new File(cur.getParent());
                }

                // Only the first storage whose prefix matches is examined, whatever the walk
                // found.
                break;
            }
        }

        return bSavableDir;
    }

    public static boolean isDirectory(String path)
    {
        File f = new File(path);
        // Only existence is tested, so this also returns true for a plain file.
        return f.exists();
    }

    /**
     * Make a directory.
     *
     * @param bAbsolutePath True if is an absolute path.
     * @param oContext      Application's context.
     * @return the created directory with fullpath.
     */
    public static String makeDirectory(String a_strDirPath, boolean bAbsolutePath, Context oContext)
    {
        // In private mode only the last name segment is used: "temp/polarisTemp" is passed to
        // getDir as "polarisTemp".
        String strDirName  = new File(a_strDirPath).getName();
        File   dir         = null;
        // A null context forces the absolute branch even when bAbsolutePath is false.
        // createCustomPath and makeThumbnailDir rely on this fallback.
        boolean bSystemDir = !bAbsolutePath && (oContext != null);

        if (bSystemDir)
        {
            dir = citrix.android.content.Context.getDir(oContext, strDirName, Context.MODE_PRIVATE);
        }
        else
        {
            dir = new File(a_strDirPath);
            if (!dir.exists())
            {
                // mkdir creates one level only, so the parent must already exist. A failure here
                // is not checked directly; the exists test below turns it into a null result.
                dir.mkdir();
            }
        }

        if (dir.exists())
        {
            return dir.getPath();
        }

        return null;
    }

    public static String makeDirectories(String a_strDirPath)
    {
        File dir = new File(a_strDirPath);

        // mkdirs also creates missing parents. An existing entry at this path returns its path
        // even if it is a plain file.
        if (dir.exists() || dir.mkdirs())
        {
            return dir.getPath();
        }

        return null;
    }

    public static String makeThumbnailDir(Context context, int nViewerID)
    {
        String strRootPath = null;

        if (strRootPath == null)
        {
            // Three places are tried in order: the app's private "polarisTemp" directory, then the
            // absolute TEMP_PATH, then SDROOT_PATH as the last resort.
            if ((strRootPath = FileUtils.makeDirectory("polarisTemp", false, context)) == null)
            {
                if ((strRootPath = FileUtils.makeDirectory(CMDefine.OfficeDefaultPath.TEMP_PATH, true, context)) == null)
                {
                    strRootPath = CMDefine.OfficeDefaultPath.SDROOT_PATH;
                }
            }
        }

        strRootPath = FileUtils.addPathDelemeter(strRootPath);
        // The viewer ID becomes a subfolder. For a root "/data/x/app_polarisTemp" and ID 3, the
        // result is "/data/x/app_polarisTemp/3/".
        String strThumbnailPath = strRootPath + nViewerID + "/";
        // The result of this call is not checked, so callers get the path whether or not the
        // directory was made.
        FileUtils.makeDirectory(strThumbnailPath, true, context);

        return strThumbnailPath;
    }

    /**
     * Function to delete all files in the directory; the directory itself is not deleted.
     *
     * @param a_strFolderPath String. Directory path.
     */
    public static void deleteAllFilesInDirectory(String a_strFolderPath)
    {
        File    f        = new File(a_strFolderPath);
        String  saFiles[];
        File    oFile;

        if (f.exists() && f.isDirectory())
        {
            // Each name is joined to the folder path and deleted, and failures are ignored.
            // File.delete cannot remove a directory that is not empty, so non-empty subdirectories
            // stay.
            saFiles = f.list();
            for (int i = 0; i < saFiles.length; i++)
            {
                oFile = new File(f.getPath() + File.separatorChar + saFiles[i]);
                oFile.delete();
            }
        }
    }

    public static void deleteDirectory(File a_oDirectory, boolean a_bRemoveDirror)
    {
        // A null or missing path does nothing. A plain file does nothing too, because only the
        // isDirectory branch deletes anything.
        if (a_oDirectory == null || a_oDirectory.exists() == false)
        {
            return;
        }

        if (a_oDirectory.isDirectory())
        {
            try
            {
                for (File f : a_oDirectory.listFiles())
                {
                    if (f.isDirectory())
                    {
                        // Subdirectories are always removed completely. The flag only decides
                        // whether the top directory itself goes.
                        deleteDirectory(f, true);
                    }
                    else
                    {
                        f.delete();
                    }
                }
            }
            catch (NullPointerException e)
            {
                // listFiles() may return null.
            }
            // With false, the directory is emptied but kept, which leaves an empty folder ready
            // for reuse.
            if (a_bRemoveDirror)
                a_oDirectory.delete();
        }
    }

    public static void deleteDirectory(String a_strDirPath, boolean a_bRemoveDirror)
    {
        // A null path is ignored, not turned into a File.
        if (a_strDirPath != null)
        {
            File f = new File(a_strDirPath);
            deleteDirectory(f, a_bRemoveDirror);
        }
    }

    /**
     * Function to get ArrayList of all file names of child files in the parent directory.
     *
     * @param a_strParentPath Directory path.
     */
    public static ArrayList<String> getArrayChildFileName(String a_strParentPath)
    {
        File parent = new File(a_strParentPath);
        // Returns null, not an empty list, when the path is missing or is not a directory.
        if (parent == null || !parent.exists() || !parent.isDirectory())
        {
            return null;
        }

        ArrayList<String> arrChildFiles = new ArrayList<String>();

        // Only plain files are collected, by name without their folder. The order is whatever
        // listFiles returns.
        for (File child : parent.listFiles())
        {
            if (child.isFile())
            {
                arrChildFiles.add(child.getName());
            }
        }

        return arrChildFiles;
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // File extension - type conversion
    // ///////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Function to get file extension for representing string.
     *
     * @param a_nDocType File type.
     * @param bIncludeDot True if extension string includes preceding dot.
     * @return File extension string.
     */
    public static String getFileExtension(int a_nDocType, boolean bIncludeDot)
    {
        String s = null;
        // These codes pair with getTypeByExt. For example, (4, true) gives ".docx". Codes with no
        // case here, such as 10 or 14, give null even when a dot is requested.
        switch (a_nDocType)
        {
            case 1:
                s = "doc";
                break;
            case 2:
                s = "ppt";
                break;
            case 3:
                s = "xls";
                break;
            case 4:
                s = "docx";
                break;
            case 5:
                s = "pptx";
                break;
            case 6:
                s = "xlsx";
                break;
            case 7:
                s = "pdf";
                break;
            case 8:
                s = "txt";
                break;
            case 9:
                s = "hwp";
                break;
            case 12:
                s = "pps";
                break;
            case 13:
                s = "ppsx";
                break;
        }
        if (s != null && bIncludeDot)
        {
            s = "." + s;
        }
        return s;
    }

    /**
     * Function to get file type from extension.
     *
     * @param a_strFileExt String. Extension string.
     * @return File type (0 if unknown).
     */
    public static int getTypeByExt(String a_strFileExt)
    {
        int nDocType = 0;

        // The argument must be non-null and is compared case-insensitively without a dot, so
        // "DOCX" gives 4 and ".doc" gives 0. "pps" and "ppsx" are not matched here and give 0.
        if (a_strFileExt.compareToIgnoreCase("doc") == 0)
        {
            nDocType = 1;
        }
        else if (a_strFileExt.compareToIgnoreCase("ppt") == 0)
        {
            nDocType = 2;
        }
        else if (a_strFileExt.compareToIgnoreCase("hwp") == 0)
        {
            nDocType = 9;
        }
        else if (a_strFileExt.compareToIgnoreCase("xls") == 0)
        {
            nDocType = 3;
        }
        else if (a_strFileExt.compareToIgnoreCase("docx") == 0)
        {
            nDocType = 4;
        }
        else if (a_strFileExt.compareToIgnoreCase("pptx") == 0)
        {
            nDocType = 5;
        }
        else if (a_strFileExt.compareToIgnoreCase("xlsx") == 0)
        {
            nDocType = 6;
        }
        else if (a_strFileExt.compareToIgnoreCase("pdf") == 0)
        {
            nDocType = 7;
        }
        else if (a_strFileExt.compareToIgnoreCase("txt") == 0)
        {
            nDocType = 8;
        }
        else if (a_strFileExt.compareToIgnoreCase("zip") == 0)
        {
            nDocType = 14;
        }
        else if ( a_strFileExt.compareToIgnoreCase("jpg")  == 0 ||
                a_strFileExt.compareToIgnoreCase("jpeg") == 0 ||
                a_strFileExt.compareToIgnoreCase("bmp")  == 0 ||
                a_strFileExt.compareToIgnoreCase("png")  == 0 ||
                a_strFileExt.compareToIgnoreCase("gif")  == 0 ||
                a_strFileExt.compareToIgnoreCase("tif") == 0 ||
                a_strFileExt.compareToIgnoreCase("tiff") == 0 ||
                a_strFileExt.compareToIgnoreCase("wmf")  == 0 ||
                a_strFileExt.compareToIgnoreCase("emf")  == 0 ||
                a_strFileExt.compareToIgnoreCase("wbmp") == 0 ||
                a_strFileExt.compareToIgnoreCase("pcx")  == 0 ||
                a_strFileExt.compareToIgnoreCase("dib")  == 0 )
        {
            // image
            nDocType = 10;
        }

        return nDocType;
    }

    /**
     * Function to get file type from file name.
     *
     * @param a_strFileName String. File name.
     * @return File type.
     */
    public static int getTypeByFileName(String a_strFileName)
    {
        int nType = 0;
        if ((a_strFileName == null) || (a_strFileName.length() == 0)) return nType;

        String strFileExt = "";
        // "report.final.XLSX" gives "XLSX", which is type 6. A name without a dot passes "" and
        // gets 0. Directories are not stripped, so "/a.b/c" tests "b/c" and gets 0.
        int    nExtPos    = a_strFileName.lastIndexOf('.');
        if (nExtPos >= 0)
        {
            strFileExt = a_strFileName.substring(nExtPos + 1);
        }

        nType = getTypeByExt(strFileExt);

        return nType;
    }

    /**
     * Function to get file mime type.
     *
     * @param a_strExtString String.
     */
    public static String getMimeTypeFromExtension(String a_strExtString)
    {
        // Lowercasing with Locale.ROOT avoids locale-specific case rules, such as the Turkish
        // dotted i, that would spoil the lookup. A null argument throws here.
        a_strExtString = a_strExtString.toLowerCase(Locale.ROOT);
        MimeTypeMap oMTM      = MimeTypeMap.getSingleton();
        String      strMIMEStr = oMTM.getMimeTypeFromExtension(a_strExtString);

        // Extensions unknown to the platform's MIME table fall back to the app's own extra table,
        // which can also return null.
        if (strMIMEStr == null)
        {
            strMIMEStr = CMModelDefine.getExtraMimeType(a_strExtString);
        }

        return strMIMEStr;
    }

    /**
     * Function to retrieve file name, adding characters to file name if need.
     *
     * @param strDefaultDirPath String. Directory path.
     * @param strExt            String. File extension.
     */
    public static String decideFileName(Context oContext, String strExt, String strDefaultDirPath)
    {
        String strFileName = new String();

        // The extension must include its dot and match exactly, so ".DOC" or ".pdf" leave the base
        // name empty and the file name becomes just the extension.
        if (strExt.equals(".doc") || strExt.equals(".docx"))
        {
            strFileName = citrix.android.content.Context.getResources(oContext).getString(R.string.cm_default_file_name_doc);
        }
        else if (strExt.equals(".hwp"))
        {
            strFileName = citrix.android.content.Context.getResources(oContext).getString(R.string.cm_default_file_name_hwp);
        }
        else if (strExt.equals(".xls") || strExt.equals(".xlsx"))
        {
            strFileName = citrix.android.content.Context.getResources(oContext).getString(R.string.cm_default_file_name_xls);
        }
        else if (strExt.equals(".ppt") || strExt.equals(".pptx"))
        {
            strFileName = citrix.android.content.Context.getResources(oContext).getString(R.string.cm_default_file_name_ppt);
        }
        else if (strExt.equals(".txt"))
        {
            strFileName = citrix.android.content.Context.getResources(oContext).getString(R.string.cm_default_file_name_txt);
        }

        // The first candidate is the plain localized base name plus the extension.
        File target = new File(strDefaultDirPath, new String(strFileName + strExt));

        int i = 0;
        // Numbers are added until a free name is found: if "<base>.docx" exists, "<base> 1.docx"
        // is tried, then "<base> 2.docx". The file is only named, not created.
        while (target.exists())
        {
            ++i;
            String strAddendName = strFileName + " " + String.valueOf(i) + strExt;
            target = new File(strDefaultDirPath, new String(strAddendName));
        }

        return target.getAbsolutePath();
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////
    // File Attribute
    // ///////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Function to get date view string for the file item view.
     */
    public static String getDateString(Context oContext, long a_lnDate)
    {
        Date   date          = new Date(a_lnDate);
        // Only the date part is formatted, in the short format from the user's system settings.
        return DateFormat.getDateFormat(oContext).format(date);
    }

    /**
     * Function to get file size view string for the file item view.
     */
    public static String getSizeString(long a_lnSize)
    {
        String strSize = null;

        // Negative sizes give null. Zero takes the bytes path and gives "0Bytes".
        if (a_lnSize < 0) return strSize;

        float fCvtSize  = (float)a_lnSize;
        int   nTempSize = 0;
        int   nTrimNum  = -1;
        String strPostFix;

        // Thresholds are binary: 1073741824 is 2^30, 1048576 is 2^20, and 1024 is 2^10.
        if (a_lnSize >= 1073741824) // GB
        {
            fCvtSize = fCvtSize / 1073741824;
            strPostFix = "GB";
        }
        else if (a_lnSize >= 1048576) // MB
        {
            fCvtSize = fCvtSize / 1048576;
            strPostFix = "MB";
        }
        else if (a_lnSize >= 1024) // KB
        {
            fCvtSize = fCvtSize / 1024;
            strPostFix = "KB";
        }
        else
        // Bytes
        {
            strPostFix = "Bytes";
        }

        // The digit count of the whole-number part chooses the precision below. Byte counts leave
        // nTrimNum at -1 and fall to the default case.
        if (a_lnSize >= 1024)
        {
            nTempSize = (int)fCvtSize;
            String temp = Integer.toString(nTempSize);
            nTrimNum = temp.length();
        }

        // Trim way
        switch (nTrimNum)
        {
            // One digit: 1536 bytes is 1.5 KB, printed as "1.50KB". String.format uses the default
            // locale, so the decimal mark can be a comma.
            case 1:
                /* 1 자리 수 를 소수점 2자리 까지 */
                strSize = String.format("%.2f%s", fCvtSize, strPostFix);
                break;
            // Two digits: 15728640 bytes is 15 MB, printed as "15.0MB".
            case 2:
                /* 2 자리 수 를 소수점 1자리 까지 */
                strSize = String.format("%.1f%s", fCvtSize, strPostFix);
                break;
            // Three or more digits, and all byte counts: 123456789 bytes is about 117.74 MB, cut
            // down to "117MB". 500 bytes gives "500Bytes".
            default:
                /* 그 외에는 소수점 까지 버림 */
                strSize = String.format("%d%s", (int)fCvtSize, strPostFix);
                break;
        }

        return strSize;
    }

    public static String convertFileNameToValid(String a_strFileName)
    {
        String strRetFileName = "";
        char   strName        = 0;
        // The argument must be non-null. The result is built one character at a time.
        for (int i = 0; i < a_strFileName.length(); i++)
        {
            strName = a_strFileName.charAt(i);
            switch (strName)
            {
                case '\\':
                    // A backslash becomes a forward slash, so "a\b.doc" turns into "a/b.doc",
                    // which contains a path separator.
                    strRetFileName += '/';
                    break;
                case ':':
                case '*':
                case '?':
                case '"':
                case '<':
                case '>':
                case '|':
                    // Reserved characters become dashes, so "Q1: plan?" turns into "Q1- plan-".
                    strRetFileName += '-';
                    break;
                default:
                    strRetFileName += a_strFileName.charAt(i);
            }
        }

        return strRetFileName;
    }

    /**
     * Function to read text from a file, decoding it with a detected or default character set.
     *
     * @param a_strFullPath String.
     * @param nMaxLength    int. Max text length want to load.
     */
    public static String getTextFromFile(Context oContext, String a_strFullPath, int nMaxLength)
    {
        String strText = null;
        File   oFile   = new File(a_strFullPath);

        // At most nMaxLength bytes are read, in one read call into a buffer of that size.
        byte[]          byteBuffer  = new byte[nMaxLength];
        FileInputStream inputStream = null;
        int             nRead       = 0;
        try
        {
            inputStream = new FileInputStream(oFile);
            nRead = inputStream.read(byteBuffer);
        }
        catch (FileNotFoundException e)
        {
            // A missing file or a read error gives null, not an empty string.
            return strText;
        }
        catch (IOException e)
        {
            return strText;
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // Inputs under 80 bytes skip detection and use a fixed charset. An empty file reads -1 and
        // also lands here.
        if (nRead < 80)
        {
            try
            {
                // A configured default charset wins. Without one, the ANSI charset for the
                // device's current locale is used.
                if (CMModelDefine.S.DEFAULT_CHAR_SET() == null)
                {
                    String strChar = Utils.getANSICharSet(Utils.getLocaleType(citrix.android.content.Context.getResources(oContext).getConfiguration().locale));
                    // Math.max turns the -1 from an empty file into 0, so the result is an empty
                    // string.
                    strText = new String(byteBuffer, 0, Math.max(nRead, 0), strChar);
                }
                else
                {
                    strText = new String(byteBuffer, 0, Math.max(nRead, 0), CMModelDefine.S.DEFAULT_CHAR_SET());
                }
            }
            catch (UnsupportedEncodingException e)
            {
            }
        }
        else
        {
            CharsetDetector oCharsetDetector = new CharsetDetector();
            // Only the bytes actually read are copied, so the unused zero tail of the buffer does
            // not sway detection.
            oCharsetDetector.setText(Arrays.copyOf(byteBuffer, nRead));
            try
            {
                // The detected decoding is limited to nMaxLength characters. Any failure leaves
                // the result null.
                strText = oCharsetDetector.detect().getString(nMaxLength);
            }
            catch (Exception e)
            {
            }
        }

        return strText;
    }

    /**
     * Function to get supported status of file.
     *
     * @param a_strExt String. extension string.
     */
    public static boolean isSupported(String a_strExt)
    {
        // A null or empty extension is unsupported. Lowercasing lets "PDF" match the list below.
        if ((a_strExt == null) || (a_strExt.length() == 0)) return false;

        a_strExt = a_strExt.toLowerCase(Locale.ROOT);

        // A fixed list of office, text and image extensions is checked first, then the app's extra
        // list of supported documents.
        if ((a_strExt.compareTo("doc") == 0) || (a_strExt.compareTo("docx") == 0) || (a_strExt.compareTo("ppt") == 0) || (a_strExt.compareTo("pptx") == 0) || (a_strExt.compareTo("pps") == 0) || (a_strExt.compareTo("ppsx") == 0) || (a_strExt.compareTo("xls") == 0) ||
                (a_strExt.compareTo("xlsx") == 0) || (a_strExt.compareTo("csv") == 0) || (a_strExt.compareTo("hwp") == 0) || (a_strExt.compareTo("pdf") == 0) ||
                (a_strExt.compareTo("txt") == 0) || (a_strExt.compareTo("asc") == 0) || (a_strExt.compareTo("jpg") == 0) || (a_strExt.compareTo("jpeg") == 0) ||
                (a_strExt.compareTo("bmp") == 0) || (a_strExt.compareTo("gif") == 0) || (a_strExt.compareTo("png") == 0) || (a_strExt.compareTo("tif") == 0) ||
                (a_strExt.compareTo("tiff") == 0) || (a_strExt.compareTo("wmf") == 0) || (a_strExt.compareTo("emf") == 0) || (a_strExt.compareTo("wbmp") == 0) ||
                (a_strExt.compareTo("pcx") == 0) || (a_strExt.compareTo("dib") == 0) ||
                CMModelDefine.isSupportDocument(a_strExt))
        {
            return true;
        }

        return false;
    }

    // check whether the extension is supported for broadcast
    public static boolean isSupportedBroadcast(String a_strExt)
    {
        if ((a_strExt == null) || (a_strExt.length() == 0)) return false;

        a_strExt = a_strExt.toLowerCase(Locale.ROOT);

        // Support is decided entirely by the app's broadcast list, after lowercasing.
        if (CMModelDefine.isSupportBroadcast(a_strExt))
        {
            return true;
        }

        return false;
    }

    /**
     * Function to check whether same type.
     *
     * @param nType  : File type.
     * @param a_strExt String. extension string.
     */
    public static boolean isDocumentType(int nType, String a_strExt)
    {
        // The extension is compared case-sensitively, so callers must pass it in lowercase. A null
        // extension throws for the listed types. Codes not listed here, such as 7, always give
        // false.
        switch (nType)
        {
            case 1: // DOC
                if ((a_strExt.compareTo("doc") == 0) || (a_strExt.compareTo("docx") == 0))
                    return true;

                if ((a_strExt.compareTo("dot") == 0) || (a_strExt.compareTo("dotx") == 0))
                    return CMModelDefine.isSupportDocument(a_strExt);

                return false;

            case 2: // PPT
                if ((a_strExt.compareTo("ppt") == 0) || (a_strExt.compareTo("pptx") == 0))
                    return true;

                if ((a_strExt.compareTo("pps") == 0) || (a_strExt.compareTo("ppsx") == 0))
                    return CMModelDefine.isSupportDocument(a_strExt);

                if ((a_strExt.compareTo("pot") == 0) || (a_strExt.compareTo("potx") == 0))
                    return CMModelDefine.isSupportDocument(a_strExt);

                return false;

            case 3: // XLS
                if ((a_strExt.compareTo("xls") == 0) || (a_strExt.compareTo("xlsx") == 0))
                    return true;

                if ((a_strExt.compareTo("xlt") == 0) || (a_strExt.compareTo("xltx") == 0))
                    return CMModelDefine.isSupportDocument(a_strExt);

                return false;

            case 9: // HWP
                // Even the primary extension for HWP needs the app's support check, unlike doc,
                // ppt, xls and txt.
                if ((a_strExt.compareTo("hwp") == 0))
                    return CMModelDefine.isSupportDocument(a_strExt);

                return false;

            case 8: // TXT
                if ((a_strExt.compareTo("txt") == 0))
                    return true;

                // The TXT group can also include hwp, asc and rtf, each only when the app supports
                // it.
                if ((a_strExt.compareTo("hwp") == 0) || (a_strExt.compareTo("asc") == 0))
                    return CMModelDefine.isSupportDocument(a_strExt);
                if ((a_strExt.compareTo("rtf") == 0))
                    return CMModelDefine.isSupportDocument(a_strExt);


                return false;
        }

        return false;
    }

    /**
     * Function to check existence of the SD card.
     */
    public static boolean isSdcard()
    {
        // Only a read-write mount counts. A card mounted read-only gives false.
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }


    // Storage 관련 Util함수입니다.

    /**
     * Function to get free space from root directory. Unit is block, see StatFs class.
     *
     * @param a_strRootPath String. Root path.
     */
    public static int getFreeBlock(String a_strRootPath)
    {
        StatFs statFs   = null;
        int    nBlocks = 0;
        try
        {
            // The result is in file-system blocks, not bytes. A path StatFs cannot use raises
            // IllegalArgumentException and gives 0.
            statFs = new StatFs(a_strRootPath);
            nBlocks = statFs.getAvailableBlocks();

        }
        catch (IllegalArgumentException ee)
        {
            return 0;
        }

        return nBlocks;
    }

    /**
     * Function to get free space from root directory.
     *
     * @param a_strRootPath String. Root path.
     */
    public static long getFreeSize(String a_strRootPath)
    {
        long   lnSize     = 0;
        StatFs statFs     = null;
        long   lnBlocks   = 0;
        int    nBlockSize = 0;
        try
        {
            statFs = new StatFs(a_strRootPath);
        }
        catch (IllegalArgumentException ee)
        {
            return 0;
        }
        lnBlocks = statFs.getAvailableBlocks();
        nBlockSize = statFs.getBlockSize();
        // lnBlocks is a long, so the product is computed in 64 bits. For example, 2000000 blocks ×
        // 4096 bytes = 8192000000 bytes, more than an int can hold.
        lnSize = lnBlocks * nBlockSize;

        return lnSize;
    }

    /**
     * Function to get file or folder size.
     *
     * @param a_strRootPath String. Root path.
     */
    public static long getFileSize(String a_strRootPath)
    {
        long lnSize = 0;
        File f      = new File(a_strRootPath);
        // Directories are summed recursively through their files. A missing path falls to
        // length(), which reports 0.
        if (f.isDirectory())
        {
            File fList[] = null;
            fList = f.listFiles();
            // A directory that cannot be listed adds 0 to its parent's total.
            if (fList == null) return lnSize;
            for (int n = 0; n < fList.length; n++)
            {
                if (fList[n].isDirectory())
                {
                    lnSize += getFileSize(fList[n].getAbsolutePath());
                }
                else
                {
                    lnSize += fList[n].length();
                }
            }
            return lnSize;
        }
        else
        {
            lnSize += f.length();
            return lnSize;
        }
    }

    /**
     * Function to select files of same type as current file and return selection string.
     *
     * @param nType File type.
     */
    public static String getTypeSelection(int nType)
    {
        // Builds a WHERE clause on the media store's "_data" path column. Each LIKE '%.ext'
        // matches by suffix, and SQLite's LIKE ignores ASCII case. Codes not listed here, such as
        // 9, give null.
        String strSelection = null;

        switch (nType)
        {
            case 1: // DOC
                strSelection = "_data LIKE '%.doc' or _data LIKE '%.docx'";
                if (CMModelDefine.isSupportDocument("dot"))
                    strSelection += " or _data LIKE '%.dot'";
                if (CMModelDefine.isSupportDocument("dotx"))
                    strSelection += " or _data LIKE '%.dotx'";

                break;

            case 2: // PPT
                strSelection = "_data LIKE '%.ppt' or _data LIKE '%.pptx'";
                if (CMModelDefine.isSupportDocument("pot"))
                    strSelection += " or _data LIKE '%.pot'";
                if (CMModelDefine.isSupportDocument("potx"))
                    strSelection += " or _data LIKE '%.potx'";
                if (CMModelDefine.isSupportDocument("pps"))
                    strSelection += " or _data LIKE '%.pps'";
                if (CMModelDefine.isSupportDocument("ppsx"))
                    strSelection += " or _data LIKE '%.ppsx'";
                break;

            case 3: // XLS
                strSelection = "_data LIKE '%.xls' or _data LIKE '%.xlsx'";
                if (CMModelDefine.isSupportDocument("xlt"))
                    strSelection += " or _data LIKE '%.xlt'";
                if (CMModelDefine.isSupportDocument("xltx"))
                    strSelection += " or _data LIKE '%.xltx'";

                break;

            case 7: // PDF
                strSelection = "_data LIKE '%.pdf'";
                break;

            case 8: // TXT
                strSelection = "_data LIKE '%.txt'";
                if (CMModelDefine.isSupportDocument("hwp"))
                    strSelection += " or _data LIKE '%.hwp'";
                if (CMModelDefine.isSupportDocument("asc"))
                    strSelection += " or _data LIKE '%.asc'";
                if (CMModelDefine.isSupportDocument("rtf"))
                    strSelection += " or _data LIKE '%.rtf'";
                break;

            // Code 11 joins the doc, xls and ppt groups with their optional templates, plus pdf
            // and txt, but without the optional extras of the TXT group.
            case 11: // broadcast
                strSelection = "_data LIKE '%.doc' or _data LIKE '%.docx'";
                if (CMModelDefine.isSupportDocument("dot"))
                    strSelection += " or _data LIKE '%.dot'";
                if (CMModelDefine.isSupportDocument("dotx"))
                    strSelection += " or _data LIKE '%.dotx'";

                strSelection += " or _data LIKE '%.xls' or _data LIKE '%.xlsx'";
                if (CMModelDefine.isSupportDocument("xlt"))
                    strSelection += " or _data LIKE '%.xlt'";
                if (CMModelDefine.isSupportDocument("xltx"))
                    strSelection += " or _data LIKE '%.xltx'";

                strSelection += " or _data LIKE '%.ppt' or _data LIKE '%.pptx'";
                if (CMModelDefine.isSupportDocument("pot"))
                    strSelection += " or _data LIKE '%.pot'";
                if (CMModelDefine.isSupportDocument("potx"))
                    strSelection += " or _data LIKE '%.potx'";
                if (CMModelDefine.isSupportDocument("pps"))
                    strSelection += " or _data LIKE '%.pps'";
                if (CMModelDefine.isSupportDocument("ppsx"))
                    strSelection += " or _data LIKE '%.ppsx'";

                strSelection += " or _data LIKE '%.pdf'";

                strSelection += " or _data LIKE '%.txt'";
                break;

        }

        return strSelection;
    }

    /**
     * Function to create diretory as defined order.
     *
     * @param a_strCustomPath String. Custom path.
     * @param a_strDefaultDir String. Default directory name.
     * @param a_strSubDir     String. SubDirectory of sd card.
     * @param context         The Context.
     */
    public static String createCustomPath(String a_strCustomPath, String a_strDefaultDir, String a_strSubDir, Context context)
    {
        String strRootPath = null;

        // The custom path must be non-null. An empty one skips straight to the defaults.
        if (a_strCustomPath.length() > 0)
            strRootPath = FileUtils.makeDirectory(a_strCustomPath, true, context);

        if (strRootPath == null)
        {
            // Fallback order: the private app directory named after the default directory, then
            // the absolute subdirectory, then SDROOT_PATH.
            if ((strRootPath = FileUtils.makeDirectory(a_strDefaultDir, false, context)) == null)
            {
                if ((strRootPath = FileUtils.makeDirectory(a_strSubDir, true, context)) == null)
                {
                    strRootPath = CMDefine.OfficeDefaultPath.SDROOT_PATH;
                }
            }
        }
        // The returned root always ends in '/', so callers can append file names directly.
        strRootPath = FileUtils.addPathDelemeter(strRootPath);
        return strRootPath;
    }

    /**
     * Function to make file list.
     *
     * @param a_strFolderPath String. Folder path.
     * @param extension   String[]. Extensions to filter.
     */
    public static File[] getFileList(String a_strFolderPath, final String[] extension)
    {
        FilenameFilter filter = new FilenameFilter()
        {
            @Override
            public boolean accept(final File dir, final String name)
            {
                // A null extension array accepts nothing, so the listing is empty, not unfiltered.
                if (extension != null)
                {
                    boolean bAccept = false;
                    for (String str : extension)
                    {
                        if (!bAccept)
                        {
                            // Names without a dot give a null extension, which never matches.
                            // Matching ignores case, and the loop stops at the first match.
                            bAccept = str.equalsIgnoreCase(FileUtils.getFileExtString(name)) ? true : false;
                        }
                        else
                        {
                            break;
                        }
                    }
                    return bAccept;
                }
                return false;
            }
        };

        File f = new File(a_strFolderPath);
        // listFiles returns null when the folder is missing or cannot be read, so callers must
        // handle null.
        return f.listFiles(filter);
    }

    public static boolean isExist(String filePath)
    {
        File f = null;
        f = new File(filePath);

        // Existence only; a file and a directory both count.
        if (f.exists())
            return true;
        else
            return false;
    }

    public static void changePermissons(File f, int mode, boolean isRecursive)
    {
        // A null or missing path does nothing.
        if (f == null || !f.exists())
        {
            return;
        }

        try
        {
            // Errors on a single entry are swallowed so that the recursion still reaches its
            // siblings and children.
            changePermissons(f, mode);
        }
        catch (Exception e)
        {
        }

        if (isRecursive && f.isDirectory())
        {
            try
            {
                // If listFiles returns null, the loop throws, the catch absorbs it, and that
                // directory's children are left unchanged.
                File[] files = f.listFiles();
                for (File curFile : files)
                {
                    changePermissons(curFile, mode, true);
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    private static int changePermissons(File a_oPath, int a_nMode) throws Exception
    {
        // The platform's setPermissions helper is reached by reflection. A lookup or invoke
        // failure propagates to the caller, where it is swallowed.
        Class<?> fileUtilsClass = Class.forName("android.os.FileUtils");

        Method setPermissions = fileUtilsClass.getMethod("setPermissions", new Class[]{String.class, int.class, int.class, int.class});

        // -1 is passed for both the user and group ids, so only the mode bits are applied. A mode
        // such as 0755 is passed as its integer value.
        return (Integer)setPermissions.invoke(null, new Object[]{a_oPath.getAbsolutePath(), Integer.valueOf(a_nMode), Integer.valueOf(-1), Integer.valueOf(-1)});
    }

    public static boolean isSufficientStorage(String a_strSavePath)
    {
        boolean bSufficientStorage = true;

        File f = new File(a_strSavePath);
        // A path that does not exist yet is reported as having enough space.
        if (f == null || !f.exists())
        {
            return bSufficientStorage;
        }
        else
        {
            // Free space is measured on the parent's file system. A path with no parent, such as
            // "/", is reported as insufficient.
            String strParent = f.getParent();
            if (strParent != null)
            {
                // Paths under the office root or under /data skip the space check and count as
                // sufficient.
                if (!strParent.startsWith(CMDefine.OfficeDefaultPath.OFFICE_ROOT_PATH) && !strParent.startsWith("/data"))
                {
                    StatFs sf = new StatFs(strParent);
                    // Casting to long before multiplying keeps large volumes from overflowing int.
                    // The limit below is 1024 × 1024 = 1048576 bytes.
                    long   lnAvailableBytes = (long)sf.getAvailableBlocks() * sf.getBlockSize();

                    // If available space is smaller than 1M
                    if (lnAvailableBytes < 1024 * 1024)
                    {
                        bSufficientStorage = false;
                    }
                }
            }
            else
            {
                return false;
            }
        }

        return bSufficientStorage;
    }

}
