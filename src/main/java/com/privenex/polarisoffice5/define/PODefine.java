package com.privenex.polarisoffice5.define;

/**
 * Shared constants for dialogs, menus, tabs and results. Each nested class is its own numbering
 * space, so equal numbers in different classes do not mean the same thing.
 */
public interface PODefine {

	public class Request {
		
		/**
		 * Every request code is this base plus a unique offset. For example, DIALOG_MAIN_BROWSER
		 * is 0x1000 + 0x00A = 0x100A (4106). Offsets are not declared in numeric order, so check
		 * all of them before adding one, because a handler switching on the code could not tell
		 * two equal codes apart.
		 */
		private static final int PORequest	= 0x1000;
		
		public static final int DIALOG_SHOW_LOGO			= PORequest + 0x000;	// 로고 표시
			
		public static final int DIALOG_ADD_ACCOUNT			= PORequest + 0x002;	// 클라우드 계정 추가
		
		public static final int DIALOG_USER_REGIST			= PORequest + 0x001;	// 사용자 등록
		
		/* MAIN UI */
		public static final int DIALOG_MAIN_BROWSER			= PORequest + 0x00A;	// 로컬 스토리지 브라우져
		public static final int DIALOG_MAIN_CLOUDS			= PORequest + 0x00B;	// 클라우드 스토리지 브라우져
		public static final int DIALOG_MAIN_TYPES			= PORequest + 0x00C;	// 유형별 파일 보기
		public static final int DIALOG_MAIN_ALLTYPES	    = PORequest + 0x00D;	// 전체 파일 보기
		public static final int DIALOG_MAIN_FAVORITE		= PORequest + 0x00E;	// 즐겨찾기
		public static final int DIALOG_MAIN_BROADCAST		= PORequest + 0x00F;	// 프리젠테이션 공유
		
		/* MAIN.MENU UI */
		public static final int DIALOG_OPEN_DOCUMENT		= PORequest + 0x014;	// 문서열기
		public static final int DIALOG_OPEN_SETTINGS		= PORequest + 0x015;	// 환경설정
		public static final int DIALOG_OPEN_EXTRACT 		= PORequest + 0x016;	// 압축풀기
		public static final int DIALOG_OPEN_SEARCH			= PORequest + 0x017;	// 문서검색
		
		/* MENU.UI */
		public static final int DIALOG_MANAGE_FILES			= PORequest + 0x01E;	// 파일관리 UI
		public static final int DIALOG_COPY_FOLDER			= PORequest + 0x01F;	// 클라우드 스토리지 폴더선택 UI
		public static final int DIALOG_MOVE_FOLDER			= PORequest + 0x020;	// 클라우드 스토리지 폴더선택 UI
		public static final int DIALOG_DOWNLOAD_FOLDER		= PORequest + 0x021;	// 로컬 스토리지 파일선택 UI
		public static final int DIALOG_UPLOAD_FILE          = PORequest + 0x022;	// 로컬 스토리지 파일선택 UI
		
		public static final int DIALOG_CREATE_FOLDER		= PORequest + 0x028;	// 폴더 생성
		public static final int DIALOG_RENAME_FILE			= PORequest + 0x029;	// 파일 이름변경 
		public static final int DIALOG_INPUT_PASSWORD		= PORequest + 0x02A;	// 비밀번호 입력
		
		/**
		 * Offsets 0x003 and 0x004 belong to the low block with 0x000 to 0x002, even though they
		 * are declared here.
		 */
		public static final int DIALOG_AUTO_RECOVERY		= PORequest + 0x003;	// 자동 복구
		public static final int DIALOG_CHECK_LICENSE		= PORequest + 0x004;	// 라이선스 확인
		
		/* MENU.POPUP */
		public static final int DIALOG_MENU_NEW_FORM		= PORequest + 0x032;	// 새로문서 만들기 (메뉴바)
		public static final int DIALOG_MENU_SORTBY			= PORequest + 0x033;	// 정렬기준 설정 (메뉴바)
		public static final int DIALOG_MENU_CHARSET			= PORequest + 0x034;	// 문자셋
		
		public static final int DIALOG_TEMPLATE_LIST		= PORequest + 0x03C;	// 템플릿 선택
		public static final int DIALOG_INSTALL_SERVICE		= PORequest + 0x046;	// 서비스 설치
		
