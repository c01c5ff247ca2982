package com.privenex.filemanager.template;

/**
 * One template in the template list: its asset folder (for example "docx/eng") and its file name
 * (for example "Resume.docx"). The blank template is "Blank" in the type's folder ("docx"). path
 * + "/" + name is the TemplateManager thumbnail key and, for a real template, the asset path.
 */
public class TemplateListItem {
	public String name;
	public String path;

	public TemplateListItem(String name, String path) {
		this.name = name;
		this.path = path;
	}
}
