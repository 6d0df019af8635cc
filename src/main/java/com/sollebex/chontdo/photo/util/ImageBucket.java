/*
 * Plain data holder: a name, a count and a list of ImageItem.
 */
package com.sollebex.chontdo.photo.util;

import java.util.List;

/**
 * 相册
 * 
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