		public static final int DIALOG_START_FOLDER			= PORequest + 0x050;	// 노트폴리오 시작 폴더 선택
		
		/* POPUP */
		public static final int POPUP_CONFIRM_PASSWORD		= PORequest + 0x06E;	// 비밀번호 확인
		
		/* ACTIVITY */
		public static final int REQUEST_BLUETOOTH_ENABLE	= PORequest + 0x078;    // Bluetooth On/Off
		public static final int REQUEST_BROADCAST_START		= PORequest + 0x079;    // 프리젠테이션 공유 시작
		public static final int REQUEST_BROADCAST_SLIDESHOW	= PORequest + 0x07A;    // 프리젠테이션 공유 슬라이드쇼
		/**
		 * These popup codes use 0x064 to 0x068, below the 0x078 activity codes declared just
		 * above. 0x067 and 0x068 are also declared in reverse order.
		 */
		public static final int DIALOG_SETTING_WIFI			= PORequest + 0x064;	// WiFi 설정 팝업
		public static final int DIALOG_SETTING_BLUTHOOTH	= PORequest + 0x065;	// Bluetooth 설정 팝업
		public static final int DIALOG_SELECT_FILE			= PORequest + 0x066;	// 브로드캐스트 타입 선택 팝업
		
		public static final int DIALOG_ENTER_BROADCAST		= PORequest + 0x068;	// Broadcast 암호 입력 팝업
		public static final int DIALOG_CREATE_ROOM			= PORequest + 0x067;	// Broadcast Room 생성 팝업
		
		/**
		 * The highest offset in use is 0x084, giving 0x1084. AUTO_SAVE_TEST takes 0x082, just
		 * below it.
		 */
		public static final int REQ_ACTION_SAVE_FOR_RESTART_OFFICE  = PORequest + 0x083;	// OnSavePolarisOffice reqeust code
		public static final int REQUEST_AUTH_START			= PORequest + 0x084;
		
		// Auto Save Test
		public static final int AUTO_SAVE_TEST				= PORequest + 0x082;
	}
	
	/**
	 * Dialog Type
	 */
	public class DialogType {
		
		/**
		 * -1 marks no dialog, and real types start at 0. These values overlap ActionType
		 * (CREATE_FOLDER is 7 here and 0 there), so pass each only under its own key.
		 */
		public static final int NONE			= -1;					// NONE
		public static final int DELETE_FILE 	= 0;                    // 파일 삭제
		public static final int CLEAR_HISTORY	= 1;                    // 기록삭제
		public static final int DELETE_FAVORITE	= 2;                    // 즐겨찾기삭제
		public static final int REMOVE_ACCOUNT	= 3;                    // 클라우드 제거
		public static final int SELVAS_SYNC		= 4;                    // 셀바스 싱크
		public static final int RENAME_FILE		= 5;                    // 파일이름변경
		public static final int RENAME_FOLDER	= 6;                    // 폴더이름변경
		public static final int CREATE_FOLDER	= 7;                    // 폴더생성
		public static final int USE_NETWORK		= 8;                    // 무선네트워크 사용 여부
		
	}
	
	/**
	* Extra Key
	*/
	public class ExtraKey {
		
		/** 현재탭을 전달 */
		public static final String CURRENT_TAB			= "key_current_tab";
		
		/** 팝업종류	- Integer */
		public static final String DIALOG_TYPE			= "key_action_type";
		
		/** 메뉴종류 	- Integer */
		public static final String MENU_ID				= "key_menu_id";
		
		/** 파일정보 	- FileInfo */
		public static final String FILELIST_ITEM		= "key_filelist_item";
		
		/** 파일타입 	- String */
		public static final String FILE_EXT				= "key_file_ext";
		
		/** 파일 아이디 */
		public static final String FILE_ID				= "key_file_id";
		
		/** 파일이름 	- String */
		public static final String FILE_NAME			= "key_file_name";
		
		/** 파일전체경로 */
		public static final String FILE_PATH			= "key_file_path";
		
		/** 제목 	- String */
		public static final String WEB_TITLE			= "key_web_title";
		
		/** url 	- String */
		public static final String WEB_URL				= "key_web_url";
		
