/*
 * Describes a downloadable package record and compares two records by their identifying fields.
 */
package com.velrato.edu.bean;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Date;

public class PackageInfo {
	public String  package_name;
	public int     version;
	public String     channel;
	public String     remote_file;
	public String     local_file;
	public String    release_tag;
	public int        upgrade_type;   //更新类型
	public String md5;
	public Date   download_time;

	//如果发现需要更新的部分，则判断不相等
	@Override
	public boolean equals(Object other) {
		// null or another type is not equal; a null field equals only null. hashCode uses the same
		// fields.
		if (!(other instanceof PackageInfo)) return false;
		PackageInfo cur = (PackageInfo)other;
		return TextUtils.equals(package_name, cur.package_name)
				&& version == cur.version
				&&	TextUtils.equals(channel, cur.channel)
				&& TextUtils.equals(remote_file, cur.remote_file)
				&&	TextUtils.equals(release_tag, cur.release_tag)
				&& upgrade_type == cur.upgrade_type
				&& TextUtils.equals(md5, cur.md5); 
	}

	@Override
	public int hashCode() {
		// The primitive version and upgrade_type are boxed into the array; local_file and
		// download_time are left out, so records that differ only in where or when a file was
		// saved count as equal.
		return Arrays.hashCode(new Object[] {package_name, version, channel, remote_file, release_tag, upgrade_type, md5});
	}


}
