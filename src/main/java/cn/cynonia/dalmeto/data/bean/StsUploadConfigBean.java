/*
 * A plain holder for upload settings: storage location fields, a key id, a key secret, a security
 * token, and a long expiration.
 */
package cn.cynonia.dalmeto.data.bean;

public class StsUploadConfigBean {

    public String oss_bucket;
    public String oss_region;
    public String access_key_id;
    public String access_key_secret;
    public String oss_endpoint;
    public String security_token;
    public String oss_domain;
    public long expiration;
}
