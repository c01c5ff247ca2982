package com.privenex.polarisoffice5.zip;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Turns a zip archive whose entries use the traditional PKWARE encryption (ZipCrypto) into a
 * plain zip stream that ZipInputStream or ZipArchiveInputStream can read.
 *
 * Each local entry loses its encryption flag, its 12-byte encryption header is checked against
 * the password and dropped, its data is decrypted and its compressed size (in the local header or
 * in the data descriptor) shrinks by those 12 bytes. Entries that are not encrypted pass
 * unchanged, and everything from the central directory on passes unchanged.
 *
 * The first entry that carries data decides the type: if it is not encrypted, reading fails with
 * IOException("NOT_ENC"). Empty entries before it (folders) are read ahead for this. A password
 * that does not match an entry's check byte fails with IOException("data error").
 * When an encrypted entry's header holds its sizes, its data descriptor is dropped; otherwise the
 * descriptor is found by its signature and by its compressed size matching the bytes read.
 */
public class UnzipDecryptInputStream extends InputStream
{
	private static final int	LOC_SIG			= 0x04034b50;
	private static final int	DD_SIG			= 0x08074b50;
	private static final int	ENC_HEADER_LEN	= 12;
	private static final int	DD_LEN			= 16;
	private static final int	CHUNK			= 8192;

	private static final int	STATE_SIGNATURE	= 0;	// at the start of a record
	private static final int	STATE_DATA		= 1;	// inside an entry's data
	private static final int	STATE_TAIL		= 2;	// central directory and the rest: unchanged

	private static final int[]	CRC_TABLE		= new int[256];
	static
	{
		for (int n = 0; n < 256; n++)
		{
			int c = n;
			for (int k = 0; k < 8; k++)
				c = (c & 1) != 0 ? 0xedb88320 ^ (c >>> 1) : c >>> 1;
			CRC_TABLE[n] = c;
		}
	}

	private final PushbackInputStream	m_oIn;
	private final byte[]				m_aPassword;
	private int							m_nKey0, m_nKey1, m_nKey2;

	private byte[]	m_aPending		= new byte[0];	// rewritten headers waiting to be read
	private int		m_nPendingPos	= 0;
	private int		m_nState		= STATE_SIGNATURE;
	private boolean	m_bDecided		= false;		// an entry with data has been seen
	private boolean	m_bEncrypted	= false;		// the current entry is encrypted
	private long	m_nRemain		= 0;			// data left in the current entry, -1 if unknown
	private long	m_nCount		= 0;			// raw data bytes of the current entry read so far
	private boolean	m_bZip64		= false;		// the current entry keeps its sizes in zip64 form
	private boolean	m_bSkipDescriptor	= false;	// drop the data descriptor after the data
	private byte[]	m_aDescriptor	= null;			// data descriptor just found after the data
	private final byte[]	m_aChunk	= new byte[CHUNK + DD_LEN + 8];

	public UnzipDecryptInputStream(InputStream in, String password)
	{
		m_oIn = new PushbackInputStream(in, CHUNK + DD_LEN + 8);
		m_aPassword = password == null ? new byte[0] : password.getBytes();
	}

	@Override
	public int read() throws IOException
	{
		byte[] b = new byte[1];
		int n;
		while ((n = read(b, 0, 1)) == 0) { }
		return n < 0 ? -1 : b[0] & 0xff;
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		if (len == 0)
			return 0;

		while (true)
		{
			if (m_nPendingPos < m_aPending.length && m_bDecided)
			{
				int n = Math.min(len, m_aPending.length - m_nPendingPos);
				System.arraycopy(m_aPending, m_nPendingPos, b, off, n);
				m_nPendingPos += n;
				return n;
			}

			switch (m_nState)
			{
			case STATE_SIGNATURE:
				readRecord();
				break;
			case STATE_DATA:
			{
				int n = readData(b, off, len);
				if (m_aDescriptor != null)
				{
					appendPending(m_aDescriptor);
					m_aDescriptor = null;
				}
				if (n > 0)
					return n;
				break;
			}
			default:
				return m_oIn.read(b, off, len);
			}
		}
	}

	@Override
	public void close() throws IOException
	{
		m_oIn.close();
	}