		/** 확장자 	- String */
		public static final String FILE_WEBEXT			= "key_file_web_ext";   

		/** listtype 	- String */
		public static final String LIST_TYPE			= "key_list_type";
		
		/** tab index 	- int */
		public static final String TAB_INDEX			= "key_tab_index";
		
		/** path 	- String */
		public static final String STORAGE_PATH			= "key_storage_path";
		
		/**
		 * Sender and reader match on the string value, not the constant name; DIALOG_TYPE, for
		 * instance, stores under "key_action_type". Every value in this class must stay unique.
		 */
		public static final String STORAGE_TYPE			= "key_storage_type";
		
		public static final String STORAGE_FILE			= "key_storage_file";
		
		/** 선택받은 계정의 아이디	- String */
		public static final String ACCOUNT_ID       	= "key_account_id";
		
		/** 선택받은 계정의 닉네임  - String */
		public static final String ACCOUNT_NICKNAME 	= "key_account_nickname";

		/** Account Token1 - String */
		public static final String ACCOUNT_TOKEN1		= "key_account_token1";
		
		/** Account Token2 - String */
		public static final String ACCOUNT_TOKEN2		= "key_account_token2";
		
		/** 검색버트 path 	- String */
		public static final String SEARCH_PATH			= "key_search_path";
		
		/** 검색버트 key 	- String */
		public static final String SEARCH_KEY			= "key_search_key";
		
		/** 검색버트 type 	- String */
		public static final String SEARCH_TYPE			= "key_search_type";
		
		/** service type */
		public static final String SERVICE_TYPE			= "key_service_type";
		
		/** is root 	- int */
		public static final String IS_ROOT				= "key_is_root";
		
		/** is account 	- boolean */
		public static final String IS_ACCOUNT			= "key_is_account";
		
		/* 압축 관련 Wrapper */
		public static final String ZIP_CHARSET = "key_zip_charset";
		public static final String ZIP_FILE = "key_zip_file";
		public static final String ZIP_MOVE = "key_zip_move";
		public static final String ZIP_UNUSE_EXTRACT = "key_zip_unuse_extract" ;

		public static final String SHOW_TIME = "key_show_time";

	}
	
	/**
	 * Menu ids are grouped by tens: 0-13 general, 20-28 new-document entries, 30-35 sort order,
	 * 40-44 search filters, 60-65 storage moves, 91-92 selection, and 99 and 100 as extra entries.
	 * NONE (-1) means no menu. A new id must not reuse a number from another group.
	 */
	public class MenuId {
		
		public static final int NONE            = -1;
		
		public static final int NEW_FORM        = 0;                        // 새로만들기 메뉴
		public static final int NEW_FOLDER      = 1;						// 새폴더 추가
		public static final int SEARCH_FILE     = 2;                        // 문서 검색
		public static final int MANAGE_FILE		= 3;						// 파일관리
		public static final int UPLOAD          = 4;                        // 올리기
		public static final int REFRESH     	= 5;                        // 새로고침
		public static final int SORTBY          = 6;                        // 정렬
		public static final int HELP  	        = 7;                        // 도움말 - 뷰어의 About의 개념
		public static final int SETTINGS        = 8;                        // 설정		
		public static final int SYNC_FOLDER     = 9;                        // 폴더 동기화
		public static final int SYNC_CANCEL     = 10;                       // 동기화 취소
		public static final int DEFAULT_VIEW    = 11;                       // 기본 보기
		public static final int AUTO_RECOVERY   = 12;                       // 자동 복구
		public static final int LOGOUT          = 13;                       // 로그아웃

		public static final int NEW_DOC         = 20;                       // 새 문서
		public static final int NEW_DOCX        = 21;                       // 새 문서X
		public static final int NEW_XLS         = 22;                       // 새 xls
		public static final int NEW_XLSX        = 23;                       // 새 xlsX
		public static final int NEW_PPT         = 24;                       // 새 ppt
		public static final int NEW_PPTX        = 25;                       // 새 pptX
		public static final int NEW_TEXT        = 26;                       // 새 txt
		public static final int NEW_TEMPLATE    = 27;                       // 새 템플릿
		public static final int NEW_ACCOUNT     = 28;                       // 클라우드 계정 연결
		

