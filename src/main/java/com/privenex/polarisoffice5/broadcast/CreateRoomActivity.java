/*
 * Builds the room form in code and then takes the document either from the intent or from
 * FileSelectActivity (request 4200), which fills the title from the file name. OK pushes the form
 * values into the ServerCommandManager and BroadcastInfo singletons and into BCConfig, and returns
 * the path along with any extras the selector gave back.
 */
package com.privenex.polarisoffice5.broadcast;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.privenex.broadcast.command.ServerCommandManager;
import com.privenex.broadcast.common.BroadcastInfo;
import com.privenex.broadcast.define.BCConfig;
import com.privenex.common.util.Utils;
import com.privenex.polarisoffice.entbiz.citrix.R;
import com.privenex.polarisoffice5.dialog.FileSelectActivity;
import com.privenex.porting.activity.PLActivity;

/**
 * Host side of a presentation broadcast: sets up the room for one document.
 *
 * The document comes in "key_broadcast_file_path". Without it (BroadcastActivity's room button)
 * FileSelectActivity in mode 17 picks one, starting in the folder given by "key_storage_type",
 * "key_current_folder" and, for a cloud folder, "key_service_type", "key_account_id" and
 * "key_file_id"; the sync extras of a cloud file come back with it and are passed on.
 *
 * OK gives the room title, password, saving permission and networks to ServerCommandManager and
 * BroadcastInfo, sets the file in BCConfig and returns RESULT_OK with "key_broadcast_file_path".
 */
public class CreateRoomActivity extends PLActivity
{
	/**
	 * A single intent for the whole screen, so the selector's extras added in ctx_onActivityResult
	 * and the path added in onCreateRoom end up in the same result.
	 */
	private Intent		m_oResult		= new Intent();
	/**
	 * Stays null until setFile runs, and onCreateRoom ignores OK while it is null.
	 */
	private String		m_strFilePath	= null;
	private TextView	m_tvFile		= null;
	private EditText	m_etTitle		= null;
	private EditText	m_etPassword	= null;
	private CheckBox	m_cbSave		= null;
	private CheckBox	m_cbWiFi		= null;
	private CheckBox	m_cbBluetooth	= null;

	@Override
	protected void ctx_onCreate(Bundle savedInstanceState)
	{
		super.ctx_onCreate(savedInstanceState);

		int nPadding = Utils.dipToPixel(this, 16);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(nPadding, nPadding, nPadding, nPadding);

		TextView tvTitle = new TextView(this);
		tvTitle.setText(R.string.bc_tooltip_create_room);
		layout.addView(tvTitle);

		m_tvFile = new TextView(this);
		layout.addView(m_tvFile);

		m_etTitle = new EditText(this);
		m_etTitle.setSingleLine(true);
		layout.addView(m_etTitle);

		m_etPassword = new EditText(this);
		m_etPassword.setSingleLine(true);
		m_etPassword.setHint(R.string.cm_hint_password);
		m_etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		layout.addView(m_etPassword);

		m_cbSave = new CheckBox(this);
		m_cbSave.setText(R.string.bc_tooltip_save);
		// Saving and Wi-Fi start checked and Bluetooth starts unchecked.
		m_cbSave.setChecked(true);
		layout.addView(m_cbSave);

		m_cbWiFi = new CheckBox(this);
		m_cbWiFi.setText(R.string.bc_network_mode_wifi);
		m_cbWiFi.setChecked(true);
		layout.addView(m_cbWiFi);

		m_cbBluetooth = new CheckBox(this);
		m_cbBluetooth.setText(R.string.bc_network_mode_bluetooth);
		layout.addView(m_cbBluetooth);

		LinearLayout buttons = new LinearLayout(this);
		Button btnOk = new Button(this);
		btnOk.setText(R.string.cm_btn_ok);
		btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onCreateRoom();
			}
		});
		Button btnCancel = new Button(this);
		btnCancel.setText(R.string.cm_btn_cancel);
		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		// A width of 0 with weight 1 on both buttons splits the row evenly between them.
		buttons.addView(btnOk, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layout.addView(buttons);
		setContentView(layout);

		// The file is handled only after the views exist, because setFile writes into m_tvFile and
		// m_etTitle.
		String strFilePath = getIntent().getStringExtra("key_broadcast_file_path");
		if (strFilePath == null || strFilePath.length() == 0)
		{
			Intent oIntent = new Intent(this, FileSelectActivity.class);
			// All extras of this screen's intent are copied, so the starting folder extras reach
			// the selector.
			oIntent.putExtras(getIntent());
			oIntent.putExtra("key_interanl_mode", 17);
			startActivityForResult(oIntent, 4200);
		}
		else
			setFile(strFilePath);
	}

	@Override
	protected void ctx_onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.ctx_onActivityResult(requestCode, resultCode, data);

		// Only the file selector's request is handled here.
		if (requestCode != 4200)
			return;

		String strFilePath = data == null ? null : data.getStringExtra("key_broadcast_file_path");
		// A cancel, missing data or an empty path closes this screen too, with RESULT_CANCELED, so
		// the room is never shown without a file.
		if (resultCode != RESULT_OK || strFilePath == null || strFilePath.length() == 0)
		{
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		// All of the selector's extras are kept, including its key_broadcast_file_path, which
		// onCreateRoom later writes again with the same path.
		m_oResult.putExtras(data);
		setFile(strFilePath);
	}

	/** The room is named after the document, without its extension, until the user types a name. */
	private void setFile(String strFilePath)
	{
		m_strFilePath = strFilePath;
		// The name is the text after the last '/', or the whole path when there is none (-1 + 1 =
		// 0). For example, "/sdcard/a.b.pptx" gives "a.b.pptx" and the title "a.b"; with nDot > 0
		// a name such as ".pptx" is kept whole.
		String strName = strFilePath.substring(strFilePath.lastIndexOf('/') + 1);
		m_tvFile.setText(strName);
		int nDot = strName.lastIndexOf('.');
		m_etTitle.setText(nDot > 0 ? strName.substring(0, nDot) : strName);
	}

	private void onCreateRoom()
	{
		if (m_strFilePath == null)
			return;

		String strTitle = m_etTitle.getText().toString();
		String strPassword = m_etPassword.getText().toString();
		boolean bSave = m_cbSave.isChecked();
		boolean bWiFi = m_cbWiFi.isChecked();
		boolean bBluetooth = m_cbBluetooth.isChecked();

		// This call passes bBluetooth before bWiFi.
		ServerCommandManager.getInstance().setBroadcastInfo(strTitle, strPassword, bSave, bBluetooth, bWiFi);
		BroadcastInfo oInfo = BroadcastInfo.getInstance();
		oInfo.setRoomTitle(strTitle);
		oInfo.setAllowSave(bSave);
		oInfo.setUseWiFi(bWiFi);
		oInfo.setUseBluetooth(bBluetooth);
		// BroadcastInfo gets only whether a password was typed; an empty field means no password.
		oInfo.setUsePassword(strPassword.length() != 0);
		BCConfig.setFilePath(m_strFilePath);

		m_oResult.putExtra("key_broadcast_file_path", m_strFilePath);
		setResult(RESULT_OK, m_oResult);
		finish();
	}
}
