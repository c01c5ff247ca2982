package com.privenex.filemanager.file;

/**
 * One segment of the breadcrumb built by FilePathAdapter. Only the root item has isRoot set and
 * carries the real path that its label stands for.
 */
public class FilePathItem {
	public String name = "";
	public int depth = 0;
	public boolean isRoot = false;
	public String rootPath = null;
}
