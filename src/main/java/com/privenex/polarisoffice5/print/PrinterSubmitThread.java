/*
 * Background thread that uploads one local file to the cloud print submit endpoint as a multipart
 * POST and reports completion through a Handler. run calls makeSubmitRequest, which sends the
 * printer id, content type, a copies ticket, the file name as the title and the file itself, then
 * collects the reply in mByteArrayOutputStream. resultJsonParsing then logs the job fields from
 * that reply. In every case the finally block posts message 1002 with no data when a handler was
 * given, so the receiver learns only that the attempt has ended.
 */
package com.privenex.polarisoffice5.print;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import citrix.org.apache.http.client.HttpClient;

import com.privenex.common.util.CMLog;
import com.privenex.common.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class PrinterSubmitThread extends Thread {
	private final String TAG = "PrinterSubmitThread";
	/**
	 * Created at the start of run, and makeSubmitRequest writes the reply into it, so
	 * makeSubmitRequest must only be called after this buffer exists.
	 */
	private ByteArrayOutputStream mByteArrayOutputStream;
	private Context mContext = null;
	private Handler mHandler = null;
	
	private String result = null;
	private String Token;
	
	private String id;
	private String mFileName;
	private String mContentType;
	/**
	 * Number of copies written into the print ticket.
	 */
	private int m_nCopy;
	
	public PrinterSubmitThread() {
		mHandler = null;
		result = null;
	}
	
	public PrinterSubmitThread(Context context, Handler handler, String token, String printerId, String contentType, String filePath, int copy) {
		mContext = context;
		mHandler = handler;
		Token = token;
		id = printerId;
		mContentType = contentType;
		mFileName = filePath;
		m_nCopy = copy;
	}
	
	public void run() {
		try {
			mByteArrayOutputStream = new ByteArrayOutputStream();
			
			result = makeSubmitRequest();
			// resultJsonParsing catches its own JSONException, so parse failures do not reach the
			// catch below.
			resultJsonParsing(result);
			
			mByteArrayOutputStream.close();
			
		} catch (Exception e) {
			CMLog.d(TAG, e.getMessage());
		} finally {
			CMLog.d(TAG, "finally");
			
			if(mHandler != null){
				Message msg = new Message();
				msg.what = 1002;
				mHandler.sendMessage(msg);
			}
		}
	}
	
	public void resultJsonParsing( String result ) {
		try {
			JSONObject resultJSON = new JSONObject(result);
			// The job object is read as text with getString and parsed a second time to reach id,
			// status, errorCode and message. If any of these keys is missing, a JSONException is
			// thrown and only logged.
			String jobString = resultJSON.getString("job");
			JSONObject jobJSON = new JSONObject(jobString);

			CMLog.d(TAG, "message = " + jobJSON.getString("id") + " " + jobJSON.getString("status") + " " + jobJSON.getString("errorCode")
					+ " " + jobJSON.getString("message"));
		} catch( JSONException je ) {
			CMLog.d(TAG, je.toString());
		}
	}
	
	public String makeSubmitRequest() throws ClientProtocolException, IOException {
		DefaultHttpClient httpclient = citrix.org.apache.http.impl.client.DefaultHttpClient.createObject();

		HttpPost httppost = new HttpPost("https://www.google.com/cloudprint/submit?output=json");

		httppost.setHeader("Authorization",
				"GoogleLogin auth=" + Token
		);

		// Browser-compatible mode with UTF-8, so non-ASCII text such as the title is sent in
		// UTF-8.
		MultipartEntity entity = new MultipartEntity( HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
		// The text parts reuse the document content type as their mime type.
		entity.addPart("printerid", new StringBody(id, mContentType, Charset.forName("UTF-8")));
		entity.addPart("contentType", new StringBody(mContentType, mContentType, Charset.forName("UTF-8")));

		/**
		 * @brief Print ticket with the number of copies
		 **/
		String jobCopy = String.format("%d", m_nCopy);
		// With m_nCopy 3 the ticket becomes
		// {"capabilities":[{"name":"psk:JobCopiesAllDocuments","type":"ParameterDef","value":"3"}]}.
		String ticket = "{\"capabilities\":[{\"name\":\"psk:JobCopiesAllDocuments\",\"type\":\"ParameterDef\",\"value\":\""
			+ jobCopy + "\"}]}";
		entity.addPart("capabilities", new StringBody(ticket, Charset.forName("UTF-8")));

		/**
		 * @brief 출력할 file 이름
		 **/
		String mDisplayName = FileUtils.getFileName( mFileName );
		entity.addPart("title", new StringBody( mDisplayName, mContentType, Charset.forName("UTF-8")));

		/**
		 * @brief file이 없을 경우 요청하지 않고 null 반환
		 **/
		if(mFileName != null) {

			/**
			 * @brief file 파라미터
			 **/
			File localFile = new File(mFileName);
			FileBody fileBody = new FileBody(localFile, mContentType);
			entity.addPart("content", fileBody);

			httppost.setEntity(entity);

			HttpResponse response = null;
			InputStream is = null;
			try {
			// The nested finally blocks close the reply stream first and then shut down the
			// connection manager, even if execute or reading throws.
			response = HttpClient.execute(httpclient, httppost);

			is = response.getEntity().getContent();
			int readCnt;
			byte[] data2 = new byte[1024];
			String result;

			// Same chunked read as the printer list; for example, a 1500-byte reply typically
			// arrives as 1024 and 476 bytes.
			while( true ) {
				readCnt = is.read( data2 );
				if( readCnt == -1 ) {
					break;
				}
				mByteArrayOutputStream.write(data2, 0, readCnt);
			}
			} finally {
				try {
					if( is != null ) {
						is.close();
					}
				} finally {
					httpclient.getConnectionManager().shutdown();
				}
			}

			CMLog.d(TAG, "resultSubmit get input string!!!!!!!!!!!");
			byte[] byteData = mByteArrayOutputStream.toByteArray();
			// The response is decoded as UTF-8, like the request parts that were sent.
			result = new String( byteData, "UTF-8" );
			
			return result;
		}

		return null;
	}
	
}