	/** Reads one local file header, rewrites it into the pending bytes and checks the password. */
	private void readRecord() throws IOException
	{
		byte[] sig = new byte[4];
		int nSig = readFully(sig, 0, 4, false);
		if (nSig < 4 || getInt(sig, 0) != LOC_SIG)
		{
			m_oIn.unread(sig, 0, nSig);
			m_nState = STATE_TAIL;
			if (!m_bDecided)
				throw new IOException("NOT_ENC");
			return;
		}

		byte[] header = new byte[30];
		System.arraycopy(sig, 0, header, 0, 4);
		readFully(header, 4, 26, true);
		int flags = getShort(header, 6);
		int method = getShort(header, 8);
		int time = getShort(header, 10);
		int crc = getInt(header, 14);
		long csize = getInt(header, 18) & 0xffffffffL;
		long usize = getInt(header, 22) & 0xffffffffL;
		int nameLen = getShort(header, 26);
		byte[] nameExtra = new byte[nameLen + getShort(header, 28)];
		readFully(nameExtra, 0, nameExtra.length, true);

		// Zip64: the sizes stand in the extra field 0x0001 (usize first when it is there).
		m_bZip64 = csize == 0xffffffffL;
		int csizeOff = -1;
		for (int p = nameLen; m_bZip64 && p + 4 <= nameExtra.length; p += 4 + getShort(nameExtra, p + 2))
		{
			if (getShort(nameExtra, p) == 1)
			{
				csizeOff = p + 4 + (usize == 0xffffffffL ? 8 : 0);
				csize = csizeOff + 8 <= nameExtra.length ? getLong(nameExtra, csizeOff) : 0;
				break;
			}
		}

		m_bEncrypted = (flags & 1) != 0;
		boolean bDescriptor = (flags & 8) != 0;
		m_bSkipDescriptor = false;
		if (m_bEncrypted)
		{
			flags &= ~1;
			if (!bDescriptor || csize != 0)
			{
				// The sizes are in the header: they are used, and the descriptor is dropped.
				csize -= ENC_HEADER_LEN;
				if (csizeOff >= 0)
					putLong(nameExtra, csizeOff, csize);
				else
					putInt(header, 18, (int) csize);
				m_bSkipDescriptor = bDescriptor;
				flags &= ~8;
			}
			putShort(header, 6, flags);
		}

		m_nCount = 0;
		if (m_bEncrypted)
		{
			initKeys();
			byte[] encHeader = new byte[ENC_HEADER_LEN];
			readFully(encHeader, 0, ENC_HEADER_LEN, true);
			decrypt(encHeader, 0, ENC_HEADER_LEN);
			int check = bDescriptor ? (time >>> 8) & 0xff : (crc >>> 24) & 0xff;
			if ((encHeader[ENC_HEADER_LEN - 1] & 0xff) != check)
				throw new IOException("data error");
			m_nCount = ENC_HEADER_LEN;
			m_bDecided = true;
		}
		else if (!m_bDecided && (bDescriptor || csize > 0))
		{
			throw new IOException("NOT_ENC");
		}

		m_nRemain = (flags & 8) != 0 ? -1 : csize;
		m_nState = STATE_DATA;
		if (m_bEncrypted && m_nRemain < 0 && method == 0)
		{
			// A stored entry needs its sizes ahead of the data: it is read up to its descriptor,
			// whose crc and size go into the header, and the descriptor is dropped.
			ByteArrayOutputStream oData = new ByteArrayOutputStream();
			byte[] tmp = new byte[CHUNK];
			while (m_aDescriptor == null)
				oData.write(tmp, 0, readData(tmp, 0, CHUNK));
			long size = oData.size();
			putShort(header, 6, flags & ~8);
			putInt(header, 14, getInt(m_aDescriptor, 4));
			if (csizeOff >= 0)
			{
				putLong(nameExtra, csizeOff, size);
				if (usize == 0xffffffffL)
					putLong(nameExtra, csizeOff - 8, size);
			}
			else
			{
				putInt(header, 18, (int) size);
				putInt(header, 22, (int) size);
			}
			m_aDescriptor = null;
			appendPending(header);
			appendPending(nameExtra);
			appendPending(oData.toByteArray());
			return;
		}
		appendPending(header);
		appendPending(nameExtra);
	}

