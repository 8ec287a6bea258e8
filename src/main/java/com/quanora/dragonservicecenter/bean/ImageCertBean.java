/*
 * Holds imageId, uploadAuth, imageURL, uploadAddress and requestId as public strings, each null
 * until set.
 */
package com.quanora.dragonservicecenter.bean;

public class ImageCertBean {
	public String imageId;
	public String uploadAuth;
	public String imageURL;
	public String uploadAddress;
	public String requestId;
}
