/*
 * Decompresses a whole gzip byte array in memory; malformed data surfaces as an exception.
 */
package com.sylaza.common;

import java.io.ByteArrayInputStream;
import java.util.zip.GZIPInputStream;

/** 解压 gzip 格式的数据 */
public class GZIP {

	public static byte[] inflate(byte[] gz) throws Exception {
		return Tool.getBytesFromInput(new GZIPInputStream(
				new ByteArrayInputStream(gz)));
	}
}
