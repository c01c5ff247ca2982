/*
 * Applies a queue of media-database changes through a platform media scanner connection, then
 * calls the owning activity's onPostScan. The constructor binds the connection to the topmost
 * parent activity. scanFile stores the list and connects, and the connection callback drains the
 * list. A pending-scan counter keeps the connection open until the drain and every queued scan
 * have finished, then disconnects.
 */
package com.privenex.filemanager.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.privenex.filemanager.file.FileBaseActivity;

import java.util.ArrayList;

public class MediaScanner {

	private FileBaseActivity m_oParent = null;
	private MediaScannerConnection m_oConnection = null;
	private MediaScannerClient m_oClient = null;
	private ArrayList<MediaItem> m_oMediaList = null;
	
	public MediaScanner(FileBaseActivity parent) {
		m_oParent = parent;
		
		// Follows getParent() until it returns null, so the connection is bound to the outermost
		// activity; an activity with no parent stays the root itself.
		Activity root = parent;
		Activity temp = parent;
		while (temp != null) {
			Activity parentTemp = temp.getParent();
			temp = parentTemp;
			if (temp != null) {
				root = temp;
			}
		}
		if (m_oClient == null) {
			m_oClient = new MediaScannerClient();
		}
		if (m_oConnection == null) {
			m_oConnection = citrix.android.media.MediaScannerConnection.createObject(root, m_oClient);
		}
	}
	
	public void scanFile(ArrayList<MediaItem> mediaList) {
		m_oMediaList = mediaList;
		m_oConnection.connect();
	}
	
	class MediaScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
		private int m_nPendingScans = 0;
		
		public void onMediaScannerConnected() {
			ContentResolver resolver = citrix.android.app.Activity.getContentResolver(m_oParent);
			MediaItem item = null;
			// This first hold keeps the count above zero while scans are queued, so an early
			// onScanCompleted cannot disconnect mid-loop. Example: two rescans take the count 1,
			// 2, 3; the closing release gives 2, and the two completions give 0, which
			// disconnects.
			holdScan();
			while(!m_oMediaList.isEmpty()) {
				
				String state = Environment.getExternalStorageState();
				// If storage is not mounted, the rest of the queue is dropped, but onPostScan and
				// the closing release still run.
				if (!state.equals(Environment.MEDIA_MOUNTED)) {
					m_oMediaList.clear();
					break;
				}
				
				item = m_oMediaList.remove(0);
				
				if (item.dbAction == 1) {
					holdScan();
					citrix.android.media.MediaScannerConnection.scanFile(
							m_oConnection, item.targetPath, item.mimeType);
					
				} else if (item.mediaUri != null) {
					String where = MediaStore.MediaColumns._ID + "=" + item.contentId;
					// Deletes remove the row matching the item's _ID and take no hold, because no
					// completion callback follows.
					if (item.dbAction == 2) {
						citrix.android.content.ContentResolver.delete(resolver, item.mediaUri, where, null);
					
					} else if (item.dbAction == 3) {
						holdScan();
						// remove the stale entry, then scan the file again
						citrix.android.content.ContentResolver.delete(resolver, item.mediaUri, where, null);
						citrix.android.media.MediaScannerConnection.scanFile(
								m_oConnection, item.targetPath, item.mimeType);
					}
				}
			}
			
			m_oParent.onPostScan();
			releaseScan();
		}

		public void onScanCompleted(String path, Uri uri) {
			releaseScan();
		}

		private synchronized void holdScan() {
			m_nPendingScans++;
		}

		private synchronized void releaseScan() {
			if (--m_nPendingScans == 0) {
				m_oConnection.disconnect();
			}
		}
	}
}
