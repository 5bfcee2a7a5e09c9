package com.velrato.edu.bean;

import java.util.Date;

/**
 * Package release record; equals compares every field except local_file and download_time.
 */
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
		// The cast throws ClassCastException for a non-PackageInfo and NPEs on null; hashCode is
		// not overridden.
		PackageInfo cur = (PackageInfo)other;
		return package_name.equals(cur.package_name)
				&& version == cur.version
				&&	channel.equals(cur.channel)
				&& remote_file.equals(cur.remote_file)
				&&	release_tag.equals(cur.release_tag)
				&& upgrade_type == cur.upgrade_type
				&& md5.equals(cur.md5); 
	}


}