		public static final int SORT_NAME			 = 30;					// 이름으로 정렬
		public static final int SORT_DATE        	 = 31;  				// 시간으로 정렬
		public static final int SORT_SIZE       	 = 32;          		// 크기로 정렬
		public static final int SORT_PATH       	 = 33;          		// 디렉토리로 정렬
		public static final int SORT_TYPE	 		 = 34;          		// 유형으로 정렬
		public static final int SORT_RECENT  		 = 35;          		// 최신순으로 정렬

		public static final int SEARCH_DOC       = 40;                      // 문서검색
		public static final int SEARCH_XLS       = 41;                      // 문서검색
		public static final int SEARCH_PPT       = 42;                      // 문서검색
		public static final int SEARCH_PDF       = 43;                      // 문서검색
		public static final int SEARCH_TXT       = 44;                      // 문서검색

		//context menu
		public static final int MENU_MORE        = 99;
		/**
		 * This is declared out of numeric order, since 100 comes before CHANGE_CHARSET at 50.
		 */
		public static final int MENU_SAVE_TEST	 = 100;
		public static final int CHANGE_CHARSET   = 50;                      // 인코딩
		public static final int MOVE_STORAGE     = 60;
		public static final int MOVE_LOCAL       = 61;
		public static final int MOVE_CLOUD       = 62;
		public static final int MOVE_ALLTYPES    = 63;
		public static final int MOVE_TYPES       = 64;                      // 유형별 보기로 이동
		public static final int MOVE_FAVORITE    = 65;                      // 즐겨찾기로 이동
		public static final int SELECT_ALL       = 91;                      // 전체선택
		public static final int UNSELECT_ALL     = 92;                      // 전체선택 해제
	}
	
	/**
	 * -1 means no type, and real types run from 0 to 7 without gaps.
	 */
	public class Type {
		
		public static final int NONE			= -1;						// NONE
		
		public static final int RECENT			= 0;                        // 최근문서
		public static final int BROWSER			= 1;                        // 탐색기
		public static final int CLOUDS			= 2;                        // 클라우드
		public static final int ALLTYPES		= 3;                        // 전체
		public static final int TYPES			= 4;						// 유형별
		public static final int FAVORITE		= 5;						// 즐겨찾기
		public static final int TEMPLATE		= 6;						// 템플릿
		public static final int BROADCAST       = 7;                        // 프리젠테이션 공유
		
	}
	
	/**
	 * These are numbered from 0 independently of DialogType, so RENAME_FILE is 2 here but 5 there.
	 */
	public class ActionType {
		
		public static final int NONE			= -1;						// NONE
		
		public static final int CREATE_FOLDER	= 0;						// 폴더생성
		public static final int RENAME_FOLDER	= 1;						// 폴더이름변경
		public static final int RENAME_FILE		= 2;						// 파일이름변경
		public static final int UNZIP_INPUT_PASSWORD = 3; 						// 압축해제 비밀번호 창 띄우기
	}
	
	/**
	 * Result codes use the same 0x1000 base as requests, so RESULT_MOVE_STORAGE equals
	 * DIALOG_SHOW_LOGO (4096); compare a result only against Result constants. The base also keeps
	 * them above the platform's RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER (1).
	 */
	public class Result {
		
		private static final int POResult		= 0x1000;
		
		public static final int RESULT_MOVE_STORAGE			= POResult + 0x000;		// Storage에서 이동
		public static final int RESULT_GOTO_FOLDER			= POResult + 0x001;     // 지정된 폴더로 이동
		public static final int RESULT_FILE_SYNC_OK			= POResult + 0x002;     // 파일 sync 완료
		public static final int RESULT_FILE_SYNC_CANCEL		= POResult + 0x003;     // 파일 sync 중지
		public static final int RESULT_FILE_SYNC_FAIL		= POResult + 0x004;     // 파일 sync 실패
		public static final int RESULT_ADD_DEVICE_CLOUD		= POResult + 0x005;     // Polarisofice 메인 화면에서 '클라우드 추가' 선택
		/**
		 * Offset 0x064 gives 0x1064 (4196), well past the 0x000 to 0x005 block.
		 */
		public static final int RESULT_CHANGE_DOCUMENT		= POResult + 0x064;     // 문서가 변경됨
	}

}
