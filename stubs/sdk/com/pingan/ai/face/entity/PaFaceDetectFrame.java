/*
 * Plain stand-in for a frame reported by the face detector (image as Base64 and its digest).
 */
package com.pingan.ai.face.entity;

public class PaFaceDetectFrame {
    public String imageBase64;
    public String imageDigest;
}
