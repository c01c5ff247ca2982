package com.privenex.filemanager.webstorage.objects;

/**
 * Failure of a web storage request. The message, when there is one, is the plug-in's result code
 * in decimal (for example "4004" for a time-out).
 */
public class WebStorageException extends Exception {

	private static final long serialVersionUID = 1L;

	public WebStorageException() {
		super();
	}

	public WebStorageException(String code) {
		super(code);
	}

	public WebStorageException(Throwable cause) {
		super(cause);
	}
}
