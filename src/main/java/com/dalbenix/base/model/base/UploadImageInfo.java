/*
 * Holds an uploaded image's id, full URL and relative path, all kept as strings in the shape of
 * the sample above.
 */
package com.dalbenix.base.model.base;

/**
 * image_id : 2
 * image_url : http://app.example/upload/newcrane/baoxiaotu/2019-03-02/5c79c2b7c9c88.jpg
 * image_uri : 2019-03-02/5c79c2b7c9c88.jpg
 */
public class UploadImageInfo {
    private String image_id;
    private String image_url;
    private String image_uri;
}
