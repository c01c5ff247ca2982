package com.privenex.filemanager;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import citrix.android.app.Activity;

import com.privenex.common.util.CMLog;
import com.privenex.filemanager.manager.TemplateManager;
import com.privenex.filemanager.template.TemplateListAdapter;
import com.privenex.filemanager.template.TemplateListItem;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.porting.activity.PLActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * "New from template" picker. Started with key_content_type (4 docx, 5 pptx, 6 xlsx) and
 * key_current_file, the folder the new document goes to. It shows the blank form and the
 * templates bundled under assets/<type>/<eng|chn>/. A pick ends with RESULT_OK and
 * key_template_file (a copy of the template in the cache folder, or "" for the blank form),
 * key_current_folder (the folder given) and key_content_type (the type given).
 */
public class TemplateListActivity extends PLActivity implements AdapterView.OnItemClickListener {

	private static final String TAG = "TemplateListActivity";

	private int m_nContentType = -1;
	private String m_strCurrentFolder = null;
	private GridView m_gvTemplate = null;
	private TemplateListAdapter m_oAdapter = null;

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState) {
		super.ctx_onCreate(savedInstanceState);

		m_nContentType = getIntent().getIntExtra("key_content_type", -1);
		m_strCurrentFolder = getIntent().getStringExtra("key_current_file");

		String strTypeFolder = getTypeFolder(m_nContentType);
		if (strTypeFolder == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}

		setTitle(R.string.po_title_new_form);

		m_oAdapter = new TemplateListAdapter(this, m_nContentType);
		fillList(strTypeFolder);

		m_gvTemplate = new GridView(this);
		m_gvTemplate.setAdapter(m_oAdapter);
		m_gvTemplate.setOnItemClickListener(this);
		setColumns();
		setContentView(m_gvTemplate);
	}

	/**
	 * Asset folder of a content type; null for a type that has no templates.
	 */
	private static String getTypeFolder(int nContentType) {
		switch (nContentType) {
		case 4:
			return "docx";
		case 5:
			return "pptx";
		case 6:
			return "xlsx";
		default:
			return null;
		}
	}

	/**
	 * The blank form first, then every bundled template of the type that has a thumbnail, in the
	 * language of the device (Chinese or English).
	 */
	private void fillList(String strTypeFolder) {
		TemplateManager oTemplate = TemplateManager.getInstance(this);
		m_oAdapter.clearList();

		if (oTemplate.isTemplate(strTypeFolder + "/Blank"))
			m_oAdapter.addList(new TemplateListItem("Blank", strTypeFolder));

		String strLang = Locale.getDefault().toString().startsWith(Locale.CHINESE.toString()) ? "chn" : "eng";
		String strFolder = strTypeFolder + "/" + strLang;
		try {
			String[] names = Activity.getResources(this).getAssets().list(strFolder);
			if (names != null) {
				for (String strName : names) {
					if (oTemplate.isTemplate(strFolder + "/" + strName))
						m_oAdapter.addList(new TemplateListItem(strName, strFolder));
				}
			}
		} catch (IOException e) {
			CMLog.e(TAG, "fillList: " + e.getMessage());
		}
	}

	/**
	 * Slides are wider than pages, so they get fewer columns. The first row gets the top padding.
	 */
	private void setColumns() {
		boolean bLandscape = Activity.getResources(this).getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int nColumns;
		if (m_nContentType == 5)
			nColumns = bLandscape ? 3 : 2;
		else
			nColumns = bLandscape ? 4 : 3;

		m_gvTemplate.setNumColumns(nColumns);
		m_oAdapter.setCount(nColumns);
		m_oAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TemplateListItem item = (TemplateListItem) m_oAdapter.getItem(position);
		if (item == null)
			return;

		String strTemplateFile = "";
		if (!item.name.endsWith("Blank")) {
			strTemplateFile = copyTemplate(item);
			if (strTemplateFile == null) {
				Toast.makeText(this, R.string.fm_err_unknown, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		Intent intent = new Intent();
		intent.putExtra("key_template_file", strTemplateFile);
		intent.putExtra("key_current_folder", m_strCurrentFolder);
		intent.putExtra("key_content_type", m_nContentType);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Copies the template out of the assets into a new file in the cache folder, keeping its
	 * extension. Returns the copy's path, or null when the copy fails.
	 */
	private String copyTemplate(TemplateListItem item) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			is = Activity.getResources(this).getAssets().open(item.path + "/" + item.name, AssetManager.ACCESS_STREAMING);

			File cacheDir = Activity.getCacheDir(this);
			if (!cacheDir.exists())
				cacheDir.mkdir();

			int nDot = item.name.lastIndexOf('.');
			String strExt = nDot < 0 ? "" : item.name.substring(nDot);
			File tempFile = File.createTempFile("template", strExt, cacheDir);

			fos = new FileOutputStream(tempFile);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = is.read(buffer)) > 0)
				fos.write(buffer, 0, read);

			return tempFile.getAbsolutePath();
		} catch (IOException e) {
			CMLog.e(TAG, "copyTemplate: " + e.getMessage());
			return null;
		} finally {
			try {
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				CMLog.e(TAG, "copyTemplate: " + e.getMessage());
			}
		}
	}
}
