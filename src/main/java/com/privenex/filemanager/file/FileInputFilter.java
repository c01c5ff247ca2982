package com.privenex.filemanager.file;

import android.content.Context;
import android.content.res.Resources;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.privenex.filemanager.define.FMDefine;
import com.privenex.filemanager.porting.FileError;
import com.privenex.polarisoffice.entbiz.citrix.R;

/**
 * 
 * 파일관리 에딧창에서 사용할 수 없는 문자 및 길이 초과 입력을 걸러내는 필터
 */
public class FileInputFilter {
	
	/**
	 * Index 0 strips invalid characters and index 1 cuts to length. Both read m_nMaxLength on each
	 * edit, so setMaxLength applies to the next input.
	 */
	private InputFilter[] filters = new InputFilter[2];
	private Toast m_ToastMsg = null;
	private boolean m_bSearchMode = false;
	private boolean m_bEditFolder = false;
	private int m_nMaxLength = FMDefine.MAX_FILENAME_LENGTH;
	private Context context = null;
	
	public FileInputFilter (Context context) {
		super();
		this.context = context;
		filters[0]  = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				
				String filtered = null;
				// This is the room left after dest[dstart, dend) is replaced. For example, max 10,
				// dest length 8 and 2 chars replaced leave 10 - (8 - 2) = 4.
				int maxLength = m_nMaxLength - (dest.length() - (dend - dstart));

				if (maxLength  < 0) {
	            	// 파일길이 초과
					filtered = null;
	            }
	            else if (end - start > 0) {
	            	// 문자가 추가
	            	filtered = new String();
	            	for (int i = start; i < end; i++) {
	            		
		        		if (isValidChar(source.charAt(i)) && !isCarriageReturn(source.charAt(i))) {
		        			// Once maxLength characters are kept, the rest is dropped and the
		        			// length toast is shown.
		        			if (filtered.length() < maxLength)
		        				filtered += source.charAt(i);
		        			else {
		        				// 파일길이 초과
		        				onToastMessage(-10);
		        				return filtered;
		        			}
		            	}
		        		
		        		// A line break stops the scan and returns what was kept so far, without
		        		// the invalid-character toast.
		        		if (isCarriageReturn(source.charAt(i))) {
		        			// 연결된 스트리에 Carriage return인 경우 스트링을 종료하고 그전까지 담아뒀던 문자까지 리턴함.
		        			return filtered;
		        		}
	            	}

	        		// If anything was removed, the shorter text is returned with the
	        		// invalid-character toast. Returning null keeps the input as typed.
	        		if (!filtered.equals(source.subSequence(start, end).toString())) {
	        			// 특정 문자사용 불가
	        			onToastMessage(-9);
	        			return filtered;
	        		} else {
	        			filtered = null;
	        		}
	        	}
		        // 아무 처리를 하지 않을 경우 원래 문자 그대로 추가함 : null을 리턴하면 됨
		        return filtered;
		    }
		};

		filters[1]  = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				CharSequence filtered = null;
				int maxLength = m_nMaxLength - (dest.length() - (dend - dstart));
		        
		        if (maxLength  < 0) {
		            // 파일길이 초과
		        }
		        else if (end - start > maxLength) {
		            // 파일길이 초과
        			onToastMessage(-10);
    				// This cuts to the remaining room. For example, pasting 5 characters with room
    				// 3 keeps the first 3.
    				filtered = source.subSequence(start, start + maxLength);
		        }

				return filtered;
		    }
		};
	}
	
	/**
	 * 필터를 반환하시는 함수.
	 */
	public InputFilter[] getFilters(){
		return this.filters;
	}
	
	/**
	 * 최대 길이를 설정하시는 함수.
	 * 
	 * @param maxLength 최대길이
	 */
	public void setMaxLength (int maxLength) {
		this.m_nMaxLength = maxLength;
	}
	
	/**
	 * 현재 모드가 Search하는 상황인지 설정하는 함수.
	 * 
	 * @param isSearch Search상황이면 true, 아니면 false
	 */
	public void setSearchMode(boolean isSearch) {
		this.m_bSearchMode = isSearch;
	}
	
	/**
	 * 에딧모드가 폴더인지 설정하는 함수.
	 * 
	 * @param isFolder 에딧모드가 폴더이면 true, 아니면 false
	 */
	public void setEditFolder(boolean isFolder) {
		m_bEditFolder = isFolder;
	}
	
	/**
	 * One Toast is reused, so repeated errors replace its text instead of stacking.
	 */
	private void onToastMessage(int err) {

		String errString = "";
		
		// -10 : 파일길이 초과
		if (err == -10) {
			// Length messages take the current maximum as the format argument. Search mode takes
			// precedence over folder editing.
			Resources resource = citrix.android.content.Context.getResources(this.context);
			if(m_bSearchMode) {
				errString = String.format(resource.getString(R.string.fm_err_limit_filelength), m_nMaxLength);
			} else if (m_bEditFolder) {
				errString = String.format(resource.getString(R.string.fm_err_invalid_folder_length), m_nMaxLength);
			} else {
				errString = String.format(resource.getString(R.string.fm_err_invalid_file_length), m_nMaxLength);
			}

		} else {
			errString = FileError.getErrorMessage(this.context, err);
		}
		
		
		if (m_ToastMsg == null) {
			m_ToastMsg = Toast.makeText(this.context, errString, Toast.LENGTH_SHORT);
		} else {
			m_ToastMsg.setText(errString);
		}
	
		m_ToastMsg.show();
	}
	
	/**
	* @param   aChar  필터링 문자
	* @return  특정문자 포함 유무에 따른 결과값 ( true : 특정 문자미포함, false : 특정 문자 포함 )
	*/
	private boolean isValidChar(char aChar) {
		// These are the characters rejected in file and folder names.
		if (aChar == '\\' || aChar == '/' || aChar == ':' || aChar == '*' || aChar == '?' || aChar == '<' || aChar == '>' || aChar == '|' || aChar == '"') {
			return false;
		}
		
		return true;
	}
	
	/**
	* @param   aChar  필터링 문자
	* @return  Carriage return인 경우 true 그외의 경우 false 리턴
	*/
	private boolean isCarriageReturn(char aChar) {
		if (aChar == '\n' || aChar == '\r') {
			return true;
		}
		return false;
	}

}