	/** Copies (and decrypts) entry data into b; returns 0 when the entry has ended. */
	private int readData(byte[] b, int off, int len) throws IOException
	{
		if (m_nRemain >= 0)
		{
			if (m_nRemain == 0)
			{
				if (m_bSkipDescriptor)
				{
					// crc and both sizes, after a signature when there is one
					byte[] dd = new byte[4];
					readFully(dd, 0, 4, true);
					int skip = (m_bZip64 ? 20 : 12) - (getInt(dd, 0) == DD_SIG ? 0 : 4);
					readFully(new byte[skip], 0, skip, true);
				}
				m_nState = STATE_SIGNATURE;
				return 0;
			}
			int n = m_oIn.read(b, off, (int) Math.min(len, m_nRemain));
			if (n < 0)
				throw new EOFException("Unexpected end of ZIP input stream");
			if (m_bEncrypted)
				decrypt(b, off, n);
			m_nRemain -= n;
			m_nCount += n;
			return n;
		}

		// The size is known only from the data descriptor that follows the data.
		int ddLen = m_bZip64 ? DD_LEN + 8 : DD_LEN;
		int want = Math.min(len, CHUNK) + ddLen;
		int avail = readFully(m_aChunk, 0, want, false);
		int found = -1;
		for (int i = 0; i + ddLen <= avail; i++)
		{
			long size = m_bZip64 ? getLong(m_aChunk, i + 8) : getInt(m_aChunk, i + 8) & 0xffffffffL;
			if (getInt(m_aChunk, i) == DD_SIG && size == m_nCount + i)
			{
				found = i;
				break;
			}
		}

		int n;
		if (found >= 0)
		{
			n = found;
			byte[] dd = new byte[ddLen];
			System.arraycopy(m_aChunk, found, dd, 0, ddLen);
			if (m_bEncrypted && m_bZip64)
				putLong(dd, 8, getLong(dd, 8) - ENC_HEADER_LEN);
			else if (m_bEncrypted)
				putInt(dd, 8, getInt(dd, 8) - ENC_HEADER_LEN);
			m_aDescriptor = dd;
			m_oIn.unread(m_aChunk, found + ddLen, avail - found - ddLen);
			m_nState = STATE_SIGNATURE;
		}
		else
		{
			if (avail < ddLen)
				throw new EOFException("Unexpected end of ZIP input stream");
			n = Math.min(avail - (ddLen - 1), len);
			m_oIn.unread(m_aChunk, n, avail - n);
		}

		System.arraycopy(m_aChunk, 0, b, off, n);
		if (m_bEncrypted)
			decrypt(b, off, n);
		m_nCount += n;
		return n;
	}

	private void appendPending(byte[] data)
	{
		int left = m_aPending.length - m_nPendingPos;
		byte[] next = new byte[left + data.length];
		System.arraycopy(m_aPending, m_nPendingPos, next, 0, left);
		System.arraycopy(data, 0, next, left, data.length);
		m_aPending = next;
		m_nPendingPos = 0;
	}

	/** Reads len bytes unless the stream ends; at an early end fails when bRequired is set. */
	private int readFully(byte[] b, int off, int len, boolean bRequired) throws IOException
	{
		int total = 0;
		while (total < len)
		{
			int n = m_oIn.read(b, off + total, len - total);
			if (n < 0)
				break;
			total += n;
		}
		if (bRequired && total < len)
			throw new EOFException("Unexpected end of ZIP input stream");
		return total;
	}

	private void initKeys()
	{
		m_nKey0 = 0x12345678;
		m_nKey1 = 0x23456789;
		m_nKey2 = 0x34567890;
		for (int i = 0; i < m_aPassword.length; i++)
			updateKeys(m_aPassword[i] & 0xff);
	}

	private void updateKeys(int c)
	{
		m_nKey0 = crc32(m_nKey0, c);
		m_nKey1 = (m_nKey1 + (m_nKey0 & 0xff)) * 134775813 + 1;
		m_nKey2 = crc32(m_nKey2, m_nKey1 >>> 24);
	}

	private void decrypt(byte[] b, int off, int len)
	{
		for (int i = off; i < off + len; i++)
		{
			int temp = (m_nKey2 | 2) & 0xffff;
			int c = (b[i] ^ ((temp * (temp ^ 1)) >>> 8)) & 0xff;
			updateKeys(c);
			b[i] = (byte) c;
		}
	}

	private static int crc32(int crc, int b)
	{
		return (crc >>> 8) ^ CRC_TABLE[(crc ^ b) & 0xff];
	}

	private static int getShort(byte[] b, int off)
	{
		return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8);
	}

	private static int getInt(byte[] b, int off)
	{
		return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16) | ((b[off + 3] & 0xff) << 24);
	}

	private static long getLong(byte[] b, int off)
	{
		return (getInt(b, off) & 0xffffffffL) | ((long) getInt(b, off + 4) << 32);
	}

	private static void putLong(byte[] b, int off, long v)
	{
		putInt(b, off, (int) v);
		putInt(b, off + 4, (int) (v >>> 32));
	}

	private static void putShort(byte[] b, int off, int v)
	{
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >>> 8);
	}

	private static void putInt(byte[] b, int off, int v)
	{
		b[off] = (byte) v;
		b[off + 1] = (byte) (v >>> 8);
		b[off + 2] = (byte) (v >>> 16);
		b[off + 3] = (byte) (v >>> 24);
	}
}
